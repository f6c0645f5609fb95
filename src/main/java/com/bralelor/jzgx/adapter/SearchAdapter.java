/*
 * Shows search results mixing two listing kinds, each drawn with another screen's row layout. Item
 * type 0 is a buy request with title, description, address, a price range and a time. Item type 1
 * is a sale listing with a picture, title, address, price and view count. Both the layout choice
 * and the convert switch use getItemType, so they always agree.
 */
package com.bralelor.jzgx.adapter;

import android.support.v7.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.SearchEntity;
import com.bralelor.jzgx.utils.Utils;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchEntity.DataBean, BaseViewHolder> {
    public SearchAdapter(List<SearchEntity.DataBean> data) {
        super(data);
        // Type 0 reuses the buy hall row and type 1 reuses the home sale row, so the view ids
        // below belong to those layouts.
        addItemType(0, R.layout.item_buy_hall);
        addItemType(1, R.layout.item_home3);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity.DataBean item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.item_buy_hall_title, item.getTitle());
                helper.setText(R.id.item_buy_hall_details, item.getDes());
                helper.setText(R.id.item_buy_hall_address, item.getAddress());
                helper.setText(R.id.item_buy_hall_price1, item.getStart_price());
                helper.setText(R.id.item_buy_hall_price2, item.getEnd_price());
                // create_time is in seconds, so it is scaled to milliseconds as in the other lists.
                helper.setText(R.id.item_buy_hall_time, Utils.FormatDate(item.getCreate_time() * 1000L));
                break;
            case 1:
                // The relative picture path is prefixed with the fixed server host.
                Glide.with(mContext).load(System.getProperty("jzgx.pictures", "http://www.app-server.example") + item.getPic()).
                        into((AppCompatImageView) helper.getView(R.id.item_home3_imageView));

                helper.setText(R.id.item_home3_title, item.getTitle());
                helper.setText(R.id.item_home3_address, item.getAddress());
                helper.setText(R.id.item_home3_price, item.getPrice());
                // The label means "views:" and is followed by the count, e.g. "浏览量：12".
                helper.setText(R.id.item_home3_salesVolue, "浏览量：" + item.getView());
                break;
        }
    }
}
