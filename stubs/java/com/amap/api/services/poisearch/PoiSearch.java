// Stand-in for AMap's search SDK, which can't be had here (its servers are out of reach): searches
// the places of amap-places.json by keyword and/or radius around a centre, page by page.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Answers onPoiSearched(page, 1000) on the main looper; a page past the end is empty.
     */
    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(new PoiResult(search()), 1000);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : Places.all()) {
            boolean near = bound == null || Places.distance(bound.center.getLatitude(), bound.center.getLongitude(), place) <= bound.radius;
            if (near && matches(place)) {
                found.add(place);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    LatLonPoint c = bound.center;
                    return Float.compare(Places.distance(c.getLatitude(), c.getLongitude(), a), Places.distance(c.getLatitude(), c.getLongitude(), b));
                }
            });
        }
        int from = Math.min(query.pageNum * query.pageSize, found.size());
        return new ArrayList<>(found.subList(from, Math.min(from + query.pageSize, found.size())));
    }

    /**
     * An empty keyword matches every place; otherwise the name or the full address holds it.
     */
    private boolean matches(PoiItem place) {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        return keyword.isEmpty() || place.getTitle().contains(keyword)
                || (place.getProvinceName() + place.getCityName() + place.getAdName() + place.getSnippet()).contains(keyword);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem poiItem, int rCode);
    }

    /**
     * The keyword; the category and city are not used by the stand-in.
     */
    public static class Query {

        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String ctgr, String city) {
            this.keyword = query;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Pages count from 0.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
