/*
 * Shows the same mark entries as a header plus one row per entry, using a larger row layout and
 * forcing the address and name columns to widths given at construction. Binding applies these
 * widths to both the header and every row, so both column widths in the header match those in the
 * rows. Rows stripe by adapter position parity, and row clicks go through this adapter to the
 * optional listener, which receives the adapter position from the view tag.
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

public class RealtimeDetailBigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas;
    /**
     * Width written into the address view's LayoutParams in the header and in every row;
     * LayoutParams widths are in pixels, and MATCH_PARENT and WRAP_CONTENT are also accepted.
     */
    int awidth;
    /**
     * Width written into the name view's LayoutParams in the header and in every row, with the
     * same units as awidth.
     */
    int swidth;
    Context mContext;

    public RealtimeDetailBigAdapter(ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas,int awidth,int swidth, Context mContext) {
        this.athleteDatas = athleteDatas;
        this.awidth = awidth;
        this.swidth = swidth;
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

        // Type 0 inflates the shared detail header; other types inflate the big row layout with
        // its root wired to onClick.
        if (viewType == 0) {
            return new TopHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.realtime_item_detail_top,
                    parent, false));
        } else {

            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.realtime_item_detail_center_big,
                    parent, false);
            view.setOnClickListener(this);//为ItemView设置监听器
            return new RealtimeListviewHolder(view);
        }
    }

    @Override
    public void onClick(View v) {
        // Here the tag is the adapter position itself, so the first entry (position 1, list index
        // 0) reports 1.
        if (mOnItemClickListener != null) {
            //这里利用回调来给RecyclerView设置点击事件
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RealtimeListviewHolder) {
            ((RealtimeListviewHolder) holder).time.setText(AppUtil.subDateAndTime(athleteDatas.get(position-1).getGameDate()));
            ((RealtimeListviewHolder) holder).address.setText(athleteDatas.get(position-1).getAddress());
            ((RealtimeListviewHolder) holder).name.setText(athleteDatas.get(position-1).getName());
            ((RealtimeListviewHolder) holder).delegation.setText(athleteDatas.get(position-1).getGroupLeaderName());
            // The view's own params object is changed and passed back through setLayoutParams,
            // which makes the view lay out again at the new width.
            ViewGroup.LayoutParams addressParams = ((RealtimeListviewHolder) holder).address.getLayoutParams();
            addressParams.width = awidth;
            ((RealtimeListviewHolder) holder).address.setLayoutParams(addressParams);
            ViewGroup.LayoutParams nameParams = ((RealtimeListviewHolder) holder).name.getLayoutParams();
            nameParams.width = swidth;
            ((RealtimeListviewHolder) holder).name.setLayoutParams(nameParams);
            // Even adapter positions get yellow_white and odd ones white; setting both cases keeps
            // recycled rows from keeping a stale stripe.
            if((position)%2==0){
                ((RealtimeListviewHolder) holder).main_lv.setBackgroundResource(R.color.yellow_white);

            }else {
                ((RealtimeListviewHolder) holder).main_lv.setBackgroundResource(R.color.white);
            }
            ((RealtimeListviewHolder) holder).itemView.setTag(position);
        } else if (holder instanceof TopHolder) {
            // The header gets the same two widths as the rows so its column labels line up with
            // the row cells.
            ViewGroup.LayoutParams addressParams = ((TopHolder) holder).address.getLayoutParams();
            addressParams.width = awidth;
            ((TopHolder) holder).address.setLayoutParams(addressParams);
            ViewGroup.LayoutParams nameParams = ((TopHolder) holder).name.getLayoutParams();
            nameParams.width = swidth;
            ((TopHolder) holder).name.setLayoutParams(nameParams);
        }
    }

    @Override
    public int getItemCount() {
        // Adds the header slot; an empty list gives a count of 1.
        return athleteDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is a row.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    // 头部View
    class TopHolder extends RecyclerView.ViewHolder {
        /**
         * Header column views resized during binding to match the row columns.
         */
        TextView address;
        TextView name;
        public TopHolder(View view) {
            super(view);
            address = (TextView) view.findViewById(R.id.address);
            name = (TextView) view.findViewById(R.id.name);
        }
    }

    // 列表View
    class RealtimeListviewHolder extends RecyclerView.ViewHolder {
        /**
         * Row views looked up once per holder; address and name are resized every time the row is
         * bound.
         */
        TextView name;
        TextView address;
        TextView time;
        TextView delegation;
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
