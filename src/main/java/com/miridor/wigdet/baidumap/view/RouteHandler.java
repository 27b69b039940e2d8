/*
 * Drives the route search on the Looper of the thread that created it. startSourceFlags records
 * how each endpoint is filled, endSourceFlags collects the endpoints that are ready, and doSearch
 * runs once both bits are set. Message 100 fills endpoints from the current location and then
 * posts 1 or 2 to itself.
 */
package com.miridor.wigdet.baidumap.view;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class RouteHandler extends Handler {

	final QiuYouSearchView view;

	RouteHandler(QiuYouSearchView view) {
		super();
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		// start point resolved
		case 1:
			System.out.println("vk MSG_STARTPOINT_DONE routeSearchDone "
					+ view.endSourceFlags);
			System.out.println("routeSearch_stNode= " + view.startNode);
			System.out.println("routeSearch_enNode= " + view.endNode);
			// A zero startSourceFlags, as set on cancel, leaves endSourceFlags unchanged; bit 1
			// marks the start ready, so message 1 then 2 takes the flags from 1 to 3.
			if (view.startSourceFlags != 0) {
				view.endSourceFlags |= 1;
			}
			if (view.endSourceFlags == 3) {
				view.doSearch();
			}
			break;
		// end point resolved
		case 2:
			System.out.println("vk MSG_ENDPOINT_DONE routeSearchDone "
					+ view.endSourceFlags);
			if (view.startSourceFlags != 0) {
				view.endSourceFlags |= 2;
			}
			if (view.endSourceFlags == 3) {
				view.doSearch();
			}
			break;

		// current location received
		case 100:
			// Bit 4 is tested before bit 1, so with both set only startCity comes from the
			// location and startNode keeps its point.
			if ((view.startSourceFlags & 4) > 0) {
				view.startCity = view.routeInfo.name;
				sendEmptyMessage(1);
			} else if ((view.startSourceFlags & 1) > 0) {
				view.startCity = view.routeInfo.name;
				// Degrees are scaled by one million and truncated, e.g. 39.915 becomes 39915000.
				GeoPoint gp = new GeoPoint(
						(int) (view.routeInfo.getLatitude() * 1e6),
						(int) (view.routeInfo.getLongitude() * 1e6));
				if (view.startNode == null) {
					view.startNode = new MKPlanNode();
				}
				view.startNode.pt = gp;
				sendEmptyMessage(1);
			}
			if ((view.startSourceFlags & 0x20) > 0) {
				view.endCity = view.routeInfo.name;
				sendEmptyMessage(2);
			} else if ((view.startSourceFlags & 8) > 0) {
				view.endCity = view.routeInfo.name;
				GeoPoint gp = new GeoPoint(
						(int) (view.routeInfo.getLatitude() * 1e6),
						(int) (view.routeInfo.getLongitude() * 1e6));
				if (view.endNode == null) {
					view.endNode = new MKPlanNode();
				}
				view.endNode.pt = gp;
				sendEmptyMessage(2);
			}
			break;
		// resolve the end point by reverse geocoding
		case 200:
			// Removes 2 from the flags; if any remain, the start is marked ready, and endNode,
			// which must be non-null, is reverse geocoded.
			view.startSourceFlags -= 2;
			if (view.startSourceFlags != 0) {
				view.endSourceFlags |= 1;
			}
			view.reverseGeocode(view.endNode.pt);
			break;

		default:
			break;
		}
	}

}
