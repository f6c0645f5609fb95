/*
 * Callback that receives the typed item picked in a dialog, as UserTypeDialog does when an item is
 * tapped.
 */
package com.bralelor.jzgx.interfaces;

public interface IDialogDismissListener<T> {

    void onDialogDismiss(T t);
}
