/*
 * Reports whether the active network is connected. It uses the static application instance so that
 * no Context parameter is needed, which means BaseApplication.onCreate must have run first.
 */
package com.selrotix.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selrotix.core.base.BaseApplication;

public class NetUtil {
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
