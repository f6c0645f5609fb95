/*
 * Binds the buy-hall screen's views into fields of a BuyHallActivity and sends clicks on four of
 * them to its onViewClicked. The constructor finds each view by id under a source view and casts
 * it into the matching target field. For the clickable views it also keeps a private reference and
 * attaches a debouncing listener. unbind nulls the target's fields and detaches those listeners
 * through the same references, and it can run only once per binding.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.view.DrawalbeTextView;
import com.bralelor.jzgx.view.DrawerView;

public class BuyHallActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private BuyHallActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three View fields do the
   * same for their views.
   */
  private View headEditView;

  private View priceView;

  private View browseVolumeView;

  private View screenView;

  @UiThread
  public BuyHallActivity_ViewBinding(BuyHallActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyHallActivity_ViewBinding(final BuyHallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description becomes part of that
    // error message.
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", AppCompatTextView.class);
    headEditView = view;
    // All four clickable views share one handler, and the target tells them apart by the view
    // passed in. Debouncing ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_buy_hall_price, "field 'price' and method 'onViewClicked'");
    target.price = Utils.castView(view, R.id.activity_buy_hall_price, "field 'price'", DrawalbeTextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_buy_hall_browseVolume, "field 'browseVolume' and method 'onViewClicked'");
    target.browseVolume = Utils.castView(view, R.id.activity_buy_hall_browseVolume, "field 'browseVolume'", DrawalbeTextView.class);
    browseVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_buy_hall_screen, "field 'screen' and method 'onViewClicked'");
    target.screen = Utils.castView(view, R.id.activity_buy_hall_screen, "field 'screen'", DrawalbeTextView.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only assigned, with no listener, so unbind has nothing to detach for
    // them.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_buy_hall_recycleView, "field 'recycleView'", RecyclerView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.activity_buy_hall_rightView, "field 'rightView'", DrawerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_buy_hall_drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.activity_buy_hall_refresh, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHallActivity target = this.target;
    // The target is read into a local first, so the binding can be marked cleared before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headEdit = null;
    target.price = null;
    target.browseVolume = null;
    target.screen = null;
    target.recycleView = null;
    target.rightView = null;
    target.drawerLayout = null;
    target.sw = null;

    // Removing each listener drops the anonymous class's hold on the activity, which it captured
    // through the final target parameter.
    headEditView.setOnClickListener(null);
    headEditView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    browseVolumeView.setOnClickListener(null);
    browseVolumeView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
