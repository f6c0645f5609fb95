// Stand-in for AMap's location SDK, which can't be had here (no fix, no address): the options are
// accepted, and the stand-in client always reports one position per startLocation.
package com.amap.api.location;

public class AMapLocationClientOption {

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setLocationCacheEnable(boolean enable) {
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
