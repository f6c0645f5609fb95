/*
 * Connects SearchActivity's annotated views and its onViewClicked handler to the layout, and
 * reverses that on unbind. The search box and the containers that take no clicks are looked up and
 * cast straight onto the activity's fields. Cancel and delete are stored on the activity and also
 * given click listeners. The price, browse-volume and screen buttons have no field on the
 * activity; they are looked up only to attach a listener, and their views are kept here for
 * unbind. Each listener is a DebouncingOnClickListener that forwards to onViewClicked, which
 * branches on the view id.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.view.ContainsEmojiEditText;
import com.bralelor.jzgx.view.DrawerView;
import com.bralelor.jzgx.view.FlexboxLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private SearchActivity target;

  private View cancelView;

  private View delView;

  /**
   * Held only here: the activity has no field for this button, so this is the one reference used
   * to remove its listener.
   */
  private View priceView;

  private View browseVolumeView;

  private View screenView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks views up under the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The search box gets a field but no click listener; its input is handled by the activity's
    // own editor and text listeners.
    target.search = Utils.findRequiredViewAsType(source, R.id.activity_search_search, "field 'search'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_search_cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.activity_search_cancel, "field 'cancel'", AppCompatTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_del, "field 'del' and method 'onViewClicked'");
    target.del = Utils.castView(view, R.id.activity_search_del, "field 'del'", AppCompatTextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordView = Utils.findRequiredViewAsType(source, R.id.activity_search_recondRecycleView, "field 'recordView'", FlexboxLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_historyLayout, "field 'historyLayout'", ConstraintLayout.class);
    target.searchRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_search_recycleView, "field 'searchRecycleView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_layout, "field 'searchLayout'", ConstraintLayout.class);
    target.drawerView = Utils.findRequiredViewAsType(source, R.id.activity_search_drawerView, "field 'drawerView'", DrawerView.class);
    target.drawerLayouy = Utils.findRequiredViewAsType(source, R.id.activity_search_drawerLayout, "field 'drawerLayouy'", DrawerLayout.class);
    // A failed lookup throws with the given description, which names only the method because no
    // field is bound.
    view = Utils.findRequiredView(source, R.id.activity_search_price, "method 'onViewClicked'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_browseVolume, "method 'onViewClicked'");
    browseVolumeView = view;
    // Debouncing ignores a click that follows another one too closely, so a single tap cannot
    // toggle the sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_screen, "method 'onViewClicked'");
    screenView = view;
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
    SearchActivity target = this.target;
    // Unbinding twice throws instead of working on views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released.
    target.search = null;
    target.cancel = null;
    target.del = null;
    target.recordView = null;
    target.historyLayout = null;
    target.searchRecycleView = null;
    target.searchLayout = null;
    target.drawerView = null;
    target.drawerLayouy = null;

    // Every click listener set in the constructor is removed here, including those on the three
    // buttons that have no activity field.
    cancelView.setOnClickListener(null);
    cancelView = null;
    delView.setOnClickListener(null);
    delView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    browseVolumeView.setOnClickListener(null);
    browseVolumeView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
