/*
 * Routes Baidu search callbacks to NearbyPoiView: reverse geocode and POI results update its
 * result list and suggestion results update its suggestion list, while a failed search shows the
 * same no-result toast. The route, bus line, POI detail and share URL callbacks are empty.
 */
package com.miridor.wigdet.baidumap.view;

import android.widget.Toast;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.miridor.map.search.StringIds;
import com.miridor.wigdet.baidumap.toast.ToastUtil;

class SearchListener implements MKSearchListener {

	final NearbyPoiView view;

	SearchListener(NearbyPoiView view) {
		super();
		this.view = view;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo result, int iError) {

		// Every nonzero iError is treated alike, with no separate message per code.
		if (iError != 0) {
			ToastUtil.showToast(view.getContext(),
					view.getResources().getString(StringIds.error_none),
					Toast.LENGTH_SHORT);
		} else {
			// With flagT set, a successful reverse geocode result is dropped; updatePoiResult gets
			// false here and true for POI searches, the only difference between the two calls.
			if (!view.flagT)
				view.updatePoiResult(result, false);
		}
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {

	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {

	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {

	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int iError) {
		System.out.println("vk onGetPoiResult");
		// Unlike onGetAddrResult, POI results are shown whatever flagT holds.
		if (iError != 0) {
			ToastUtil.showToast(view.getContext(),
					view.getResources().getString(StringIds.error_none),
					Toast.LENGTH_SHORT);
		} else {
			view.updatePoiResult(result, true);
		}
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int iError) {

	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int iError) {
		System.out.println("vk onGetSuggestionResult iError: " + iError
				+ " ,res:  " + res);
		// The progress indicator is hidden first, whatever the outcome; a null result with iError
		// 0 still counts as failure.
		view.setSearchProgressVisible(false);
		if (iError == 0 && res != null) {
			view.updateSuggestList(res);
		} else {
			ToastUtil.showToast(view.getContext(),
					view.getResources().getString(StringIds.error_none),
					Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {

	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {

	}

}
