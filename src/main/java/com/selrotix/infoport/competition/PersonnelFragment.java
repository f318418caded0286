/*
 * Shows the people of a competition grouped by role in a list, with a floating section header that
 * follows the scroll. Once onCreateView has bound the views, initView builds the adapter over
 * personnelList, attaches a scroll listener that rewrites and shifts tvOfficialHeaderView, and
 * requests the data. The response is flattened into personnelList, which the adapter shares, and
 * the adapter is then told to refresh. The header's text and icon come from each row's content
 * description, mapped through setImg, while row tags decide whether the header is pushed up.
 * onDestroyView releases the bound views.
 */
package com.selrotix.infoport.competition;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.model.AgendaAllMode;
import com.selrotix.infoport.competition.model.PersonnelModel;
import com.selrotix.infoport.competition.view.adapter.PersonnelAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;

import java.util.ArrayList;

/**
 * Description：赛事人员
 */

public class PersonnelFragment extends HttpFragment {

    /**
     * Set in onCreateView and used once in onDestroyView; its unbind throws if called twice.
     */
    Unbinder unbinder;
    @BindView(R.id.personnel_recycle)
    RecyclerView personnelRecycle;
    @BindView(R.id.tv_official_header_view)
    TextView tvOfficialHeaderView;
    @BindView(R.id.main_fl)
    FrameLayout mainFl;
    @BindView(R.id.empty)
    ImageView empty;

