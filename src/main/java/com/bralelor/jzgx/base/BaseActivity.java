/*
 * Base for the app's activities. onCreate registers the page in App's list, inflates the layout
 * from setLayout, binds views with ButterKnife, then calls initView and initEvent in that order.
 * It tracks whether the page is in the foreground between onResume and onPause. It builds intents
 * that carry an optional Bundle, and places phone calls, asking for CALL_PHONE first when it is
 * not yet granted.
 */
package com.bralelor.jzgx.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult checks; results for any other code go only to
     * the superclass.
     */
    private static final int CALL_PHONE_CODE = 1001;

    protected BaseActivity _mActivity;
    //是否在前台
    private boolean show;
    //等待权限后拨打的号码
    private String phone;

    /**
     * Must return a layout resource id boxed as an Integer, because onCreate casts it to int and
     * any other object throws ClassCastException.
     */
    protected abstract Object setLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initEvent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _mActivity = this;
        // The page is listed before its layout exists; onDestroy removes it again.
        App.getInstance().getActivities().add(this);
        setContentView((int) setLayout());
        // Binding has to follow setContentView so the annotated views can be found, and precede
        // initView, which uses them.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        show = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        show = false;
    }

    @Override
    protected void onDestroy() {
        App.getInstance().getActivities().remove(this);
        super.onDestroy();
    }

    public boolean isShow() {
        return show;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void myStartActivity(Class<?> cls, Bundle bundle) {
        startActivity(buildIntent(cls, bundle));
    }

    public void myStartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(buildIntent(cls, bundle), requestCode);
    }

    private Intent buildIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            // The bundle travels under the key "data"; a null bundle adds no extra at all.
            intent.putExtra("data", bundle);
        }
        return intent;
    }

    /**
     * 申请拨号权限后拨打电话
     */
    public void requestPermission(String phone) {
        // Stored first because, when a permission prompt is needed, the call happens later in
        // onRequestPermissionsResult and reads it from here.
        this.phone = phone;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PHONE_CODE) {
            // An empty result array counts as denied and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                showToast("没有拨打电话的权限");
            }
        }
    }

    private void callPhone() {
        // ACTION_CALL dials at once without the dialer's confirmation, which is why the CALL_PHONE
        // permission is needed.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
}
