/*
 * Lets the user pick an address, either the current location or one entry from a paged list of
 * points of interest, and hands the choice back to the caller as an activity result. The flow
 * starts in initView, which asks for a location fix. onLocationCallBack stores the fix and calls
 * refresh(), which leads to getData, and getData's asynchronous POI query reports back in
 * onPoiSearched, which passes the page to the base class. The isL flag decides whether a query is
 * limited to a 1000 metre circle around the last fix or runs on the typed keyword alone.
 * onItemClick and onViewClicked both finish with RESULT_CODE and the extras address, city, jing
 * and wei.
 */
package com.bralelor.jzgx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.SearchAddressAdapter;
import com.bralelor.jzgx.base.RefreshBaseActivity;
import com.bralelor.jzgx.handle.LocationHandle;
import com.bralelor.jzgx.interfaces.ILocationCallBack;

public class SearchAddressActivity extends RefreshBaseActivity<PoiItem, SearchAddressAdapter> implements ILocationCallBack, View.OnClickListener, PoiSearch.OnPoiSearchListener, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Result code set on both pick paths; callers such as SendBuyActivity compare resultCode with
     * it before they read the extras.
     */
    public static final int RESULT_CODE = 15000;
    @BindView(R.id.activity_searche_key)
    AppCompatEditText key;
    @BindView(R.id.activity_searche_addressed)
    AppCompatTextView address;
    @BindView(R.id.activity_searche_address_location)
    AppCompatTextView location;
    @BindView(R.id.activity_searche_recycleView)
    RecyclerView recyclerView;
    private LocationHandle locationHandle;
    /**
     * True after a location fix, false after a keyword search; getData reads it to decide whether
     * the query gets a circular bound.
     */
    private boolean isL = true;
    /**
     * Centre of the nearby search, written only in onLocationCallBack; both stay 0.0 until the
     * first fix arrives.
     */
    private double latitude, longitude;
    /**
     * Longitude (jing) and latitude (wei) of the last fix, kept as strings so onViewClicked can
     * return them in the same form as onItemClick.
     */
    private String jing;
    private String wei;

    @Override
    protected Object setLayout() {
        return R.layout.activity_search_address;
    }

    @Override
    protected RecyclerView getRecycle() {
        return recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getSwipe() {
        // No pull-to-refresh layout is supplied to the base class for this screen.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // PAGENUM and START_PAGE both begin at 0, and getData passes PAGENUM unchanged to the
        // query as its page number.
        isLoad = true;
        PAGENUM = 0;
        START_PAGE = 0;
        adapter = new SearchAddressAdapter(R.layout.item_search_address, list);
        adapter.setLoadMoreView(myLoadMoreView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());//设置默认的动画效果
        //设置适配器
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The fix arrives later in onLocationCallBack, which starts the first search.
        locationHandle = LocationHandle.getHandle().setLocationCallBack(this).starLocation();
    }

    @Override
    protected void initEvent() {
        location.setOnClickListener(this);
        key.setOnEditorActionListener(this);
    }

    @Override
    public void onLocationCallBack(AMapLocation location) {
        // The text holds the full address and the tag holds the city; onViewClicked reads both
        // back when the user picks this row.
        address.setText(location.getAddress());
        address.setTag(location.getCity());
        jing = String.valueOf(location.getLongitude());
        wei = String.valueOf(location.getLatitude());
        adapter.setll(location.getLatitude(), location.getLongitude());
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Switches back to nearby mode and clears the keyword, so the refreshed query is an
        // empty-keyword search around the new fix.
        isL = true;
        key.setText("");
        refresh();
    }

    @Override
    public void onClick(View view) {
        // A click requests a new fix, and that fix clears the keyword and reloads the list again
        // through onLocationCallBack.
        if (locationHandle != null) {
            locationHandle.starLocation();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A null result or a null POI list is reported with false, and any non-null list with
        // true; rCode is not consulted.
        if (result == null) {
            onRequestSuccess(null, false);
        } else {
            if (result.getPois() == null) {
                onRequestSuccess(result.getPois(), false);
            } else {
                onRequestSuccess(result.getPois(), true);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    protected void getData() {
        // The keyword comes from the edit box and is empty after a location fix. The second
        // argument is a fixed category list, and no city is given.
        PoiSearch.Query query = new PoiSearch.Query(key.getText().toString(), "生活服务||医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|镇|村|乡", null);
        // At most ten items per page; the page index is whatever PAGENUM holds when this runs.
        query.setPageSize(10); // 设置每页最多返回多少条poiitem
        query.setPageNum(PAGENUM);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Example: after a fix, the query covers a 1000 metre radius around (latitude, longitude);
        // after a search key press isL is false and no bound is set.
        if (isL) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));//设置周边搜索的中心点以及区域
        }
        poiSearch.searchPOIAsyn();//异步搜索
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME search action starts a keyword search, but true is returned for every
        // action id, so every editor action is consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            isL = false;
            refresh();
        }
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // The address extra joins province, city, district and snippet with no separators. The
        // longitude goes under "jing" and the latitude under "wei", matching onViewClicked.
        final PoiItem item = (PoiItem) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("address", item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        intent.putExtra("city", item.getCityName());
        intent.putExtra("jing", String.valueOf(item.getLatLonPoint().getLongitude()));
        intent.putExtra("wei", String.valueOf(item.getLatLonPoint().getLatitude()));
        setResult(RESULT_CODE, intent);
        finish();
    }

    @OnClick(R.id.activity_searche_addressed)
    public void onViewClicked() {
        // Does nothing while the current-address row has no text. The city is read back from the
        // tag that onLocationCallBack set.
        if (!TextUtils.isEmpty(address.getText())) {
            Intent intent = new Intent();
            intent.putExtra("address", address.getText());
            intent.putExtra("city", (String) address.getTag());
            intent.putExtra("jing", jing);
            intent.putExtra("wei", wei);
            setResult(RESULT_CODE, intent);
            finish();
        }
    }
}
