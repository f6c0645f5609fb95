/*
 * Lets a page pick one image from the camera or the gallery, shrink it to fit a size, save it as a
 * JPEG in the cache directory and pass both bitmap and file to the subclass. showMineAvatarDialog
 * records the bounds and starts one of two activities for a result. onActivityResult then routes
 * by request code to fromCamera or fromGallery. Cancelled results, missing data and unknown codes
 * do nothing, and read or write errors end in a toast.
 */
package com.bralelor.jzgx.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照或从相册选择图片
 */
public abstract class CameraActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the two image sources apart.
     */
    private static final int CAMERA_CODE = 2001;
    private static final int GALLERY_CODE = 2002;

    //调用处的标记
    protected int where;
    /**
     * Bounds for scale, set by each showMineAvatarDialog call and read when the result returns;
     * left at zero they would give a ratio of 0 and a 1x1 image.
     */
    private int width, height;

    protected abstract void fromCamera(Bitmap bitmap, File file);

    protected abstract void fromGallery(Bitmap bitmap, File file);

    /**
     * 选择拍照或相册，图片最大为 w x h
     */
    protected void showMineAvatarDialog(int w, int h) {
        width = w;
        height = h;
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // Without an output Uri, the camera app returns only a small preview
                            // bitmap in the "data" extra, which onActivityResult reads.
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_CODE);
                        } else {
                            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY_CODE);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result calls neither callback.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            if (requestCode == CAMERA_CODE && data.getExtras() != null) {
                Bitmap bitmap = scale((Bitmap) data.getExtras().get("data"));
                fromCamera(bitmap, save(bitmap));
            } else if (requestCode == GALLERY_CODE && data.getData() != null) {
                InputStream in = getContentResolver().openInputStream(data.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (in != null) {
                    in.close();
                }
                bitmap = scale(bitmap);
                fromGallery(bitmap, save(bitmap));
            }
        } catch (IOException e) {
            e.printStackTrace();
            showToast("图片读取失败");
        }
    }

    private Bitmap scale(Bitmap bitmap) {
        // The smaller ratio makes both sides fit; for bounds 400x300 and an 800x400 image, ratio
        // is min(0.5, 0.75) = 0.5, giving 400x200.
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Images already within the bounds are returned as they are and never enlarged.
        if (ratio >= 1) {
            return bitmap;
        }
        // Math.max keeps each side at least one pixel when the ratio is tiny.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * ratio)),
                Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
    }

    private File save(Bitmap bitmap) throws IOException {
        // The millisecond timestamp gives each save its own name, unless two saves fall in the
        // same millisecond.
        File file = new File(getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }
}
