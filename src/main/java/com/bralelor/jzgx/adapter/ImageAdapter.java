/*
 * Shows picked bitmaps as rounded thumbnails. Each has a delete button that removes its entry from
 * the list and then notifies an optional listener.
 */
package com.bralelor.jzgx.adapter;

import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.App;
import com.bralelor.jzgx.entity.ImageEntity;
import com.bralelor.jzgx.interfaces.IDialogDismissListener;
import com.bralelor.jzgx.utils.Utils;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {

    private IDialogDismissListener<String> mIDialogDismissListener;

    public void setmIDialogDismissListener(IDialogDismissListener<String> mIDialogDismissListener) {
        this.mIDialogDismissListener = mIDialogDismissListener;
    }

    public ImageAdapter(int layoutResId, @Nullable List<ImageEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageEntity item) {
        helper.getView(R.id.item_images_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up when the button is pressed rather than at bind time,
                // because earlier removals shift later entries.
                remove(mData.indexOf(item));
                if(mIDialogDismissListener!=null){
                    mIDialogDismissListener.onDialogDismiss("");
                }
            }
        });
        // Wraps the bitmap in a drawable that clips it to rounded corners, using the app's
        // resources for density.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(App.getInstance().getResources(), item.getBitmap());
        drawable.setAntiAlias(true);
        // 5 dp is converted to pixels, so the corner radius looks the same on screens of any
        // density.
        drawable.setCornerRadius(Utils.dip2px(mContext,5f));
        helper.setImageDrawable(R.id.item_imagesView,drawable);
    }
}
