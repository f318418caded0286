/*
 * Shows the media address book: a list loaded once from the server, with a letter side bar to jump
 * through it, plus a keyword search box whose results appear in a separate recycler panel.
 * initView wires every listener and then starts the full load. Each text change with content sends
 * a search request, and the cancel button clears the box and hides the search panel. Tapping a row
 * in either list opens MediaBookDetailActivity with that row's media id as the "id" extra. The
 * adapters hold the same list and searchList objects, so the code changes them in place and then
 * notifies the adapter.
 */
package com.selrotix.infoport.guide.view.activity;

import android.content.Intent;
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

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.MediaBookModel;
import com.selrotix.infoport.guide.model.MediaBookResultModel;
import com.selrotix.infoport.guide.view.adapter.MediaBookAdapter;
import com.selrotix.infoport.guide.view.adapter.MediaBookSearchAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.sidebar.ISideBarSelectCallBack;
import com.selrotix.infoport.sidebar.SideBar;

import java.util.ArrayList;
import java.util.Collections;

public class MediaBookActivity extends HttpToolBarActivity implements View.OnClickListener {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;
    @BindView(R.id.search_recycler_lv)
    LinearLayout searchRecyclerLv;
    @BindView(R.id.main_fll)
    RelativeLayout mainFll;
    @BindView(R.id.empty)
    ImageView empty;

    /**
     * Backing list of mAdapter, filled and sorted by mediaBook(), so sidebar and click positions
     * index straight into it.
     */
    private ArrayList<MediaBookModel> list;
    private MediaBookAdapter mAdapter;
    private EditText searchText;
    private LinearLayout cancel;
    /**
     * Backing list of searchAdapter, holding the server's entries as returned, which expose the id
     * through getMediaId rather than getId.
     */
    private ArrayList<MediaBookResultModel.ListBean> searchList;
    private MediaBookSearchAdapter searchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setToolBarTitle("媒体通讯录");
        // searchText and cancel are not bound fields; they are looked up here and stay null until
        // initView runs.
        searchText = (EditText) findViewById(R.id.search_text);
        cancel = (LinearLayout) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        // list must exist before the adapter is built, because the adapter gets this exact
        // instance and sees later data only through changes to it.
        list = new ArrayList<>();

        mAdapter = new MediaBookAdapter(MediaBookActivity.this, list);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MediaBookActivity.this, MediaBookDetailActivity.class);
                // i indexes list directly, which matches the rows because the adapter was built
                // over the same list.
                intent.putExtra("id", list.get(i).getId());
                startActivity(intent);
            }
        });

        sidebar.setOnStrSelectCallBack(new ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Scrolls to the first entry whose pinyin starts with the chosen letter; with
                // pinyin starting A, B, B, choosing "B" selects row 1. If nothing matches, the
                // list does not move.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getPinyin().charAt(0) + "", selectStr)) {
                        listview.setSelection(i);
                        break;
                    }
                }
            }
        });


        searchList = new ArrayList<>();

        searchAdapter = new MediaBookSearchAdapter(MediaBookActivity.this, searchList);

        // Without a layout manager the RecyclerView lays out no rows.
        searchRecycler.setLayoutManager(new LinearLayoutManager(MediaBookActivity.this));
        searchRecycler.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new MediaBookSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MediaBookActivity.this, MediaBookDetailActivity.class);
                // Search rows take the id from getMediaId of the server entry, while main list
                // rows use the model's getId; both go in the "id" extra read by
                // MediaBookDetailActivity.
                intent.putExtra("id", searchList.get(position).getMediaId());
                startActivity(intent);
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text clears the results and keeps the panel shown instead of sending a
                // request; any non-empty text, even one character, sends a search on every change.
                if (charSequence.length() == 0 || TextUtils.isEmpty(charSequence.toString())) {
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                } else {
                    mediaBook(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus only shows the panel; in this class it is hidden only by the
                // cancel button.
                if (hasFocus) {
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                }
            }
        });
        mediaBook();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Clearing the text first fires onTextChanged with empty text, which empties
                // searchList and shows the panel, so the hide calls must come after it to leave
                // both views gone.
                searchText.setText("");
                searchText.clearFocus();
                searchRecycler.setVisibility(View.GONE);
                searchRecyclerLv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 媒体通讯录
     */
    private void mediaBook() {
        // Rebuilds list from the reply: clears it, wraps each entry's name, id and phone in a
        // MediaBookModel, sorts it, then shows either the list layout or the empty image.
        HttpManager.getInstance().mediaBook()
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MediaBookResultModel>() {
                    @Override
                    public void onNext(MediaBookResultModel mediaBookResultModel) {
                        loadingFinished();
                        if (list.size() != 0) {
                            list.clear();
                        }
                        for (int i = 0; i < mediaBookResultModel.getList().size(); i++) {
                            MediaBookModel mediaBookModel = new MediaBookModel(
                                    mediaBookResultModel.getList().get(i).getMediaName(),
                                    mediaBookResultModel.getList().get(i).getMediaId(),
                                    mediaBookResultModel.getList().get(i).getMediaPhone()
                            );
                            list.add(mediaBookModel);
                        }
                        // Sorting uses MediaBookModel's own ordering and must finish before
                        // notifyDataSetChanged, so the rows, the click handler and the sidebar
                        // scan all see the same order.
                        Collections.sort(list);
                        // An empty reply hides the main layout and shows only the empty image; any
                        // entries reverse that.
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
     * Search by keyword. A response replaces searchList only while its keyword is still the text
     * in the search box, so a late reply for an earlier or cancelled search is dropped.
     */
    private void mediaBook(String keyword) {
        HttpManager.getInstance().mediaBookSearch(keyword)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MediaBookResultModel>() {
                    @Override
                    public void onNext(MediaBookResultModel mediaBookResultModel) {
                        loadingFinished();
                        // loadingFinished runs before this check, so the loading state ends even
                        // when the reply is dropped.
                        if (!keyword.equals(searchText.getText().toString())) return;
                        if (searchList.size() != 0) {
                            searchList.clear();
                        }
                        // Results are stored as returned, with no sorting or conversion.
                        searchList.addAll(mediaBookResultModel.getList());
                        searchAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

}
