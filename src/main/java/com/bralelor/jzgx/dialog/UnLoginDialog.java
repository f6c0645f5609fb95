/*
 * Asks the user to log in. The confirm button dismisses the dialog and opens LoginActivity; the
 * cancel button only dismisses it.
 */
package com.bralelor.jzgx.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.ui.LoginActivity;

/**
 * 未登录提示，可去登录
 */
public class UnLoginDialog extends BaseDallog implements View.OnClickListener {

    public UnLoginDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares dialog_tip with CallPhoneDialog and SuccessDialog, so the view ids used here must
        // stay in that layout.
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.dialog_tip_title)).setText("提示");
        ((TextView) findViewById(R.id.dialog_tip_content)).setText("您还没有登录，请先登录");
        ((TextView) findViewById(R.id.dialog_tip_sure)).setText("去登录");
        findViewById(R.id.dialog_tip_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_tip_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before any navigation, so it is gone when the user comes back from login.
        dismiss();
        if (v.getId() == R.id.dialog_tip_sure) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}
