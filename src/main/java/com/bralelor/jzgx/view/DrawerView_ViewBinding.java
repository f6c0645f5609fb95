/*
 * Connects DrawerView's fields to the views of its layout and wires the location and sure views to
 * onViewClicked through click listeners that drop rapid repeats. The constructor looks each view
 * up, failing if one is missing or of the wrong type. unbind clears the fields, detaches both
 * listeners and may run only once.
 */
package com.bralelor.jzgx.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class DrawerView_ViewBinding implements Unbinder {
    private DrawerView target;

    /**
     * These keep the two clickable views so unbind can detach their listeners after the fields are
     * nulled.
     */
    private View view2131231067;
    private View view2131231070;

    @UiThread
    public DrawerView_ViewBinding(DrawerView target) {
        // The one-argument form searches the target view itself.
        this(target, target);
    }

    @UiThread
    public DrawerView_ViewBinding(final DrawerView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view can't be cast.
        target.classLyout = Utils.findRequiredViewAsType(source, R.id.drawer_right_layout_classLyout, "field 'classLyout'", RecyclerView.class);
        target.price1 = Utils.findRequiredViewAsType(source, R.id.drawer_right_layout_price1, "field 'price1'", AppCompatEditText.class);
        target.price2 = Utils.findRequiredViewAsType(source, R.id.drawer_right_layout_price2, "field 'price2'", AppCompatEditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.drawer_right_layout_address, "field 'address'", AppCompatTextView.class);
        // findRequiredView comes first so the same view can both get a listener and be cast into
        // its field. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.drawer_right_layout_location, "field 'location' and method 'onViewClicked'");
        target.location = Utils.castView(view, R.id.drawer_right_layout_location, "field 'location'", AppCompatTextView.class);
        view2131231067 = view;
        // Passing v lets onViewClicked tell the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_right_layout_sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.drawer_right_layout_sure, "field 'sure'", AppCompatButton.class);
        view2131231070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.groupbt1 = Utils.findRequiredViewAsType(source, R.id.drawer_right_layout_groupbt1, "field 'groupbt1'", RadioButton.class);
        target.groupbt2 = Utils.findRequiredViewAsType(source, R.id.drawer_right_layout_groupbt2, "field 'groupbt2'", RadioButton.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.drawer_right_layout_group, "field 'group'", RadioGroup.class);
        // line is kept as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.drawer_right_layout_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawerView target = this.target;
        // A second unbind throws here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classLyout = null;
        target.price1 = null;
        target.price2 = null;
        target.address = null;
        target.location = null;
        target.sure = null;
        target.groupbt1 = null;
        target.groupbt2 = null;
        target.group = null;
        target.line = null;

        // Without this the listeners would keep referencing target after unbind.
        view2131231067.setOnClickListener(null);
        view2131231067 = null;
        view2131231070.setOnClickListener(null);
        view2131231070 = null;
    }
}
