/*
 * Builds a venue list for a BaseAdapter widget, grouped by the first character of each entry's
 * pinyin. Only the first row of each run of equal characters shows that character as an index
 * header. getView recycles tagged views, or else inflates item_stadium_book and caches its two
 * TextViews. Each row is compared only with its predecessor, so a group gets one header only when
 * its entries are adjacent.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.guide.model.StadiumModel;

import java.util.ArrayList;

public class StadiumAdapter extends BaseAdapter {
    private final ArrayList<StadiumModel> list;
    private final Context context;


    public StadiumAdapter(Context context, ArrayList<StadiumModel> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must not be null, since no null check is made here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null != convertView && null != convertView.getTag()) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_stadium_book, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.index_tv = (TextView) convertView.findViewById(R.id.index_tv);

            convertView.setTag(holder);
        }
        StadiumModel model = list.get(position);
        // Each pinyin must be non-empty because its first character is read.
        String title = "" + model.getPinyin().charAt(0);
        if (position != 0) {
            // Pinyin "ma" after "mei" gives "m" twice, so this row hides its header.
            String previousTitle = "" + list.get(position - 1).getPinyin().charAt(0);
            if (TextUtils.equals(title, previousTitle)) {
                title = null;
            }
        }
        // Both branches set visibility because a recycled view can arrive with a header shown or
        // hidden.
        if (title == null) {
            holder.index_tv.setVisibility(View.GONE);
            holder.index_tv.setText(title);
        } else {
            holder.index_tv.setVisibility(View.VISIBLE);
            holder.index_tv.setText(title);
        }
        holder.name.setText(model.getName());
        return convertView;
    }


    static class ViewHolder {
        public TextView index_tv, name;
    }


}
