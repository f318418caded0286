package com.amap.api.maps.model;

/**
 * STAND-IN for AMap's my-location dot settings.
 */
public class MyLocationStyle {
    long interval;
    int type;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }
}
