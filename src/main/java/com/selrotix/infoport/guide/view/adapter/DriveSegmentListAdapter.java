/*
 * Feeds an AdapterView one row per DriveStep of an AMap drive route, each row showing the step's
 * instruction and its length as formatted by AMapUtil, with row views recycled through
 * convertView.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.DriveStep;
import com.selrotix.infoport.R;
import com.selrotix.infoport.utils.AMapUtil;

import java.util.List;

/**
 * The steps of a drive route: what to do, and how far.
 */
public class DriveSegmentListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference, not copied, so the count and rows follow whatever the caller's list holds
     * when asked.
     */
    private final List<DriveStep> steps;

    public DriveSegmentListAdapter(Context context, List<DriveStep> steps) {
        this.context = context;
        this.steps = steps;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public Object getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable if steps are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled below; only a missing one is inflated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_drive_segment, null);
        }
        // The int cast below drops any fraction of the distance, so 152.8 is formatted as 152.
        DriveStep step = steps.get(position);
        ((TextView) convertView.findViewById(R.id.instruction)).setText(step.getInstruction());
        ((TextView) convertView.findViewById(R.id.distance)).setText(AMapUtil.getFriendlyLength((int) step.getDistance()));
        return convertView;
    }
}
