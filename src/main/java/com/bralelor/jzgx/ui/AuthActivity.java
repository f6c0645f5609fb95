/*
 * Identity verification screen that uploads a name, an ID number and two photos in one request.
 * Each photo view sets the inherited where index before opening the picker. CameraActivity's
 * fromCamera and fromGallery both lead to setImage, which fills the preview and file at that
 * index. On SUCCESS, send marks the saved user's status as 1 and closes the screen.
 */
package com.bralelor.jzgx.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.CameraActivity;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.entity.User;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.Utils;
import com.bralelor.jzgx.utils.save.SaveManageHandle;

import java.io.File;

/**
 * 实名认证：姓名、身份证号和身份证正反面照片
 */
public class AuthActivity extends CameraActivity implements View.OnClickListener {
    private EditText name, idNum;
    /**
     * Index 0 is the first photo slot and index 1 the second; images and files share indexes, and
     * where selects the slot.
     */
    private ImageView[] images = new ImageView[2];
    private File[] files = new File[2];

    @Override
    protected Object setLayout() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.head_title)).setText("实名认证");
        name = findViewById(R.id.activity_auth_name);
        idNum = findViewById(R.id.activity_auth_idNum);
        images[0] = findViewById(R.id.activity_auth_image1);
        images[1] = findViewById(R.id.activity_auth_image2);
    }

    @Override
    protected void initEvent() {
        images[0].setOnClickListener(this);
        images[1].setOnClickListener(this);
        findViewById(R.id.activity_auth_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_auth_image1:
                where = 0;
                // where was set just above because setImage reads it when the picture comes back;
                // without it, the photo would land in whichever slot was chosen last.
                showMineAvatarDialog(720, 720);
                break;
            case R.id.activity_auth_image2:
                where = 1;
                showMineAvatarDialog(720, 720);
                break;
            case R.id.activity_auth_sure:
                send();
                break;
        }
    }

    private void send() {
        // The || stops at the first blank field, so the ID number is checked only once a name is
        // filled in.
        if (Utils.isEmpty(name, "请输入真实姓名") || Utils.isEmpty(idNum, "请输入身份证号")) {
            return;
        }
        // Slots stay null until setImage fills them, so the user must pick both photos before
        // anything is sent.
        if (files[0] == null || files[1] == null) {
            showToast("请上传身份证正反面照片");
            return;
        }
        RequestHandler.confirm_name(_mActivity, name.getText().toString(), idNum.getText().toString(), files, new NetCallBack<BaseEntity>(BaseEntity.class) {
            @Override
            protected void onMySuccess(BaseEntity entity) {
                // The server message is shown for every response, success or not.
                showToast(entity.getMsg());
                if (entity.getCode() == Request.SUCCESS) {
                    //审核中
                    User user = SaveManageHandle.getUser();
                    // Status 1 is set on the stored user and saved, so the local record shows the
                    // pending review without another request. The screen closes only on success.
                    user.getData().setStatus(1);
                    SaveManageHandle.saveUser(user);
                    finish();
                }
            }

            @Override
            protected void onMyFailure(String error) {

            }
        });
    }

    @Override
    protected void fromCamera(Bitmap bitmap, File file) {
        setImage(bitmap, file);
    }

    @Override
    protected void fromGallery(Bitmap bitmap, File file) {
        setImage(bitmap, file);
    }

    private void setImage(Bitmap bitmap, File file) {
        images[where].setImageBitmap(bitmap);
        // Picking again for the same slot replaces the earlier file.
        files[where] = file;
    }
}
