/*
 * Lets the user change their password. The toolbar's "确定" subtitle runs validate, and only when it
 * passes sends the old and new passwords to the server. A reply result of "0" shows a success
 * dialog and anything else a failure dialog, closed after 1100 ms.
 */
package com.selrotix.infoport.vip.view.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ClearEditText;
import com.selrotix.infoport.view.ReminderDialog;

public class UpdatePasswordActivity extends HttpToolBarActivity {

    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.new_password)
    ClearEditText newPassword;
    @BindView(R.id.new_passwords)
    ClearEditText newPasswords;

    private ReminderDialog reDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("修改密码");
        setSubTitle("确定");
        getSubTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validate()) {
                    editPasswordClient();
                }
            }
        });
    }



    /**
     * Checks run in order: old, new, confirmation, then that new and confirmation match by
     * content. The first failure shows its toast and returns false, so only one message appears
     * per tap.
     */
    public Boolean validate(){
        if(TextUtils.isEmpty(password.getText())) {
            ToastUtils.showToast(this,"请输入原密码");
            return false;
        }else if(TextUtils.isEmpty(newPassword.getText())) {
            ToastUtils.showToast(this,"请输入新密码");
            return false;
        }else if(TextUtils.isEmpty(newPasswords.getText())) {
            ToastUtils.showToast(this,"请确认新密码");
            return false;
        }else if(!TextUtils.equals(newPassword.getText(),newPasswords.getText())) {
            ToastUtils.showToast(this,"输入的新密码不相同");
            return false;
        }else
        return true;
    }

    /**
     * Arguments go as user id, new password, then old password.
     */
    private void editPasswordClient() {
        HttpManager
                .getInstance()
                .editPassword(AppUtil.getUserId(this), newPassword.getText().toString(),password.getText().toString())
                .compose(this.<SubscribesMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<SubscribesMode>() {
                    @Override
                    public void onNext(SubscribesMode mode) {
                        loadingFinished();
                        reDialog = ReminderDialog.createDialog(UpdatePasswordActivity.this);
                        if("0".equals(mode.getResult())) {
                            reDialog.setTitile("修改成功!");
                        }else
                            reDialog.setTitile("修改失败!");
                        // Dismisses whatever reDialog holds 1100 ms later, which is the newer
                        // dialog if another reply has arrived in between.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                if(reDialog != null) {
                                    reDialog.dismiss();
                                }
                            }
                        }, 1100);
                    }
                }, this));
    }
}
