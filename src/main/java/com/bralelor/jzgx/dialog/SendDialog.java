/*
 * Full-width chooser anchored at the bottom of the screen. It dismisses itself, then opens
 * SendSaleActivity or SendBuyActivity depending on the button tapped; the cancel button only
 * dismisses.
 */
package com.bralelor.jzgx.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.ui.SendBuyActivity;
import com.bralelor.jzgx.ui.SendSaleActivity;

/**
 * 选择发布出售或求购
 */
public class SendDialog extends BaseDallog implements View.OnClickListener {

    public SendDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send);
        // Size and gravity are set after setContentView so the dialog spans the width and sits at
        // the bottom; getWindow can return null, hence the check.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
        findViewById(R.id.dialog_send_sale).setOnClickListener(this);
        findViewById(R.id.dialog_send_buy).setOnClickListener(this);
        findViewById(R.id.dialog_send_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before starting a page means the chooser is gone when the user comes back.
        dismiss();
        switch (v.getId()) {
            case R.id.dialog_send_sale:
                context.startActivity(new Intent(context, SendSaleActivity.class));
                break;
            case R.id.dialog_send_buy:
                context.startActivity(new Intent(context, SendBuyActivity.class));
                break;
            // The cancel button lands here, so it only closes the dialog.
            default:
                break;
        }
    }
}
