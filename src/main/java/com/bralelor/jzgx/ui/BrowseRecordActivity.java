/*
 * Lists the user's browse history in two tabs, chosen by a radio group, with a manage mode for
 * deleting entries. A tab change sets type (0 or 1) and calls getData, which fetches the records
 * for that type. getData stamps each record with the type and replaces the shared list. The header
 * button's tag decides whether a click enters manage mode or deletes the selected items. The
 * isAllChecked flag lets the code uncheck the select-all box without clearing every item's
 * selection. Tapping a row opens the buy or the sale detail screen.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.BrowseRecordAdapter;
import com.bralelor.jzgx.adapter.MySendBuyAdapter;
import com.bralelor.jzgx.base.RefreshMultiBaseActivity;
import com.bralelor.jzgx.entity.BrowseRecordEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;

public class BrowseRecordActivity extends RefreshMultiBaseActivity<BrowseRecordEntity.DataBean.QesBean, BrowseRecordAdapter> implements
        RadioGroup.OnCheckedChangeListener, MySendBuyAdapter.MySendCheckedChangerListerner, CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.head_edit)
    AppCompatTextView headEdit;
    @BindView(R.id.activity_browse_record_buy)
    AppCompatRadioButton buy;
    @BindView(R.id.activity_browse_record_sale)
    AppCompatRadioButton sale;
    @BindView(R.id.activity_browse_record_group)
    RadioGroup group;
    @BindView(R.id.activity_browse_record_list)
    RecyclerView recordList;
    @BindView(R.id.activity_browse_record_allchecked)
    AppCompatCheckBox allchecked;
    @BindView(R.id.activity_browse_record_tabLayout)
    RelativeLayout tabLayout;
    @BindView(R.id.activity_browse_record_sw)
    SwipeRefreshLayout sw;

    /**
     * Tab index: 0 while the buy radio is checked, 1 while the sale radio is checked; written by
     * onCheckedChanged and read by getData.
     */
    private int type;
    /**
     * When false, the next change of the select-all box is swallowed by
     * onCheckedChanged(CompoundButton, boolean), which then sets this back to true.
     */
    private boolean isAllChecked = true;


    @Override
    protected void getData() {
        // The tab this request is for; a reply that comes after a switch to the other tab is left.
        final int type = this.type;
        RequestHandler.my_view_log(_mActivity, type, new NetCallBack<BrowseRecordEntity>(BrowseRecordEntity.class) {
            @Override
            protected void onMySuccess(BrowseRecordEntity result) {
                // Runs in both callbacks and before the code and tab checks, so it happens even
                // when the reply is stale or not successful.
                reset();
                if (result.getCode() == Request.SUCCESS && type == BrowseRecordActivity.this.type) {
                    // The list is cleared only inside this branch, so a failed or stale reply
                    // leaves the rows already shown.
                    list.clear();
                    // Type 0 takes its rows from getMes and type 1 from getQes; each row gets
                    // setType with the request's type before it is added.
                    if (type == 0) {
                        for (int i = 0; i < result.getData().getMes().size(); i++) {
                            result.getData().getMes().get(i).setType(type);
                        }
                        list.addAll(result.getData().getMes());
                    } else {
                        for (int i = 0; i < result.getData().getQes().size(); i++) {
                            result.getData().getQes().get(i).setType(type);
                        }
                        list.addAll(result.getData().getQes());
                    }

                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onMyFailure(String s) {
                reset();
            }
        });

    }

    @Override
    protected RecyclerView getRecycle() {
        return recordList;
    }

    @Override
    protected SwipeRefreshLayout getSwipe() {
        return sw;
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_browse_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // switchEdit dereferences adapter through showEdit, so the adapter has to exist before
        // switchEdit(2) puts the screen in its idle state.
        adapter = new BrowseRecordAdapter(list);
        sw.setOnRefreshListener(this);
        initRecycleView();
        switchEdit(2);
    }

    @Override
    protected void initEvent() {
        adapter.setmMySendCheckedChangerListerner(this);
        adapter.setOnItemClickListener(this);
        allchecked.setOnCheckedChangeListener(this);
        group.setOnCheckedChangeListener(this);
        // Checking the buy radio after the group listener is registered fires onCheckedChanged,
        // which sets type 0, loads the first page and leaves manage mode.
        buy.setChecked(true);
    }

    @OnClick({R.id.head_edit, R.id.activity_browse_record_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_edit:

                // The tag is set by switchEdit: 1 in the idle state, so the click enters manage
                // mode; 2 in manage mode, so the click deletes the selected items.
                int flag = (int) view.getTag();

                switch (flag) {
                    case 1:
                        // With an empty list a toast is shown and manage mode is not entered.
                        if (list.size() > 0) {
                            switchEdit(flag);
                        } else {
                            showToast("暂无数据");
                        }
                        break;
                    default:
                        adapter.delete();
                        break;
                }

                break;
            case R.id.activity_browse_record_cancel:
                cancelMaager();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.activity_browse_record_buy:
                type = 0;
                getData();
                break;
            case R.id.activity_browse_record_sale:
                type = 1;
                getData();
                break;
        }

        // Any tab change or refresh also leaves manage mode and unchecks select-all.
        cancelMaager();
    }

    /**
     * Sets isAllChecked to false before unchecking, so the box's listener absorbs this change
     * rather than calling adapter.allChecked(false). It acts only when the box is checked, because
     * setChecked with an unchanged value does not notify the listener, and the flag would
     * otherwise stay false.
     */
    private void cancelMaager() {
        switchEdit(2);
        if (allchecked.isChecked()) {
            isAllChecked = false;
            allchecked.setChecked(false);
        }
    }


    /**
     * Flag 1 shows the delete label, the bottom bar and the adapter's edit controls; flag 2
     * restores the manage label and hides them. Each branch stores the opposite flag in the tag
     * for the next click, and any other value does nothing.
     */
    private void switchEdit(int flag) {
        switch (flag) {
            case 1:
                headEdit.setText("删除");
                headEdit.setTextSize(17);
                headEdit.setTag(2);
                headEdit.setTextColor(ContextCompat.getColor(_mActivity, R.color.c_FE422E));
                tabLayout.setVisibility(View.VISIBLE);
                adapter.showEdit(true);
                break;
            case 2:
                headEdit.setText("管理");
                headEdit.setTextSize(17);
                headEdit.setTag(1);
                headEdit.setTextColor(ContextCompat.getColor(_mActivity, R.color.c_FEA22E));
                tabLayout.setVisibility(View.GONE);
                adapter.showEdit(false);
                break;
        }
    }


    //列表有某个CheckBox被点击
    @Override
    public void onMySendCheckedChanged(boolean isAll) {
        // Unchecking the box below fires its listener, which then skips that one call, only
        // when the box is checked.
        isAllChecked = !allchecked.isChecked();
        // Example: the select-all box is checked and the user unchecks one row. isAll is false,
        // the flag becomes false, and unchecking the box fires the listener once without clearing
        // the other rows.
        if (!isAll) {
            allchecked.setChecked(false);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // A true flag means the user toggled the box, so the whole adapter follows it.
        if (isAllChecked) {
            adapter.allChecked(isChecked);
        } else {
            isAllChecked = true;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's data at the clicked position. Item type 0 opens buy
        // details with getId; any other type opens sale details with getGood_id.
        BrowseRecordEntity.DataBean.QesBean item = (BrowseRecordEntity.DataBean.QesBean) adapter.getData().get(position);

        int itemType = item.getItemType();

        Bundle bundle = new Bundle();
        if (itemType == 0) {
            bundle.putString("id", String.valueOf(item.getId()));
            myStartActivity(BuyDetailsActivity.class, bundle);
        } else {
            bundle.putString("id", String.valueOf(item.getGood_id()));
            myStartActivity(SaleDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh() {
        getData();
        cancelMaager();
    }
}
