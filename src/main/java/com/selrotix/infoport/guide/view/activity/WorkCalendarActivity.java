/*
 * Shows a scrolling list of work-calendar entries under a toolbar and opens a detail screen for a
 * tapped entry. On initView, the list and adapter are wired up and one HTTP request is sent. Its
 * nested response groups are flattened into workCalendarList, which the adapter renders from the
 * same instance. A scroll listener keeps an overlaid header text view in step with the rows
 * beneath it. It sets the header's text from the top row and slides it up while the next sticky
 * row pushes against it.
 */
package com.selrotix.infoport.guide.view.activity;

import android.content.Intent;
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
import com.selrotix.infoport.guide.model.WorkCalendarModel;
import com.selrotix.infoport.guide.model.WorkCalendarResultModel;
import com.selrotix.infoport.guide.view.adapter.WorkCalendarAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;

import java.util.ArrayList;

public class WorkCalendarActivity extends HttpToolBarActivity {
    @BindView(R.id.rv_sticky_example)
    RecyclerView rvStickyExample;
    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;
    @BindView(R.id.main_fl)
    FrameLayout mainFl;
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * This list instance is shared with the adapter. It is filled in place and followed by
     * notifyDataSetChanged rather than replaced, so the adapter keeps seeing the current data.
     */
    private ArrayList<WorkCalendarModel> workCalendarList;
    private WorkCalendarAdapter workCalendarAdapter;

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("工作日历");
        initRecyclerView();
    }

    private void initRecyclerView() {
        workCalendarList = new ArrayList<>();
        // The adapter must exist before the scroll and click listeners are attached below, and
        // before the request starts at the end of this method.
        workCalendarAdapter = new WorkCalendarAdapter(this, workCalendarList);
        rvStickyExample.setLayoutManager(new LinearLayoutManager(this));
        rvStickyExample.setAdapter(workCalendarAdapter);
        rvStickyExample.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Probes the row under the horizontal middle of the header, 5 px below the list's
                // top edge. That row's content description, when set, becomes the header text.
                View stickInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, 5);
                if (stickInfoView != null && stickInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickInfoView.getContentDescription()));
                }

                // Probes the row just below the header's bottom edge, the row that would collide
                // with the header next.
                View stickyInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2,
                        tvStickyHeaderView.getMeasuredHeight() + 1);
                if (stickyInfoView != null && stickyInfoView.getTag() != null) {
                    // tag format is "<type>-...": 2 = sticky header, 3 = plain item
                    int type = Integer.parseInt(stickyInfoView.getTag().toString().split("\\-")[0]);
                    // Example: with a header 40 px tall and the probed row's top at 25, dealtY is
                    // -15. A sticky row then pushes the header 15 px up, out of its way.
                    int dealtY = stickyInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    if (type == WorkCalendarAdapter.HAS_STICKY_VIEW) {
                        if (stickyInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            // A sticky row whose top is at or above zero leaves the header in
                            // place. Plain rows also reset it, so the header springs back once the
                            // pushing row has passed.
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (type == WorkCalendarAdapter.NONE_STICKY_VIEW) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }
        });

        workCalendarAdapter.setOnItemClickListener(new WorkCalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(WorkCalendarActivity.this,WorkCalendarDetailActivity.class);
                // position is used directly as an index into workCalendarList, so adapter
                // positions must match list order.
                intent.putExtra("content",workCalendarList.get(position).getContent());
                intent.putExtra("id",workCalendarList.get(position).getId());
                startActivity(intent);
            }
        });
        workCalendarClient();
    }

    private void workCalendarClient() {
        HttpManager.getInstance().workCalendar()
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<WorkCalendarResultModel>(new HttpOnNextListener<WorkCalendarResultModel>() {
                    @Override
                    public void onNext(WorkCalendarResultModel mode) {
                        loadingFinished();
                        // Each inner result becomes one list entry that carries its outer group's
                        // date, so a group with three results adds three entries with the same
                        // date.
                        for (int i = 0; i < mode.getResultLists().size(); i++) {
                            for (int j = 0; j < mode.getResultLists().get(i).getResultList().size(); j++) {
                                WorkCalendarModel m = new WorkCalendarModel();
                                // goDate must contain a space, or index 1 throws. The part before
                                // the space goes through AppUtil.subDatetxt, and the part after it
                                // is appended after a single space.
                                m.setDate(AppUtil.subDatetxt(mode.getResultLists().get(i).getGoDate().split("\\ ")[0])+" "+ mode.getResultLists().get(i).getGoDate().split("\\ ")[1]);
                                m.setId(mode.getResultLists().get(i).getResultList().get(j).getGroupWorkId());
                                m.setContent(mode.getResultLists().get(i).getResultList().get(j).getContent());
                                m.setRegimental(mode.getResultLists().get(i).getResultList().get(j).getGroupName());
                                m.setLeader(mode.getResultLists().get(i).getResultList().get(j).getLeaderName());
                                m.setLiaison(mode.getResultLists().get(i).getResultList().get(j).getContactName());
                                // Entries are appended and the list is never cleared here, so each
                                // delivered response adds to what is already shown.
                                workCalendarList.add(m);
                            }
                        }
                        // An empty result hides the list frame and shows the empty image.
                        // Otherwise the reverse happens, so the two views are never visible
                        // together.
                        if (workCalendarList.size() == 0) {
                            mainFl.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);

                        } else {
                            empty.setVisibility(View.GONE);
                            mainFl.setVisibility(View.VISIBLE);
                        }
                        workCalendarAdapter.notifyDataSetChanged();
                    }
                }, this));

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_canlendar;
    }
}
