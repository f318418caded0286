/*
 * Shows a three-tab medal screen in which each tab is a header (text plus underline) over one
 * child page, and only the selected page is visible. initView picks the page type from a stored
 * "permissions" level. It then adds all three pages hidden to the child fragment manager, or takes
 * back the ones that manager already holds, and selects the first tab by simulating a click.
 * onViewClicked resets all headers, highlights the clicked one and shows its page while hiding the
 * other two. View fields and colors are bound in onCreateView and cleared in onDestroyView.
 */
package com.selrotix.infoport.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrotix.core.base.BaseFragment;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.R;

public final class MedalListFragment extends HttpFragment {

    @BindView(R.id.one_txt)
    TextView mOneTxt;
    @BindView(R.id.one_line)
    TextView mOneLine;
    @BindView(R.id.one_lv)
    LinearLayout mOneLv;
    @BindView(R.id.two_txt)
    TextView mTwoTxt;
    @BindView(R.id.two_line)
    TextView mTwoLine;
    @BindView(R.id.two_lv)
    LinearLayout mTwoLv;
    @BindView(R.id.three_txt)
    TextView mThreeTxt;
    @BindView(R.id.three_line)
    TextView mThreeLine;
    @BindView(R.id.three_lv)
    LinearLayout mThreeLv;
    @BindView(R.id.main_lv)
    LinearLayout mMainLv;
    @BindColor(R.color.titlebar_color)
    int mTitleBarColor;
    @BindColor(R.color.title_color)
    int mTitleColor;

    /**
     * The three child pages, set in initView and toggled by onViewClicked, so initView must run
     * before any tab is clicked.
     */
    private BaseFragment mOneFragment;
    private BaseFragment mTwoFragment;
    private BaseFragment mThreeFragment;

    /**
     * Set in onCreateView and used in onDestroyView; unbind nulls every bound view field.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medal_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super has inflated the layout, so the view fields stay null until
        // this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it was already called, so each onCreateView must be paired with exactly
        // one onDestroyView.
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        // The default 1 is used when nothing is stored. For example, level 0 gives three
        // MedalFragment pages with indexes 0, 1 and 2. Any other value, including the default 1,
        // gives three detail pages.
        int level = (int) SharedPreferencesUtils.get(getActivity(), "permissions", 1);
        if (level == 0) {
            mOneFragment = MedalFragment.newInstance(0);
            mTwoFragment = MedalFragment.newInstance(1);
            mThreeFragment = MedalFragment.newInstance(2);
        } else {
            // One Bundle is passed to all three detail pages, so each of them gets the argument id
            // "1".
            Bundle args = new Bundle();
            args.putString("id", "1");
            mOneFragment = new MedalDetailFragment();
            mOneFragment.setArguments(args);
            mTwoFragment = new MedalDetailFragment();
            mTwoFragment.setArguments(args);
            mThreeFragment = new MedalDetailFragment();
            mThreeFragment.setArguments(args);
        }
        // All three pages are added hidden up front. Tab switches then only toggle visibility, so
        // each page keeps its state. A rebuilt view takes back the pages the child manager kept.
        if (getChildFragmentManager().findFragmentByTag("mOneFragment") != null) {
            // Only the first tag is checked because all three pages are added in one transaction.
            // The fresh pages built above are then discarded in favour of the ones found.
            mOneFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag("mOneFragment");
            mTwoFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag("mTwoFragment");
            mThreeFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag("mThreeFragment");
        } else {
            // commitAllowingStateLoss lets the add go ahead even after the host state has been
            // saved, in which case the change may be missing from that saved state.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.contain, mOneFragment, "mOneFragment")
                    .add(R.id.contain, mTwoFragment, "mTwoFragment")
                    .add(R.id.contain, mThreeFragment, "mThreeFragment")
                    .hide(mOneFragment)
                    .hide(mTwoFragment)
                    .hide(mThreeFragment)
                    .commitAllowingStateLoss();
        }
        // callOnClick runs the tab listener directly, so every initView, including one on a
        // rebuilt view, opens on the first tab whichever tab was shown before.
        mOneLv.callOnClick();
    }

    @OnClick({R.id.one_lv, R.id.two_lv, R.id.three_lv})
    public void onViewClicked(View view) {
        // All headers are reset first so that exactly one is highlighted afterwards. An id not
        // matched by the switch leaves every header reset and the pages unchanged.
        mOneTxt.setTextColor(mTitleColor);
        mTwoTxt.setTextColor(mTitleColor);
        mThreeTxt.setTextColor(mTitleColor);

        mOneLine.setVisibility(View.GONE);
        mTwoLine.setVisibility(View.GONE);
        mThreeLine.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.one_lv:
                mOneTxt.setTextColor(mTitleBarColor);
                mOneLine.setVisibility(View.VISIBLE);
                // show and hide only change visibility, so the pages stay added and keep their
                // state between tab switches.
                getChildFragmentManager().beginTransaction()
                        .show(mOneFragment)
                        .hide(mTwoFragment)
                        .hide(mThreeFragment)
                        .commitAllowingStateLoss();
                break;
            case R.id.two_lv:
                mTwoTxt.setTextColor(mTitleBarColor);
                mTwoLine.setVisibility(View.VISIBLE);
                getChildFragmentManager().beginTransaction()
                        .show(mTwoFragment)
                        .hide(mOneFragment)
                        .hide(mThreeFragment)
                        .commitAllowingStateLoss();
                break;
            case R.id.three_lv:
                mThreeTxt.setTextColor(mTitleBarColor);
                mThreeLine.setVisibility(View.VISIBLE);
                getChildFragmentManager().beginTransaction()
                        .show(mThreeFragment)
                        .hide(mTwoFragment)
                        .hide(mOneFragment)
                        .commitAllowingStateLoss();
                break;
        }
    }
}
