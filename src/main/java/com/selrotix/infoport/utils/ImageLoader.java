package com.selrotix.infoport.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture into a view with Glide; a missing address leaves the view empty.
 */
public class ImageLoader {
    /**
     * The single shared instance; every initGlide call replaces its context, so loadImage uses
     * whichever context was given last.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();
    private Context context;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so the call chains into loadImage; it must run before the first loadImage,
     * which passes the stored context to Glide.with.
     */
    public ImageLoader initGlide(Context context) {
        this.context = context;
        return this;
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
