/*
 * Shows a traffic guide page fetched from the server. initView wires the back button, sets the
 * toolbar title and starts the request. The success callback fills a WebView with the HTML detail
 * and two text views with the title and creation date. Those views are the ones bound by
 * TransGuideActivity$$ViewBinder, so they must be bound before the response arrives.
 */
package com.selrotix.infoport.guide.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.TransGuideModel;
import com.selrotix.infoport.http.HttpManager;

/**
 * @Description: 天津交通
 */
public class TransGuideActivity extends HttpToolBarActivity {


    @BindView(R.id.infromation)
    WebView infromation;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.time)
    TextView time;

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("天津交通指南");
        trafficClient();//天津交通指南	
    }

    //天津交通指南	
    private void trafficClient() {


        // The observable from traffic() passes through bindRecycler() before subscription.
        // BaseSubscriber receives this activity along with the listener, and only onNext is
        // handled here.
        HttpManager.getInstance().traffic()
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<TransGuideModel>() {
                    @Override
                    public void onNext(TransGuideModel model) {
                        // loadingFinished runs first, so it is called even if filling the views
                        // below throws.
                        loadingFinished();


                        infromation.setFocusable(false);
                        // detail is HTML, loaded as it is (percent and hash signs included) and
                        // decoded as UTF-8. A null getTraffic() throws here before the title and
                        // date are set.
                        infromation.loadDataWithBaseURL(null, model.getTraffic().getDetail(), "text/html", "utf-8", null);


                        titleTxt.setText(model.getTraffic().getTitle());
                        time.setText(model.getTraffic().getCreateDate());
                    }
                }, this));
    }

    @Override
    protected int getLayoutId() {

        // The layout must contain infromation, sv, title_txt and time, since the binder requires
        // each of them.
        return R.layout.activity_trans_guide;
    }

}
