/*
 * Feeds a fixed array of city names to a BaseAdapter widget, one text cell per entry. getView
 * reuses a recycled cell when that cell carries a ViewHolder tag. Otherwise it inflates
 * item_location_grid, caches the TextView lookup in a new ViewHolder stored as the tag, and then
 * writes the city name for the position.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrotix.infoport.R;

public class LocationGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater lInflater;
    private String[] cityli;

    public LocationGridAdapter(Context cont, String[] cityli) {
        this.context = cont;
        this.cityli = cityli;
        lInflater = LayoutInflater.from(cont);
    }

    @Override
    public int getCount() {
        // The array must not be null, and its length is the cell count.
        return cityli.length;
    }

    @Override
    public Object getItem(int position) {
        return cityli[position];
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0, so ids do not tell cells apart.
        return 0;
    }

    public class ViewHolder {
        TextView location_city_text;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view that has no tag is treated as new and inflated again.
        if (null != convertView && null != convertView.getTag()) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView= lInflater.inflate(R.layout.item_location_grid
                    , parent, false);
            holder = new ViewHolder();
            holder.location_city_text = (TextView) convertView.findViewById(R.id.location_city_text);
            convertView.setTag(holder);
        }
        holder.location_city_text.setText(cityli[position]);
        return convertView;
    }
}
