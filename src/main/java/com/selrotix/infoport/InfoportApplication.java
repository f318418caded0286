/*
 * super.onCreate runs first so that BaseApplication.app is set; then Universal-Image-Loader gets
 * its default configuration once per process.
 */
package com.selrotix.infoport;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selrotix.core.base.BaseApplication;

/**
 * The app: Universal-Image-Loader must be set up before the first picture is shown.
 */
public class InfoportApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
