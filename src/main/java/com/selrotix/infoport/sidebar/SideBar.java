/*
 * Draws the 26 letters in equal cells that fill the view's height, and maps a touch's height to a
 * cell to report its letter.
 */
package com.selrotix.infoport.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selrotix.infoport.R;

/**
 * The letter index beside a list, A to Z top down in equal cells. Touching or dragging over a
 * letter hands its index and the letter (upper case, like the models' getPinyin()) to the callback.
 */
public class SideBar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ISideBarSelectCallBack callBack;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.titlebar_color));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtil.dip2px(context, 11));
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cell height is the view's height over 26, so the letters spread out as the view
        // grows.
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            // The baseline sits half the text size below the cell's middle, which roughly centres
            // the letter; with 26 px cells and 22 px text, the first baseline is at 24.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cast truncates toward zero: y = 130 in a 520 px bar gives 6.5, which becomes 6 and
        // "G", and a finger slightly above the bar still gives 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        // Moves beyond either end give indexes outside 0 to 25, which are dropped.
        if (callBack != null && index >= 0 && index < LETTERS.length()) {
            callBack.onSelectStr(index, LETTERS.substring(index, index + 1));
        }
        // Taking every event keeps the move events coming, so each down and move inside the bar
        // reports a letter, often the same one again.
        return true;
    }
}