    private PersonnelAdapter personnelAdapter;
    /**
     * The same list instance the adapter reads. Rows are only ever appended to it, and the adapter
     * shows them after notifyDataSetChanged.
     */
    private ArrayList<PersonnelModel> personnelList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personnel;
    }

    @Override
    protected void initView() {
        initStartData();

    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind in onCreateView has filled them;
     * it also starts the network request.
     */
    private void initStartData() {
        personnelList = new ArrayList<>();
        personnelAdapter = new PersonnelAdapter(personnelList, getActivity());
        personnelRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        personnelRecycle.setAdapter(personnelAdapter);
        personnelRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //悬浮标题下方的Item
                View mCenterView = recyclerView.findChildViewUnder(tvOfficialHeaderView.getMeasuredWidth() / 2, 5);
                if (mCenterView != null && mCenterView.getContentDescription() != null) {
                    tvOfficialHeaderView.setText(String.valueOf(mCenterView.getContentDescription()).split("\\ ")[0]);
                    // The second token must be one of the codes 0 to 14 that setImg maps; any
                    // other code yields null. Bounds are fixed at 40 by 40 px because
                    // setCompoundDrawables draws with the drawable's own bounds.
                    Drawable icon = setImg(String.valueOf(mCenterView.getContentDescription()).split("\\ ")[1]);
                    icon.setBounds(0, 0, 40, 40);
                    tvOfficialHeaderView.setCompoundDrawables(icon, null, null, null);
                }
                //悬浮标题的位移
                View mHeaderView = recyclerView.findChildViewUnder(tvOfficialHeaderView.getMeasuredWidth() / 2, tvOfficialHeaderView.getMeasuredHeight() + 1);
                if (mHeaderView != null && mHeaderView.getTag() != null) {
                    String mHeaderTag = mHeaderView.getTag().toString();
                    // Tags are read as "kind-…", and only the integer before the first dash is
                    // used. A tag without a numeric first part throws NumberFormatException.
                    int headerKind = Integer.parseInt(mHeaderTag.split("\\-")[0]);
                    // Negative while that row's top is within the header's height. With a header
                    // 60 px tall and the row's top at 40, offset is -20, so the header is lifted
                    // 20 px and the incoming section pushes it out.
                    int offset = mHeaderView.getTop() - tvOfficialHeaderView.getMeasuredHeight();
                    if (headerKind == PersonnelAdapter.HAS_STICKY_VIEW) {
                        // Once that row's top reaches 0 the translation is reset, since the
                        // content-description step has by then switched the header to the new
                        // section's title.
                        if (mHeaderView.getTop() > 0) {
                            tvOfficialHeaderView.setTranslationY(offset);
                        } else {
                            tvOfficialHeaderView.setTranslationY(0);
                        }
                    } else if (headerKind == PersonnelAdapter.NONE_STICKY_VIEW) {
                        // Rows of the non-sticky kind never push the header, so any earlier shift
                        // is undone.
                        tvOfficialHeaderView.setTranslationY(0);
                    }
                }
            }
        });
        // Clicks are accepted but do nothing.
        personnelAdapter.setOnItemClickListener(new PersonnelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        selectSortDetailClient();
    }

    //查询赛事人员
    private void selectSortDetailClient() {
        // Requests category "2" for the current user and the sort id stored under PROJECTSORTID,
        // which defaults to empty when none is saved.
        HttpManager.getInstance().selectSortDetail(AppUtil.getUserId(getActivity()), "2", (String) SharedPreferencesUtils.get(getActivity(), "PROJECTSORTID", "")).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<AgendaAllMode>() {
            @Override
            public void onNext(AgendaAllMode agendaAllMode) {
                loadingFinished();
                // Each entry of getGameListTwo becomes one PersonnelModel holding its role name
                // and role. It also gets one PersonnelTwoModel per person, with the id taken from
                // getGroupPersonId plus the name and image.
                for (int i = 0; i < agendaAllMode.getGameListTwo().size(); i++) {
                    PersonnelModel personnelModel = new PersonnelModel();
                    personnelModel.setRoleName(agendaAllMode.getGameListTwo().get(i).getRoleName());
                    personnelModel.setRole(agendaAllMode.getGameListTwo().get(i).getRole());
                    ArrayList<PersonnelModel.PersonnelTwoModel> modelList = new ArrayList<>();
                    for (int j = 0; j < agendaAllMode.getGameListTwo().get(i).getGameList().size(); j++) {
                        PersonnelModel.PersonnelTwoModel model = new PersonnelModel.PersonnelTwoModel();
                        model.setId(agendaAllMode.getGameListTwo().get(i).getGameList().get(j).getGroupPersonId());
                        model.setName(agendaAllMode.getGameListTwo().get(i).getGameList().get(j).getName());
                        model.setImg(agendaAllMode.getGameListTwo().get(i).getGameList().get(j).getImg());
                        modelList.add(model);
                    }
                    personnelModel.setList(modelList);
                    personnelList.add(personnelModel);
                }
                // The FrameLayout holding the list and header gives way to the empty image when no
                // roles exist. personnelList is never cleared, so this counts every row loaded so
                // far.
                if (personnelList.size() == 0) {
                    mainFl.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                    mainFl.setVisibility(View.VISIBLE);
                }
                // The adapter holds personnelList itself, so this refresh is what makes the new
                // rows appear.
                personnelAdapter.notifyDataSetChanged();
            }
        }, this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view; the Unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown; from here the view fields are null, so nothing may
        // use them until the view is bound again.
        unbinder.unbind();
    }

    /**
     * Maps a role code string to its icon: "0" to "14" each pick a mipmap, with "5" and "6"
     * sharing deputy_head. Any other value, including null, returns null.
     */
    private Drawable setImg(String img) {
        Drawable image = null;
        if ("0".equals(img)) {
            image = getResources().getDrawable(R.mipmap.sportsman);
        } else if ("1".equals(img)) {
            image = getResources().getDrawable(R.mipmap.coach_black);
        } else if ("2".equals(img)) {
            image = getResources().getDrawable(R.mipmap.captain_black);
        } else if ("3".equals(img)) {
            image = getResources().getDrawable(R.mipmap.worker_black);
        } else if ("4".equals(img)) {
            image = getResources().getDrawable(R.mipmap.doctor_blac);
        } else if ("5".equals(img)) {
            image = getResources().getDrawable(R.mipmap.deputy_head);
        } else if ("6".equals(img)) {
            image = getResources().getDrawable(R.mipmap.deputy_head);
        } else if ("7".equals(img)) {
            image = getResources().getDrawable(R.mipmap.team_leadership);
        } else if ("8".equals(img)) {
            image = getResources().getDrawable(R.mipmap.deputy_lianluoren);
        } else if ("9".equals(img)) {
            image = getResources().getDrawable(R.mipmap.deputy_person);
        } else if ("10".equals(img)) {
            image = getResources().getDrawable(R.mipmap.officer);
        } else if ("11".equals(img)) {
            image = getResources().getDrawable(R.mipmap.researcher);
        } else if ("12".equals(img)) {
            image = getResources().getDrawable(R.mipmap.administrative_staff);
        } else if ("13".equals(img)) {
            image = getResources().getDrawable(R.mipmap.translater);
        } else if ("14".equals(img)) {
            image = getResources().getDrawable(R.mipmap.manager);
        }
        return image;
    }

}
