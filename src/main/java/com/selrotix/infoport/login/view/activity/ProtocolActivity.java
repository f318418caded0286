/*
 * Toolbar activity that shows the privacy protocol page in a WebView, with the back control
 * closing it.
 */
package com.selrotix.infoport.login.view.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;

public class ProtocolActivity extends HttpToolBarActivity {
    /**
     * Left non-private because ProtocolActivity$$ViewBinder assigns and clears this field
     * directly.
     */
    @BindView(R.id.webView)
    WebView webView;
    @Override
    protected void initView() {
        setToolBarTitle("隐私协议");
        getToolbarBack().setOnClickListener(v -> finish());
        webView.loadUrl("https://app.example/policy.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }
}
