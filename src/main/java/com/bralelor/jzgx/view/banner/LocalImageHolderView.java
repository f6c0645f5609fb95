/*
 * Supplies one banner page: createView makes and keeps a center-cropped ImageView, and UpdateUI
 * loads the entity's path into that same view with Glide.
 */
package com.bralelor.jzgx.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.BaseImageEntity;

/**
 * 轮播图的一页
 */
public class LocalImageHolderView implements Holder<BaseImageEntity> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BaseImageEntity data) {
        // One placeholder drawable is shown both while the image loads and when loading fails.
        Glide.with(context).load(data.getPath())
                .placeholder(R.drawable.moren_place)
                .error(R.drawable.moren_place)
                .into(imageView);
    }
}
