/*
 * Connects BuyDetailsActivity's three view fields to its layout and sends clicks from four views
 * to onViewClicked: header edit, contact number, leave message and call. The one-argument
 * constructor searches the activity's decor view. The four clickable views are kept so unbind can
 * remove their listeners. unbind also nulls the fields and throws on a second call.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class BuyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind sees null and throws.
     */
    private BuyDetailsActivity target;

    /**
     * The four views given click listeners, kept only so unbind can detach them.
     */
    private View view2131231115;
    private View view2131230744;
    private View view2131230749;
    private View view2131230743;

    @UiThread
    public BuyDetailsActivity_ViewBinding(BuyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyDetailsActivity_ViewBinding(final BuyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The header view is both a bound field and a click source, so it is looked up first and
        // then cast.
        view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
        target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", AppCompatTextView.class);
        view2131231115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_recycleView, "field 'recycleView'", RecyclerView.class);
        // The number view is also both a field and a click source; castView checks that it is an
        // AppCompatTextView.
        view = Utils.findRequiredView(source, R.id.acitivity_buy_detail_callSellNum, "field 'callSellNum' and method 'onViewClicked'");
        target.callSellNum = Utils.castView(view, R.id.acitivity_buy_detail_callSellNum, "field 'callSellNum'", AppCompatTextView.class);
        view2131230744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The leave-message and call views are click sources only and are not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.acitivity_buy_detail_leaveMessage, "method 'onViewClicked'");
        view2131230749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.acitivity_buy_detail_callSell, "method 'onViewClicked'");
        view2131230743 = view;
        // Debounced, so rapid repeat taps do not open several call prompts.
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
        BuyDetailsActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headEdit = null;
        target.recycleView = null;
        target.callSellNum = null;

        // Detaching the listeners drops their references to the activity before the stored views
        // are released.
        view2131231115.setOnClickListener(null);
        view2131231115 = null;
        view2131230744.setOnClickListener(null);
        view2131230744 = null;
        view2131230749.setOnClickListener(null);
        view2131230749 = null;
        view2131230743.setOnClickListener(null);
        view2131230743 = null;
    }
}
