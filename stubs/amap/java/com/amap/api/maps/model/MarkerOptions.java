package com.amap.api.maps.model;

/**
 * STAND-IN for AMap's marker description.
 */
public class MarkerOptions {
    BitmapDescriptor icon;
    LatLng position;
    boolean draggable;
    String title;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
