package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for AMap's route search (see README, "Stand-ins"): there is no route server here. A
 * drive route is the straight line between the two points: its length, its duration at the speed
 * the setting infoport.drive_speed gives (km/h, default 30), two steps (set off, arrive) and the
 * taxi cost of that length. The result comes on the main thread, as the real search's does.
 */
public class RouteSearch {
    public static final int DrivingDefault = 0;

    public interface OnRouteSearchListener {
        void onDriveRouteSearched(DriveRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * The mode, passedBy, avoidPolygons and avoidRoad are dropped in this stub, while AMap's
         * search honours them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        // This stub computes the route at once on the calling thread, while AMap's asynchronous
        // search runs in the background.
        DriveRouteResult result = drive(query.fromAndTo.from, query.fromAndTo.to);
        // This stub always reports success, while AMap reports its error code when a search fails.
        new Handler(Looper.getMainLooper()).post(() -> listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    private static DriveRouteResult drive(LatLonPoint from, LatLonPoint to) {
        float meters = distance(from, to);
        double speed = Double.parseDouble(System.getProperty("infoport.drive_speed", "30")) / 3.6;
        List<DriveStep> steps = new ArrayList<>();
        steps.add(new DriveStep("从起点向" + heading(from, to) + "出发", "直行", meters,
                Collections.singletonList(new TMC("畅通", (int) meters, from, to))));
        steps.add(new DriveStep("到达终点", "到达终点", 0, Collections.<TMC>emptyList()));
        // Taxi: 13 yuan for the first 3 km, 2.5 yuan for each km after.
        float taxiCost = 13 + Math.max(0, meters / 1000f - 3) * 2.5f;
        return new DriveRouteResult(new DrivePath(meters, (long) (meters / speed), steps), taxiCost);
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static String heading(LatLonPoint from, LatLonPoint to) {
        double dLat = to.getLatitude() - from.getLatitude();
        double dLng = to.getLongitude() - from.getLongitude();
        String northSouth = dLat > 0 ? "北" : "南";
        String eastWest = dLng > 0 ? "东" : "西";
        if (Math.abs(dLat) > 2 * Math.abs(dLng)) {
            return northSouth;
        }
        return Math.abs(dLng) > 2 * Math.abs(dLat) ? eastWest : eastWest + northSouth;
    }
}
