/*
 * Shows official entries in a RecyclerView under section headers, where each row has an image, a
 * name and an introduction. A header shows the entry's position value with an icon for its type,
 * and appears only when a row starts a new group. onBindViewHolder decides header visibility by
 * comparing each entry with the one before it, and tags the row as "kind-position". onClick parses
 * the position out of that tag for the listener set through setOnItemClickListener. setImg maps
 * type codes to icons, and images load through the ImageLoader Glide setup.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.guide.model.OfficialInfoModel;
import com.selrotix.infoport.utils.ImageLoader;

import java.util.ArrayList;

public class OfficialInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<OfficialInfoModel> officialInfoList;
    /**
     * These three kinds come before the dash in each row's tag: the first row, a later row that
     * opens a new group, and a row inside a group.
     */
    public final static int FIRST_STICKY_VIEW = 1;
    public final static int HAS_STICKY_VIEW = 2;
    public final static int NONE_STICKY_VIEW = 3;

    public OfficialInfoAdapter(Context context, ArrayList<OfficialInfoModel> officialInfoList) {
        this.context = context;
        this.officialInfoList = officialInfoList;

    }

    /**
     * Null until setOnItemClickListener is called, so clicks before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    // define interface
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }


    @Override
    public void onClick(View v) {
        // Splitting the tag on the dash and taking index 1 yields the position, so tag "2-7"
        // reports position 7.
        if (mOnItemClickListener != null) {
            // tag is "<sticky type>-<position>"
            mOnItemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString().split("\\-")[1]));
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView name;
        public TextView introduce;
        public TextView tvStickyHeader;
        public RelativeLayout rlContentWrapper;//content

        public RecyclerViewHolder(View view) {
            super(view);
            tvStickyHeader = (TextView) view.findViewById(R.id.tv_official_header_view);
            rlContentWrapper = (RelativeLayout) view.findViewById(R.id.rl_content_wrapper);
            img = (ImageView) view.findViewById(R.id.img);
            name = (TextView) view.findViewById(R.id.name);
            introduce = (TextView) view.findViewById(R.id.introduce);
        }
    }

    /**
     * 创建新视图（调用layoutManager）
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        //选择Item布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_official_info, parent, false);
        // All rows share this adapter as their listener, so the tag is what identifies a row.
        view.setOnClickListener(this);
        return new OfficialInfoAdapter.RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecyclerViewHolder) {
            //设置item中对应控件的值
            RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            // May be null; getItemCount then reports zero rows and this bind never runs.
            OfficialInfoModel model = officialInfoList.get(position);
            viewHolder.name.setText(model.getName());
            viewHolder.introduce.setText(model.getIntroduce());
            // The image is requested on every bind, so a recycled row is pointed at the current
            // entry's image.
            ImageLoader.getInstance().initGlide(context).loadImage(model.getImg(), viewHolder.img);
            // The first row always opens a group because there is no earlier entry to compare
            // with.
            if (position == 0) {
                viewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                viewHolder.tvStickyHeader.setText(model.getPosition());
                holder.itemView.setTag(FIRST_STICKY_VIEW + "-" + position);
            } else {
                //和上一个item的position不同，则认为该item为StickyHeader
                if (!TextUtils.equals(model.getPosition(),
                        officialInfoList.get(position - 1).getPosition())) {
                    //设置tag
                    viewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    viewHolder.tvStickyHeader.setText(model.getPosition());
                    // TextUtils.equals treats two nulls as equal, so consecutive entries with no
                    // position share one header. Position values A, A, B on rows 0, 1 and 2 give
                    // tags "1-0", "3-1" and "2-2", with headers on rows 0 and 2.
                    holder.itemView.setTag(HAS_STICKY_VIEW + "-" + position);
                } else {
                    //设置tag
                    viewHolder.tvStickyHeader.setVisibility(View.GONE);
                    // The header is hidden explicitly because a recycled row may still show one
                    // from its earlier bind.
                    holder.itemView.setTag(NONE_STICKY_VIEW + "-" + position);
                }
            }
            // The type is joined with an empty string so that it can be matched against the text
            // codes in setImg.
            Drawable drawable = setImg(model.getType() + "");
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so this 40 by 40 box
                // is what gives the icon its size.
                drawable.setBounds(0, 0, 40, 40);
            }
            // A null drawable clears the left icon, so a header whose type has no mapping shows
            // text only.
            viewHolder.tvStickyHeader.setCompoundDrawables(drawable, null, null, null);
            // The accessibility description is the position value and the type joined by one
            // space.
            holder.itemView.setContentDescription(model.getPosition() + " " + model.getType());
        }
    }


    /**
     * 获取Item长度
     */
    @Override
    public int getItemCount() {
        return officialInfoList == null ? 0 : officialInfoList.size();
    }

    /**
     * Maps the text codes "0" through "14" to mipmap icons, with "5" and "6" sharing one icon. Any
     * other text, including "null" from a missing type, returns null.
     */
    private Drawable setImg(String type) {
        Drawable drawable = null;
        if ("0".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.sportsman);
        } else if ("1".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.coach_black);
        } else if ("2".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.captain_black);
        } else if ("3".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.worker_black);
        } else if ("4".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.doctor_blac);
        } else if ("5".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.deputy_head);
        } else if ("6".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.deputy_head);
        } else if ("7".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.team_leadership);
        } else if ("8".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.deputy_lianluoren);
        } else if ("9".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.deputy_person);
        } else if ("10".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.officer);
        } else if ("11".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.researcher);
        } else if ("12".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.administrative_staff);
        } else if ("13".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.translater);
        } else if ("14".equals(type)) {
            drawable = context.getResources().getDrawable(R.mipmap.manager);
        }
        return drawable;
    }
}
