/*
 * Shows a clear mark at the right end while the field has text, and treats a release on that end
 * as a request to empty it. A TextWatcher refreshes the mark on every change, so emptying the
 * field by any means also hides the mark.
 */
package com.selrotix.infoport.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A text field with a clear mark at its right while it holds text; tapping the mark empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables uses the drawable's bounds, so they are set once here to a square
        // the size of the text.
        clear.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        // Text set from XML arrives in super before the watcher exists, so the mark is set once
        // here for that text.
        showClear();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear() {
        setCompoundDrawables(null, null, length() > 0 ? clear : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // setText fires onTextChanged, which hides the mark again.
            setText("");
            // Returning true keeps the field from also handling this release.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
