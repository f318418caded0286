/*
 * Lists MediaBookResultModel.ListBean entries by media name in a RecyclerView and reports taps by
 * position. onCreateViewHolder inflates item_media_search_book and makes the adapter the row's
 * click listener. onBindViewHolder writes the name and stores the position as the row's tag.
 * onClick parses that tag and forwards the view and position to the listener given through
 * setOnItemClickListener.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.guide.model.MediaBookResultModel;

import java.util.ArrayList;

public class MediaBookSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    private Context context;
    /**
     * May be null; getItemCount then returns zero so no binding happens.
     */
    private ArrayList<MediaBookResultModel.ListBean> mediaList;

    public MediaBookSearchAdapter(Context context, ArrayList<MediaBookResultModel.ListBean> mediaList) {
        this.context = context;
        this.mediaList = mediaList;

    }

    /**
     * Stays null until setOnItemClickListener is called, so earlier taps are ignored.
     */
    private MediaBookSearchAdapter.OnItemClickListener mOnItemClickListener = null;

    // define interface
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }




    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The position is read from the tag stored in onBindViewHolder; e.g. tag 4 reports
            // position 4.
            mOnItemClickListener.onItemClick(v,Integer.parseInt(v.getTag().toString()));
        }
    }



    public void setOnItemClickListener(MediaBookSearchAdapter.OnItemClickListener listener) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_search_book, parent, false);
        // One listener serves every row, so each row is identified by its tag rather than by its
        // listener.
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MediaBookSearchAdapter.RecyclerViewHolder) {
            //设置item中对应控件的值
            MediaBookSearchAdapter.RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            MediaBookResultModel.ListBean model = mediaList.get(position);
            viewHolder.name.setText(model.getMediaName());
            // The tag is written on each bind, which keeps recycled rows reporting their current
            // position.
            holder.itemView.setTag(position);
        }
    }


    /**
     * 获取Item长度
     */
    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }
}
