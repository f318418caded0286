/*
 * Shows a contact directory with five tabs and a search overlay. Tabs one to three and tab five
 * fill one shared list shown in a ListView, and tab four fills a judge list shown in a
 * RecyclerView with a sticky section header. Each tab click highlights the tab, sets `type`,
 * switches the visible container and starts a request, and each response clears and refills its
 * backing list before notifying the adapter. The search box sends a query on each edit and ignores
 * replies whose query no longer matches the text. Item clicks open a detail screen chosen by type
 * and pass the entry's id as the "id" extra.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.AddressBookModel;
import com.selrotix.infoport.guide.model.AddressBookResultModel;
import com.selrotix.infoport.guide.model.AddressBookSearchResultModel;
import com.selrotix.infoport.guide.model.JudgeBookModel;
import com.selrotix.infoport.guide.model.JudgeBookResultModel;
import com.selrotix.infoport.guide.model.MediaBookResultModel;
import com.selrotix.infoport.guide.view.adapter.AddressBookAdapter;
import com.selrotix.infoport.guide.view.adapter.AddressBookSearchAdapter;
import com.selrotix.infoport.guide.view.adapter.JudgeBookAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.sidebar.ISideBarSelectCallBack;
import com.selrotix.infoport.sidebar.SideBar;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 文件名：AddressBookActivity
 * 功    能：通讯录
 */

public class AddressBookActivity extends HttpToolBarActivity implements View.OnClickListener{
    /**
     * Shows `list` through mAdapter for every tab except the judge tab; its click handler reads
     * `type` to pick the detail screen.
     */
    @BindView(R.id.listview)
    ListView listview;

    private AddressBookAdapter mAdapter;
    /**
     * Backing list of mAdapter, shared by addressBook and mediaBook; responses clear and refill it
     * in place, so the adapter keeps the same reference.
     */
    private ArrayList<AddressBookModel> list;
    /**
     * Letter index; choosing a letter scrolls listview to the first entry whose pinyin starts with
     * that letter.
     */
    @BindView(R.id.sidebar)
    SideBar sidebar;

    private EditText searchText;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;
    @BindView(R.id.search_recycler_lv)
    LinearLayout searchRecyclerLv;
    private LinearLayout cancel;
    /**
     * Backing list of searchAdapter; filled only by replies that match the current box text and
     * emptied when the box is cleared.
     */
    private ArrayList<AddressBookSearchResultModel.ListBean> searchList;
    private AddressBookSearchAdapter searchAdapter;
    /**
     * Container for listview; setHideLv shows either it or mainFlll, never both.
     */
    @BindView(R.id.main_fll)
    RelativeLayout mainFll;
    /**
     * Shown in place of a container when a response yields no entries.
     */
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * Overlays rvStickyExample; the scroll listener changes its text and vertical offset.
     */
    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;
    @BindView(R.id.rv_sticky_example)
    RecyclerView rvStickyExample;
    /**
     * Judge entries flattened from grouped responses, backing judgeBookAdapter.
     */
    private ArrayList<JudgeBookModel> judgeBookList;
    private JudgeBookAdapter judgeBookAdapter;
    /**
     * Tab containers; their clicks are handled in onClick.
     */
    private LinearLayout one_lv;
    private LinearLayout two_lv;
    private LinearLayout three_lv;
    private LinearLayout four_lv;
    private LinearLayout five_lv;
    private TextView one_txt;
    private TextView two_txt;
    private TextView three_txt;
    private TextView four_txt;
    private TextView five_txt;
    /**
     * Underline views under each tab label, restyled and shown or hidden by setHide.
     */
    private TextView one_line;
    private TextView two_line;
    private TextView three_line;
    private TextView four_line;
    private TextView five_line;
    @BindView(R.id.main_flll)
    FrameLayout mainFlll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setToolBarTitle("通讯录");
        searchText=(EditText)findViewById(R.id.search_text);
        cancel=(LinearLayout)findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        one_lv=(LinearLayout)findViewById(R.id.one_lv);
        two_lv=(LinearLayout)findViewById(R.id.two_lv);
        three_lv=(LinearLayout)findViewById(R.id.three_lv);
        four_lv=(LinearLayout)findViewById(R.id.four_lv);
        five_lv=(LinearLayout)findViewById(R.id.five_lv);
        one_txt=(TextView)findViewById(R.id.one_txt);
        two_txt=(TextView)findViewById(R.id.two_txt);
        three_txt=(TextView)findViewById(R.id.three_txt);
        four_txt=(TextView)findViewById(R.id.four_txt);
        five_txt=(TextView)findViewById(R.id.five_txt);
        one_line=(TextView)findViewById(R.id.one_line);
        two_line=(TextView)findViewById(R.id.two_line);
        three_line=(TextView)findViewById(R.id.three_line);
        four_line=(TextView)findViewById(R.id.four_line);
        five_line=(TextView)findViewById(R.id.five_line);
        one_lv.setOnClickListener(this);
        two_lv.setOnClickListener(this);
        three_lv.setOnClickListener(this);
        four_lv.setOnClickListener(this);
        five_lv.setOnClickListener(this);

