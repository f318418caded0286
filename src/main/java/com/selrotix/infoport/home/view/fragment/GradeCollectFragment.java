/*
 * Shows grade collections as a list grouped under dated sticky headers, with a search overlay that
 * filters the same entries by text. initView builds both lists and their adapters, then requests
 * the mark list. The reply is flattened into stickyExampleModels, which the main adapter reads by
 * reference, so it is refreshed with notifyDataSetChanged. A scroll listener keeps
 * tvStickyHeaderView showing the group under the top edge and slides it up as the next group's
 * first row arrives. Typing rebuilds searchList from stickyExampleModels, and the cancel button
 * clears and hides the search overlay.
 */
package com.selrotix.infoport.home.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.GradeCollectModel;
import com.selrotix.infoport.home.model.StickyExampleModel;
import com.selrotix.infoport.home.view.activity.GradeCollectDetailActivity;
import com.selrotix.infoport.home.view.adapter.GradeCollectSearchAdapter;
import com.selrotix.infoport.home.view.adapter.StickyExampleAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class GradeCollectFragment extends HttpFragment implements View.OnClickListener {
    @BindView(R.id.rv_sticky_example)
    RecyclerView rvStickyExample;
    /**
     * Shared with stickyExampleAdapter and scanned by the search filter; it is filled only by the
     * network reply.
     */
    private List<StickyExampleModel> stickyExampleModels;
    private StickyExampleAdapter stickyExampleAdapter;
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;
    @BindView(R.id.search_recycler_lv)
    LinearLayout searchRecyclerLv;
    private LinearLayout cancel;
    /**
     * Shared with searchAdapter; it is rebuilt on each text change as a subset of
     * stickyExampleModels.
     */
    private ArrayList<StickyExampleModel> searchList;
    private GradeCollectSearchAdapter searchAdapter;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.main_fll)
    FrameLayout mainFll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gradecollect;
    }

    @Override
    protected void initView() {
        // Runs before markListClient so the lists and adapters exist when the reply arrives;
        // cancel is looked up through getView, which needs the fragment view to exist already.
        initRecyclerView();
        cancel = getView().findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        markListClient();
    }

    private void initRecyclerView() {
        stickyExampleModels = new ArrayList<>();
        stickyExampleAdapter = new StickyExampleAdapter(getActivity(), stickyExampleModels);
        rvStickyExample.setLayoutManager(new LinearLayoutManager(getActivity()));

        rvStickyExample.setAdapter(stickyExampleAdapter);
        rvStickyExample.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Probes the child 5 pixels below the list's top, at the header's horizontal
                // centre; that child's content description is the group label to show.
                View stickyInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, 5);

                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // Probes the row just under the header's bottom edge to see whether a new group
                // starts there.
                View transInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);

                // The tag starts with the item status; status 2 pushes the sticky header up, status 3 resets it
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int transViewStatus = Integer.parseInt(transInfoView.getTag().toString().split("\\-")[0]);
                    // Worked example: a header height of 40 and a row top of 25 give dealtY -15,
                    // so the header moves up 15 pixels and looks pushed by the incoming group row.
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();

                    if (transViewStatus == StickyExampleAdapter.HAS_STICKY_VIEW) {
                        // Once the row's top reaches 0 or goes above the list top, the header
                        // snaps back to 0, because the new group now sits beneath it and the first
                        // probe relabels it.
                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == StickyExampleAdapter.NONE_STICKY_VIEW) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }
        });
        stickyExampleAdapter.setOnItemClickListener(new StickyExampleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(getActivity(), GradeCollectDetailActivity.class);
                mIntent.putExtra("id", stickyExampleModels.get(position).getId());
                startActivity(mIntent);
            }
        });
        searchList = new ArrayList<>();
        searchAdapter = new GradeCollectSearchAdapter(getActivity(), searchList);
        searchRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchRecycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new GradeCollectSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(getActivity(), GradeCollectDetailActivity.class);
                mIntent.putExtra("id", searchList.get(position).getId());
                startActivity(mIntent);
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query shows the search area with an empty list, not with all entries.
                if (s.length() == 0 || TextUtils.isEmpty(s.toString())) {
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                } else {
                    String input = s.toString();
                    searchList.clear();
                    for (int i = 0; i < stickyExampleModels.size(); i++) {
                        // Case-sensitive substring match on the header text and on the title; for
                        // example, the input "100" matches any title that contains "100".
                        int time = stickyExampleModels.get(i).getSticky().indexOf(input);
                        int title = stickyExampleModels.get(i).getTitle().indexOf(input);
                        if (time != -1 || title != -1) {
                            searchList.add(stickyExampleModels.get(i));
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus shows the search area; losing focus leaves it as it is, so
                // hiding happens in onClick.
                if (hasFocus) {
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    private void markListClient() {
        HttpManager
                .getInstance()
                .markList()
                .compose(this.<GradeCollectModel>bindRecycler())
                .subscribe(new BaseSubscriber<GradeCollectModel>(new HttpOnNextListener<GradeCollectModel>() {
                    @Override
                    public void onNext(GradeCollectModel gradeCollectModel) {
                        // The reply's groups are flattened into one StickyExampleModel per entry,
                        // each copying its group's date as header text.
                        loadingFinished();
                        int sysize = gradeCollectModel.getMarkLists().size();
                        for (int i = 0; i < sysize; i++) {
                            int mysize = gradeCollectModel.getMarkLists().get(i).getMarkList().size();
                            for (int k = 0; k < mysize; k++) {
                                StickyExampleModel stickyExampleModel = new StickyExampleModel();
                                // gameDate is split on a space: the first part is reformatted by
                                // AppUtil.subDatetxt and the second is appended unchanged, so a
                                // value without a space throws ArrayIndexOutOfBoundsException.
                                stickyExampleModel.setSticky(AppUtil.subDatetxt(gradeCollectModel.getMarkLists().get(i).getGameDate().split("\\ ")[0]) + " " + gradeCollectModel.getMarkLists().get(i).getGameDate().split("\\ ")[1]);
                                stickyExampleModel.setId(gradeCollectModel.getMarkLists().get(i).getMarkList().get(k).getGameManageId());
                                stickyExampleModel.setTitle(gradeCollectModel.getMarkLists().get(i).getMarkList().get(k).getProjectName());
                                stickyExampleModel.setTime(gradeCollectModel.getMarkLists().get(i).getMarkList().get(k).getEndDate());
                                // Entries are appended without clearing the list, so each call
                                // adds its entries after any that are already present.
                                stickyExampleModels.add(stickyExampleModel);
                            }
                        }
                        // With no entries at all, the empty image takes the place of the main
                        // frame.
                        if (stickyExampleModels.size() == 0) {
                            mainFll.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            mainFll.setVisibility(View.VISIBLE);
                        }
                        stickyExampleAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Clearing the text fires onTextChanged, which makes the search views visible and
                // empties searchList, so the hiding below must come after it.
                searchText.setText("");
                searchText.clearFocus();
                searchRecycler.setVisibility(View.GONE);
                searchRecyclerLv.setVisibility(View.GONE);
                break;
        }
    }
}
