package com.amap.api.maps.model;

/**
 * STAND-IN for AMap's marker picture factory.
 */
public class BitmapDescriptorFactory {
    /**
     * This stub keeps only the id, while AMap decodes the resource into a bitmap.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
