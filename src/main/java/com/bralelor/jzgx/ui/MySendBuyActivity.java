/*
 * Lists the user's buy posts from RequestHandler.my_good_buy, opens a post's details on tap, and
 * offers a manage mode where items can be checked and deleted. The header button keeps its next
 * action in its tag: switchEdit sets the tag and onViewClicked reads it. The select-all box and
 * the adapter's per-item callback share the isAllChecked flag, so unchecking the box from code
 * does not push a clear-all into the adapter. Data is fetched again on every onResume, and a
 * pull-to-refresh also leaves manage mode.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.MySendBuyAdapter;
import com.bralelor.jzgx.base.RefreshBaseActivity;
import com.bralelor.jzgx.entity.MySendBuyEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;

public class MySendBuyActivity extends RefreshBaseActivity<MySendBuyEntity.DataBean, MySendBuyAdapter> implements BaseQuickAdapter.OnItemClickListener, CompoundButton.OnCheckedChangeListener, MySendBuyAdapter.MySendCheckedChangerListerner, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.head_edit)
    AppCompatTextView headEdit;
    @BindView(R.id.activity_my_send_buy_recycle)
    RecyclerView recycle;
    @BindView(R.id.activity_my_send_buy_allchecked)
    AppCompatCheckBox allchecked;
    @BindView(R.id.activity_my_send_buy_tabLayout)
    RelativeLayout tabLayout;
    @BindView(R.id.activity_my_send_buy_sw)
    SwipeRefreshLayout sw;
    /**
     * When false, the next onCheckedChanged call is ignored and the flag goes back to true. Set it
     * to false just before the box is unchecked from code, so that uncheck never reaches
     * adapter.allChecked.
     */
    private boolean isAllChecked = true;

    @Override
    protected RecyclerView getRecycle() {
        return recycle;
    }

    @Override
    protected SwipeRefreshLayout getSwipe() {
        return sw;
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_my_send_buy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter must exist before switchEdit(2), which calls adapter.showEdit. It shares
        // list, which getData clears and refills in place.
        adapter = new MySendBuyAdapter(R.layout.item_my_send_buy, list);
        sw.setOnRefreshListener(this);
        initRecycleView();
        // Starting outside manage mode also sets the header tag to 1, so the first tap on the
        // header finds an int tag to cast.
        switchEdit(2);
    }

    @Override
    protected void initEvent() {
        adapter.setmMySendCheckedChangerListerner(this);
        adapter.setOnItemClickListener(this);
        allchecked.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here reloads the list each time the screen comes back to the foreground, not
        // just once at start.
        getData();
    }

    @Override
    protected void getData() {
        RequestHandler.my_good_buy(_mActivity, new NetCallBack<MySendBuyEntity>(MySendBuyEntity.class) {
            @Override
            protected void onMySuccess(MySendBuyEntity data) {
                // reset() runs on success and failure alike. The list is replaced only when the
                // code is SUCCESS and the data is non-null; otherwise the previous items stay.
                reset();
                if (data.getCode() == Request.SUCCESS && data.getData() != null) {
                    list.clear();
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onMyFailure(String msg) {
                reset();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MySendBuyEntity.DataBean entity = (MySendBuyEntity.DataBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The details screen receives the post id as a string under the key "id".
        bundle.putString("id", String.valueOf(entity.getId()));
        myStartActivity(BuyDetailsActivity.class, bundle);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isAllChecked)
            adapter.allChecked(isChecked);
        else isAllChecked = true;
    }

    @OnClick({R.id.head_edit, R.id.activity_my_send_buy_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_edit:
                // The tag is 1 outside manage mode and 2 inside it. Example: the first tap reads 1
                // and, with items present, enters manage mode labelled "删除" (delete); the next tap
                // reads 2 and calls adapter.delete(). With an empty list, the first tap only shows
                // a no-data toast.
                int editcode = (int) view.getTag();
                if (editcode == 1) {
                    if (list.size() > 0)
                        switchEdit(editcode);
                    else showToast("暂无数据");
                } else adapter.delete();
                break;
            case R.id.activity_my_send_buy_cancel:
                cancelMaager();
                break;
        }
    }

    /**
     * Leaves manage mode and unchecks select-all without clearing items through the adapter,
     * because the flag makes onCheckedChanged skip that one call. An already unchecked box is left
     * untouched, since setChecked(false) would not fire the listener to reset the flag.
     */
    private void cancelMaager() {
        switchEdit(2);
        if (allchecked.isChecked()) {
            isAllChecked = false;
            allchecked.setChecked(false);
        }
    }

    /**
     * Code 1 shows the red "删除" label and the bottom bar, turns on the adapter's edit display, and
     * arms the tag for delete. Code 2 shows the "管理" (manage) label and hides both. Any other code
     * changes nothing.
     */
    private void switchEdit(int code) {
        switch (code) {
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

    @Override
    public void onMySendCheckedChanged(boolean isAllchecked) {
        // Unchecking the box below fires its listener, which then skips that one call, only
        // when the box is checked.
        isAllChecked = !allchecked.isChecked();
        if (!isAllchecked)
            allchecked.setChecked(false);
    }

    @Override
    public void onRefresh() {
        //加载数据
        refresh();
        // Each pull-to-refresh also leaves manage mode and unchecks select-all.
        cancelMaager();
    }
}
