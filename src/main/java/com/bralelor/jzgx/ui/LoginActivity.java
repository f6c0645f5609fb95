/*
 * Login screen with SMS-code login, links to password login and registration, and WeChat login.
 * The SMS path asks fasong for a code, shows a 60-second countdown, then calls tel_login and on
 * success saves the user and opens MainActivity. The WeChat path leaves the app: the tap sets
 * wechatPending and sends an auth request, and the next onResume reads "wx_code" from SaveManager.
 * It then chains getAccessToken, getWXUserInfo and wechatLogin, each started from the success
 * callback of the one before. wechatLogin either saves a user built from the WeChat profile or
 * opens RegistActivity to finish sign-up.
 */
package com.bralelor.jzgx.ui;

import android.content.Intent;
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
import com.bralelor.jzgx.entity.WXBean;
import com.bralelor.jzgx.entity.WeChatEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.CountDownUtil;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.bralelor.jzgx.utils.save.SaveManager;
import com.bralelor.jzgx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.activity_login_phone)
    AppCompatEditText phone;
    @BindView(R.id.activity_login_getCode)
    AppCompatTextView getCode;
    @BindView(R.id.activity_login_vCode)
    AppCompatEditText vCode;
    @BindView(R.id.activity_login_regist)
    AppCompatTextView regist;
    // 场景标记
    private boolean from;
    /**
     * 0 means idle and 1 means a WeChat auth was started; onResume acts only on 1 and resets it to
     * 0.
     */
    private int wechatPending = 0;
    /**
     * Profile from getWXUserInfo; wechatLogin reads it, and the callback chain sets it before
     * wechatLogin runs.
     */
    private WXBean mWXBean;

    @Override
    protected Object setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Absent extras give false.
        from = intent.getBooleanExtra("from", false);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ordinary resumes return here, so wx_code is read only after a WeChat tap.
        if(wechatPending == 0) return;
        // The first return after the WeChat tap brings the code.
        String code = (String) SaveManager.getInstance().getObject("wx_code");
        // A null or empty code skips the token exchange; the flag is reset either way, so each tap
        // gets one check on return.
        if(code != null && !"".equals(code)) getAccessToken(code);
        wechatPending = 0;
    }

    @OnClick({R.id.activity_login_getCode, R.id.activity_login_btn, R.id.activity_login_pasLogin, R.id.acitivity_login_wechat, R.id.activity_login_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_login_getCode:
                if (TextUtils.isEmpty(phone.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                // Same code request and 60000 ms countdown as on the reset-password screen.
                RequestHandler.fasong(_mActivity, phone.getText().toString(), new NetCallBack<BaseEntity>(BaseEntity.class) {
                    @Override
                    protected void onMySuccess(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == Request.SUCCESS) {
                            new CountDownUtil(getCode)
                                    .setCountDownMillis(60 * 1000)
                                    .setCountDownColor(R.color.c_9e9e9e, R.color.c_333333).start();
                        }
                        showToast(baseEntity.getMsg());
                    }

                    @Override
                    protected void onMyFailure(String e) {

                    }
                });

                break;
            case R.id.activity_login_btn:
                if (TextUtils.isEmpty(phone.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(vCode.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                // On Request.SUCCESS the user is saved, MainActivity opens and this screen
                // finishes; the message is toasted in every case.
                RequestHandler.tel_login(_mActivity, phone.getText().toString(), vCode.getText().toString(), new NetCallBack<User>(User.class) {
                    @Override
                    protected void onMySuccess(User baseEntity) {
                        int code = baseEntity.getCode();
                        if (code == Request.SUCCESS) {
                            SaveManageHandle.saveUser(baseEntity);
                            myStartActivity(MainActivity.class, null);
                            finish();
                        }
                        showToast(baseEntity.getMsg());
                    }

                    @Override
                    protected void onMyFailure(String e) {

                    }
                });
                break;
            case R.id.activity_login_pasLogin:
                myStartActivity(LoginPassActivity.class, null);
                break;
            case R.id.acitivity_login_wechat:
                // The API is created and registered with the app id before any request goes
                // through it.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                // Without the WeChat app installed, WXEntryActivity is opened directly; the flag
                // is still set so the return is checked for a code.
                if (!wxapi.isWXAppInstalled()) {
                    wechatPending = 1;
                    startActivity(new Intent(_mActivity, WXEntryActivity.class));
                } else {
                    wechatPending = 1;
                    // snsapi_userinfo asks for profile access, which getWXUserInfo needs later;
                    // WeChat returns state with the response.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_微信登录";
                    wxapi.sendReq(req);
                }
                break;
            case R.id.activity_login_regist:
                myStartActivity(RegistActivity.class, null);
                break;
            default:
                break;
        }
    }

    private void getAccessToken(String code){
        // The login code is exchanged for a WXBean, which goes straight on to the profile step.
        RequestHandler.getAccessToken(_mActivity, code, new NetCallBack<WXBean>(WXBean.class) {
            @Override
            protected void onMySuccess(WXBean wxBean) {
                getWXUserInfo(wxBean);
            }

            @Override
            protected void onMyFailure(String e) {
            }
        });

    }

    private void getWXUserInfo(WXBean wxb){
        // mWXBean is assigned before wechatLogin is called, because wechatLogin reads it while
        // building its request.
        RequestHandler.getWXUserInfo(_mActivity, wxb, new NetCallBack<WXBean>(WXBean.class) {
            @Override
            protected void onMySuccess(WXBean bean) {
                mWXBean = bean;
                wechatLogin();
            }

            @Override
            protected void onMyFailure(String e) {
            }
        });
    }

    private void wechatLogin(){
        RequestHandler.wechat_reg(_mActivity, new NetCallBack<WeChatEntity>(WeChatEntity.class) {
            @Override
            protected void onMySuccess(WeChatEntity weChatEntity) {
                // A response code of 100 builds a User on the device from the WeChat avatar and
                // nickname plus the server's user_id and token, saves it and goes to MainActivity.
                if(weChatEntity.getCode() == 100) {
                    User user = new User();
                    user.getData().setAvatar(mWXBean.getHeadimgurl());
                    user.getData().setNickName(mWXBean.getNickname());
                    user.getData().setUser_id(weChatEntity.getData().getUser_id());
                    user.getData().setToken(weChatEntity.getData().getToken());
                    SaveManageHandle.saveUser(user);
                    myStartActivity(MainActivity.class, null);
                    finish();
                } else if(weChatEntity.getCode() == Request.SUCCESS){
                    Bundle data = new Bundle();
                    data.putBoolean("from", true);
                    data.putString("id", String.valueOf(weChatEntity.getData().getUser_id()));
                    myStartActivity(RegistActivity.class, data);
                }
            }

            @Override
            protected void onMyFailure(String e) {
            }
        }, mWXBean.getHeadimgurl(), mWXBean.getNickname(), mWXBean.getOpenid(), mWXBean.getUnionid());
    }
}
