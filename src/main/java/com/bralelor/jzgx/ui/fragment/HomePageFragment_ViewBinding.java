/*
 * Connects the home fragment's fields and clicks to its layout with ButterKnife. Address and
 * search are both stored fields and click targets, so each is looked up once, cast, and given a
 * listener. The message view is only a click target. `unbind` nulls the fields and detaches the
 * three listeners, so the fragment is no longer held by its views.
 */
package com.bralelor.jzgx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  private View view2131231087;

  private View view2131231091;

  private View view2131231088;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; `castView` then checks the type, and the
    // exception names both uses.
    view = Utils.findRequiredView(source, R.id.fragment_home_address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.fragment_home_address, "field 'address'", AppCompatTextView.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The badge is only stored, not clickable; clicks go to the separate message view bound
    // further down.
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.fragment_home_messageNum, "field 'messageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.fragment_home_search, "field 'search'", AppCompatTextView.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.fragment_home_recycleView, "field 'recycleView'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.fragment_home_sw, "field 'sw'", SwipeRefreshLayout.class);
    // This view gets a listener but is not kept on the fragment; the only reference to it is held
    // here, for `unbind`.
    view = Utils.findRequiredView(source, R.id.fragment_home_message, "method 'onViewClicked'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // Binding can be undone only once; a repeat call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after the view hierarchy is gone.
    target.address = null;
    target.messageNum = null;
    target.search = null;
    target.recycleView = null;
    target.sw = null;

    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
  }
}
