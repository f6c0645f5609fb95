/*
 * Binds a list of strings to the given layout, but convert writes nothing, so each row shows only
 * the layout's static content and the strings only decide the row count.
 */
package com.bralelor.jzgx.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecordAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
