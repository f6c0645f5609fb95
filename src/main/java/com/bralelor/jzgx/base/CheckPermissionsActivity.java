/*
 * Requests, in one batch, whichever permissions in needPermissions are not yet granted; the
 * subclass must set needPermissions before calling checkedPermissions.
 */
package com.bralelor.jzgx.base;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class CheckPermissionsActivity extends BaseActivity {
    /**
     * Results for this code reach onRequestPermissionsResult, where BaseActivity acts only on its
     * own call code.
     */
    private static final int PERMISSION_CODE = 1000;

    //需要申请的权限
    protected String[] needPermissions;

    /**
     * 申请还没有得到的权限
     */
    protected void checkedPermissions() {
        List<String> list = new ArrayList<>();
        for (String permission : needPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        // When every permission is already granted, no prompt is shown.
        if (list.size() > 0) {
            ActivityCompat.requestPermissions(this, list.toArray(new String[0]), PERMISSION_CODE);
        }
    }
}
