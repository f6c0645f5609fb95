/*
 * Turns an async HTTP response into a typed result for subclasses: the body is parsed by Gson into
 * the class given to the constructor and handed to onMySuccess, while empty bodies, parse errors
 * and HTTP failures all end in onMyFailure as a text message. Request.getUrl sets the log tag and
 * loading dialog before the call, so onStart shows that dialog and onFinish removes it. When a tag
 * has been set, a body whose code is 99 also clears the saved user and sends visible activities to
 * MainActivity before normal parsing continues.
 */
package com.bralelor.jzgx.net;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.bralelor.jzgx.base.App;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.ui.MainActivity;
import com.bralelor.jzgx.utils.LoadingDialogUtils;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetCallBack<T> extends AsyncHttpResponseHandler {

    /**
     * Set once by the constructor and kept raw, so onSuccess casts the Gson result back to T.
     */
    private Class cls;
    /**
     * Used as the log tag. While it keeps this default, onSuccess skips the code 99 check, which
     * is the case for post2 and get2 since they never call setUrl.
     */
    private String url = "beating_dragon_18_palms";
    private Dialog dialog;

    protected NetCallBack(Class<T> cls) {
        this.cls = cls;
    }


    @Override
    public void onStart() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String jsonStr = new String(responseBody);
        Log.i(url, "onSuccess: " + jsonStr);
        try {
            if (!"".equals(jsonStr)) {
                if (!"beating_dragon_18_palms".equals(url)) {
                    JSONObject jo = new JSONObject(jsonStr);
                    // getString throws JSONException when code is absent, which sends the response
                    // to onMyFailure without Gson parsing. A body like {"code":"99","msg":"x"}
                    // clears the user, shows x, and still reaches onMySuccess below.
                    if ("99".equals(jo.getString("code"))) {
                        SaveManageHandle.saveUser(null);//清空用户信息
                        Toast.makeText(App.getInstance(), jo.optString("msg"), Toast.LENGTH_SHORT).show();
                        for (BaseActivity activity : App.getInstance().getActivities()) {
                            if (activity != null && !activity.isFinishing() && activity.isShow()) {
                                activity.startActivity(new Intent(activity, MainActivity.class));
                            }
                        }
                    }
                }

                T t = (T) new Gson().fromJson(jsonStr, cls);
                onMySuccess(t);
            } else {
                onMyFailure("返回值为空");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            onMyFailure(e.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            onMyFailure(e.toString());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        StringBuilder failureInfo = new StringBuilder();
        failureInfo.append("statusCode:");
        failureInfo.append(statusCode);
        failureInfo.append("\n\r\n");

        if (headers != null) {
            for (Header head : headers) {
                failureInfo.append(String.format(Locale.CHINA, "%s : %s", head.getName(), head.getValue()));
                failureInfo.append("\n");
                failureInfo.append("\n\r\n");
            }
        }

        if (responseBody != null) {
            failureInfo.append(new String(responseBody));
            failureInfo.append("\r\n");
        }

        failureInfo.append(error.toString());
        // onMyFailure runs before the log line, so the subclass gets the message first.
        onMyFailure(failureInfo.toString());
        Log.i(url, "onFailure: " + failureInfo.toString());
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LoadingDialogUtils.closeDialog(dialog);
    }

    protected abstract void onMyFailure(String error);

    protected abstract void onMySuccess(T t);

    void setUrl(String url) {
        this.url = url;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
