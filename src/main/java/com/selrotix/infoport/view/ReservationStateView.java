/*
 * A compact badge that shows a reservation state as an optional icon followed by white 12sp text
 * on a drawable background. The constructor builds both children in code: it pads the row by 11dp
 * horizontally and 5dp vertically, centres them, and leaves a 2dp gap before the text. setState
 * then picks the text and icon for codes 0 to 3, and the getters expose both children so callers
 * can restyle them after a state is set.
 */
package com.selrotix.infoport.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.sidebar.DensityUtil;

public final class ReservationStateView extends LinearLayout {
    private final ImageView mStateImg;
    private final TextView  mStateText;

    public ReservationStateView(Context context) {
        this(context, null);
    }

    public ReservationStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationStateView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // dip2px turns dp into pixels for this screen, so the padding keeps the same physical size
        // on every density.
        final int horizontalPadding = DensityUtil.dip2px(context, 11);
        final int verticalPadding = DensityUtil.dip2px(context, 5);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.grade_state_bg_white);
        mStateImg = new ImageView(context);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mStateImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));//5.0以上生效
        }
        mStateText = new TextView(context);
        mStateText.setTextSize(12);
        mStateText.setTextColor(Color.WHITE);
        // Default LinearLayout params are wrap_content in both directions, so the badge sizes
        // itself to the icon plus the text.
        addView(mStateImg, generateDefaultLayoutParams());
        final LayoutParams layoutParams = generateDefaultLayoutParams();
        layoutParams.leftMargin = DensityUtil.dip2px(context, 2);
        addView(mStateText, layoutParams);
    }

    /**
     * Codes 1 and 3 hide the icon but keep its last image resource. Any code outside 0 to 3 leaves
     * text and icon as they were, and a newly built view shows no text until this is called.
     */
    public void setState(int state) {
        switch (state) {
            case 0:
                mStateText.setText("预约");
                mStateImg.setImageResource(R.mipmap.icon_clock);
                mStateImg.setVisibility(VISIBLE);
                break;
            case 1:
                mStateText.setText("已预约");
                mStateImg.setVisibility(GONE);
                break;
            case 2:
                mStateText.setText("进行中");
                mStateImg.setImageResource(R.mipmap.ico_live);
                mStateImg.setVisibility(VISIBLE);
                break;
            case 3:
                mStateText.setText("已结束");
                mStateImg.setVisibility(GONE);
                break;
        }
    }

    public TextView getStateText() {
        return mStateText;
    }

    public ImageView getStateImg() {
        return mStateImg;
    }
}
