/*
 * Lists judges grouped by sport under a floating section header and offers a search panel over
 * that list. On start it loads the full directory into judgeBookList; as the user types, it loads
 * matches into searchList. Each list has its own adapter and RecyclerView, and a tap in either one
 * opens JudgeBookDetailActivity with the chosen judge's id. The search panel appears on focus or
 * when the text is cleared, and only the cancel button hides it. A scroll listener keeps
 * tvStickyHeaderView in step with the top visible row, reading the section name from the row's
 * content description and the header kind from its tag.
 */
package com.selrotix.infoport.guide.view.activity;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.JudgeBookModel;
import com.selrotix.infoport.guide.model.JudgeBookResultModel;
import com.selrotix.infoport.guide.model.JudgeBookSearchModel;
import com.selrotix.infoport.guide.view.adapter.JudgeBookAdapter;
import com.selrotix.infoport.guide.view.adapter.JudgeBookSearchAdapter;
import com.selrotix.infoport.http.HttpManager;

import java.util.ArrayList;

public class JudgeBookActivity extends HttpToolBarActivity {

    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.rv_sticky_example)
    RecyclerView rvStickyExample;
    private JudgeBookAdapter judgeBookAdapter;
    private JudgeBookSearchAdapter searchAdapter;

    //标题
    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;

    @BindView(R.id.cancel)
    LinearLayout cancel;

    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;

    @BindView(R.id.search_recycler_lv)
    LinearLayout searchRecyclerLv;

    @BindView(R.id.main_fll)
    FrameLayout mainFll;

    /**
     * This image is shown in place of mainFll when the directory comes back empty.
     */
    @BindView(R.id.empty)
    ImageView empty;

    //内容
    private ArrayList<JudgeBookModel> judgeBookList;
    /**
     * The text watcher clears this list and judgeBookBySelectField refills it, while the search
     * item click reads it by adapter position.
     */
    private ArrayList<JudgeBookSearchModel.ListBean> searchList;

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("裁判通讯录");
        initRecyclerView();
    }

    /**
     * 实例化RecyclerView对象，并设置适配器
     */
    private void initRecyclerView() {
        // The lists are created before the adapters, which receive these same references; later
        // code changes them in place and calls notifyDataSetChanged instead of replacing them.
        judgeBookList = new ArrayList<>();
        searchList = new ArrayList<>();

        judgeBookAdapter = new JudgeBookAdapter(JudgeBookActivity.this, judgeBookList);
        rvStickyExample.setLayoutManager(new LinearLayoutManager(this));
        rvStickyExample.setAdapter(judgeBookAdapter);

        rvStickyExample.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取可视的第一个view
                View topView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, 5);

                // The row under a point 5 px below the list top, at the header's horizontal
                // center, is the first visible row, and its content description becomes the header
                // text.
                if (topView != null && topView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(topView.getContentDescription()));
                }

                //获取可视的第二个view
                View secondView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);
                //如果移动了，没在第一个位置
                if (secondView != null && secondView.getTag() != null) {
                    // This probes the row just below the header's bottom edge. Only the part of
                    // its tag before the first '-' is parsed, so a tag of "2-7" gives 2, and a tag
                    // without a leading integer throws NumberFormatException.
                    int tag = Integer.parseInt(secondView.getTag().toString().split("\\-")[0]);
                    //得到要偏移的高度
                    int dealtY = secondView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    // When the next row starts a new section, the header is pushed up by the
                    // overlap. With a 40 px header and the row's top at 25, dealtY is 25 - 40 =
                    // -15, so the header slides 15 px up as the new section approaches.
                    if (tag == JudgeBookAdapter.HAS_STICKY_VIEW) {
                        if (secondView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            // Once the row's top reaches or passes the list top, the offset
                            // resets; the first-row check earlier in this callback switches the
                            // text.
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (tag == JudgeBookAdapter.NONE_STICKY_VIEW) {
                        // A row that does not start a section never shifts the header.
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }
        });
        judgeBookAdapter.setOnItemClickListener(new JudgeBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(JudgeBookActivity.this,JudgeBookDetailActivity.class);
                // The clicked position indexes judgeBookList directly, so the adapter's rows must
                // match that list one for one.
                intent.putExtra("id", judgeBookList.get(position).getId());
                startActivity(intent);
            }
        });


        searchAdapter = new JudgeBookSearchAdapter(JudgeBookActivity.this,searchList);
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecycler.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new JudgeBookSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(JudgeBookActivity.this,JudgeBookDetailActivity.class);
                // Search results carry the judge id under getJudgeId and pass it with the same
                // "id" key as the main list.
                intent.putExtra("id", searchList.get(position).getJudgeId());
                startActivity(intent);
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty edit sends a request; a response replaces the results only while
                // its text is still the text in the search box.
                if (s.length() != 0 && !TextUtils.isEmpty(s.toString())) {
                    judgeBookBySelectField(s.toString());
                } else {
                    // Clearing the text reopens the search panel with an empty result list instead
                    // of hiding it; hiding is left to the cancel button.
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                    searchList.clear();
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
                // Only gaining focus has an effect here; losing focus, as clearFocus in onClick
                // causes, leaves visibility as it is.
                if (hasFocus == true){
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                }
            }
        });

        // The full directory is fetched here, after both adapters and all listeners are in place.
        judgeBook();

    }

    @OnClick({R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Setting empty text fires onTextChanged, whose empty branch clears the results
                // and makes both panels visible. The two GONE calls must therefore come after it,
                // or the watcher would show the panel again.
                searchText.setText("");
                searchText.clearFocus();
                searchRecycler.setVisibility(View.GONE);
                searchRecyclerLv.setVisibility(View.GONE);
                break;
        }
    }

    //设置联系人列表显示
    private void judgeBook() {
        HttpManager.getInstance().judgeBook()
                .compose(this.<JudgeBookResultModel>bindRecycler())
                .subscribe(new BaseSubscriber<JudgeBookResultModel>(new HttpOnNextListener<JudgeBookResultModel>() {
                    @Override
                    public void onNext(JudgeBookResultModel model) {
                        loadingFinished();
                        // Flattens the grouped response: every judge in a group becomes one entry
                        // that carries the group's project name as its sport. Groups of 3 and 2
                        // judges give 5 entries in group order, appended to whatever judgeBookList
                        // already holds.
                        for (int i = 0;i<model.getResultLists().size();i++){
                            for (int j = 0;j<model.getResultLists().get(i).getList().size();j++){
                                JudgeBookModel bookModel = new JudgeBookModel();
                                bookModel.setSport(model.getResultLists().get(i).getProjectName());
                                bookModel.setId(model.getResultLists().get(i).getList().get(j).getJudgeId());
                                bookModel.setName(model.getResultLists().get(i).getList().get(j).getName());
                                bookModel.setPhone(model.getResultLists().get(i).getList().get(j).getPhone());
                                judgeBookList.add(bookModel);
                            }
                        }
                        // With no entries the list frame is hidden and the empty image shown;
                        // otherwise the reverse.
                        if (judgeBookList.size() == 0){
                            mainFll.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }else {
                            empty.setVisibility(View.GONE);
                            mainFll.setVisibility(View.VISIBLE);
                        }
                        judgeBookAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    //裁判通讯录搜索
    private void judgeBookBySelectField(String name) {
        HttpManager.getInstance().judgeBookBySelectField(name)
                .compose(this.<JudgeBookSearchModel>bindRecycler())
                .subscribe(new BaseSubscriber<JudgeBookSearchModel>(new HttpOnNextListener<JudgeBookSearchModel>() {
                    @Override
                    public void onNext(JudgeBookSearchModel model) {
                        // Loading ends even when the next line finds the response stale and drops
                        // it.
                        loadingFinished();
                        if (!name.equals(searchText.getText().toString())) return;
                        // The old results are replaced, not merged, so the list always shows a
                        // single response.
                        if (searchList.size()!=0){
                            searchList.clear();
                        }
                        searchList.addAll(model.getList());
                        searchAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through JudgeBookActivity$$ViewBinder and
        // wires the cancel view to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // The layout must define every id the binder requires, including the toolbar ids its
        // parent binder looks up.
        return R.layout.activity_judge_book;
    }
}
