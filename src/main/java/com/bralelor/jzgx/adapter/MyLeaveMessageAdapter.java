/*
 * Lists the user's left messages. Each row takes a nickname and avatar from getQes, plus time,
 * title and content from one of two sources chosen by type. Type 1 reads getRes1 and hides the
 * image. Every other type reads getRes2 and loads its picture from the server host plus the item
 * path.
 */
package com.bralelor.jzgx.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.MyMsgEntity;
import com.bralelor.jzgx.utils.Utils;
import com.diy.widget.CircularImage;

import java.util.List;

public class MyLeaveMessageAdapter extends BaseQuickAdapter<MyMsgEntity, BaseViewHolder> {

    public MyLeaveMessageAdapter(int layoutResId, @Nullable List<MyMsgEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMsgEntity item) {
        // The header always comes from getQes regardless of type, so every item needs a non-null
        // getQes.
        helper.setText(R.id.item_my_leave_message_name, item.getQes().getNickname());

        Glide.with(mContext).load(item.getQes().getHead_img()).
                placeholder(R.drawable.head_image_place).error(R.drawable.head_image_place).
                into((CircularImage) helper.getView(R.id.item_my_leave_message_avatar));

        // Any type other than 1, including unexpected values, falls into the getRes2 branch, so
        // getRes2 must be present for those items.
        if (item.getType() == 1) {
            helper.setText(R.id.item_my_leave_message_time, Utils.FormatDate(item.getRes1().getCreate_time() * 1000L));
            helper.setText(R.id.item_my_leave_message_details, item.getRes1().getTitle());
            helper.setText(R.id.item_my_leave_message_info, item.getRes1().getContent());

            helper.setGone(R.id.item_my_leave_message_image, false);
        } else {
            helper.setText(R.id.item_my_leave_message_time, Utils.FormatDate(item.getRes2().getCreate_time() * 1000L));
            helper.setText(R.id.item_my_leave_message_details, item.getRes2().getTitle());
            helper.setText(R.id.item_my_leave_message_info, item.getRes2().getContent());

            Glide.with(mContext).load(System.getProperty("jzgx.pictures", "http://www.app-server.example") + item.getRes2().getPath()).into((ImageView) helper.getView(R.id.item_my_leave_message_image));

            // The image is shown explicitly because this holder may have been hidden earlier when
            // it displayed a type 1 row.
            helper.setGone(R.id.item_my_leave_message_image, true);
        }
    }
}
