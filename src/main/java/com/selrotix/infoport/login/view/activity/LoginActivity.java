/*
 * Decides at start whether to skip login, and otherwise sends the typed phone and password to the
 * server. initView checks the saved user id, and onClick sends the login button to userLoginClient
 * and the agreement link to ProtocolActivity. A successful reply is stored in shared preferences
 * under keys that AppUtil reads. toMain then replaces this screen with MainActivity, carrying any
 * push Bundle along.
 */
package com.selrotix.infoport.login.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.login.model.LoginMode;
import com.selrotix.infoport.main.view.activity.MainActivity;
import com.selrotix.infoport.push.ShowNotification;
import com.selrotix.infoport.utils.AppUtil;

/**
 * 登录: the app's start. A saved user goes straight to the main screen; otherwise the phone and
 * password are checked by the server, which answers with the user's id, head image and rights.
 * A push notice's Bundle is handed on to the main screen.
 */
public class LoginActivity extends HttpToolBarActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setToolBarTitle("登录");
        // AppUtil.getUserId returns "" when no id is saved, so only a stored id skips the form.
        if (!TextUtils.isEmpty(AppUtil.getUserId(this))) {
            toMain();
        }
    }

    @OnClick({R.id.login, R.id.protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                userLoginClient();
                break;
            case R.id.protocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
        }
    }

    private void userLoginClient() {
        // ANDROID_ID is sent with the credentials as the device's id.
        String phoneId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        HttpManager.getInstance().userLogin(phone.getText().toString(), password.getText().toString(), phoneId)
                .compose(this.<LoginMode>bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<LoginMode>() {
            @Override
            public void onNext(LoginMode loginMode) {
                // The loading state ends first, before the reply is stored and the screen is
                // replaced.
                loadingFinished();
                // "userId" is the key AppUtil.getUserId reads, so the next start goes straight to
                // the main screen.
                SharedPreferencesUtils.put(LoginActivity.this, "userId", loginMode.getUserId());
                SharedPreferencesUtils.put(LoginActivity.this, "userimg", loginMode.getImg());
                SharedPreferencesUtils.put(LoginActivity.this, "enter", false);
                SharedPreferencesUtils.put(LoginActivity.this, "permissions", loginMode.getPermissions());
                toMain();
            }
        }, this));
    }

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // The Bundle is forwarded only when present; MainActivity.openPushTarget reads it from its
        // own intent.
        Bundle bundle = getIntent().getBundleExtra(ShowNotification.EXTRA_BUNDLE);
        if (bundle != null) {
            intent.putExtra(ShowNotification.EXTRA_BUNDLE, bundle);
        }
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so back from the main screen
        // does not return here.
        finish();
    }
}
