/*
 * Static helpers: the saved user id, a tap guard shared by all callers, and cuts of the server's
 * date texts at fixed positions.
 */
package com.selrotix.infoport.utils;

import android.content.Context;
import android.os.SystemClock;

import com.selrotix.core.utils.SharedPreferencesUtils;

/**
 * The logged-in user, the double-tap guard and the date texts of the lists. Dates come as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class AppUtil {
    /**
     * Shared by every caller, so a tap on one button can make a tap on another count as too fast.
     */
    private static long lastClickTime;

    public static String getUserId(Context context) {
        // This is the key LoginActivity writes; the result is "" when no id is saved.
        return (String) SharedPreferencesUtils.get(context, "userId", "");
    }

    /**
     * True when the previous accepted tap was less than interval ms ago; such a tap is dropped.
     */
    public static boolean isFastDoubleClick(long interval) {
        long time = SystemClock.uptimeMillis();
        // The zero check lets the first tap through; a dropped tap leaves lastClickTime as it is,
        // so the interval counts from the last accepted tap.
        if (lastClickTime != 0 && time - lastClickTime < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * "2018-05-01" -> "05月01日"
     */
    public static String subDatetxt(String date) {
        // The text needs at least two dashes, otherwise ymd[2] throws
        // ArrayIndexOutOfBoundsException.
        String[] ymd = date.split("-");
        return ymd[1] + "月" + ymd[2] + "日";
    }

    /**
     * "2018-05-01 14:30:00" -> "14:30"
     */
    public static String subTime(String dateTime) {
        // Needs a space in the text; it takes the first five characters after the space, the hours
        // and minutes.
        return dateTime.split(" ")[1].substring(0, 5);
    }

    /**
     * "2018-05-01 14:30:00" -> "05-01 14:30"
     */
    public static String subDateAndTime(String dateTime) {
        // Characters 5 to 9 of the fixed format are the month, the dash and the day.
        return dateTime.substring(5, 10) + " " + subTime(dateTime);
    }

    /**
     * "2018-05-01 14:30:00" -> "2018年05月01日 14:30"
     */
    public static String subDateAndTimeTxt(String dateTime) {
        return dateTime.substring(0, 4) + "年" + subDatetxt(dateTime.split(" ")[0]) + " " + subTime(dateTime);
    }
}
