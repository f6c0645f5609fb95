/*
 * Changes the signed-in user's phone number in two rounds, each checked by an SMS code. The screen
 * opens with the saved number locked. The get-code button asks the server to send a code and, on
 * success, starts a 60-second countdown on that button. The first press of next sends the old
 * number and its code through change_tel. On success the field is cleared and unlocked, and isNext
 * flips so the next press sends the new number and a fresh code through change_tel_two, which
 * closes the screen on success.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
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
import com.bralelor.jzgx.utils.save.SaveManageHandle;

public class ReplaceActivity extends BaseActivity {


    @BindView(R.id.activity_replace_phoneNum)
    AppCompatEditText phoneNum;
    @BindView(R.id.activity_replace_vCode)
    AppCompatEditText vCode;
    @BindView(R.id.activity_replace_getCode)
    AppCompatTextView getCode;
    @BindView(R.id.activity_replace_next)
    AppCompatButton next;
    /**
     * True while the old number is still being checked. It is set false only after change_tel
     * succeeds and never goes back to true, so every later press of next goes to change_tel_two.
     */
    private boolean isNext = true;
    /**
     * Stays null until a code request succeeds, which is why the reset after the first round
     * checks for null.
     */
    private CountDownUtil countDownUtil;


    @Override
    protected Object setLayout() {
        return R.layout.activity_replace;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Prefills the field with the saved account's number. Turning off both focus modes keeps
        // the user from editing it during the first round.
        phoneNum.setText(SaveManageHandle.getUser().getData().getPhone());
        phoneNum.setFocusable(false);
        phoneNum.setFocusableInTouchMode(false);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.activity_replace_getCode, R.id.activity_replace_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_replace_getCode:
                //获取验证码
                if (TextUtils.isEmpty(phoneNum.getText())) {
                    showToast("请输入手机号");
                    return;
                }

                // The server's message is toasted whatever its code, but the countdown starts only
                // on code 200. A refused request therefore leaves the button ready to press again.
                RequestHandler.fasong(_mActivity, phoneNum.getText().toString(), new NetCallBack<BaseEntity>(BaseEntity.class) {
                    @Override
                    protected void onMySuccess(BaseEntity entity) {
                        if (entity.getCode() == Request.SUCCESS) {
                            countDownUtil = new CountDownUtil(getCode).setCountDownMillis(60000)
                                    .setCountDownColor(R.color.c_9e9e9e, R.color.c_333333).start();
                        }
                        showToast(entity.getMsg());
                    }

                    @Override
                    protected void onMyFailure(String msg) {
                    }
                });
                break;
            case R.id.activity_replace_next:
                // Both rounds need a number and a code, and these checks come first so an empty
                // field never reaches the server.
                if (TextUtils.isEmpty(phoneNum.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(vCode.getText().toString())) {
                    showToast("请输入验证");
                    return;
                }
                if (isNext) {
                    //下一步
                    RequestHandler.change_tel(_mActivity, new NetCallBack<BaseEntity>(BaseEntity.class) {
                        @Override
                        protected void onMySuccess(BaseEntity entity) {
                            if (entity.getCode() == Request.SUCCESS) {
                                // Clearing both fields and resetting the countdown lets the user
                                // type the new number and request a second code for it right away.
                                phoneNum.setText("");
                                vCode.setText("");
                                if (countDownUtil != null) {
                                    countDownUtil.reset();
                                }
                                phoneNum.setHint("请输入新手机号");
                                next.setText(getString(R.string.sure));
                                // Focus modes are switched back on before requestFocus, since a
                                // view that is not focusable refuses a focus request.
                                phoneNum.setFocusableInTouchMode(true);
                                phoneNum.setFocusable(true);
                                phoneNum.requestFocus();
                                isNext = false;
                            }
                            showToast(entity.getMsg());

                        }

                        @Override
                        protected void onMyFailure(String msg) {
                        }
                    }, phoneNum.getText().toString(), vCode.getText().toString());
                } else {
                    //确定修改
                    RequestHandler.change_tel_two(_mActivity, new NetCallBack<BaseEntity>(BaseEntity.class) {
                        @Override
                        protected void onMySuccess(BaseEntity entity) {
                            // On code 200 the change is complete and the activity closes. Any
                            // other code leaves it in the second round so the user can retry with
                            // the same screen.
                            if (entity.getCode() == Request.SUCCESS) {
                                finish();

                            }
                            showToast(entity.getMsg());
                        }

                        @Override
                        protected void onMyFailure(String msg) {
                        }
                    }, phoneNum.getText().toString(), vCode.getText().toString());

                }
                break;
        }
    }
}
