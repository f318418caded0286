/*
 * Binds result rows to a RecyclerView, showing a date label on the first row and on each row whose
 * label differs from the previous one, so only adjacent equal labels form a group. Each bound row
 * is tagged with its header kind and position, and onClick parses the position back out for the
 * registered listener.
 */
package com.selrotix.infoport.home.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.StickyExampleModel;

import java.util.List;

/**
 * Results grouped under their date label. Each row's tag is "<header kind>-<position>" and its
 * content description the label, which the host's floating header reads while scrolling.
 */
public class StickyExampleAdapter extends RecyclerView.Adapter<StickyExampleAdapter.RecyclerViewHolder> implements View.OnClickListener {
    /**
     * Header kinds in the tag's first part: the first row, a row starting a new label, and a row
     * inside a group.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private Context context;
    private List<StickyExampleModel> stickyExampleModels;
    /**
     * Null until set; clicks do nothing until then.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public StickyExampleAdapter(Context context, List<StickyExampleModel> stickyExampleModels) {
        this.context = context;
        this.stickyExampleModels = stickyExampleModels;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_list_search_item, parent, false);
        // One listener, the adapter, serves every row and relies on the tag set during bind.
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        StickyExampleModel item = stickyExampleModels.get(position);
        holder.title.setText(item.getTitle());
        holder.time.setText(item.getTime());
        // The label shows on the first row and wherever it differs from the row before.
        if (position == 0) {
            holder.tvStickyHeader.setVisibility(View.VISIBLE);
            holder.itemView.setTag(FIRST_STICKY_VIEW + "-" + position);
        } else if (TextUtils.equals(item.getSticky(), stickyExampleModels.get(position - 1).getSticky())) {
            holder.tvStickyHeader.setVisibility(View.GONE);
            // Tags look like "3-7" for a grouped row at position 7; position 0 is always "1-0".
            holder.itemView.setTag(NONE_STICKY_VIEW + "-" + position);
        } else {
            holder.tvStickyHeader.setVisibility(View.VISIBLE);
            holder.itemView.setTag(HAS_STICKY_VIEW + "-" + position);
        }
        // Text is set even when the label is hidden, and visibility on every bind, because
        // recycled holders keep the last row's state.
        holder.tvStickyHeader.setText(item.getSticky());
        holder.itemView.setContentDescription(item.getSticky());
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // Splitting "2-4" on "-" yields "4", the position reported to the listener.
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString().split("\\-")[1]));
        }
    }

    @Override
    public int getItemCount() {
        return stickyExampleModels.size();
    }

    /**
     * Looks up the three views once per holder so binds avoid repeated findViewById.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvStickyHeader;
        TextView title;
        TextView time;

        RecyclerViewHolder(View v) {
            super(v);
            tvStickyHeader = v.findViewById(R.id.tv_sticky_header_view);
            title = v.findViewById(R.id.title);
            time = v.findViewById(R.id.time);
        }
    }
}
