package com.amap.api.location;

/**
 * STAND-IN for AMap's location fix: error code 0 with a city and position, or 12 (no fix).
 */
public class AMapLocation {
    private final int errorCode;
    private final String city;
    private final double longitude;
    private final double latitude;

    private AMapLocation(int errorCode, String city, double longitude, double latitude) {
        this.errorCode = errorCode;
        this.city = city;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /** The fix the settings infoport.location ("lng,lat") and infoport.city give. */
    static AMapLocation fromSettings() {
        String position = System.getProperty("infoport.location");
        String city = System.getProperty("infoport.city");
        if (position == null || city == null) {
            return new AMapLocation(12, null, 0, 0);
        }
        String[] lngLat = position.split(",");
        return new AMapLocation(0, city, Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1]));
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
