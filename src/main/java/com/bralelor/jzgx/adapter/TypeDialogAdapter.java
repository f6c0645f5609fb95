/*
 * Generic adapter for a type picker: it shows only getTitle of any InfoEntity subtype in
 * item_type_dialog_name. One dialog list can therefore present different entity kinds with the
 * same row layout.
 */
package com.bralelor.jzgx.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.InfoEntity;

import java.util.List;

public class TypeDialogAdapter<T extends InfoEntity> extends BaseQuickAdapter<T, BaseViewHolder> {

    public TypeDialogAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.item_type_dialog_name, item.getTitle());
    }
}
