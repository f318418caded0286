/*
 * Home tab that shows a banner and a news list in one RecyclerView and a button for sending
 * messages. initView sets the title, builds the adapter on two empty lists and starts the index
 * request, whose response fills those lists in place before the adapter is refreshed. Every
 * onResume asks again for the user's state, which decides whether the message button shows and
 * which toolbar icon is used. The ButterKnife binding made in onCreateView is released in
 * onDestroyView.
 */
package com.selrotix.infoport.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarFragment;
import com.selrotix.infoport.home.model.HomeMode;
import com.selrotix.infoport.home.model.MyMode;
import com.selrotix.infoport.home.view.activity.SendMessageActivity;
import com.selrotix.infoport.home.view.adapter.HomeListAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;

import java.util.ArrayList;

public class HomeFragment extends HttpToolBarFragment {

    @BindView(R.id.home_recycle)
    RecyclerView homeRecycle;
    @BindView(R.id.message)
    ImageView message;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    /**
     * The adapter holds these same list objects, so responses must modify them in place rather
     * than replace them.
     */
    private ArrayList<HomeMode.AdInfoListBean> bannerDatas;
    private ArrayList<HomeMode.NewsListBean> homeDatas;
    private HomeListAdapter homeListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        setToolBarTitle("中华人民共和国第二届青年运动会");
        initHomeList();
        indexClient();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked again on every return, so the unread dot goes once the notices are read.
        myClient();
    }

    /**
     * Must run before indexClient, which adds to bannerDatas and homeDatas and would fail on null
     * lists.
     */
    public void initHomeList() {
        bannerDatas = new ArrayList<>();
        homeDatas = new ArrayList<>();
        homeListAdapter = new HomeListAdapter(bannerDatas, homeDatas, getActivity());
        homeRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeRecycle.setAdapter(homeListAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds only after the parent has created the view, since the lookups need that view.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    private void indexClient() {
        HttpManager.getInstance().index().compose(this.<HomeMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<HomeMode>() {
                    @Override
                    public void onNext(HomeMode homeModes) {
                        loadingFinished();
                        // Both response lists must be non-null, because addAll rejects null. Items
                        // are appended to the lists, which start empty from initHomeList.
                        bannerDatas.addAll(homeModes.getAdInfoList());
                        homeDatas.addAll(homeModes.getNewsList());
                        // 没有广告时使用默认图片
                        if (bannerDatas.size() == 0) {
                            // With no ads, a single placeholder banner is added so the banner area
                            // is not empty.
                            HomeMode.AdInfoListBean bean = new HomeMode.AdInfoListBean();
                            bean.setImg("android.resource://" + getResources().getResourcePackageName(R.mipmap.default_homead) + "/" +
                                    getResources().getResourceTypeName(R.mipmap.default_homead) + "/" +
                                    getResources().getResourceEntryName(R.mipmap.default_homead));
                            bean.setTitle("");
                            bannerDatas.add(bean);
                        }
                        // One full refresh covers both lists, as they were filled together above.
                        homeListAdapter.notifyDataSetChanged();
                    }
                }, HomeFragment.this));
    }

    private void myClient() {
        HttpManager.getInstance().my(AppUtil.getUserId(getActivity())).compose(this.<MyMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<MyMode>() {
                    @Override
                    public void onNext(MyMode myMode) {
                        loadingFinished();
                        // Only a publish value of exactly "0" shows the message button; any other
                        // value, including null, hides it.
                        if ("0".equals(myMode.getPublish())) {
                            message.setVisibility(View.VISIBLE);
                        } else {
                            message.setVisibility(View.GONE);
                        }
                        // A status of "0" picks the toolbar icon with a dot; any other value picks
                        // the plain icon.
                        if ("0".equals(myMode.getStatus())) {
                            setSubImg(R.mipmap.ico_xiaoxi_white_point);
                        } else {
                            setSubImg(R.mipmap.ico_xiaoxi_white);
                        }
                    }
                }, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the message listener so no view outlives the fragment's view.
        unbinder.unbind();
    }

    @OnClick(R.id.message)
    public void onClick(View view) {
        switch (view.getId()) {
            // The switch allows more ids to be added to @OnClick later; only the message button is
            // handled now.
            case R.id.message:
                startActivity(new Intent(getActivity(), SendMessageActivity.class));
                break;
        }
    }

}
