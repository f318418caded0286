/*
 * Lists mark entries under a fixed header: position 0 inflates the detail header layout and binds
 * nothing, and each later position p shows entry p-1 with its formatted game date, address, name
 * and group leader name. Rows alternate between two background colours by the parity of the
 * adapter position. Row roots send clicks to this adapter, which passes the list index stored in
 * the view tag to the optional listener.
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

public class RealtimeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas;
    Context mContext;

    public RealtimeDetailAdapter(ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas, Context mContext) {
        this.athleteDatas = athleteDatas;
        this.mContext = mContext;
    }


    /**
     * Row tap callback; while null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    //define interface
    public static interface OnItemClickListener {

        void onItemClick(View view , int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 is the header; every other type is a row with its root wired to onClick.
        if (viewType == 0) {
            return new TopHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.realtime_item_detail_top,
                    parent, false));
        } else {

            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.realtime_item_detail_center,
                    parent, false);
            view.setOnClickListener(this);//为ItemView设置监听器
            return new RealtimeListviewHolder(view);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is position-1, so the first entry (adapter position 1) reports index 0.
        if (mOnItemClickListener != null) {
            //这里利用回调来给RecyclerView设置点击事件
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RealtimeListviewHolder) {
            String[] splits = athleteDatas.get(position-1).getGameDate().split("\\ ");//0是日期，1是时间
            String[]  yMd= splits[0].split("\\-");
            String[]  hMs= splits[1].split("\\:");
            ((RealtimeListviewHolder) holder).time.setText(AppUtil.subDateAndTime(athleteDatas.get(position-1).getGameDate()));
            ((RealtimeListviewHolder) holder).address.setText(athleteDatas.get(position-1).getAddress());
            ((RealtimeListviewHolder) holder).name.setText(athleteDatas.get(position-1).getName());
            ((RealtimeListviewHolder) holder).delegation.setText(athleteDatas.get(position-1).getGroupLeaderName());
            // Parity of the adapter position picks the stripe: positions 2, 4, ... are
            // yellow_white and 1, 3, ... are white, so the first entry is white. Both branches set
            // a background so a recycled row never keeps the other colour.
            if((position)%2==0){
                ((RealtimeListviewHolder) holder).main_lv.setBackgroundResource(R.color.yellow_white);

            }else {
                ((RealtimeListviewHolder) holder).main_lv.setBackgroundResource(R.color.white);
            }
            ((RealtimeListviewHolder) holder).itemView.setTag(position-1);
        } else if (holder instanceof TopHolder) {

        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header; an empty list still shows the header alone.
        return athleteDatas.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    // 头部View
    class TopHolder extends RecyclerView.ViewHolder {

        /**
         * The header layout needs no binding, so this holder only wraps the inflated view.
         */
        public TopHolder(View view) {
            super(view);

        }
    }

    // 列表View
    class RealtimeListviewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        TextView time;
        TextView delegation;
        /**
         * Row container whose background carries the alternating stripe.
         */
        LinearLayout main_lv;

        public RealtimeListviewHolder(View view) {
            super(view);
            main_lv = (LinearLayout) view.findViewById(R.id.main_lv);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            address = (TextView) view.findViewById(R.id.address);
            delegation = (TextView) view.findViewById(R.id.delegation);

        }
    }


}
