/*
 * Header for a sale detail screen. It inflates its layout into itself, binds the text fields and a
 * picture banner, and is filled by initData from one listing bean. initData copies texts, counts
 * and picture paths, makes the address open a map at the listing's coordinates, and then builds
 * the banner adapter over the picture list. Picture paths are prefixed with a base URL each time a
 * banner page is drawn.
 */
package com.bralelor.jzgx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.LeaveMessageEntity;
import com.bralelor.jzgx.ui.MapActivity;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailsHead extends LinearLayoutCompat {

    @BindView(R.id.item_sale_details_head_banner)
    BGABanner banner;
    @BindView(R.id.item_sale_details_head_price)
    AppCompatTextView price;
    @BindView(R.id.acitivity_buy_detail_details)
    AppCompatTextView details;
    @BindView(R.id.item_sale_details_head_address)
    AppCompatTextView address;
    @BindView(R.id.item_sale_details_head_browse_valume)
    AppCompatTextView browseValume;
    @BindView(R.id.item_sale_details_head_messageQuantity)
    AppCompatTextView messageQuantity;
    @BindView(R.id.acitivity_sale_detail_quantity)
    AppCompatTextView quantity;
    @BindView(R.id.acitivity_sale_detail_content)
    AppCompatTextView content;
    @BindView(R.id.acitivity_sale_detail_water)
    AppCompatTextView water;

    private BGABanner.Adapter adapter;
    /**
     * The banner is handed this same instance, and initData refills it in place rather than
     * replacing it.
     */
    private List<String > list = new ArrayList<>();

    public SaleDetailsHead(Context context) {
        super(context);
        init();
    }

    public SaleDetailsHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_sale_details_head, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Runs at the end of every initData call, creating a new adapter and setting it before the
     * data so each page gets filled.
     */
    private void initBanner() {
        adapter = new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, @Nullable String model, int position) {
                itemView.setAdjustViewBounds(true);
                // The base comes from the "jzgx.pictures" system property, with a default. No
                // separator is added, so a model of "a.jpg" loads base plus "a.jpg". The same
                // drawable is shown while loading and on error.
                Glide.with(getContext()).load(System.getProperty("jzgx.pictures", "http://www.shop.example") + model).placeholder(R.drawable.details_place)
                        .error(R.drawable.details_place).centerCrop().dontAnimate().into(itemView);
            }
        };
        banner.setAdapter(adapter);
        banner.setData(list, null);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void initData(final LeaveMessageEntity.DataBean.ListBean bean) {
        // A null bean leaves every field and the banner as they were.
        if (bean != null) {
            // Clearing first keeps the list to exactly this bean's pictures across repeated calls.
            list.clear();
            list.addAll(bean.getPic());
            price.setText(bean.getPrice());
            details.setText(bean.getTitle());
            address.setText(bean.getAddress());
            // Each call replaces the listener, and the closure keeps this bean, so the map opens
            // at the latest bean's longitude, latitude and address.
            address.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(MapActivity.getIntent(getContext(), bean.getJing(),
                            bean.getWei(), bean.getAddress()));
                }
            });
            browseValume.setText(String.valueOf(bean.getView()));
            // A count of 5 shows as "(5)".
            messageQuantity.setText(String.format("(%d)", bean.getNum()));
            // A number of 20 shows as "20公斤".
            quantity.setText(bean.getNumber()+"公斤");
            content.setText(bean.getReal_num());
            water.setText(bean.getWater_num());
            initBanner();
        }
    }

}
