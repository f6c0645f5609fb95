/*
 * Connects SettingActivity to its layout: it assigns the cache text field and gives five views a
 * debouncing click listener that forwards to onViewClicked. Those five views have no fields on the
 * activity. They are kept here only so unbind() can detach their listeners, and unbind() then
 * nulls the one field and can be called only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * References to the clickable views, held so their listeners can be removed on unbind.
     */
    private View safecentView;
    private View aboutUsView;
    private View contactView;
    private View feedbackView;
    private View clearView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so all bound ids must be in the activity's view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // The only view assigned to a field on the activity; a missing id or wrong type fails
        // here.
        target.cache = Utils.findRequiredViewAsType(source, R.id.activity_setting_cache, "field 'cache'", AppCompatTextView.class);
        // Bound for clicks only: the view is required to exist but is never cast or stored on the
        // activity.
        View view = Utils.findRequiredView(source, R.id.activity_setting_safecent, "method 'onViewClicked'");
        safecentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_setting_aboutUs, "method 'onViewClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_setting_contact, "method 'onViewClicked'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_setting_feedback, "method 'onViewClicked'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_setting_clear, "method 'onViewClicked'");
        clearView = view;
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
        SettingActivity target = this.target;
        // Calling unbind() again after the bindings are cleared throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cache = null;

        // Removing each listener stops the views from calling the activity after release.
        safecentView.setOnClickListener(null);
        safecentView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
