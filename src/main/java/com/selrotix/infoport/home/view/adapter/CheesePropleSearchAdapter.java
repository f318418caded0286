/*
 * Lists search results as rows of name, phone and a selection mark, and reports row taps with the
 * row's position. onCreateViewHolder registers the adapter as each row's click listener.
 * onBindViewHolder stores the position in the row tag, and onClick reads it back for an optional
 * OnItemClickListener.
 */
package com.selrotix.infoport.home.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.vip.model.MessageSearchResultModel;

import java.util.ArrayList;

public class CheesePropleSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private ArrayList<MessageSearchResultModel> list;
    private Context context;

    public CheesePropleSearchAdapter(Context context, ArrayList<MessageSearchResultModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_message_see_list, parent, false);
        // 将创建的View注册点击事件
        v.setOnClickListener(this);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof RecyclerViewHolder) {
            RecyclerViewHolder holder = (RecyclerViewHolder) viewHolder;
            // Name and phone are rebound on every call, so a recycled row shows only the current
            // entry.
            holder.name.setText(list.get(position).getName());
            holder.phone.setText(list.get(position).getPhone());
                // Only an isCheck of "0" shows the grey circle; any other value, including null,
                // shows the red one. One image is set on every bind, so a recycled row never keeps
                // the previous entry's mark.
                if ("0".equals(list.get(position).getIsCheck())){
                    holder.check.setImageResource(R.mipmap.ico_circle_gray);
                }else{
                    holder.check.setImageResource(R.mipmap.ico_circle_red);
                }
            // 将position保存在itemView的Tag中，以便点击时进行获取
            holder.itemView.setTag(position);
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

    @Override
    public void onClick(View view) {
        // The tag is the Integer position set at bind time. toString and parseInt turn it back
        // into an int for the listener.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView name,phone;
        ImageView check;

        /**
         * Looks up the three child views once per holder, so binding avoids repeated searches.
         */
        public RecyclerViewHolder(View v) {
            super(v);

            name = v.findViewById(R.id.name);
            phone = v.findViewById(R.id.phone);
            check = v.findViewById(R.id.check);
        }
    }
}
