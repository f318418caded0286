package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

/**
 * STAND-IN for AMap's traffic on a stretch of a step: its state, length and line.
 */
public class TMC {
    private final String status;
    private final int distance;
    private final List<LatLonPoint> polyline;

    TMC(String status, int distance, LatLonPoint from, LatLonPoint to) {
        this.status = status;
        this.distance = distance;
        // This stub holds only the two end points, while AMap gives the points along the stretch
        // of road.
        this.polyline = Arrays.asList(from, to);
    }

    public String getStatus() {
        return status;
    }

    public int getDistance() {
        return distance;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    void write(Parcel out) {
        out.writeString(status);
        out.writeInt(distance);
        for (LatLonPoint point : polyline) {
            out.writeDouble(point.getLatitude());
            out.writeDouble(point.getLongitude());
        }
    }

    static TMC read(Parcel in) {
        String status = in.readString();
        int distance = in.readInt();
        LatLonPoint from = new LatLonPoint(in.readDouble(), in.readDouble());
        return new TMC(status, distance, from, new LatLonPoint(in.readDouble(), in.readDouble()));
    }
}
