/*
 * Shows a single marked location on an AMap 2D map. Callers build the start intent with getIntent,
 * which packs the coordinates and an address under keys that initView reads back. initEvent then
 * adds a marker with the address as its snippet, centers the camera on it and zooms. The lifecycle
 * overrides forward each event to the MapView.
 */
package com.bralelor.jzgx.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;

public class MapActivity extends BaseActivity {

    @BindView(R.id.ac_map_mapView)
    MapView mMapView;
    private AMap aMap;


    private double lang;
    private double lat;
    private String address;


    /**
     * These keys must match the reads in initView. lang is passed into LatLng as the second
     * argument, after lat.
     */
    public static Intent getIntent(Context cx, double lang, double lat, String address) {
        Intent intent = new Intent(cx, MapActivity.class);
        intent.putExtra("lang", lang);
        intent.putExtra("lat", lat);
        intent.putExtra("address", address);
        return intent;
    }

    @Override
    protected Object setLayout() {
        return R.layout.ac_map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view receives each lifecycle event, saved state included, after the activity's
        // own handling of it.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Missing extras fall back to 0 for both coordinates and to null for the address.
        lang = getIntent().getDoubleExtra("lang",0);
        lat = getIntent().getDoubleExtra("lat",0);
        address = getIntent().getStringExtra("address");
        // 地图视图随页面一起创建
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        // getMap is fetched once and cached. The marker and camera calls below rely on
        // mMapView.onCreate having run in initView.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        LatLng latLng = new LatLng(lat, lang);
        aMap.addMarker(new MarkerOptions().position(latLng).title("位置信息").snippet(address));
        // The camera is centered first and zoomed second, as two separate moves.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
    }
}
