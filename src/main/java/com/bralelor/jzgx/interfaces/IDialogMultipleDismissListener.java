/*
 * Callback that takes an int id plus an untyped item, letting one listener serve several dialogs.
 */
package com.bralelor.jzgx.interfaces;

public interface IDialogMultipleDismissListener {

    void onDialogMultipelDismiss(int id,Object t);

}
