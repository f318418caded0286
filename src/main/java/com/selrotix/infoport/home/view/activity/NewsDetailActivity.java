/*
 * Shows one news item and toggles its bookmark. initView sets the toolbar, shows the outline
 * bookmark icon, keeps the "id" extra as newsId, wires the icon to myCollectClient, then requests
 * the news by that id and the user id. The news reply loads the HTML detail into the web view,
 * fills title and date, picks the filled or outline icon from the status and replaces newsId with
 * the id the server returned. Each bookmark reply sets the icon and shows a short-lived
 * ReminderDialog.
 */
package com.selrotix.infoport.home.view.activity;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.home.model.NewsDetailMode;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReminderDialog;

/**
 * 新闻详情
 */

public class NewsDetailActivity extends HttpToolBarActivity {

    @BindView(R.id.infromation)
    WebView infromation;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.time)
    TextView time;
    /**
     * Latest bookmark dialog; each reply creates a new one and overwrites this field.
     */
    private ReminderDialog reDialog;
    /**
     * The "id" extra the news is asked with, so a tap before the reply toggles the same news.
     */
    private String newsId;

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("新闻详情");
        setSubImg(R.mipmap.collection);
        newsId = getIntent().getStringExtra("id");
        getSubImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without a request when AppUtil.isFastDoubleClick(1000) returns true.
                if (AppUtil.isFastDoubleClick(1000))
                    return;
                myCollectClient(newsId);
            }
        });
        newsInfoClient();
    }

    private void newsInfoClient() {
        HttpManager.getInstance().newsInfo(getIntent().getStringExtra("id"), AppUtil.getUserId(this))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<NewsDetailMode>() {
                    @Override
                    public void onNext(NewsDetailMode mode) {
                        loadingFinished();
                        infromation.setFocusable(false);
                        // The detail is HTML text, loaded with utf-8 named in both the MIME type
                        // and the encoding.
                        infromation.loadData(mode.getNewsInfo().getDetail(), "text/html; charset=utf-8", "utf-8");
                        title_txt.setText(mode.getNewsInfo().getTitle());
                        time.setText(mode.getNewsInfo().getCreateDate());
                        // Status "0" shows the filled icon; any other value, null included, shows
                        // the outline, since the constant is compared first.
                        if ("0".equals(mode.getNewsInfo().getStatus()))
                            setSubImg(R.mipmap.collection_fill);
                        else
                            setSubImg(R.mipmap.collection);
                        // Later taps toggle the id the server returned rather than the extra.
                        newsId = mode.getNewsInfo().getId();
                    }
                }, this));
    }

    /**
     * The parameter shadows the field; the click passes the field's value at tap time.
     */
    private void myCollectClient(String newsId) {
        HttpManager.getInstance().myCollect(AppUtil.getUserId(this),newsId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<SubscribesMode>() {
                    @Override
                    public void onNext(SubscribesMode mode) {
                        loadingFinished();
                        reDialog = ReminderDialog.createDialog(NewsDetailActivity.this);
                        // Kept in a final local so the delayed runnable dismisses this reply's
                        // dialog even if a later reply has replaced reDialog.
                        final ReminderDialog shown = reDialog;
                        // Status "0" in the toggle reply shows the filled icon, the same rule as
                        // the news reply.
                        if ("0".equals(mode.getStatus())) {
                            reDialog.setTitile("收藏成功!");
                            setSubImg(R.mipmap.collection_fill);
                        }else{
                            reDialog.setTitile("取消收藏成功!");
                            setSubImg(R.mipmap.collection);
                        }
                        // Closes this reply's dialog after 1100 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (shown != null)
                                    shown.dismiss();
                            }
                        }, 1100);
                    }
                }, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }
}
