/*
 * Builds a table of athlete results with a header row and caller-chosen widths for the address and
 * name columns. The constructor takes width for the address column and swidth for the name column.
 * onBindViewHolder applies both widths to the header and to every data row, so the columns line
 * up. Position 0 is the header (view type 0), and position n shows list entry n-1. Data rows are
 * shaded by position and tagged so a tap can be passed to an optional OnItemClickListener.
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

public class GradeCollectDetailBigAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener{
    /**
     * 声明自定义的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Width for the address column. It is written into LayoutParams, whose width is in pixels.
     */
    int width;
    /**
     * Width for the name column, applied the same way.
     */
    int swidth;
    ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas;
    Context mContext;

    public GradeCollectDetailBigAdapter(ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas, int width, int swidth, Context mContext) {
        this.athleteDatas = athleteDatas;
        this.width = width;
        this.swidth = swidth;
        this.mContext = mContext;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The row tag is an autoboxed Integer, unboxed by the cast.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Data rows get the adapter as click listener; the header row does not.
        if (viewType == 0){
            //详情标题栏
            return new TopHolder(LayoutInflater.from(mContext).inflate(R.layout.grade_item_detail_top,parent,false));
        }else{
            View view  = LayoutInflater.from(mContext).inflate(R.layout.grade_item_detail_center_big,parent,false);
            // 将创建的View注册点击事件
            view.setOnClickListener(this);
            return new RealtimeListviewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RealtimeListviewHolder) {
            RealtimeListviewHolder gradeHolder = (RealtimeListviewHolder) holder;
            // Reads entry position-1 because the header takes position 0.
            gradeHolder.time.setText(AppUtil.subDateAndTime(athleteDatas.get(position-1).getGameDate()));
            gradeHolder.address.setText(athleteDatas.get(position-1).getAddress());
            gradeHolder.name.setText(athleteDatas.get(position-1).getName());
            gradeHolder.delegation.setText(athleteDatas.get(position-1).getGroupLeaderName());
            gradeHolder.ranking.setText(athleteDatas.get(position-1).getRanking());
            gradeHolder.grade.setText(athleteDatas.get(position-1).getScore());

            // The width is written into the view's existing LayoutParams, which are then set back
            // so the view lays out again. This runs on every bind, so a recycled row takes the
            // current widths.
            ViewGroup.LayoutParams la = gradeHolder.address.getLayoutParams();
            la.width = width;
            gradeHolder.address.setLayoutParams(la);

            ViewGroup.LayoutParams sa = gradeHolder.name.getLayoutParams();
            sa.width = swidth;
            gradeHolder.name.setLayoutParams(sa);
            // 将position保存在itemView的Tag中，以便点击时进行获取
            if(!(position%2==0)){
                // Odd positions are white and even ones yellow_white, so the first data row at
                // position 1 is white.
                gradeHolder.main_lv.setBackgroundResource(R.color.white);
            }else{
                gradeHolder.main_lv.setBackgroundResource(R.color.yellow_white);
            }
            // The tag is the adapter position itself, so a tap on the first data row reports 1.
            holder.itemView.setTag(position);
        }else if (holder instanceof TopHolder){
            // The header's address and name cells get the same widths as the data rows, so header
            // and rows align.
            TopHolder topHolder=(TopHolder)holder;
            ViewGroup.LayoutParams la = topHolder.address.getLayoutParams();
            la.width = width;
            topHolder.address.setLayoutParams(la);

            ViewGroup.LayoutParams sa = topHolder.name.getLayoutParams();
            sa.width = swidth;
            topHolder.name.setLayoutParams(sa);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty list still shows the header.
        return athleteDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 0); every other position is a data row (type 1).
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
        TextView name,time,address,delegation,ranking,grade;

        public RealtimeListviewHolder(View view) {
            super(view);
            main_lv = (LinearLayout) view.findViewById(R.id.main_lv);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            address = (TextView) view.findViewById(R.id.address);
            delegation = (TextView) view.findViewById(R.id.delegation);
            ranking = (TextView) view.findViewById(R.id.ranking);
            grade = (TextView) view.findViewById(R.id.grade);
        }
    }


    /**
     * 详情标题栏
     */
    class TopHolder extends RecyclerView.ViewHolder {

        TextView name,address;

        /**
         * Keeps the address and name cells so onBindViewHolder can resize them.
         */
        public TopHolder(View view) {
            super(view);
            address = view.findViewById(R.id.address);
            name = view.findViewById(R.id.name);
        }
    }
}
