/*
 * Lists medals for one of three categories, all, school or the one stored as TYPE_CLUE, chosen by
 * an int passed through newInstance. After the list and its adapter are set up, one request
 * fetches all categories and only the matching one is added. An empty result swaps the list for an
 * empty image. Tapping an item opens the medal detail screen with that item's game id under "id".
 */
package com.selrotix.infoport.home.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.MedalMode;
import com.selrotix.infoport.home.view.activity.MedalDetailActivity;
import com.selrotix.infoport.home.view.adapter.MedalAdapter;
import com.selrotix.infoport.http.HttpManager;

import java.util.ArrayList;

/**
 * 奖牌列表
 */

public class MedalFragment extends HttpFragment {
    private static final String TYPE = "type";
    /**
     * 全部活动
     */
    public static final int TYPE_ALL = 0;
    /**
     * 学校活动
     */
    public static final int TYPE_SCHOOL = 1;
    /**
     * 团委活动
     */
    public static final int TYPE_CLUE = 2;
    @BindView(R.id.medal_recycle)
    RecyclerView medalRecycle;
    @BindView(R.id.empty)
    ImageView empty;
    private ArrayList<MedalMode.MedalListBean> medalDatas;
    private MedalAdapter medalAdapter;

    /**
     * Stores the type in the arguments bundle, so it survives fragment recreation and is read
     * later by medalListClient.
     */
    public static MedalFragment newInstance(int type) {
        MedalFragment fragment = new MedalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_madal;
    }

    @Override
    protected void initView() {
        medalDatas = new ArrayList<>();
        medalAdapter = new MedalAdapter(medalDatas, getActivity());
        medalRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        medalRecycle.setAdapter(medalAdapter);

        medalAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), MedalDetailActivity.class);
            intent.putExtra("id", medalDatas.get(position).getGameManageId());
            startActivity(intent);
        });
        // The request starts only after the adapter and click listener exist, so the response has
        // a list and an adapter to fill.
        medalListClient();
    }

    private void medalListClient() {
        // Read before subscribing, so the callback uses the value captured here.
        int type = getArguments().getInt(TYPE);
        HttpManager.getInstance().medalList()
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MedalMode>() {
                    @Override
                    public void onNext(MedalMode result) {
                        loadingFinished();
                        // Any type other than TYPE_SCHOOL and TYPE_CLUE shows the full list. This
                        // includes an absent argument, which getInt reads as 0.
                        switch (type) {
                            case TYPE_SCHOOL:
                                medalDatas.addAll(result.getSchoolList());
                                break;
                            case TYPE_CLUE:
                                medalDatas.addAll(result.getClubList());
                                break;
                            case TYPE_ALL:
                            default:
                                medalDatas.addAll(result.getMedalList());
                                break;
                        }
                        // Example: a school tab whose school list is empty hides the recycler and
                        // shows the empty image, while a single item shows the recycler and hides
                        // the image.
                        if (medalDatas.size() == 0) {
                            medalRecycle.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            medalRecycle.setVisibility(View.VISIBLE);
                        }
                        medalAdapter.notifyDataSetChanged();
                    }
                }, MedalFragment.this));
    }
}
