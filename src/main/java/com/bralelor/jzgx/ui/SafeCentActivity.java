/*
 * Security-settings screen that shows the saved account's real-name verification state and opens
 * the password, verification and phone-change screens. The state is read in onResume, so it is
 * current whenever the user comes back, for example from the verification screen. The click
 * handler then reuses the cached status field rather than reading the user again.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.utils.save.SaveManageHandle;

public class SafeCentActivity extends BaseActivity {
    @BindView(R.id.activity_setting_isAuth)
    AppCompatTextView isAuth;
    /**
     * Cached copy of the saved user's status. It keeps its last value, initially 0, when no user
     * is saved.
     */
    private int status;

    @Override
    protected Object setLayout() {
        return R.layout.activity_safe_cent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no saved user the label keeps its layout text, and a status outside 0 to 3 also
        // leaves it unchanged.
        if (SaveManageHandle.getUser() != null) {
            status = SaveManageHandle.getUser().getData().getStatus();
            //0未实名 1审核中 2已实名 3认证失败
            if (status == 0) {
                isAuth.setText("未实名");
            } else if (status == 1) {
                isAuth.setText("审核中");
            } else if (status == 2) {
                isAuth.setText("已实名");
            } else if (status == 3) {
                isAuth.setText("认证失败");
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.activity_safecent_modifyPass, R.id.activity_safecent_auth, R.id.activity_safecent_chanagerPhoneNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_safecent_modifyPass:
                myStartActivity(ModifyActivity.class, null);
                break;
            // Only states 0 and 3 open the verification form. States 1 and 2 just show a toast,
            // and any other value does nothing.
            case R.id.activity_safecent_auth:
                //0未实名 1审核中 2已实名 3认证失败
                if (status == 0) {
                    myStartActivity(AuthActivity.class, null);
                } else if (status == 1) {
                    showToast("审核中...");
                } else if (status == 2) {
                    showToast("已认证");
                }else if (status == 3){
                    myStartActivity(AuthActivity.class, null);
                }

                break;
            case R.id.activity_safecent_chanagerPhoneNum:
                myStartActivity(ReplaceActivity.class, null);
                break;
        }
    }
}
