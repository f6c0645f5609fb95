/*
 * Builds the home page from typed rows: 1 is a header with a more button and a radio group, 2 an
 * ad banner, 3 a sale post, 4 a buy post drawn with the buy hall row layout, and 5 a footer with a
 * more button. ThisClick handles both more buttons and the radio group. It forwards the radio
 * choice as a boolean to the listener set through setmIAdapterNotifyListener. The banner view bound
 * last is kept in a field, so auto-turning starts once for each banner view and later binds into
 * that view only replace its pages. Banner taps open a screen chosen by the tapped image's status.
 */
package com.bralelor.jzgx.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RadioGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.HomeEntity;
import com.bralelor.jzgx.entity.IndexEntity;
import com.bralelor.jzgx.interfaces.IAdapterNotifyListener;
import com.bralelor.jzgx.ui.BuyDetailsActivity;
import com.bralelor.jzgx.ui.BuyHallActivity;
import com.bralelor.jzgx.ui.MapActivity;
import com.bralelor.jzgx.ui.SaleDetailsActivity;
import com.bralelor.jzgx.ui.SaleHallActivity;
import com.bralelor.jzgx.ui.WebActivity;
import com.bralelor.jzgx.utils.Utils;
import com.bralelor.jzgx.view.banner.ViewHolderCreator;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import java.util.List;

/**
 * 首页适配器
 */


public class HomePageAdapter extends BaseMultiItemQuickAdapter<HomeEntity, BaseViewHolder> {

    /**
     * Holds the banner view bound last. It stays null until an ad row with images has been bound.
     */
    private ConvenientBanner<IndexEntity.DataBean.List2Bean> banner;
    /**
     * Optional. A radio change is dropped while it is null.
     */
    private IAdapterNotifyListener<Boolean> mIAdapterNotifyListener;
    public HomePageAdapter(List<HomeEntity> data) {
        super(data);
        addItemType(1, R.layout.item_home1);
        addItemType(2, R.layout.item_home2);//广告
        addItemType(3, R.layout.item_home3);
        addItemType(4, R.layout.item_buy_hall);//收购大厅
        addItemType(5, R.layout.item_home5);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeEntity item) {
        switch (item.getItemType()) {
            case 1:
                // Each bind makes a new ThisClick. It holds no state of its own and only reads the
                // view id and the adapter's listener field.
                helper.getView(R.id.item_home1_more).setOnClickListener(new ThisClick());
                RadioGroup radioGroup= helper.getView(R.id.item_home1_group);
                radioGroup.setOnCheckedChangeListener(new ThisClick());
                break;
            case 2:
                // Without images, nothing is set up for this row.
                if (item.getImage() != null) {
                    if (banner != helper.getView(R.id.item_home2_banner)) {
                        banner = helper.getView(R.id.item_home2_banner);
                        // Turns pages every 3000 ms and loops. This runs once for each banner
                        // view, when the row is first bound into it.
                        banner.startTurning(3000L).setCanLoop(true);
                    }
                    banner.setPages(new ViewHolderCreator<IndexEntity.DataBean.List2Bean>(), item.getImage());
                    ViewPagerIndicator indicator = helper.getView(R.id.item_home2_indicator);
                    // The indicator gets the image count, so its dots match the pages just set.
                    indicator.setViewPager(banner.getViewPager(), item.getImage().size());
                    banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // What info means depends on status. For 0, 1 and 3 it is a post id,
                            // passed as "id" in a bundle under the "data" extra. For 2 it is a web
                            // address opened through ACTION_VIEW. Any other status does nothing.
                            String info = item.getImage().get(position).getInfo();
                            Bundle bundle=new Bundle();
                            bundle.putString("id",info);
                            switch (item.getImage().get(position).getStatus()) {
                                case 0:
                                    mContext.startActivity(new Intent(mContext, SaleDetailsActivity.class).putExtra("data",bundle));
                                    break;
                                case 1:
                                    mContext.startActivity(new Intent(mContext, BuyDetailsActivity.class).putExtra("data",bundle));
                                    break;
                                case 2:
                                    Uri uri = Uri.parse(info);//指定网址
                                    Intent intent= new Intent();
                                    intent.setData(uri);
                                    // ACTION_VIEW with a data URI lets the system pick an app that
                                    // handles it, such as a browser.
                                    intent.setAction(Intent.ACTION_VIEW);
                                    mContext.startActivity(intent);
                                    break;
                                case 3:
                                    mContext.startActivity(new Intent(mContext, WebActivity.class).putExtra("data",bundle));
                                    break;
                            }
                        }
                    });
                }
                break;

            case 3:
                // The picture path is appended to a fixed host prefix. The placeholder drawable
                // shows while loading and also when loading fails.
                Glide.with(mContext).load(System.getProperty("jzgx.pictures", "http://www.shop.example") + item.getSale().getPic())
                        .placeholder(R.drawable.moren_place).error(R.drawable.moren_place)
                        .into((AppCompatImageView) helper.getView(R.id.item_home3_imageView));
                helper.setText(R.id.item_home3_title, item.getSale().getTitle());
                helper.setText(R.id.item_home3_address, item.getSale().getAddress());
                helper.setText(R.id.item_home3_price, item.getSale().getPrice());
                helper.setText(R.id.item_home3_salesVolue, item.getSale().getView()+"人浏览");
                // The divider is hidden for the last sale row, so no line follows it.
                helper.setVisible(R.id.item_home3_line, !item.getSale().isLast());
                helper.getView(R.id.item_home3_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(MapActivity.getIntent(mContext, item.getSale().getJing(), item.getSale().getWei(), item.getSale().getAddress()));
                    }
                });
                break;

            case 4:
                helper.setText(R.id.item_buy_hall_title, item.getBuy().getTitle());
                helper.setText(R.id.item_buy_hall_details, item.getBuy().getDes());
                helper.setText(R.id.item_buy_hall_address,  item.getBuy().getAddress());
                helper.setText(R.id.item_buy_hall_price1, item.getBuy().getStart_price());
                helper.setText(R.id.item_buy_hall_price2, item.getBuy().getEnd_price());
                // Seconds times 1000 gives milliseconds for FormatDate, as in the buy hall rows.
                helper.setText(R.id.item_buy_hall_time, Utils.FormatDate(item.getBuy().getCreate_time()*1000L));
                helper.getView(R.id.item_buy_hall_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(MapActivity.getIntent(mContext, item.getBuy().getJing(), item.getBuy().getWei(), item.getBuy().getAddress()));
                    }
                });
                break;


            case 5:
                helper.getView(R.id.item_home5_more).setOnClickListener(new ThisClick());
                break;
        }
    }



    public void setmIAdapterNotifyListener(IAdapterNotifyListener<Boolean> mIAdapterNotifyListener) {
        this.mIAdapterNotifyListener = mIAdapterNotifyListener;
    }

    class ThisClick implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both more buttons share this handler and are told apart by view id.
                case R.id.item_home1_more://进入出售大厅
                    mContext.startActivity(new Intent(mContext, SaleHallActivity.class));
                    break;

                case R.id.item_home5_more://进入收购大厅
                    mContext.startActivity(new Intent(mContext, BuyHallActivity.class));
                    break;
            }
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // True only when the first radio button is checked, and any other button gives false.
            // For example, checking item_home1_rtn1 sends true.
            boolean rtn=(checkedId==R.id.item_home1_rtn1);
            if(mIAdapterNotifyListener!=null){
                mIAdapterNotifyListener.onAdapterListener(rtn);
            }

        }
    }

}
