/*
 * Shows JudgeBookSearchModel.ListBean entries in a RecyclerView, with each row showing a name and
 * a phone number. onCreateViewHolder inflates a row and makes the adapter itself that row's click
 * listener. onBindViewHolder fills the two texts and stores the row's position as the view tag.
 * onClick reads that tag back and hands the view and position to the listener given through
 * setOnItemClickListener.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.guide.model.JudgeBookSearchModel;

import java.util.ArrayList;

/**
 * 裁判详细列表适配器
 */

public class JudgeBookSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * reached.
     */
    private ArrayList<JudgeBookSearchModel.ListBean> judgeBookList;

    public JudgeBookSearchAdapter(Context context, ArrayList<JudgeBookSearchModel.ListBean> judgeBookList) {
        this.context = context;
        this.judgeBookList = judgeBookList;

    }

    /**
     * Stays null until setOnItemClickListener is called, so taps before that are dropped.
     */
    private JudgeBookSearchAdapter.OnItemClickListener mOnItemClickListener = null;

    // define interface
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }




    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer stored at bind time, so toString then parseInt recovers it; a
            // row bound at position 3 reports position 3.
            mOnItemClickListener.onItemClick(v,Integer.parseInt(v.getTag().toString()));
        }
    }



    public void setOnItemClickListener(JudgeBookSearchAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }



    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView phone;

        public RecyclerViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.title);
            phone = (TextView)view.findViewById(R.id.phone);
        }
    }

    /**
     * 创建新视图（调用layoutManager）
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        //选择Item布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_judge_search_book, parent, false);
        // A single adapter instance listens to every row, and rows are told apart only by their
        // tags.
        view.setOnClickListener(this);
        return new JudgeBookSearchAdapter.RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof JudgeBookSearchAdapter.RecyclerViewHolder) {
            //设置item中对应控件的值
            JudgeBookSearchAdapter.RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            JudgeBookSearchModel.ListBean model = judgeBookList.get(position);
            viewHolder.name.setText(model.getName());
            viewHolder.phone.setText(model.getPhone());
            // The tag is rewritten on every bind, so a recycled row reports its new position
            // rather than an old one.
            holder.itemView.setTag(position);
        }
    }


    /**
     * 获取Item长度
     */
    @Override
    public int getItemCount() {
        return judgeBookList == null ? 0 : judgeBookList.size();
    }
}
