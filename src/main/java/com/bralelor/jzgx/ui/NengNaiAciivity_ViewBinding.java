/*
 * Binds NengNaiAciivity's grid view and sends clicks on the add-picture and save buttons to
 * onViewClicked, which switches on the view id. unbind reverses all of it.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class NengNaiAciivity_ViewBinding implements Unbinder {
    private NengNaiAciivity target;

    private View addImageClick;
    private View saveClick;

    @UiThread
    public NengNaiAciivity_ViewBinding(NengNaiAciivity target) {
        // The default source is the activity's decor view, so ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NengNaiAciivity_ViewBinding(final NengNaiAciivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw when an id is missing from the layout.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_up_nengnai_recycleView, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_up_nengnai_addImage, "method 'onViewClicked'");
        addImageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_up_nengnai_save, "method 'onViewClicked'");
        // Kept so that unbind can remove the listener, which holds the activity through the
        // captured target.
        saveClick = view;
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
        NengNaiAciivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;

        // Both listeners are detached so that the views stop calling into the released activity.
        addImageClick.setOnClickListener(null);
        addImageClick = null;
        saveClick.setOnClickListener(null);
        saveClick = null;
    }
}
