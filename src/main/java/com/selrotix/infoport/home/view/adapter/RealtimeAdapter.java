/*
 * Binds a list of game entries to a RecyclerView as one header row at adapter position 0, followed
 * by one row per entry, so entry index = adapter position - 1. getItemViewType picks the header or
 * a row, and onCreateViewHolder inflates it; row roots report clicks to this adapter.
 * onBindViewHolder fills each row and stores its list index as a view tag, which onClick and the
 * state view's listener read back to call the optional callbacks. The header's date view is kept
 * on the adapter when its holder is built, and binding writes the text given to setTitle into it.
 */
package com.selrotix.infoport.home.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.RealtimeMode;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReservationStateView;

import java.util.ArrayList;

public class RealtimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * Entries shown by the rows; adapter position p reads element p-1 because position 0 is the
     * header.
     */
    ArrayList<RealtimeMode.GameListsBean.GameListBean> realtimeDatas;
    Context mContext;
    /**
     * Date view from the most recently created TopHolder; null until a header holder has been
     * built.
     */
    private TextView dates;
    /**
     * Header text; stays null until setTitle is called.
     */
    private String title;

    public RealtimeAdapter(ArrayList<RealtimeMode.GameListsBean.GameListBean> realtimeDatas, Context mContext) {
        this.realtimeDatas = realtimeDatas;
        this.mContext = mContext;
    }


    /**
     * Receives taps on a row's state view; while null, those taps do nothing.
     */
    SubscribeListener mListener;

    /**
     * SubClick gets the list index of the tapped entry, not its adapter position.
     */
    public interface SubscribeListener{
        public void SubClick(int position);
    }

    public void setSubscribeClick(SubscribeListener mListener){
        this.mListener=mListener;
    }

    /**
     * Receives row taps; while null, taps on a row are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    //define interface
    public static interface OnItemClickListener {

        void onItemClick(View view , int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mOnItemClickListener = listener;
    }

    /**
     * Type 0 inflates the header; any other type inflates a row whose root view reports clicks to
     * onClick below.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType == 0) {
            return new TopHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.realtime_item_top,
                    parent, false));
        } else {

            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.realtime_item_center,
                    parent, false);
            view.setOnClickListener(this);//为ItemView设置监听器
            return new RealtimeListviewHolder(view);
        }
    }

    /**
     * The tag is the list index set during binding, so a tap on the row at adapter position 3
     * reports 2. Row roots are the only views registered with this adapter, and each gets an
     * Integer tag when it is bound.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //这里利用回调来给RecyclerView设置点击事件
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RealtimeListviewHolder) {
            ((RealtimeListviewHolder) holder).time.setText(AppUtil.subTime(realtimeDatas.get(position-1).getStartDate()));
            ((RealtimeListviewHolder) holder).address.setText(realtimeDatas.get(position-1).getVenueName());
            ((RealtimeListviewHolder) holder).title.setText(realtimeDatas.get(position-1).getContent());
            // appointStatus arrives as a string and must be an integer. If it fails to parse, the
            // failure is printed and the row shows no state.
            String appointStatus=realtimeDatas.get(position-1).getAppointStatus();
            try {
                int status=Integer.parseInt(appointStatus);
                ((RealtimeListviewHolder) holder).state.setVisibility(View.VISIBLE);
                ((RealtimeListviewHolder) holder).state.setState(status);
                // Status 1 or 3 gets the grey background and first colour; any other parsed value,
                // such as 0 or 2, gets the blue background and second colour. Both branches set
                // the tint, the text colour and the background, so a recycled holder keeps nothing
                // from its previous entry.
                if(status==1||status==3){
                    // setImageTintList exists only from API 21, so older devices keep the image's
                    // own colours and only the text and background change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ((RealtimeListviewHolder) holder).state.getStateImg().setImageTintList(ColorStateList.valueOf(Color.parseColor("#CCCCCC")));
                    }
                    ((RealtimeListviewHolder) holder).state.getStateText().setTextColor(Color.parseColor("#CCCCCC"));
                    ((RealtimeListviewHolder) holder).state.setBackgroundResource(R.drawable.grade_state_bg_grey);
                }else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ((RealtimeListviewHolder) holder).state.getStateImg().setImageTintList(ColorStateList.valueOf(Color.parseColor("#0376CD")));
                    }
                    ((RealtimeListviewHolder) holder).state.getStateText().setTextColor(Color.parseColor("#0376CD"));
                    ((RealtimeListviewHolder) holder).state.setBackgroundResource(R.drawable.grade_state_bg_blue);
                }
            } catch (Throwable throwable) {
                ((RealtimeListviewHolder) holder).state.setVisibility(View.INVISIBLE);
                throwable.printStackTrace();
            }
            ((RealtimeListviewHolder) holder).itemView.setTag(position-1);
            ((RealtimeListviewHolder) holder).state.setTag(position-1);
            ((RealtimeListviewHolder) holder).state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index comes from the tag set at bind time, so the listener reports
                    // whichever entry the holder currently shows.
                    int index= Integer.parseInt(view.getTag().toString());
                    String appointStatus=realtimeDatas.get(index).getAppointStatus();
                    // Only the strings "0" and "1" forward the tap; other values and null fall
                    // through, because equals is called on the literal.
                    if("0".equals(appointStatus)||"1".equals(appointStatus)){
                        if(mListener!=null){
                            mListener.SubClick(index);
                        }
                    }
                }
            });
        } else if (holder instanceof TopHolder) {
            // The header shows the stored title through the date view captured when the header
            // holder was created.
            dates.setText(title);
        }
    }

    @Override
    public int getItemCount() {
        // One slot is added for the header, so an empty list gives a count of 1 and shows only the
        // header.
        return realtimeDatas.size() + 1;
    }

    public void setTitle(String titleString) {
        // Kept until the header is bound, which may come after the reply.
        title = titleString;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header type; every other position is a row.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    // 头部View
    class TopHolder extends RecyclerView.ViewHolder {

        public TopHolder(View view) {
            super(view);
            // Keeps the header's date view on the adapter for onBindViewHolder.
            dates = (TextView) view.findViewById(R.id.date);
        }
    }

    // 列表View
    class RealtimeListviewHolder extends RecyclerView.ViewHolder {
       /**
        * Views of one entry row, looked up once when the holder is created.
        */
       TextView title;
        TextView address;
        TextView time;
        ReservationStateView state;

        public RealtimeListviewHolder(View view) {
            super(view);

          state = (ReservationStateView) view.findViewById(R.id.state);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            address = (TextView) view.findViewById(R.id.address);
        }
    }
}
