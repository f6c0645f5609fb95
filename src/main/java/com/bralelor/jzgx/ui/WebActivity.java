/*
 * Renders an HTML string supplied by the caller under a fixed title. All the work happens in
 * initView, and initEvent does nothing.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;

/**
 * 显示 "data" 中 "id" 传来的网页内容
 */
public class WebActivity extends BaseActivity {

    @Override
    protected Object setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.head_title)).setText("详情");
        WebView webView = findViewById(R.id.activity_web_webView);
        // Both the "data" bundle extra and its "id" string must be present, because a missing
        // bundle throws here.
        webView.loadDataWithBaseURL(null, getIntent().getBundleExtra("data").getString("id"), "text/html", "utf-8", null);
    }

    @Override
    protected void initEvent() {

    }
}
