/*
 * Connects UserTypeDialog's RecyclerView field and cancel-button handler to views found under a
 * source view, and removes both again in unbind.
 */
package com.bralelor.jzgx.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class UserTypeDialog_ViewBinding implements Unbinder {
  private UserTypeDialog target;

  private View view2131231057;

  @UiThread
  public UserTypeDialog_ViewBinding(UserTypeDialog target) {
    // With no source given, views are looked up under the dialog window's decor view, so the
    // dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTypeDialog_ViewBinding(final UserTypeDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_user_type_recycleView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_usertype_cancel, "method 'onViewClicked'");
    view2131231057 = view;
    // Clicks pass through a debouncing listener, which drops rapid repeat clicks, before they
    // reach onViewClicked.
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
    UserTypeDialog target = this.target;
    // A second unbind throws, because the first one clears target. The click listener is also
    // removed so the view no longer refers to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
