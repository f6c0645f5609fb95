// Part of the stand-ins for AMap's location and search SDKs, which can't be had here: the places of
// amap-places.json on the class path, and distances to them.
package com.amap.api.services.core;

import android.location.Location;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Places {

    private static List<PoiItem> places;

    private Places() {
    }

    public static synchronized List<PoiItem> all() {
        if (places == null) {
            InputStreamReader reader = new InputStreamReader(Places.class.getResourceAsStream("/amap-places.json"), StandardCharsets.UTF_8);
            places = Collections.unmodifiableList(Arrays.asList(new Gson().fromJson(reader, PoiItem[].class)));
        }
        return places;
    }

    /**
     * Metres from the point to the place.
     */
    public static float distance(double latitude, double longitude, PoiItem place) {
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude, place.getLatLonPoint().getLatitude(), place.getLatLonPoint().getLongitude(), results);
        return results[0];
    }
}
