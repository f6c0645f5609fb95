/*
 * Renders a mixed message list with row layouts chosen by type: types 1 and 2 share item_message2,
 * and type 3 uses item_message1. Types 1 and 2 are messages from another user, with an avatar and
 * a title built from the sender's nickname. Type 1 also loads an attached picture, while type 2
 * hides the picture view. Type 3 shows a title and content whose HTML markup is reduced to plain
 * text. Every type shows a formatted creation time and an unread marker driven by status.
 */
package com.bralelor.jzgx.adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.MessageEntity;
import com.bralelor.jzgx.utils.Utils;
import com.diy.widget.CircularImage;

import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<MessageEntity, BaseViewHolder> {
    public MessageAdapter(List<MessageEntity> data) {
        super(data);
        // The base adapter picks a layout from the entity's item type, but convert switches on
        // getType(). Both must yield the same 1, 2 or 3, or the layout and the bound content
        // disagree.
        addItemType(1, R.layout.item_message2);
        addItemType(2, R.layout.item_message2);
        addItemType(3, R.layout.item_message1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        switch (item.getType()) {

            case 1://有图片
                helper.setText(R.id.item_message2_details, item.getContent());
                // create_time is scaled from seconds to milliseconds, e.g. 90 becomes 90000. The L
                // suffix makes the product a long, so a large int timestamp cannot overflow.
                helper.setText(R.id.item_message2_time, Utils.FormatDate(item.getCreate_time() * 1000L));
                // The nickname is followed by a phrase meaning "left you a message".
                helper.setText(R.id.item_message2_title, item.getNickname() + "给你留言");

                Glide.with(mContext).load(item.getHead_img()).placeholder(R.drawable.head_image_place)
                        .error(R.drawable.head_image_place).into((CircularImage) helper.getView(R.id.item_message2_avatar));

                // The path is relative, so the fixed server host is prepended to form the image
                // address.
                Glide.with(mContext).load(System.getProperty("jzgx.pictures", "http://www.app-server.example") + item.getPath()).placeholder(R.drawable.details_place)
                        .error(R.drawable.details_place).into((ImageView) helper.getView(R.id.item_message2_image));

                // setGone shows the view when its flag is true, so status 0 displays the unread
                // marker and any other status hides it. Both branches are needed because recycled
                // rows keep the previous visibility.
                if (item.getStatus() == 0) {
                    helper.setGone(R.id.item_message2_isReader, true);
                } else {
                    helper.setGone(R.id.item_message2_isReader, false);
                }
                break;
            case 2://无图片
                helper.setText(R.id.item_message2_details, item.getContent());
                helper.setText(R.id.item_message2_time, Utils.FormatDate(item.getCreate_time() * 1000L));
                helper.setText(R.id.item_message2_title, item.getNickname() + "给你留言");

                Glide.with(mContext).load(item.getHead_img()).placeholder(R.drawable.head_image_place)
                        .error(R.drawable.head_image_place).into((CircularImage) helper.getView(R.id.item_message2_avatar));

                // Types 1 and 2 share one layout, so a holder recycled from a type 1 row would
                // still show its picture unless it is hidden here.
                helper.setGone(R.id.item_message2_image, false);

                if (item.getStatus() == 0) {
                    helper.setGone(R.id.item_message2_isReader, true);
                } else {
                    helper.setGone(R.id.item_message2_isReader, false);
                }
                break;
            case 3:
                String htmlDetails = item.getContent();
                // API 24 and above use the overload that takes a mode flag; older versions only
                // have the one-argument form. toString drops all spans, e.g. "<b>Hi</b>" becomes
                // "Hi".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //Android 7.0适配
                    Spanned spanned = Html.fromHtml(htmlDetails, Html.FROM_HTML_MODE_COMPACT);
                    htmlDetails = spanned.toString();
                } else {
                    Spanned spanned = Html.fromHtml(htmlDetails);
                    htmlDetails = spanned.toString();
                }
                helper.setText(R.id.item_message1_details, htmlDetails);
                helper.setText(R.id.item_message1_time, Utils.FormatDate(item.getCreate_time() * 1000L));
                helper.setText(R.id.item_message1_title, item.getTitle());
                // Same rule as the other types: status 0 shows the unread marker, and any other
                // value hides it.
                if (item.getStatus() == 0) {
                    helper.setGone(R.id.item_message1_isReader, true);
                } else {
                    helper.setGone(R.id.item_message1_isReader, false);
                }
                break;
        }
    }
}
