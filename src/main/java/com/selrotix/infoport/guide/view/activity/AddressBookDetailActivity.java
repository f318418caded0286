/*
 * Shows one address-book entry. It reads an id from the launching intent, requests that person's
 * details and fills the bound image and text views from the response's group person. initView
 * wires the toolbar back arrow to finish and starts the request, and the views are written only
 * inside onNext.
 */
package com.selrotix.infoport.guide.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.AddressBookDetailModel;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.view.RoundImageView;

public class AddressBookDetailActivity extends HttpToolBarActivity {

    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.nation)
    TextView nation;
    @BindView(R.id.native_place)
    TextView nativePlace;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.duty_two)
    TextView dutyTwo;
    @BindView(R.id.remark)
    TextView remark;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the binder looks up, or binding fails.
        return R.layout.activity_address_book_detail;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request starts once from initView, and nothing here refreshes it later.
        addressBookByIdClient();
    }

    private void addressBookByIdClient() {
        Intent intent = getIntent();
        // This comes from the "id" extra; if the caller put none, getStringExtra yields null and
        // that null is passed to the request.
        final String id = intent.getStringExtra("id");
        HttpManager.getInstance().addressBookById(id)
                .compose(this.<AddressBookDetailModel>bindRecycler())
                .subscribe(new BaseSubscriber<AddressBookDetailModel>(new HttpOnNextListener<AddressBookDetailModel>() {
                    @Override
                    public void onNext(AddressBookDetailModel model) {
                        // The loading state ends before the views are filled.
                        loadingFinished();
                        // Universal Image Loader loads the person's img value into the round image
                        // view asynchronously, while the text fields below are set at once.
                        ImageLoader.getInstance().displayImage(model.getGroupPerson().getImg(),img);
                        name.setText(model.getGroupPerson().getName());
                        phone.setText(model.getGroupPerson().getPhone());
                        nation.setText(model.getGroupPerson().getNation());
                        nativePlace.setText(model.getGroupPerson().getNativeplace());
                        // The address view shows the unit name and dutyTwo shows the unit job, so
                        // the field names do not match the data they display.
                        address.setText(model.getGroupPerson().getUnitName());
                        dutyTwo.setText(model.getGroupPerson().getUnitJob());
                        remark.setText(model.getGroupPerson().getRemarks());
                    }
                }, this));
    }
}
