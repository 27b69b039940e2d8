/*
 * Click handler that confirms a point picked on the route map: it hides the tips, ends picking by
 * clearing mapTouched, stores the point as the start or end node according to pickTarget, and then
 * redraws the selection.
 */
package com.miridor.wigdet.baidumap.view;

import android.view.View;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class RoutePointConfirmListener implements View.OnClickListener {
  final GeoPoint point;
  final RouteSearchView routeSearchView;

  RoutePointConfirmListener(RouteSearchView routeSearchView, GeoPoint point) {
    super();
    this.routeSearchView = routeSearchView;
    this.point = point;
  }

  @Override
  public void onClick(View view) {
    // Coordinates are held in microdegrees, so dividing by 1000000.0 logs degrees, e.g. 31500000
    // becomes 31.5.
    System.out.println(" vk点击了确定  X="
        + point.getLatitudeE6()/1000000.0 + " Y=" + point.getLongitudeE6()/ 1000000.0);
    
    this.routeSearchView.tipsView.setVisibility(View.GONE);
    if(this.routeSearchView.selectPointTips!=null){
      this.routeSearchView.selectPointTips.setVisibility(View.INVISIBLE);
    }
     
    // Cleared so that later long presses on the map no longer show the tips.
    this.routeSearchView.mapTouched=false;

    // 0: the picked point is the start, 1: the end
    if (this.routeSearchView.pickTarget == 0) {
      this.routeSearchView.startLocation();

      this.routeSearchView.startNode = new MKPlanNode();
      this.routeSearchView.startNode.pt = point;
      
    } else if (this.routeSearchView.pickTarget == 1) {
      this.routeSearchView.stopLocation();

      this.routeSearchView.endNode = new MKPlanNode();
      this.routeSearchView.endNode.pt = point;
    }

    // Any other pickTarget value stores no node, yet the selection is still redrawn.
    this.routeSearchView.showSelectPoint();
  }
}
