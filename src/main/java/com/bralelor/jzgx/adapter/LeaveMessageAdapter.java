/*
 * Binds each message row to a list item: the avatar is loaded with Glide, then the name, time and
 * content text are set. Tapping the avatar opens NengNaiYouDuoDaActivity for that row's author.
 * The author's id is passed as a string extra under "user_id".
 */
package com.bralelor.jzgx.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.LeaveMessageEntity;
import com.bralelor.jzgx.ui.NengNaiYouDuoDaActivity;
import com.diy.widget.CircularImage;

import java.util.List;

public class LeaveMessageAdapter extends BaseQuickAdapter<LeaveMessageEntity.DataBean.ResBean, BaseViewHolder> {

    public LeaveMessageAdapter(int layoutResId, @Nullable List<LeaveMessageEntity.DataBean.ResBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveMessageEntity.DataBean.ResBean item) {
        // One drawable serves as both placeholder and error image, so a recycled row shows it
        // instead of the previous row's avatar while loading or after a failed load.
        Glide.with(mContext).load(item.getPic()).placeholder(R.drawable.head_image_place).error(R.drawable.head_image_place).
                into((CircularImage) helper.getView(R.id.item_leave_message_avatar));

        helper.setText(R.id.item_leave_message_name, item.getName());
        helper.setText(R.id.item_leave_message_time, item.getTime());
        helper.setText(R.id.item_leave_message_details, item.getContent());

        helper.getView(R.id.item_leave_message_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NengNaiYouDuoDaActivity.class);
                // The id goes through String.valueOf, so the receiving activity has to read
                // "user_id" as a String extra, not as a number.
                intent.putExtra("user_id", String.valueOf(item.getUser_id()));
                mContext.startActivity(intent);
            }
        });
    }
}
