/*
 * Butter Knife binding that finds the four views of NengNaiYouDuoDaActivity by id and stores them
 * in its fields, then nulls them again on unbind.
 */
package com.bralelor.jzgx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralelor.jzgx.R;
import com.diy.widget.CircularImage;

public class NengNaiYouDuoDaActivity_ViewBinding implements Unbinder {
  private NengNaiYouDuoDaActivity target;

  @UiThread
  public NengNaiYouDuoDaActivity_ViewBinding(NengNaiYouDuoDaActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NengNaiYouDuoDaActivity_ViewBinding(NengNaiYouDuoDaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.activity_nnydd_baImage, "field 'bgImage'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.activity_nnydd_avatar, "field 'avatar'", CircularImage.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.activity_nnydd_userType, "field 'userType'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.activity_nnydd_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NengNaiYouDuoDaActivity target = this.target;
    // unbind works once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.avatar = null;
    target.userType = null;
    target.rv = null;
  }
}
