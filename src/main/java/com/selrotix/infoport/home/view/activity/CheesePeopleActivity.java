/*
 * Screen for choosing message recipients from groups of people, with a search box over the same
 * data. initView fills list from the "list" extra, or fetches it with selectReceivePersonClient
 * when that extra is empty, and shows it through MessageSeeAdapter. Typed text goes to mediaBook,
 * which copies matching people into searchList for the second recycler. Tapping a search row
 * toggles that person and writes the new state back into list, its groups and the adapter's head
 * flag, which is the state both lists display. Tapping send turns that state into result extras
 * and closes the screen with result code 1.
 */
package com.selrotix.infoport.home.view.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.home.view.adapter.CheesePropleSearchAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.vip.model.MessageSearchResultModel;
import com.selrotix.infoport.vip.model.MessageSeeResultModel;
import com.selrotix.infoport.vip.view.adapter.MessageSeeAdapter;

import java.util.ArrayList;

/**
 * 选择人员
 */

public class CheesePeopleActivity extends HttpActivity {


    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.send)
    TextView send;

    @BindView(R.id.search_text)
    EditText searchText;

    @BindView(R.id.cancel_search)
    LinearLayout cancelSearch;

    @BindView(R.id.main_fl)
    FrameLayout mainFl;

    @BindView(R.id.person_recycle)
    RecyclerView personRecycle;

    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;

    @BindView(R.id.search_recycler_lv)
    LinearLayout searchRecyclerLv;

    /**
     * Groups of people in which each group and each person carries an isCheck string, "1" for
     * selected and "0" otherwise; send returns this same list to the caller.
     */
    private ArrayList<MessageSeeResultModel.ResultListsBean> list;

    private MessageSeeAdapter mAdapter;

    private CheesePropleSearchAdapter searchAdapter;

    /**
     * These are copies of matching people, not references into list, so a toggle on a search row
     * must be written back to list by id.
     */
    private ArrayList<MessageSearchResultModel> searchList;

    private MessageSeeResultModel mModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cheese_people;
    }


    @Override
    protected void initView() {
        //接收上一个界面的数据
        list = new ArrayList<>();
        // The caller passes its current selection under "list", and send puts the edited list back
        // under the same key, so earlier choices carry over.
        list.addAll((ArrayList<MessageSeeResultModel.ResultListsBean>) getIntent().getSerializableExtra("list"));
        mAdapter = new MessageSeeAdapter( list, CheesePeopleActivity.this);
        personRecycle.setLayoutManager(new LinearLayoutManager(this));
        personRecycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MessageSeeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // The "type" extra seeds the adapter's head flag, which send later reads through getCheck.
        mAdapter.setHeadCheck(getIntent().getStringExtra("type"));
        // Only an empty list starts the request, so rows passed in by the caller are not replaced
        // by a fetch.
        if (list==null||list.size()==0){
            //如果list为空。那么发起网络请求去获取可接受的人员列表

            selectReceivePersonClient();
        }
        //搜索框adapter
        searchList = new ArrayList<>();
        searchAdapter = new CheesePropleSearchAdapter(this, searchList);
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new CheesePropleSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //把搜索项的选中状态同步到原来的list数据中
                // Read once before the loop, so a person in several groups is set alike in each.
                boolean checked = "1".equals(searchList.get(position).getIsCheck());
                // Every group is scanned because the same id may appear in several groups; the
                // break below only ends the scan of the current group.
                int groupSize = list.size();
                for (int i = 0; i < groupSize; i++) {
                    int childSize = list.get(i).getList().size();
                    for (int j = 0; j < childSize; j++) {
                        if (searchList.get(position).getId().equals(list.get(i).getList().get(j).getId())) {
                            //第一步，根据根据搜索的那条数据的ID在list中找到数据，修改isCheck字段为0
                            if (checked) {
                                //这跟搜索框中的数据就是选中状态
                                //修改子项state状态
                                list.get(i).getList().get(j).setIsCheck("0");
                                //修改父类state状态
                                list.get(i).setIsCheck("0");
                                mAdapter.setHeadCheck("0");
                                //设置搜索数据的isCheck字段
                                searchList.get(position).setIsCheck("0");
                            } else {
                                //未选中状态
                                //修改子项state状态
                                list.get(i).getList().get(j).setIsCheck("1");
                                //设置搜索数据的isCheck字段
                                searchList.get(position).setIsCheck("1");
                                //修改父类state状态---如果该父类下面的子类全是选中状态，那么父类状态也为选中
                                list.get(i).setIsCheck("1");

                                // The group was set to "1" just above, and this loop reverts it if
                                // any child is still "0". The head flag is handled the same way
                                // across groups. Example: in a group of three with two people
                                // checked, tapping the third makes all three "1", so the group
                                // stays "1".
                                int size = list.get(i).getList().size();
                                for (int k = 0; k < size; k++) {
                                    if ("0".equals(list.get(i).getList().get(k).getIsCheck())) {
                                        //如果有一个是子类为0，那么父类就为0
                                        list.get(i).setIsCheck("0");
                                    }
                                }
                                mAdapter.setHeadCheck("1");
                                int groupCount = list.size();
                                for (int k = 0; k < groupCount; k++) {
                                    if ("0".equals(list.get(k).getIsCheck())) {
                                        //如果有一个父类未选中，那么总父类就未选中
                                        mAdapter.setHeadCheck("0");
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // Both adapters are refreshed because the toggled state is shown in both lists.
                mAdapter.notifyDataSetChanged();
                searchAdapter.notifyDataSetChanged();

            }
        });


        //搜索中监听
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On empty input the search list is emptied but stays visible, so the panel shows
                // no rows until cancel_search hides it.
                if (s.length() == 0 || TextUtils.isEmpty(s.toString())) {
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                    //当搜索框为空，recycler什么都不显示
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                } else {
                    // Each change reruns the search over the whole list from scratch.
                    mediaBook(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //搜索框焦点监听，获得焦点时显示搜索列表
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Gaining focus only shows the panel; hiding it is left to cancel_search, so
                // losing focus keeps it on screen.
                if (hasFocus){
                    //获得焦点，显示搜索列表
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @OnClick({R.id.cancel, R.id.cancel_search, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                String dis = "";
                Intent intent = getIntent();
                Bundle extras = new Bundle();
                //点击确定，修改personId字段
                if ("0".equals(mAdapter.getCheck())) {

                    int size = list.size();
                    String personIds = "";
                    for (int i = 0; i < size; i++) {
                        int childSize = list.get(i).getList().size();
                        for (int j = 0; j < childSize; j++) {
                            if ("1".equals(list.get(i).getList().get(j).getIsCheck())) {
                                // Ids are joined with a trailing comma, so people 5 and 9 give
                                // "5,9,". An empty string means no one is checked, which leads to
                                // the toast below.
                                personIds += list.get(i).getList().get(j).getId() + ",";
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(personIds)) {
                        extras.putSerializable("list", list);
                        intent.putExtras(extras);
                        intent.putExtra("type", "0");
                        intent.putExtra("personId", personIds);
                        //dis显示逻辑
                        // 1.从头遍历checked属性
                        // 2.当第一个参数为选中的时候，直接拼接父类的（确定群组）
                        // 3.当第一个参数为非选中的时候，拼接子项中选中的

                        /**
                         * 前端显示逻辑
                         * 1、当选中大于两人的时候，显示 xxx、yyy等
                         * 2、当只有两个人的时候，显示xxx、yyy
                         * 3、当只有一个人的时候，显示xxx
                         */
                        int listSize = list.size();
                        // A fully selected group is shown by its group name and its members are
                        // skipped; in any other group each checked person is named. Every piece
                        // ends with "、".
                        for (int i = 0; i < listSize; i++) {
                            if ("1".equals(list.get(i).getIsCheck())) {
                                dis += list.get(i).getGroupName() + "、";
                            } else {
                                int childSize = list.get(i).getList().size();
                                for (int j = 0; j < childSize; j++) {
                                    if ("1".equals(list.get(i).getList().get(j).getIsCheck())) {
                                        dis += list.get(i).getList().get(j).getName() + "、";
                                    }
                                }
                            }

                        }
                        // split drops the trailing empty piece, so "A、B、C、" gives three parts and
                        // becomes "A、B等", "A、B、" becomes "A、B", and "A、" becomes "A". Group names
                        // and person names count alike here.
                        if (dis.split("\\、").length > 2) {
                            dis = dis.split("\\、")[0] + "、"+ dis.split("\\、")[1] + "等" ;
                        }else if (dis.split("\\、").length == 2){
                            dis = dis.split("\\、")[0] + "、"+ dis.split("\\、")[1] ;
                        }else if (dis.split("\\、").length == 1){
                            dis = dis.split("\\、")[0] ;
                        }
                        intent.putExtra("dis", dis);
                        // The caller receives type, personId, dis and the edited list under result
                        // code 1.
                        setResult(1, intent);
                        finish();
                    } else {
                        Toast.makeText(CheesePeopleActivity.this, "请至少选择一人！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // In the everyone branch personId is empty and dis is a fixed label, whatever
                    // individual flags are set.
                    extras.putSerializable("list", list);
                    intent.putExtras(extras);
                    intent.putExtra("type", "1");
                    intent.putExtra("personId", "");
                    intent.putExtra("dis", "所有人");
                    setResult(1, intent);
                    finish();
                }
                break;
            case R.id.cancel_search:
                //清除焦点
                searchText.setText("");
                searchText.clearFocus();
                searchRecycler.setVisibility(View.GONE);
                searchRecyclerLv.setVisibility(View.GONE);
                break;
            // Cancel finishes without setResult, so the caller gets the default canceled result
            // and no extras.
            case R.id.cancel:
                finish();
                break;
        }
    }

    /**
     * 获取可接受人员列表
     */
    private void selectReceivePersonClient() {
        HttpManager.getInstance().selectReceivePerson(AppUtil.getUserId(this)).compose(this.<MessageSeeResultModel>bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<MessageSeeResultModel>() {
            @Override
            public void onNext(MessageSeeResultModel result) {
                // The fetched groups are appended to list, which is empty when this request is
                // made, and the head flag is taken from the response. The adapter holds the same
                // list, so notifying it is enough to show the groups.
                loadingFinished();
                mModel = result;
                list.addAll(mModel.getResultLists());
                mAdapter.setHeadCheck(mModel.getIsCheck());
                mAdapter.notifyDataSetChanged();
            }
        },CheesePeopleActivity.this));
    }

    /**
     * 当输入变化的时候，遍历原先的list
     */
    private void mediaBook(String name) {
        // Clearing and notifying first keeps the adapter in step with the emptied list before it
        // is refilled.
        searchList.clear();
        searchAdapter.notifyDataSetChanged();
        //遍历list
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int childSize = list.get(i).getList().size();
            for (int j = 0; j < childSize; j++) {
                // This is a case-sensitive substring match on the name, and a person found in
                // several groups is added once for each group.
                if (list.get(i).getList().get(j).getName().indexOf(name) != -1) {
                    MessageSearchResultModel model = new MessageSearchResultModel();
                    model.setId(list.get(i).getList().get(j).getId());
                    model.setName(list.get(i).getList().get(j).getName());
                    model.setPhone(list.get(i).getList().get(j).getPhone());
                    // The row shows the person's state at search time; it changes only with the
                    // next search or with a tap on the row itself.
                    model.setIsCheck(list.get(i).getList().get(j).getIsCheck());
                    searchList.add(model);
                }
            }
        }
        searchAdapter.notifyDataSetChanged();
    }
}
