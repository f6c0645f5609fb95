/*
 * Confirmation dialog that shows a phone number and calls back the listener only when the confirm
 * button is pressed; it places no call itself. Either button dismisses it first.
 */
package com.bralelor.jzgx.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralelor.jzgx.R;

/**
 * 拨打电话确认框
 */
public class CallPhoneDialog extends BaseDallog implements View.OnClickListener {
    private String phone;
    /**
     * Optional; without it the confirm button only closes the dialog.
     */
    private CallPhoneListener callPhoneListener;

    public CallPhoneDialog(Context context, String phone) {
        super(context, R.style.dialog);
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the shared tip layout, relabelling its title, body and confirm button.
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.dialog_tip_title)).setText("拨打电话");
        ((TextView) findViewById(R.id.dialog_tip_content)).setText(phone);
        ((TextView) findViewById(R.id.dialog_tip_sure)).setText("呼叫");
        findViewById(R.id.dialog_tip_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_tip_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.dialog_tip_sure && callPhoneListener != null) {
            callPhoneListener.onCallPhone();
        }
    }

    public void setCallPhoneListener(CallPhoneListener callPhoneListener) {
        this.callPhoneListener = callPhoneListener;
    }

    public interface CallPhoneListener {
        void onCallPhone();
    }
}
