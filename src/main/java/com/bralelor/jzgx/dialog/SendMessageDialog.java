/*
 * Collects a message for one sale or wanted listing and posts it. It uses the buy-side request
 * when setBuy(true) was called and the sale-side request otherwise. setId and setBuy must be
 * called before the send button is tapped, since onClick reads them then. The dialog closes and
 * passes the sent text to the listener only when the server's code equals Request.SUCCESS; the
 * server's message is shown in every case.
 */
package com.bralelor.jzgx.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.interfaces.IDialogDismissListener;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;

/**
 * 给出售或求购信息留言
 */
public class SendMessageDialog extends BaseDallog implements View.OnClickListener {
    private String id;
    private boolean buy;
    private IDialogDismissListener<String> iDialogDismissListener;
    private EditText content;

    public SendMessageDialog(Context context) {
        super(context, R.style.dialog);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setiDialogDismissListener(IDialogDismissListener<String> iDialogDismissListener) {
        this.iDialogDismissListener = iDialogDismissListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_message);
        content = findViewById(R.id.dialog_send_message_content);
        findViewById(R.id.dialog_send_message_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Declared final so the anonymous callback can hand the same text to the listener.
        final String msg = content.getText().toString();
        // Only an empty string is rejected; text made of spaces is still sent.
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(context, "请输入留言内容", Toast.LENGTH_SHORT).show();
            return;
        }
        NetCallBack<BaseEntity> callBack = new NetCallBack<BaseEntity>(BaseEntity.class) {
            @Override
            protected void onMySuccess(BaseEntity entity) {
                // Any other code keeps the dialog open with its text, so the user can edit and
                // send again.
                if (entity.getCode() == Request.SUCCESS) {
                    dismiss();
                    if (iDialogDismissListener != null) {
                        iDialogDismissListener.onDialogDismiss(msg);
                    }
                }
                Toast.makeText(context, entity.getMsg(), Toast.LENGTH_SHORT).show();
            }

            // A failed request leaves the dialog open and shows nothing.
            @Override
            protected void onMyFailure(String error) {

            }
        };
        if (buy) {
            RequestHandler.buy_send_msg(context, msg, id, callBack);
        } else {
            RequestHandler.send_msg(context, msg, id, callBack);
        }
    }
}
