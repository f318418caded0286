/*
 * Lists medal detail entries, one row each, showing the project name and the winner and score with
 * fixed text prefixes. Every row uses the same layout and holder. onBindViewHolder stores the
 * position as an Integer tag, and the adapter, registered as click handler on each row view,
 * passes that tag to an optional listener.
 */
package com.selrotix.infoport.home.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.MedalDetailMode;

import java.util.ArrayList;

public class MedalDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener  {

    ArrayList<MedalDetailMode.MedalInfoListBeanX.MedalInfoListBean> medalDetailDatas;
    Context mContext;
    String months;
    String week;

    /**
     * Stays null until set, and taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view , int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public MedalDetailAdapter(ArrayList<MedalDetailMode.MedalInfoListBeanX.MedalInfoListBean> medalData, Context mContext) {
        this.medalDetailDatas = medalData;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.medal_detail_item_center, parent, false);
        // One shared click handler for all rows, which tells rows apart by the tag set at bind
        // time.
        layout.setOnClickListener(this);
        return new RealtimeListviewHolder(layout);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v,(Integer)v.getTag());// 传递到ItemClickListener接口的方法
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // The cast holds because onCreateViewHolder only ever creates RealtimeListviewHolder.
    RealtimeListviewHolder RealtimeHolder = (RealtimeListviewHolder)holder;
        RealtimeHolder.title.setText(medalDetailDatas.get(position).getProjectName());
        RealtimeHolder.winner.setText("获奖选手："+medalDetailDatas.get(position).getName());
        RealtimeHolder.grade.setText("成绩："+medalDetailDatas.get(position).getScore());
        // Set on every bind so a recycled view reports its current position, which onClick reads
        // back as an Integer.
        RealtimeHolder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position itself gives every row its own view type, so RecyclerView only
        // reuses a holder at the same position. onCreateViewHolder ignores the type and always
        // builds the same row.
        return position;
    }

    @Override
    public int getItemCount() {
        // There is no header offset, so positions index medalDetailDatas directly.
        return medalDetailDatas.size();
    }

    class RealtimeListviewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView winner;
        TextView grade;

        public RealtimeListviewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            winner = (TextView) view.findViewById(R.id.winner);
            grade = (TextView) view.findViewById(R.id.grade);
        }
    }
}
