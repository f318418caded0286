/*
 * Lists the competition's projects, each with its people, coach and grade, and shows an image
 * instead when the list is empty or access is refused. initView uses the views bound in
 * onCreateView to wire ProjectAdapter to projectList and send one request. The response callback
 * fills that shared list and refreshes the adapter. onDestroyView releases the bound views.
 */
package com.selrotix.infoport.competition;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.model.AgendaAllMode;
import com.selrotix.infoport.competition.model.ProjectModel;
import com.selrotix.infoport.competition.view.adapter.ProjectAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;

import java.util.ArrayList;

/**
 * Description： 赛事项目
 */

public class ProjectFragment extends HttpFragment {
    Unbinder unbinder;
    @BindView(R.id.project_recycle)
    RecyclerView projectRecycle;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.permission_denied)
    ImageView permissionDenied;

    private ProjectAdapter projectAdapter;
    /**
     * Shared with the adapter; rows are appended and never cleared.
     */
    private ArrayList<ProjectModel> projectList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project;
    }

    @Override
    protected void initView() {
        initStartData();

    }

    /**
     * Needs the views bound by onCreateView before it runs.
     */
    private void initStartData() {
        projectList = new ArrayList<>();
        projectAdapter = new ProjectAdapter(projectList, getActivity());
        projectRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        projectRecycle.setAdapter(projectAdapter);
        // Clicks are accepted but ignored.
        projectAdapter.setOnItemClickListener(new ProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        selectSortDetailClient();
    }


    //查询赛事项目
    private void selectSortDetailClient() {
        // Same request as the personnel screen but with category "3", still keyed by the stored
        // PROJECTSORTID.
        HttpManager.getInstance().selectSortDetail(AppUtil.getUserId(getActivity()), "3", (String) SharedPreferencesUtils.get(getActivity(), "PROJECTSORTID", "")).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<AgendaAllMode>() {
            @Override
            public void onNext(AgendaAllMode agendaAllMode) {
                loadingFinished();
                // Only a result of "0" counts as success. Anything else shows the
                // permission-denied image and leaves the list and the empty image as they were.
                if ("0".equals(agendaAllMode.getResult())) {
                    for (int i = 0; i < agendaAllMode.getGameListThree().size(); i++) {
                        ProjectModel projectModel = new ProjectModel();
                        // Every project row gets state "0".
                        projectModel.setState("0");
                        projectModel.setName(agendaAllMode.getGameListThree().get(i).getName());
                        ArrayList<ProjectModel.ProjectTwoModel> modelList = new ArrayList<>();
                        for (int j = 0; j < agendaAllMode.getGameListThree().get(i).getPersonList().size(); j++) {
                            ProjectModel.ProjectTwoModel projectTwoModel = new ProjectModel.ProjectTwoModel();
                            projectTwoModel.setCoach(agendaAllMode.getGameListThree().get(i).getPersonList().get(j).getCoach());
                            // Rank codes "0" to "3" become grades A to D, so "2" gives "C"; other
                            // values leave the grade unset.
                            String rank = agendaAllMode.getGameListThree().get(i).getPersonList().get(j).getRank();
                            if ("0".equals(rank)) {
                                projectTwoModel.setGrade("A");
                            } else if ("1".equals(rank)) {
                                projectTwoModel.setGrade("B");
                            } else if ("2".equals(rank)) {
                                projectTwoModel.setGrade("C");
                            } else if ("3".equals(rank)) {
                                projectTwoModel.setGrade("D");
                            }
                            projectTwoModel.setPlayer(agendaAllMode.getGameListThree().get(i).getPersonList().get(j).getGroupPersonName());
                            // Each person row also stores its parent project's name and id, so it
                            // carries that project's identity on its own.
                            projectTwoModel.setPlayName(agendaAllMode.getGameListThree().get(i).getName());
                            projectTwoModel.setPlayId(agendaAllMode.getGameListThree().get(i).getId());
                            modelList.add(projectTwoModel);
                        }
                        projectModel.setList(modelList);
                        projectList.add(projectModel);
                    }
                    // Hides the RecyclerView in favour of the empty image when no projects came
                    // back.
                    if (projectList.size() == 0) {
                        projectRecycle.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    } else {
                        empty.setVisibility(View.GONE);
                        projectRecycle.setVisibility(View.VISIBLE);
                    }
                    projectAdapter.notifyDataSetChanged();
                } else {
                    permissionDenied.setVisibility(View.VISIBLE);
                }
            }
        }, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second call throws.
        unbinder.unbind();
    }
}
