/*
 * Searches listings by keyword, keeps a saved history of searched terms shown as tappable chips,
 * and lets the user sort, filter and open the results. The search box, history chips, sort button
 * and drawer callback all lead into searchRequest. That method reads the shared sort, filter and
 * type fields and, when anything is found, replaces the history panel with the result list. The
 * records map is the in-memory copy of the saved history and is written back through
 * SaveManageHandle whenever a term is added or the history is cleared. Emptying the search box
 * switches back to the history panel.
 */
package com.bralelor.jzgx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.RecordAdapter;
import com.bralelor.jzgx.adapter.SearchAdapter;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.entity.SearchEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.utils.Utils;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.bralelor.jzgx.view.ContainsEmojiEditText;
import com.bralelor.jzgx.view.DrawerView;
import com.bralelor.jzgx.view.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SearchActivity extends BaseActivity implements View.OnClickListener,
        TextView.OnEditorActionListener, TextWatcher, DrawerView.SXListener2, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.activity_search_cancel)
    AppCompatTextView cancel;
    @BindView(R.id.activity_search_del)
    AppCompatTextView del;
    @BindView(R.id.activity_search_recondRecycleView)
    FlexboxLayout recordView;
    @BindView(R.id.activity_search_historyLayout)
    ConstraintLayout historyLayout;
    @BindView(R.id.activity_search_recycleView)
    RecyclerView searchRecycleView;
    @BindView(R.id.activity_search_layout)
    ConstraintLayout searchLayout;
    @BindView(R.id.activity_search_search)
    ContainsEmojiEditText search;
    @BindView(R.id.activity_search_drawerView)
    DrawerView drawerView;
    @BindView(R.id.activity_search_drawerLayout)
    DrawerLayout drawerLayouy;
    private SearchAdapter searchAdapter;//搜索结果显示
    private RecordAdapter recordAdapter;//搜索历史记录
    /**
     * Backing list owned by searchAdapter; it is cleared and refilled in place so the adapter
     * keeps the same list.
     */
    private List<SearchEntity.DataBean> searchEntities = new ArrayList<>();

    /**
     * Filter values set by the drawer callback; they are null until then and are sent to
     * search_info as they are.
     */
    private String cate, start_price, end_price, city;
    private boolean bv;
    /**
     * Sort code sent with each search, toggled between "1" and "2" by the browse-volume button; it
     * is null before the first tap.
     */
    private String view;
    /**
     * Maps each search term to the map's size at the time it was added; only the keys are shown,
     * and a repeated term keeps a single entry.
     */
    private Map<String, Integer> records = new HashMap<>();
    /**
     * Listing group passed both to the drawer and to search_info; it starts at 1 and is replaced
     * by the drawer callback.
     */
    private int type = 1;

    @Override
    protected Object setLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The drawer gets the starting type before it gets the callback that may change it.
        drawerView.showGourp(type);
        drawerView.setmSXListener2(this);
    }

    @Override
    protected void initEvent() {
        search.setOnEditorActionListener(this);
        search.addTextChangedListener(this);
        initSearchRecycleView();
        initRecordRecycleView();
    }

    /**
     * 初始化搜索结果
     */
    private void initSearchRecycleView() {
        searchAdapter = new SearchAdapter(searchEntities);
        searchAdapter.setOnItemClickListener(this);
        searchRecycleView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        searchRecycleView.setItemAnimator(new DefaultItemAnimator());
        searchRecycleView.setAdapter(searchAdapter);
    }

    /**
     * 初始化搜索记录
     */
    private void initRecordRecycleView() {
        // History chips are spaced 5 dp apart, converted to pixels for the current screen.
        recordView.setHorizontalSpace(Utils.dip2px(_mActivity, 5));
        recordView.setVerticalSpace(Utils.dip2px(_mActivity, 5));
        // A null history leaves both the map and the chip area empty.
        if (null != SaveManageHandle.getSearchRecord()) {
            records.clear();
            records.putAll(SaveManageHandle.getSearchRecord());
            // Chips follow HashMap iteration order, which is not tied to the order in which the
            // terms were searched.
            for (Map.Entry<String, Integer> entry : records.entrySet()) {
                AppCompatTextView view = (AppCompatTextView) LayoutInflater.from(_mActivity).inflate(R.layout.item_search_record, null);
                view.setText(entry.getKey());
                // Every chip uses this activity's onClick, which runs the search again for the
                // chip's text.
                view.setOnClickListener(this);
                recordView.addView(view);
            }
        }
    }

    @OnClick({R.id.activity_search_cancel, R.id.activity_search_del, R.id.activity_search_price, R.id.activity_search_screen
            , R.id.activity_search_browseVolume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_search_cancel:
                finish();
                break;
            case R.id.activity_search_del:
                // Clearing removes the chips and the in-memory map, then overwrites the saved copy
                // with the empty map.
                recordView.removeAllViews();
                records.clear();
                SaveManageHandle.saveSearchRecord(records);
                break;
            case R.id.activity_search_price:
                break;
            case R.id.activity_search_screen:
                drawerLayouy.openDrawer(GravityCompat.END);
                break;
            case R.id.activity_search_browseVolume:
                // Each tap flips the code between "1" and "2" and repeats the search with the
                // current text in the box.
                if (bv) {
                    bv = false;
                    this.view = "2";
                } else {
                    bv = true;
                    this.view = "1";
                }
                searchRequest(Objects.requireNonNull(search.getText()).toString());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the history chips register this listener, so the cast to AppCompatTextView holds.
        AppCompatTextView view = (AppCompatTextView) v;
        // Setting non-empty text makes no panel change in afterTextChanged; the search result
        // decides what is shown.
        search.setText(view.getText());
        searchRequest(view.getText().toString());
    }

    private void searchRequest(String content) {
        RequestHandler.search_info(_mActivity, type, content, view, cate, city, start_price, end_price, new NetCallBack<SearchEntity>(SearchEntity.class) {
            @Override
            protected void onMySuccess(SearchEntity searchEntity) {
                if (searchEntity.getCode() == Request.SUCCESS) {
                    // Each result is stamped with the type in effect when the response arrives,
                    // which differs from the request's type if the drawer changed it in the
                    // meantime.
                    int len = searchEntity.getData().size();
                    if (len > 0) {
                        for (int i = 0; i < len; i++) {
                            searchEntity.getData().get(i).setType(SearchActivity.this.type);
                        }
                        // Results replace the previous list, and the result panel replaces the
                        // history panel, only when at least one item came back.
                        searchEntities.clear();
                        searchEntities.addAll(searchEntity.getData());
                        searchAdapter.notifyDataSetChanged();
                        historyLayout.setVisibility(View.GONE);
                        searchLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty result clears the list and shows a toast but leaves whichever
                        // panel was visible.
                        searchEntities.clear();
                        searchAdapter.notifyDataSetChanged();
                        showToast("没有发现您所搜索的产品");
                    }
                }
            }

            @Override
            protected void onMyFailure(String msg) {

            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Example: with 3 saved terms, a new term is put with value 3, the size becomes 4, and
            // the term is saved and gets a chip; a term already present keeps the size at 3, so
            // nothing is saved or added, though its in-memory value is overwritten.
            int cacheLen = records.size();//缓存之前数据搜索记录条数
            String content = Objects.requireNonNull(search.getText()).toString();
            records.put(content, records.size());
            if (cacheLen < records.size()) {//小于就保持
                SaveManageHandle.saveSearchRecord(records);
                AppCompatTextView view = (AppCompatTextView) LayoutInflater.from(_mActivity).inflate(R.layout.item_search_record, null);
                view.setText(content);
                recordView.addView(view);
                view.setOnClickListener(this);
            }
            // The search runs whether or not the term was new.
            searchRequest(content);
        }
        // Returning false leaves the action to the default handling as well.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an emptied box changes panels: the history comes back and the results are hidden,
        // while searchEntities keeps its old contents.
        if (TextUtils.isEmpty(search.getText())) {
            historyLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSXLCallback(String cate, String start_price, String end_price, String city, int type) {
        this.cate = cate;
        this.start_price = start_price;
        this.end_price = end_price;
        this.city = city;
        // All drawer values, including type, are stored before the search so the new request uses
        // them; the request sends whatever text is in the box, even if it is empty.
        this.type = type;
        searchRequest(Objects.requireNonNull(search.getText()).toString());
        drawerLayouy.closeDrawers();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchEntity.DataBean dataBean = (SearchEntity.DataBean) adapter.getData().get(position);
        // Item type 0 opens the buy-request detail screen and any other value opens the sale
        // detail screen, both keyed by the item's id.
        int type = dataBean.getItemType();
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(dataBean.getId()));
        if (type == 0) {//求购
            myStartActivity(BuyDetailsActivity.class, bundle);
        } else {
            myStartActivity(SaleDetailsActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A plain view cannot receive activity results itself, so the drawer gets them here after
        // the default handling.
        drawerView.onActivityResult(requestCode, resultCode, data);
    }
}
