/*
 * Shows the member agreement: it titles the page, fetches the agreement from the server and
 * renders the returned content as HTML in the web view.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.entity.SystemNewsEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;

/**
 * 会员协议
 */
public class CommentActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected Object setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.head_title)).setText("会员协议");
        webView = findViewById(R.id.activity_web_webView);
    }

    @Override
    protected void initEvent() {
        RequestHandler.agree(new NetCallBack<SystemNewsEntity>(SystemNewsEntity.class) {
            @Override
            protected void onMySuccess(SystemNewsEntity entity) {
                // Only a SUCCESS code renders the content; any other code shows the server's
                // message as a toast and leaves the page empty.
                if (entity.getCode() == Request.SUCCESS) {
                    // With a null base URL and the text/html type, the content string itself is
                    // rendered as markup rather than loaded as an address.
                    webView.loadDataWithBaseURL(null, entity.getData().getContent(), "text/html", "utf-8", null);
                } else {
                    showToast(entity.getMsg());
                }
            }

            @Override
            protected void onMyFailure(String error) {

            }
        });
    }
}
