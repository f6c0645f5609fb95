/*
 * Shows the user's own buy posts with an edit mode for multi-select deletion. showEdit toggles the
 * checkboxes on all rows, and leaving edit mode clears the selection. allChecked sets every row
 * and remembers the select-all state; unchecking one row while select-all is on clears that state
 * and reports false to the listener. delete sends a request for each checked row and removes the
 * row from the list once the server has deleted it. The checked and edit flags live on the data
 * beans, so they survive view recycling.
 */
package com.bralelor.jzgx.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.entity.MySendBuyEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.ui.MapActivity;
import com.bralelor.jzgx.utils.Utils;

import java.util.List;

public class MySendBuyAdapter extends BaseQuickAdapter<MySendBuyEntity.DataBean, BaseViewHolder> {

    /**
     * Receives false when a manual uncheck breaks select-all, letting the host reset its own
     * select-all control. It is invoked directly, so it must be set before that can happen.
     */
    private MySendCheckedChangerListerner mMySendCheckedChangerListerner;//选中接口

    public void setmMySendCheckedChangerListerner(MySendCheckedChangerListerner mMySendCheckedChangerListerner) {
        this.mMySendCheckedChangerListerner = mMySendCheckedChangerListerner;
    }

    public interface MySendCheckedChangerListerner {
        void onMySendCheckedChanged(boolean isChecked);
    }

    /**
     * Lowered while convert restores a checkbox from its bean. This makes the listener left on a
     * recycled holder ignore that programmatic change instead of writing it onto the item it was
     * bound to before.
     */
    private boolean isNotify;
    /**
     * Set by allChecked and cleared when a single row is unchecked.
     */
    private boolean isAllChecked;
    private int delSize = 0;

    public MySendBuyAdapter(int layoutResId, @Nullable List<MySendBuyEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySendBuyEntity.DataBean item) {
        helper.setText(R.id.item_my_send_buy_title, item.getTitle());
        helper.setText(R.id.item_my_send_buy_details, item.getDes());
        helper.setText(R.id.item_my_send_buy_address, item.getAddress());
        helper.setText(R.id.item_my_send_buy_price1, item.getStart_price());
        helper.setText(R.id.item_my_send_buy_price2, item.getEnd_price());
        // Status 0 means under review, 1 means approved, and any other value means rejected. The
        // label is wrapped in brackets, e.g. status 1 gives "[已通过]".
        helper.setText(R.id.item_my_send_buy_tag, String.format("[%s]", item.getStatus() == 0 ? "审核中" : item.getStatus() == 1 ? "已通过" : "未通过"));
        helper.setText(R.id.item_my_send_buy_time, Utils.FormatDate(item.getCreate_time() * 1000L));

        // The checkbox is visible only while the item is in edit mode.
        helper.setGone(R.id.item_my_send_buy_isChecked, item.isEdit());

        helper.getView(R.id.item_my_send_buy_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(MapActivity.getIntent(mContext, item.getJing(), item.getWei(), item.getAddress()));
            }
        });

        //编辑
        isNotify = false;
        // Order matters here: the guard is lowered, the state is restored, and only then is this
        // item's listener attached.
        helper.setChecked(R.id.item_my_send_buy_isChecked, item.isChecked());
        isNotify = true;

        helper.setOnCheckedChangeListener(R.id.item_my_send_buy_isChecked, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isNotify) {
                    // The item is found by indexOf rather than by adapter position, which may have
                    // shifted after deletions. Nothing happens if the item is no longer in the
                    // list.
                    if (mData.indexOf(item) < 0) return;
                    mData.get(mData.indexOf(item)).setChecked(isChecked);
                    // Checking rows never turns select-all back on, even if every row ends up
                    // checked.
                    if (isAllChecked) {//如果全选
                        if (!isChecked) {//反选
                            isAllChecked = false;
                            mMySendCheckedChangerListerner.onMySendCheckedChanged(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * 全选 反选
     *
     * @param isChecked
     */
    public void allChecked(boolean isChecked) {
        isAllChecked = isChecked;
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            mData.get(i).setChecked(isChecked);
        }
        // A full rebind is needed so every visible checkbox shows the new state. The isNotify
        // guard keeps these updates from reaching the listeners.
        notifyDataSetChanged();
    }

    /**
     * 删除
     */
    public void delete() {
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (mData.get(i).isChecked()) {
                // One request is sent per checked row. On a reply the server's message is toasted,
                // and the row leaves the list only once the server has deleted the post.
                final MySendBuyEntity.DataBean bean = mData.get(i);
                RequestHandler.my_buy_delete(mContext, String.valueOf(mData.get(i).getId()), new NetCallBack<BaseEntity>(BaseEntity.class) {
                    @Override
                    protected void onMySuccess(BaseEntity response) {
                        Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        if (response.getCode() == Request.SUCCESS && mData.indexOf(bean) >= 0) {
                            remove(mData.indexOf(bean));
                        }
                    }

                    @Override
                    protected void onMyFailure(String error) {

                    }
                });
            }
        }
    }

    /**
     * 控制编辑 是否隐藏
     */
    public void showEdit(boolean isShow) {
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            mData.get(i).setEdit(isShow);
            // Hiding edit mode also clears every check, so no hidden row keeps a pending
            // selection.
            if (!isShow) {
                mData.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
