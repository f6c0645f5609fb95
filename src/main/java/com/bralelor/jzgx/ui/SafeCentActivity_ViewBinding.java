/*
 * Binds SafeCentActivity's status label and attaches one click listener to each of its three rows,
 * all forwarding to onViewClicked, which tells them apart by view id. Only the label becomes a
 * field of the activity. The rows are kept here just so unbind can detach their listeners.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class SafeCentActivity_ViewBinding implements Unbinder {
  private SafeCentActivity target;

  private View view2131230918;

  private View view2131230916;

  private View view2131230917;

  @UiThread
  public SafeCentActivity_ViewBinding(SafeCentActivity target) {
    // Looks up views from the decor view, the root of the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCentActivity_ViewBinding(final SafeCentActivity target, View source) {
    this.target = target;

    View view;
    target.isAuth = Utils.findRequiredViewAsType(source, R.id.activity_setting_isAuth, "field 'isAuth'", AppCompatTextView.class);
    // Fails at bind time if the row is missing from the layout, rather than leaving a tap
    // unhandled later.
    view = Utils.findRequiredView(source, R.id.activity_safecent_modifyPass, "method 'onViewClicked'");
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_safecent_auth, "method 'onViewClicked'");
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone-change row follows the same pattern, so all three rows share one handler in the
    // activity.
    view = Utils.findRequiredView(source, R.id.activity_safecent_chanagerPhoneNum, "method 'onViewClicked'");
    view2131230917 = view;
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
    SafeCentActivity target = this.target;
    // Clearing target first makes a repeated unbind throw. Afterwards the label field is nulled
    // and each row's listener removed, so the views no longer point to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isAuth = null;

    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
  }
}
