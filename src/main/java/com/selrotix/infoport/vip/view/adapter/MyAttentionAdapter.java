/*
 * Lists items with an image and a name, each with follow controls: a collapsed unfold button and
 * an expandable attention_lv panel. attentStatus ("1" followed, "0" not) picks the icons, and
 * unfold ("1" panel open) picks which of the two controls is visible. Taps on these controls
 * change the bean and the holder's views directly, without notify, and a follow tap then reports
 * the index to AttentionListener. Taps on a row report its position to OnItemClickListener. The
 * three animations are loaded once and shared by every row.
 */
package com.selrotix.infoport.vip.view.adapter;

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

public class MyAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context mContext;
    ArrayList<MyAttentionModel.ListBean> sportList;
    private OnItemClickListener mOnItemClickListener = null;
    AttentionListener mListener;
    /**
     * These are single shared instances, so rows animating at the same time use the same Animation
     * objects.
     */
    Animation inAnimation;
    Animation outAnimation;
    Animation alphaAnimation;

    public MyAttentionAdapter(ArrayList<MyAttentionModel.ListBean> sportList, Context mContext) {
        this.sportList = sportList;
        this.mContext = mContext;
        inAnimation = AnimationUtils.loadAnimation(mContext, R.anim.in_from_right);
        outAnimation = AnimationUtils.loadAnimation(mContext, R.anim.out_to_right);
        alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.out_alpha);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnAttentionClick(AttentionListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every row uses one layout, and its root sends taps to onClick with the position tag.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_competiton, parent, false);
        view.setOnClickListener(this);
        return new CompetitionHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof CompetitionHolder) {
            ImageLoader.getInstance().initGlide(mContext).loadImage(sportList.get(position).getImg(), ((CompetitionHolder) holder).img);
            ((CompetitionHolder) holder).name.setText(sportList.get(position).getName());
            ((CompetitionHolder) holder).itemView.setTag(position);

            // "1" shows the followed icons. Any other value, including null, shows the follow
            // icons.
            if ("1".equals(sportList.get(position).getAttentStatus())) {
                ((CompetitionHolder) holder).unfold.setImageResource(R.mipmap.cancel_guanzhu_original);
                ((CompetitionHolder) holder).imgFollow.setImageResource(R.mipmap.ico_followed);
            } else {
                ((CompetitionHolder) holder).unfold.setImageResource(R.mipmap.add_original);
                ((CompetitionHolder) holder).imgFollow.setImageResource(R.mipmap.ico_follow);
            }

            // The panel shows as the item's unfold says, whatever the holder showed before.
            ((CompetitionHolder) holder).unfold.setVisibility("1".equals(sportList.get(position).getUnfold()) ? View.GONE : View.VISIBLE);
            ((CompetitionHolder) holder).attention_lv.setVisibility("1".equals(sportList.get(position).getUnfold()) ? View.VISIBLE : View.GONE);

            ((CompetitionHolder) holder).imgFollow.setOnClickListener(v -> {
                ((CompetitionHolder) holder).attention.callOnClick();
            });

            ((CompetitionHolder) holder).attention.setTag(position);
            ((CompetitionHolder) holder).attention.setOnClickListener(new View.OnClickListener() {
                // Toggles follow: "0" becomes "1" and "1" becomes "0". Any other status changes
                // neither icons nor bean, yet mListener is still called. mListener has no null
                // check, so setOnAttentionClick must be called before any tap.
                @Override
                public void onClick(View v) {
                    // The tag holds the position from the last bind.
                    int tag = Integer.parseInt(v.getTag().toString());
                    String attentStatus = sportList.get(tag).getAttentStatus();
                    if ("0".equals(attentStatus)) {
                        ((CompetitionHolder) holder).unfold.setImageResource(R.mipmap.cancel_guanzhu_original);
                        ((CompetitionHolder) holder).attention_unfold.setImageResource(R.mipmap.cancel_guanzhu_original);
                        // The panel button gets cancel_guanzhu_original when following, but
                        // add_original_red when unfollowing, unlike the collapsed button.
                        sportList.get(tag).setAttentStatus("1");
                        ((CompetitionHolder) holder).imgFollow.setImageResource(R.mipmap.ico_followed);
                    } else if ("1".equals(attentStatus)) {
                        ((CompetitionHolder) holder).unfold.setImageResource(R.mipmap.add_original);
                        ((CompetitionHolder) holder).attention_unfold.setImageResource(R.mipmap.add_original_red);
                        sportList.get(tag).setAttentStatus("0");
                        ((CompetitionHolder) holder).imgFollow.setImageResource(R.mipmap.ico_follow);
                    }
                    mListener.atClick(tag);
                }
            });

            ((CompetitionHolder) holder).unfold.setTag(position);
            ((CompetitionHolder) holder).unfold.setOnClickListener(new View.OnClickListener() {
                // Opens the panel only while unfold is "0". Both branches hide the button, show
                // the panel and slide it in. The followed branch also sets the panel button to the
                // cancel icon. Any other combination does nothing.
                @Override
                public void onClick(View v) {
                    int tag = Integer.parseInt(v.getTag().toString());
                    String attentStatus = sportList.get(tag).getAttentStatus();
                    String unfold = sportList.get(tag).getUnfold();
                    if ("0".equals(unfold) && "0".equals(attentStatus)) {
                        ((CompetitionHolder) holder).unfold.setVisibility(View.GONE);
                        ((CompetitionHolder) holder).attention_lv.setVisibility(View.VISIBLE);
                        ((CompetitionHolder) holder).attention_lv.startAnimation(inAnimation);
                        sportList.get(tag).setUnfold("1");
                    } else if ("0".equals(unfold) && "1".equals(attentStatus)) {
                        ((CompetitionHolder) holder).unfold.setVisibility(View.GONE);
                        ((CompetitionHolder) holder).attention_lv.setVisibility(View.VISIBLE);
                        ((CompetitionHolder) holder).attention_unfold.setImageResource(R.mipmap.cancel_guanzhu_original);
                        ((CompetitionHolder) holder).attention_lv.startAnimation(inAnimation);
                        sportList.get(tag).setUnfold("1");
                    }
                }
            });
            ((CompetitionHolder) holder).attention_unfold.setTag(position);
            ((CompetitionHolder) holder).attention_unfold.setOnClickListener(new View.OnClickListener() {
                // Collapses only an open panel. The slide-out starts at once, the bean is set to
                // "0" straight away, and the views switch back 300 ms later.
                @Override
                public void onClick(View v) {
                    int tag = Integer.parseInt(v.getTag().toString());
                    sportList.get(tag).getAttentStatus();
                    if ("1".equals(sportList.get(tag).getUnfold())) {
                        ((CompetitionHolder) holder).attention_lv.startAnimation(outAnimation);
                        // A new Handler is created on each tap, on the thread handling the click,
                        // and the Runnable runs there after the delay.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ((CompetitionHolder) holder).unfold.setVisibility(View.VISIBLE);
                                ((CompetitionHolder) holder).unfold.startAnimation(alphaAnimation);
                                ((CompetitionHolder) holder).attention_lv.setVisibility(View.GONE);
                            }
                        }, 300L);
                        sportList.get(tag).setUnfold("0");
                    }
                }
            });


        }

    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag is the row position, set in onBindViewHolder.
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
    }

    @Override
    public int getItemCount() {
        return sportList.size();
    }

    /**
     * After the removal, the full refresh rebinds the remaining rows, so their position tags match
     * the shortened list.
     */
    public void removeData(int position) {
        sportList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is reused only at the same position.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * atClick runs after the bean has been toggled, so the listener sees the new attentStatus.
     */
    public interface AttentionListener {
        void atClick(int tag);
    }

    /**
     * Holds the row's image, name, follow icons, unfold button and attention_lv panel.
     */
    class CompetitionHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView name;
        ImageView attention;
        ImageView unfold;
        ImageView attention_unfold;
        LinearLayout attention_lv;
        ImageView imgFollow;

        public CompetitionHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            attention = (ImageView) itemView.findViewById(R.id.attention);
            unfold = (ImageView) itemView.findViewById(R.id.unfold);
            attention_unfold = (ImageView) itemView.findViewById(R.id.attention_unfold);
            attention_lv = (LinearLayout) itemView.findViewById(R.id.attention_lv);
            imgFollow = (ImageView) itemView.findViewById(R.id.img_follow);
        }
    }
}
