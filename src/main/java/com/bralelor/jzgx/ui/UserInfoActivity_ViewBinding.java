/*
 * Binds the user-info screen's views to the activity with ButterKnife. It fills four display
 * fields and puts one debounced click listener on each of five rows, all routed to the activity's
 * single `onViewClicked`. `unbind` undoes both so the activity can be released. The binding must
 * be built after the activity's layout is set, or the required-view lookups fail.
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
import com.diy.widget.CircularImage;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Each clickable row is kept in its own field so that `unbind` can detach exactly the listeners
   * this binding attached.
   */
  private View view2131230982;

  private View view2131230983;

  private View view2131230987;

  private View view2131230988;

  private View view2131230986;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no explicit root, the window's decor view is searched, so every id below must be
    // somewhere in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent or the view is not of the given class;
    // the quoted text only names the member in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_avatar, "field 'avatar'", CircularImage.class);
    target.nickeName = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_nickeName, "field 'nickeName'", AppCompatTextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_phoneNum, "field 'phoneNum'", AppCompatTextView.class);
    target.userTypeDetail = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_userTypeDetail, "field 'userTypeDetail'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_userinfo_avatarLayout, "method 'onViewClicked'");
    view2131230982 = view;
    // `DebouncingOnClickListener` drops a second click that arrives before the first has been
    // handled, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five rows share one handler, so `onViewClicked` has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_userinfo_nickNameLyout, "method 'onViewClicked'");
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_userinfo_userNengNai, "method 'onViewClicked'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_userinfo_userType, "method 'onViewClicked'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_userinfo_phoneNumLayout, "method 'onViewClicked'");
    view2131230986 = view;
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
    UserInfoActivity target = this.target;
    // A second `unbind` call fails fast here instead of walking null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickeName = null;
    target.phoneNum = null;
    target.userTypeDetail = null;

    // The anonymous listeners capture `target`, so clearing them removes the views' last
    // references to the activity.
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
  }
}
