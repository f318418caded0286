package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for AMap's drive path: length in metres, duration in seconds and the steps; it travels
 * between screens as a Parcelable.
 */
public class DrivePath implements Parcelable {
    private final float distance;
    private final long duration;
    private final List<DriveStep> steps;

    DrivePath(float distance, long duration, List<DriveStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the distance, the duration and the step list cross the Parcel here, in the order
     * createFromParcel reads them back; AMap's DrivePath also carries its strategy and tolls.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(distance);
        out.writeLong(duration);
        out.writeInt(steps.size());
        for (DriveStep step : steps) {
            step.write(out);
        }
    }

    public static final Creator<DrivePath> CREATOR = new Creator<DrivePath>() {
        @Override
        public DrivePath createFromParcel(Parcel in) {
            float distance = in.readFloat();
            long duration = in.readLong();
            List<DriveStep> steps = new ArrayList<>();
            for (int i = in.readInt(); i > 0; i--) {
                steps.add(DriveStep.read(in));
            }
            return new DrivePath(distance, duration, steps);
        }

        @Override
        public DrivePath[] newArray(int size) {
            return new DrivePath[size];
        }
    };
}
