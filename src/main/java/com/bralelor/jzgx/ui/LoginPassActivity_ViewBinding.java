/*
 * Connects LoginPassActivity's layout to its fields and its click handler with ButterKnife. The
 * constructor looks up the phone and password fields by id and gives each of the five buttons a
 * debouncing listener that forwards to onViewClicked. The view fields keep those buttons so that
 * unbind can detach the listeners and drop every reference, which it does only once.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class LoginPassActivity_ViewBinding implements Unbinder {
  private LoginPassActivity target;

  private View view2131230867;

  private View view2131230863;

  private View view2131230861;

  private View view2131230865;

  private View view2131230773;

  @UiThread
  public LoginPassActivity_ViewBinding(LoginPassActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPassActivity_ViewBinding(final LoginPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or names a view of
    // another type, so a renamed view fails at bind time rather than on first use.
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_login_pass_phone, "field 'phone'", AppCompatEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.activity_login_password, "field 'password'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_pass_regist, "method 'onViewClicked'");
    view2131230867 = view;
    // The debouncing listener ignores clicks that land before its re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_pass_forget, "method 'onViewClicked'");
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_pass_btn, "method 'onViewClicked'");
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_pass_pasLogin, "method 'onViewClicked'");
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acitivity_login_wechat, "method 'onViewClicked'");
    view2131230773 = view;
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
    LoginPassActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.password = null;

    // Listeners are removed before the references are dropped, so the buttons no longer point back
    // into the activity.
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
