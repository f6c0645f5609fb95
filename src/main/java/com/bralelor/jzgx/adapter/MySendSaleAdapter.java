/*
 * Shows the user's own sale posts, each with a picture, price, view count, review status and an
 * address that opens a map. The edit flow matches the buy list: showEdit toggles checkboxes and
 * clears them on exit, and allChecked marks every bean and records select-all. A manual uncheck
 * under select-all resets it and notifies the listener with false. delete issues a request per
 * checked row and drops the row once the server has deleted it. Selection state is kept on the beans, not on the views.
 */
package com.bralelor.jzgx.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.entity.MySendSaleEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.ui.MapActivity;

import java.util.List;

public class MySendSaleAdapter extends BaseQuickAdapter<MySendSaleEntity.DataBean, BaseViewHolder> {

    /**
     * Told false when the user unchecks a row during select-all. It is called without a null
     * check, so it must be set before editing starts.
     */
    private MySendCheckedChangerListerner mMySendCheckedChangerListerner;//选中接口

    public void setmMySendCheckedChangerListerner(MySendCheckedChangerListerner mMySendCheckedChangerListerner) {
        this.mMySendCheckedChangerListerner = mMySendCheckedChangerListerner;
    }

    public interface MySendCheckedChangerListerner {
        void onMySendCheckedChanged(boolean isChecked);
    }

    /**
     * Suppresses the checkbox listener during convert's programmatic setChecked, because a
     * recycled holder still carries the listener bound to its earlier item.
     */
    private boolean isNotify;
    /**
     * Becomes true only through allChecked(true), and false through allChecked(false) or a single
     * manual uncheck.
     */
    private boolean isAllChecked;
    private int delSize = 0;

    public MySendSaleAdapter(int layoutResId, @Nullable List<MySendSaleEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySendSaleEntity.DataBean item) {
        // The picture path is relative and gets the fixed server host prepended; no placeholder is
        // set.
        Glide.with(mContext).load(System.getProperty("jzgx.pictures", "http://www.app-server.example") + item.getPic()).
                into((AppCompatImageView) helper.getView(R.id.item_my_send_sale_imageView));

        helper.setText(R.id.item_my_send_sale_title, item.getTitle());
        helper.setText(R.id.item_my_send_sale_address, item.getAddress());
        helper.setText(R.id.item_my_send_sale_price, item.getPrice());
        // The review status maps 0, 1 and any other value to under review, approved and rejected,
        // shown in brackets.
        helper.setText(R.id.item_my_send_sale_tag, String.format("[%s]", item.getStatus() == 0 ? "审核中" : item.getStatus() == 1 ? "已通过" : "未通过"));
        // The view count is followed by a phrase meaning "people viewed", e.g. 12 shows as
        // "12人浏览".
        helper.setText(R.id.item_my_send_sale_salesVolue, item.getView() + "人浏览");

        // The item_my_send_sale_see view is shown only when dead equals 1 and is gone otherwise.
        helper.setGone(R.id.item_my_send_sale_see, item.getDead() == 1);

        helper.setGone(R.id.item_my_send_sale_isChecked, item.isEdit());

        helper.getView(R.id.item_my_send_sale_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(MapActivity.getIntent(mContext, item.getJing(), item.getWei(), item.getAddress()));
            }
        });

        //编辑
        isNotify = false;
        // The guard is lowered before the state is restored and raised before the new listener is
        // attached, so only user taps reach the beans.
        helper.setChecked(R.id.item_my_send_sale_isChecked, item.isChecked());
        isNotify = true;

        helper.setOnCheckedChangeListener(R.id.item_my_send_sale_isChecked, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isNotify) {
                    // Positions can be stale after deletions, so the bean is located by indexOf,
                    // and the change is skipped if the bean is gone.
                    if (mData.indexOf(item) < 0) return;
                    mData.get(mData.indexOf(item)).setChecked(isChecked);
                    // The listener only ever clears select-all; re-checking every row by hand does
                    // not set it again.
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
        // Rebinds all rows so visible checkboxes match the beans; the guard keeps this from
        // echoing back through the listeners.
        notifyDataSetChanged();
    }

    /**
     * 删除
     */
    public void delete() {
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (mData.get(i).isChecked()) {
                // Unlike the buy list's delete call, this request takes no context. The row leaves
                // the list only once the server has deleted the post.
                final MySendSaleEntity.DataBean bean = mData.get(i);
                RequestHandler.my_good_delete(String.valueOf(mData.get(i).getId()), new NetCallBack<BaseEntity>(BaseEntity.class) {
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
            // Checks are cleared only when edit mode is turned off; turning it on keeps the
            // existing selections.
            if (!isShow) {
                mData.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
