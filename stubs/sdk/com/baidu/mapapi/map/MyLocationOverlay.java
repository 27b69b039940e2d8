// Stand-in for the Baidu map SDK, written for this project: a blue dot at the given location.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
    private LocationData data;

    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        if (data == null) {
            return;
        }
        Point p = mapView.getProjection().toPixels(
                new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)), null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff2a6fdb);
        canvas.drawCircle(p.x, p.y, 12, paint);
    }
}
