/*
 * Shows a list of officials under a header that stays pinned above the RecyclerView and changes
 * its text and icon to match the section being scrolled. initView wires the back button and title,
 * then initRecyclerView builds the list, installs the scroll listener and starts the request. The
 * response is flattened into officialInfoList, which is the same list the adapter holds, so
 * filling it and calling notifyDataSetChanged redraws the rows. The scroll listener relies on row
 * views having a content description of the form "title type" and a tag whose part before '-' is
 * an integer sticky type.
 */
package com.selrotix.infoport.guide.view.activity;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.OfficialInfoModel;
import com.selrotix.infoport.guide.model.OfficialInfoResultModel;
import com.selrotix.infoport.guide.view.adapter.OfficialInfoAdapter;
import com.selrotix.infoport.http.HttpManager;

import java.util.ArrayList;

/**
 * 官方资料页（带吸顶标题的列表）
 */
public class OfficialInfoActivity extends HttpToolBarActivity {

    @BindView(R.id.rv_sticky_example)
    RecyclerView rvStickyExample;
    @BindView(R.id.tv_official_header_view)
    TextView tvOfficialHeaderView;
    @BindView(R.id.main_fl)
    FrameLayout mainFl;
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * Passed by reference to the adapter, so it must be changed in place and never reassigned.
     */
    private ArrayList<OfficialInfoModel> officialInfoList;
    private OfficialInfoAdapter stickyExampleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_info;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("官方资料");
        initRecyclerView();
    }

    private void initRecyclerView() {
        officialInfoList = new ArrayList<>();
        stickyExampleAdapter = new OfficialInfoAdapter(this, officialInfoList);
        rvStickyExample.setLayoutManager(new LinearLayoutManager(this));
        rvStickyExample.setAdapter(stickyExampleAdapter);
        rvStickyExample.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //取吸顶标题下方顶部位置的子view
                View stickyInfoView = recyclerView.findChildViewUnder(
                        tvOfficialHeaderView.getMeasuredWidth() / 2, 5);
                //判断是否包含title文字
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    // The content description is split on a space: the first part becomes the
                    // header text and the second picks the icon through setImg, so "Staff 3" shows
                    // "Staff" with the worker_black icon.
                    tvOfficialHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()).split("\\ ")[0]);
                    Drawable drawable=setImg(String.valueOf(stickyInfoView.getContentDescription()).split("\\ ")[1]);
                    if (drawable != null) {
                        // setCompoundDrawables uses the drawable's existing bounds, so they are
                        // set here to 40x40 pixels. An unmatched type gives null, which removes
                        // the icon.
                        drawable.setBounds(0, 0, 40, 40);
                    }
                    tvOfficialHeaderView.setCompoundDrawables(drawable,null,null,null);
                }
                // Probes the row one pixel below the header's bottom edge to see whether the next
                // section's row is pushing into the header.
                View viewinfo = recyclerView.findChildViewUnder(tvOfficialHeaderView.getMeasuredWidth() / 2, tvOfficialHeaderView.getMeasuredHeight() + 1);
                //判断是否含有tag
                if (viewinfo != null && viewinfo.getTag() != null) {
                    // Only the tag's part before the first '-' is read, so a tag "2-5" gives
                    // sticky type 2.
                    int stickyType = Integer.parseInt(viewinfo.getTag().toString().split("\\-")[0]);
                    // 获取view和tvOfficialHeaderView的top的差值，并向上移开
                    int dealtY = viewinfo.getTop() - tvOfficialHeaderView.getMeasuredHeight();
                    // With a 60-pixel header and the probed row's top at 40, dealtY is -20 and the
                    // header slides up 20 pixels as the next title approaches. Once that top
                    // reaches 0 or less, the translation snaps back to 0, by which time the text
                    // above has been updated.
                    if (stickyType == OfficialInfoAdapter.HAS_STICKY_VIEW) {
                        if (viewinfo.getTop() > 0) {
                            tvOfficialHeaderView.setTranslationY(dealtY);
                        } else {
                            tvOfficialHeaderView.setTranslationY(0);
                        }
                    } else if (stickyType == OfficialInfoAdapter.NONE_STICKY_VIEW) {
                        // Rows that do not start a section leave the header untranslated.
                        tvOfficialHeaderView.setTranslationY(0);
                    }
                }
            }
        });
        // The request is sent only after the adapter and scroll listener exist, so the response
        // always has a list to fill.
        officeInformationClient();
    }

    private void officeInformationClient() {
        HttpManager.getInstance().officeInformation()
                .compose(this.<OfficialInfoResultModel>bindRecycler())
                .subscribe(new BaseSubscriber<OfficialInfoResultModel>(new HttpOnNextListener<OfficialInfoResultModel>() {
                    @Override
                    public void onNext(OfficialInfoResultModel bean) {
                        loadingFinished();
                        // Each member of each group becomes one flat row that repeats its group's
                        // role and type. A group with three members therefore yields three rows
                        // sharing one position value.
                        for (int i = 0; i < bean.getResultLists().size(); i++) {
                            for (int j = 0; j < bean.getResultLists().get(i).getResultList().size(); j++) {
                                OfficialInfoModel info = new OfficialInfoModel();
                                info.setPosition(bean.getResultLists().get(i).getRole());
                                info.setType(bean.getResultLists().get(i).getType());
                                info.setIntroduce(bean.getResultLists().get(i).getResultList().get(j).getUnitJob());
                                info.setName(bean.getResultLists().get(i).getResultList().get(j).getName());
                                info.setImg(bean.getResultLists().get(i).getResultList().get(j).getImg());
                                officialInfoList.add(info);
                            }
                        }
                        // An empty result hides the list container and shows the empty image, and
                        // a non-empty one does the reverse.
                        if (officialInfoList.size() == 0) {
                            mainFl.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            mainFl.setVisibility(View.VISIBLE);
                        }
                        stickyExampleAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    //官方资料显示图片
    private Drawable setImg(String type) {
        // Maps the type codes "0" to "14" to icons, with "5" and "6" sharing one. Any other
        // string, including null, returns null.
        Drawable drawable = null;
        if ("0".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.sportsman);
        } else if ("1".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.coach_black);
        } else if ("2".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.captain_black);
        } else if ("3".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.worker_black);
        } else if ("4".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.doctor_blac);
        } else if ("5".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.deputy_head);
        } else if ("6".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.deputy_head);
        } else if ("7".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.team_leadership);
        } else if ("8".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.deputy_lianluoren);
        } else if ("9".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.deputy_person);
        } else if ("10".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.officer);
        } else if ("11".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.researcher);
        } else if ("12".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.administrative_staff);
        } else if ("13".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.translater);
        } else if ("14".equals(type)) {
            drawable = getResources().getDrawable(R.mipmap.manager);
        }
        return drawable;
    }
}
