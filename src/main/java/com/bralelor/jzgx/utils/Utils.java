/*
 * Small helpers: an empty-field check that shows a toast, dp-to-pixel conversion, date formatting
 * and great-circle distance.
 */
package com.bralelor.jzgx.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * 内容为空时提示 toast 并返回 true
     */
    public static boolean isEmpty(TextView view, String toast) {
        if (TextUtils.isEmpty(view.getText())) {
            Toast.makeText(view.getContext(), toast, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 毫秒转成 yyyy-MM-dd HH:mm
     */
    public static String FormatDate(long millis) {
        // A new formatter is made on each call, and it uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 两个经纬度之间的距离，单位千米
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = Math.sin((radLat2 - radLat1) / 2);
        double b = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        // Haversine formula on a sphere of radius 6371 km. Two points one degree of latitude apart
        // on the same meridian come out at about 111.19 km.
        return 2 * 6371.0 * Math.asin(Math.sqrt(a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b));
    }
}
