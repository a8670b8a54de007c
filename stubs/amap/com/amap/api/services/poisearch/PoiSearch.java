// A plain stand-in for the AMap search SDK, which can't be had here: it searches the places that the host sets as the map's.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Places around a point. searchPOIAsyn answers on the main thread with the page asked for (pages
 * count from 1) of {@link #places} within the bound, nearest first.
 */
public class PoiSearch {
    /** The map's places, as the host (a test, the start) sets them. */
    public static final List<PoiItem> places = new ArrayList<>();

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : places) {
            if (bound == null || distance(bound.center, item.getLatLonPoint()) <= bound.radius) {
                found.add(item);
            }
        }
        if (bound != null) {
            found.sort((a, b) -> Double.compare(distance(bound.center, a.getLatLonPoint()), distance(bound.center, b.getLatLonPoint())));
        }
        int from = Math.min(found.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(page), 1000);
            }
        });
    }

    /** Metres between two points (an equirectangular estimate, close enough for a neighbourhood). */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat = Math.toRadians((a.getLatitude() + b.getLatitude()) / 2);
        double x = Math.toRadians(b.getLongitude() - a.getLongitude()) * Math.cos(lat);
        double y = Math.toRadians(b.getLatitude() - a.getLatitude());
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    public static class Query {
        private int pageNum = 1;
        private int pageSize = 20;

        /**
         * The keyword, the category and the city are ignored in this stub, so every place within
         * the bound can match. The SDK's search matches places against them.
         */
        public Query(String query, String ctgr, String city) {
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
