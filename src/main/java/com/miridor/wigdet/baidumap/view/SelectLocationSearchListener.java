/*
 * Turns Baidu search results into one chosen location for SelectLocationView. A suggestion result
 * takes its first suggestion and searches POIs in that city. The first POI of that search becomes
 * the selected suggestion on the map, while the first POI of a reverse geocode result, tagged with
 * its city, goes straight to finishListener. The route, bus, detail and share callbacks are empty.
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
import com.miridor.wigdet.baidumap.model.AddressInfo;
import com.miridor.wigdet.baidumap.model.PoiInfo;
import com.miridor.wigdet.baidumap.toast.ToastUtil;

import java.util.ArrayList;

class SelectLocationSearchListener implements MKSearchListener {

	final SelectLocationView view;

	SelectLocationSearchListener(SelectLocationView view) {
		super();
		this.view = view;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo result, int iError) {
		// Code 100 gets the not-found message, code 0 with a result is handled, and any other code
		// or a null result gets the generic error message.
		if (iError == 100) {
			Toast.makeText(view.context, "抱歉，未找到结果", Toast.LENGTH_LONG).show();
		} else if (iError == 0 && result != null) {
			// Only the first POI is used, and its city comes from the address components, not the
			// POI itself.
			if (result.poiList.size() > 0) {
				PoiInfo info = new PoiInfo(result.poiList.get(0).pt,
						result.poiList.get(0).name,
						result.poiList.get(0).address);
				info.setCityName(result.addressComponents.city);
				// Without a finishListener the result is dropped.
				if (view.finishListener != null)
					view.finishListener.onPoiSelected(info);
			} else {
				ToastUtil.showToast(view.getContext(),
						view.getResources().getString(StringIds.error_none),
						Toast.LENGTH_SHORT);
			}
		} else {
			Toast.makeText(view.context, "搜索出错啦..", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {

	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {

	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {

	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int iError) {
		System.out.println("Levin:onGetPoiResult");
		if (iError == 100) {
			Toast.makeText(view.context, "抱歉，未找到结果", Toast.LENGTH_LONG).show();
		} else if (iError == 0 && result != null) {
			// get(0) requires at least one POI whenever iError is 0.
			result.getAllPoi();
			PoiInfo pinfo = new PoiInfo(result.getAllPoi().get(0).pt, result
					.getAllPoi().get(0).name, result.getAllPoi().get(0).address);
			// selectSuggestion receives the POI without a city name, unlike the reverse geocode
			// path.
			view.selectSuggestion(pinfo);
			view.refreshOverlays();
		} else {
			Toast.makeText(view.context, "搜索出错啦..", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type,
			int error) {

	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int iError) {
		System.out.println("vk onGetSuggestionResult iError: " + iError
				+ " ,res:  " + res);
		// Progress is hidden first, whatever the outcome.
		view.setProgressVisible(false);
		if (iError == 0 && res != null) {
			ArrayList<AddressInfo> mSuggestionInfos = view
					.buildSuggestions(res);
			System.out.println("Levin:mSuggestionInfos=" + mSuggestionInfos);
			// The first suggestion's city and key start a POI search, whose result arrives later
			// in onGetPoiResult.
			if (mSuggestionInfos != null && mSuggestionInfos.size() > 0) {

				view.searchPoiInCity(mSuggestionInfos.get(0).getCity(),
						mSuggestionInfos.get(0).getKey());
			} else {
				ToastUtil.showToast(view.getContext(), view.getResources()
						.getString(StringIds.error_none), Toast.LENGTH_SHORT);
			}

		} else {
			ToastUtil.showToast(view.getContext(),
					view.getResources().getString(StringIds.error_none),
					Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {

	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {

	}
}
