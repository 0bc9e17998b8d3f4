// Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiSearch. The served 7.9.0
// loads here, but every search is a request to the map maker's web service, which cannot be reached.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Searches its own small list of places: those whose name holds the keyword, within the bound's
 * radius when a bound is set (else in the query's city, when one is given), nearest first, one page
 * of the query's size. The answer comes on the main thread with code 1000.
 */
public class PoiSearch {
    private static final PoiItem[] PLACES = {
            place(39.9087, 116.3975, "天安门广场", "东城区东长安街", "北京市"),
            place(39.9163, 116.3972, "故宫博物院", "东城区景山前街4号", "北京市"),
            place(39.9110, 116.4104, "王府井步行街", "东城区王府井大街", "北京市"),
            place(39.9055, 116.3913, "国家大剧院", "西城区西长安街2号", "北京市"),
            place(31.2304, 121.4737, "人民广场", "黄浦区人民大道", "上海市"),
            place(31.2355, 121.4750, "南京路步行街", "黄浦区南京东路", "上海市"),
            place(23.1066, 113.3245, "广州塔", "海珠区阅江西路222号", "广州市"),
    };
    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    private static PoiItem place(double lat, double lng, String title, String snippet, String city) {
        return new PoiItem(new LatLonPoint(lat, lng), title, snippet, city);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem p : PLACES) {
            boolean near = bound != null ? meters(bound.center, p.getLatLonPoint()) <= bound.radius
                    : query.city.isEmpty() || query.city.equals(p.getCityName());
            if (near && p.getTitle().contains(query.keyword)) {
                found.add(p);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(meters(bound.center, a.getLatLonPoint()), meters(bound.center, b.getLatLonPoint()));
                }
            });
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize))));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always 1000, the SDK's success code, even when nothing matched; the SDK answers
                // with other codes when a search fails.
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    private static double meters(LatLonPoint a, LatLonPoint b) {
        double la1 = Math.toRadians(a.getLatitude()), la2 = Math.toRadians(b.getLatitude());
        double dLa = la2 - la1, dLo = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;

        /** A keyword, a kind of place (not used here) and a city, each "" for any. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        /** The places within radius meters of center; the last flag (sort by distance) always holds here. */
        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }
}
