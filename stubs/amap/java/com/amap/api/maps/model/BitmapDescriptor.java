package com.amap.api.maps.model;

/**
 * STAND-IN for AMap's marker picture: the resource it is drawn from.
 */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
