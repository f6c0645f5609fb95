/*
 * Connects SendSaleActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id under a root view and assigns it to the matching field. The
 * five clickable views also get a debouncing click listener that forwards the clicked view to
 * onViewClicked, and they are kept in fields of this class so unbind() can detach them. unbind()
 * clears every field on the activity and every listener, and it works once per binding.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.view.ContainsEmojiEditText;

public class SendSaleActivity_ViewBinding implements Unbinder {
    /**
     * Set on construction and cleared by unbind(); a null here marks the binding as already
     * released.
     */
    private SendSaleActivity target;

    /**
     * Kept so unbind() can remove the listeners these views carry.
     */
    private View locationView;
    private View chooseTypeView;
    private View timeView;
    private View sureView;
    private View addImageView;

    @UiThread
    public SendSaleActivity_ViewBinding(SendSaleActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendSaleActivity_ViewBinding(final SendSaleActivity target, View source) {
        this.target = target;

        // A required lookup: a missing id or a view of the wrong type fails here, and the quoted
        // description names the field in the error.
        target.title = Utils.findRequiredViewAsType(source, R.id.activity_send_sale_title, "field 'title'", ContainsEmojiEditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.activity_send_sale_address, "field 'address'", AppCompatTextView.class);
        // One lookup serves both the field and the click binding. The view is cast for the field
        // and also kept raw for its listener.
        View view = Utils.findRequiredView(source, R.id.activity_send_sale_location, "field 'location' and method 'onViewClicked'");
        target.location = Utils.castView(view, R.id.activity_send_sale_location, "field 'location'", AppCompatTextView.class);
        locationView = view;
        // The debouncing listener drops rapid repeat clicks, which keeps a double tap from, for
        // example, opening two dialogs or sending twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_send_sale_chooseType, "field 'chooseType' and method 'onViewClicked'");
        target.chooseType = Utils.castView(view, R.id.activity_send_sale_chooseType, "field 'chooseType'", AppCompatTextView.class);
        chooseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageSize = Utils.findRequiredViewAsType(source, R.id.activity_send_sale_imageSize, "field 'imageSize'", AppCompatTextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.activity_send_sale_price, "field 'price'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.activity_send_sale_time, "field 'time' and method 'onViewClicked'");
        target.time = Utils.castView(view, R.id.activity_send_sale_time, "field 'time'", AppCompatTextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.activity_send_sale_phone, "field 'phone'", AppCompatEditText.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_send_sale_image, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_send_sale_sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.activity_send_sale_sure, "field 'sure'", AppCompatButton.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_send_sale_addImage, "field 'addImage' and method 'onViewClicked'");
        target.addImage = Utils.castView(view, R.id.activity_send_sale_addImage, "field 'addImage'", AppCompatImageButton.class);
        addImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three fields are plain lookups with no click binding.
        target.quantity = Utils.findRequiredViewAsType(source, R.id.activity_send_sale_Quantity, "field 'quantity'", AppCompatEditText.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.activity_send_sale_content, "field 'content'", AppCompatEditText.class);
        target.moistureContent = Utils.findRequiredViewAsType(source, R.id.activity_send_sale_moistureContent, "field 'moistureContent'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before clearing, so the field nulling below still has the activity
        // while this binding already counts as released.
        SendSaleActivity target = this.target;
        // A second unbind() call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.address = null;
        target.location = null;
        target.chooseType = null;
        target.imageSize = null;
        target.price = null;
        target.time = null;
        target.phone = null;
        target.recycleView = null;
        target.sure = null;
        target.addImage = null;
        target.quantity = null;
        target.content = null;
        target.moistureContent = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the released activity.
        locationView.setOnClickListener(null);
        locationView = null;
        chooseTypeView.setOnClickListener(null);
        chooseTypeView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        addImageView.setOnClickListener(null);
        addImageView = null;
    }
}
