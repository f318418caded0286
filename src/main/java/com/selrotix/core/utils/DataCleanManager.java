/*
 * Measures and empties the app's internal cache directory by walking it recursively, and reports
 * the size in megabytes.
 */
package com.selrotix.core.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The size of the app's cache and clearing it.
 */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) {
        // Bytes / 1024 / 1024, shown with at most two decimals: 1572864 bytes gives "1.5 M", and
        // an empty cache gives "0 M".
        return new DecimalFormat("0.##").format(size(context.getCacheDir()) / 1024.0 / 1024.0) + " M";
    }

    public static void cleanInternalCache(Context context) {
        // Only the entries are deleted; the cache directory itself stays.
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static long size(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles returns null for a plain file, so a plain file is the leaf case.
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += size(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete fails on a non-empty directory.
        file.delete();
    }
}
