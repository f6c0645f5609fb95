/*
 * Tells the user a listing was posted; its single button closes both the dialog and the page it
 * was shown on.
 */
package com.bralelor.jzgx.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralelor.jzgx.R;

/**
 * 发布成功，确定后关闭发布页面
 */
public class SuccessDialog extends BaseDallog implements View.OnClickListener {
    private boolean buy;

    public SuccessDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Must be called before the dialog is shown, because onCreate reads buy to choose the text.
     */
    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        // Back presses and outside taps cannot close it, so the page can only be left through the
        // button.
        setCancelable(false);
        ((TextView) findViewById(R.id.dialog_tip_title)).setText("发布成功");
        ((TextView) findViewById(R.id.dialog_tip_content)).setText(buy ? "您的求购信息已发布" : "您的出售信息已发布");
        findViewById(R.id.dialog_tip_cancel).setVisibility(View.GONE);
        findViewById(R.id.dialog_tip_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The context must be an Activity, because the next line casts it to finish that page.
        dismiss();
        ((Activity) context).finish();
    }
}
