/*
 * Wires SaleDetailsActivity's list, phone label and title bar fields to its layout. It sends
 * clicks on the phone label, the call button and the leave-message button to one onViewClicked.
 * The phone label is both a field and a click target, so it is looked up once and then cast; the
 * other two buttons are kept only here. unbind clears the three fields, detaches all three
 * listeners and refuses to run twice.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class SaleDetailsActivity_ViewBinding implements Unbinder {
  private SaleDetailsActivity target;

  private View view2131230775;

  private View view2131230777;

  private View view2131230774;

  @UiThread
  public SaleDetailsActivity_ViewBinding(SaleDetailsActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleDetailsActivity_ViewBinding(final SaleDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.acitivity_sale_detail_recycleView, "field 'recycleView'", RecyclerView.class);
    // One lookup serves both the field and the listener, and castView fails if the view is not an
    // AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.acitivity_sale_detail_callSellNum, "field 'callSellNum' and method 'onViewClicked'");
    target.callSellNum = Utils.castView(view, R.id.acitivity_sale_detail_callSellNum, "field 'callSellNum'", AppCompatTextView.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookup: a missing title layout makes binding throw here, before the remaining
    // listeners are set.
    target.titlelayouy = Utils.findRequiredViewAsType(source, R.id.acitivity_sale_detail_titlelayouy, "field 'titlelayouy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.acitivity_sale_detail_leaveMessage, "method 'onViewClicked'");
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acitivity_sale_detail_callSell, "method 'onViewClicked'");
    view2131230774 = view;
    // Debouncing here and on the other buttons keeps a quick double tap from opening two call
    // dialogs.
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
    SaleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into an IllegalStateException.
    this.target = null;

    target.recycleView = null;
    target.callSellNum = null;
    target.titlelayouy = null;

    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
  }
}
