/*
 * Builds a table of athlete results. Position 0 is a header row, and each later position n shows
 * entry n-1 of the list, so the row count is the list size plus one. getItemViewType gives type 0
 * to the header and 1 to data rows, and onCreateViewHolder inflates a separate layout for each;
 * only data rows get the adapter as click listener. onBindViewHolder fills a data row, shades it
 * by position and tags it with its list index, which onClick passes to an optional
 * OnItemClickListener.
 */
package com.selrotix.infoport.home.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.RealDetailMode;
import com.selrotix.infoport.utils.AppUtil;

import java.util.ArrayList;

public class GradeCollectDetailAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * 声明自定义的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    Context mContext;
    ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas;
    public GradeCollectDetailAdapter(ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas,Context mContext) {
        this.athleteDatas = athleteDatas;
        this.mContext = mContext;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    @Override
    public void onClick(View view) {
        // The tag holds an autoboxed Integer, so the cast unboxes it straight to the list index.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header is never registered for clicks, so taps on it do not reach the listener.
        if (viewType == 0){
            //详情标题栏
            return new TopHolder(LayoutInflater.from(mContext).inflate(R.layout.grade_item_detail_top,parent,false));
        }else{
            View view  = LayoutInflater.from(mContext).inflate(R.layout.grade_item_detail_center,parent,false);
            // 将创建的View注册点击事件
            view.setOnClickListener(this);
            return new RealtimeListviewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RealtimeListviewHolder) {
            String[] split = athleteDatas.get(position - 1).getGameDate().split("\\ ");
            split[0].split("\\-");
            split[1].split("\\:");

            // Every field reads entry position - 1 because the header fills position 0. For
            // example, position 1 shows the first entry.
            RealtimeListviewHolder gradeHolder = (RealtimeListviewHolder) holder;
            gradeHolder.time.setText(AppUtil.subDateAndTime(athleteDatas.get(position - 1).getGameDate()));
            gradeHolder.address.setText(athleteDatas.get(position - 1).getAddress());
            gradeHolder.name.setText(athleteDatas.get(position - 1).getName());
            gradeHolder.delegation.setText(athleteDatas.get(position - 1).getGroupLeaderName());
            gradeHolder.grade.setText(athleteDatas.get(position - 1).getScore());
            gradeHolder.ranking.setText(athleteDatas.get(position - 1).getRanking());

            // 将position保存在itemView的Tag中，以便点击时进行获取
            if(!(position%2==0)){
                // Odd positions are white and even ones yellow_white, so the first data row
                // (position 1) is white. Both branches set a colour because holders are recycled.
                gradeHolder.main_lv.setBackgroundResource(R.color.white);
            }else{
                gradeHolder.main_lv.setBackgroundResource(R.color.yellow_white);
            }
            // Stores the list index, not the adapter position: position 3 gets tag 2.
            holder.itemView.setTag(position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return athleteDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header at the top is type 0, and every data row is type 1.
        if (position == 0){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * 实时数据表格
     */
    class RealtimeListviewHolder extends RecyclerView.ViewHolder {

        LinearLayout main_lv;
        TextView ranking,grade,name,time,address,delegation;

        /**
         * Looks up the row container and its six text cells once per holder.
         */
        public RealtimeListviewHolder(View view) {
            super(view);
            main_lv = (LinearLayout) view.findViewById(R.id.main_lv);
            ranking = (TextView) view.findViewById(R.id.ranking);
            grade = (TextView) view.findViewById(R.id.grade);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            address = (TextView) view.findViewById(R.id.address);
            delegation = (TextView) view.findViewById(R.id.delegation);
        }
    }


    /**
     * 详情标题栏
     */
    class TopHolder extends RecyclerView.ViewHolder {

        /**
         * The header layout takes no bound data, so its holder keeps no view references.
         */
        public TopHolder(View view) {
            super(view);
        }
    }
}
