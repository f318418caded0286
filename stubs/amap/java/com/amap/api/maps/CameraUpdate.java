package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * STAND-IN for AMap's camera move: where the map looks and how close.
 */
public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
