/*
 * Shows one person's details on a screen built from layout activity_personnel_detail. Views are
 * attached by ButterKnife in onCreate; initView wires the toolbar back button and starts a request
 * for the person whose id came in the launching intent. When the response arrives, the callback
 * fills the photo, name and a duty line, and shows each of seven optional rows only when its value
 * is non-empty. getJob turns the numeric type code into the title shown in the duty line.
 */
package com.selrotix.infoport.competition.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.home.model.PersonnelDetailMode;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.ImageLoader;

/**
 *  人员详情
 */
public class PersonnelDetailActivity extends HttpToolBarActivity {


    /**
     * Each optional row is a trio: a *_lv container, a *_txt value and a *_line divider, all made
     * visible together by the response handler.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name_lv)
    LinearLayout nameLv;
    @BindView(R.id.duty)
    TextView duty;
    @BindView(R.id.one_line)
    TextView oneLine;
    @BindView(R.id.one_txt)
    TextView oneTxt;
    @BindView(R.id.one_lv)
    RelativeLayout oneLv;
    @BindView(R.id.two_line)
    TextView twoLine;
    @BindView(R.id.two_txt)
    TextView twoTxt;
    @BindView(R.id.two_lv)
    RelativeLayout twoLv;
    @BindView(R.id.three_line)
    TextView threeLine;
    @BindView(R.id.three_txt)
    TextView threeTxt;
    @BindView(R.id.three_lv)
    RelativeLayout threeLv;
    @BindView(R.id.four_line)
    TextView fourLine;
    @BindView(R.id.four_txt)
    TextView fourTxt;
    @BindView(R.id.four_lv)
    RelativeLayout fourLv;
    @BindView(R.id.five_line)
    TextView fiveLine;
    @BindView(R.id.five_txt)
    TextView fiveTxt;
    @BindView(R.id.five_lv)
    RelativeLayout fiveLv;
    @BindView(R.id.six_line)
    TextView sixLine;
    @BindView(R.id.six_txt)
    TextView sixTxt;
    @BindView(R.id.six_lv)
    LinearLayout sixLv;
    @BindView(R.id.seven_line)
    TextView sevenLine;
    @BindView(R.id.seven_txt)
    TextView sevenTxt;
    @BindView(R.id.seven_lv)
    LinearLayout sevenLv;


    /**
     * Every id bound by the fields above must exist in this layout, or binding fails at startup.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this call, and the response callback writes to them, so
        // binding must happen here.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // The toolbar back arrow simply closes this screen.
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The details are requested once, each time initView runs.
        selectSortPersonDetailClient();
    }

    /**
     * 加载人员详情
     */
    private void selectSortPersonDetailClient() {
        // The person id is read from the intent extra "id"; Android returns null for a missing
        // extra, and that value is passed on unchanged.
        HttpManager.getInstance().selectSortPersonDetail(getIntent().getStringExtra("id"))
                .compose(this.<PersonnelDetailMode>bindRecycler())
                .subscribe(new BaseSubscriber<PersonnelDetailMode>(new HttpOnNextListener<PersonnelDetailMode>() {
                    @Override
                    public void onNext(PersonnelDetailMode personnelDetailMode) {
                        // The loading state is ended before any view is filled, so it ends even if
                        // a later step throws.
                        loadingFinished();
                        ImageLoader.getInstance().initGlide(PersonnelDetailActivity.this).loadImage(personnelDetailMode.getGroupPerson().getImg(), img);

                        name.setText(personnelDetailMode.getGroupPerson().getName());
                        // The duty line joins the job title and the birthday with two spaces; for
                        // type "1" it reads 教练, two spaces, then the birthday.
                        duty.setText(getJob(personnelDetailMode.getGroupPerson().getType()) + "  " +personnelDetailMode.getGroupPerson().getBirthday());

                        // TextUtils.isEmpty is true for both null and "", so a row appears only
                        // for a real value; rows are never hidden here, so an empty value leaves
                        // the row as the layout set it.
                        if(!TextUtils.isEmpty(personnelDetailMode.getGroupPerson().getProjectName())){
                            oneLv.setVisibility(View.VISIBLE);
                            oneLine.setVisibility(View.VISIBLE);
                            oneTxt.setText(personnelDetailMode.getGroupPerson().getProjectName());
                        }
                        if(!TextUtils.isEmpty(personnelDetailMode.getGroupPerson().getLevel())){
                            twoLv.setVisibility(View.VISIBLE);
                            twoLine.setVisibility(View.VISIBLE);
                            twoTxt.setText(personnelDetailMode.getGroupPerson().getLevel());
                        }
                        if(!TextUtils.isEmpty(personnelDetailMode.getGroupPerson().getNativeplace())){
                            threeLv.setVisibility(View.VISIBLE);
                            threeLine.setVisibility(View.VISIBLE);
                            threeTxt.setText(personnelDetailMode.getGroupPerson().getNativeplace());
                        }
                        if(!TextUtils.isEmpty(personnelDetailMode.getGroupPerson().getCoach())){
                            fourLv.setVisibility(View.VISIBLE);
                            fourLine.setVisibility(View.VISIBLE);
                            fourTxt.setText(personnelDetailMode.getGroupPerson().getCoach());
                        }
                        // The unit row needs a unit name and also type "0", which getJob maps to
                        // 运动员; for any other type the unit name is not shown even when present.
                        if(!TextUtils.isEmpty(personnelDetailMode.getGroupPerson().getUnitName())&&"0".equals(personnelDetailMode.getGroupPerson().getType())){
                            fiveLv.setVisibility(View.VISIBLE);
                            fiveLine.setVisibility(View.VISIBLE);
                            fiveTxt.setText(personnelDetailMode.getGroupPerson().getUnitName());
                        }
                        if(!TextUtils.isEmpty(personnelDetailMode.getGroupPerson().getUnitJob())){
                            sixLv.setVisibility(View.VISIBLE);
                            sixLine.setVisibility(View.VISIBLE);
                            sixTxt.setText(personnelDetailMode.getGroupPerson().getUnitJob());
                        }
                        // The score row follows the same rule as the rows above and is the last of
                        // the seven.
                        if(!TextUtils.isEmpty(personnelDetailMode.getGroupPerson().getScore())){
                            sevenLv.setVisibility(View.VISIBLE);
                            sevenLine.setVisibility(View.VISIBLE);
                            sevenTxt.setText(personnelDetailMode.getGroupPerson().getScore());
                        }
                    }
                }, PersonnelDetailActivity.this));


    }


    /**
     * 职务类型（0：运动员、1：教练、2：领队、3工作人员、4队医,5团长,6副团长,7团部领导,8联络员,9团部人员,10官员,11科研人员,12行政,13翻译,14管理者），其他返回null
     */
    private String getJob(String type) {
        // The chain compares against each code in turn, "0" to "14"; since "0".equals(null) is
        // false, a null or unknown code falls through every test and returns null without
        // throwing.
        return "0".equals(type) ? "运动员" : "1".equals(type) ? "教练" : "2".equals(type) ? "领队" : "3".equals(type) ? "工作人员" : "4".equals(type) ? "队医" :
                "5".equals(type) ? "团长" : "6".equals(type) ? "副团长" : "7".equals(type) ? "团部领导" : "8".equals(type) ? "联络员" : "9".equals(type) ? "团部人员"
                        :"10".equals(type) ? "官员" :"11".equals(type) ? "科研人员" : "12".equals(type) ? "行政" :
                "13".equals(type) ? "翻译" :"14".equals(type) ? "管理者"   : null;
    }
}
