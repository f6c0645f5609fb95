/*
 * End-to-end account tests that drive the app's screens through Robolectric. They cover SMS and
 * password login, registration, password reset, WeChat sign-up and return login, logout and stale
 * tokens. Each test uses a new phone number and goes through the UI. It then checks both what the
 * app saved and what the server reports for the saved user id and token. The private helpers below
 * hold the screen navigation and repeated flows.
 */
package com.bralelor.jzgx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.bralelor.jzgx.dialog.UserTypeDialog;
import com.bralelor.jzgx.entity.User;
import com.bralelor.jzgx.ui.CommentActivity;
import com.bralelor.jzgx.ui.ForgetPassword;
import com.bralelor.jzgx.ui.LoginActivity;
import com.bralelor.jzgx.ui.LoginPassActivity;
import com.bralelor.jzgx.ui.MainActivity;
import com.bralelor.jzgx.ui.RegistActivity;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.bralelor.jzgx.utils.save.SaveManager;
import com.bralelor.jzgx.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountTest extends AppDriver {

    @Test
    public void smsLogin() throws Exception {
        String tel = newTel();
        register(tel);
        LoginActivity login = loginScreen();
        // The phone is checked before the code: login first asks for the number, then, once a
        // number is entered, asks for the code.
        click(login, R.id.activity_login_btn);
        assertEquals("请输入手机号", toast());
        type(login, R.id.activity_login_phone, tel);
        click(login, R.id.activity_login_btn);
        assertEquals("请输入验证码", toast());

        sendCode(login, R.id.activity_login_getCode);
        // After 60000 ms of idling, the button must show its original text and be enabled again,
        // so the countdown has to be over by then.
        idle(60000);
        assertEquals("获取验证码", text(login, R.id.activity_login_getCode));
        assertTrue(login.findViewById(R.id.activity_login_getCode).isEnabled());

        String code = server.lastCode(tel);
        // Types a code sure to differ from the real one: 000000, or 111111 when the real code is
        // 000000.
        type(login, R.id.activity_login_vCode, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.activity_login_btn);
        waitToast("验证码错误");
        type(login, R.id.activity_login_vCode, code);
        click(login, R.id.activity_login_btn);
        opensMainAs(tel);
        // Code 200 for the stored user id and token shows that the login saved working
        // credentials.
        assertEquals(200, storedProfile().get("code").getAsInt());
    }

    @Test
    public void passwordLoginAndLinks() throws Exception {
        String tel = newTel();
        register(tel);
        LoginPassActivity pass = passScreen();
        click(pass, R.id.activity_login_pass_forget);
        next(ForgetPassword.class);
        click(pass, R.id.activity_login_pass_regist);
        next(RegistActivity.class);

        type(pass, R.id.activity_login_pass_phone, tel);
        // The password the register helper is expected to set; later tests also log in through the
        // api with it.
        type(pass, R.id.activity_login_password, "123456");
        click(pass, R.id.activity_login_pass_btn);
        opensMainAs(tel);
        assertEquals(200, storedProfile().get("code").getAsInt());
    }

    @Test
    public void registerWithTypeAddressAndAgreement() throws Exception {
        String tel = newTel();
        click(loginScreen(), R.id.activity_login_regist);
        RegistActivity regist = next(RegistActivity.class);
        click(regist, R.id.activity_regist_btn);
        assertEquals("请输入手机号", toast());

        click(regist, R.id.activity_regist_comment);
        WebView agreement = next(CommentActivity.class).findViewById(R.id.activity_web_webView);
        // The load happens later, so the test polls until the shadow web view records a
        // loadDataWithBaseURL call, then compares its data with the agree endpoint's content.
        waitFor("agreement", () -> shadowOf(agreement).getLastLoadDataWithBaseURL() != null);
        assertEquals(api("/api/user/agree").getAsJsonObject("data").get("content").getAsString(),
                shadowOf(agreement).getLastLoadDataWithBaseURL().data);

        fillRegist(regist, tel);
        click(regist, R.id.activity_regist_btn);
        waitToast("注册成功");
        // A direct api login with 654321 confirms the password fillRegist typed is the one
        // registered.
        JsonObject user = api("/api/user/account_login", "tel", tel, "pass", "654321", "registerId", "");
        assertEquals(200, user.get("code").getAsInt());
        JsonObject data = user.getAsJsonObject("data");
        JsonObject res = profile(data.get("user_id").getAsString(), data.get("token").getAsString()).getAsJsonObject("data").getAsJsonObject("res");
        assertEquals(1, res.get("member_type").getAsInt());
        assertEquals("广东省深圳市南山区科苑路15号", res.get("address").getAsString());
    }

    @Test
    public void forgotPasswordThenLoginWithNewOne() throws Exception {
        String tel = newTel();
        register(tel);
        click(passScreen(), R.id.activity_login_pass_forget);
        ForgetPassword forget = next(ForgetPassword.class);
        type(forget, R.id.activity_forget_phone, tel);
        sendCode(forget, R.id.activity_forget_getCode);
        type(forget, R.id.activity_forget_vCode, server.lastCode(tel));
        type(forget, R.id.activity_forget_pass, "654321");
        click(forget, R.id.activity_forget_btn);
        waitToast("密码修改成功");
        // After the reset, the server must refuse the old password.
        assertEquals("密码错误", api("/api/user/account_login", "tel", tel, "pass", "123456", "registerId", "").get("msg").getAsString());

        click(forget, R.id.activity_forget_login);
        opensMainAs(tel);
    }

    @Test
    public void wechatNewUserBindsPhoneThenLogsInAtOnce() throws Exception {
        // Runs the whole flow once from the SMS login screen and once from the password screen.
        for (boolean passwordScreen : new boolean[]{false, true}) {
            quiet();
            SaveManageHandle.saveUser(null);
            String tel = newTel(), code = "wx-" + tel;
            // Delivers a WeChat auth code before the tap; the code is built from the number, so
            // each round gets its own.
            fromWechat(code);
            assertEquals(code, SaveManager.getInstance().getObject(SaveManager.WX_CODE));
            wechat(passwordScreen ? passScreen() : loginScreen());
            waitFor("bind screen", () -> nextScreen(false) != null);
            RegistActivity regist = next(RegistActivity.class);
            assertEquals("绑定并登录", text(regist, R.id.activity_regist_btn));
            // The bind screen gets the account's id up front, and it must become the saved user id
            // once binding succeeds.
            String id = regist.getIntent().getBundleExtra("data").getString("id");
            fillRegist(regist, tel);
            click(regist, R.id.activity_regist_btn);
            opensMainAs(tel);
            assertEquals(id, String.valueOf(SaveManageHandle.getUser().getData().getUser_id()));

            // Logging out and tapping WeChat again must go straight to the main screen as the same
            // user, without the bind screen.
            quiet();
            SaveManageHandle.saveUser(null);
            wechat(passwordScreen ? passScreen() : loginScreen());
            waitFor("main", () -> nextScreen(false) != null);
            next(MainActivity.class);
            assertEquals(id, String.valueOf(SaveManageHandle.getUser().getData().getUser_id()));
            assertEquals(200, storedProfile().get("code").getAsInt());
        }
    }

    @Test
    public void logoutClearsUserAndToken() throws Exception {
        String tel = newTel();
        register(tel);
        Activity main = login(tel);
        // Captured before logout so the old token can be checked against the server afterwards.
        User.DataBean user = SaveManageHandle.getUser().getData();
        click(main, R.id.activity_main_my);
        waitFor("profile", () -> tel.equals(text(main, R.id.fragment_my_phoneNum)));
        // the tab asks for the profile again, and the user logs out before its reply is handled
        click(main, R.id.activity_main_home);
        quiet();
        main.findViewById(R.id.activity_main_my).performClick();
        ((FragmentActivity) main).getSupportFragmentManager().executePendingTransactions();
        answered();
        click(main, R.id.fragment_my_logout);
        // Logout must clear the saved user and return to the home tab as soon as the click is
        // handled.
        assertNull(SaveManageHandle.getUser());
        assertTrue(((RadioButton) main.findViewById(R.id.activity_main_home)).isChecked());
        // Code 99 for the old token shows the server has processed the logout.
        waitFor("login_out", () -> profile(user.getUser_id(), user.getToken()).get("code").getAsInt() == 99);
        // Once the app settles, the user must still be absent, so the late profile reply did not
        // save it back.
        quiet();
        assertNull(SaveManageHandle.getUser());
    }

    @Test
    public void staleTokenClearsUserAndBringsMainForward() throws Exception {
        String tel = newTel();
        register(tel);
        Activity main = login(tel);
        waitFor("profile", () -> tel.equals(text(main, R.id.fragment_my_phoneNum)));
        User.DataBean user = SaveManageHandle.getUser().getData();
        // A second login through the api is expected to replace the app's token on the server and
        // make it stale.
        api("/api/user/account_login", "tel", tel, "pass", "123456", "registerId", "");
        click(main, R.id.activity_main_my);
        waitFor("expired", () -> SaveManageHandle.getUser() == null);
        // The toast must repeat the server's own message for the stale token, and the next screen
        // started must be MainActivity.
        assertEquals(profile(user.getUser_id(), user.getToken()).get("msg").getAsString(), toast());
        assertEquals(MainActivity.class.getName(), nextScreen(true).getComponent().getClassName());
    }

    /** WeChat isn't installed: the tap opens WXEntryActivity, which closes; the screen reads the code when it comes back. */
    private void wechat(Activity screen) {
        click(screen, R.id.acitivity_login_wechat);
        // WXEntryActivity calls finish in onCreate, so it is already finishing when it is reached.
        assertTrue(next(WXEntryActivity.class).isFinishing());
        comesBack(screen);
    }

    /** Starts WXEntryActivity as WeChat does after the user allowed the login: an auth response carrying the code. */
    private static void fromWechat(String code) {
        // The response is written into a bundle, and the intent carries the SDK extras, so that
        // handleIntent delivers it to onResp, as the caller's WX_CODE check confirms.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp", sender = "com.tencent.mm";
        Intent intent = new Intent(app(), WXEntryActivity.class).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content).putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, sender)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, sender));
        // setup runs onCreate, so the code is already saved when this returns.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }

    private LoginActivity loginScreen() throws Exception {
        // The my tab is expected to open the login screen, so no user may be logged in when this
        // runs.
        click(launch(), R.id.activity_main_my);
        return next(LoginActivity.class);
    }

    private LoginPassActivity passScreen() throws Exception {
        click(loginScreen(), R.id.activity_login_pasLogin);
        return next(LoginPassActivity.class);
    }

    private void opensMainAs(String tel) {
        waitFor("main", () -> nextScreen(false) != null);
        next(MainActivity.class);
        assertEquals(tel, SaveManageHandle.getUser().getData().getPhone());
    }

    private void sendCode(Activity screen, int button) {
        click(screen, button);
        waitToast("验证码已发送");
        // Right after sending, the button shows a seconds count such as 60s and is disabled.
        assertTrue(text(screen, button).matches("\\d+s"));
        assertFalse(screen.findViewById(button).isEnabled());
    }

    /** Code, user type (合作社) from the dialog, password 654321, and the located address. */
    private void fillRegist(RegistActivity regist, String tel) {
        type(regist, R.id.activity_regist_phone, tel);
        sendCode(regist, R.id.activity_regist_getCode);
        type(regist, R.id.activity_regist_vCode, server.lastCode(tel));
        type(regist, R.id.activity_regist_password, "654321");
        click(regist, R.id.activity_regist_type);
        Dialog dialog = dialog(UserTypeDialog.class);
        click(row((RecyclerView) dialog.findViewById(R.id.dialog_user_type_recycleView), "合作社"));
        assertEquals("合作社", text(regist, R.id.activity_regist_type));
        assertEquals("3", regist.findViewById(R.id.activity_regist_type).getTag());
        // The address field fills in later, so the helper waits until it is non-empty.
        waitFor("address", () -> !text(regist, R.id.activity_regist_address).isEmpty());
    }

    /** The server's profile reply for a user id and token (code 99 once the token is stale). */
    private static JsonObject profile(Object userId, String token) {
        // Wrapping the checked exception in AssertionError lets this run inside lambdas and inside
        // storedProfile, which declares no throws clause.
        try {
            return api("/api/personal/findPersonal", "user_id", String.valueOf(userId), "token", token);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject storedProfile() {
        // Uses the user saved at the moment of the call, so a user must be saved.
        return profile(SaveManageHandle.getUser().getData().getUser_id(), SaveManageHandle.getUser().getData().getToken());
    }
}