        // The adapter holds this list reference, so responses must mutate it rather than replace
        // it.
        list=new ArrayList<>();
        mAdapter=new AddressBookAdapter(this,list);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=null;
                // `type` is set when a tab is clicked: "1" for tabs one to three opens
                // AddressBookDetailActivity, and any other value opens MediaBookDetailActivity.
                if("1".equals(type)){
                    intent=new Intent(AddressBookActivity.this,AddressBookDetailActivity.class);
                }else{
                    intent=new Intent(AddressBookActivity.this,MediaBookDetailActivity.class);
                }
                // The id is the groupPersonId or mediaId stored into the model by the response
                // handlers.
                intent.putExtra("id",list.get(i).getId());
                startActivity(intent);
            }
        });
        sidebar.setOnStrSelectCallBack(new ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Scans from the top and stops at the first entry whose pinyin's first character,
                // as a one-character string, equals the selected letter; if none matches, the list
                // does not move.
                for (int i=0;i<list.size();i++){
                    if (TextUtils.equals(list.get(i).getPinyin().charAt(0)+"",selectStr)){
                        listview.setSelection(i);
                        break;
                    }
                }
            }
        });

        searchList=new ArrayList<>();
        searchAdapter=new AddressBookSearchAdapter(this,searchList);
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new AddressBookSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=null;
                // Each search result carries its own type, so the detail screen is chosen per row:
                // "1" address, "2" judge, anything else media. All three receive the row's
                // groupPersonId.
                if ("1".equals(searchList.get(position).getType())){
                    intent=new Intent(AddressBookActivity.this,AddressBookDetailActivity.class);
                }else if ("2".equals(searchList.get(position).getType())){
                    intent=new Intent(AddressBookActivity.this,JudgeBookDetailActivity.class);
                }else{
                    intent=new Intent(AddressBookActivity.this,MediaBookDetailActivity.class);
                }
                intent.putExtra("id",searchList.get(position).getGroupPersonId());
                startActivity(intent);
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text clears the results without a request and keeps the overlay open, so
                // an empty query is never sent.
                if (charSequence.length()==0||TextUtils.isEmpty(charSequence.toString())){
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                    return;
                }
                 // Every edit sends a new query. A response replaces searchList completely, while
                 // its query is still the text in the search box.
                 addressBookBySelectField(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus opens the overlay; losing focus does not close it, only the cancel
                // button does.
                if (hasFocus){
                    searchRecycler.setVisibility(View.VISIBLE);
                    searchRecyclerLv.setVisibility(View.VISIBLE);
                }
            }
        });


        judgeBookList=new ArrayList<>();
        judgeBookAdapter=new JudgeBookAdapter(this,judgeBookList);

        rvStickyExample.setLayoutManager(new LinearLayoutManager(this));
        rvStickyExample.setAdapter(judgeBookAdapter);

        rvStickyExample.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 吸附效果实现方法
                View stickyInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, 5);

                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // A second probe just below the header's bottom edge finds the row about to slide
                // under the header.
                View transInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);

                if (transInfoView != null && transInfoView.getTag() != null) {
                    // The row tag is split on "-", and the part before the first dash is parsed as
                    // the row's sticky status.
                    int transViewStatus = Integer.parseInt(transInfoView.getTag().toString().split("\\-")[0]);
                    // With a header 40 px tall and the incoming row's top at 30, dealtY is -10, so
                    // the header is shifted up 10 px as the next group's title pushes in.
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();

                    if (transViewStatus == JudgeBookAdapter.HAS_STICKY_VIEW) {
                        // Once the row's top reaches 0 or less, the header returns to offset 0;
                        // the first probe has then switched its text to the new group.
                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == JudgeBookAdapter.NONE_STICKY_VIEW) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }
        });

        judgeBookAdapter.setOnItemClickListener(new JudgeBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Judge rows always open JudgeBookDetailActivity with the flattened entry's
                // judgeId.
                Intent intent=new Intent(AddressBookActivity.this,JudgeBookDetailActivity.class);
                intent.putExtra("id",judgeBookList.get(position).getId());
                startActivity(intent);
            }
        });

        // The first load uses the same id as tab one, matching the initial `type` of "1".
        addressBook("7");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel://取消搜索
                // setText("") fires onTextChanged, which makes the overlay visible and clears the
                // results, so the overlay must be hidden after this call and not before.
                searchText.setText("");
                searchText.clearFocus();
                searchRecycler.setVisibility(View.GONE);
                searchRecyclerLv.setVisibility(View.GONE);
                break;
            case R.id.one_lv:
                // Tabs one to three differ only in the id passed to addressBook; all share type
                // "1" and the list container.
                setHide(1);
                type="1";
                setHideLv(true);
                addressBook("7");
                break;
            case R.id.two_lv:
                setHide(2);
                type="1";
                setHideLv(true);
                addressBook("8");
                break;
            case R.id.three_lv:
                setHide(3);
                type="1";
                setHideLv(true);
                addressBook("3");
                break;
            case R.id.four_lv://裁判通讯录
                setHide(4);
                type="2";
                // The judge tab is the only one that shows mainFlll instead of mainFll.
                setHideLv(false);
                judgeBook();
                break;
            case R.id.five_lv://媒体通讯录
                setHide(5);
                // Tab five reuses list and listview; type "3" sends listview clicks to
                // MediaBookDetailActivity.
                type="3";
                setHideLv(true);
                mediaBook();
                break;
        }
    }

    private void setHideLv(boolean showList) {
        // true shows the list container and false shows the judge container; the empty image is
        // left as it is until a response sets it.
        if (showList){
            mainFll.setVisibility(View.VISIBLE);
            mainFlll.setVisibility(View.GONE);
        }else {
            mainFll.setVisibility(View.GONE);
            mainFlll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets all five tabs to the plain colour and hides their underlines, then highlights that tab.
     * A value outside 1–5 leaves every tab plain.
     */
    private void setHide(int tab){
        one_txt.setTextColor(getResources().getColor(R.color.title_color));
        two_txt.setTextColor(getResources().getColor(R.color.title_color));
        three_txt.setTextColor(getResources().getColor(R.color.title_color));
        four_txt.setTextColor(getResources().getColor(R.color.title_color));
        five_txt.setTextColor(getResources().getColor(R.color.title_color));
        one_line.setBackgroundResource(R.color.title_color);
        two_line.setBackgroundResource(R.color.title_color);
        three_line.setBackgroundResource(R.color.title_color);
        four_line.setBackgroundResource(R.color.title_color);
        five_line.setBackgroundResource(R.color.title_color);
        one_line.setVisibility(View.GONE);
        two_line.setVisibility(View.GONE);
        three_line.setVisibility(View.GONE);
        four_line.setVisibility(View.GONE);
        five_line.setVisibility(View.GONE);

        if (tab==1){
            one_txt.setTextColor(getResources().getColor(R.color.titlebar_color));
            one_line.setBackgroundResource(R.color.titlebar_color);
            one_line.setVisibility(View.VISIBLE);
        }else if (tab==2){
            two_txt.setTextColor(getResources().getColor(R.color.titlebar_color));
            two_line.setBackgroundResource(R.color.titlebar_color);
            two_line.setVisibility(View.VISIBLE);
        }else if (tab==3){
            three_txt.setTextColor(getResources().getColor(R.color.titlebar_color));
            three_line.setBackgroundResource(R.color.titlebar_color);
            three_line.setVisibility(View.VISIBLE);
        }else if (tab==4){
            four_txt.setTextColor(getResources().getColor(R.color.titlebar_color));
            four_line.setBackgroundResource(R.color.titlebar_color);
            four_line.setVisibility(View.VISIBLE);
        }else if (tab==5){
            five_txt.setTextColor(getResources().getColor(R.color.titlebar_color));
            five_line.setBackgroundResource(R.color.titlebar_color);
            five_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by onClick to "1", "2" or "3"; the initial "1" matches the first addressBook("7") load.
     */
    private String type="1";

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 通讯录
     */
    private void addressBook(String id) {
        // Requests the directory for the given id; the handler rebuilds `list` from the reply.
        HttpManager.getInstance().addressBook(id)
                .compose(this.<AddressBookResultModel>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<AddressBookResultModel>() {
                    @Override
                    public void onNext(AddressBookResultModel addressBookResultModel) {
                        loadingFinished();
                        // Clearing first keeps the previous tab's entries from staying in the
                        // shared list.
                        if (list.size()!=0){
                            list.clear();
                        }

                        for (int i = 0; i <addressBookResultModel.getList().size() ; i++) {
                            // Each entry keeps the name, phone and groupPersonId; the id later
                            // becomes the "id" extra.
                            final AddressBookModel m=new AddressBookModel(addressBookResultModel.getList().get(i).getName(),addressBookResultModel.getList().
                                    get(i).getPhone(),addressBookResultModel.getList().get(i).getGroupPersonId());
                            list.add(m);
                        }
                        // Sorts in the order AddressBookModel defines, and the sidebar jumps to
                        // the first match in that order.
                        Collections.sort(list);

                        // With zero entries the list container is hidden and the empty image
                        // shown; otherwise the reverse.
                        if(list.size()==0){
                            mainFll.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }else{
                            empty.setVisibility(View.GONE);
                            mainFll.setVisibility(View.VISIBLE);
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    /**
     * 媒体通讯录
     */
    private void mediaBook() {
        // Works the same as addressBook but builds entries from mediaName, mediaPhone and mediaId
        // into the same list.
        HttpManager.getInstance().mediaBook()
                .compose(this.<MediaBookResultModel>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MediaBookResultModel>() {
                    @Override
                    public void onNext(MediaBookResultModel mediaBookResultModel) {
                        loadingFinished();
                        if (list.size()!=0){
                            list.clear();
                        }

                        for (int i = 0; i <mediaBookResultModel.getList().size() ; i++) {
                            final AddressBookModel m=new AddressBookModel(mediaBookResultModel.getList().get(i).getMediaName(),mediaBookResultModel.getList().
                                    get(i).getMediaPhone(),mediaBookResultModel.getList().get(i).getMediaId());
                            list.add(m);
                        }
                        Collections.sort(list);

                        if(list.size()==0){
                            mainFll.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }else{
                            empty.setVisibility(View.GONE);
                            mainFll.setVisibility(View.VISIBLE);
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    /**
     * 裁判通讯录
     */
    private void judgeBook() {
        // Requests the judge directory; the reply is flattened into judgeBookList.
        HttpManager.getInstance().judgeBook()
                .compose(this.<JudgeBookResultModel>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<JudgeBookResultModel>() {
                    @Override
                    public void onNext(JudgeBookResultModel judgeBookResultModel) {
                        loadingFinished();
                        if (judgeBookList.size()!=0){
                            judgeBookList.clear();
                        }
                        // Appends each group's entries in response order, tagging each with its
                        // group's projectName as sport. For example, groups of 2 and 3 judges give
                        // 5 entries, and the first two carry the first project's name. There is no
                        // sort, so each project's entries stay next to each other.
                        for (int i=0;i<judgeBookResultModel.getResultLists().size();i++){
                            for (int j=0;j<judgeBookResultModel.getResultLists().get(i).getList().size();j++){
                                JudgeBookModel m=new JudgeBookModel();
                                m.setSport(judgeBookResultModel.getResultLists().get(i).getProjectName());
                                m.setId(judgeBookResultModel.getResultLists().get(i).getList().get(j).getJudgeId());
                                m.setName(judgeBookResultModel.getResultLists().get(i).getList().get(j).getName());
                                m.setPhone(judgeBookResultModel.getResultLists().get(i).getList().get(j).getPhone());
                                judgeBookList.add(m);
                            }
                        }

                        // Toggles mainFlll rather than mainFll, since the judge list lives in that
                        // container.
                        if(judgeBookList.size()==0){
                            mainFlll.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }else{
                            empty.setVisibility(View.GONE);
                            mainFlll.setVisibility(View.VISIBLE);
                        }

                        judgeBookAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    /**
     * 按输入内容查询通讯录
     */
    private void addressBookBySelectField(String text) {
        // Sends the current box text as a query; replies for older text are ignored.
        HttpManager.getInstance().addressBookBySelectField(text)
                .compose(this.<AddressBookSearchResultModel>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<AddressBookSearchResultModel>() {
                    @Override
                    public void onNext(AddressBookSearchResultModel searchResultModel) {
                        loadingFinished();
                        // If "ab" and then "abc" are typed, two queries go out; a reply for "ab"
                        // that arrives while the box shows "abc" is dropped. loadingFinished still
                        // runs first.
                        if (!text.equals(searchText.getText().toString())) return;
                        if (searchList.size()!=0){
                            searchList.clear();
                        }
                        // After the clear, addAll leaves exactly the reply's rows in searchList.
                        searchList.addAll(searchResultModel.getList());

                        searchAdapter.notifyDataSetChanged();
                    }
                }, this));
    }
}
