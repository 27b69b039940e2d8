/*
 * Map overlay of marker items drawn with one shared drawable. Tapping an item returns true and
 * does nothing else; taps elsewhere on the map return false, so this overlay does not handle them.
 */
package com.miridor.wigdet.baidumap.overlay;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PoiOverlay extends ItemizedOverlay {

    public PoiOverlay(Drawable marker, MapView mapView) {
        super(marker, mapView);
    }

    @Override
    public boolean onTap(int index) {
        return true;
    }

    @Override
    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }

}
