package com.bralelor.jzgx;

import static org.junit.Assert.assertEquals;

import com.bralelor.jzgx.ui.LoginActivity;
import com.bralelor.jzgx.ui.MainActivity;

import org.junit.Test;

public class LoginTest extends AppDriver {

    @Test
    public void emptyPhoneOrCodeIsRefused() throws Exception {
        MainActivity main = (MainActivity) launch();
        click(main, R.id.activity_main_my);
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.activity_login_btn);
        assertEquals("请输入手机号", toast());
        type(login, R.id.activity_login_phone, "13800000001");
        click(login, R.id.activity_login_btn);
        assertEquals("请输入验证码", toast());
    }
}
