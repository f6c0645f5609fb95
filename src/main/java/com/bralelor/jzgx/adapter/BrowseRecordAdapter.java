/*
 * Binds a mixed list of viewed buy posts (type 0) and sale posts (type 1), with an optional edit
 * mode that shows a checkbox on each row. showEdit toggles the checkboxes and allChecked marks
 * every row. A row's checkbox listener writes its state back into the item and tells the
 * registered listener when a full selection is broken. delete sends one removal request per
 * checked row and drops each row from the list once the server has deleted it. The check state lives in the item flags rather
 * than the views, with the isNotify and isAllChecked fields shared by every row.
 */
package com.bralelor.jzgx.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.entity.BrowseRecordEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.ui.MapActivity;
import com.bralelor.jzgx.utils.Utils;

import java.util.List;

/**
 * 浏览记录
 */


public class BrowseRecordAdapter extends BaseMultiItemQuickAdapter<BrowseRecordEntity.DataBean.QesBean, BaseViewHolder> {

    /**
     * Cleared while convert sets a checkbox from the data. A recycled view still carries the
     * listener from its previous row, and this stops that programmatic change from being written
     * into the wrong item.
     */
    private boolean isNotify;
    /**
     * Called with false when the user unchecks one row while every row was selected.
     */
    private MySendBuyAdapter.MySendCheckedChangerListerner mMySendCheckedChangerListerner;

    public void setmMySendCheckedChangerListerner(MySendBuyAdapter.MySendCheckedChangerListerner mMySendCheckedChangerListerner) {
        this.mMySendCheckedChangerListerner = mMySendCheckedChangerListerner;
    }

    /**
     * True after allChecked(true). It is cleared by allChecked(false) or by unchecking any single
     * row, and is never set back by checking rows one at a time.
     */
    private boolean isAllChecked;

