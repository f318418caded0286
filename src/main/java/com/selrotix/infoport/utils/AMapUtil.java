/*
 * Formats seconds and metres as short Chinese texts, in whole minutes and in kilometres with one
 * decimal.
 */
package com.selrotix.infoport.utils;

/**
 * Route durations and lengths as the route screens show them.
 */
public class AMapUtil {
    /**
     * 3900 -> "1小时5分钟", 300 -> "5分钟"
     */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        // Under a minute still shows at least 1, so 59 seconds gives 1; minutes are cut rather
        // than rounded, in the hour branch too.
        return Math.max(1, second / 60) + "分钟";
    }

    /**
     * 12345 -> "12.3公里", 800 -> "800米"
     */
    public static String getFriendlyLength(int meters) {
        if (meters >= 1000) {
            // Locale.US keeps a dot as the decimal separator; 1000 gives "1.0公里".
            return String.format(java.util.Locale.US, "%.1f公里", meters / 1000f);
        }
        return meters + "米";
    }
}
