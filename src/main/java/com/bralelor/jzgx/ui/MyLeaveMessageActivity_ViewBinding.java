/*
 * Fills MyLeaveMessageActivity's five view fields from a root view by id and nulls them on unbind.
 * No click listeners are attached here, so the activity registers its own in initView and
 * initEvent. The one-argument constructor uses the window's decor view as the root. The list and
 * refresh views use the same ids as MessageActivity's bindings, so this layout must also define
 * those ids.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class MyLeaveMessageActivity_ViewBinding implements Unbinder {
  private MyLeaveMessageActivity target;

  @UiThread
  public MyLeaveMessageActivity_ViewBinding(MyLeaveMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLeaveMessageActivity_ViewBinding(MyLeaveMessageActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or an unexpected view class makes binding fail right
    // here, at construction.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_message_recycleView, "field 'recycleView'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.activity_message_sw, "field 'sw'", SwipeRefreshLayout.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.activity_my_leavemessage_buy, "field 'buy'", AppCompatRadioButton.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.activity_my_leavemessage_sale, "field 'sale'", AppCompatRadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.activity_my_leavemessage_group, "field 'group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLeaveMessageActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.sw = null;
    target.buy = null;
    target.sale = null;
    target.group = null;
  }
}
