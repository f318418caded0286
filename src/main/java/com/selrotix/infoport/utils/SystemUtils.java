/*
 * Checks whether a package owns the top activity of any of the most recent running tasks reported
 * by ActivityManager.
 */
package com.selrotix.infoport.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {
    public static boolean isAppAlive(Context context,String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first 20 tasks are inspected, so an app further down the list counts as not
            // alive.
            List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(20);
            if (!list.isEmpty() && list.get(0).topActivity.getPackageName().equals(packageName)) {
                return true;
            }
            // Falls back to scanning every returned task after the frontmost one did not match.
            for (ActivityManager.RunningTaskInfo running : list) {
                if(running.topActivity.getPackageName().equals(packageName)){
                    return true ;
                }
            }

        return false;
    }
}
