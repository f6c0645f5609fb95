/*
 * Header view for the home screen. It inflates its layout into itself and binds the banner, the
 * indicator and two buttons, then waits for initbanner to supply banner items. Once fed, the
 * banner turns pages on its own and loops, the indicator follows its pager, and a tap on a page
 * opens a screen chosen by that item's status. Each button opens a hall screen. initbanner must
 * run before any banner tap, because taps index into the list it stores.
 */
package com.bralelor.jzgx.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.IndexEntity;
import com.bralelor.jzgx.ui.BuyDetailsActivity;
import com.bralelor.jzgx.ui.BuyHallActivity;
import com.bralelor.jzgx.ui.SaleDetailsActivity;
import com.bralelor.jzgx.ui.SaleHallActivity;
import com.bralelor.jzgx.ui.WebActivity;
import com.bralelor.jzgx.view.banner.ViewHolderCreator;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeHeadView extends ConstraintLayout implements OnItemClickListener {
    @BindView(R.id.item_home_header_banner)
    ConvenientBanner<IndexEntity.DataBean.List1Bean> banner;
    @BindView(R.id.item_home_header_indicator)
    ViewPagerIndicator indicator;
    /**
     * Starts empty and is replaced, not copied, by initbanner, so the banner and onItemClick read
     * the same list instance.
     */
    private List<IndexEntity.DataBean.List1Bean> list = new ArrayList<>();

    public HomeHeadView(Context context) {
        super(context);
        init();
    }

    public HomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflating with this as the root attaches the layout's children here, which lets the bind
     * call below find the annotated views inside this view.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_home_header, this);
        ButterKnife.bind(this, this);
    }

    public void initbanner(List<IndexEntity.DataBean.List1Bean> list) {
        this.list = list;
        // The banner turns pages every 3000 ms and loops. The indicator is told the page count, so
        // a list of three items gives it three pages.
        banner.setPages(new ViewHolderCreator(), list)
                .startTurning(3000)
                .setCanLoop(true);
        banner.setOnItemClickListener(this);
        indicator.setViewPager(banner.getViewPager(), list.size());

    }


    @OnClick({R.id.item_home_header_buy, R.id.item_home_header_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_home_header_buy:
                getContext().startActivity(new Intent(getContext(), BuyHallActivity.class));
                break;
            case R.id.item_home_header_sale:
                getContext().startActivity(new Intent(getContext(), SaleHallActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the stored list. For statuses 0, 1 and 3, info travels as "id"
        // inside a Bundle under the extra "data". For status 2, info is parsed as a URI and sent
        // with ACTION_VIEW to whatever can open it. Any other status opens nothing.
        String info = list.get(position).getInfo();
        Bundle bundle = new Bundle();
        bundle.putString("id", info);
        switch (list.get(position).getStatus()) {
            case 0:
                getContext().startActivity(new Intent(getContext(), SaleDetailsActivity.class).putExtra("data", bundle));
                break;
            case 1:
                getContext().startActivity(new Intent(getContext(), BuyDetailsActivity.class).putExtra("data", bundle));
                break;
            case 3:
                getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("data", bundle));
                break;
            case 2:
                Uri uri = Uri.parse(info);
                Intent intent = new Intent();
                intent.setData(uri);
                intent.setAction(Intent.ACTION_VIEW);
                getContext().startActivity(intent);
                break;
        }
    }
}
