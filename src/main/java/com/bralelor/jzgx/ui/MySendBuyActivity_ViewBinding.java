/*
 * Connects MySendBuyActivity's view fields and its click handler to the views of its layout, and
 * undoes all of it in unbind. The header button and the cancel button both send clicks to
 * onViewClicked, which tells them apart by id. The two click views are kept only so that unbind
 * can detach their listeners.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class MySendBuyActivity_ViewBinding implements Unbinder {
    private MySendBuyActivity target;

    private View headEditClick;
    private View cancelClick;

    @UiThread
    public MySendBuyActivity_ViewBinding(MySendBuyActivity target) {
        // With no source view given, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySendBuyActivity_ViewBinding(final MySendBuyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, so the layout must contain every bound
        // id. The header is looked up once and serves as both the field and the click target.
        view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
        target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", AppCompatTextView.class);
        headEditClick = view;
        // ButterKnife's debouncing listener ignores further clicks until a runnable it posts to
        // the view has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, R.id.activity_my_send_buy_recycle, "field 'recycle'", RecyclerView.class);
        target.allchecked = Utils.findRequiredViewAsType(source, R.id.activity_my_send_buy_allchecked, "field 'allchecked'", AppCompatCheckBox.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_my_send_buy_tabLayout, "field 'tabLayout'", RelativeLayout.class);
        target.sw = Utils.findRequiredViewAsType(source, R.id.activity_my_send_buy_sw, "field 'sw'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_my_send_buy_cancel, "method 'onViewClicked'");
        cancelClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MySendBuyActivity target = this.target;
        // A second unbind fails right away rather than working on an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headEdit = null;
        target.recycle = null;
        target.allchecked = null;
        target.tabLayout = null;
        target.sw = null;

        // Detaching the listeners drops the anonymous classes' hold on the captured activity.
        headEditClick.setOnClickListener(null);
        headEditClick = null;
        cancelClick.setOnClickListener(null);
        cancelClick = null;
    }
}
