/*
 * Wraps an AMap location client in a single app-wide instance, created lazily and set up for one
 * high-accuracy fix with address lookup and no location cache. Callers set an ILocationCallBack
 * and then call starLocation. When a result arrives, it is passed to the callback and stored in a
 * field, and the client is stopped, so each start delivers one result to the callback.
 */
package com.bralelor.jzgx.handle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bralelor.jzgx.base.App;
import com.bralelor.jzgx.interfaces.ILocationCallBack;

public class LocationHandle implements AMapLocationListener {

    /**
     * Created on the first getHandle call and reused after that, and init runs only at that
     * creation.
     */
    private static LocationHandle handle;

    private AMapLocationClient mLocationClient = null;

    private AMapLocationClientOption mLocationOption = null;

    private AMapLocation aMapLocation;

    private ILocationCallBack locationCallBack;


    public static LocationHandle getHandle() {
        if (handle == null) {
            handle = new LocationHandle();
            handle.init();
        }
        return handle;
    }

    private void init() {

        mLocationClient = new AMapLocationClient(App.getInstance());

        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Asks for a single fix per start, and setOnceLocationLatest requests the most recent
        // high-accuracy fix instead of the first one obtained.
        mLocationOption.setOnceLocation(true);

        mLocationOption.setOnceLocationLatest(true);

        mLocationOption.setNeedAddress(true);

        mLocationOption.setLocationCacheEnable(false);

        mLocationClient.setLocationOption(mLocationOption);

    }

    public LocationHandle starLocation() {
        mLocationClient.startLocation();
        return this;
    }

    /**
     * Replaces any earlier callback, so only the one set last receives results.
     */
    public LocationHandle setLocationCallBack(ILocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
        return this;
    }

    public void stopLocation() {
        mLocationClient.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationCallBack != null) {
            locationCallBack.onLocationCallBack(aMapLocation);
        }
        this.aMapLocation = aMapLocation;
        mLocationClient.stopLocation();
    }


}
