/*
 * Shows one media contact's details, fetched by the "id" extra that MediaBookActivity puts on its
 * Intent. initView wires the toolbar back button to close the screen and then starts the request.
 * On reply the image is loaded into img and four text views are filled from the reply's media
 * object.
 */
package com.selrotix.infoport.guide.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.MediaBookDetailModel;
import com.selrotix.infoport.http.HttpManager;

public class MediaBookDetailActivity extends HttpToolBarActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.name_one)
    TextView nameOne;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_book_detail;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mediaBookByIdClient();
    }

    private void mediaBookByIdClient() {
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // mediaBookById as is.
        HttpManager.getInstance().mediaBookById(getIntent().getStringExtra("id"))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MediaBookDetailModel>() {
                    @Override

                    public void onNext(MediaBookDetailModel mediaBookDetailModel) {
                        loadingFinished();
                        // ImageLoader loads the image from this address into img asynchronously;
                        // name and nameOne are filled from different getters, getMediaName and
                        // getName.
                        ImageLoader.getInstance().displayImage(mediaBookDetailModel.getMedia().getImg(), img);
                        name.setText(mediaBookDetailModel.getMedia().getMediaName());
                        phone.setText(mediaBookDetailModel.getMedia().getPhone());
                        remark.setText(mediaBookDetailModel.getMedia().getRemarks());
                        nameOne.setText(mediaBookDetailModel.getMedia().getName());
                    }
                }, this));
    }
}
