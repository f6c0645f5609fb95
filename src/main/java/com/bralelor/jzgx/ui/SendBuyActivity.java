/*
 * Collects a purchase request form (title, description, address, category, quantity, two
 * percentages, price range and phone) and submits it through RequestHandler.good_buy. The address
 * and coordinates come from a location fix at start-up, or from a pick in SearchAddressActivity
 * under request 5002. The category comes from a dialog built from a good_cate response, and the
 * user's choice arrives in onDialogDismiss. send validates the fields in a fixed order and stops
 * at the first failure. jing and wei are shared state: both address sources write them and send
 * reads them.
 */
package com.bralelor.jzgx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.dialog.SuccessDialog;
import com.bralelor.jzgx.dialog.UserTypeDialog;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.entity.GoodsCateEntity;
import com.bralelor.jzgx.handle.LocationHandle;
import com.bralelor.jzgx.interfaces.IDialogDismissListener;
import com.bralelor.jzgx.interfaces.ILocationCallBack;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.Utils;
import com.bralelor.jzgx.view.ContainsEmojiEditText;

import java.util.Objects;

public class SendBuyActivity extends BaseActivity implements ILocationCallBack, IDialogDismissListener<GoodsCateEntity.DataBean> {
    @BindView(R.id.activity_send_buy_title)
    ContainsEmojiEditText title;
    @BindView(R.id.activity_send_buy_details)
    ContainsEmojiEditText details;
    @BindView(R.id.activity_send_buy_address)
    AppCompatTextView address;
    @BindView(R.id.activity_send_buy_location)
    AppCompatTextView location;
    @BindView(R.id.activity_send_buy_chooseType)
    AppCompatTextView chooseType;
    @BindView(R.id.activity_send_buy_buyQuantity)
    AppCompatEditText quantity;
    @BindView(R.id.activity_send_buy_content)
    AppCompatEditText content;
    @BindView(R.id.activity_send_buy_moistureContent)
    AppCompatEditText moistureContent;
    @BindView(R.id.activity_send_buy_price)
    AppCompatEditText price;
    @BindView(R.id.activity_send_buy_price2)
    AppCompatEditText price2;
    @BindView(R.id.activity_send_buy_phone)
    AppCompatEditText phone;
    /**
     * Longitude and latitude strings; whichever source writes last, the location fix or the search
     * pick, wins.
     */
    private String jing;
    private String wei;

    @Override
    protected Object setLayout() {
        return R.layout.activity_send_buy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fix lands in onLocationCallBack and fills the address row; if it arrives after a
        // search pick, it overwrites that pick.
        LocationHandle.getHandle().setLocationCallBack(this).starLocation();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * One handler serves three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.activity_send_buy_location, R.id.activity_send_buy_chooseType, R.id.activity_send_buy_sure,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_send_buy_location:
                // 5002 must match the request code checked in onActivityResult.
                myStartActivityForResult(SearchAddressActivity.class, null, 5002);
                break;
            case R.id.activity_send_buy_chooseType:
                showDialog();
                break;
            case R.id.activity_send_buy_sure:
                send();
                break;
        }
    }

    private void showDialog() {
        // Categories are fetched from the server each time the picker opens. The dialog appears
        // only when the response code equals Request.SUCCESS, and a failure does nothing.
        RequestHandler.good_cate(_mActivity, new NetCallBack<GoodsCateEntity>(GoodsCateEntity.class) {
            @Override
            protected void onMySuccess(GoodsCateEntity goodsCateEntity) {
                if (goodsCateEntity.getCode() == Request.SUCCESS) {
                    UserTypeDialog dialog = new UserTypeDialog(_mActivity, goodsCateEntity.getData());
                    // This activity is the dismiss listener, so the chosen entry comes back
                    // through onDialogDismiss.
                    dialog.setId(1);
                    dialog.setiDialogDismissListener(SendBuyActivity.this);
                    dialog.show();
                }
            }

            @Override
            protected void onMyFailure(String error) {

            }
        });
    }

    private void send() {
        // Fields are checked in form order with the message given for each one, and the method
        // returns at the first field that Utils.isEmpty rejects.
        if (Utils.isEmpty(title, "请输入标题")) {
            return;
        }
        if (Utils.isEmpty(details, "请输入描述")) {
            return;
        }
        if (Utils.isEmpty(address, "请选择地址")) {
            return;
        }
        if (Utils.isEmpty(chooseType, "请选择发布类别")) {
            return;
        }
        if (Utils.isEmpty(quantity, "请输入求购数量")) {
            return;
        }
        if (Utils.isEmpty(content, "请输入净含量")) {
            return;
        }
        if (Utils.isEmpty(moistureContent, "请输入水分含量")) {
            return;
        }
        if (Utils.isEmpty(price, "请输入最低价")) {
            return;
        }
        if (Utils.isEmpty(price2, "请输入最高价")) {
            return;
        }
        try {
            // The maximum must be strictly greater than the minimum. For example, min 10 with max
            // 10 is rejected and min 10 with max 12 passes. Text that does not parse as a number
            // in either field is caught and rejected.
            if (Double.parseDouble(price2.getText().toString()) <= Double.parseDouble(price.getText().toString())) {
                showToast("最高价必须大于最低价");
                return;
            }
        } catch (NumberFormatException e) {
            showToast("请输入正确的价格");
            return;
        }
        if (Utils.isEmpty(phone, "请输入联系方式")) {
            return;
        }
        // The category is sent as the tag that onDialogDismiss stored. The content and moisture
        // values get a "%" appended, so "12" is sent as "12%".
        RequestHandler.good_buy(_mActivity, new NetCallBack<BaseEntity>(BaseEntity.class) {
            @Override
            protected void onMySuccess(BaseEntity baseEntity) {
                // The success dialog shows only for the success code, but the server's message is
                // toasted in every case.
                if (baseEntity.getCode() == Request.SUCCESS) {
                    SuccessDialog dialog = new SuccessDialog(_mActivity);
                    dialog.setBuy(true);
                    dialog.show();
                }
                showToast(baseEntity.getMsg());
            }

            @Override
            protected void onMyFailure(String error) {

            }
        }, Objects.requireNonNull(title.getText()).toString(),
                Objects.requireNonNull(details.getText()).toString(),
                address.getText().toString(),
                (String) chooseType.getTag(),
                Objects.requireNonNull(quantity.getText()).toString(),
                Objects.requireNonNull(content.getText()).toString() + "%",
                Objects.requireNonNull(moistureContent.getText()).toString() + "%",
                Objects.requireNonNull(price.getText()).toString(),
                Objects.requireNonNull(price2.getText()).toString(),
                Objects.requireNonNull(phone.getText()).toString(), jing, wei);

    }

    @Override
    public void onLocationCallBack(AMapLocation location) {
        address.setText(location.getAddress());
        jing = String.valueOf(location.getLongitude());
        wei = String.valueOf(location.getLatitude());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 5002 returned with SearchAddressActivity.RESULT_CODE. The "city"
        // extra is not read here.
        if (requestCode == 5002 && resultCode == SearchAddressActivity.RESULT_CODE) {
            //搜索地址返回
            address.setText(data.getStringExtra("address"));
            jing = data.getStringExtra("jing");
            wei = data.getStringExtra("wei");
        }
    }

    @Override
    public void onDialogDismiss(GoodsCateEntity.DataBean dataBean) {
        // The title is shown to the user, and the id is kept as the tag for send to submit.
        chooseType.setText(dataBean.getTitle());
        chooseType.setTag(dataBean.getId());
    }
}
