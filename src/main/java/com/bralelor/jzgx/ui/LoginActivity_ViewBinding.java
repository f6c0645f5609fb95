/*
 * Connects LoginActivity's views. The constructor finds regist, phone, vCode and getCode by id and
 * stores them in the activity's fields. It puts a debouncing click listener on five views: regist,
 * getCode, the login button, the password-login link and the WeChat button. Each listener forwards
 * to onViewClicked, which picks the action by the clicked id. unbind clears the four fields and
 * the five listeners once and throws if called again.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * One field per clicked view, so unbind can remove each listener.
   */
  private View view2131230870;

  private View view2131230858;

  private View view2131230856;

  private View view2131230860;

  private View view2131230773;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must have run; a missing id makes
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // regist is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.activity_login_regist, "field 'regist' and method 'onViewClicked'");
    target.regist = Utils.castView(view, R.id.activity_login_regist, "field 'regist'", AppCompatTextView.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // phone and vCode are only fields; they get no listener.
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_login_phone, "field 'phone'", AppCompatEditText.class);
    target.vCode = Utils.findRequiredViewAsType(source, R.id.activity_login_vCode, "field 'vCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.activity_login_getCode, "field 'getCode'", AppCompatTextView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The login button, password link and WeChat button are click targets only, so their views are
    // kept just in these private fields.
    view = Utils.findRequiredView(source, R.id.activity_login_btn, "method 'onViewClicked'");
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_pasLogin, "method 'onViewClicked'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.acitivity_login_wechat, "method 'onViewClicked'");
    view2131230773 = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regist = null;
    target.phone = null;
    target.vCode = null;
    target.getCode = null;

    // Listeners are detached so the views stop holding the activity through the captured target.
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
