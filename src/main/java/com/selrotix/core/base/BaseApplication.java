/*
 * Holds the single Application instance in a static field. It stays null until onCreate runs, so
 * nothing may read it earlier.
 */
package com.selrotix.core.base;

import android.app.Application;

/**
 * Keeps the running application where code without a Context (HttpManager, NetUtil) can reach it.
 */
public class BaseApplication extends Application {
    public static BaseApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
