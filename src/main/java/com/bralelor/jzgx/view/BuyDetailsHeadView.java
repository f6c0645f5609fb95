/*
 * A header panel for a buy-request detail screen. Construction inflates its layout into itself and
 * binds the text fields, and initData then copies one listing's fields into them. Tapping the
 * address opens a map screen, and the contact number is shown partly masked when no user is saved.
 */
package com.bralelor.jzgx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.LeaveMessageEntity;
import com.bralelor.jzgx.ui.MapActivity;
import com.bralelor.jzgx.utils.Utils;
import com.bralelor.jzgx.utils.save.SaveManageHandle;

public class BuyDetailsHeadView extends ConstraintLayout {
    @BindView(R.id.acitivity_buy_detail_tag)
    AppCompatTextView detailTag;
    @BindView(R.id.acitivity_buy_detail_title)
    AppCompatTextView title;
    @BindView(R.id.acitivity_buy_detail_time)
    AppCompatTextView time;
    @BindView(R.id.acitivity_buy_detail_details)
    AppCompatTextView details;
    @BindView(R.id.item_buy_hall_address)
    AppCompatTextView address;
    @BindView(R.id.acitivity_buy_detail_price1)
    AppCompatTextView price1;
    @BindView(R.id.acitivity_buy_detail_price2)
    AppCompatTextView price2;
    @BindView(R.id.acitivity_buy_detail_phone)
    AppCompatTextView phone;
    @BindView(R.id.acitivity_buy_detail_quantity)
    AppCompatTextView quantity;
    @BindView(R.id.acitivity_buy_detail_content)
    AppCompatTextView content;
    @BindView(R.id.acitivity_buy_detail_water)
    AppCompatTextView water;
    @BindView(R.id.acitivity_buy_detail_messageQuantity)
    AppCompatTextView messageQuantity;

    public BuyDetailsHeadView(Context context) {
        super(context);
        init();
    }

    public BuyDetailsHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors run this. The fields stay null until bind fills them, so initData must
     * come after it.
     */
    void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_buy_details_headview, this);
        ButterKnife.bind(this, this);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void initData(LeaveMessageEntity.DataBean.ListBean bean) {
        // A null bean leaves every field as it was.
        if (bean != null) {
            price1.setText(bean.getPrice());
            details.setText(bean.getDes());
            title.setText(bean.getTitle());
            price1.setText(bean.getStart_price());
            price2.setText(bean.getEnd_price());
            water.setText(bean.getWater_num());
            content.setText(bean.getReal_num());
            // create_time is in seconds. Multiplying by the long 1000l keeps the millisecond value
            // in a long: 1,600,000,000 s becomes 1,600,000,000,000 ms, which an int could not
            // hold.
            time.setText(Utils.FormatDate(bean.getCreate_time()*1000l));
            address.setText(bean.getAddress());
            // Each call replaces the listener, so a tap always uses the bean passed in last.
            address.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(MapActivity.getIntent(getContext(), bean.getJing(), bean.getWei(), bean.getAddress()));
                }
            });
            quantity.setText(bean.getNumber() + "公斤");
            // %d needs an integer num; a value of 5 shows as "(5)".
            messageQuantity.setText(String.format("(%d)", bean.getNum()));
            detailTag.setText(bean.getCate());
            String phoneNumber = bean.getConnect();
            // Mask the middle four digits of the phone number for guests
            if (SaveManageHandle.getUser() == null && phoneNumber.length() == 11) {
                phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
            }
            phone.setText(phoneNumber);
        }
    }
}
