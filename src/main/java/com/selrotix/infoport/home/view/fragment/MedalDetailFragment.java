/*
 * Shows one award record's medals in three collapsible lists, gold, silver and copper, plus a
 * keyword search over that record. On setup it requests the medal groups for the "id" argument,
 * puts each group into the list that matches its medal code, and shows each group's count in the
 * matching header. Tapping a header toggles its list and arrow icon. Typing in the search field
 * sends a request on each change and shows the matches in an overlay list, which the cancel view
 * clears and hides. Any item in any of the four lists opens the grade detail screen with that
 * item's game id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.guide.view.adapter.MedalDetailSearchAdapter;
import com.selrotix.infoport.home.model.MedalDetailMode;
import com.selrotix.infoport.home.model.MedalDetailSearchModel;
import com.selrotix.infoport.home.view.activity.GradeCollectDetailActivity;
import com.selrotix.infoport.home.view.adapter.MedalDetailAdapter;
import com.selrotix.infoport.http.HttpManager;

import java.util.ArrayList;

/**
 * 获奖记录详情
 */

public class MedalDetailFragment extends HttpFragment {
    @BindView(R.id.gold_num)
    TextView goldNum;
    @BindView(R.id.gold_unfold)
    ImageView goldUnfold;
    @BindView(R.id.gold_recycler)
    RecyclerView goldRecycler;
    @BindView(R.id.silver_num)
    TextView silverNum;
    @BindView(R.id.silver_unfold)
    ImageView silverUnfold;
    @BindView(R.id.silver_recycler)
    RecyclerView silverRecycler;
    @BindView(R.id.copper_num)
    TextView copperNum;
    @BindView(R.id.copper_unfold)
    ImageView copperUnfold;
    @BindView(R.id.copper_recycler)
    RecyclerView copperRecycler;
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.gold_lv)
    RelativeLayout goldLv;
    @BindView(R.id.silver_lv)
    RelativeLayout silverLv;
    @BindView(R.id.copper_lv)
    RelativeLayout copperLv;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;
    @BindView(R.id.search_recycler_lv)
    LinearLayout searchRecyclerLv;
    @BindView(R.id.cancel)
    LinearLayout cancel;
    //金牌数组展开状态
    private boolean gold_fold = false;
    //银牌数组展开状态
    private boolean silver_fold = false;
    //铜牌数组展开状态
    private boolean copper_fold = false;
    // 金牌数据
    private ArrayList<MedalDetailMode.MedalInfoListBeanX.MedalInfoListBean> goldDatas;
    private MedalDetailAdapter goldAdapter;
    //银牌数据
    private ArrayList<MedalDetailMode.MedalInfoListBeanX.MedalInfoListBean> silverDetailDatas;
    private MedalDetailAdapter silverAdapter;
    //铜牌数据
    private ArrayList<MedalDetailMode.MedalInfoListBeanX.MedalInfoListBean> copperDetailDatas;
    private MedalDetailAdapter copperAdapter;
    //    搜索结果列表
    private ArrayList<MedalDetailSearchModel.MedalInfoListBean> searchList;
    private MedalDetailSearchAdapter searchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medal_detail;
    }


    /**
     * Starts the medal request first, then sets up each list. Each gets its data list, an adapter,
     * a vertical layout manager and an item click that looks up the tapped item in that same data
     * list by position, so each list and its adapter must stay in step.
     */
    @Override
    protected void initView() {
        medalInfoListClient();
        goldDatas = new ArrayList<>();
        goldAdapter = new MedalDetailAdapter(goldDatas, getActivity());
        goldRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        goldRecycler.setAdapter(goldAdapter);
        goldAdapter.setOnItemClickListener(new MedalDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GradeCollectDetailActivity.class);
                // Example: tapping the third gold row reads goldDatas.get(2) and passes its game
                // id under the key "id".
                intent.putExtra("id", goldDatas.get(position).getGameManageId());
                startActivity(intent);
            }
        });

        silverDetailDatas = new ArrayList<>();
        silverAdapter = new MedalDetailAdapter(silverDetailDatas, getActivity());
        silverRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        silverRecycler.setAdapter(silverAdapter);
        silverAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), GradeCollectDetailActivity.class);
            intent.putExtra("id", silverDetailDatas.get(position).getGameManageId());
            startActivity(intent);
        });
        copperDetailDatas = new ArrayList<>();
        copperAdapter = new MedalDetailAdapter(copperDetailDatas, getActivity());
        copperRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        copperRecycler.setAdapter(copperAdapter);
        copperAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), GradeCollectDetailActivity.class);
            intent.putExtra("id", copperDetailDatas.get(position).getGameManageId());
            startActivity(intent);
        });

        searchList = new ArrayList<>();
        searchAdapter = new MedalDetailSearchAdapter(getActivity(), searchList);
        searchRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchRecycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), GradeCollectDetailActivity.class);
            intent.putExtra("id", searchList.get(position).getGameManageId());
            startActivity(intent);
        });

        // Only onTextChanged acts; the other two callbacks are left empty.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text empties the results and redraws the list while leaving the panel
                // shown. Any other text starts a new request, one per change, so typing "abc"
                // sends three requests, for "a", "ab" and "abc".
                if (s.length() == 0 || TextUtils.isEmpty(s.toString())) {
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                } else {
                    searchMedalInfoList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Gaining focus opens the result panel. Losing focus leaves the panel as it is, so only
        // the cancel view hides it again.
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The four ids here are the views the binder attaches this listener to, and the switch picks
     * the action by the id of the tapped view.
     */
    @OnClick({R.id.gold_lv, R.id.silver_lv, R.id.copper_lv, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gold_lv:
                // The flag is true while the gold list is shown. A tap while it is true hides the
                // list and shows icon_unfold; otherwise the tap shows the list and icon_fold.
                // Silver and copper below follow the same pattern with their own flags.
                if (gold_fold) {
                    gold_fold = false;
                    goldRecycler.setVisibility(View.GONE);

                    goldUnfold.setImageResource(R.mipmap.icon_unfold);
                } else {
                    gold_fold = true;
                    goldRecycler.setVisibility(View.VISIBLE);
                    goldUnfold.setImageResource(R.mipmap.icon_fold);
                }
                break;
            case R.id.silver_lv:
                if (silver_fold) {
                    silver_fold = false;
                    silverRecycler.setVisibility(View.GONE);

                    silverUnfold.setImageResource(R.mipmap.icon_unfold);
                } else {
                    silver_fold = true;
                    silverRecycler.setVisibility(View.VISIBLE);
                    silverUnfold.setImageResource(R.mipmap.icon_fold);
                }
                break;
            case R.id.copper_lv:
                if (copper_fold) {
                    copper_fold = false;
                    copperRecycler.setVisibility(View.GONE);

                    copperUnfold.setImageResource(R.mipmap.icon_unfold);
                } else {
                    copper_fold = true;
                    copperRecycler.setVisibility(View.VISIBLE);
                    copperUnfold.setImageResource(R.mipmap.icon_fold);
                }
                break;
            case R.id.cancel:
                // Clearing the text runs the watcher's empty branch, which empties the results and
                // makes the panel visible. The two GONE calls must therefore come after this line
                // for the panel to end up hidden.
                searchText.setText("");
                searchText.clearFocus();
                searchRecycler.setVisibility(View.GONE);
                searchRecyclerLv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads the medal groups of the record whose id was passed in the fragment's arguments.
     */
    private void medalInfoListClient() {
        HttpManager.getInstance().medalInfoList(getArguments().getString("id"))
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MedalDetailMode>() {
                    @Override
                    public void onNext(MedalDetailMode result) {
                        loadingFinished();
                        // Each group carries a medal code, a count and its items. Code 1 fills the
                        // gold header and list, 2 the silver and 3 the copper; any other code is
                        // skipped. For groups [{medal 1, num 4}, {medal 3, num 2}], the gold
                        // header shows "4", copper shows "2" and silver is left untouched. Items
                        // are appended, so a second group with the same code adds its items and
                        // its count replaces the earlier one.
                        int size = result.getMedalInfoList().size();
                        for (int i = 0; i < size; i++) {
                            if (result.getMedalInfoList().get(i).getMedal() == 1) {
                                goldNum.setText(result.getMedalInfoList().get(i).getNum() + "");
                                goldDatas.addAll(result.getMedalInfoList().get(i).getMedalInfoList());
                            } else if (result.getMedalInfoList().get(i).getMedal() == 2) {
                                silverNum.setText(result.getMedalInfoList().get(i).getNum() + "");
                                silverDetailDatas.addAll(result.getMedalInfoList().get(i).getMedalInfoList());
                            } else if (result.getMedalInfoList().get(i).getMedal() == 3) {
                                copperNum.setText(result.getMedalInfoList().get(i).getNum() + "");
                                copperDetailDatas.addAll(result.getMedalInfoList().get(i).getMedalInfoList());
                            }

                        }
                        // All three adapters are notified once after the loop, since the items
                        // were added directly into the lists they display.
                        goldAdapter.notifyDataSetChanged();
                        silverAdapter.notifyDataSetChanged();
                        copperAdapter.notifyDataSetChanged();
                    }
                }, MedalDetailFragment.this));
    }

    /**
     * Searches within the same record id given in the arguments. A response replaces the previous
     * results only while its key is still the text in the search field.
     */
    private void searchMedalInfoList(String key) {
        HttpManager.getInstance().searchMedalInfoList(key, getArguments().getString("id").toString())
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MedalDetailSearchModel>() {
                    @Override
                    public void onNext(MedalDetailSearchModel result) {
                        loadingFinished();
                        // Example: if "ab" is typed and then "abc", a late reply for "ab" finds
                        // "abc" in the field and is dropped. loadingFinished runs before this
                        // check, so the loading state ends even for a discarded reply.
                        if (!key.equals(searchText.getText().toString())) return;
                        // The old results are cleared and the new ones added to the same list the
                        // adapter shows, so the panel holds only the latest accepted reply.
                        if (searchList.size() != 0) {
                            searchList.clear();
                        }
                        searchList.addAll(result.getMedalInfoList());
                        searchAdapter.notifyDataSetChanged();
                    }
                }, MedalDetailFragment.this));
    }
}
