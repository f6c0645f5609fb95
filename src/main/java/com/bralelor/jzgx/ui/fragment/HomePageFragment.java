/*
 * Shows the home feed: a banner header, a message badge, and a list of sale and buy entries.
 * Loading runs as a chain. `getData` calls `index()`, which stores the image list and fills the
 * banner and badge, then calls `new_good()`. `new_good()` rebuilds `entities` in a fixed order of
 * item types and refreshes the adapter. The chosen city comes from the address picker result or
 * `setAddress`, and the adapter's callback decides whether it is sent with the goods request.
 */
package com.bralelor.jzgx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.HomePageAdapter;
import com.bralelor.jzgx.base.RefreshBaseFragment;
import com.bralelor.jzgx.entity.HomeEntity;
import com.bralelor.jzgx.entity.IndexEntity;
import com.bralelor.jzgx.entity.NewGoodsEntity;
import com.bralelor.jzgx.interfaces.IAdapterNotifyListener;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.ui.BuyDetailsActivity;
import com.bralelor.jzgx.ui.MessageActivity;
import com.bralelor.jzgx.ui.SaleDetailsActivity;
import com.bralelor.jzgx.ui.SearchActivity;
import com.bralelor.jzgx.ui.SearchAddressActivity;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.bralelor.jzgx.view.HomeHeadView;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends RefreshBaseFragment<HomeEntity, HomePageAdapter> implements  IAdapterNotifyListener<Boolean>, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * City filter actually passed to `new_good`; it is only assigned in `onAdapterListener`, so a
     * picked city has no effect until that callback fires.
     */
    private String city;
    @BindView(R.id.fragment_home_address)
    AppCompatTextView address;
    @BindView(R.id.fragment_home_messageNum)
    TextView messageNum;
    @BindView(R.id.fragment_home_search)
    AppCompatTextView search;
    @BindView(R.id.fragment_home_recycleView)
    RecyclerView recycleView;
    @BindView(R.id.fragment_home_sw)
    SwipeRefreshLayout sw;
    private HomeHeadView homeHeadView;
    private HomePageAdapter adapter;
    /**
     * Backing list shared with the adapter; it is mutated in place and then `notifyDataSetChanged`
     * is called, so it must never be replaced by a new list.
     */
    private List<HomeEntity> entities = new ArrayList<>();
    /**
     * Filled by `index()` and reused by every later `new_good()` call as the type-2 image row.
     */
    private List<IndexEntity.DataBean.List2Bean> list2Beans = new ArrayList<>();
    /**
     * Last city chosen through the picker or `setAddress`, held until the adapter callback copies
     * it into `city`.
     */
    private String getCity;

    @Override
    public Object setLayout() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        homeHeadView = new HomeHeadView(getActivity());
        adapter = new HomePageAdapter(entities);
        adapter.setmIAdapterNotifyListener(this);
        // The header is attached before the adapter is set on the RecyclerView, so the banner
        // appears on the first layout pass.
        adapter.addHeaderView(homeHeadView);
        adapter.setOnItemClickListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);
        sw.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in `onResume` means the feed and badge are fetched again every time the
        // fragment comes back to the foreground.
        refresh();
    }

    private void index() {
        RequestHandler.index(new NetCallBack<IndexEntity>(IndexEntity.class) {
            @Override
            protected void onMySuccess(IndexEntity indexEntity) {
                // Any code other than 200, and any failure below, only ends the refresh; a pull or
                // the next resume asks again.
                if (indexEntity.getCode() == Request.SUCCESS) {
                    list2Beans.clear();
                    // `list2Beans` is cleared, then refilled, so it always reflects only the
                    // latest response.
                    list2Beans.addAll(indexEntity.getData().getList2());
                    homeHeadView.initbanner(indexEntity.getData().getList1());
                    // A count of zero or less hides the badge; for example, 3 shows "3".
                    if (indexEntity.getData().getNum() <= 0) {
                        messageNum.setVisibility(View.GONE);
                    } else {
                        messageNum.setVisibility(View.VISIBLE);
                        messageNum.setText(String.valueOf(indexEntity.getData().getNum()));
                    }
                    // `new_good()` runs only after this success, so its image row always uses the
                    // freshly stored `list2Beans`.
                    new_good();
                } else {
                    onRequestFailure();
                }
            }

            @Override
            protected void onMyFailure(String msg) {
                onRequestFailure();
            }
        });
    }

    private void new_good() {
        RequestHandler.new_good(city, new NetCallBack<NewGoodsEntity>(NewGoodsEntity.class) {
            @Override
            protected void onMySuccess(NewGoodsEntity newGoodsEntity) {
                if (newGoodsEntity.getCode() == Request.SUCCESS) {
                    // Item types are appended in a fixed order: 1, one 3 per sale, 2, 5, then one
                    // 4 per buy. For example, two sales and one buy give [1, 3, 3, 2, 5, 4].
                    reset();
                    entities.clear();
                    List<NewGoodsEntity.DataBean.List1Bean> list1 = newGoodsEntity.getData().getList1();
                    List<NewGoodsEntity.DataBean.List2Bean> list2 = newGoodsEntity.getData().getList2();
                    entities.add(new HomeEntity(1));
                    if (list1 != null) {
                        int size1 = list1.size();
                        HomeEntity entity;
                        for (int i = 0; i < size1; i++) {
                            entity = new HomeEntity(3);
                            // Only the final sale is flagged `last`. An empty `list1` flags
                            // nothing and adds no type-3 rows.
                            if (i == size1 - 1) {
                                list1.get(i).setLast(true);
                            }
                            entity.setSale(list1.get(i));
                            entities.add(entity);
                        }
                    }
                    HomeEntity entity = new HomeEntity(2);
                    // The type-2 row holds a reference to `list2Beans` itself, so a later
                    // `index()` changes its contents in place.
                    entity.setImage(list2Beans);
                    entities.add(entity);
                    entities.add(new HomeEntity(5));
                    // A null `list2` still leaves rows 1, 2 and 5, so the list never ends up empty
                    // on a 200 response.
                    if (list2 != null) {
                        int size2 = list2.size();
                        HomeEntity buyEntity;
                        for (int i = 0; i < size2; i++) {
                            buyEntity = new HomeEntity(4);
                            buyEntity.setBuy(list2.get(i));
                            entities.add(buyEntity);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    onRequestFailure();

                }
            }

            @Override
            protected void onMyFailure(String msg) {
                onRequestFailure();
            }
        });
    }


    @OnClick({R.id.fragment_home_address, R.id.fragment_home_message, R.id.fragment_home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_home_message:
                // Messages need a stored user; without one, only a toast is shown.
                if(SaveManageHandle.getUser() == null){
                    showToast("请登录");
                    return;
                }
                myStartActivity(MessageActivity.class, null);
                break;
            case R.id.fragment_home_search:
                myStartActivity(SearchActivity.class, null);
                break;
            case R.id.fragment_home_address:
                // 1229 pairs this launch with the check in `onActivityResult`.
                myStartActivityForResult(SearchAddressActivity.class, null, 1229);
                break;
            default:
                break;
        }
    }


    @Override
    public void onAdapterListener(Boolean b) {
        // `true` clears the city and `false` restores the picked one; either way the goods list is
        // requested again.
        if (b) {
            city = "";
        } else {
            city = getCity;
        }
        new_good();
    }

    /**
     * Updates the label right away but stores the city only in `getCity`, not in the active `city`
     * filter.
     */
    public void setAddress(String city, String address) {
        this.address.setText(address);
        this.getCity = city;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code 15000 must match before the extras are read.
        if (requestCode == 1229 && resultCode == SearchAddressActivity.RESULT_CODE) {
            address.setText(data.getStringExtra("address"));
            getCity = data.getStringExtra("city");
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked entry's item type decides the target. Type 3 opens sale details and type 4
        // opens buy details; types 1, 2 and 5 start nothing.
        HomeEntity entity = (HomeEntity) adapter.getData().get(position);
        int itemType = entity.getItemType();
        Bundle bundle = new Bundle();
        if (itemType == 3) {
            bundle.putString("id", entity.getSale().getId());
            myStartActivity(SaleDetailsActivity.class, bundle);
        }
        if(itemType == 4){
            // The buy id is not a String, so it is converted before it goes into the bundle.
            bundle.putString("id", String.valueOf(entity.getBuy().getId()));
            myStartActivity(BuyDetailsActivity.class, bundle);

        }
    }

    @Override
    protected void getData() {
        index();
    }

    @Override
    protected RecyclerView getRecycle() {
        return recycleView;
    }

    @Override
    protected SwipeRefreshLayout getSwipe() {
        return sw;
    }

    @Override
    public void onRefresh() {
        refresh();
    }
}
