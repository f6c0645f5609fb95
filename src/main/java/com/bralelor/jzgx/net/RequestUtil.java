/*
 * Forwards GET and POST calls to one shared static AsyncHttpClient; callers supply the URL,
 * optional RequestParams and a NetCallBack.
 */
package com.bralelor.jzgx.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class RequestUtil {

    private static AsyncHttpClient client = new AsyncHttpClient();

    static{
        // Set once at class load: 10000 ms for every call.
        client.setTimeout(10000);
    }

    public static void ClientGet(String url,  NetCallBack netCallBack){
        client.get(url,netCallBack);
    }

    static void ClientPost(String url, RequestParams params, NetCallBack netCallBack){
        client.post(url,params,netCallBack);
    }

    static void ClientGet(String url, RequestParams params, NetCallBack netCallBack){
        client.get(url,params,netCallBack);
    }
}
