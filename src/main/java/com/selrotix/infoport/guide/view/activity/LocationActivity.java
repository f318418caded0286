/*
 * Lets the user pick a city in one of two ways: by tapping a hot city in the grid, or by typing
 * into a filter over every city parsed from assets/cities.xml. The text watcher rebuilds
 * searchList on each keystroke and shows or hides the result panel. The click listeners of both
 * the grid and the list go through choose(), which sets the result and closes the screen.
 */
package com.selrotix.infoport.guide.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrotix.infoport.LocationXML.XmlParserHandler;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.StarsModel;
import com.selrotix.infoport.guide.view.adapter.LocationGridAdapter;
import com.selrotix.infoport.guide.view.adapter.LocationSearchAdapter;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

/**
 * 选择城市: the hot cities in a grid, and a search over the cities of assets/cities.xml. The city
 * tapped goes back to GuideFragment as result 1 with "address".
 */
public class LocationActivity extends HttpToolBarActivity {
    /**
     * The grid's click handler indexes this array by position, so the grid must show the cities in
     * this order.
     */
    private static final String[] HOT_CITIES = {"北京市", "上海市", "广州市", "深圳市", "天津市", "杭州市", "南京市", "武汉市", "成都市"};

    @BindView(R.id.hot_grid)
    GridView hotGrid;
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;
    @BindView(R.id.search_recycler_lv)
    LinearLayout searchRecyclerLv;

    /**
     * The text watcher fills this list and the list's click handler reads it, so a clicked
     * position refers to an entry here.
     */
    private final ArrayList<String> searchList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(v -> finish());
        setToolBarTitle("选择城市");
        hotGrid.setAdapter(new LocationGridAdapter(this, HOT_CITIES));
        // Assumes LocationGridAdapter lays the array out one cell per city, in array order.
        hotGrid.setOnItemClickListener((parent, view, position, id) -> choose(HOT_CITIES[position]));

        // Parsed once, on the main thread, while the view is set up. Each keystroke then scans
        // this in-memory list.
        ArrayList<StarsModel> cities = cities();
        LocationSearchAdapter searchAdapter = new LocationSearchAdapter(this, searchList);
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecycler.setAdapter(searchAdapter);
        // Looks up the city at the time of the tap, so it always sees the list from the latest
        // keystroke.
        searchAdapter.setOnItemClickListener((view, position) -> choose(searchList.get(position)));
        searchText.setHint("搜索城市");
        searchText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

            // The cities whose name holds the text, over the grid; an empty box shows the grid again.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilt from scratch on every change, so no stale match from an earlier text
                // survives.
                searchList.clear();
                for (StarsModel city : cities) {
                    // The length test sits inside the loop, so empty text adds nothing. contains
                    // is an exact substring match, so typing 海 keeps every name that holds 海
                    // anywhere.
                    if (s.length() > 0 && city.getName().contains(s)) {
                        searchList.add(city.getName());
                    }
                }
                // Visibility follows the text, not the match count. With text but no matches, the
                // panel still shows, and it is empty.
                searchRecyclerLv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // The list copies the panel's visibility, so both hide and show together.
                searchRecycler.setVisibility(searchRecyclerLv.getVisibility());
                // Called after the list is rebuilt, so the adapter redraws from the new contents.
                searchAdapter.notifyDataSetChanged();
            }
        });
        // Clearing the text fires onTextChanged with empty text, which empties the list and hides
        // the panel.
        findViewById(R.id.cancel).setOnClickListener(v -> searchText.setText(""));
    }

    /** The cities of the asset, in its order. */
    private ArrayList<StarsModel> cities() {
        XmlParserHandler handler = new XmlParserHandler();
        // try-with-resources closes the asset stream whether the parse succeeds or fails.
        try (InputStream in = getAssets().open("cities.xml")) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handler.getDataList();
    }

    private void choose(String city) {
        // The result code is the literal 1, not RESULT_OK, which is -1. The caller must test for 1
        // to receive the city under "address".
        setResult(1, new Intent().putExtra("address", city));
        finish();
    }
}
