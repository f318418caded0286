/*
 * Shows the venues returned by the server as a sorted list. A side letter bar jumps to the first
 * venue whose pinyin starts with the chosen letter. A search box sends each non-empty text to the
 * server and shows the matches in a RecyclerView overlay. Tapping a row in either list opens
 * StadiumDetailActivity with the venue id as "id" and its name as "address". The adapters' lists,
 * list and searchList, are refilled in place and followed by notifyDataSetChanged. The cancel
 * button empties the box and hides the overlay again.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.StadiumModel;
import com.selrotix.infoport.guide.model.StadiumResultModel;
import com.selrotix.infoport.guide.view.adapter.StadiumAdapter;
import com.selrotix.infoport.guide.view.adapter.StadiumSearchAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.sidebar.ISideBarSelectCallBack;
import com.selrotix.infoport.sidebar.SideBar;

import java.util.ArrayList;
import java.util.Collections;

public class StadiumActivity extends HttpToolBarActivity implements View.OnClickListener {
    @BindView(R.id.listview)
    ListView                                  listview;
    @BindView(R.id.sidebar)
    SideBar                                   sidebar;
    @BindView(R.id.search_recycler)
    RecyclerView                              searchRecycler;
    @BindView(R.id.search_recycler_lv)
    LinearLayout                              searchRecyclerLv;
    @BindView(R.id.main_fll)
    RelativeLayout                            mainFll;
    @BindView(R.id.empty)
    ImageView                                 empty;

    /**
     * Renders list, which gameVenues rebuilds and sorts on each response.
     */
    private StadiumAdapter                    mAdapter;
    private StadiumSearchAdapter              searchAdapter;
    private EditText                          searchText;
    private LinearLayout                      cancel;
    /**
     * Venues in sorted order. The item click and the sidebar use indices into this list as
     * list-view positions, so its order must match the rows shown.
     */
    private ArrayList<StadiumModel>           list;
    /**
     * Raw search results for the current box text. It is emptied when the text becomes empty.
     */
    private ArrayList<StadiumResultModel.ListBean> searchList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stadium;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("比赛场馆");

        searchText = (EditText) findViewById(R.id.search_text);
        cancel = (LinearLayout) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        // Must exist before the adapter is built and before gameVenues fills it.
        list = new ArrayList<StadiumModel>();

        mAdapter = new StadiumAdapter(this, list);

        listview.setAdapter(mAdapter);

        /**
         * item点击事件
         */
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StadiumActivity.this, StadiumDetailActivity.class);
                // position indexes list directly, so the adapter's rows must stay in list's order.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("address", list.get(position).getName());
                startActivity(intent);
            }
        });

        /**
         * 侧边栏点击事件
         */
        sidebar.setOnStrSelectCallBack(new ISideBarSelectCallBack() {

            @Override
            public void onSelectStr(int index, String selectStr) {
                // Linear scan for the first pinyin initial that equals the selected letter. For
                // example, with pinyin "anhui", "beijing", "binjiang" and "B" chosen, the
                // selection moves to index 1. With no match, the list stays where it is.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getPinyin().charAt(0) + "", selectStr)) {
                        listview.setSelection(i);
                        break;
                    }
                }

            }
        });

        // 搜索
        searchList = new ArrayList<StadiumResultModel.ListBean>();
        searchAdapter = new StadiumSearchAdapter(StadiumActivity.this, searchList);
        // 使用RecyclerView
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new StadiumSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(StadiumActivity.this, StadiumDetailActivity.class);
                // Search results carry the venue id as getVenuesId, the same value gameVenues
                // stores in each StadiumModel. The detail screen therefore gets the same "id" from
                // either list.
                intent.putExtra("id", searchList.get(position).getVenuesId());
                intent.putExtra("address", searchList.get(position).getName());
                startActivity(intent);
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text keeps the overlay visible and clears the results instead of sending a
                // request. A reply still in flight for older text is dropped by the check in
                // gameVenuesSearch.
                if (s.length() == 0 || TextUtils.isEmpty(s.toString())) {
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                } else {
                    // Every keystroke with text sends a request, so replies can overlap and arrive
                    // out of order.
                    gameVenuesSearch(s.toString());
                }
            }
        });
        // Gaining focus shows the overlay. Losing focus does not hide it; only the cancel button
        // does.
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                }
            }
        });

        gameVenues();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // setText("") fires onTextChanged with empty text, which clears searchList and
                // sets the overlay VISIBLE. Hiding it must therefore come after this call.
                searchText.setText("");
                searchText.clearFocus(); // 移除焦点
                searchRecycler.setVisibility(View.GONE);
                searchRecyclerLv.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated StadiumActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 比赛场馆列表
     */
    private void gameVenues() {

        // Each response rebuilds list from the result entries as name/id StadiumModels, sorts it,
        // then switches between the list and the empty image.
        HttpManager.getInstance().gameVenues().compose(this.<StadiumResultModel>bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<StadiumResultModel>() {
            @Override
            public void onNext(StadiumResultModel stadiumResultModel) {
                loadingFinished();
                // Clearing first makes a repeated response replace the list rather than append to
                // it.
                if (list.size() != 0) {
                    list.clear();
                }
                for (int i = 0; i < stadiumResultModel.getList().size(); i++) {
                    StadiumModel model = new StadiumModel(stadiumResultModel.getList().get(i).getName(),
                            stadiumResultModel.getList().get(i).getVenuesId());
                    list.add(model);
                }

                // Sorts by StadiumModel's natural order. The sidebar jump and item clicks rely on
                // list being in this order when the adapter is notified.
                Collections.sort(list);

                // With zero venues the main layout is hidden and only the empty image shows. With
                // one or more, the reverse applies.
                if (list.size() == 0) {
                    mainFll.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                    mainFll.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, this));
    }

    /**
     * 搜索比赛场馆
     */
    private void gameVenuesSearch(String name) {
        // name is captured by the listener so the reply can be matched to the text it was sent
        // for.
        HttpManager.getInstance().gameVenuesSearch(name).compose(this.<StadiumResultModel>bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<StadiumResultModel>() {
            @Override
            public void onNext(StadiumResultModel stadiumResultModel) {
                loadingFinished();
                // For example, typing "a" then "ab" sends two requests. If the "a" reply arrives
                // while the box holds "ab", it returns here and leaves searchList unchanged.
                // loadingFinished still runs first for every reply.
                if (!name.equals(searchText.getText().toString())) return;
                // Clearing before addAll means searchList holds only the response for the text
                // in the search box; a reply for an earlier or cleared text is dropped above.
                if (searchList.size() != 0) {
                    searchList.clear();
                }
                searchList.addAll(stadiumResultModel.getList());
                searchAdapter.notifyDataSetChanged();
            }
        }, this));
    }

}
