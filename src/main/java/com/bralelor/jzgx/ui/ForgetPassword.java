/*
 * Lets a user reset a password by phone and then log in with it. One button asks the server to
 * send a verification code to the typed number and, on success, starts a 60-second countdown on
 * that button. A second button sends the phone, code and new password to change_pass. A third logs
 * in with the phone and password captured at the last submit. All three clicks arrive at
 * onViewClicked, which reads the phone, pass, vCode and getCode fields that
 * ForgetPassword_ViewBinding fills before it attaches any listener.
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
import com.bralelor.jzgx.entity.User;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.CountDownUtil;
import com.bralelor.jzgx.utils.save.SaveManageHandle;

public class ForgetPassword extends BaseActivity {


    @BindView(R.id.activity_forget_phone)
    AppCompatEditText phone;
    @BindView(R.id.activity_forget_pass)
    AppCompatEditText pass;
    @BindView(R.id.activity_forget_vCode)
    AppCompatEditText vCode;
    @BindView(R.id.activity_forget_getCode)
    AppCompatTextView getCode;
    /**
     * Captured only when the reset form passes validation; the login button reads these rather
     * than the live fields, so they are null until one submit has gone out in this activity
     * instance.
     */
    private String num, password;

    @Override
    protected Object setLayout() {
        return R.layout.acitivity_forget_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }


    @OnClick({R.id.activity_forget_getCode, R.id.activity_forget_btn, R.id.activity_forget_login})
    public void onViewClicked(View view) {
        // Each case is chosen by the clicked view's id; ids not listed fall through and nothing
        // happens.
        switch (view.getId()) {
            case R.id.activity_forget_getCode:
                // An empty phone field stops here with a toast, so no request is sent.
                if (TextUtils.isEmpty(phone.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                // The countdown starts only when the response code equals Request.SUCCESS: 60 *
                // 1000 = 60000 ms on getCode, with the two colours handed to CountDownUtil.
                RequestHandler.fasong(_mActivity, phone.getText().toString(), new NetCallBack<BaseEntity>(BaseEntity.class) {
                    @Override
                    protected void onMySuccess(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == Request.SUCCESS) {
                            new CountDownUtil(getCode)
                                    .setCountDownMillis(60 * 1000)
                                    .setCountDownColor(R.color.c_9e9e9e, R.color.c_333333).start();
                        }
                        // Runs after the check, so the server message is toasted on success and on
                        // rejection alike.
                        showToast(baseEntity.getMsg());
                    }

                    @Override
                    protected void onMyFailure(String e) {

                    }
                });
                break;
            case R.id.activity_forget_btn:
                // The fields are checked in the order phone, code, password; the first empty one
                // shows its toast and ends the click.
                if (TextUtils.isEmpty(phone.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(vCode.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pass.getText())) {
                    showToast("请输入密码");
                    return;
                }
                // Stored before the request, so the later login uses these values even if the
                // server rejects the change.
                num = phone.getText().toString();
                password = pass.getText().toString();
                RequestHandler.change_pass(_mActivity, phone.getText().toString(), vCode.getText().toString(), pass.getText().toString(), new NetCallBack<BaseEntity>(BaseEntity.class) {
                    @Override
                    protected void onMySuccess(BaseEntity baseEntity) {
                        int code = baseEntity.getCode();
                        // Only the message is shown; the screen stays open whatever code comes
                        // back.
                        showToast(baseEntity.getMsg());
                    }

                    @Override
                    protected void onMyFailure(String e) {

                    }
                });
                break;
            case R.id.activity_forget_login:
                // Sends the saved num and password, not what the fields hold now; on
                // Request.SUCCESS the user is saved, MainActivity opens and this screen finishes
                // so Back does not return to it.
                RequestHandler.account_login(_mActivity,num,password, new NetCallBack<User>(User.class) {
                    @Override
                    protected void onMySuccess(User user) {
                        if (user.getCode()==Request.SUCCESS){
                            SaveManageHandle.saveUser(user);
                            myStartActivity(MainActivity.class,null);
                            finish();
                        }
                        showToast(user.getMsg());
                    }

                    @Override
                    protected void onMyFailure(String e) {

                    }
                });
                break;
        }
    }
}
