// Stand-in for the Baidu map SDK, written for this project: keeps the map's centre and zoom level.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private final MapView mapView;
    GeoPoint center = new GeoPoint(39915000, 116404000);
    float zoom = 12;
    boolean clickEnabled;
    boolean zoomGesturesEnabled;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void enableClick(boolean enabled) {
        clickEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setCenter(GeoPoint point) {
        center = point;
        mapView.requestLayout();
        mapView.invalidate();
    }

    public float setZoom(float level) {
        zoom = Math.max(MapView.MIN_ZOOM, Math.min(MapView.MAX_ZOOM, level));
        mapView.requestLayout();
        mapView.invalidate();
        return zoom;
    }

    /** Moves at once; the view listener hears of the end of the animation afterwards. */
    public void animateTo(GeoPoint point) {
        setCenter(point);
        mapView.postAnimationFinish();
    }

    /** Picks the closest zoom at which both spans fit in the view. */
    public void zoomToSpan(int latSpanE6, int lonSpanE6) {
        int w = mapView.getWidth() > 0 ? mapView.getWidth() : 256;
        int h = mapView.getHeight() > 0 ? mapView.getHeight() : 256;
        float level = MapView.MAX_ZOOM;
        while (level > MapView.MIN_ZOOM && (latSpanE6 / 1E6 > h * MapView.degreesPerPixel(level)
                || lonSpanE6 / 1E6 > w * MapView.degreesPerPixel(level))) {
            level--;
        }
        setZoom(level);
    }
}
