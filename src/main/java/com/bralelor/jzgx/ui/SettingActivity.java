/*
 * Settings screen that opens SafeCentActivity, fetches the about_us and connect_us content,
 * collects feedback in a dialog, and shows and clears the cache size. Every click goes through one
 * method that switches on the view id. The cache label is computed by walking the cache directory
 * recursively, once when the view is built and again after each clear. Server failures are
 * ignored, while a reply with a non-success code shows the server's message.
 */
package com.bralelor.jzgx.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.dialog.CallPhoneDialog;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.entity.SystemNewsEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.save.SaveManageHandle;

import java.io.File;
import java.util.Locale;

public class SettingActivity extends BaseActivity {
    /**
     * Label that showCacheSize fills with a KB or MB figure.
     */
    @BindView(R.id.activity_setting_cache)
    AppCompatTextView cache;

    @Override
    protected Object setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.head_title)).setText("设置");
        showCacheSize();
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.activity_setting_safecent, R.id.activity_setting_aboutUs, R.id.activity_setting_contact, R.id.activity_setting_feedback, R.id.activity_setting_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_safecent:
                myStartActivity(SafeCentActivity.class, null);
                break;
            case R.id.activity_setting_aboutUs:
                // The about_us content is passed on as HTML under the "id" key, which WebActivity
                // reads and renders.
                RequestHandler.about_us(_mActivity, new NetCallBack<SystemNewsEntity>(SystemNewsEntity.class) {
                    @Override
                    protected void onMySuccess(SystemNewsEntity entity) {
                        if (entity.getCode() == Request.SUCCESS) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", entity.getData().getContent());
                            myStartActivity(WebActivity.class, bundle);
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    protected void onMyFailure(String error) {

                    }
                });
                break;
            case R.id.activity_setting_contact:
                RequestHandler.connect_us(_mActivity, new NetCallBack<SystemNewsEntity>(SystemNewsEntity.class) {
                    @Override
                    protected void onMySuccess(SystemNewsEntity entity) {
                        if (entity.getCode() == Request.SUCCESS) {
                            // The contact content is used as the phone number; it is final so the
                            // dialog listener can capture it.
                            final String phone = entity.getData().getContent();
                            CallPhoneDialog dialog = new CallPhoneDialog(_mActivity, phone);
                            dialog.setCallPhoneListener(new CallPhoneDialog.CallPhoneListener() {
                                @Override
                                public void onCallPhone() {
                                    requestPermission(phone);
                                }
                            });
                            dialog.show();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    protected void onMyFailure(String error) {

                    }
                });
                break;
            case R.id.activity_setting_feedback:
                showFeedback();
                break;
            case R.id.activity_setting_clear:
                // Deletes everything under the cache directory but keeps the directory itself,
                // then recomputes the label so it shows what remains.
                delete(getCacheDir());
                showCacheSize();
                showToast("清除成功");
                break;
        }
    }

    /**
     * 意见反馈：内容和联系方式
     */
    private void showFeedback() {
        // The two inputs are built in code: a vertical layout with the content field above the
        // contact field.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText content = new EditText(this);
        content.setHint("请输入您的意见或建议");
        final EditText connect = new EditText(this);
        connect.setHint("请输入您的联系方式");
        layout.addView(content);
        layout.addView(connect);
        new AlertDialog.Builder(this)
                .setTitle("意见反馈")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the content field is required; the contact field may be sent empty.
                        if (TextUtils.isEmpty(content.getText())) {
                            showToast("请输入反馈内容");
                            return;
                        }
                        // An empty file array means no attachments are sent. The user id is read
                        // from the saved user at the moment of submit, and the server's message is
                        // shown whatever the result.
                        RequestHandler.advice(_mActivity, content.getText().toString(), connect.getText().toString(), new File[0],
                                SaveManageHandle.getUser().getData().getUser_id(), new NetCallBack<BaseEntity>(BaseEntity.class) {
                                    @Override
                                    protected void onMySuccess(BaseEntity entity) {
                                        showToast(entity.getMsg());
                                    }

                                    @Override
                                    protected void onMyFailure(String error) {

                                    }
                                });
                    }
                })
                .show();
    }

    private void showCacheSize() {
        // Converts bytes to KB and switches to MB at 1024 KB. For example, 3,145,728 bytes is 3072
        // KB and shows as 3.00MB, while 512,000 bytes shows as 500.00KB.
        double kb = size(getCacheDir()) / 1024.0;
        if (kb < 1024) {
            cache.setText(String.format(Locale.CHINA, "%.2fKB", kb));
        } else {
            cache.setText(String.format(Locale.CHINA, "%.2fMB", kb / 1024));
        }
    }

    /**
     * Sums file lengths recursively, and a directory itself adds nothing. When listFiles returns
     * null, because the path is not a directory or cannot be read, it counts as zero.
     */
    private long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += size(f);
            }
        }
        return size;
    }

    /**
     * 删除目录下的所有文件，保留目录本身
     */
    private void delete(File dir) {
        // A subdirectory's contents are deleted before the subdirectory itself, because
        // File.delete removes only empty directories.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    delete(f);
                }
                f.delete();
            }
        }
    }
}
