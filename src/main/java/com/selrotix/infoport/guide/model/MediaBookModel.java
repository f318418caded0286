/*
 * Builds the sort key for a letter-indexed row once, in the constructor, by turning each character
 * of the name into pinyin. compareTo orders rows by that key alone. The key is computed at
 * construction and the class has no setters, so the key always matches the name. Subclasses reuse
 * it for address contacts and venues.
 */
package com.selrotix.infoport.guide.model;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * A row of a letter-indexed book: sorted by the name's pinyin, upper case like SideBar's letters
 * ("王明" -> "WANGMING"; other characters stay, in upper case).
 */
public class MediaBookModel implements Comparable<MediaBookModel> {

    private String name;
    private String id;
    private String phone;
    /**
     * Derived from name and never reassigned. It is the only field compareTo reads.
     */
    private String pinyin;

    public MediaBookModel(String name, String id, String phone) {
        this.name = name;
        this.id = id;
        this.phone = phone;
        // Computed once here. A null name throws a NullPointerException in pinyin(), and an empty
        // name gives an empty key, which sorts before every other key.
        this.pinyin = pinyin(name);
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public int compareTo(MediaBookModel other) {
        // Plain String ordering, which is case-sensitive, so all keys are upper case to compare
        // evenly. Digits sort before letters, so "1A" comes before "AB". Two rows with the same
        // key compare as 0 even when their ids differ.
        return pinyin.compareTo(other.pinyin);
    }

    private static String pinyin(String name) {
        // UPPERCASE with WITHOUT_TONE gives bare syllables such as "WANG" rather than
        // tone-numbered forms such as "wang2".
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder pinyin = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] readings = null;
            try {
                // Returns null for a character that has no Han reading, such as a Latin letter or
                // a digit, and that case falls through to the fallback below.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // This case and tone setting are a valid combination, so this branch is not
                // expected to run. If it did, readings stays null and the character falls back to
                // itself.
                e.printStackTrace();
            }
            // A character with several readings takes only the first one. Other characters are
            // upper-cased one by one, so "ab" becomes "AB".
            pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(Character.toUpperCase(c)));
        }
        return pinyin.toString();
    }
}
