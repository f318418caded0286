/*
 * Shows agenda entries in a RecyclerView. Each row has a title, time, address, a reservation state
 * badge, and a group header that appears only where the group label changes. onCreateViewHolder
 * inflates each row and makes the adapter its click listener. onBindViewHolder fills the row and
 * writes a "kind-position" tag on it, which onClick splits to report the position to an
 * OnItemClickListener. The state badge carries its own integer position tag and passes taps to a
 * SubscribeListener only when the entry's state string is "0" or "1". Both listeners are optional
 * and are checked for null before each call.
 */
package com.selrotix.infoport.home.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.model.AgendaMode;
import com.selrotix.infoport.view.ReservationStateView;

import java.util.ArrayList;

public class AgendaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * These prefix codes go into each row's tag: 1 for the first row, 2 for a row that starts a
     * new group, and 3 for a row that continues the previous row's group.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private Context context;
    private ArrayList<AgendaMode> agendaList;

    /**
     * Sets the callback for taps on the state badge. It is read on every tap, so it may be set or
     * replaced at any time.
     */
    public void setSubscribeClick(SubscribeListener mListener){
        this.mListener = mListener;
    }
    SubscribeListener mListener;

    /**
     * The list is kept by reference, not copied, so the caller's later changes show on the next
     * bind once the adapter is notified.
     */
    public AgendaAdapter(Context context, ArrayList<AgendaMode> agendaList) {
        this.context = context;
        this.agendaList = agendaList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout, because getItemViewType is not overridden.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_agenda_item, parent, false);
        // 将创建的View注册点击事件
        v.setOnClickListener(this);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof RecyclerViewHolder) {
            RecyclerViewHolder holder = (RecyclerViewHolder) viewHolder;
            AgendaMode item = agendaList.get(position);
            holder.title.setText(item.getTitle());
            holder.time.setText(item.getTime());
            holder.address.setText(item.getAddress());
            String state = item.getState();
            // A null or non-numeric state throws here and is logged, and the row shows no state.
            try{
                int stateValue = Integer.parseInt(state);
                // Visibility is set back to VISIBLE on each successful bind because a recycled
                // holder may still be INVISIBLE from an earlier row whose state failed to parse.
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setState(stateValue);
                // States 1 and 3 get the #CCCCCC tint, text colour and grey background. Any other
                // number, such as 0 or 2, gets the #0376CD set and the blue background.
                if(stateValue == 1 || stateValue == 3){
                    // setImageTintList exists only from API 21. On older devices the image keeps
                    // its own colour, while the text and background still change.
                    if (Build.VERSION.SDK_INT >= 21){
                        holder.state.getStateImg().setImageTintList(ColorStateList.valueOf(Color.parseColor("#CCCCCC")));
                    }
                    holder.state.getStateText().setTextColor(Color.parseColor("#CCCCCC"));
                    holder.state.setBackgroundResource(R.drawable.grade_state_bg_grey);
                }else{
                    if (Build.VERSION.SDK_INT >= 21){
                        holder.state.getStateImg().setImageTintList(ColorStateList.valueOf(Color.parseColor("#0376CD")));
                    }
                    holder.state.getStateText().setTextColor(Color.parseColor("#0376CD"));
                    holder.state.setBackgroundResource(R.drawable.grade_state_bg_blue);
                }
            }catch (Throwable e){
                holder.state.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }

            // The position is stored on the badge instead of being captured by the listener. The
            // state is read from the list again at tap time, so the check uses what the list holds
            // when the tap happens.
            holder.state.setTag(position);
            holder.state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = Integer.parseInt(v.getTag().toString());
                    String state = agendaList.get(tag).getState();
                    // Only states "0" and "1" reach the listener. Calling equals on the literal
                    // means a null state does not throw here.
                    if("0".equals(state)||"1".equals(state)){
                        if (mListener != null){
                            mListener.SubClick(tag);
                        }
                    }
                }
            });

            // Header visibility and tag are set in every branch because holders are recycled.
            // Example with labels A, A, B: positions 0, 1 and 2 get tags "1-0", "3-1" and "2-2",
            // and only rows 0 and 2 show a header.
            if (position == 0) {
                holder.tvStickyHeader.setVisibility(View.VISIBLE);
                holder.tvStickyHeader.setText(item.getSticky());
                holder.itemView.setTag(FIRST_STICKY_VIEW + "-" + position);
            } else {
                // TextUtils.equals treats two null labels as equal, so neighbouring rows without a
                // label share one header.
                if (TextUtils.equals(item.getSticky(), agendaList.get(position - 1).getSticky())) {
                    holder.tvStickyHeader.setVisibility(View.GONE);
                    holder.itemView.setTag(NONE_STICKY_VIEW + "-" + position);
                } else {
                    holder.tvStickyHeader.setVisibility(View.VISIBLE);
                    holder.tvStickyHeader.setText(item.getSticky());
                    holder.itemView.setTag(HAS_STICKY_VIEW + "-" + position);
                }
            }
            holder.itemView.setContentDescription(item.getSticky());
        }
    }

    /**
     * 声明自定义的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Splits the row tag on the hyphen and parses the second part. For example, tag "2-5" reports
     * position 5.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString().split("\\-")[1]));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return agendaList == null ? 0 : agendaList.size();
    }

    /**
     * Looks up the row's child views once when the holder is created, so binding does not search
     * the view tree again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStickyHeader;
        public RelativeLayout rlContentWrapper;
        ReservationStateView state;
        TextView title,time,address;
        public RecyclerViewHolder(View v) {
            super(v);

            tvStickyHeader = (TextView) v.findViewById(R.id.tv_sticky_header_view);
            rlContentWrapper = (RelativeLayout) v.findViewById(R.id.rl_content_wrapper);
            state = v.findViewById(R.id.state);
            title = v.findViewById(R.id.title);
            time = v.findViewById(R.id.time);
            address = v.findViewById(R.id.address);
        }
    }

    public interface SubscribeListener {
        void SubClick(int pos);
    }
}
