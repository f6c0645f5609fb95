/*
 * Binds the profile fragment's views into a MyFragment and sends clicks on eight of them to its
 * onViewClicked. Six views are found by type and stored in target fields. address is both stored
 * and made clickable, and the other seven clickable views are held only in this class's numbered
 * fields so unbind can remove their listeners. There is no one-argument constructor, so the caller
 * must supply the view to search. unbind nulls the target fields, then detaches every listener.
 */
package com.bralelor.jzgx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;
import com.diy.widget.CircularImage;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind clears it so a second call throws.
   */
  private MyFragment target;
  /**
   * Each numbered field holds one clickable view so unbind can remove its listener. They serve no
   * other purpose.
   */
  private View view2131231108;
  private View view2131231106;
  private View view2131231107;
  private View view2131231097;
  private View view2131231100;
  private View view2131231095;
  private View view2131231105;
  private View view2131231101;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing under the
    // source view or the view has the wrong type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.fragment_my_avatar, "field 'avatar'", CircularImage.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.fragment_my_name, "field 'name'", AppCompatTextView.class);
    target.isAuth = Utils.findRequiredViewAsType(source, R.id.fragment_my_isAuth, "field 'isAuth'", AppCompatTextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.fragment_my_phoneNum, "field 'phoneNum'", AppCompatTextView.class);
    target.buyNum = Utils.findRequiredViewAsType(source, R.id.fragment_my_buyNum, "field 'buyNum'", AppCompatTextView.class);
    target.saleNum = Utils.findRequiredViewAsType(source, R.id.fragment_my_saleNum, "field 'saleNum'", AppCompatTextView.class);
    // These clickable views are not stored in the fragment, because only their listener matters.
    // The fragment tells them apart by the clicked view passed in.
    view = Utils.findRequiredView(source, R.id.fragment_my_userInfo, "method 'onViewClicked'");
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_toMyBuy, "method 'onViewClicked'");
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_toMySale, "method 'onViewClicked'");
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_browseRecord, "method 'onViewClicked'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_leaveMessage, "method 'onViewClicked'");
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // address is the one view that is both a fragment field and clickable, so it is cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_my_address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.fragment_my_address, "field 'address'", AppCompatTextView.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_setting, "method 'onViewClicked'");
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_logout, "method 'onViewClicked'");
    view2131231101 = view;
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
    MyFragment target = this.target;
    // Reading target into a local lets the binding be marked cleared before the fragment's fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.isAuth = null;
    target.phoneNum = null;
    target.buyNum = null;
    target.saleNum = null;
    target.address = null;

    // Detaching the listeners drops the anonymous classes' hold on the fragment, which they
    // captured through the final target parameter.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
  }
}
