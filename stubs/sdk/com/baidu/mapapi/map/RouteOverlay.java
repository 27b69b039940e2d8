// Stand-in for the Baidu map SDK, written for this project: draws a route as a line from its start
// to its end.
package com.baidu.mapapi.map;

import android.app.Activity;
import android.graphics.Canvas;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class RouteOverlay extends Overlay {
    private final MapView mapView;
    private GeoPoint start;
    private GeoPoint end;

    public RouteOverlay(Activity activity, MapView mapView) {
        this.mapView = mapView;
    }

    public void setData(MKRoute route) {
        start = route.getStart();
        end = route.getEnd();
    }

    public int getLatSpanE6() {
        return Math.abs(end.getLatitudeE6() - start.getLatitudeE6());
    }

    public int getLonSpanE6() {
        return Math.abs(end.getLongitudeE6() - start.getLongitudeE6());
    }

    /** Moves the map to the middle of the route. */
    public void animateTo() {
        mapView.getController().animateTo(new GeoPoint(
                (start.getLatitudeE6() + end.getLatitudeE6()) / 2,
                (start.getLongitudeE6() + end.getLongitudeE6()) / 2));
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        if (start != null) {
            mapView.drawLine(canvas, start, end);
        }
    }
}
