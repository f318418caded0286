/*
 * Shows a list of MyAttentionModel.ListBean entries as rows with an image, a name and follow
 * controls, and keeps each row's follow state and panel state in the bean itself. The bean's
 * attentStatus ("1" followed, "0" not) picks the icons at bind time, and its unfold flag ("1"
 * open, "0" closed) records whether the sliding attention_lv panel is shown. Tapping unfold slides
 * a closed panel in. Tapping attention flips the follow flag, slides the panel out and reports the
 * row to the AttentionListener. Tapping attention_unfold closes the panel and leaves the follow
 * flag as it is. Whole-row taps go to the OnItemClickListener, with the position read from the
 * item view's tag.
 */
package com.selrotix.infoport.competition.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.utils.ImageLoader;
import com.selrotix.infoport.vip.model.MyAttentionModel;

import java.util.ArrayList;

public class CompetitionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context mContext;
    ArrayList<MyAttentionModel.ListBean> sportList;

    /**
     * Told the row position after each follow toggle; while it is null, a toggle only changes the
     * bean and the icons.
     */
    CompetitionListAdapter.AttentionListener mListener;

    public void setAttentionClick(CompetitionListAdapter.AttentionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Stays null until setOnItemClickListener is called, and row taps are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Loaded once in the constructor and shared by every row, so the same Animation objects are
     * started on whichever panel or button is tapped.
     */
    Animation inAnimation;
    Animation outAnimation;
    Animation alphaAnimation;

    public CompetitionListAdapter(ArrayList<MyAttentionModel.ListBean> sportList, Context mContext) {
        this.sportList = sportList;
        this.mContext = mContext;

        inAnimation = AnimationUtils.loadAnimation(mContext, R.anim.in_from_right);
        outAnimation = AnimationUtils.loadAnimation(mContext, R.anim.out_to_right);
        alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.out_alpha);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter itself listens to every row; onClick finds the row through the tag set in
        // onBindViewHolder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_competiton, parent, false);
        view.setOnClickListener(this);
        return new CompetitionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CompetitionHolder) {
            final CompetitionHolder mHolder = (CompetitionHolder) holder;
            ImageLoader.getInstance().initGlide(mContext)
                    .loadImage(sportList.get(position).getImg(), mHolder.img);
            mHolder.name.setText(sportList.get(position).getName());
            // Stored as an Integer; onClick turns it back into the position with toString and
            // parseInt.
            mHolder.itemView.setTag(position);

            // Only the exact string "1" counts as followed; "0", null or any other value gets the
            // not-followed icons.
            if ("1".equals(sportList.get(position).getAttentStatus())) {//已关注
                mHolder.unfold.setImageResource(R.mipmap.cancel_guanzhu_original);
                mHolder.imgFollow.setImageResource(R.mipmap.ico_followed);
            } else {
                mHolder.unfold.setImageResource(R.mipmap.add_original);
                mHolder.imgFollow.setImageResource(R.mipmap.ico_follow);
            }

            //关注
            mHolder.imgFollow.setOnClickListener(v -> mHolder.attention.callOnClick());
            //关注
            mHolder.attention.setTag(position);
            // The follow icon forwards its taps here through callOnClick, so both views run the
            // same toggle. The row comes from the tag set at bind time, not from the adapter; for
            // example, a row bound at position 3 reads and updates the bean at index 3.
            mHolder.attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = Integer.parseInt(view.getTag().toString());
                    String attentStatus = sportList.get(tag).getAttentStatus();
                    // "0" becomes "1" and "1" becomes "0"; any other status skips both branches,
                    // but the panel still closes and the listener is still called.
                    if ("0".equals(attentStatus)) {//未关注
                        mHolder.unfold.setImageResource(R.mipmap.cancel_guanzhu_original);
                        mHolder.attention_unfold.setImageResource(R.mipmap.cancel_guanzhu_original);
                        sportList.get(tag).setAttentStatus("1");
                        mHolder.imgFollow.setImageResource(R.mipmap.ico_followed);
                    } else if ("1".equals(attentStatus)) {//已关注
                        mHolder.unfold.setImageResource(R.mipmap.add_original);
                        mHolder.attention_unfold.setImageResource(R.mipmap.add_original_red);
                        sportList.get(tag).setAttentStatus("0");
                        mHolder.imgFollow.setImageResource(R.mipmap.ico_follow);
                    }
                    // The slide-out starts at 200 ms and the panel is hidden at 500 ms, so the
                    // animation can play before the panel leaves the layout; the unfold button
                    // then shows again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mHolder.attention_lv.startAnimation(outAnimation);
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mHolder.unfold.setVisibility(View.VISIBLE);
                            mHolder.attention_lv.setVisibility(View.GONE);
                        }
                    }, 500);
                    // Cleared at once rather than in the delayed task, so the stored flag already
                    // reads closed while the slide-out is still playing.
                    sportList.get(tag).setUnfold("0");
                    if (mListener != null) {
                        // Runs right away, before either delayed task, and after the bean already
                        // holds the new status.
                        mListener.AttClick(tag);
                    }
                }
            });


            mHolder.unfold.setTag(position);
            mHolder.unfold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = Integer.parseInt(view.getTag().toString());
                    String attentStatus = sportList.get(tag).getAttentStatus();
                    String unfold = sportList.get(tag).getUnfold();
                    // The panel opens only from the closed state and only for a status of "0" or
                    // "1"; if unfold is "1", null or anything else, the tap does nothing.
                    if ("0".equals(unfold) && "0".equals(attentStatus)) {
                        mHolder.unfold.setVisibility(View.GONE);
                        mHolder.attention_lv.setVisibility(View.VISIBLE);
                        mHolder.attention_lv.startAnimation(inAnimation);
                        sportList.get(tag).setUnfold("1");
                    } else if ("0".equals(unfold) && "1".equals(attentStatus)) {
                        mHolder.unfold.setVisibility(View.GONE);
                        mHolder.attention_lv.setVisibility(View.VISIBLE);
                        // In the followed case the panel's button is given the cancel icon before
                        // it slides in.
                        mHolder.attention_unfold.setImageResource(R.mipmap.cancel_guanzhu_original);
                        mHolder.attention_lv.startAnimation(inAnimation);
                        sportList.get(tag).setUnfold("1");
                    }
                }
            });

            mHolder.attention_unfold.setTag(position);
            mHolder.attention_unfold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = Integer.parseInt(view.getTag().toString());
                    String attentStatus = sportList.get(tag).getAttentStatus();
                    String unfold = sportList.get(tag).getUnfold();
                    // Only an open panel ("1") reacts. The flag goes to "0" right away, so a
                    // second tap during the 300 ms wait finds it closed and does nothing. After
                    // 300 ms the unfold button fades back in and the panel leaves the layout.
                    if ("1".equals(unfold)) {
                        mHolder.attention_lv.startAnimation(outAnimation);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mHolder.unfold.setVisibility(View.VISIBLE);
                                mHolder.unfold.startAnimation(alphaAnimation);
                                mHolder.attention_lv.setVisibility(View.GONE);
                            }
                        }, 300);
                        sportList.get(tag).setUnfold("0");
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // The position is parsed from the itemView tag set in onBindViewHolder.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // made for, and a row is inflated for every position.
        return position;
    }

    @Override
    public int getItemCount() {
        return sportList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the row's views once, so bind and the click handlers work on the same references.
     */
    public class CompetitionHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        ImageView attention;
        ImageView unfold;
        ImageView attention_unfold;
        LinearLayout attention_lv;
        ImageView imgFollow;

        public CompetitionHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            attention = itemView.findViewById(R.id.attention);
            unfold = itemView.findViewById(R.id.unfold);
            attention_unfold = itemView.findViewById(R.id.attention_unfold);
            attention_lv = itemView.findViewById(R.id.attention_lv);
            imgFollow = itemView.findViewById(R.id.img_follow);
        }
    }

    /**
     * Called with the tapped row's position after its follow flag has been flipped in the bean, so
     * the listener can read the new value from the list.
     */
    public interface AttentionListener {
        void AttClick(int position);
    }
}
