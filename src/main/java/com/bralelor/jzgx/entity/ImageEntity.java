/*
 * Read-only pair of a bitmap and its file, the same two values that CameraActivity passes to
 * fromCamera and fromGallery.
 */
package com.bralelor.jzgx.entity;

import android.graphics.Bitmap;

import java.io.File;

public class ImageEntity {
    private Bitmap bitmap;
    private File file;

    public ImageEntity(Bitmap bitmap, File file) {
        this.bitmap = bitmap;
        this.file = file;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public File getFile() {
        return file;
    }
}
