/*
 * Collects pictures from the camera or gallery into a four-column grid and uploads them all at
 * once through RequestHandler.power_img. Both CameraActivity picture callbacks lead into addImage,
 * which appends to the list the adapter shows. The save button turns that list into a File array
 * in grid order, and the screen closes only when the server answers with the SUCCESS code.
 */
package com.bralelor.jzgx.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.ImageAdapter;
import com.bralelor.jzgx.base.CameraActivity;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.entity.ImageEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 能耐
 */
public class NengNaiAciivity extends CameraActivity {

    @BindView(R.id.activity_up_nengnai_recycleView)
    RecyclerView recycleView;

    private ImageAdapter adapter;
    /**
     * Backing list for the adapter; each entry holds the bitmap shown and the file uploaded.
     */
    private List<ImageEntity> list = new ArrayList<>();

    @Override
    protected void fromCamera(Bitmap bitmap, File file) {
        addImage(bitmap, file);
    }

    @Override
    protected void fromGallery(Bitmap bitmap, File file) {
        addImage(bitmap, file);
    }

    private void addImage(Bitmap bitmap, File file) {
        list.add(new ImageEntity(bitmap, file));
        // The whole list is redrawn after each append, since the adapter reads this same list.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_up_neng_nai;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new ImageAdapter(R.layout.item_images, list);
        recycleView.setLayoutManager(new GridLayoutManager(this, 4));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.activity_up_nengnai_addImage, R.id.activity_up_nengnai_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_up_nengnai_addImage:
                // The limit is checked before the picker opens: with 7 pictures one more may be
                // added, and at 8 a toast says at most 8 may be uploaded.
                if (list.size() < 8)
                    showMineAvatarDialog(720, 720);
                else showToast("最多上传8张图片");
                break;
            case R.id.activity_up_nengnai_save:
                if (list.size() > 0) {
                    // The array is sized from the list and filled in list order, so the upload
                    // order matches the grid.
                    File[] files = new File[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        files[i] = list.get(i).getFile();
                    }
                    RequestHandler.power_img(_mActivity, files, new NetCallBack<BaseEntity>(BaseEntity.class) {
                        @Override
                        protected void onMySuccess(BaseEntity baseEntity) {
                            // The server message is shown whatever the code. Only SUCCESS closes
                            // the screen; otherwise the pictures stay for another try.
                            if (baseEntity.getCode() == Request.SUCCESS) {
                                finish();
                            }
                            showToast(baseEntity.getMsg());
                        }

                        @Override
                        protected void onMyFailure(String msg) {

                        }
                    });
                } else showToast("请添加图片");
                break;
        }
    }
}
