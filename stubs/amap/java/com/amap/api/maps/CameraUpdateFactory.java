package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * STAND-IN for AMap's camera factory.
 */
public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
