/*
 * Callback handed each AMapLocation result that LocationHandle receives.
 */
package com.bralelor.jzgx.interfaces;

import com.amap.api.location.AMapLocation;

public interface ILocationCallBack {

    void onLocationCallBack(AMapLocation aMapLocation);

}
