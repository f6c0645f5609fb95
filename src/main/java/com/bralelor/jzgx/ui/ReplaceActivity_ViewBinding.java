/*
 * Connects ReplaceActivity's four view fields to its layout and routes clicks on the get-code text
 * and the next button to its onViewClicked. The constructor must run after the layout is set,
 * because each required lookup fails when a view is missing or has another type. unbind reverses
 * every step and may run only once.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class ReplaceActivity_ViewBinding implements Unbinder {
  private ReplaceActivity target;

  /**
   * Keeps the clickable views here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View view2131230912;

  private View view2131230913;

  @UiThread
  public ReplaceActivity_ViewBinding(ReplaceActivity target) {
    // With no root given, the lookup starts at the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceActivity_ViewBinding(final ReplaceActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.activity_replace_phoneNum, "field 'phoneNum'", AppCompatEditText.class);
    target.vCode = Utils.findRequiredViewAsType(source, R.id.activity_replace_vCode, "field 'vCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_replace_getCode, "field 'getCode' and method 'onViewClicked'");
    // The view found once above is reused for the field, and castView fails if it is not an
    // AppCompatTextView.
    target.getCode = Utils.castView(view, R.id.activity_replace_getCode, "field 'getCode'", AppCompatTextView.class);
    view2131230912 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // one quick double tap cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_replace_next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.activity_replace_next, "field 'next'", AppCompatButton.class);
    view2131230913 = view;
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
    ReplaceActivity target = this.target;
    // Clearing target first means a second unbind finds it null and throws instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.vCode = null;
    target.getCode = null;
    target.next = null;

    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
  }
}
