package com.amap.api.services.route;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for one step of AMap's drive path: what to do, how far, and the traffic on the way.
 */
public class DriveStep {
    private final String instruction;
    private final String action;
    private final float distance;
    private final List<TMC> tmcs;

    DriveStep(String instruction, String action, float distance, List<TMC> tmcs) {
        this.instruction = instruction;
        this.action = action;
        this.distance = distance;
        this.tmcs = tmcs;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getAction() {
        return action;
    }

    public float getDistance() {
        return distance;
    }

    public List<TMC> getTMCs() {
        return tmcs;
    }

    /**
     * Unlike AMap's DriveStep, which is itself a Parcelable, this stub is parcelled only through
     * DrivePath, with read taking fields back in write's order.
     */
    void write(Parcel out) {
        out.writeString(instruction);
        out.writeString(action);
        out.writeFloat(distance);
        out.writeInt(tmcs.size());
        for (TMC tmc : tmcs) {
            tmc.write(out);
        }
    }

    static DriveStep read(Parcel in) {
        String instruction = in.readString();
        String action = in.readString();
        float distance = in.readFloat();
        List<TMC> tmcs = new ArrayList<>();
        for (int i = in.readInt(); i > 0; i--) {
            tmcs.add(TMC.read(in));
        }
        return new DriveStep(instruction, action, distance, tmcs);
    }
}
