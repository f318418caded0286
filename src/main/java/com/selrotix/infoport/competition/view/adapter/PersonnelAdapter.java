/*
 * Shows staff grouped by role: each PersonnelModel becomes one row with a role header and a
 * three-column grid of its people, built with a nested PersonnelListAdapter. A header shows on the
 * first row and wherever the role name differs from the previous row's, so equal role names that
 * are not next to each other each get their own header. The item view's tag records which of the
 * three header cases applied, and its content description holds the role name and code. Tapping a
 * person in a grid opens PersonnelDetailActivity with that person's id.
 */
package com.selrotix.infoport.competition.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.model.PersonnelModel;
import com.selrotix.infoport.competition.view.activity.PersonnelDetailActivity;

import java.util.ArrayList;

public class PersonnelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    Context mContext;
    ArrayList<PersonnelModel> personnelList;

    /**
     * Null until set; row taps are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public PersonnelAdapter(ArrayList<PersonnelModel> personnelList, Context mContext){
        this.personnelList = personnelList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter listens to every row; onClick works out the position from the parent
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personnel, parent, false);
        view.setOnClickListener(this);
        return new PersonnelHolder(view);
    }

    /**
     * Header kinds stored in each item view's tag: FIRST for position 0, HAS where the role name
     * differs from the row before, NONE where it matches. Example: role names A, A, B give tags 1,
     * 3, 2.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PersonnelHolder){
            final PersonnelHolder mHolder = (PersonnelHolder) holder;
            final PersonnelModel personnelModel = personnelList.get(position);
            // Position 0 always gets a header. Later rows compare their role name with the
            // previous row's through TextUtils.equals, which counts two nulls as equal, so
            // adjacent rows without a name share one header.
            if(position == 0){
                mHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                mHolder.tvStickyHeader.setText(personnelModel.getRoleName());
                mHolder.itemView.setTag(FIRST_STICKY_VIEW);
            }else if(!TextUtils.equals(personnelModel.getRoleName(),
                    personnelList.get(position - 1).getRoleName())){
                mHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                mHolder.tvStickyHeader.setText(personnelModel.getRoleName());
                mHolder.itemView.setTag(HAS_STICKY_VIEW);
            }else {
                mHolder.tvStickyHeader.setVisibility(View.GONE);
                mHolder.itemView.setTag(NONE_STICKY_VIEW);
            }
            // The icon is set even when the header is hidden. setBounds is needed because
            // setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds, draws with the
            // drawable's own bounds, here 40 by 40 pixels.
            Drawable icon = setImg(personnelModel.getRole());
            icon.setBounds(0, 0, 40, 40);
            mHolder.tvStickyHeader.setCompoundDrawables(icon, null, null, null);
            // Example: role name "Team" and role code "7" give "Team 7".
            mHolder.itemView.setContentDescription(personnelModel.getRoleName() + " " + personnelModel.getRole());
            // A new grid adapter and layout manager are built on every bind, so the grid always
            // shows the list of the model bound now.
            PersonnelListAdapter personnelListAdapter = new PersonnelListAdapter(personnelModel.getList(),mContext);
            mHolder.personnel_recycle.setLayoutManager(new GridLayoutManager(mContext, 3));
            mHolder.personnel_recycle.setAdapter(personnelListAdapter);
            // The inner position indexes the list of the personnelModel captured at this bind, and
            // that person's id goes out as the "id" extra.
            personnelListAdapter.setOnItemClickListener(new PersonnelListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(mContext, PersonnelDetailActivity.class);
                    intent.putExtra("id",personnelModel.getList().get(position).getId());
                    mContext.startActivity(intent);
                }
            });

        }
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The itemView tag holds the header kind (1, 2 or 3) set in bind, so the row's
            // position comes from the list.
            mOnItemClickListener.onItemClick(view, ((RecyclerView) view.getParent()).getChildAdapterPosition(view));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // made for.
        return position;
    }

    @Override
    public int getItemCount() {
        return personnelList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class PersonnelHolder extends RecyclerView.ViewHolder{
        public TextView tvStickyHeader;
        public RelativeLayout rlContentWrapper;
        public RecyclerView personnel_recycle;
        public PersonnelHolder(View itemView) {
            super(itemView);
            tvStickyHeader = itemView.findViewById(R.id.tv_official_header_view);
            // setTextSize(float) takes scaled pixels, so the header text is 16sp.
            tvStickyHeader.setTextSize(16);
            rlContentWrapper = itemView.findViewById(R.id.rl_content_wrapper);
            personnel_recycle = itemView.findViewById(R.id.personnel_recycle);
        }
    }

    /**
     * Maps role codes "0" to "14" onto header icons. Codes "5" and "6" share one drawable, and any
     * other code, including null, leaves the result null.
     */
    private Drawable setImg(String role) {
        Drawable value = null;
        if("0".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.sportsman);
        }else if("1".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.coach_black);
        }else if("2".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.captain_black);
        }else if("3".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.worker_black);
        }else if("4".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.doctor_blac);
        }else if("5".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.deputy_head);
        }else if("6".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.deputy_head);
        }else if("7".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.team_leadership);
        }else if("8".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.deputy_lianluoren);
        }else if("9".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.deputy_person);
        }else if("10".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.officer);
        }else if("11".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.researcher);
        }else if("12".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.administrative_staff);
        }else if("13".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.translater);
        }else if("14".equals(role)){
            value = mContext.getResources().getDrawable(R.mipmap.manager);
        }
        return value;
    }

}
