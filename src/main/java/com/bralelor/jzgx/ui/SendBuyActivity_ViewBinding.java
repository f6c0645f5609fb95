/*
 * Looks up SendBuyActivity's form views by id and stores them in its fields. Three clickable views
 * (location, category chooser and the submit button) are routed to onViewClicked(View), which
 * receives the clicked view so its switch can dispatch on the id. Each lookup is a required one
 * and fails during construction if an id is missing or has the wrong type. unbind reverses all of
 * this exactly once.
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
import com.bralelor.jzgx.view.ContainsEmojiEditText;

public class SendBuyActivity_ViewBinding implements Unbinder {
  private SendBuyActivity target;

  private View locationView;

  private View chooseTypeView;

  private View sureView;

  @UiThread
  public SendBuyActivity_ViewBinding(SendBuyActivity target) {
    // The decor view is used as the search root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendBuyActivity_ViewBinding(final SendBuyActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.activity_send_buy_title, "field 'title'", ContainsEmojiEditText.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.activity_send_buy_details, "field 'details'", ContainsEmojiEditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.activity_send_buy_address, "field 'address'", AppCompatTextView.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this view.
    view = Utils.findRequiredView(source, R.id.activity_send_buy_location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.activity_send_buy_location, "field 'location'", AppCompatTextView.class);
    locationView = view;
    // Each listener passes the clicked view itself, and onViewClicked relies on that view's id for
    // its switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_send_buy_chooseType, "field 'chooseType' and method 'onViewClicked'");
    target.chooseType = Utils.castView(view, R.id.activity_send_buy_chooseType, "field 'chooseType'", AppCompatTextView.class);
    chooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quantity = Utils.findRequiredViewAsType(source, R.id.activity_send_buy_buyQuantity, "field 'quantity'", AppCompatEditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.activity_send_buy_content, "field 'content'", AppCompatEditText.class);
    target.moistureContent = Utils.findRequiredViewAsType(source, R.id.activity_send_buy_moistureContent, "field 'moistureContent'", AppCompatEditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.activity_send_buy_price, "field 'price'", AppCompatEditText.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.activity_send_buy_price2, "field 'price2'", AppCompatEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_send_buy_phone, "field 'phone'", AppCompatEditText.class);
    // The submit button gets a listener but no field, because the activity declares no field for
    // it.
    view = Utils.findRequiredView(source, R.id.activity_send_buy_sure, "method 'onViewClicked'");
    sureView = view;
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
    SendBuyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.details = null;
    target.address = null;
    target.location = null;
    target.chooseType = null;
    target.quantity = null;
    target.content = null;
    target.moistureContent = null;
    target.price = null;
    target.price2 = null;
    target.phone = null;

    // The three clickable views are the only ones holding listeners, so only they need detaching
    // to drop the listeners' references to the activity.
    locationView.setOnClickListener(null);
    locationView = null;
    chooseTypeView.setOnClickListener(null);
    chooseTypeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
