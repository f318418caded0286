/*
 * Shows a list with one header row followed by one row per game group entry, where adapter
 * position p maps to list index p - 1. Each entry row shows time, place, project and player text,
 * plus a reservation-state widget whose colours follow the numeric status. Taps on a whole row go
 * to OnItemClickListener with the list index. Taps on the state widget go to TomorrowListener, but
 * only for statuses "0" and "1". TopHolder stores the header's TextView in the field dates, which
 * is later filled from title, so a new title shows only after position 0 is bound again.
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
import com.selrotix.infoport.home.model.TomorrowMode;
import com.selrotix.infoport.view.ReservationStateView;

import java.util.ArrayList;

public class TomorrowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Held by reference, not copied; it is read on every bind and on every state-widget tap, so a
     * change to it needs a notify call before the rows show it.
     */
    ArrayList<TomorrowMode.GameGroupListsBean> realtimeDatas;
    Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Set by TopHolder's constructor when the header view is inflated and written in
     * onBindViewHolder; it is null until that header holder exists.
     */
    TextView dates;
    String title;

    public TomorrowAdapter(ArrayList<TomorrowMode.GameGroupListsBean> realtimeDatas, Context mContext) {
        this.realtimeDatas = realtimeDatas;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns view type 0 only for position 0, so just one header is inflated;
        // every other position gets an entry row, and only those rows carry the row click
        // listener.
        if (viewType == 0) {
            return new TopHolder(LayoutInflater.from(mContext).inflate(R.layout.realtime_item_top, parent, false));
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.tomorrow_item_center, parent, false);
            view.setOnClickListener(this);
            return new RealtimeListviewHolder(view);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer list index set in onBindViewHolder, unboxed by the cast; for
            // example, a tap on the row at position 3 reports index 2.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Entry rows read realtimeDatas at position - 1 because position 0 is the header.
        if (holder instanceof RealtimeListviewHolder) {
            ((RealtimeListviewHolder) holder).time.setText(realtimeDatas.get(position - 1).getStartDate());
            ((RealtimeListviewHolder) holder).address.setText("地点：" + realtimeDatas.get(position - 1).getAddress());
            ((RealtimeListviewHolder) holder).title.setText(realtimeDatas.get(position - 1).getProjectName());
            ((RealtimeListviewHolder) holder).player.setText("浙江选手：" + realtimeDatas.get(position - 1).getPersonName());
            holder.itemView.setTag(position - 1);
            String status = realtimeDatas.get(position - 1).getAppiontStatus();
            try {
                // A null or non-numeric status throws here, the styling below is skipped, and the
                // row shows no state.
                int type = Integer.parseInt(status);
                ((RealtimeListviewHolder) holder).state.setVisibility(View.VISIBLE);
                ((RealtimeListviewHolder) holder).state.setState(type);
                // Statuses 1 and 3 draw the widget grey; any other number, including 0 and 2,
                // draws it blue.
                if (type == 1 || type == 3) {
                    // setImageTintList exists only from API 21, so older devices keep the untinted
                    // image while the text colour and background still change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ((RealtimeListviewHolder) holder).state.getStateImg().setImageTintList(ColorStateList.valueOf(Color.parseColor("#CCCCCC")));
                    }
                    ((RealtimeListviewHolder) holder).state.getStateText().setTextColor(Color.parseColor("#CCCCCC"));
                    ((RealtimeListviewHolder) holder).state.setBackgroundResource(R.drawable.grade_state_bg_grey);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ((RealtimeListviewHolder) holder).state.getStateImg().setImageTintList(ColorStateList.valueOf(Color.parseColor("#0376CD")));
                    }
                    ((RealtimeListviewHolder) holder).state.getStateText().setTextColor(Color.parseColor("#0376CD"));
                    ((RealtimeListviewHolder) holder).state.setBackgroundResource(R.drawable.grade_state_bg_blue);
                }
            } catch (Throwable t) {
                ((RealtimeListviewHolder) holder).state.setVisibility(View.INVISIBLE);
                t.printStackTrace();
            }

            ((RealtimeListviewHolder) holder).state.setTag(position - 1);
            ((RealtimeListviewHolder) holder).state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index comes from the tag set during the latest bind of this view.
                    int index = Integer.parseInt(v.getTag().toString());
                    String mstatus = realtimeDatas.get(index).getAppiontStatus();
                    // Only statuses "0" and "1" reach TomorrowListener; null and other values are
                    // ignored, because equals is called on the literal.
                    if ("0".equals(mstatus) || "1".equals(mstatus)) {
                        if (mListener != null) {
                            mListener.TomClick(index);
                        }
                    }
                }
            });
        } else if (holder instanceof TopHolder) {
            // Writes through the shared field rather than through the holder; with a null title
            // the header shows no text.
            dates.setText(title);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows the header.
        return realtimeDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class RealtimeListviewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        TextView player;
        TextView address;
        ReservationStateView state;

        public RealtimeListviewHolder(View itemView) {
            super(itemView);
            state = itemView.findViewById(R.id.state);
            player = itemView.findViewById(R.id.player);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            address = itemView.findViewById(R.id.address);
        }
    }

    class TopHolder extends RecyclerView.ViewHolder {
        public TopHolder(View itemView) {
            super(itemView);
            dates = itemView.findViewById(R.id.date);
        }
    }

    /**
     * Kept until the header is bound, which may come after the reply.
     */
    public void setTitle(String titleString) {
        title = titleString;
    }

    TomorrowListener mListener;

    public void setTomorrowClick(TomorrowListener listener) {
        this.mListener = listener;
    }

    public interface TomorrowListener {
        void TomClick(int position);
    }
}
