/*
 * Shows each string in the list as an image. The string is a path appended to a fixed host prefix,
 * and Glide loads it into the row.
 */
package com.bralelor.jzgx.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;

import java.util.List;

public class KanNengNaiAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public KanNengNaiAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The same placeholder drawable shows while loading and when loading fails.
        Glide.with(mContext).load(System.getProperty("jzgx.pictures", "http://www.shop.example")+item)
                .placeholder(R.drawable.nnydd_place)
                .error(R.drawable.nnydd_place)
                .into((ImageView) helper.getView(R.id.item_nn_image));
    }
}
