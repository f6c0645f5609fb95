/*
 * Butter Knife binding for NicknameAcitvity that finds the nickname field and attaches a debounced
 * click listener to the save button, which calls onViewClicked. unbind clears both.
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

public class NicknameAcitvity_ViewBinding implements Unbinder {
  private NicknameAcitvity target;

  /**
   * Keeps the save button so unbind can detach its listener.
   */
  private View view2131230898;

  @UiThread
  public NicknameAcitvity_ViewBinding(NicknameAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameAcitvity_ViewBinding(final NicknameAcitvity target, View source) {
    this.target = target;

    View view;
    target.nicknameEdt = Utils.findRequiredViewAsType(source, R.id.activity_nickname_edt, "field 'nicknameEdt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_nickname_save, "method 'onViewClicked'");
    view2131230898 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the next main-thread post, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameEdt = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the released activity.
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
  }
}
