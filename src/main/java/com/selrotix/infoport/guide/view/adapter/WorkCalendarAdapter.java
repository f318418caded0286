/*
 * Shows work-calendar entries in a RecyclerView, giving each row its content, leader, regimental
 * and liaison texts and showing a date header only where the date differs from the row above.
 * onBindViewHolder compares each entry with the previous one in the same list, so the list must
 * already be grouped by date for each date to get a single header. Each row's tag stores a kind
 * prefix and its position. The shared onClick reads that position back from the tag and hands it
 * to the registered OnItemClickListener.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.guide.model.WorkCalendarModel;

import java.util.ArrayList;

public class WorkCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<WorkCalendarModel> workCalendarList;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * These values match the prefixes written into each row's tag in onBindViewHolder: 1 for the
     * first row, 2 for a row starting a new date, 3 for a row repeating the previous date.
     */
    public static final int FIRST_STICKY_VIEW = 1;//第一个有日期
    public static final int HAS_STICKY_VIEW = 2;//新的日期
    public static final int NONE_STICKY_VIEW = 3;//重复日期

    public WorkCalendarAdapter(Context context, ArrayList<WorkCalendarModel> workCalendarModels) {
        this.context = context;
        this.workCalendarList = workCalendarModels;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever the viewType; header versus divider is decided
        // later by visibility in onBindViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_canlendar, parent, false);
        // The adapter is the click listener for every row, so onClick must recover the position
        // from the view's tag.
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecyclerViewHolder) {
            final RecyclerViewHolder recyclerHolder = (RecyclerViewHolder) holder;
            WorkCalendarModel bean = workCalendarList.get(position);
            recyclerHolder.contents.setText(bean.getContent());
            recyclerHolder.leader.setText(bean.getLeader());
            recyclerHolder.regimental.setText(bean.getRegimental());
            recyclerHolder.liaison.setText(bean.getLiaison());

            // For dates [A, A, B] the tags become "1-0", "3-1", "2-2": the header shows on rows 0
            // and 2 and the top line only on row 1.
            if (position == 0) {
                //第一项：显示日期悬浮框
                recyclerHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                recyclerHolder.top_line.setVisibility(View.GONE);
                recyclerHolder.tvStickyHeader.setText(bean.getDate());
                recyclerHolder.itemView.setTag("1-" + position);
            } else {
                // TextUtils.equals treats two null dates as equal, so consecutive undated entries
                // share one group without a header.
                if (TextUtils.equals(bean.getDate(), workCalendarList.get(position - 1).getDate())) {
                    //日期相同：隐藏分隔符
                    recyclerHolder.tvStickyHeader.setVisibility(View.GONE);
                    recyclerHolder.top_line.setVisibility(View.VISIBLE);
                    recyclerHolder.itemView.setTag("3-" + position);
                } else {
                    //日期不同：设置新的悬浮view的内容，并显示
                    recyclerHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    recyclerHolder.top_line.setVisibility(View.GONE);
                    recyclerHolder.tvStickyHeader.setText(bean.getDate());
                    recyclerHolder.itemView.setTag("2-" + position);
                }
            }
            // Every row carries its date here, including rows whose header is hidden.
            recyclerHolder.itemView.setContentDescription(bean.getDate());
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // Takes the text after the hyphen, so tag "2-5" gives position 5, the position
            // recorded at the row's last bind.
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString().split("\\-")[1]));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return workCalendarList == null ? 0 : workCalendarList.size();
    }


    /**
     * Looks up the row's child views once so binding does not search the layout again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlContentWrapper;
        public TextView tvStickyHeader;
        public TextView contents;
        public TextView leader;
        public TextView regimental;
        public TextView liaison;
        public TextView top_line;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvStickyHeader = (TextView) itemView.findViewById(R.id.tv_sticky_header_view);
            rlContentWrapper = (RelativeLayout) itemView.findViewById(R.id.rl_content_wrapper);
            contents = (TextView) itemView.findViewById(R.id.contents);
            leader = (TextView) itemView.findViewById(R.id.leader);
            regimental = (TextView) itemView.findViewById(R.id.regimental);
            liaison = (TextView) itemView.findViewById(R.id.liaison);
            top_line = (TextView) itemView.findViewById(R.id.top_line);
        }
    }
}
