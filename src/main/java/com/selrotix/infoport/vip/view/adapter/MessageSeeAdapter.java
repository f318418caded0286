/*
 * Shows a select-all header row followed by one expandable row per group, and each group row hosts
 * a nested MessageSeeListAdapter for that group's members. Selection is kept as "0"/"1" strings on
 * the group and member beans. Each group's flag is derived from its members, and the header flag
 * check_head is derived from all groups. A header tap pushes the new header value down to every
 * group and member. A tap inside a nested list updates a member or a whole group, recomputes the
 * group and header flags, then rebuilds every row with notifyDataSetChanged. Adapter position p
 * maps to group p-1 because position 0 is the header.
 */
package com.selrotix.infoport.vip.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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

public class MessageSeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context mContext;
    ArrayList<MessageSeeResultModel.ResultListsBean> projectList;
    /**
     * Header flag: "0" hides the header check mark, and any other value, including null before it
     * is first set, shows it.
     */
    public String check_head;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Returns the flag as it stands, so it can be null until setHeadCheck or a header tap assigns
     * it.
     */
    public String getCheck() {
        return check_head;
    }

    public MessageSeeAdapter(ArrayList<MessageSeeResultModel.ResultListsBean> projectList,Context mContext) {
        this.projectList = projectList;
        this.mContext = mContext;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        // Only position 0 has view type 0. The header gets no adapter-level click listener, so
        // onClick below only fires for group rows, whose tag is the group index.
        if (viewType==0) {
            view= LayoutInflater.from(mContext).inflate(R.layout.item_message_see_head,parent, false);
            return new HomeListviewHolder(view);
        }else {
            view= LayoutInflater.from(mContext).inflate(R.layout.item_message_see,parent, false);
            view.setOnClickListener(this);
            return new ProjectHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof  HomeListviewHolder){
            HomeListviewHolder homeListviewHolder = (HomeListviewHolder) holder;
            if ("0".equals(check_head)) {
                homeListviewHolder.check.setVisibility(View.INVISIBLE);
            } else {
                homeListviewHolder.check.setVisibility(View.VISIBLE);
            }
            // Toggles the header: "0" becomes "1", and anything else, including null, becomes "0".
            // With a null flag, the first tap therefore clears everything rather than selecting
            // it.
            homeListviewHolder.check_lv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(check_head)) {
                        check_head = "1";
                    } else {
                        check_head = "0";
                    }
                    // Copies the new header value onto every group and every member, so that
                    // afterwards all flags agree with the header.
                    for (int i = 0; i < projectList.size(); i++) {
                        projectList.get(i).setIsCheck(check_head);
                        for (int j = 0; j < projectList.get(i).getList().size(); j++) {
                            projectList.get(i).getList().get(j).setIsCheck(check_head);
                        }
                    }
                    // A full refresh is needed because every group row and its nested adapter must
                    // be redrawn with the new flags.
                    MessageSeeAdapter.this.notifyDataSetChanged();

                }
            });
        }else if (holder instanceof ProjectHolder){
            final ProjectHolder projectHolder = (ProjectHolder) holder;
            // Position 3, for example, shows group 2, because row 0 is the header.
            projectHolder.name.setText(projectList.get(position - 1).getGroupName());

            if ("0".equals(projectList.get(position - 1).getIsCheck())) {
                projectHolder.check.setVisibility(View.INVISIBLE);
            } else {
                projectHolder.check.setVisibility(View.VISIBLE);
            }

            // A state of "0" means collapsed: the nested list is hidden and the unfold icon shown.
            // Any other value expands the row.
            if ("0".equals(projectList.get(position - 1).getState())) {
                projectHolder.project_recycle.setVisibility(View.GONE);
                projectHolder.gold_unfold.setImageResource(R.mipmap.icon_unfold);
            } else {
                projectHolder.project_recycle.setVisibility(View.VISIBLE);
                projectHolder.gold_unfold.setImageResource(R.mipmap.icon_fold);
            }
            // The expand tap changes only this row's views and the group's state, without notify.
            // The group index is read back from the tag when the tap happens.
            projectHolder.gold_lv.setTag(position - 1);
            projectHolder.gold_lv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupIndex = Integer.parseInt(v.getTag().toString());
                    if ("0".equals(projectList.get(groupIndex).getState())) {
                        projectHolder.project_recycle.setVisibility(View.VISIBLE);
                        projectHolder.gold_unfold.setImageResource(R.mipmap.icon_fold);
                        projectList.get(groupIndex).setState("1");
                    } else {
                        projectHolder.project_recycle.setVisibility(View.GONE);
                        projectHolder.gold_unfold.setImageResource(R.mipmap.icon_unfold);
                        projectList.get(groupIndex).setState("0");

                    }
                }
            });
            // A fresh nested adapter is built on every bind over the group's own member list
            // object, so member flags changed here are the ones it draws. Its header flag comes
            // from the group's isCheck.
            MessageSeeListAdapter messageSeeListAdapter = new MessageSeeListAdapter(projectList.get(position - 1).getList(), mContext);
            messageSeeListAdapter.setHeadCheck(projectList.get(position - 1).getIsCheck());
            projectHolder.project_recycle.setLayoutManager(new LinearLayoutManager(mContext));
            projectHolder.project_recycle.setAdapter(messageSeeListAdapter);
            messageSeeListAdapter.setOnItemClickListener(new MessageSeeListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, String ischeck) {
                    // Nested position 0 is that group's select-all row. Any other position maps to
                    // member postion-1.
                    if (postion != 0) {
                        // Toggles one member: "0" becomes "1", and anything else becomes "0".
                        if ("0".equals(projectList.get(position - 1).getList().get(postion - 1).getIsCheck())) {
                            projectList.get(position - 1).getList().get(postion - 1).setIsCheck("1");

                        } else {
                            projectList.get(position - 1).getList().get(postion - 1).setIsCheck("0");
                        }
                        // The group becomes "1" only if no member is "0". For example, members
                        // "1","0","1" leave the group at "0". An empty member list leaves it at
                        // "1".
                        projectList.get(position - 1).setIsCheck("1");
                        for (int i = 0; i < projectList.get(position - 1).getList().size(); i++) {
                            if ("0".equals(projectList.get(position - 1).getList().get(i).getIsCheck())) {
                                projectList.get(position - 1).setIsCheck("0");
                                break;
                            }
                        }
                    } else {
                        // ischeck is the nested header's flag taken from the row tag. "0" selects
                        // the whole group, and any other value clears it.
                        if ("0".equals(ischeck)) {
                            projectList.get(position - 1).setIsCheck("1");
                            for (int i = 0; i < projectList.get(position - 1).getList().size(); i++) {
                                projectList.get(position - 1).getList().get(i).setIsCheck("1");
                            }
                        } else {
                            projectList.get(position - 1).setIsCheck("0");
                            for (int i = 0; i < projectList.get(position - 1).getList().size(); i++) {
                                projectList.get(position - 1).getList().get(i).setIsCheck("0");
                            }
                        }

                    }

                    // The header ends at "1" only if no group is "0". With no groups, the loop
                    // never runs and the header keeps its previous value.
                    for (int i = 0; i < projectList.size(); i++) {
                        setHeadCheck("1");
                        if ("0".equals(projectList.get(i).getIsCheck())) {
                            setHeadCheck("0");
                            break;
                        }
                    }
                    // Redraws the header and rebuilds every nested adapter from the updated flags.
                    MessageSeeAdapter.this.notifyDataSetChanged();
                }
            });

            // The row tag is the group index that onClick passes to the item listener.
            projectHolder.itemView.setTag(position-1);

        }

    }

    @Override
    public void onClick(View view) {
        // The listener is optional. It receives the group index, never the adapter position.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the header row.
        return projectList.size() + 1;
    }

    /**
     * Only stores the flag. It shows on the next bind, so callers must refresh the adapter
     * themselves.
     */
    public void  setHeadCheck(String isCheck) {
        check_head = isCheck;
    }
    @Override
    public int getItemViewType(int position) {
        if (position==0){
            return 0;
        }else {
            return 1;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Header row: check_lv is the tap area and check is the select-all mark.
     */
    class HomeListviewHolder extends RecyclerView.ViewHolder {
        public ImageView check;
        public RelativeLayout check_lv;
        public HomeListviewHolder(View itemView) {
            super(itemView);
            check = (ImageView) itemView.findViewById(R.id.check);
            check_lv = (RelativeLayout) itemView.findViewById(R.id.check_lv);
        }
    }

    /**
     * Group row: gold_lv toggles expansion, unfold shows its icon, and project_recycle hosts the
     * member list.
     */
    class ProjectHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView gold_unfold;
        public RelativeLayout gold_lv;
        public RecyclerView project_recycle;
        public ImageView check;

        public ProjectHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            gold_unfold = (ImageView) itemView.findViewById(R.id.unfold);
            gold_lv = (RelativeLayout) itemView.findViewById(R.id.gold_lv);
            project_recycle = (RecyclerView) itemView.findViewById(R.id.project_recycle);
            check = (ImageView) itemView.findViewById(R.id.check);
        }
    }
}
