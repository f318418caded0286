/*
 * Shows a medal table: a fixed header row at position 0, then one row per MedalListBean, with the
 * first three rows showing a medal image in place of the rank number. getItemViewType separates
 * the header from the data rows, and onCreateViewHolder inflates the matching layout and makes the
 * adapter the click handler only for data rows. onBindViewHolder fills each data row from
 * medalDatas at position-1. Taps pass through the adapter's onClick to an optional listener, which
 * receives the data index read from the row's tag.
 */
package com.selrotix.infoport.home.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.MedalMode;

import java.util.ArrayList;

public class MedalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener  {

    ArrayList<MedalMode.MedalListBean> medalDatas;
    Context mContext;

    /**
     * Stays null until set, and taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public MedalAdapter(ArrayList<MedalMode.MedalListBean> medalDatas, Context mContext) {
        this.medalDatas = medalDatas;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.medal_item_top, parent, false);
            return new TopHolder(view);
        }
        View layout = LayoutInflater.from(mContext).inflate(R.layout.medal_item_center, parent, false);
        // Only medal rows get the click handler, so the header row never reports taps.
        layout.setOnClickListener(this);
        return new MedalHolder(layout);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is an Integer, and onBindViewHolder's last write sets it to position-1. The
            // listener therefore gets the index into medalDatas: the first data row, at position
            // 1, reports 0.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());// 传递到ItemClickListener接口的方法
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Data rows read medalDatas at position-1 because the header takes position 0.
        if (holder instanceof MedalHolder) {

            ((MedalHolder) holder).ranking.setText(medalDatas.get(position - 1).getRanking()+"");
            ((MedalHolder) holder).delegation.setText(medalDatas.get(position - 1).getGroupName());
            ((MedalHolder) holder).gold.setText(medalDatas.get(position - 1).getGold());
            ((MedalHolder) holder).silver.setText(medalDatas.get(position - 1).getSilver());
            ((MedalHolder) holder).copper.setText(medalDatas.get(position - 1).getBronze());
            ((MedalHolder) holder).all.setText(medalDatas.get(position - 1).getAllMedal());
            ((MedalHolder) holder).score.setText(medalDatas.get(position - 1).getScore());

            ((MedalHolder) holder).itemView.setTag(position);


            // Positions 1 to 3 are the first three data rows. For them the rank text is hidden and
            // a gold, silver or copper image is shown, chosen by position and not by the ranking
            // value. Each branch sets both visibilities because the holder may be recycled from a
            // row of the other kind.
            if(position == 1 || position == 2 || position == 3){
                ((MedalHolder) holder).ranking_img.setVisibility(View.VISIBLE);
                ((MedalHolder) holder).ranking.setVisibility(View.GONE);
                if(position == 1){
                    ((MedalHolder) holder).ranking_img.setImageResource(R.mipmap.gold);
                }else if(position == 2){
                    ((MedalHolder) holder).ranking_img.setImageResource(R.mipmap.silver);
                }else if(position == 3){
                    ((MedalHolder) holder).ranking_img.setImageResource(R.mipmap.copper);
                }
            }else{
                ((MedalHolder) holder).ranking_img.setVisibility(View.GONE);
                ((MedalHolder) holder).ranking.setVisibility(View.VISIBLE);
            }

            // alternate row backgrounds
            if(position%2 == 0){
                ((MedalHolder) holder).main_lv.setBackgroundResource(R.color.yellow_white);
            }else{
                ((MedalHolder) holder).main_lv.setBackgroundResource(R.color.white);
            }

            ((MedalHolder) holder).itemView.setTag(position-1);
        } else if (holder instanceof TopHolder){

        }
    }

    @Override
    public int getItemViewType(int position) {
        //根据返回不同的类型多布局
        if (position == 0) {
            // Only the first position is the header.
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty medal list still shows the header.
        return medalDatas.size() + 1;
    }

    /**
     * Views of one medal row, looked up once per inflation. main_lv is the row container that
     * takes the alternating background.
     */
    class MedalHolder extends RecyclerView.ViewHolder {
        LinearLayout main_lv;
        ImageView ranking_img;
        TextView ranking;
        TextView delegation;
        TextView gold;
        TextView silver;
        TextView copper;
        TextView all;
        TextView score;

        public MedalHolder(View view) {
            super(view);
            main_lv = (LinearLayout) view.findViewById(R.id.main_lv);
            ranking_img = (ImageView) view.findViewById(R.id.ranking_img);
            ranking = (TextView) view.findViewById(R.id.ranking);
            delegation = (TextView) view.findViewById(R.id.delegation);
            gold = (TextView) view.findViewById(R.id.gold);
            silver = (TextView) view.findViewById(R.id.silver);
            copper = (TextView) view.findViewById(R.id.copper);
            all = (TextView) view.findViewById(R.id.all);
            score = (TextView) view.findViewById(R.id.score);
        }
    }

    class TopHolder extends RecyclerView.ViewHolder {

        public TopHolder(View view) {
            super(view);

        }
    }
}
