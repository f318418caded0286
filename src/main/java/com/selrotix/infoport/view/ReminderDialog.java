/*
 * A modal loading dialog built and shown in one step by createDialog, which applies the
 * CustomProgressDialog theme and reminder_dialog layout, centres the window, blocks cancelling and
 * keeps the instance in a static field. That field gates onWindowFocusChanged, which starts the
 * image's frame animation. onStop clears the field only when it still points at this instance, so
 * stopping an older dialog does not drop a newer one. setTitile and setMessage both write to the
 * same title_txt view.
 */
package com.selrotix.infoport.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.infoport.R;

public class ReminderDialog extends Dialog {
    /**
     * Holds the dialog from the latest createDialog call; each call overwrites it without
     * dismissing the one before.
     */
    private static ReminderDialog reminderDialog;

    private Context context = null;

    public ReminderDialog(Context context) {
        super(context);
    }

    public ReminderDialog(Context context, int theme) {
        super(context, theme);
    }




    /**
     * 创建并显示对话框
     */
    public static ReminderDialog createDialog(Context context) {
        // Created only through this factory in the shown code, so every dialog gets the same
        // theme, layout and non-cancelable setup.
        reminderDialog = new ReminderDialog(context, R.style.CustomProgressDialog);
        reminderDialog.setContentView(R.layout.reminder_dialog);
        reminderDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        reminderDialog.setCanceledOnTouchOutside(false);
        reminderDialog.setCancelable(false);
         reminderDialog.show();
        return reminderDialog;

    }

    /**
     * AnimationDrawable.start only runs once the window is attached, so the animation starts when
     * focus arrives, on this dialog's own image. It returns early once no dialog is held.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (reminderDialog == null) {
            return;
        }

        // The hasFocus flag is not checked, so this also runs on focus loss; img_v needs an
        // AnimationDrawable background or the cast fails.
        ImageView imageView = (ImageView) findViewById(R.id.img_v);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }

    /**
     * 设置的消息
     *
     * @param title
     */
    public void setTitile(String title) {
        // Delegates to setMessage, so a title replaces any message already shown.
        setMessage(title);
    }

    /**
     * 设置提示内容
     *
     * @param message
     */
    public void setMessage(String message) {
        // A null lookup is skipped silently.
        TextView tvMsg = (TextView) findViewById(R.id.title_txt);
        if (tvMsg != null) {
            tvMsg.setText(message);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 关闭后不再持有对话框和它的Activity
        if (reminderDialog == this) {
            reminderDialog = null;
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // The argument is ignored and false is always passed on, so touching outside never closes
        // the dialog, whatever the caller asks for.
        super.setCanceledOnTouchOutside(false);
    }
}
