/*
 * Draws one transit plan when a row of the route-plan list asks for it, reading the plan from
 * QiuYouSearchView.lastTransitResult. It replaces all overlays with a TransitOverlay for that
 * plan, refreshes the map, zooms to the overlay's span and pans to the result's start point. It
 * then hides the result list and restores the map controls, with the right button showing the list
 * icon and listShown set to true.
 */
package com.miridor.wigdet.baidumap.view;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.TransitOverlay;
import com.miridor.map.search.DrawableIds;
import com.miridor.wigdet.baidumap.routeplan.adapter.ShowOnMapListener;

class TransitPlanListener implements ShowOnMapListener {
    final RouteResultListener resultListener;

    TransitPlanListener(RouteResultListener listener) {
        resultListener = listener;
    }

    @Override
    public void onShowOnMap(int position) {
        TransitOverlay transitOverlay = new TransitOverlay(
                (Activity) resultListener.searchView.context, resultListener.searchView.mapView);
        // position indexes the plans of the static lastTransitResult, so the data comes from the
        // latest transit result stored by any view.
        transitOverlay.setData(QiuYouSearchView.lastTransitResult.getPlan(position));
        resultListener.searchView.mapView.getOverlays().clear();
        resultListener.searchView.mapView.getOverlays().add(transitOverlay);
        resultListener.searchView.mapView.refresh();
        resultListener.searchView.mapView.getController().zoomToSpan(
                transitOverlay.getLatSpanE6(), transitOverlay.getLonSpanE6());
        resultListener.searchView.mapView.getController().animateTo(
                QiuYouSearchView.lastTransitResult.getStart().pt);
        // The overlay and currentSearchIndex 0 match what onGetTransitRouteResult sets when it
        // first shows plan 0.
        resultListener.searchView.transitOverlay = transitOverlay;
        resultListener.searchView.currentSearchIndex = 0;
        resultListener.searchView.searchTopLayout.setVisibility(View.VISIBLE);
        resultListener.searchView.searchResultLayout.setVisibility(View.GONE);
        resultListener.searchView.listShown = true;
        resultListener.searchView.rightButton.setBackgroundResource(DrawableIds.btn_list_selector);
        resultListener.searchView.rightButton.setVisibility(View.VISIBLE);
        resultListener.searchView.planTitle.setVisibility(View.GONE);
        // The radio group returns and the plan title is hidden, the reverse of the layout after a
        // fresh transit search.
        resultListener.searchView.radioGroup.setVisibility(View.VISIBLE);

    }
}
