package com.bralelor.jzgx.base;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多种条目类型列表的页面
 */
public abstract class RefreshMultiBaseActivity<T extends MultiItemEntity, A extends BaseMultiItemQuickAdapter<T, ?>>
        extends RefreshBaseActivity<T, A> {
}