    public BrowseRecordAdapter(List<BrowseRecordEntity.DataBean.QesBean> data) {
        super(data);
        // The item type from getItemType picks the layout: 0 uses the buy row layout and 1 the
        // sale row layout.
        addItemType(0, R.layout.item_my_send_buy);
        addItemType(1, R.layout.item_my_send_sale);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BrowseRecordEntity.DataBean.QesBean item) {
        switch (item.getItemType()) {
            case 0:
                isNotify = false;
                helper.setChecked(R.id.item_my_send_buy_isChecked, item.isChecked());
                isNotify = true;
                helper.setText(R.id.item_my_send_buy_title, item.getTitle());
                helper.setText(R.id.item_my_send_buy_address, item.getAddress());
                helper.setText(R.id.item_my_send_buy_details, item.getDes());
                // create_time is in seconds, so times 1000 gives milliseconds: 1500000000 becomes
                // 1500000000000. The long literal makes the product a long, so an int value cannot
                // overflow.
                helper.setText(R.id.item_my_send_buy_time, Utils.FormatDate(item.getCreate_time() * 1000L));
                helper.setText(R.id.item_my_send_buy_price1, String.valueOf(item.getStart_price()));
                helper.setText(R.id.item_my_send_buy_price2, String.valueOf(item.getEnd_price()));
                // The checkbox is shown only in edit mode and is GONE while isEdit is false.
                helper.setGone(R.id.item_my_send_buy_isChecked, item.isEdit());
                helper.getView(R.id.item_my_send_buy_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(MapActivity.getIntent(mContext, item.getJing(), item.getWei(), item.getAddress()));
                    }
                });
                helper.setOnCheckedChangeListener(R.id.item_my_send_buy_isChecked, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isNotify) {
                            // The item may already have been removed, for example by delete, while
                            // its view is still on screen. In that case nothing is written.
                            if (mData.indexOf(item) < 0) {
                                return;
                            }
                            mData.get(mData.indexOf(item)).setChecked(isChecked);
                            // Unchecking one row during a full selection ends it, so the
                            // select-all control can be turned off. Later unchecks skip the
                            // callback because the flag is already false.
                            if (isAllChecked && !isChecked) {
                                isAllChecked = false;
                                mMySendCheckedChangerListerner.onMySendCheckedChanged(isAllChecked);
                            }
                        }
                    }
                });
                break;

            case 1:
                isNotify = false;
                helper.setChecked(R.id.item_my_send_sale_isChecked, item.isChecked());
                isNotify = true;
                // The picture path is appended to a fixed host prefix and loaded into the row
                // image by Glide.
                Glide.with(mContext).load(System.getProperty("jzgx.pictures", "http://www.shop.example") + item.getPic()).into((ImageView) helper.getView(R.id.item_my_send_sale_imageView));
                helper.setText(R.id.item_my_send_sale_title, item.getTitle());
                helper.setText(R.id.item_my_send_sale_address, item.getAddress());
                helper.setText(R.id.item_my_send_sale_price, String.valueOf(item.getPrice()));
                helper.setText(R.id.item_my_send_sale_salesVolue, item.getView() + "人浏览");
                helper.setGone(R.id.item_my_send_sale_isChecked, item.isEdit());
                // This view is shown only when dead equals 1.
                helper.setGone(R.id.item_my_send_sale_see,item.getDead()==1);
                helper.getView(R.id.item_my_send_sale_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(MapActivity.getIntent(mContext, item.getJing(), item.getWei(), item.getAddress()));
                    }
                });
                helper.setOnCheckedChangeListener(R.id.item_my_send_sale_isChecked, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isNotify) {
                            if (mData.indexOf(item) < 0) {
                                return;
                            }
                            mData.get(mData.indexOf(item)).setChecked(isChecked);
                            if (isAllChecked && !isChecked) {
                                isAllChecked = false;
                                mMySendCheckedChangerListerner.onMySendCheckedChanged(isAllChecked);
                            }
                        }
                    }
                });
                break;
        }

    }


    /**
     * 全选
     */
    public void allChecked(boolean isChecked) {
        // Stored first, so that a later single uncheck knows a full selection was active.
        isAllChecked = isChecked;
        int length = mData.size();
        for (int i = 0; i < length; i++) {
            mData.get(i).setChecked(isChecked);
        }
        // Rebinding all rows pushes the new flags into the checkboxes, and isNotify keeps those
        // updates from echoing back.
        notifyDataSetChanged();
    }

    private int delSize = 0;

    /**
     * 删除
     */
    public void delete() {
        int length = mData.size();
        for (int i = 0; i < length; i++) {
            if (mData.get(i).isChecked()) {
                // Buy rows (type 0) are identified by their own id and sale rows by good_id. The
                // type is sent along with the id.
                int goodId=0;
                if(mData.get(i).getItemType()==0){
                    goodId=mData.get(i).getId();
                }else {
                    goodId=mData.get(i).getGood_id();
                }
                // The request runs asynchronously. A reply shows the server's message as a toast,
                // and failure shows nothing. The row leaves the list only once the server has
                // deleted the record.
                final BrowseRecordEntity.DataBean.QesBean bean = mData.get(i);
                RequestHandler.my_view_delete(mContext, mData.get(i).getItemType(), goodId, new NetCallBack<BaseEntity>(BaseEntity.class) {
                    @Override
                    protected void onMySuccess(BaseEntity model) {
                        Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                        if (model.getCode() == Request.SUCCESS && mData.indexOf(bean) >= 0) {
                            remove(mData.indexOf(bean));
                        }
                    }

                    @Override
                    protected void onMyFailure(String errorMsg) {

                    }
                });
            }
        }
    }


    /**
     * @param isShow 是否显示编辑框
     */

    public void showEdit(boolean isShow) {
        int length = mData.size();
        for (int i = 0; i < length; i++) {
            mData.get(i).setEdit(isShow);
            // Leaving edit mode also clears every selection, so no hidden row stays marked for
            // delete.
            if(!isShow){
                mData.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Callback shape for passing on a new select-all state. The field above uses the same-named
     * interface from MySendBuyAdapter.
     */
    public interface MySendCheckedChangerListerner {
        void onMySendCheckedChanged(boolean isChecked);
    }
}
