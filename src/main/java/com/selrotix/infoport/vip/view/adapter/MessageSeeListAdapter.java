/*
 * Lists one group's members below a select-all header row, drawing a red circle for a selected
 * item and a gray one for "0". Every row sends its taps through onClick, which decodes the row tag
 * "position check_head" and reports both parts to the listener. The adapter changes no flags
 * itself: toggling, and the check_head value used on the next bind, are left to the listener and
 * to setHeadCheck.
 */
package com.selrotix.infoport.vip.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.vip.model.MessageSeeResultModel;

import java.util.ArrayList;

public class MessageSeeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context mContext;
    ArrayList<MessageSeeResultModel.ResultListsBean.ListBean> list;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Header flag: "0" draws gray, and any other value, including null, draws red.
     */
    public String check_head;

    public MessageSeeListAdapter(ArrayList<MessageSeeResultModel.ResultListsBean.ListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // Because getItemViewType returns the position, type 0 is only the header, and each
        // position has its own view type. A holder is therefore reused only at the same position.
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_message_see_list_head, parent, false);
            view.setOnClickListener(this);
            return new HomeListviewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_message_see_list, parent, false);
            view.setOnClickListener(this);
            return new CompetitionHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HomeListviewHolder) {
            HomeListviewHolder homeListviewHolder = (HomeListviewHolder) holder;
            if ("0".equals(check_head)) {
                homeListviewHolder.check.setImageResource(R.mipmap.ico_circle_gray);
            } else {
                homeListviewHolder.check.setImageResource(R.mipmap.ico_circle_red);
            }
            // A null flag yields a tag such as "0 null", so the listener then receives the string
            // "null".
            homeListviewHolder.itemView.setTag(position + " " + check_head);

        }else if (holder instanceof CompetitionHolder) {
            CompetitionHolder competitionHolder = (CompetitionHolder) holder;
            // Member rows start at position 1, so position 1 shows member 0.
            competitionHolder.name.setText(list.get(position - 1).getName());
            competitionHolder.phone.setText(list.get(position-1).getPhone());
            if ("0".equals(list.get(position - 1).getIsCheck())) {
                competitionHolder.check.setImageResource(R.mipmap.ico_circle_gray);
            } else {
                competitionHolder.check.setImageResource(R.mipmap.ico_circle_red);
            }
            // Member rows carry the header flag too. The group adapter's listener uses the flag
            // only for position 0.
            competitionHolder.itemView.setTag(position+" "+check_head);
        }


    }

    @Override
    public void onClick(View view) {
        // tag is "position check_head", as set in onBindViewHolder
        if (mOnItemClickListener != null) {
            // For example, tag "3 1" reports position 3 and flag "1".
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString().split("\\ ")[0]),view.getTag().toString().split("\\ ")[1]);
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the header row.
        return list.size() + 1;
    }

    /**
     * Only stores the flag, which takes effect on the next bind. The group adapter sets it before
     * attaching the adapter.
     */
    public void setHeadCheck(String isCheck) {
        check_head = isCheck;

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion, String ischeck);
    }

    class HomeListviewHolder extends RecyclerView.ViewHolder {
        public ImageView check;
        public RelativeLayout all_check_lv;

        public HomeListviewHolder(View itemView) {
            super(itemView);
            check = (ImageView) itemView.findViewById(R.id.check);
            all_check_lv = (RelativeLayout) itemView.findViewById(R.id.all_check_lv);
        }
    }

    class CompetitionHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView phone;
        ImageView check;

        public CompetitionHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            phone = (TextView) itemView.findViewById(R.id.phone);
            check = (ImageView) itemView.findViewById(R.id.check);
        }
    }
}
