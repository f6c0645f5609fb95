/*
 * A filter drawer that loads goods categories into a grid and lets the user type a price range and
 * pick an address. On confirm it hands the chosen category id, both prices and a city to whichever
 * listeners are set. The located address becomes the hint and its city the tag; a picked address
 * sets the text and replaces the tag. The address search opens through the hosting activity, so
 * that activity must pass its results to onActivityResult here.
 */
package com.bralelor.jzgx.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.ClasLayoutAdapter;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.entity.GoodsCateEntity;
import com.bralelor.jzgx.handle.LocationHandle;
import com.bralelor.jzgx.interfaces.ILocationCallBack;
import com.bralelor.jzgx.manager.MyGridLayoutManager;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.ui.SearchAddressActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DrawerView extends LinearLayoutCompat implements ILocationCallBack {
    @BindView(R.id.drawer_right_layout_classLyout)
    RecyclerView classLyout;
    @BindView(R.id.drawer_right_layout_price1)
    AppCompatEditText price1;
    @BindView(R.id.drawer_right_layout_price2)
    AppCompatEditText price2;
    @BindView(R.id.drawer_right_layout_address)
    AppCompatTextView address;
    @BindView(R.id.drawer_right_layout_location)
    AppCompatTextView location;
    @BindView(R.id.drawer_right_layout_sure)
    AppCompatButton sure;
    @BindView(R.id.drawer_right_layout_groupbt1)
    RadioButton groupbt1;
    @BindView(R.id.drawer_right_layout_groupbt2)
    RadioButton groupbt2;
    @BindView(R.id.drawer_right_layout_group)
    RadioGroup group;
    @BindView(R.id.drawer_right_layout_line)
    View line;
    private SXListener mSXListener;
    /**
     * Shared with the adapter, so adding to this list and notifying is how categories appear.
     */
    private List<GoodsCateEntity.DataBean> entities = new ArrayList<>();
    private ClasLayoutAdapter adapter;
    private SXListener2 mSXListener2;
    /**
     * Asks for the categories again; posted on this view a while after a failed request.
     */
    private final Runnable retryCate = new Runnable() {
        @Override
        public void run() {
            // The same runnable serves every retry; a request that keeps failing is retried every
            // 3 seconds with no limit.
            getCate();
        }
    };

    public DrawerView(Context context) {
        super(context);
        init();
    }

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The callback writes to address, which is bound only further down.
        LocationHandle.getHandle().setLocationCallBack(this).starLocation();
        LayoutInflater.from(getContext()).inflate(R.layout.drawer_reight_layout, this);
        ButterKnife.bind(this, this);
        adapter = new ClasLayoutAdapter(R.layout.item_classlyout, entities);
        classLyout.setLayoutManager(new MyGridLayoutManager(getContext(), 3));
        classLyout.setItemAnimator(new DefaultItemAnimator());
        classLyout.setAdapter(adapter);
        getCate();
    }

    private void getCate() {
        RequestHandler.good_cate(new NetCallBack<GoodsCateEntity>(GoodsCateEntity.class) {
            @Override
            protected void onMySuccess(GoodsCateEntity goodsCateEntity) {
                // A reply whose code isn't SUCCESS is retried the same way as a network failure.
                if (goodsCateEntity.getCode() == Request.SUCCESS) {
                    // Results are appended and do not replace earlier items.
                    entities.addAll(goodsCateEntity.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    DrawerView.this.postDelayed(retryCate, 3000);
                }
            }

            @Override
            protected void onMyFailure(String error) {
                DrawerView.this.postDelayed(retryCate, 3000);
            }
        });
    }

    @OnClick({R.id.drawer_right_layout_location, R.id.drawer_right_layout_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The context must be a BaseActivity or the cast throws. The result goes back to that
            // activity with request code 666.
            case R.id.drawer_right_layout_location:
                ((BaseActivity) getContext()).startActivityForResult(new Intent(getContext(), SearchAddressActivity.class), 666);
                break;
            case R.id.drawer_right_layout_sure:
                List<GoodsCateEntity.DataBean> cates = adapter.getData();
                String cateId = "";
                // If several categories are checked the last one wins; with none checked the id
                // stays empty.
                for (int i = 0; i < cates.size(); i++) {
                    if (cates.get(i).isChecked()) {
                        cateId = cates.get(i).getId();
                    }
                }
                // City is empty whenever no address was picked, even if location has set the tag.
                // Otherwise it is whatever city the tag holds last, from location or from the
                // search result.
                String city = "".equals(address.getText().toString()) ? "" : (String) address.getTag();
                // requireNonNull throws if an edit box has no Editable.
                if (mSXListener != null)
                    mSXListener.onSXLCallback(cateId, Objects.requireNonNull(price1.getText()).toString(), Objects.requireNonNull(price2.getText()).toString(), city);
                // Both listeners fire when both are set. The second also gets 0 when groupbt1 is
                // checked and 1 otherwise.
                if (mSXListener2 != null)
                    mSXListener2.onSXLCallback(cateId, Objects.requireNonNull(price1.getText()).toString(), Objects.requireNonNull(price2.getText()).toString(), city, groupbt1.isChecked() ? 0 : 1);
                break;
        }
    }

    /**
     * 0 checks groupbt1 and any other value checks groupbt2; the group and its line are then made
     * visible.
     */
    public void showGourp(int type) {
        if (type == 0)
            groupbt1.setChecked(true);
        else groupbt2.setChecked(true);
        group.setVisibility(VISIBLE);
        line.setVisibility(VISIBLE);
    }

    public void setmSXListener(SXListener l) {
        this.mSXListener = l;
    }

    public interface SXListener {
        void onSXLCallback(String cateId, String startPrice, String endPrice, String city);
    }

    public void setmSXListener2(SXListener2 l) {
        this.mSXListener2 = l;
    }

    @Override
    public void onLocationCallBack(AMapLocation amapLocation) {
        // The located address becomes only the hint, so the text stays empty and confirm sends no
        // city until an address is picked.
        address.setHint(amapLocation.getAddress());
        address.setTag(amapLocation.getCity());
    }

    public interface SXListener2 {
        void onSXLCallback(String cateId, String startPrice, String endPrice, String city, int type);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other requests and result codes are ignored; data must be non-null when they match.
        if (requestCode == 666 && resultCode == SearchAddressActivity.RESULT_CODE) {
            address.setText(data.getStringExtra("address"));
            address.setTag(data.getStringExtra("city"));
        }
    }
}
