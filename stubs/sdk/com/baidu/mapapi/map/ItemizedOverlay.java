// Stand-in for the Baidu map SDK, written for this project: markers at points; each item is drawn
// with its own marker or the overlay's default one, its bottom centre on the point.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class ItemizedOverlay extends Overlay {
    private final Drawable defaultMarker;
    private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

    public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
        this.defaultMarker = defaultMarker;
    }

    public void addItem(OverlayItem item) {
        items.add(item);
    }

    public boolean removeAll() {
        items.clear();
        return true;
    }

    public int size() {
        return items.size();
    }

    public OverlayItem getItem(int index) {
        return items.get(index);
    }

    protected boolean onTap(int index) {
        return false;
    }

    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }

    /** A tap on an item's marker goes to onTap(index), any other to onTap(point, mapView). */
    boolean tap(GeoPoint point, int x, int y, MapView mapView) {
        Point p = new Point();
        for (int i = items.size() - 1; i >= 0; i--) {
            Drawable marker = items.get(i).marker != null ? items.get(i).marker : defaultMarker;
            int w = marker != null ? Math.max(marker.getIntrinsicWidth(), 24) : 24;
            int h = marker != null ? Math.max(marker.getIntrinsicHeight(), 24) : 24;
            mapView.getProjection().toPixels(items.get(i).getPoint(), p);
            if (Math.abs(x - p.x) <= w / 2 && y <= p.y && y >= p.y - h) {
                return onTap(i);
            }
        }
        return onTap(point, mapView);
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        Point p = new Point();
        for (OverlayItem item : items) {
            Drawable marker = item.marker != null ? item.marker : defaultMarker;
            if (marker == null) {
                continue;
            }
            mapView.getProjection().toPixels(item.getPoint(), p);
            int w = Math.max(marker.getIntrinsicWidth(), 1);
            int h = Math.max(marker.getIntrinsicHeight(), 1);
            marker.setBounds(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
            marker.draw(canvas);
        }
    }
}
