/*
 * Registration form that doubles as a phone-binding screen when the intent's "data" bundle carries
 * from=true. On open it starts a location lookup whose result fills the address field. A single
 * click handler serves six views: relocate, request an SMS code with a 60-second countdown, pick a
 * user type from a server-supplied dialog, log in with the typed password, open CommentActivity,
 * and submit. The chosen type's id rides in the userType view's tag and is sent as "type". In
 * binding mode, registration also sends the bundle's "id" as user_id and logs in once it succeeds.
 */
package com.bralelor.jzgx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.dialog.UserTypeDialog;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.entity.User;
import com.bralelor.jzgx.entity.UserTypeEntity;
import com.bralelor.jzgx.handle.LocationHandle;
import com.bralelor.jzgx.interfaces.IDialogDismissListener;
import com.bralelor.jzgx.interfaces.ILocationCallBack;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.CountDownUtil;
import com.bralelor.jzgx.utils.save.SaveManageHandle;

public class RegistActivity extends BaseActivity implements IDialogDismissListener<UserTypeEntity.DataBean>, ILocationCallBack {
    @BindView(R.id.head_title)
    AppCompatTextView title;
    @BindView(R.id.activity_regist_phone)
    AppCompatEditText phone;
    @BindView(R.id.activity_regist_password)
    AppCompatEditText password;
    @BindView(R.id.activity_regist_vCode)
    AppCompatEditText bCode;
    @BindView(R.id.activity_regist_getCode)
    AppCompatTextView getCode;
    @BindView(R.id.activity_regist_address)
    AppCompatTextView address;
    @BindView(R.id.activity_regist_pasLogin)
    TextView login;
    @BindView(R.id.activity_regist_btn)
    AppCompatButton rgbtn;
    @BindView(R.id.activity_regist_type)
    AppCompatTextView userType;
    /**
     * False unless the "data" bundle exists and holds "from" as true; it selects between plain
     * registration and phone binding.
     */
    private boolean from;


    @Override
    protected Object setLayout() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initView(Bundle bundle) {

        // With no bundle, from keeps its default false and the normal registration labels stay.
        if (null != getIntent().getBundleExtra("data")) {
            from = getIntent().getBundleExtra("data").getBoolean("from");
        }
        if (from) {
            title.setText("绑定手机号");
            login.setVisibility(View.GONE);
            rgbtn.setText("绑定并登录");
        }


    }

    @Override
    protected void initEvent() {
        // handle is assigned here, and the address click case uses it, so initEvent must run
        // before any click.
        handle = LocationHandle.getHandle().setLocationCallBack(this).starLocation();

    }


