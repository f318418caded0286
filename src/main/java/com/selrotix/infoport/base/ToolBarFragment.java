/*
 * Base fragment that gives subclasses a shared toolbar with a title, an optional subtitle or side
 * image, a logo and a back icon. The helpers work on views that the generated binder fills in.
 * Showing a view is a side effect of several calls: getToolbarBack, setLogoShow, setSubImg and the
 * setSubTitle overloads. The click and color helpers then act only on whichever views are visible,
 * so a subtitle or image must be shown before setSubClickListener or setSubTitleColor can affect
 * it.
 */
package com.selrotix.infoport.base;

import android.support.annotation.ColorRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.BaseFragment;
import com.selrotix.infoport.R;

/**
 * 公共toolbar目录设置
 */

public abstract class ToolBarFragment extends BaseFragment {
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

    private Boolean backFlag=true;
    private Boolean toolBarFlag=true;

    //返回图标显示
    public ImageView getToolbarBack() {
        // Calling this getter also makes the back icon visible, even if the caller only wanted a
        // reference.
        mToolbarBack.setVisibility(View.VISIBLE);
        return mToolbarBack;
    }
    //logo图标显示
    public void setLogoShow(){
        mToolbarLogo.setVisibility(View.VISIBLE);
    }
    //获得标题文字
    public TextView getToolbarTitle() {
        return mToolbarTitle;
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
        mToolbarSubImg.setVisibility(View.VISIBLE);
        mToolbarSubImg.setImageResource(imageResource);
    }

    public void setToolBarTitle(CharSequence title) {
        // If the custom title view is absent, it falls back to the Toolbar's own title.
        if(mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }else {
            getToolbar().setTitle(title);
        }
    }
    //设置副标题
    public void setSubTitle(CharSequence title) {
        if(mToolbarSubTitle != null) {
            mToolbarSubTitle.setVisibility(View.VISIBLE);
            mToolbarSubTitle.setText(title);
        }
    }
    //设置副标题,并修改颜色
    public void setSubTitle(CharSequence title, @ColorRes int color) {
        if(mToolbarSubTitle != null) {
            mToolbarSubTitle.setVisibility(View.VISIBLE);
            mToolbarSubTitle.setText(title);
            // The color argument is a resource id, resolved through getResources().getColor, not a
            // packed ARGB value.
            mToolbarSubTitle.setTextColor(getResources().getColor(color));
        }
    }
    //修改副标题颜色
    public void setSubTitleColor(@ColorRes int color) {
        // Recolors only a visible subtitle, so call this after one of the setSubTitle methods.
        if(mToolbarSubTitle != null && mToolbarSubTitle.getVisibility() == View.VISIBLE) { mToolbarSubTitle.setTextColor(getResources().getColor(color));}
    }

    //设置副标题或副图片的监听事件（优先设置副标题监听）
    public void setSubClickListener(View.OnClickListener subtitleListener) {
        // The subtitle wins if visible; otherwise the image gets the listener. If neither is
        // visible, nothing is attached. Unlike the setters above, there is no null check here, so
        // both views must already be bound.
        if(mToolbarSubTitle.getVisibility() == View.VISIBLE) {
            mToolbarSubTitle.setOnClickListener(subtitleListener);
        }else if(mToolbarSubImg.getVisibility() == View.VISIBLE){
            mToolbarSubImg.setOnClickListener(subtitleListener);
        }
    }
    //获得顶部标题栏
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
