/*
 * Lets the user reset a password by phone number. One button requests a verification code for the
 * entered number; the other submits the number, code and new password through
 * RequestHandler.change_pass. Both paths check for empty fields first and show a toast instead of
 * sending. The server message is toasted after every successful response whatever its code, while
 * failures show nothing.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.CountDownUtil;

import java.util.Objects;

public class ModifyActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_modofy;
    }

    @BindView(R.id.activity_modify_phoneNum)
    AppCompatEditText phoneNum;
    @BindView(R.id.activity_modify_vCode)
    AppCompatEditText vCode;
    @BindView(R.id.activity_modify_getCode)
    AppCompatTextView getCode;
    @BindView(R.id.activity_modify_newPass)
    AppCompatEditText newPass;

    @Override
    protected void initEvent() {
    }

    /**
     * Both buttons share this handler, and the switch on the view id picks the action.
     */
    @OnClick({R.id.activity_modify_getCode, R.id.activity_modify_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_modify_getCode:
                if (TextUtils.isEmpty(phoneNum.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                // TextUtils.isEmpty above already returned for null or empty text, so
                // requireNonNull does not throw here.
                RequestHandler.fasong(_mActivity, Objects.requireNonNull(phoneNum.getText()).toString(), new NetCallBack<BaseEntity>(BaseEntity.class) {
                    @Override
                    protected void onMySuccess(BaseEntity data) {
                        if (data.getCode() == Request.SUCCESS) {
                            // The countdown starts only when the code was sent (200). getCode then
                            // counts down for 60000 ms, that is 60 seconds, using the two colour
                            // resources given.
                            new CountDownUtil(getCode).setCountDownMillis(60000L).setCountDownColor(R.color.c_9e9e9e, R.color.c_333333).start();
                        }
                        showToast(data.getMsg());
                    }

                    @Override
                    protected void onMyFailure(String msg) {

                    }
                });
                break;
            case R.id.activity_modify_sure:
                // The checks run in field order, so only the first empty field is reported.
                if (TextUtils.isEmpty(phoneNum.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(vCode.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(newPass.getText())) {
                    showToast("请输入密码");
                    return;
                }
                RequestHandler.change_pass(_mActivity, Objects.requireNonNull(phoneNum.getText()).toString(), Objects.requireNonNull(vCode.getText()).toString(), Objects.requireNonNull(newPass.getText()).toString(), new NetCallBack<BaseEntity>(BaseEntity.class) {
                    @Override
                    protected void onMySuccess(BaseEntity data) {
                        if (data.getCode() == Request.SUCCESS) {
                            // The screen closes only on 200; on any other code the user stays with
                            // the entered values to retry, and the toast below shows the message
                            // either way.
                            finish();
                        }
                        showToast(data.getMsg());
                    }

                    @Override
                    protected void onMyFailure(String msg) {

                    }
                });
                break;
        }
    }
}