    @OnClick({R.id.activity_regist_address,
            R.id.activity_regist_getCode,
            R.id.activity_regist_type,
            R.id.activity_regist_comment,
            R.id.activity_regist_btn,
            R.id.activity_regist_pasLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_regist_address:


                // Starts another lookup; the result arrives in onLocationCallBack and replaces the
                // address text.
                handle.starLocation();


                break;

            case R.id.activity_regist_getCode:

                // Only emptiness is checked, not the number's format.
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }

                RequestHandler.fasong(_mActivity, phone.getText().toString(), new NetCallBack<BaseEntity>(BaseEntity.class) {
                    @Override
                    protected void onMySuccess(BaseEntity bean) {
                        if (bean.getCode() == Request.SUCCESS) {
                            // The countdown starts only on a success code and runs on getCode for
                            // 60000 ms, that is 60 seconds, with the two given colors.
                            new CountDownUtil(getCode)
                                    .setCountDownMillis(60000)
                                    .setCountDownColor(R.color.c_9e9e9e, R.color.c_333333)
                                    .start();
                        }
                        showToast(bean.getMsg());

                    }

                    @Override
                    protected void onMyFailure(String msg) {

                    }
                });


                break;

            case R.id.activity_regist_type:

                RequestHandler.findType(_mActivity, new NetCallBack<UserTypeEntity>(UserTypeEntity.class) {
                    @Override
                    protected void onMySuccess(UserTypeEntity bean) {
                        // The dialog opens only when the code equals the string "200".
                        if ("200".equals(bean.getCode())) {
                            UserTypeDialog dialog = new UserTypeDialog(_mActivity, bean.getData());
                            // The chosen item comes back through onDialogDismiss below.
                            dialog.setiDialogDismissListener(RegistActivity.this);
                            dialog.show();
                        }
                    }

                    @Override
                    protected void onMyFailure(String msg) {

                    }
                });


                break;
            case R.id.activity_regist_pasLogin:
                // Sends the phone and password exactly as typed, with no empty checks.
                login();
                break;

            case R.id.activity_regist_comment:
                myStartActivity(CommentActivity.class, null);

                break;

            case R.id.activity_regist_btn:

                // Fields are checked in this order, and only the first empty one produces a
                // message; nothing is sent until all five are filled.
                if (TextUtils.isEmpty(phone.getText())) {
                    showToast("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(password.getText())) {
                    showToast("请输入密码");
                    return;
                }

                if (TextUtils.isEmpty(bCode.getText())) {
                    showToast("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(address.getText())) {
                    showToast("请输入地址");
                    return;
                }

                // The label text is checked, but regist sends the tag, which onDialogDismiss sets
                // together with the text.
                if (TextUtils.isEmpty(userType.getText())) {
                    showToast("请选择用户类型");
                    return;
                }


                regist();

                break;

            default:
                break;

        }

    }

    /**
     * On a success code it saves the user and opens MainActivity; the server message is shown in
     * every case.
     */
    private void login() {
        RequestHandler.account_login(_mActivity, phone.getText().toString(), password.getText().toString(), new NetCallBack<User>(User.class) {
            @Override
            protected void onMySuccess(User user) {
                if (user.getCode() == Request.SUCCESS) {
                    SaveManageHandle.saveUser(user);
                    myStartActivity(MainActivity.class, null);

                }
                showToast(user.getMsg());
            }

            @Override
            protected void onMyFailure(String msg) {

            }
        });
    }

    private void regist() {

        // Sends the fields' current contents; "type" is the tag that onDialogDismiss stored, cast
        // to String.
        Request.creatRequest()
                .put("tel", phone.getText())
                .put("pass", password.getText())
                .put("code", bCode.getText())
                .put("address", address.getText())
                .put("type", (String) userType.getTag())
                .put("user_id", from ? getIntent().getBundleExtra("data").getString("id") : "")
                .path("/api/user/register")
                .post(new NetCallBack<BaseEntity>(BaseEntity.class) {
                    @Override
                    protected void onMySuccess(BaseEntity bean) {
                        if (bean.getCode() == Request.SUCCESS) {

                            // After a successful bind it logs in with the same phone and password;
                            // plain registration only shows the message.
                            if (from) {
                                login();
                            }
                        }
                        showToast(bean.getMsg());

                    }

                    @Override
                    protected void onMyFailure(String msg) {

                    }
                });
    }

    /**
     * Set in initEvent and reused by the address click to run the lookup again.
     */
    LocationHandle handle;


    @Override
    public void onDialogDismiss(UserTypeEntity.DataBean typeBean) {
        userType.setText(typeBean.getTitle());
        // The tag carries the id that regist sends, while the visible text is only the title.
        userType.setTag(typeBean.getId());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1126 combined with SearchAddressActivity.RESULT_CODE updates the
        // address, taking its "address" extra.
        if (requestCode == 1126 && resultCode == SearchAddressActivity.RESULT_CODE) {

            String locationStr = data.getStringExtra("address");
            address.setText(locationStr);
        }

    }

    @Override
    public void onLocationCallBack(AMapLocation location) {
        // Every location callback overwrites whatever address is currently shown.
        address.setText(location.getAddress());
    }
}
