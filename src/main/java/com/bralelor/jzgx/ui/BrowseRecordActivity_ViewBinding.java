/*
 * Connects the views of BrowseRecordActivity's layout to its fields and sends clicks on the header
 * edit view and the cancel view to onViewClicked. The one-argument constructor uses the window's
 * decor view as the root for lookups. The two clickable views are kept in fields so unbind can
 * remove their listeners. unbind also nulls the activity's view fields and can run only once.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class BrowseRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    private BrowseRecordActivity target;

    /**
     * The two views given click listeners, kept only so unbind can detach them.
     */
    private View view2131231115;
    private View view2131230826;

    @UiThread
    public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target) {
        // Looks up every view under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowseRecordActivity_ViewBinding(final BrowseRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing, and the description names the field and
        // method for that error. castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
        target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", AppCompatTextView.class);
        view2131231115 = view;
        // Debouncing listener: rapid repeat taps are dropped before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.buy = Utils.findRequiredViewAsType(source, R.id.activity_browse_record_buy, "field 'buy'", AppCompatRadioButton.class);
        target.sale = Utils.findRequiredViewAsType(source, R.id.activity_browse_record_sale, "field 'sale'", AppCompatRadioButton.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.activity_browse_record_group, "field 'group'", RadioGroup.class);
        target.recordList = Utils.findRequiredViewAsType(source, R.id.activity_browse_record_list, "field 'recordList'", RecyclerView.class);
        target.allchecked = Utils.findRequiredViewAsType(source, R.id.activity_browse_record_allchecked, "field 'allchecked'", AppCompatCheckBox.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_browse_record_tabLayout, "field 'tabLayout'", RelativeLayout.class);
        target.sw = Utils.findRequiredViewAsType(source, R.id.activity_browse_record_sw, "field 'sw'", SwipeRefreshLayout.class);
        // The cancel view is only a click source, so it is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.activity_browse_record_cancel, "method 'onViewClicked'");
        view2131230826 = view;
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
        BrowseRecordActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means the guard above rejects any later call.
        this.target = null;

        target.headEdit = null;
        target.buy = null;
        target.sale = null;
        target.group = null;
        target.recordList = null;
        target.allchecked = null;
        target.tabLayout = null;
        target.sw = null;

        // Detaching the listeners drops their references to the activity before the stored views
        // are released.
        view2131231115.setOnClickListener(null);
        view2131231115 = null;
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
    }
}
