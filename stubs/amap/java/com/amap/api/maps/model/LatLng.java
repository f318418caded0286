package com.amap.api.maps.model;

/**
 * STAND-IN for AMap's map position.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * This stub keeps both values as given, while AMap's LatLng by default clamps the latitude and
     * wraps the longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
