// Stand-in for the Baidu map SDK, written for this project: draws a transit plan as a line from its
// start to its end.
package com.baidu.mapapi.map;

import android.app.Activity;
import android.graphics.Canvas;

import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class TransitOverlay extends Overlay {
    private GeoPoint start;
    private GeoPoint end;

    public TransitOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKTransitRoutePlan plan) {
        start = plan.getStart();
        end = plan.getEnd();
    }

    public int getLatSpanE6() {
        return Math.abs(end.getLatitudeE6() - start.getLatitudeE6());
    }

    public int getLonSpanE6() {
        return Math.abs(end.getLongitudeE6() - start.getLongitudeE6());
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        if (start != null) {
            mapView.drawLine(canvas, start, end);
        }
    }
}
