/*
 * Shows a list of search results, each row giving a model's title and time, and passes row taps to
 * an optional listener. The adapter registers itself as the click handler on every row view it
 * inflates. onBindViewHolder stores each row's position as the view's tag, so the shared onClick
 * can tell which row was tapped.
 */
package com.selrotix.infoport.home.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.StickyExampleModel;

import java.util.ArrayList;

public class GradeCollectSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    private Context context;
    private ArrayList<StickyExampleModel> searchList;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public GradeCollectSearchAdapter(Context context, ArrayList<StickyExampleModel> searchList) {
        this.context = context;
        this.searchList = searchList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_list_search_item,
                viewGroup, false);
        // One adapter instance handles clicks for every row, so the tapped row is identified by
        // the tag set at bind time, not by this holder.
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        if (viewholder instanceof RecyclerViewHolder) {
            RecyclerViewHolder holder = (RecyclerViewHolder) viewholder;
            StickyExampleModel item = searchList.get(position);
            holder.title.setText(item.getTitle());
            holder.time.setText(item.getTime());
            // The tag is rewritten on every bind, so a recycled view reports its current position.
            // For example, a view rebound from row 7 to row 2 reports 2, which onClick parses back
            // from the tag's string form.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));// 传递到ItemClickListener接口的方法
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return searchList == null ? 0 : searchList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public TextView time;

        public RecyclerViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            time = (TextView) v.findViewById(R.id.time);
        }
    }
}
