/*
 * Shows one buy request, loaded by the id from the "data" bundle of the starting intent. getData
 * fills the header view from getMes, the message list from getQes, and the contact field from the
 * request's contact value. It runs on every onResume and after the leave-message dialog closes. A
 * guest sees the contact number masked, cannot leave a message, and gets a login dialog instead of
 * a call prompt. The header button opens SendBuyActivity.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.LeaveMessageAdapter;
import com.bralelor.jzgx.base.RefreshBaseActivity;
import com.bralelor.jzgx.dialog.CallPhoneDialog;
import com.bralelor.jzgx.dialog.SendMessageDialog;
import com.bralelor.jzgx.dialog.UnLoginDialog;
import com.bralelor.jzgx.entity.LeaveMessageEntity;
import com.bralelor.jzgx.entity.LeaveMessageEntity2;
import com.bralelor.jzgx.interfaces.IDialogDismissListener;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.bralelor.jzgx.view.BuyDetailsHeadView;

//求购详情
public class BuyDetailsActivity extends RefreshBaseActivity<LeaveMessageEntity.DataBean.ResBean, LeaveMessageAdapter> implements CallPhoneDialog.CallPhoneListener {

    @BindView(R.id.head_edit)
    AppCompatTextView headEdit;
    @BindView(R.id.acitivity_buy_detail_callSellNum)
    AppCompatTextView callSellNum;
    @BindView(R.id.acitivity_buy_detail_recycleView)
    RecyclerView recycleView;

    /**
     * Request id from the intent; passed to buy_detail and to the leave-message dialog.
     */
    private String id;
    private BuyDetailsHeadView headView;

    @Override
    protected Object setLayout() {
        return R.layout.activity_buy_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("data");
        // The intent must carry a "data" bundle; if it does not, getBundleExtra returns null and
        // this line throws.
        id = bundle.getString("id");

        //发布按钮
        headEdit.setTextSize(17);
        headEdit.setTextColor(ContextCompat.getColor(this, R.color.c_FEA22E));
        headEdit.setText(getString(R.string.send));
        headEdit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getData() {

        RequestHandler.buy_detail(_mActivity, id, new NetCallBack<LeaveMessageEntity2>(LeaveMessageEntity2.class) {
            @Override
            protected void onMySuccess(LeaveMessageEntity2 result) {

                if (result.getCode() == Request.SUCCESS) {
                    // headView is created and attached in initEvent.
                    headView.initData(result.getData().getMes());
                    list.clear();
                    list.addAll(result.getData().getQes());
                    adapter.notifyDataSetChanged();

                    String contact = result.getData().getMes().getConnect();

                    // The tag keeps the full contact before any masking; the call paths read the
                    // displayed text instead.
                    callSellNum.setTag(contact);
                    if (SaveManageHandle.getUser() == null) {
                        // Only an 11-character value is masked: "abcdefghijk" becomes
                        // "abc****hijk" (the first three characters, four stars, then everything
                        // from index 7). Values of other lengths are shown unchanged.
                        if (contact.length() == 11) {
                            contact = contact.substring(0, 3) + "****" + contact.substring(7);
                        }
                    }

                    callSellNum.setText(contact);


                }
            }

            @Override
            protected void onMyFailure(String s) {
            }
        });
    }

    @OnClick({R.id.head_edit, R.id.acitivity_buy_detail_leaveMessage, R.id.acitivity_buy_detail_callSell, R.id.acitivity_buy_detail_callSellNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_edit:
                //发布按钮
                myStartActivity(SendBuyActivity.class, null);
                break;
            case R.id.acitivity_buy_detail_leaveMessage:
                //留言

                if (SaveManageHandle.getUser() == null) {
                    showToast("登录后才能评论");
                    return;
                }

                SendMessageDialog messageDialog = new SendMessageDialog(this);
                messageDialog.setId(id);
                messageDialog.setBuy(true);
                messageDialog.setiDialogDismissListener(new LeaveMessageCallBack());
                messageDialog.show();
                break;
            // No break: a tap on the call button runs the same code as a tap on the number.
            case R.id.acitivity_buy_detail_callSell:
                //打电话
            case R.id.acitivity_buy_detail_callSellNum:

                //拨打电话

                if (TextUtils.isEmpty(callSellNum.getText().toString())) {
                    return;
                }

                // A guest is sent to the login dialog, so the masked number is never dialled.
                if (SaveManageHandle.getUser() == null) {
                    new UnLoginDialog(this).show();
                } else {
                    CallPhoneDialog dialog = new CallPhoneDialog(this, callSellNum.getText().toString());
                    dialog.setCallPhoneListener(this);
                    dialog.show();
                }

                break;
        }
    }

    @Override
    protected void initEvent() {

        // The adapter is built here with the header view attached and the shared list as its data.
        adapter = new LeaveMessageAdapter(R.layout.item_leave_message, list);
        headView = new BuyDetailsHeadView(this);
        adapter.addHeaderView(headView);
        initRecycleView();
    }

    @Override
    protected RecyclerView getRecycle() {
        return recycleView;
    }

    @Override
    protected SwipeRefreshLayout getSwipe() {
        // This screen has no pull-to-refresh view.
        return null;
    }

    @Override
    public void onCallPhone() {
        // Passes the number as displayed; this path is reached only by logged-in users, whose
        // number is unmasked.
        requestPermission(callSellNum.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first show and the return from SendBuyActivity.
        getData();
    }

    /**
     * Reloads after the leave-message dialog closes, whatever string it returns.
     */
    class LeaveMessageCallBack implements IDialogDismissListener<String> {

        @Override
        public void onDialogDismiss(String result) {
            getData();
        }
    }
}
