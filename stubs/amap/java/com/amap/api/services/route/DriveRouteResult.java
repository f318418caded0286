package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for AMap's drive route result: the paths found and the taxi cost in yuan.
 */
public class DriveRouteResult {
    private final List<DrivePath> paths;
    private final float taxiCost;

    DriveRouteResult(DrivePath path, float taxiCost) {
        this.paths = Collections.singletonList(path);
        this.taxiCost = taxiCost;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }

    public float getTaxiCost() {
        return taxiCost;
    }
}
