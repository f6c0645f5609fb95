/*
 * Single callback method that takes no arguments and returns nothing.
 */
package com.bralelor.jzgx.interfaces;

/**
 * @Description: 退出监听
 */

public interface ILogoutListener {

    void onLogOut();
}
