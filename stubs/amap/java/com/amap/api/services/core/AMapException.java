package com.amap.api.services.core;

/**
 * STAND-IN for AMap's search error; code 1000 means success.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
