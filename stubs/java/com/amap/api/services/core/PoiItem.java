// Stand-in for the AMap search SDK's com.amap.api.services.core.PoiItem.
package com.amap.api.services.core;

/** A point of interest: its place, name and address. */
public class PoiItem {
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private final String city;

    public PoiItem(LatLonPoint point, String title, String snippet, String city) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.city = city;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return city;
    }
}
