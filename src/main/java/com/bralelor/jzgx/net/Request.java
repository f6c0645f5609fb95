/*
 * Builds one HTTP call fluently: parameters and a path are collected, an optional loading dialog
 * is created, and post or get hands them to RequestUtil with a NetCallBack. post and get prefix
 * NetPath.PATH and give the callback its log tag and dialog, while post2 and get2 use path as the
 * full URL and pass neither.
 */
package com.bralelor.jzgx.net;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.bralelor.jzgx.utils.LoadingDialogUtils;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class Request {
    public static final int SUCCESS = 200;//onSuccess获取到服务器返回代码
    public static final int FAILURE = 0;//onSuccess获取到服务器返回代码
    /**
     * Matches the "99" code string that makes NetCallBack clear the saved user.
     */
    public static final int OVERDUE = 99;//onSuccess获取到服务器返回代码

    private RequestParams params;
    private Request request;

    private Dialog dialog;
    private String path;

    public static Request creatRequest() {
        return new Request();
    }

    private Request() {
        params = new RequestParams();
    }

    public Request put(String key, Object value) {
        // A missing file only prints a stack trace, so the key is left out and the request still
        // goes ahead.
        if (value instanceof File) {
            try {
                params.put(key, (File) value);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            params.put(key, value);
        }

        return this;
    }

    public Request params(RequestParams params) {
        // Replaces the whole set, dropping any values added by earlier put calls.
        this.params = params;
        return this;
    }

    public Request path(String path) {
        this.path = path;
        return this;
    }

    /**
     * Must run before post or get, because getUrl copies the dialog into the callback at that
     * point.
     */
    Request showDoalog(Context context) {
        dialog = LoadingDialogUtils.createLoadingDialog(context, "加载中...");
        return this;
    }

    public void post(NetCallBack callBack) {
        String url = getUrl(callBack);
        RequestUtil.ClientPost(url, params, callBack);
    }

    public void post2(NetCallBack<?> callBack) {
        RequestUtil.ClientPost(path, params, callBack);
    }

    public void get(NetCallBack callBack) {
        String url = getUrl(callBack);
        RequestUtil.ClientGet(url, params, callBack);
    }

    public void get2(NetCallBack callBack) {
        RequestUtil.ClientGet(path, params, callBack);
    }

    private String getUrl(NetCallBack callBack) {
        String url = NetPath.PATH + path;
        String tag = "Http_Request_hahaha" + path;
        Log.i(tag, "url: " + url);
        callBack.setUrl(tag);
        callBack.setDialog(dialog);
        return url;
    }

}
