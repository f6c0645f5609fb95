/*
 * Looks up SearchAddressActivity's views by id, stores them in its fields, and routes clicks on
 * the current-address row to onViewClicked; unbind later clears the fields and that listener. Each
 * lookup is a required one, so a missing id or a wrong view type fails during construction instead
 * of leaving a null field.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  private View addressView;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // The decor view is used as the search root, so the lookups cover the whole window of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    target.key = Utils.findRequiredViewAsType(source, R.id.activity_searche_key, "field 'key'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_searche_addressed, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.activity_searche_addressed, "field 'address'", AppCompatTextView.class);
    // The row is kept so that unbind can detach the click listener it was given.
    addressView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked, which ends in finish(), twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.activity_searche_address_location, "field 'location'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_searche_recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key = null;
    target.address = null;
    target.location = null;
    target.recyclerView = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
