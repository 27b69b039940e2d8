/*
 * Map touch listener for the route screen: taps and double taps are only logged, while a long
 * press during point picking, when routeSearchView.mapTouched is true, converts the pressed map
 * position to screen pixels and shows the route view's tips at those pixels.
 */
package com.miridor.wigdet.baidumap.view;

import android.graphics.Point;

import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class RouteMapTouchListener implements MKMapTouchListener {
  final RouteSearchView routeSearchView;

  RouteMapTouchListener(RouteSearchView routeSearchView) {
    super();
    this.routeSearchView = routeSearchView;
  }
  
  @Override
  public void onMapClick(GeoPoint point) {
    System.out.println("vk  onMapClick");
  }
  
  @Override
  public void onMapDoubleClick(GeoPoint point) {
    System.out.println("vk onMapDoubleClick");
  }
  

  @Override
  public void onMapLongClick(GeoPoint geoPoint) {
    System.out.println("vk onMapLongClick");
    // while picking a point, show the tips at the pressed position
    if(this.routeSearchView.mapTouched){
      Point point=new Point();
      // toPixels writes the screen coordinates into point, which showTipsAt then uses.
      this.routeSearchView.mapView.getProjection().toPixels(geoPoint, point);
      this.routeSearchView.showTipsAt(point.x, point.y);
    }
  }

}
