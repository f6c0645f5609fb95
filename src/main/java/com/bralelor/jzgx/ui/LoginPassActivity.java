/*
 * Handles the phone-and-password sign-in screen, and starts a WeChat sign-in chain from the same
 * screen. A password login sends phone and password through RequestHandler.account_login, saves
 * the returned User and opens MainActivity when the code is Request.SUCCESS. The WeChat path sends
 * an auth request, sets wxLoginPending, and on the next onResume reads a stored "wx_code". That
 * code then flows through getAccessToken, getWXUserInfo and wechatLogin, each started from the
 * previous step's success callback. mWXBean carries the WeChat profile between the last two steps,
 * and the server's response code decides between entering the app and opening registration.
 */
package com.bralelor.jzgx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.entity.User;
import com.bralelor.jzgx.entity.WXBean;
import com.bralelor.jzgx.entity.WeChatEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.bralelor.jzgx.utils.save.SaveManager;
import com.bralelor.jzgx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginPassActivity extends BaseActivity {


    @BindView(R.id.activity_login_pass_phone)
    AppCompatEditText phone;
    @BindView(R.id.activity_login_password)
    AppCompatEditText password;

    /**
     * Profile returned by getWXUserInfo. wechatLogin reads its avatar, nickname, openid and
     * unionid, so it must be set before wechatLogin runs.
     */
    private WXBean mWXBean;

    /**
     * 微信授权等待状态，
     * 只有点击微信登陆的时候才能进来
     */
    private int wxLoginPending = 0;

    @Override
    protected Object setLayout() {
        return R.layout.activity_login_pass;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wxLoginPending == 0){
            //当不是微信登陆的时候
            //代表着 只有在微信登陆的时候我们进行的resume
            return;
        }
        // The first return after the WeChat tap brings the code.
        String code = (String) SaveManager.getInstance().getObject("wx_code");
        // Null and the empty string are both skipped, so a resume without a stored code only
        // clears the flag below and sends no request.
        if (null != code && !"".equals(code)) {
            //如果拿到了code 就开始通信
            getAccessToken(code);
        }
        //清除状态
        wxLoginPending = 0;
    }

    /**
     * One handler serves all five buttons. The binding class forwards each of their clicks here,
     * and the switch picks the action by view id.
     */
    @OnClick({R.id.acitivity_login_wechat, R.id.activity_login_pass_btn, R.id.activity_login_pass_forget,
            R.id.activity_login_pass_pasLogin,
            R.id.activity_login_pass_regist
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //微信登录
            case R.id.acitivity_login_wechat:
                //获取微信api对象
                IWXAPI api = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
                //注册一下我们的微信的appId
                api.registerApp("YOUR_WECHAT_APP_ID");
                //判断一下是否安装微信
                if (!api.isWXAppInstalled()) {
                    //未安装微信
                    wxLoginPending = 1;
                    // The flag is set to 1 even without WeChat installed, so the next resume of
                    // this screen after WXEntryActivity still looks for a stored code.
                    Intent intents = new Intent(_mActivity, WXEntryActivity.class);
                    startActivity(intents);
                    break;
                }
                // Set before sendReq, so the resume that follows leaving for WeChat is treated as
                // the WeChat return.
                wxLoginPending = 1;
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_微信登录";
                api.sendReq(req);
                break;
            //登录
            case R.id.activity_login_pass_btn:
                // Null or empty text aborts with a toast before any request is sent. The phone is
                // checked first, so with both fields empty only the phone prompt shows.
                if (TextUtils.isEmpty(phone.getText())) {
                    showToast("请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(password.getText())) {
                    showToast("请输入密码");
                    break;
                }
                RequestHandler.account_login(_mActivity, phone.getText().toString()
                        , password.getText().toString()
                        , new NetCallBack<User>(User.class) {
                            @Override
                            protected void onMySuccess(User user) {
                                // On a success code the user is saved and the screen closes. The
                                // server message is toasted in every case, success included,
                                // because the toast sits outside the if.
                                if (user.getCode() == Request.SUCCESS) {
                                    SaveManageHandle.saveUser(user);
                                    myStartActivity(MainActivity.class,null);
                                    finish();
                                }
                                showToast(user.getMsg());
                            }

                            @Override
                            protected void onMyFailure(String msg) {
                            }
                        });
                break;
            //忘记密码
            case R.id.activity_login_pass_forget:
                myStartActivity(ForgetPassword.class,null);
                break;
            //密码登录
            case R.id.activity_login_pass_pasLogin:
                // This entry closes the screen instead of opening another, so the user returns to
                // whatever started it.
                finish();
                break;
            //右上角的注册
            case R.id.activity_login_pass_regist:
                myStartActivity(RegistActivity.class,null);
                break;
        }
    }

    /**
     * First step of the WeChat chain: trades the authorization code for a WXBean and hands it
     * straight to getWXUserInfo. A failure ends the chain, since onMyFailure starts nothing.
     */
    private void getAccessToken(String code) {
        RequestHandler.getAccessToken(_mActivity, code, new NetCallBack<WXBean>(WXBean.class) {
            @Override
            protected void onMySuccess(WXBean wxBean) {
                getWXUserInfo(wxBean);
            }

            @Override
            protected void onMyFailure(String msg) {
            }


        });
    }

    /**
     * 获取微信用户信息
     */
    private void getWXUserInfo(WXBean wxBean) {
        // Second step: requests profile data using the token bean, keeps the result in mWXBean,
        // then calls wechatLogin, which reads that field.
        RequestHandler.getWXUserInfo(_mActivity, wxBean, new NetCallBack<WXBean>(WXBean.class) {
            @Override
            protected void onMySuccess(WXBean wxBean) {
                mWXBean = wxBean;
                wechatLogin();
            }

            @Override
            protected void onMyFailure(String msg) {

            }
        });
    }

    /**
     * 微信授权登录和注册
     */
    private void wechatLogin() {
        // Last step: sends the avatar, nickname, openid and unionid taken from mWXBean to the
        // server, and the response code picks one of the two branches below.
        RequestHandler.wechat_reg(_mActivity,
                new NetCallBack<WeChatEntity>(WeChatEntity.class) {
                    @Override
                    protected void onMySuccess(WeChatEntity wechatEntity) {
                        // Builds a local User from the WeChat avatar and nickname plus the
                        // server's user_id and token, saves it and enters MainActivity, the same
                        // way a password login does.
                        if (wechatEntity.getCode() == 100) {//代表已经有账号了
                            User user = new User();
                            user.getData().setAvatar(mWXBean.getHeadimgurl());
                            user.getData().setNickName(mWXBean.getNickname());
                            user.getData().setUser_id(wechatEntity.getData().getUser_id());
                            user.getData().setToken(wechatEntity.getData().getToken());
                            SaveManageHandle.saveUser(user);
                            myStartActivity(MainActivity.class, null);
                            finish();
                        } else if (wechatEntity.getCode() == Request.SUCCESS) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("from", true);
                            bundle.putString("id", String.valueOf(wechatEntity.getData().getUser_id()));
                            myStartActivity(RegistActivity.class, bundle);
                        }
                    }

                    @Override
                    protected void onMyFailure(String msg) {

                    }
                }, mWXBean.getHeadimgurl(),
                mWXBean.getNickname(),
                mWXBean.getOpenid(),
                mWXBean.getUnionid());
    }

}
