package com.amap.api.maps.model;

/**
 * STAND-IN for a marker on AMap's map.
 */
public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
