/*
 * Shows one judge on the layout and views inherited from MediaBookDetailActivity. It overrides
 * only initView and does not call super, so the parent's own setup does not run. Instead it
 * fetches the judge and fills the inherited views once the reply arrives.
 */
package com.selrotix.infoport.guide.view.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.guide.model.JudgeBookDetailModel;
import com.selrotix.infoport.http.HttpManager;

/**
 * Shows one judge, fetched by the judge id in the "id" extra, on the media detail's layout and
 * views (bound by its binder): name, sport, phone and remarks.
 */
public class JudgeBookDetailActivity extends MediaBookDetailActivity {

    @Override
    protected void initView() {
        // The back arrow closes the screen without waiting for the request to finish.
        getToolbarBack().setOnClickListener(view -> finish());
        // A missing "id" extra is passed on as null. Nothing here checks it.
        HttpManager.getInstance().judgeBookById(getIntent().getStringExtra("id"))
                .compose(this.<JudgeBookDetailModel>bindRecycler())
                .subscribe(new BaseSubscriber<JudgeBookDetailModel>(model -> {
                    // Runs only when a reply arrives. The loading state ends first, and then the
                    // views are filled.
                    loadingFinished();
                    JudgeBookDetailModel.JudgeBean judge = model.getJudge();
                    // img is the inherited image view. ImageLoader fills it asynchronously after
                    // this line returns.
                    ImageLoader.getInstance().displayImage(judge.getImg(), img);
                    name.setText(judge.getName());
                    // nameOne, a view inherited from the media layout, shows the project name on
                    // this screen.
                    nameOne.setText(judge.getProjectName());
                    phone.setText(judge.getPhone());
                    remark.setText(judge.getRemarks());
                }, this));
    }
}
