/*
 * Binds each annotated field of a SaleDetailsHead to the view found by its id under the source:
 * nine lookups, with no click handlers. unbind nulls the same nine fields and the stored target,
 * so the binding no longer reaches the head's views. Calling unbind twice throws.
 */
package com.bralelor.jzgx.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bralelor.jzgx.R;

public class SaleDetailsHead_ViewBinding implements Unbinder {
  private SaleDetailsHead target;

  @UiThread
  public SaleDetailsHead_ViewBinding(SaleDetailsHead target) {
    // The head searches its own children, because it inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public SaleDetailsHead_ViewBinding(SaleDetailsHead target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent or the view is not of the given class, so
    // a layout mismatch surfaces here rather than as a null field later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_sale_details_head_banner, "field 'banner'", BGABanner.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_sale_details_head_price, "field 'price'", AppCompatTextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_details, "field 'details'", AppCompatTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.item_sale_details_head_address, "field 'address'", AppCompatTextView.class);
    target.browseValume = Utils.findRequiredViewAsType(source, R.id.item_sale_details_head_browse_valume, "field 'browseValume'", AppCompatTextView.class);
    target.messageQuantity = Utils.findRequiredViewAsType(source, R.id.item_sale_details_head_messageQuantity, "field 'messageQuantity'", AppCompatTextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.acitivity_sale_detail_quantity, "field 'quantity'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.acitivity_sale_detail_content, "field 'content'", AppCompatTextView.class);
    target.water = Utils.findRequiredViewAsType(source, R.id.acitivity_sale_detail_water, "field 'water'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDetailsHead target = this.target;
    // Guards against a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the head holding no references to its child views.
    target.banner = null;
    target.price = null;
    target.details = null;
    target.address = null;
    target.browseValume = null;
    target.messageQuantity = null;
    target.quantity = null;
    target.content = null;
    target.water = null;
  }
}
