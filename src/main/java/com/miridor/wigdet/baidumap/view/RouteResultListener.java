/*
 * Receives Baidu map search callbacks for a QiuYouSearchView and turns them into map overlays,
 * list rows and panel visibility. A reverse-geocode result fills in the start or end node and
 * posts a message to the view's handler. The driving, transit and walking results each store the
 * raw result, draw the first plan as the only overlay, and build one PoiSearchResult of CityRecord
 * rows per plan for a RoutePlanAdapter. Each then attaches a per-mode ShowOnMapListener, notifies
 * resultListener and dismisses progress. The bus-line, POI, POI-detail, share-URL and suggestion
 * callbacks do nothing.
 */
package com.miridor.wigdet.baidumap.view;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKLine;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKRoutePlan;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKStep;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.miridor.map.search.DrawableIds;
import com.miridor.map.search.StringIds;
import com.miridor.wigdet.baidumap.model.CityRecord;
import com.miridor.wigdet.baidumap.model.PoiSearchResult;
import com.miridor.wigdet.baidumap.routeplan.adapter.RoutePlanAdapter;
import com.miridor.wigdet.baidumap.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class RouteResultListener implements MKSearchListener {
	final QiuYouSearchView searchView;

	RouteResultListener(QiuYouSearchView view){
		this.searchView = view;
	}
	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {
		// Returns before any UI work once the view is marked destroyed; the three route callbacks
		// begin with the same check.
		if (this.searchView.destroyed) {
			return;
		}
		// A nonzero error shows its number in a short toast and cancels the progress dialog if it
		// is showing.
		if (error != 0) {
			String str = String.format("错误号：%d", error);
			ToastUtil.showToast(this.searchView.context, str,
					Toast.LENGTH_SHORT);
			if (this.searchView.progressDialog != null
					&& this.searchView.progressDialog.isShowing()) {
				this.searchView.progressDialog.cancel();
			}
		} else {
			if (res.type == 0) {
			}
			// Only results with type 1 are acted on; results of any other type change nothing.
			if (res.type == 1) {
				System.out.println(" vk : " + res.strAddr);
				String strInfo = res.strAddr;
				GeoPoint ptCur = res.geoPt;
				
				// Bit 2 of startSourceFlags routes the point to the start and takes priority over
				// bit 0x10. With only 2 set, message 1 is posted; with both set, for example 0x12,
				// message 200 is posted instead; with only 0x10 set, the point becomes the end and
				// message 2 is posted.
				if ((searchView.startSourceFlags & 2) > 0) {
					
					searchView.startNode.pt = ptCur;
					searchView.startCity = res.addressComponents.city;
					if ((searchView.startSourceFlags & 0x10) == 0) {
						searchView.handler.sendEmptyMessage(1);
					}else
					{
						searchView.handler.sendEmptyMessage(200);
					}
				} else if ((searchView.startSourceFlags & 0x10) > 0) {
					searchView.endNode.pt = ptCur;
					searchView.endCity = res.addressComponents.city;
					searchView.handler.sendEmptyMessage(2);
				}

			}
		}
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {

	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		if (this.searchView.destroyed) {
			return;
		}
		System.out.println("vk onGetDrivingRouteResult");
		// A nonzero error or a null result shows the no-plan toast and dismisses progress, leaving
		// the view's stored results and overlays unchanged.
		if (error != 0 || res == null) {
			Toast.makeText(this.searchView.context.getApplicationContext(),
					this.searchView.context.getString(StringIds.error_plansearch_none), Toast.LENGTH_SHORT).show();
			this.searchView.dismissProgress();
			return;
		}

		// pendingState uses the same numbering as searchType: 0 for transit, 1 for driving, 2 for
		// walking.
		this.searchView.pendingState = 1;

		RouteOverlay routeOverlay = new RouteOverlay((Activity) this.searchView.context,
				this.searchView.mapView);
		// Only the first route of plan 0 is drawn at first. The map is refreshed before the
		// controller zooms to the overlay's span and pans to the start point.
		routeOverlay.setData(res.getPlan(0).getRoute(0));
		this.searchView.mapView.getOverlays().clear();
		this.searchView.mapView.getOverlays().add(routeOverlay);
		this.searchView.mapView.refresh();
		this.searchView.mapView.getController().zoomToSpan(
				routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
		this.searchView.mapView.getController().animateTo(res.getStart().pt);
		// currentSearchIndex is -1 after driving and walking results and 0 after transit results.
		this.searchView.selectedRoute = res.getPlan(0).getRoute(0);
		this.searchView.currentSearchIndex = -1;

		// Stored so RouteOverlayPlanListener can later draw any plan by its list position.
		this.searchView.drivingResult = res;
		this.searchView.drivingRadio.setChecked(true);

		int planCount = res.getNumPlan();
		List<PoiSearchResult> resultList = new ArrayList<PoiSearchResult>();
		// Each plan becomes one list entry. Plan 0 opens with a row holding the end location text
		// (id 5), and the last plan closes with the same text (id 4). For example, two plans of
		// one four-step route give [end(5), s0, s1, s2] and [s0, s1, s2, end(4)], and a single
		// plan gets both rows.
		for (int i = 0; i < planCount; i++) {
			MKRoutePlan plan = res.getPlan(i);
			PoiSearchResult poiResult = new PoiSearchResult();
			List<CityRecord> poiList = new ArrayList<CityRecord>();

			if (i == 0) {
				CityRecord record = new CityRecord();
				record.setName(this.searchView.endLocationView.getText().toString());
				record.setId(5);
				poiList.add(record);
			}

			int dis = plan.getDistance();
			int routeCount = plan.getNumRoutes();
			for (int j = 0; j < routeCount; j++) {
				MKRoute route = plan.getRoute(j);
				int stepCount = route.getNumSteps();
				// The loop stops one step short, so the last step of each route is left out and a
				// route with one step or none adds no rows.
				for (int k = 0; k < stepCount - 1; k++) {
					MKStep step = route.getStep(k);
					CityRecord record = new CityRecord();
					record.setName(step.getContent());
					record.setId(3);
					poiList.add(record);
				}
			}

			if (i == planCount - 1) {
				CityRecord record = new CityRecord();
				record.setName(this.searchView.endLocationView.getText().toString());
				record.setId(4);
				poiList.add(record);
			}
			// The keyword is the start text, and totalCount carries the plan index i. pageIndex is
			// 2 for driving and walking entries and 1 for transit entries.
			poiResult.setKeyword(this.searchView.startLocationView.getText().toString());
			poiResult.setResults(poiList);
			poiResult.setTotalCount(i);
			poiResult.setPageIndex(2);
			resultList.add(poiResult);
		}

		this.searchView.routeAdapter = new RoutePlanAdapter(this.searchView.context,
				resultList);
		// The adapter is created here but is attached to resultListView only when the result panel
		// is visible, in the check below.
		this.searchView.routeAdapter.setOnShowOnMapListener(new RouteOverlayPlanListener(this));
		this.searchView.searchTopLayout.setVisibility(View.VISIBLE);
		this.searchView.rightButton.setVisibility(View.VISIBLE);
		this.searchView.rightButton.setBackgroundResource(DrawableIds.btn_list_selector);
		this.searchView.listShown = true;
		this.searchView.planTitle.setText(this.searchView.context
				.getString(StringIds.plan_car));
		this.searchView.leastTimeRadio.setVisibility(View.GONE);
		// searching is set by the tab listener in driving mode. It shows the plan title in place
		// of the radio group once, then is reset.
		if (this.searchView.searching) {
			this.searchView.radioGroup.setVisibility(View.INVISIBLE);
			this.searchView.planTitle.setVisibility(View.VISIBLE);
			this.searchView.searching = false;
		} else {
			this.searchView.planTitle.setVisibility(View.GONE);
			this.searchView.radioGroup.setVisibility(View.VISIBLE);
		}
		this.searchView.planBottomLayout.setVisibility(View.VISIBLE);
		// With the list panel open, the new rows are shown at once and the right button switches
		// to the map icon, with listShown false.
		if (this.searchView.searchResultLayout.getVisibility() == View.VISIBLE) {
			this.searchView.resultListView.setAdapter(this.searchView.routeAdapter);
			this.searchView.listShown = false;
			this.searchView.rightButton.setBackgroundResource(DrawableIds.btn_map_click);
		}
		this.searchView.rightButton.setVisibility(View.VISIBLE);
		this.searchView.topLayout.setVisibility(View.VISIBLE);
		// resultListener is notified only after the panels are laid out, and the progress dialog
		// is dismissed last.
		this.searchView.showRoutePlanView();
		if (this.searchView.resultListener != null) {
			this.searchView.resultListener.onDone();
		}
		this.searchView.dismissProgress();

	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {
	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error) {
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		if (this.searchView.destroyed) {
			return;
		}
		System.out.println("vk onGetTransitRouteResult");
		// Unlike the driving callback, this toast uses the view's context directly rather than the
		// application context.
		if (error != 0 || res == null) {
			Toast.makeText(this.searchView.context,
					this.searchView.context.getString(StringIds.error_plansearch_none),
					Toast.LENGTH_SHORT).show();
			this.searchView.dismissProgress();
			return;
		}

		this.searchView.pendingState = 0;

		TransitOverlay transitOverlay = new TransitOverlay((Activity) this.searchView.context, this.searchView.mapView);
		transitOverlay.setData(res.getPlan(0));
		this.searchView.mapView.getOverlays().clear();
		this.searchView.mapView.getOverlays().add(transitOverlay);
		this.searchView.mapView.refresh();
		this.searchView.mapView.getController().zoomToSpan(
				transitOverlay.getLatSpanE6(), transitOverlay.getLonSpanE6());
		this.searchView.mapView.getController().animateTo(res.getStart().pt);
		// The overlay is kept on the view, and currentSearchIndex 0 marks the first plan as the
		// one shown.
		this.searchView.transitOverlay = transitOverlay;
		this.searchView.currentSearchIndex = 0;

		// lastTransitResult is static, so TransitPlanListener reads the most recent transit result
		// of any QiuYouSearchView.
		QiuYouSearchView.lastTransitResult = res;
		this.searchView.transitRadio.setChecked(true);

		List<PoiSearchResult> resultList = new ArrayList<PoiSearchResult>();
		// Plans with no routes add no entry, so positions in resultList can differ from plan
		// indices; totalCount keeps the original index i.
		for (int i = 0; i < res.getNumPlan(); i++) {
			MKTransitRoutePlan routePlan = res.getPlan(i);
			List<CityRecord> poiList = new ArrayList<CityRecord>();
			PoiSearchResult poiResult = new PoiSearchResult();
			if (routePlan.getNumRoute() > 0) {
				System.out.println("vk routePlan: " + routePlan);
				String busName = "";
				// Route j pairs with line j. Its walk leg becomes a walk row (id 1) when the
				// distance is nonzero, followed by a ride row (id 2). Routes past the last line
				// become the final walk row. For example, two lines and three routes give walk,
				// ride X, walk, ride Y, walk, with the keyword "X---Y".
				for (int j = 0; j < routePlan.getNumRoute(); j++) {
					MKRoute route = routePlan.getRoute(j);
					if (j < routePlan.getNumLines()) {
						MKLine mkLine = routePlan.getLine(j);
						System.out.println("mkLine: " + mkLine.getTitle());
						if (j == 0) {
							busName += mkLine.getTitle();
						} else {
							busName += "---" + mkLine.getTitle();
						}

						MKPoiInfo getOnStop = mkLine.getGetOnStop();
						MKPoiInfo getOffStop = mkLine.getGetOffStop();
						if (route.getDistance() != 0) {
							CityRecord record = new CityRecord();
							record.setName("步行"
									+ route.getDistance()
									+ "米，到达"
									+ getOnStop.name);
							record.setId(1);
							poiList.add(record);
						}
						CityRecord record = new CityRecord();
						record.setName("乘坐"
								+ mkLine.getTitle()
								+ ",经过"
								+ mkLine.getNumViaStops()
								+ "站，到达"
								+ getOffStop.name);
						record.setId(2);
						poiList.add(record);
					} else {
						if (route.getDistance() != 0) {
							CityRecord record = new CityRecord();
							record.setName("步行"
									+ route.getDistance() + "米，到终点");
							record.setId(1);
							poiList.add(record);
						}
					}
				}
				poiResult.setKeyword(busName);
				poiResult.setResults(poiList);
				poiResult.setTotalCount(i);
				poiResult.setPageIndex(1);
				resultList.add(poiResult);
			}
		}

		// Unlike driving and walking, transit rows go into the list at once. The list panel is
		// shown, the right button is hidden and the radio group is removed.
		this.searchView.routeAdapter = new RoutePlanAdapter((Activity) this.searchView.context,
				resultList);

		this.searchView.resultListView.setAdapter(this.searchView.routeAdapter);
		this.searchView.routeAdapter.setOnShowOnMapListener(new TransitPlanListener(this));
		this.searchView.searchTopLayout.setVisibility(View.VISIBLE);
		this.searchView.searchResultLayout.setVisibility(View.VISIBLE);
		this.searchView.rightButton.setVisibility(View.INVISIBLE);
		this.searchView.radioGroup.setVisibility(View.GONE);
		this.searchView.planTitle.setText(this.searchView.context
				.getString(StringIds.plan_bus));
		this.searchView.planTitle.setVisibility(View.VISIBLE);
		this.searchView.leastTimeRadio.setVisibility(View.VISIBLE);
		this.searchView.planBottomLayout.setVisibility(View.VISIBLE);
		this.searchView.topLayout.setVisibility(View.VISIBLE);
		this.searchView.showRoutePlanView();
		if (this.searchView.resultListener != null) {
			this.searchView.resultListener.onDone();
		}
		this.searchView.dismissProgress();

	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
		if (this.searchView.destroyed) {
			return;
		}
		System.out.println("vk onGetWalkingRouteResult");
		if (error != 0 || res == null) {
			Toast.makeText(this.searchView.context,
					this.searchView.context.getString(StringIds.error_plansearch_none),
					Toast.LENGTH_SHORT).show();
			this.searchView.dismissProgress();
			return;
		}

		// Stored before WalkPlanListener is attached, so that listener can draw any walking plan
		// by its position.
		this.searchView.walkingResult = res;
		this.searchView.walkRadio.setChecked(true);

		// The rows are built the same way as for driving, but step rows get id 1 instead of 3.
		int planCount = res.getNumPlan();
		List<PoiSearchResult> resultList = new ArrayList<PoiSearchResult>();
		for (int i = 0; i < planCount; i++) {
			MKRoutePlan plan = res.getPlan(i);
			PoiSearchResult poiResult = new PoiSearchResult();
			List<CityRecord> poiList = new ArrayList<CityRecord>();

			if (i == 0) {
				CityRecord record = new CityRecord();
				record.setName(this.searchView.endLocationView.getText().toString());
				record.setId(5);
				poiList.add(record);
			}

			int dis = plan.getDistance();
			int routeCount = plan.getNumRoutes();
			for (int j = 0; j < routeCount; j++) {
				MKRoute route = plan.getRoute(j);
				int stepCount = route.getNumSteps();
				for (int k = 0; k < stepCount - 1; k++) {
					MKStep step = route.getStep(k);
					CityRecord record = new CityRecord();
					record.setName(step.getContent());
					record.setId(1);
					poiList.add(record);
				}
			}

			if (i == planCount - 1) {
				CityRecord record = new CityRecord();
				record.setName(this.searchView.endLocationView.getText().toString());
				record.setId(4);
				poiList.add(record);
			}
			poiResult.setKeyword(this.searchView.startLocationView.getText().toString());
			poiResult.setResults(poiList);
			poiResult.setTotalCount(i);
			poiResult.setPageIndex(2);
			resultList.add(poiResult);
		}

		this.searchView.routeAdapter = new RoutePlanAdapter((Activity) this.searchView.context, resultList);
		this.searchView.routeAdapter.setOnShowOnMapListener(new WalkPlanListener(this));
		this.searchView.searchTopLayout.setVisibility(View.VISIBLE);
		this.searchView.rightButton.setVisibility(View.VISIBLE);
		this.searchView.rightButton.setBackgroundResource(DrawableIds.btn_list_selector);
		this.searchView.listShown = true;
		this.searchView.planTitle.setText(this.searchView.context
				.getString(StringIds.plan_walk));
		this.searchView.leastTimeRadio.setVisibility(View.GONE);
		// The bottom plan bar is hidden for walking, while driving and transit show it.
		this.searchView.planBottomLayout.setVisibility(View.GONE);
		if (this.searchView.searchResultLayout.getVisibility() == View.VISIBLE) {
			this.searchView.resultListView.setAdapter(this.searchView.routeAdapter);
			this.searchView.listShown = false;
			this.searchView.rightButton.setBackgroundResource(DrawableIds.btn_map_click);
		}

		// Here the panel state is set before the overlay is drawn, the reverse of the driving
		// order. pendingState 2 marks walking.
		this.searchView.pendingState = 2;

		RouteOverlay routeOverlay = new RouteOverlay((Activity) this.searchView.context,
				this.searchView.mapView);
		routeOverlay.setData(res.getPlan(0).getRoute(0));
		this.searchView.mapView.getOverlays().clear();
		this.searchView.mapView.getOverlays().add(routeOverlay);
		this.searchView.mapView.refresh();
		this.searchView.mapView.getController().zoomToSpan(
				routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
		this.searchView.mapView.getController().animateTo(res.getStart().pt);
		this.searchView.selectedRoute = res.getPlan(0).getRoute(0);
		this.searchView.currentSearchIndex = -1;

		this.searchView.topLayout.setVisibility(View.VISIBLE);
		this.searchView.showRoutePlanView();
		if (this.searchView.resultListener != null) {
			this.searchView.resultListener.onDone();
		}
		this.searchView.dismissProgress();
	}
	@Override
	public void onGetShareUrlResult(MKShareUrlResult res, int type, int error) {
	}
	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int error) {
	}
}
