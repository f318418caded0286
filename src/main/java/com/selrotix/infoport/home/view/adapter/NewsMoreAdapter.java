/*
 * Supplies news rows to a ListView-style widget, reusing the home_item_center layout to show each
 * entry's time, title and image. getView recycles row views and keeps their looked-up child views
 * in a ViewHolder stored as the view's tag. Images load through ImageLoader.
 */
package com.selrotix.infoport.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.NewsMoreMode;
import com.selrotix.infoport.utils.ImageLoader;

import java.util.ArrayList;

public class NewsMoreAdapter extends BaseAdapter {

    private LayoutInflater lInflater;
    private Context context;
    private ArrayList<NewsMoreMode.NewsListBean> list;

    public NewsMoreAdapter(Context context, ArrayList<NewsMoreMode.NewsListBean> data){
        this.context = context;
        this.list = data;
        lInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NewsMoreMode.NewsListBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A passed-in view is reused only when it carries a holder tag. Otherwise a new row is
        // inflated and given a holder, so the child lookups run once per inflated view.
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = lInflater.inflate(R.layout.home_item_center, viewGroup, false);
            holder = new ViewHolder();
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.img = (ImageView) view.findViewById(R.id.img);
            view.setTag(holder);
        }

        NewsMoreMode.NewsListBean news = getItem(i);

        // A null entry leaves the row's views as they were.
        if (news != null) {

            holder.time.setText(news.getTime());
            holder.title.setText(news.getTitle());
            ImageLoader.getInstance().initGlide(context).loadImage(news.getImg(), holder.img);
        }

        return view;
    }

    /**
     * ViewHolder
     */
    public class ViewHolder {
        TextView time;
        TextView title;
        ImageView img;
    }
}
