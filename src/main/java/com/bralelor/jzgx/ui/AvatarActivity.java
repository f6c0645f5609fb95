/*
 * Avatar screen. initEvent fetches the stored user's profile and shows its image with Glide, and
 * the single choose button opens the inherited picker at 400 by 400. Whether the picture comes
 * from the camera or the gallery, upload sends the file and swaps the preview only when the server
 * answers SUCCESS.
 */
package com.bralelor.jzgx.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.CameraActivity;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.entity.Personal;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.save.SaveManageHandle;

import java.io.File;

/**
 * 修改头像
 */
public class AvatarActivity extends CameraActivity implements View.OnClickListener {
    private ImageView avatar;

    @Override
    protected Object setLayout() {
        return R.layout.activity_avatar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.head_title)).setText("个人头像");
        avatar = findViewById(R.id.activity_avatar_image);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.activity_avatar_choose).setOnClickListener(this);
        // Relies on a saved user being present, since the result of getUser() is dereferenced
        // directly.
        RequestHandler.findPersonal(SaveManageHandle.getUser().getData().getUser_id(), new NetCallBack<Personal>(Personal.class) {
            @Override
            protected void onMySuccess(Personal personal) {
                if (personal.getCode() == Request.SUCCESS) {
                    // The placeholder shows while the image loads and also when it fails to load.
                    Glide.with(_mActivity).load(personal.getData().getRes().getImg())
                            .placeholder(R.drawable.head_image_place)
                            .error(R.drawable.head_image_place)
                            .into(avatar);
                }
            }

            @Override
            protected void onMyFailure(String error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the choose view is registered with this listener, so no id check is needed.
        showMineAvatarDialog(400, 400);
    }

    @Override
    protected void fromCamera(Bitmap bitmap, File file) {
        upload(bitmap, file);
    }

    @Override
    protected void fromGallery(Bitmap bitmap, File file) {
        upload(bitmap, file);
    }

    /**
     * bitmap is final so the anonymous callback can capture it.
     */
    private void upload(final Bitmap bitmap, File file) {
        RequestHandler.upload(_mActivity, file, new NetCallBack<BaseEntity>(BaseEntity.class) {
            @Override
            protected void onMySuccess(BaseEntity entity) {
                if (entity.getCode() == Request.SUCCESS) {
                    // The preview changes only after success; otherwise the old avatar stays.
                    avatar.setImageBitmap(bitmap);
                }
                // The server message is shown for both outcomes.
                showToast(entity.getMsg());
            }

            @Override
            protected void onMyFailure(String error) {

            }
        });
    }
}
