/*
 * Binds buy-request rows: title, description, price range, address and a formatted creation time.
 * A tap on the address opens the map screen with that post's jing, wei and address.
 */
package com.bralelor.jzgx.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.BuyHallEntity;
import com.bralelor.jzgx.ui.MapActivity;
import com.bralelor.jzgx.utils.Utils;

import java.util.List;

public class BuyHallAdapter extends BaseQuickAdapter<BuyHallEntity.DataBean.MesBean, BaseViewHolder> {
    public BuyHallAdapter(int layoutResId, @Nullable List<BuyHallEntity.DataBean.MesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BuyHallEntity.DataBean.MesBean item) {
        helper.setText(R.id.item_buy_hall_title,item.getTitle());
        helper.setText(R.id.item_buy_hall_details,item.getDes());
        helper.setText(R.id.item_buy_hall_price1,item.getStart_price());
        helper.setText(R.id.item_buy_hall_price2,item.getEnd_price());
        helper.setText(R.id.item_buy_hall_address,item.getAddress());
        // Seconds times 1000 gives the milliseconds FormatDate receives: 1500000000 becomes
        // 1500000000000.
        helper.setText(R.id.item_buy_hall_time, Utils.FormatDate(item.getCreate_time()*1000L));
        helper.getView(R.id.item_buy_hall_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final so that the listener can read this row's fields when the tap
                // happens later.
                mContext.startActivity(MapActivity.getIntent(mContext,item.getJing(),item.getWei(),item.getAddress()));
            }
        });
    }
}
