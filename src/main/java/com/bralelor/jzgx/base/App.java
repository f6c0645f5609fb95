/*
 * Holds app-wide state. It keeps a static instance set in onCreate and reads the push registration
 * ID once at startup. It also holds the list of open pages, which BaseActivity adds to and removes
 * from, and a one-shot flag for the first screen.
 */
package com.bralelor.jzgx.base;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    private static App instance;
    //推送注册ID
    public String JPUSH_ID;
    //打开中的页面
    private List<BaseActivity> activities = new ArrayList<>();
    //本次启动是否还没显示过启动页
    private boolean first = true;

    /**
     * Returns null until onCreate has run, so BaseActivity relies on the Application being created
     * before any page.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPUSH_ID = JPushInterface.getRegistrationID(this);
    }

    public List<BaseActivity> getActivities() {
        return activities;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
