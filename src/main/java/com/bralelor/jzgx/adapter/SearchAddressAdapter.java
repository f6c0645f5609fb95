/*
 * Lists map search results (PoiItem), showing each place's title, its full address, and its
 * distance from a reference point. setll stores that reference point, and convert measures every
 * row against it.
 */
package com.bralelor.jzgx.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.utils.Utils;

import java.util.List;

public class SearchAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * The reference point defaults to 0,0 until setll is called, so distances computed before then
     * are measured from that point.
     */
    private double latitude = 0;
    private double longitude = 0;

    public SearchAddressAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.item_search_addressName, item.getTitle());
        // Province, city, district and snippet are joined with no separators.
        helper.setText(R.id.item_search_addressDetails, item.getProvinceName() +
                item.getCityName() + item.getAdName() + item.getSnippet());

        // The distance is rounded to two decimals and suffixed with "km", e.g. 3.14159 becomes
        // "3.14km". The default locale decides the decimal separator, which is why the lint
        // warning is suppressed.
        helper.setText(R.id.item_search_addressDistance, String.format("%.2f%s",Utils.getDistance(latitude, longitude,
                item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()), "km"));
    }

    /**
     * Nothing is refreshed here, so rows that are already bound keep their old distances until
     * they are bound again.
     */
    public void setll(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
