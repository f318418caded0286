/*
 * Base for screens with the shared toolbar. BaseActivity.onCreate binds these six views before
 * initView runs, and the methods then show and fill the title, subtitle, back icon and side image.
 */
package com.selrotix.infoport.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.BaseActivity;
import com.selrotix.infoport.R;

/**
 * 公共toolbar目录设置 (the activity twin of ToolBarFragment)
 */

public abstract class ToolBarActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubTitle;
    @BindView(R.id.toolbar_logo)
    ImageView mToolbarLogo;
    @BindView(R.id.toolbar_subimg)
    ImageView mToolbarSubImg;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;

    //返回图标显示
    public ImageView getToolbarBack() {
        // Fetching the icon also shows it, so a screen gets the back icon just by asking for it.
        mToolbarBack.setVisibility(View.VISIBLE);
        return mToolbarBack;
    }

    //获得副标题文字
    public TextView getSubTitle() {
        return mToolbarSubTitle;
    }

    //获得副图片
    public ImageView getSubImg() {
        return mToolbarSubImg;
    }

    //设置副图片
    public void setSubImg(int imageResource) {
        // Nothing here hides the side image or the subtitle again once a setter has shown it.
        mToolbarSubImg.setVisibility(View.VISIBLE);
        mToolbarSubImg.setImageResource(imageResource);
    }

    public void setToolBarTitle(CharSequence title) {
        mToolbarTitle.setText(title);
    }

    //设置副标题
    public void setSubTitle(CharSequence title) {
        mToolbarSubTitle.setVisibility(View.VISIBLE);
        mToolbarSubTitle.setText(title);
    }
}
