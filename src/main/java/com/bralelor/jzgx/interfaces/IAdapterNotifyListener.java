/*
 * Generic callback with one method that hands a single value of type T to its listener.
 */
package com.bralelor.jzgx.interfaces;

public interface IAdapterNotifyListener<T> {

    void onAdapterListener(T t);

}
