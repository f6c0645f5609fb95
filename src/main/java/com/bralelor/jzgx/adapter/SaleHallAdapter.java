/*
 * Shows sale hall listings with a picture loaded from the server host plus the item path, followed
 * by title, address, price and view count. Tapping the address opens MapActivity at the item's
 * jing and wei coordinates, labelled with the address.
 */
package com.bralelor.jzgx.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.SaleHallEntity;
import com.bralelor.jzgx.ui.MapActivity;

import java.util.List;

public class SaleHallAdapter extends BaseQuickAdapter<SaleHallEntity.DataBean.MesBean, BaseViewHolder> {

    public SaleHallAdapter(int layoutResId, @Nullable List<SaleHallEntity.DataBean.MesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaleHallEntity.DataBean.MesBean item) {
        // The picture path is relative, so the server host is prepended; there is no placeholder,
        // so a recycled row keeps its old image until the new one loads.
        Glide.with(mContext).load(System.getProperty("jzgx.pictures", "http://www.app-server.example") + item.getPic()).
                into((AppCompatImageView) helper.getView(R.id.item_home3_imageView));

        helper.setText(R.id.item_home3_title, item.getTitle());
        helper.setText(R.id.item_home3_address, item.getAddress());
        helper.setText(R.id.item_home3_price, item.getPrice());
        // The view count is followed by a phrase meaning "people viewed".
        helper.setText(R.id.item_home3_salesVolue, item.getView() + "人浏览");

        helper.getView(R.id.item_home3_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jing and wei go to MapActivity in that order, together with the address used as
                // its label.
                mContext.startActivity(MapActivity.getIntent(mContext, item.getJing(),item.getWei(),item.getAddress()));
            }
        });
    }
}
