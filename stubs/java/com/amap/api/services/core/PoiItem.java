// Stand-in for AMap's search SDK, which can't be had here (its servers are out of reach): one place
// of the stand-ins' data file amap-places.json (read by Places).
package com.amap.api.services.core;

public class PoiItem {

    private String name;
    private String province;
    private String city;
    private String district;
    private String address;
    private double lat;
    private double lng;

    public String getTitle() {
        return name;
    }

    public String getProvinceName() {
        return province;
    }

    public String getCityName() {
        return city;
    }

    public String getAdName() {
        return district;
    }

    public String getSnippet() {
        return address;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(lat, lng);
    }
}
