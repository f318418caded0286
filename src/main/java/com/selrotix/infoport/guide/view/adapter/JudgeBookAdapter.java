/*
 * Binds judges to a RecyclerView in list order, showing a sport header on each row that starts a
 * new sport, so rows of one sport group only when they are adjacent. Every bound row also carries
 * a tag holding its header kind and position, which onClick parses back to report the clicked
 * position to the registered listener.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.guide.model.JudgeBookModel;

import java.util.ArrayList;

/**
 * Judges (name, phone) grouped by sport under a sticky header. Each row's tag is
 * "<header kind>-<position>" and its content description the sport, which the host's scroll
 * listener reads.
 */
public class JudgeBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Header kinds written into the tag's first part: the first row, a later row that starts a
     * sport, and a row inside a sport.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private Context context;
    private ArrayList<JudgeBookModel> judgeBookList;
    /**
     * Null until set; clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public JudgeBookAdapter(Context context, ArrayList<JudgeBookModel> judgeBookList) {
        this.context = context;
        this.judgeBookList = judgeBookList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return judgeBookList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_judge_search_book, parent, false);
        // The adapter itself handles every row's clicks and recovers the position from the tag set
        // in onBindViewHolder.
        row.setOnClickListener(this);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row; the views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JudgeBookModel judge = judgeBookList.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.title)).setText(judge.getName());
        ((TextView) row.findViewById(R.id.phone)).setText(judge.getPhone());
        // The header shows on the first row and where the sport differs from the row before.
        boolean newSport = position == 0 || !TextUtils.equals(judge.getSport(), judgeBookList.get(position - 1).getSport());
        TextView header = (TextView) row.findViewById(R.id.tv_sticky_header_view);
        // Visibility and text are set on every bind because a recycled row would otherwise keep
        // the previous row's header.
        header.setVisibility(newSport ? View.VISIBLE : View.GONE);
        header.setText(judge.getSport());
        // For example, position 0 gives "1-0", position 5 starting a new sport gives "2-5", and
        // position 6 of the same sport gives "3-6".
        row.setTag((position == 0 ? FIRST_STICKY_VIEW : newSport ? HAS_STICKY_VIEW : NONE_STICKY_VIEW) + "-" + position);
        row.setContentDescription(judge.getSport());
    }

    /**
     * The position is the part of the tag after "-".
     */
    @Override
    public void onClick(View row) {
        if (mOnItemClickListener != null) {
            // Splitting "2-5" on "-" gives ["2", "5"], so the listener receives 5.
            mOnItemClickListener.onItemClick(row, Integer.parseInt(row.getTag().toString().split("\\-")[1]));
        }
    }
}
