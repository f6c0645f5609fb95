/*
 * Butter Knife binding for RegistActivity that finds nine views and stores them in its fields. It
 * attaches a debounced click listener to six of them, and each listener passes the clicked view on
 * to onViewClicked, which switches on its id. unbind nulls the nine fields and detaches all six
 * listeners.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * This field and the five below each hold one clickable view so unbind can remove its listener.
   */
  private View view2131230906;

  private View view2131230903;

  private View view2131230907;

  private View view2131230904;

  private View view2131230910;

  private View view2131230905;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", AppCompatTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_regist_phone, "field 'phone'", AppCompatEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.activity_regist_password, "field 'password'", AppCompatEditText.class);
    target.bCode = Utils.findRequiredViewAsType(source, R.id.activity_regist_vCode, "field 'bCode'", AppCompatEditText.class);
    // One lookup serves both the field and the click binding; castView then checks that the view's
    // type matches the field.
    view = Utils.findRequiredView(source, R.id.activity_regist_getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.activity_regist_getCode, "field 'getCode'", AppCompatTextView.class);
    view2131230906 = view;
    // Forwards the clicked view itself so onViewClicked can tell the six views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_regist_address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.activity_regist_address, "field 'address'", AppCompatTextView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_regist_pasLogin, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.activity_regist_pasLogin, "field 'login'", TextView.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_regist_btn, "field 'rgbtn' and method 'onViewClicked'");
    target.rgbtn = Utils.castView(view, R.id.activity_regist_btn, "field 'rgbtn'", AppCompatButton.class);
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_regist_type, "field 'userType' and method 'onViewClicked'");
    target.userType = Utils.castView(view, R.id.activity_regist_type, "field 'userType'", AppCompatTextView.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets only a listener, because RegistActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.activity_regist_comment, "method 'onViewClicked'");
    view2131230905 = view;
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
    RegistActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.password = null;
    target.bCode = null;
    target.getCode = null;
    target.address = null;
    target.login = null;
    target.rgbtn = null;
    target.userType = null;

    // Detaches exactly the six listeners set in the constructor before dropping each view
    // reference.
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
  }
}
