/*
 * Base fragment for list screens. It uses a layout holding a RecyclerView, a
 * TwinklingRefreshLayout and an empty-state view, and configures a vertical list with
 * pull-to-refresh header and footer views. It then hands off to the subclass's initData.
 */
package com.selrotix.infoport.base;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.infoport.R;
import com.selrotix.infoport.view.RefreshBottomView;
import com.selrotix.infoport.view.RefreshView;

public abstract  class ListFragment extends HttpFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    public LinearLayout empty;

    @Override
    protected int getLayoutId() {
        // This layout must contain the recyclerView, refreshLayout and empty ids, since the
        // generated binder treats all three as required.
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //下拉刷新的水滴控件
        RefreshView headerView=new RefreshView(getActivity());

        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(new RefreshBottomView(getActivity()));

        // Sets the wave height of the pull-down header effect.
        refreshLayout.setWaveHeight(140);

        //是否可以继续滑动
        refreshLayout.setOverScrollBottomShow(false);
        // Runs last, so subclasses can rely on the list and refresh layout being configured before
        // they load or attach data.
        initData();
    }
    protected abstract void initData();
}
