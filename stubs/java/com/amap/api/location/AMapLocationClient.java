// Stand-in for AMap's location SDK, which can't be had here (no fix, no address): reports the
// position of the system property jzgx.location ("lat,lng"; default: the first place of
// amap-places.json), with city and address of the nearest place there.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

public class AMapLocationClient {

    /**
     * How long a fix takes.
     */
    private static final long FIX_DELAY_MILLIS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * One position arrives on the main looper after FIX_DELAY_MILLIS; a start while one is
     * pending restarts that wait.
     */
    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.postDelayed(fix, FIX_DELAY_MILLIS);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    private static AMapLocation locate() {
        PoiItem first = Places.all().get(0);
        double latitude = first.getLatLonPoint().getLatitude();
        double longitude = first.getLatLonPoint().getLongitude();
        String setting = System.getProperty("jzgx.location");
        if (setting != null) {
            String[] parts = setting.split(",");
            latitude = Double.parseDouble(parts[0].trim());
            longitude = Double.parseDouble(parts[1].trim());
        }
        PoiItem nearest = first;
        for (PoiItem place : Places.all()) {
            if (Places.distance(latitude, longitude, place) < Places.distance(latitude, longitude, nearest)) {
                nearest = place;
            }
        }
        return new AMapLocation(latitude, longitude, nearest.getCityName(),
                nearest.getProvinceName() + nearest.getCityName() + nearest.getAdName() + nearest.getSnippet());
    }
}
