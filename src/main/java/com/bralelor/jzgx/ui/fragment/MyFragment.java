/*
 * Shows the signed-in user's profile and counts, and links to that user's screens. Whenever the
 * fragment resumes or becomes visible, `getData` fetches the profile. It fills the views and
 * writes the returned name, phone, address, avatar and status back into the stored user. With no
 * stored user nothing is fetched, and the views keep their old content. Logout clears the stored
 * user, sends a logout request whose result is ignored, and tells the host activity if it
 * implements `ILogoutListener`.
 */
package com.bralelor.jzgx.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseFragment;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.entity.Personal;
import com.bralelor.jzgx.entity.User;
import com.bralelor.jzgx.interfaces.ILogoutListener;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.ui.BrowseRecordActivity;
import com.bralelor.jzgx.ui.MyLeaveMessageActivity;
import com.bralelor.jzgx.ui.MySendBuyActivity;
import com.bralelor.jzgx.ui.MySendSaleActivity;
import com.bralelor.jzgx.ui.SettingActivity;
import com.bralelor.jzgx.ui.UserInfoActivity;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.diy.widget.CircularImage;

public class MyFragment extends BaseFragment {


    /**
     * Set only in `myOnAttach` when the host implements the interface; otherwise it stays null and
     * logout skips the callback.
     */
    private ILogoutListener iLogoutListener;

    @BindView(R.id.fragment_my_avatar)
    CircularImage avatar;
    @BindView(R.id.fragment_my_name)
    AppCompatTextView name;
    @BindView(R.id.fragment_my_isAuth)
    AppCompatTextView isAuth;
    @BindView(R.id.fragment_my_phoneNum)
    AppCompatTextView phoneNum;
    @BindView(R.id.fragment_my_buyNum)
    AppCompatTextView buyNum;
    @BindView(R.id.fragment_my_saleNum)
    AppCompatTextView saleNum;
    @BindView(R.id.fragment_my_address)
    AppCompatTextView address;

    @Override
    public Object setLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Logged out, no request is made and the views are not cleared.
        if (SaveManageHandle.getUser() == null) {
            return;
        }

        RequestHandler.findPersonal(SaveManageHandle.getUser().getData().getUser_id(), new NetCallBack<Personal>(Personal.class) {
            @Override
            protected void onMySuccess(Personal personal) {
                // A reply that comes after logout, or after the fragment has left its activity, is
                // left alone.
                if (personal.getCode() == Request.SUCCESS && isAdded() && SaveManageHandle.getUser() != null) {
                    Glide.with(getActivity()).load(personal.getData().getRes().getImg()).placeholder(R.drawable.head_image_place).error(R.drawable.head_image_place).into(avatar);
                    name.setText(personal.getData().getRes().getNickname());
                    phoneNum.setText(personal.getData().getRes().getTel());
                    buyNum.setText(String.valueOf(personal.getData().getQes()));
                    saleNum.setText(String.valueOf(personal.getData().getMes()));
                    address.setText(personal.getData().getRes().getAddress());
                    // Only status 2 shows the `isAuth` label; any other value hides it.
                    if (personal.getData().getRes().getStatus() == 2) {
                        isAuth.setVisibility(View.VISIBLE);
                    } else {
                        isAuth.setVisibility(View.GONE);
                    }
                    // The stored user is updated from the server response and saved again, so
                    // other screens reading `SaveManageHandle` see the new profile.
                    User user = SaveManageHandle.getUser();
                    user.getData().setAddress(personal.getData().getRes().getAddress());
                    user.getData().setNickName(personal.getData().getRes().getNickname());
                    user.getData().setPhone(personal.getData().getRes().getTel());
                    user.getData().setAvatar(personal.getData().getRes().getImg());
                    user.getData().setStatus(personal.getData().getRes().getStatus());
                    SaveManageHandle.saveUser(user);
                }
            }

            // A failed request leaves both the views and the stored user unchanged.
            @Override
            protected void onMyFailure(String msg) {

            }
        });
    }

    /**
     * Each id in the annotation must equal an `R.id` constant in the switch below for its click to
     * reach a case.
     */
    @OnClick({R.id.fragment_my_userInfo, R.id.fragment_my_toMyBuy, R.id.fragment_my_toMySale, R.id.fragment_my_browseRecord, R.id.fragment_my_leaveMessage, R.id.fragment_my_address, R.id.fragment_my_setting, R.id.fragment_my_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_my_toMySale:
                myStartActivity(MySendSaleActivity.class, null);
                break;
            case R.id.fragment_my_toMyBuy:
                myStartActivity(MySendBuyActivity.class, null);
                break;
            case R.id.fragment_my_userInfo:
                myStartActivity(UserInfoActivity.class, null);
                break;
            case R.id.fragment_my_browseRecord:
                myStartActivity(BrowseRecordActivity.class, null);
                break;
            case R.id.fragment_my_leaveMessage:
                myStartActivity(MyLeaveMessageActivity.class, null);
                break;
            case R.id.fragment_my_setting:
                myStartActivity(SettingActivity.class, null);
                break;
            case R.id.fragment_my_logout:
                RequestHandler.login_out(new NetCallBack<BaseEntity>(BaseEntity.class) {
                    @Override
                    protected void onMySuccess(BaseEntity baseEntity) {

                    }

                    @Override
                    protected void onMyFailure(String msg) {

                    }
                } );
                // The stored user is cleared once the request has taken its token, without waiting
                // for the reply, so the app counts as logged out even if that call fails.
                SaveManageHandle.saveUser(null);
                // The host is notified right away, without waiting for the logout response.
                if(iLogoutListener != null){
                    iLogoutListener.onLogOut();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void myOnAttach(Context context) {
        super.myOnAttach(context);
        // Only a host that implements `ILogoutListener` is kept, so any other host gets no logout
        // callback.
        if(context instanceof ILogoutListener){
            iLogoutListener = (ILogoutListener) context;
        }
    }
}
