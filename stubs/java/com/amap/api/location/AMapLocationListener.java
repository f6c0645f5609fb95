// Stand-in for AMap's location SDK, which can't be had here (no fix, no address): receives a position.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
