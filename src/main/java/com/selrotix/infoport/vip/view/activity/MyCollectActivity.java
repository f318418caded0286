/*
 * Lists the user's collected news articles in a vertical list, opens an article on tap and removes
 * it from the collection through a delete action. The adapter is given the activity, whose
 * IonSlidingViewClickListener methods handle a tap and a delete by position. newsList is shared
 * with the adapter: loads refill it and delete replies remove from it, and after each change
 * either the list or the empty image is made visible. Returning from an opened article with
 * request code 1 reloads the whole list.
 */
package com.selrotix.infoport.vip.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.home.view.activity.NewsDetailActivity;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReminderDialog;
import com.selrotix.infoport.vip.model.MyCollectMode;
import com.selrotix.infoport.vip.view.adapter.MyCollectAdapter;

import java.util.ArrayList;

public class MyCollectActivity extends HttpToolBarActivity implements MyCollectAdapter.IonSlidingViewClickListener {

    @BindView(R.id.collect_recycle)
    RecyclerView collectRecycle;
    @BindView(R.id.empty)
    ImageView empty;
    private MyCollectAdapter mAdapter;
    /**
     * Passed to the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<MyCollectMode.CollectListBean> newsList;
    /**
     * Keeps only the newest reminder dialog; a second delete reply overwrites it before the first
     * is dismissed.
     */
    private ReminderDialog reDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("我的收藏");

        initStartData();
    }

    private void initStartData() {
        newsList = new ArrayList<>();
        mAdapter = new MyCollectAdapter(newsList, this);
        // A LinearLayoutManager with default settings lays out one article per row, vertically.
        collectRecycle.setLayoutManager(new LinearLayoutManager(this));
        collectRecycle.setAdapter(mAdapter);
        // The default animator animates the item-level change notifications coming from the
        // adapter.
        collectRecycle.setItemAnimator(new DefaultItemAnimator());
        myCollectListClient();
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.i("", "点击项：" + position);
        Intent intent = new Intent(this, NewsDetailActivity.class);
        // The article id travels as the "id" extra; request code 1 is the value onActivityResult
        // checks before reloading.
        intent.putExtra("id", newsList.get(position).getId());
        startActivityForResult(intent, 1);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        Log.i("", "删除项：" + position);
        // Only the position comes from the adapter; the id is looked up here before the request.
        myCollectClient(newsList.get(position).getId(), position);
    }

    private void myCollectListClient() {
        HttpManager.getInstance().myCollectList(AppUtil.getUserId(this))
                .compose(this.<MyCollectMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MyCollectMode>() {
                    @Override
                    public void onNext(MyCollectMode myCollectMode) {
                        loadingFinished();
                        // Clearing first makes a reload replace rows rather than append them: 4
                        // cached rows plus 3 returned gives 3, not 7.
                        if (newsList.size() != 0) {
                            newsList.clear();
                        }
                        newsList.addAll(myCollectMode.getCollectList());
                        mAdapter.notifyDataSetChanged();
                        if (newsList.size() == 0) {
                            collectRecycle.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            collectRecycle.setVisibility(View.VISIBLE);
                        }
                    }
                }, this));
    }

    /**
     * Calls myCollect with the user id and the article id. Status "0" shows
     * the collect message and any other status shows the uncollect message. The row of the item
     * that was at position is removed in both cases, wherever it is now.
     */
    private void myCollectClient(String articleId, final int position) {
        // Pinned before the request. If two deletes are in flight and the first reply removes an
        // earlier row, this item's index drops by one, and indexOf still finds it.
        final MyCollectMode.CollectListBean item = newsList.get(position);
        HttpManager.getInstance().myCollect(AppUtil.getUserId(this), articleId)
                .compose(this.<SubscribesMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<SubscribesMode>() {
                    @Override
                    public void onNext(SubscribesMode subscribesMode) {
                        loadingFinished();
                        reDialog = ReminderDialog.createDialog(MyCollectActivity.this);
                        final ReminderDialog shown = reDialog;
                        // equals is called on the literal, so a null status takes the else branch
                        // and shows the uncollect message.
                        if ("0".equals(subscribesMode.getStatus())) {
                            reDialog.setTitile("收藏成功!");
                        } else {
                            reDialog.setTitile("取消收藏成功!");
                        }
                        mAdapter.removeData(newsList.indexOf(item));
                        if (newsList.size() == 0) {
                            collectRecycle.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            collectRecycle.setVisibility(View.VISIBLE);
                        }
                        // close the reminder dialog after a short delay
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog this reply made, even when a newer delete within 1100
                                // ms has replaced the reDialog field.
                                if (shown != null) {
                                    shown.dismiss();
                                }
                            }
                        }, 1100);
                    }
                }, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload the list when coming back from the news detail page
        if (requestCode == 1) {
            myCollectListClient();
        }
    }

}
