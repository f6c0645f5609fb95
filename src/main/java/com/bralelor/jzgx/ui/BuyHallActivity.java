/*
 * Paged list of buy requests built on RefreshBaseActivity. getData asks RequestHandler.buy_mall
 * for page PAGENUM with the current sort and filter values, then hands the rows back through
 * onRequestSuccess or onRequestFailure. Every reload goes through refresh(), which is called from
 * onResume, pull-to-refresh, the view-count sort toggle and the filter drawer's onSXLCallback.
 * Tapping a row opens BuyDetailsActivity with that row's id, and the header button opens
 * SendBuyActivity when a user is stored.
 */
package com.bralelor.jzgx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.BuyHallAdapter;
import com.bralelor.jzgx.base.RefreshBaseActivity;
import com.bralelor.jzgx.entity.BuyHallEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.bralelor.jzgx.view.DrawalbeTextView;
import com.bralelor.jzgx.view.DrawerView;

import java.util.Objects;

/**
 * The type arguments fix the inherited list logic to BuyHallEntity's MesBean rows and to
 * BuyHallAdapter.
 */
public class BuyHallActivity extends RefreshBaseActivity<BuyHallEntity.DataBean.MesBean, BuyHallAdapter> implements
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, DrawerView.SXListener {

    @BindView(R.id.activity_buy_hall_price)
    DrawalbeTextView price;
    @BindView(R.id.activity_buy_hall_browseVolume)
    DrawalbeTextView browseVolume;
    @BindView(R.id.activity_buy_hall_screen)
    DrawalbeTextView screen;
    @BindView(R.id.activity_buy_hall_recycleView)
    RecyclerView recycleView;
    @BindView(R.id.activity_buy_hall_rightView)
    DrawerView rightView;
    @BindView(R.id.activity_buy_hall_drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.activity_buy_hall_refresh)
    SwipeRefreshLayout sw;

    private boolean bv;//浏览量排序
    /**
     * Sort value passed to buy_mall; it stays null until the view-count header is first tapped.
     */
    private String view;

    @BindView(R.id.head_edit)
    AppCompatTextView headEdit;
    /**
     * Filter values stay null until the drawer reports a choice, and are passed to buy_mall as
     * they are.
     */
    private String cate, start_price, end_price, city;

    @Override
    protected RecyclerView getRecycle() {
        return recycleView;
    }

    @Override
    protected SwipeRefreshLayout getSwipe() {
        return sw;
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_buy_hall;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isLoad = true;
        headEdit.setTextSize(17);
        headEdit.setTextColor(ContextCompat.getColor(this, R.color.c_FEA22E));
        headEdit.setText(getString(R.string.send));
        headEdit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        rightView.setmSXListener(this);
        // Built on the inherited list so the adapter exists before initRecycleView2 is called.
        adapter = new BuyHallAdapter(R.layout.item_buy_hall, list);
        adapter.setOnItemClickListener(this);
        sw.setOnRefreshListener(this);
        initRecycleView2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, including the first display, so the
        // list reloads after coming back from SendBuyActivity or BuyDetailsActivity.
        refresh();
    }

    @OnClick({R.id.head_edit, R.id.activity_buy_hall_price, R.id.activity_buy_hall_browseVolume, R.id.activity_buy_hall_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_edit:
                // A null saved user stops publishing with a toast instead of opening
                // SendBuyActivity.
                if (SaveManageHandle.getUser() == null) {
                    showToast("登录后才能发布");
                    return;
                }
                myStartActivity(SendBuyActivity.class, null);
                break;
            case R.id.activity_buy_hall_price:
                break;
            case R.id.activity_buy_hall_browseVolume:
                // Example: bv starts false, so the first tap sets bv true and view "1"; the next
                // tap sets bv false and view "2". Each tap then reloads the list.
                if (bv) {
                    bv = false;
                    this.view = "2";
                } else {
                    bv = true;
                    this.view = "1";
                }
                refresh();
                break;
            case R.id.activity_buy_hall_screen:
                // The drawer opens from the end edge, and its selection comes back through
                // onSXLCallback.
                drawerLayout.openDrawer(GravityCompat.END);
                break;
        }
    }

    @Override
    protected void getData() {
        RequestHandler.buy_mall(_mActivity, PAGENUM, view, cate, start_price, end_price, city, new NetCallBack<BuyHallEntity>(BuyHallEntity.class) {
            @Override
            protected void onMySuccess(BuyHallEntity buyHallEntity) {
                if (buyHallEntity.getCode() == Request.SUCCESS) {
                    // Both branches pass the same list; only the flag differs, false when mes is
                    // null and true otherwise.
                    if (buyHallEntity.getData().getMes() == null) {
                        onRequestSuccess(buyHallEntity.getData().getMes(), false);
                    } else {
                        onRequestSuccess(buyHallEntity.getData().getMes(), true);
                    }
                } else {
                    // A non-SUCCESS code is handled the same way as a network failure.
                    onRequestFailure();
                }
            }

            @Override
            protected void onMyFailure(String msg) {
                onRequestFailure();
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The int id goes into the bundle as a string under "id"; requireNonNull throws if the
        // adapter has no item at that position.
        bundle.putString("id", String.valueOf(((BuyHallEntity.DataBean.MesBean) Objects.requireNonNull(adapter.getItem(position))).getId()));
        myStartActivity(BuyDetailsActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result reaches the drawer view after the activity's own handling.
        rightView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same refresh path as the other triggers.
        refresh();
    }

    @Override
    public void onSXLCallback(String cate, String start_price, String end_price, String city) {
        // New values replace the previous filters, nulls included; the drawer closes before the
        // list reloads.
        this.cate = cate;
        this.start_price = start_price;
        this.end_price = end_price;
        this.city = city;
        drawerLayout.closeDrawers();
        refresh();
    }
}
