// Stand-in for the Baidu map SDK, written for this project: a flat projection around the map's
// centre, at 256 * 2^zoom pixels for 360 degrees.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Latitude is turned into pixels in linear steps here, whereas the SDK's map is Mercator, where
 * north-south scale grows away from the equator.
 */
public class Projection {
    private final MapView mapView;

    Projection(MapView mapView) {
        this.mapView = mapView;
    }

    public GeoPoint fromPixels(int x, int y) {
        MapController c = mapView.getController();
        double dpp = MapView.degreesPerPixel(c.zoom);
        return new GeoPoint(
                (int) (c.center.getLatitudeE6() - (y - mapView.getHeight() / 2) * dpp * 1E6),
                (int) (c.center.getLongitudeE6() + (x - mapView.getWidth() / 2) * dpp * 1E6));
    }

    public Point toPixels(GeoPoint point, Point out) {
        MapController c = mapView.getController();
        double dpp = MapView.degreesPerPixel(c.zoom);
        if (out == null) {
            out = new Point();
        }
        out.x = mapView.getWidth() / 2
                + (int) Math.round((point.getLongitudeE6() - c.center.getLongitudeE6()) / 1E6 / dpp);
        out.y = mapView.getHeight() / 2
                - (int) Math.round((point.getLatitudeE6() - c.center.getLatitudeE6()) / 1E6 / dpp);
        return out;
    }
}
