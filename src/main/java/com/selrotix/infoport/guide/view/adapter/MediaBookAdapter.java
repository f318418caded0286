/*
 * Builds a grouped contact list for a BaseAdapter widget, where each row shows a name and a phone
 * number. An index header, taken from the first character of the entry's pinyin, appears only on
 * the first row of each run of equal characters. getView recycles tagged views, or else inflates
 * item_media_book and caches its three TextViews. Each row is compared only with the one before
 * it, so equal initials get a single header only when they sit next to each other in the list.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.guide.model.MediaBookModel;

import java.util.ArrayList;

public class MediaBookAdapter extends BaseAdapter {
    private final ArrayList<MediaBookModel> list;
    private final Context context;


    public MediaBookAdapter(Context context, ArrayList<MediaBookModel> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must not be null; unlike the RecyclerView adapters, this method does no null
        // check.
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
            convertView = View.inflate(context, R.layout.item_media_book, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.index_tv = (TextView) convertView.findViewById(R.id.index_tv);
            holder.phone = (TextView) convertView.findViewById(R.id.phone);
            convertView.setTag(holder);
        }
        MediaBookModel model = list.get(position);
        // Every pinyin must be non-empty because its first character is read.
        String title = "" + model.getPinyin().charAt(0);
        if (position != 0) {
            // Pinyin "li" followed by "liu" gives "l" twice, so the second row's header is hidden.
            String previousTitle = "" + list.get(position - 1).getPinyin().charAt(0);
            if (TextUtils.equals(title, previousTitle)) {
                title = null;
            }
        }
        // Visibility is set in both branches because a recycled view may arrive in the other
        // state.
        if (title == null) {
            holder.index_tv.setVisibility(View.GONE);
            holder.index_tv.setText(title);
        } else {
            holder.index_tv.setVisibility(View.VISIBLE);
            holder.index_tv.setText(title);
        }
        holder.phone.setText(model.getPhone());
        holder.name.setText(model.getName());
        return convertView;
    }


    static class ViewHolder {
        public TextView index_tv, phone, name;
    }
}
