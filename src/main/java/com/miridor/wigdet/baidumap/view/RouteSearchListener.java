/*
 * Receives map search callbacks for the route planning screen and turns them into overlays, plan
 * lists and widget states on the RouteSearchView. Geocoding results fill the start or end node
 * according to routeFlags and post a handler message. Driving, walking and transit results each
 * draw their first plan, store the result for later, and build one PoiSearchResult per plan for a
 * RoutePlanAdapter, whose plan select listener redraws whichever plan is tapped. The handled
 * callbacks return at once while isChoosingEnd is set.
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

/**
 * 路径规划搜索监听器
 * */
class RouteSearchListener implements MKSearchListener {

	/**
	 * The owning screen: every handler here reads and writes its fields directly, so this listener
	 * and the view share one set of state.
	 */
	final RouteSearchView view;

	RouteSearchListener(RouteSearchView view) {
		this.view = view;
	}
	
	/**
	 *
	 * 地址编码结果及反地址编码结果回调函数
	 *
	 * 根据地址得到经纬度的回调，获取到经纬度之后，给对应的点赋值。
	 *
	 * @param result
	 * 地址编码, 反地址编码的结果
	 * 
	 * @param iError
	 * 错误号， （0表示正确返回）
	 */
	@Override
	public void onGetAddrResult(MKAddrInfo result, int iError) {
		// While isChoosingEnd is set, the result is dropped before any toast or dialog handling.
		if (view.isChoosingEnd == true) {
			return;
		}

		// A non-zero iError shows the error number in a toast, and the progress dialog is
		// cancelled only when it exists and is showing.
		if (iError != 0) {
			String str = String.format("错误号：%d", iError);
			ToastUtil.showToast(view.context, str, Toast.LENGTH_SHORT);
			if (view.progressDialog != null && view.progressDialog.isShowing()) {
				view.progressDialog.cancel();
			}
		} else {
			if (result.type == 0) {
			}
			// 地址描述 -> 经纬度
			if (result.type == 1) {
				String strAddr = result.strAddr;
				GeoPoint pt = result.geoPt;
				System.out.println(" vk : " + strAddr);

				// Bit 0x2 of routeFlags selects the start node and bit 0x10 the end node, with the
				// start checked first. For example, 0x12 stores the start and posts 200, 0x02
				// stores the start and posts 1, and 0x10 stores the end and posts 2.
				if ((view.routeFlags & 0x2) > 0) {
					// 设置起点坐标及城市
					view.startNode.pt = pt;
					// The name field receives the city of the result, not the address text.
					view.startName = result.addressComponents.city;
					if ((view.routeFlags & 0x10) == 0x00) {
						view.handler.sendEmptyMessage(1);
					} else {
						view.handler.sendEmptyMessage(200);
					}
				} else if ((view.routeFlags & 0x10) > 0) {
					// 设置终点坐标及城市
					view.endNode.pt = pt;
					view.endName = result.addressComponents.city;
					view.handler.sendEmptyMessage(2);
				}

			}
		}
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {
		

	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
		if (view.isChoosingEnd == true) {
			return;
		}

		System.out.println("vk onGetDrivingRouteResult");
		// A failed or empty search shows a toast and closes the progress display, leaving the map,
		// list and stored results as they were.
		if (iError != 0 || result == null) {
			Toast.makeText(view.context.getApplicationContext(), view.context.getString(StringIds.error_plansearch_none),
					Toast.LENGTH_SHORT).show();
			view.dismissProgress();
			return;
		}

		// selectedIndex 1 marks driving; transit sets 0 and walking sets 2, the same numbers
		// RouteTabClickListener uses for searchType.
		view.selectedIndex = 1;

		// The cast throws ClassCastException unless view.context is an Activity.
		RouteOverlay routeOverlay = new RouteOverlay((Activity) view.context, view.mapView);
		// 此处仅展示一个方案作为示例
		routeOverlay.setData(result.getPlan(0).getRoute(0));

		// 清除其他图层
		view.mapView.getOverlays().clear();
		// 添加路线图层
		view.mapView.getOverlays().add(routeOverlay);
		// 执行刷新使生效
		view.mapView.refresh();

		// 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
		view.mapView.getController().zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
		// 移动地图到起点
		view.mapView.getController().animateTo(result.getStart().pt);
		// 将路线方案设置到全局
		view.selectedRoute = result.getPlan(0).getRoute(0);
		// Route overlays for driving and walking set lastState to -1, while the transit overlay
		// sets it to 0.
		view.lastState = -1;

		// Kept so that DrivingPlanSelectListener can redraw any plan the user taps later.
		view.drivingResult = result;

		view.drivingRadio.setChecked(true);

		// Each plan becomes one PoiSearchResult, so 3 plans give 3 list entries.
		int size = result.getNumPlan();
		List<PoiSearchResult> list = new ArrayList<PoiSearchResult>();
		for (int i = 0; i < size; i++) {
			MKRoutePlan mkRoutePlan = result.getPlan(i);

			PoiSearchResult poiSearchResult = new PoiSearchResult();
			List<CityRecord> poiResult = new ArrayList<CityRecord>();
			// The end text goes in as an id 5 record only at the head of the first plan and as an
			// id 4 record only at the tail of the last one. A single plan therefore gets both.
			if (i == 0) {
				CityRecord record = new CityRecord();
				record.setName(view.endLocationText.getText().toString());
				record.setId(5);
				poiResult.add(record);
			}

			mkRoutePlan.getDistance();
			int nRoute = mkRoutePlan.getNumRoutes();

			for (int j = 0; j < nRoute; j++) {
				MKRoute mRoute = mkRoutePlan.getRoute(j);
				int nStep = mRoute.getNumSteps();
				// The last step of each route is left out, because k stops before nStep - 1. A
				// route of 4 steps adds steps 0 to 2 as id 3 records, and a route of 0 or 1 steps
				// adds nothing.
				for (int k = 0; k < nStep - 1; k++) {
					MKStep step = mRoute.getStep(k);
					CityRecord record = new CityRecord();
					record.setName(step.getContent());
					record.setId(3);
					poiResult.add(record);
				}
			}

			if (i == size - 1) {
				CityRecord record = new CityRecord();
				record.setName(view.endLocationText.getText().toString());
				record.setId(4);
				poiResult.add(record);
			}

			// The start text becomes the keyword and the plan index is stored as totalCount;
			// pageIndex is 2 for driving and walking entries and 1 for transit ones.
			poiSearchResult.setKeyword(view.startLocationText.getText().toString());
			poiSearchResult.setResults(poiResult);
			poiSearchResult.setTotalCount(i);
			poiSearchResult.setPageIndex(2);

			list.add(poiSearchResult);
		}
		// The adapter is attached to the list only further down, when the list is already visible;
		// otherwise it waits until the list is opened.
		view.resultAdapter = new RoutePlanAdapter(view.context, list);
		view.resultAdapter.setOnShowOnMapListener(new DrivingPlanSelectListener(this));
		view.searchTopLayout.setVisibility(View.VISIBLE);

		view.rightButton.setVisibility(View.VISIBLE);
		view.rightButton.setBackgroundResource(DrawableIds.btn_list_click);
		// isListMode true together with btn_list_click means the map is in front; the check below
		// flips both when the list is what is showing.
		view.isListMode = true;
		view.planTitle.setText(view.context.getString(StringIds.plan_car));

		view.leastTimeRadio.setVisibility(View.GONE);

		// isSearching is set by RouteTabClickListener when a driving policy button starts the
		// search. That re-search shows the plan title instead of the mode radios and clears the
		// flag.
		if (view.isSearching) {
			view.modeRadioGroup.setVisibility(View.INVISIBLE);
			view.planTitle.setVisibility(View.VISIBLE);
			view.isSearching = false;
		} else {
			view.planTitle.setVisibility(View.GONE);
			view.modeRadioGroup.setVisibility(View.VISIBLE);
		}

		view.bottomLayout.setVisibility(View.VISIBLE);

		if (view.searchResultLayout.getVisibility() == View.VISIBLE) {
			// 已经显示搜索结果列表，用列表就地刷新显示搜索结果

			view.resultListView.setAdapter(view.resultAdapter);
			// The list stays in front, so the right button switches to the map icon.
			view.isListMode = false;
			view.rightButton.setBackgroundResource(DrawableIds.btn_map_click);
		}
		view.rightButton.setVisibility(View.VISIBLE);

		view.showPlanPanel();
		view.dismissProgress();
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {
		
	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int iError) {
		

	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int iError) {
		
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int iError) {
		

	}

	/**
	 * Same flow as driving, but the result goes into the static RouteSearchView.transitRouteResult,
	 * which TransitPlanSelectListener reads.
	 */
	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {
		if (view.isChoosingEnd == true) {
			return;
		}

		System.out.println("vk onGetTransitRouteResult");
		if (iError != 0 || result == null) {
			Toast.makeText(view.context, view.context.getString(StringIds.error_plansearch_none), Toast.LENGTH_SHORT)
					.show();
			view.dismissProgress();
			return;
		}

		view.selectedIndex = 0;

		TransitOverlay transitOverlay = new TransitOverlay((Activity) view.context, view.mapView);
		// 此处仅展示一个方案作为示例
		transitOverlay.setData(result.getPlan(0));

		// 清除其他图层
		view.mapView.getOverlays().clear();
		// 添加路线图层
		view.mapView.getOverlays().add(transitOverlay);
		// 执行刷新使生效
		view.mapView.refresh();

		// 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
		view.mapView.getController().zoomToSpan(transitOverlay.getLatSpanE6(), transitOverlay.getLonSpanE6());
		// 移动地图到起点
		view.mapView.getController().animateTo(result.getStart().pt);
		// The transit overlay itself is stored, whereas driving and walking store selectedRoute
		// instead.
		view.transitOverlay = transitOverlay;
		view.lastState = 0;

		RouteSearchView.transitRouteResult = result;

		view.transitRadio.setChecked(true);

		List<PoiSearchResult> list = new ArrayList<PoiSearchResult>();
		int size = result.getNumPlan();
		for (int i = 0; i < size; i++) {
			MKTransitRoutePlan plan = result.getPlan(i);

			List<CityRecord> poiResult = new ArrayList<CityRecord>();
			PoiSearchResult searchResult = new PoiSearchResult();

			// Only plans with at least one route get a list entry.
			if (plan.getNumRoute() > 0) {
				System.out.println("vk routePlan: " + plan);
				String strPlan = "";
				for (int r = 0; r < plan.getNumRoute(); r++) {
					MKRoute route = plan.getRoute(r);

					if (r < plan.getNumLines()) {
						MKLine line = plan.getLine(r);
						System.out.println("mkLine: " + line.getTitle());
						// Line titles are joined with --- into the entry keyword, e.g. A---B for
						// two lines.
						if (r == 0) {
							strPlan += line.getTitle();
						} else {
							strPlan += ("---" + line.getTitle());
						}

						MKPoiInfo getOnStop = line.getGetOnStop();
						MKPoiInfo getOffStop = line.getGetOffStop();


						if (route.getDistance() != 0) {
							CityRecord record = new CityRecord();
							record.setName("步行" + route.getDistance() + "米，到达" + getOnStop.name);
							// Record ids used here are 1 for walking, 2 for rides, 3 for driving
							// steps, 4 for the closing end record and 5 for the opening one;
							// RoutePlanAdapter decides how each is shown.
							record.setId(1);
							poiResult.add(record);
						}
						CityRecord rideRecord = new CityRecord();
						rideRecord.setName("乘坐" + line.getTitle() + ",经过" + line.getNumViaStops() + "站，到达" + getOffStop.name);
						rideRecord.setId(2);
						poiResult.add(rideRecord);
					} else {
						if (route.getDistance() != 0) {
							CityRecord record = new CityRecord();
							record.setName("步行" + route.getDistance() + "米，到终点");
							record.setId(1);
							poiResult.add(record);
						}
					}


				}
				searchResult.setKeyword(strPlan);
				searchResult.setResults(poiResult);
				// totalCount again holds the plan index, and pageIndex 1 marks a transit entry.
				searchResult.setTotalCount(i);
				searchResult.setPageIndex(1);
				list.add(searchResult);
			}


		}


		// Unlike driving and walking, the transit list is always attached and brought to the
		// front, with the right button hidden and the mode radios removed.
		view.resultAdapter = new RoutePlanAdapter((Activity) view.context, list);
		view.resultListView.setAdapter(view.resultAdapter);
		view.resultAdapter.setOnShowOnMapListener(new TransitPlanSelectListener(this));
		view.searchTopLayout.setVisibility(View.VISIBLE);

		view.searchResultLayout.setVisibility(View.VISIBLE);
		view.rightButton.setVisibility(View.INVISIBLE);
		view.modeRadioGroup.setVisibility(View.GONE);


		view.planTitle.setText(view.context.getString(StringIds.plan_bus));
		view.planTitle.setVisibility(View.VISIBLE);
		// leastTimeRadio is shown only for transit; the driving and walking handlers hide it.
		view.leastTimeRadio.setVisibility(View.VISIBLE);

		view.bottomLayout.setVisibility(View.VISIBLE);
		view.showPlanPanel();
		view.dismissProgress();
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
		if (view.isChoosingEnd == true) {
			return;
		}

		System.out.println("vk onGetWalkingRouteResult");
		if (iError != 0 || result == null) {
			Toast.makeText(view.context, view.context.getString(StringIds.error_plansearch_none), Toast.LENGTH_SHORT)
					.show();
			view.dismissProgress();
			return;
		}

		// Kept so that WalkingPlanSelectListener can redraw a tapped plan.
		view.walkingResult = result;
		view.walkRadio.setChecked(true);
		int size = result.getNumPlan();
		List<PoiSearchResult> list = new ArrayList<PoiSearchResult>();
		for (int i = 0; i < size; i++) {
			MKRoutePlan mkRoutePlan = result.getPlan(i);

			PoiSearchResult poiSearchResult = new PoiSearchResult();
			List<CityRecord> poiResult = new ArrayList<CityRecord>();
			if (i == 0) {
				CityRecord record = new CityRecord();
				record.setName(view.endLocationText.getText().toString());
				record.setId(5);
				poiResult.add(record);
			}

			mkRoutePlan.getDistance();
			int nRoute = mkRoutePlan.getNumRoutes();

			for (int j = 0; j < nRoute; j++) {
				MKRoute mRoute = mkRoutePlan.getRoute(j);
				int nStep = mRoute.getNumSteps();
				// Walking steps become id 1 records, and as with driving the last step of each
				// route is left out.
				for (int k = 0; k < nStep - 1; k++) {
					MKStep step = mRoute.getStep(k);
					CityRecord record = new CityRecord();
					record.setName(step.getContent());
					record.setId(1);
					poiResult.add(record);
				}
			}

			if (i == size - 1) {
				CityRecord record = new CityRecord();
				record.setName(view.endLocationText.getText().toString());
				record.setId(4);
				poiResult.add(record);
			}

			poiSearchResult.setKeyword(view.startLocationText.getText().toString());
			poiSearchResult.setResults(poiResult);
			poiSearchResult.setTotalCount(i);
			poiSearchResult.setPageIndex(2);

			list.add(poiSearchResult);
		}
		view.resultAdapter = new RoutePlanAdapter((Activity) view.context, list);
		view.resultAdapter.setOnShowOnMapListener(new WalkingPlanSelectListener(this));
		view.searchTopLayout.setVisibility(View.VISIBLE);

		view.rightButton.setVisibility(View.VISIBLE);
		view.rightButton.setBackgroundResource(DrawableIds.btn_list_click);
		view.isListMode = true;
		view.planTitle.setText(view.context.getString(StringIds.plan_walk));

		view.leastTimeRadio.setVisibility(View.GONE);

		// The bottom layout is hidden for walking, while driving and transit show it.
		view.bottomLayout.setVisibility(View.GONE);

		if (view.searchResultLayout.getVisibility() == View.VISIBLE) {
			// 已经显示搜索结果列表，用列表就地刷新显示搜索结果

			view.resultListView.setAdapter(view.resultAdapter);
			view.isListMode = false;
			view.rightButton.setBackgroundResource(DrawableIds.btn_map_click);
		}

		// selectedIndex 2 marks walking; from here on the drawing follows the same order as the
		// driving handler.
		view.selectedIndex = 2;
		RouteOverlay routeOverlay = new RouteOverlay((Activity) view.context, view.mapView);
		// 此处仅展示一个方案作为示例
		routeOverlay.setData(result.getPlan(0).getRoute(0));

		// 清除其他图层
		view.mapView.getOverlays().clear();
		// 添加路线图层
		view.mapView.getOverlays().add(routeOverlay);
		// 执行刷新使生效
		view.mapView.refresh();

		// 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
		view.mapView.getController().zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
		// 移动地图到起点
		view.mapView.getController().animateTo(result.getStart().pt);
		// 将路线方案设置到全局
		view.selectedRoute = result.getPlan(0).getRoute(0);
		view.lastState = -1;

		view.showPlanPanel();
		view.dismissProgress();
	}

}
