/*
 * Lists city name strings in a RecyclerView and reports taps by position. Each row made in
 * onCreateViewHolder uses the adapter as its click listener. onBindViewHolder writes the name and
 * stores the position as the row's tag. onClick parses that tag and passes the view and position
 * to the listener registered through setOnItemClickListener, if one is set.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;

import java.util.ArrayList;

public class LocationSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    private Context context;
    /**
     * Null is allowed and shows as an empty list through getItemCount.
     */
    private ArrayList<String> cityList;

    public LocationSearchAdapter(Context context, ArrayList<String> cityList) {
        this.context = context;
        this.cityList = cityList;

    }

    /**
     * Null until setOnItemClickListener runs; until then, clicks do nothing.
     */
    private LocationSearchAdapter.OnItemClickListener mOnItemClickListener = null;

    // define interface
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }




    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The position comes from the tag written in onBindViewHolder, not from the holder;
            // e.g. a row bound at 5 carries tag 5.
            mOnItemClickListener.onItemClick(v,Integer.parseInt(v.getTag().toString()));
        }
    }



    public void setOnItemClickListener(LocationSearchAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }



    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public TextView name;

        public RecyclerViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
        }
    }

    /**
     * 创建新视图（调用layoutManager）
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        //选择Item布局
        View view = LayoutInflater.from(context).inflate(R.layout.location_search_adapter, parent, false);
        // One listener is shared by all rows, which is why the position has to travel in the tag.
        view.setOnClickListener(this);
        return new LocationSearchAdapter.RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationSearchAdapter.RecyclerViewHolder) {
            //设置item中对应控件的值
            LocationSearchAdapter.RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            viewHolder.name.setText(cityList.get(position));
            // Set on each bind so that a recycled view never keeps the position of the row it
            // showed before.
            holder.itemView.setTag(position);
        }
    }


    /**
     * 获取Item长度
     */
    @Override
    public int getItemCount() {
        return cityList == null ? 0 : cityList.size();
    }
}
