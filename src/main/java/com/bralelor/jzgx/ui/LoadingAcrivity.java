/*
 * Shows activity_loader for 3000 ms, then marks the app as past its first launch through
 * App.setFirst(false) and closes itself.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.os.Handler;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.App;
import com.bralelor.jzgx.base.BaseActivity;

public class LoadingAcrivity extends BaseActivity {


    @Override
    protected Object setLayout() {
        return R.layout.activity_loader;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The Handler is created on the main thread, so the runnable runs there after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                App.getInstance().setFirst(false);
                finish();
            }
        }, 3000);

    }

    @Override
    protected void initEvent() {

    }
}
