/*
 * Extends Dialog to remember the Context passed to each constructor, so dismiss can consult it and
 * skip closing while that context is a finishing Activity.
 */
package com.bralelor.jzgx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class BaseDallog extends Dialog {
    Context context;
    public BaseDallog(Context context ) {
        super(context);
        this.context = context;
    }

    public BaseDallog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected BaseDallog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable,  cancelListener);
        this.context = context;
    }

    // A dialog on an activity is dismissed only while that activity is not finishing
    public void dismiss() {
        // Non-Activity contexts always dismiss; the short-circuit means the cast runs only once
        // instanceof has passed.
        if(!(context instanceof Activity) || !((Activity)context).isFinishing()){
            super.dismiss();
        }
    }
}
