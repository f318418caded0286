/*
 * Shows the user's followed sports in a three-column grid and lets the user open or unfollow each
 * one. initView sets up the toolbar and then calls initStartData, which must build sportList and
 * the adapter before myAttentionListClient loads data, because the reply handler writes into that
 * same list. The activity and its adapter share sportList: the adapter draws it, item clicks read
 * ids from it, and unfollow replies remove from it through the adapter. After each load or removal
 * the grid or the empty image is shown, never both.
 */
package com.selrotix.infoport.vip.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.competition.view.activity.CompetitionDetailActivity;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReminderDialog;
import com.selrotix.infoport.vip.model.MyAttentionModel;
import com.selrotix.infoport.vip.view.adapter.MyAttentionAdapter;

import java.util.ArrayList;

public class MyAttentionActivity extends HttpToolBarActivity {

    @BindView(R.id.attention_recycle)
    RecyclerView attentionRecycle;
    @BindView(R.id.empty)
    ImageView empty;
    private MyAttentionAdapter myAttentionAdapter;
    /**
     * Handed to the adapter by reference, and both the load and the unfollow reply change it, so
     * it must not be replaced after initStartData.
     */
    private ArrayList<MyAttentionModel.ListBean> sportList;
    /**
     * Holds only the most recent reminder dialog; each unfollow reply overwrites it.
     */
    private ReminderDialog reDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("我的关注");
        initStartData();
    }

    private void initStartData() {
        sportList = new ArrayList<>();
        myAttentionAdapter = new MyAttentionAdapter(sportList, this);
        // Three columns: 7 followed sports fill rows of 3, 3 and 1.
        attentionRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        attentionRecycle.setAdapter(myAttentionAdapter);
        myAttentionAdapter.setOnItemClickListener(new MyAttentionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen sport's id goes to shared preferences under PROJECTSORTID; the intent
                // below carries no extras.
                SharedPreferencesUtils.put(MyAttentionActivity.this, "PROJECTSORTID", sportList.get(position).getId());
                Intent intent = new Intent(MyAttentionActivity.this, CompetitionDetailActivity.class);
                startActivity(intent);
            }
        });

        myAttentionAdapter.setOnAttentionClick(new MyAttentionAdapter.AttentionListener() {
            @Override
            public void atClick(int position) {
                // The position is read when the button is pressed; the request method then pins
                // the item object so that a later shift of rows does not remove the wrong one.
                attentProjectSortClient(sportList.get(position).getId(), position);
            }
        });
        myAttentionListClient();
    }

    private void myAttentionListClient() {
        HttpManager.getInstance().myAttentionList(AppUtil.getUserId(this))
                .compose(this.<MyAttentionModel>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MyAttentionModel>() {
                    @Override
                    public void onNext(MyAttentionModel myAttentionModel) {
                        loadingFinished();
                        // Appends without clearing, so the list is only empty beforehand when this
                        // runs once, as it does from initStartData.
                        sportList.addAll(myAttentionModel.getList());
                        int len = sportList.size();
                        // Every row, including any already present, is reset to unfolded "0"
                        // before the adapter redraws.
                        for (int i = 0; i < len; i++) {
                            sportList.get(i).setUnfold("0");
                        }
                        myAttentionAdapter.notifyDataSetChanged();
                        if (sportList.size() == 0) {
                            attentionRecycle.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            attentionRecycle.setVisibility(View.VISIBLE);
                        }
                    }
                }, this));
    }

    /**
     * Sends the user id and the sport id. On success it shows the unfollow message and removes the
     * row of the item that was at position, wherever it is now, with no status check on the
     * response.
     */
    private void attentProjectSortClient(String id, final int position) {
        // Taken before the request so the reply can find the row by identity. With rows A, B, C,
        // unfollowing A and then C sends position 2 for C; if A's reply lands first, C moves to
        // index 1, and indexOf(C) gives 1.
        final MyAttentionModel.ListBean item = sportList.get(position);
        HttpManager.getInstance().attentProjectSort(AppUtil.getUserId(this), id)
                .compose(this.<SubscribesMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<SubscribesMode>() {
                    @Override
                    public void onNext(SubscribesMode subscribesMode) {
                        loadingFinished();
                        reDialog = ReminderDialog.createDialog(MyAttentionActivity.this);
                        final ReminderDialog shown = reDialog;
                        reDialog.setTitile("取消关注成功!");
                        myAttentionAdapter.removeData(sportList.indexOf(item));
                        if (sportList.size() == 0) {
                            attentionRecycle.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            attentionRecycle.setVisibility(View.VISIBLE);
                        }
                        // close the reminder dialog after a short delay
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog this reply made, even when a later unfollow within
                                // 1100 ms has replaced the reDialog field.
                                if (shown != null) {
                                    shown.dismiss();
                                }
                            }
                        }, 1100);
                    }
                }, this));
    }
}
