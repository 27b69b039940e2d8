// Stand-in for the Baidu map SDK, written for this project: what MapView.getOverlays() holds. Each
// overlay gives the points it draws; MapView draws them.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    abstract void draw(Canvas canvas, MapView mapView);
}
