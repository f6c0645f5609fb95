/*
 * Builds a loading dialog with a message from its own layout and style, and dismisses it only when
 * it exists and is showing.
 */
package com.bralelor.jzgx.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bralelor.jzgx.R;

public class LoadingDialogUtils {

    /**
     * 创建加载框(未显示，请求开始时显示)
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.dialog_loading_text)).setText(msg);
        Dialog dialog = new Dialog(context, R.style.dialog);
        // Neither the back key nor a tap outside closes it, so the caller must close it through
        // closeDialog.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // A null or already hidden dialog is skipped, so a repeated call, or one made before show,
        // has no effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
