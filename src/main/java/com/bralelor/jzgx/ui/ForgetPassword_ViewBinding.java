/*
 * Connects ForgetPassword's layout to its fields and click handler. The constructor finds the
 * three edit texts and the code button by id, casts them to their AppCompat types and stores them
 * in the activity. It then puts a debouncing click listener on getCode, the submit button and the
 * login link, and each listener forwards to target.onViewClicked. unbind undoes this once: it
 * clears the four fields, removes the three listeners and drops its own references.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class ForgetPassword_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ForgetPassword target;

  /**
   * Each clicked view is kept in its own field so unbind can detach its listener.
   */
  private View view2131230851;

  private View view2131230850;

  private View view2131230852;

  @UiThread
  public ForgetPassword_ViewBinding(ForgetPassword target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // the required lookups fail if any id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassword_ViewBinding(final ForgetPassword target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_forget_phone, "field 'phone'", AppCompatEditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.activity_forget_pass, "field 'pass'", AppCompatEditText.class);
    target.vCode = Utils.findRequiredViewAsType(source, R.id.activity_forget_vCode, "field 'vCode'", AppCompatEditText.class);
    // getCode is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_forget_getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.activity_forget_getCode, "field 'getCode'", AppCompatTextView.class);
    view2131230851 = view;
    // Taps that come in quick succession are filtered before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forget_btn, "method 'onViewClicked'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forget_login, "method 'onViewClicked'");
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassword target = this.target;
    // A second unbind throws instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    target.phone = null;
    target.pass = null;
    target.vCode = null;
    target.getCode = null;

    // Removing the listeners stops the views from holding the activity through the target the
    // listeners capture.
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
