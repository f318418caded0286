/*
 * Shows medal results in a RecyclerView, with each row giving a project name, the winner after a
 * 获奖选手 label and the score after a 成绩 label. Rows use this adapter as their click listener.
 * onBindViewHolder stores each row's position in its tag, and onClick turns that tag back into an
 * int for the listener set through setOnItemClickListener.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.MedalDetailSearchModel;

import java.util.ArrayList;

public class MedalDetailSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<MedalDetailSearchModel.MedalInfoListBean> medalInfoList;

    public MedalDetailSearchAdapter(Context context, ArrayList<MedalDetailSearchModel.MedalInfoListBean> medalInfoList) {
        this.context = context;
        this.medalInfoList = medalInfoList;

    }

    /**
     * Null until set, so onClick ignores taps made before setOnItemClickListener.
     */
    private OnItemClickListener mOnItemClickListener = null;

    // define interface
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the Integer position from onBindViewHolder; a row bound at 2 reports
            // 2.
            mOnItemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class RealtimeListviewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView winner;
        TextView grade;
        public RealtimeListviewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            winner = (TextView) itemView.findViewById(R.id.winner);
            grade = (TextView) itemView.findViewById(R.id.grade);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.medal_detail_search_item_center, parent, false);
        // The adapter serves as the shared click listener for every row it creates.
        view.setOnClickListener(this);
        return new RealtimeListviewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is no instanceof test here; the cast relies on onCreateViewHolder making only
        // RealtimeListviewHolder rows.
        RealtimeListviewHolder viewHolder = (RealtimeListviewHolder) holder;
        viewHolder.title.setText(medalInfoList.get(position).getProjectName());
        // String concatenation turns a null name into the text null after the label, and the score
        // on the next line behaves the same way.
        viewHolder.winner.setText("获奖选手：" + medalInfoList.get(position).getName());
        viewHolder.grade.setText("成绩：" + medalInfoList.get(position).getScore());
        // Rewritten on each bind so recycled rows report their current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the binding code never runs on it.
        return medalInfoList == null ? 0 : medalInfoList.size();
    }
}
