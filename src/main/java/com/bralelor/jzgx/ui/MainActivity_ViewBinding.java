/*
 * Binds MainActivity's radio group, its two radio buttons and the send button by id with
 * ButterKnife, and clears them again in unbind. No click listeners are set here, because
 * MainActivity attaches its own in initEvent.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or names a view of another type.
    target.home = Utils.findRequiredViewAsType(source, R.id.activity_main_home, "field 'home'", RadioButton.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.activity_main_send, "field 'send'", ImageButton.class);
    target.my = Utils.findRequiredViewAsType(source, R.id.activity_main_my, "field 'my'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.activity_main_group, "field 'group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;
    target.send = null;
    target.my = null;
    target.group = null;
  }
}
