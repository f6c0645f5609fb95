/*
 * Shows the logged-in user's profile and refreshes it from the server each time the screen comes
 * to the front. A successful reply fills the avatar, nickname, phone and member-type label. It
 * also copies address, nickname, phone, avatar and status into the stored user record and saves
 * it, so the local copy tracks the server. Taps on the avatar, nickname or the third row open
 * separate editing screens, and returning from them runs onResume again.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.entity.Personal;
import com.bralelor.jzgx.entity.User;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.diy.widget.CircularImage;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.activity_userinfo_avatar)
    CircularImage avatar;
    @BindView(R.id.activity_userinfo_nickeName)
    AppCompatTextView nickeName;
    @BindView(R.id.activity_userinfo_phoneNum)
    AppCompatTextView phoneNum;
    @BindView(R.id.activity_userinfo_userTypeDetail)
    AppCompatTextView userTypeDetail;

    @Override
    protected Object setLayout() {
        return R.layout.activity_user_info;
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
        // With no stored user there is no id to query, so the fields keep their layout defaults.
        if (SaveManageHandle.getUser() == null) {
            return;
        }
        // Queries by the stored user's id. The reply is used only when its code is 200.
        RequestHandler.findPersonal(SaveManageHandle.getUser().getData().getUser_id(), new NetCallBack<Personal>(Personal.class) {
            @Override
            protected void onMySuccess(Personal entity) {
                if (entity.getCode() == Request.SUCCESS) {
                    // The placeholder image is used while loading and also when the load fails.
                    Glide.with(_mActivity).load(entity.getData().getRes().getImg())
                            .placeholder(R.drawable.head_image_place)
                            .error(R.drawable.head_image_place)
                            .into(avatar);
                    nickeName.setText(entity.getData().getRes().getNickname());
                    phoneNum.setText(entity.getData().getRes().getTel());
                    // Member type 0 maps to the non-partner label, and any other value maps to the
                    // partner label.
                    if (entity.getData().getRes().getMember_type() == 0) {
                        userTypeDetail.setText("非合作会员");
                    } else {
                        userTypeDetail.setText("合作会员");
                    }

                    // Updates the stored user object in place and saves it, so later reads of the
                    // stored user see the fresh profile fields.
                    User user = SaveManageHandle.getUser();
                    user.getData().setAddress(entity.getData().getRes().getAddress());
                    user.getData().setNickName(entity.getData().getRes().getNickname());
                    user.getData().setPhone(entity.getData().getRes().getTel());
                    user.getData().setAvatar(entity.getData().getRes().getImg());
                    user.getData().setStatus(entity.getData().getRes().getStatus());
                    SaveManageHandle.saveUser(user);
                }
            }

            @Override
            protected void onMyFailure(String e) {

            }
        });
    }

    /**
     * Five ids are bound here, but only three have a case below. A tap on either user-type view
     * falls through to the default branch.
     */
    @OnClick({R.id.activity_userinfo_avatarLayout, R.id.activity_userinfo_nickNameLyout, R.id.activity_userinfo_userTypeDetail, R.id.activity_userinfo_userTypeDetail_text, R.id.activity_userinfo_userNengNai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_userinfo_avatarLayout: {
                myStartActivity(AvatarActivity.class, null);
                break;
            }
            case R.id.activity_userinfo_nickNameLyout: {
                myStartActivity(NicknameAcitvity.class, null);
                break;
            }
            case R.id.activity_userinfo_userNengNai: {
                myStartActivity(NengNaiAciivity.class, null);
                break;
            }
            default:
                break;
        }
    }
}
