/*
 * Shows one sale item's details, fetched by an id passed in the launch intent. A header view sits
 * above a list of left messages, and the title bar fades from transparent to white as the list
 * scrolls. getData fills both the header and the shared list from one reply. It is called again
 * when a message dialog closes, so new messages appear. Calling the seller and leaving a message
 * need a saved user; guests see a masked number, a login dialog or a toast instead.
 */
package com.bralelor.jzgx.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.LeaveMessageAdapter;
import com.bralelor.jzgx.base.RefreshBaseActivity;
import com.bralelor.jzgx.dialog.CallPhoneDialog;
import com.bralelor.jzgx.dialog.SendMessageDialog;
import com.bralelor.jzgx.dialog.UnLoginDialog;
import com.bralelor.jzgx.entity.LeaveMessageEntity;
import com.bralelor.jzgx.interfaces.IDialogDismissListener;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.bralelor.jzgx.view.SaleDetailsHead;

public class SaleDetailsActivity extends RefreshBaseActivity<LeaveMessageEntity.DataBean.ResBean, LeaveMessageAdapter> implements CallPhoneDialog.CallPhoneListener {

    private SaleDetailsHead headView;
    @BindView(R.id.acitivity_sale_detail_recycleView)
    RecyclerView recycleView;
    @BindView(R.id.acitivity_sale_detail_callSellNum)
    AppCompatTextView callSellNum;
    @BindView(R.id.acitivity_sale_detail_titlelayouy)
    RelativeLayout titlelayouy;
    /**
     * Item id read in initView from the "data" bundle extra. getData and the message dialog both
     * send it.
     */
    private String id;

    @Override
    protected void getData() {
        RequestHandler.good_detail(_mActivity, id, new NetCallBack<LeaveMessageEntity>(LeaveMessageEntity.class) {
            @Override
            protected void onMySuccess(LeaveMessageEntity entity) {
                if (entity.getCode() == Request.SUCCESS) {
                    // Clearing before adding keeps repeated loads, such as the one after a new
                    // message, from duplicating rows.
                    list.clear();
                    headView.initData(entity.getData().getList());
                    list.addAll(entity.getData().getRes());
                    adapter.notifyDataSetChanged();
                    String phone = entity.getData().getList().getConnect();
                    String shownPhone = phone;
                    // Masks only 11-character numbers for guests: "12345678901" keeps
                    // substring(0,3) "123" and substring(7) "8901", giving "123****8901".
                    // Signed-in users see the full number. The full number is kept as the tag, for
                    // calls.
                    callSellNum.setTag(phone);
                    if (SaveManageHandle.getUser() == null && phone.length() == 11) {
                        // 未登录时隐藏号码中间四位
                        shownPhone = phone.substring(0, 3) + "****" + phone.substring(7);
                    }
                    callSellNum.setText(shownPhone);
                }
            }

            @Override
            protected void onMyFailure(String msg) {

            }
        });
    }

    @Override
    protected RecyclerView getRecycle() {
        return recycleView;
    }


    @Override
    protected Object setLayout() {
        return R.layout.activity_sale_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        id = getIntent().getBundleExtra("data").getString("id");
        // Starts with a fully transparent title bar, and the scroll listener raises its alpha from
        // here.
        titlelayouy.setBackgroundColor(Color.argb(0, 255, 255, 255));
    }

    @Override
    protected void initEvent() {
        // The adapter and header must exist before initRecycleView and getData, since the reply
        // handler writes into both.
        adapter = new LeaveMessageAdapter(R.layout.item_leave_message, list);
        headView = new SaleDetailsHead(_mActivity);
        adapter.addHeaderView(headView);
        initRecycleView();
        recycleView.addOnScrollListener(new OnScroll());
        getData();
    }

    @Override
    protected SwipeRefreshLayout getSwipe() {
        // Returns null, so this screen gives the base class no swipe-refresh layout.
        return null;
    }

    /**
     * Running sum of all vertical scroll deltas, used as the list's scroll offset. Scrolling back
     * up subtracts from it.
     */
    private int mDistanceY = 0;

    class OnScroll extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            DisplayMetrics dm = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //滑动距离
            mDistanceY = mDistanceY + dy;
            //拿到屏幕宽
            int screenWidth = dm.widthPixels;
            // Alpha grows linearly with the offset over one screen width. On a 1080-pixel-wide
            // screen, 540 pixels scrolled gives scale 0.5 and alpha 127; past 1080 the bar is
            // solid white.
            if (mDistanceY <= screenWidth) {
                //根据滑动距离和屏幕宽度算出透明化比例
                float scale = (float) mDistanceY / screenWidth;
                //设置alpha值
                float alpha = scale * 255;
                titlelayouy.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            } else {
                titlelayouy.setBackgroundResource(R.color.c_ffffff);
            }
        }
    }


    @OnClick({R.id.acitivity_sale_detail_callSellNum, R.id.acitivity_sale_detail_callSell, R.id.acitivity_sale_detail_leaveMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.acitivity_sale_detail_callSellNum:
            case R.id.acitivity_sale_detail_callSell:
                // No number loaded yet means there is nothing to dial. The number passed on is the
                // full one in the tag, since the text stays masked if a guest logs in meanwhile.
                if (TextUtils.isEmpty(callSellNum.getText().toString())) {
                    return;
                }
                //游客状态不拨打电话
                if (SaveManageHandle.getUser() == null) {
                    new UnLoginDialog(this).show();
                    return;
                }
                CallPhoneDialog callPHoneDialog = new CallPhoneDialog(this, (String) callSellNum.getTag());
                callPHoneDialog.setCallPhoneListener(this);
                callPHoneDialog.show();
                break;
            case R.id.acitivity_sale_detail_leaveMessage:
                if (SaveManageHandle.getUser() == null) {
                    showToast("登录后才能评论");
                    return;
                }
                //留言
                SendMessageDialog dialog = new SendMessageDialog(this);
                dialog.setId(id);
                dialog.setiDialogDismissListener(new LeaveMessageCallBack());
                dialog.show();
                break;
        }
    }


    @Override
    public void onCallPhone() {
        // The dialog's confirm callback hands the full number to requestPermission.
        requestPermission((String) callSellNum.getTag());
    }

    /**
     * Reloads the whole detail when the message dialog is dismissed, whatever string it passes
     * back.
     */
    class LeaveMessageCallBack implements IDialogDismissListener<String> {
        @Override
        public void onDialogDismiss(String entity) {
            getData();
        }
    }

}
