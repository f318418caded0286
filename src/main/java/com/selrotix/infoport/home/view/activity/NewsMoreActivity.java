/*
 * Shows a paged list of news items that is refreshed by pulling down and extended by pulling up,
 * and opens a detail screen with the tapped item's id. initView wires the adapter to a shared list
 * and makes the first request. onRefresh and onLoadMore move the offset total and call moreClient
 * again. Each reply is merged into the list, and a message to handler then ends whichever pull
 * gesture is running, chosen by whether total is zero.
 */
package com.selrotix.infoport.home.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.home.model.NewsMoreMode;
import com.selrotix.infoport.home.view.adapter.NewsMoreAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.pull.PullToRefreshLayout;
import com.selrotix.infoport.pull.PullableListView;

import java.util.ArrayList;

public class NewsMoreActivity extends HttpToolBarActivity implements PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.listview)
    PullableListView listview;
    private NewsMoreAdapter mAdapter;
    /**
     * Offset of the next page request; zero means a first page or a refresh, whose reply replaces
     * the list instead of appending to it.
     */
    private int total = 0;
    /**
     * Page size, and also the step onLoadMore adds to total; with 10, three pulls up ask for
     * offsets 10, 20 and 30.
     */
    private int count = 10;
    private ArrayList<NewsMoreMode.NewsListBean> list;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    /**
     * Receives code 101 from the success path and passes 0 to the layout, while the error path
     * passes 1 directly without going through here.
     */
    public Handler handler = new Handler() {

        //当有消息发送出来的时候就执行Handler的这个方法
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 101) {
                // 任务执行完成
                if (total == 0) {
                    refreshView.refreshFinish(0);

                } else {
                    refreshView.loadmoreFinish(0);

                }
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newsmore;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("综合信息");
        list = new ArrayList<>();
        refreshView.setOnRefreshListener(this);
        mAdapter = new NewsMoreAdapter(this, list);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewsMoreActivity.this, NewsDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        moreClient();
    }

    private void moreClient() {
        // total 从0开始
        // count 页面size
        HttpManager.getInstance().more(total + "", count + "")
                .compose(this.<NewsMoreMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<NewsMoreMode>() {
                    @Override
                    public void onNext(NewsMoreMode newsMoreMode) {
                        loadingFinished();
                        // An empty page is only reported when paging on; an empty first page just
                        // leaves the list empty.
                        if(newsMoreMode.getNewsList().size() == 0 && total != 0){
                            Toast.makeText(NewsMoreActivity.this, "只有这么多了~", Toast.LENGTH_SHORT).show();
                        }
                        if(total == 0){
                            list.clear();
                        }
                        list.addAll(newsMoreMode.getNewsList());
                        mAdapter.notifyDataSetChanged();
                        // The pull is ended through handler rather than directly; handleMessage
                        // reads total at that moment to pick refreshFinish or loadmoreFinish.
                        Message message = handler.obtainMessage();
                        message.what = 101;
                        message.sendToTarget();
                    }
                }, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request ends the pull too, and a failed next page is asked for
                        // again by the next pull up.
                        if (total == 0) {
                            refreshView.refreshFinish(1);
                        } else {
                            // With count 10, a failure at total 20 puts total back to 10, so the
                            // next pull up asks for offset 20 again.
                            total -= count;
                            refreshView.loadmoreFinish(1);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        total = 0;
        moreClient();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Advances before the request, so moreClient asks for the next page; a failed request
        // undoes this step.
        total += count;
        moreClient();
    }
}
