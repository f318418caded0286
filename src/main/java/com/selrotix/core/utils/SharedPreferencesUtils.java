/*
 * Stores and reads values in one private preferences file. Integer and Boolean keep their types;
 * every other value is stored as its toString.
 */
package com.selrotix.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings; the type of the default (or of the value) picks how a key is read (or stored).
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "infoport";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A Long 5 is therefore stored as "5". A null value goes in as null, which
            // SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes the file in the background.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // Any other default is cast to String, so a non-String default throws ClassCastException
        // here. A null default returns null for a missing key.
        return sp.getString(key, (String) defaultValue);
    }
}
