/*
 * Lets the user change their nickname. On save it checks that the text is non-empty and 2 to 8
 * characters long, then sends it with change_name. The screen closes only on a success code, and
 * the server's message is shown as a toast either way.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;

public class NicknameAcitvity extends BaseActivity {
    @BindView(R.id.activity_nickname_edt)
    AppCompatEditText nicknameEdt;

    @Override
    protected Object setLayout() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.activity_nickname_save)
    public void onViewClicked() {

        String name = nicknameEdt.getText().toString();
        // Tested before the length check so an empty box gets its own message.
        if (TextUtils.isEmpty(nicknameEdt.getText())) {
            showToast("请输入昵称");
            return;
        }
        // Length counts UTF-16 chars, and 2 through 8 are accepted: "ab" passes, while "a" and a
        // nine-character name are rejected.
        if (name.length() < 2 || name.length() > 8) {

            showToast("昵称长度不符合要求");
            return;
        }


        RequestHandler.change_name(_mActivity, nicknameEdt.getText().toString(), new NetCallBack<BaseEntity>(BaseEntity.class) {
            @Override
            protected void onMySuccess(BaseEntity bean) {
                if (bean.getCode() == Request.SUCCESS) {
                    // finish comes before the toast, but the toast is outside the if, so a failure
                    // message shows too.
                    NicknameAcitvity.this.finish();
                }

                showToast(bean.getMsg());

            }

            @Override
            protected void onMyFailure(String msg) {

            }
        });
    }
}
