/*
 * Wires ModifyActivity to its layout. The three input fields and getCode are looked up by id, and
 * both getCode and the sure button get a DebouncingOnClickListener that forwards to onViewClicked.
 * The two clickable views are kept in fields so that unbind can remove their listeners before it
 * nulls the activity's view fields. unbind may be called only once.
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

public class ModifyActivity_ViewBinding implements Unbinder {
  private ModifyActivity target;

  /**
   * Holds the getCode view so its click listener can be removed in unbind.
   */
  private View view2131230879;

  /**
   * Holds the sure button, which has no field in the activity and is kept here only to detach its
   * listener.
   */
  private View view2131230882;

  @UiThread
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.activity_modify_phoneNum, "field 'phoneNum'", AppCompatEditText.class);
    target.vCode = Utils.findRequiredViewAsType(source, R.id.activity_modify_vCode, "field 'vCode'", AppCompatEditText.class);
    // The lookup and the cast are split because this one view both fills a field and gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_modify_getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.activity_modify_getCode, "field 'getCode'", AppCompatTextView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.newPass = Utils.findRequiredViewAsType(source, R.id.activity_modify_newPass, "field 'newPass'", AppCompatEditText.class);
    // The sure button is bound only for its click, so it is found but not stored on the target.
    view = Utils.findRequiredView(source, R.id.activity_modify_sure, "method 'onViewClicked'");
    view2131230882 = view;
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
    ModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.vCode = null;
    target.getCode = null;
    target.newPass = null;

    // Clearing the listeners stops these views from calling back into the released activity.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
  }
}
