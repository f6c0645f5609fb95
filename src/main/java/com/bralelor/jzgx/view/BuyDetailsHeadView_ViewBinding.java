/*
 * Connects BuyDetailsHeadView's twelve text fields to the views of its inflated layout and clears
 * them again. The constructor looks each id up in the source view and assigns it, failing at once
 * if a view is missing or of the wrong type. unbind nulls the fields and can run only once.
 */
package com.bralelor.jzgx.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class BuyDetailsHeadView_ViewBinding implements Unbinder {
    private BuyDetailsHeadView target;

    @UiThread
    public BuyDetailsHeadView_ViewBinding(BuyDetailsHeadView target) {
        // The one-argument form searches the target view itself for the ids.
        this(target, target);
    }

    @UiThread
    public BuyDetailsHeadView_ViewBinding(BuyDetailsHeadView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view can't be cast, and the
        // quoted field name goes into that error message.
        target.detailTag = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_tag, "field 'detailTag'", AppCompatTextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_title, "field 'title'", AppCompatTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_time, "field 'time'", AppCompatTextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_details, "field 'details'", AppCompatTextView.class);
        // The address field is looked up under an item_buy_hall id, not an acitivity_buy_detail
        // one, so the layout must contain that id.
        target.address = Utils.findRequiredViewAsType(source, R.id.item_buy_hall_address, "field 'address'", AppCompatTextView.class);
        target.price1 = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_price1, "field 'price1'", AppCompatTextView.class);
        target.price2 = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_price2, "field 'price2'", AppCompatTextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_phone, "field 'phone'", AppCompatTextView.class);
        target.quantity = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_quantity, "field 'quantity'", AppCompatTextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_content, "field 'content'", AppCompatTextView.class);
        target.water = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_water, "field 'water'", AppCompatTextView.class);
        target.messageQuantity = Utils.findRequiredViewAsType(source, R.id.acitivity_buy_detail_messageQuantity, "field 'messageQuantity'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying and then nulling target makes a second unbind throw instead of running again.
        BuyDetailsHeadView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fields are null, so initData must not be called again without rebinding.
        target.detailTag = null;
        target.title = null;
        target.time = null;
        target.details = null;
        target.address = null;
        target.price1 = null;
        target.price2 = null;
        target.phone = null;
        target.quantity = null;
        target.content = null;
        target.water = null;
        target.messageQuantity = null;
    }
}
