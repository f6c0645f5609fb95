/*
 * Wires a HomeHeadView to its layout. It looks up the banner and the indicator by id and stores
 * them in the target's fields, then attaches click listeners to the buy and sale buttons that
 * forward to onViewClicked. Both button views are kept so unbind can detach their listeners.
 * unbind clears every reference and may run only once.
 */
package com.bralelor.jzgx.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bralelor.jzgx.R;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

public class HomeHeadView_ViewBinding implements Unbinder {
  private HomeHeadView target;

  private View view2131231159;

  private View view2131231161;

  @UiThread
  public HomeHeadView_ViewBinding(HomeHeadView target) {
    // The view itself is the source searched, since it holds its own inflated layout.
    this(target, target);
  }

  @UiThread
  public HomeHeadView_ViewBinding(final HomeHeadView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_home_header_banner, "field 'banner'", ConvenientBanner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.item_home_header_indicator, "field 'indicator'", ViewPagerIndicator.class);
    view = Utils.findRequiredView(source, R.id.item_home_header_buy, "method 'onViewClicked'");
    view2131231159 = view;
    // The debouncing listener ignores rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_header_sale, "method 'onViewClicked'");
    view2131231161 = view;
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
    HomeHeadView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.indicator = null;

    // Removing the listeners drops the anonymous classes' hold on the target view.
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
  }
}
