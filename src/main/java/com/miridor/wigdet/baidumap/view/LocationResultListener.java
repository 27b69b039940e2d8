/*
 * Receives a location lookup result for a RouteSearchView. On a null result it cancels the view's
 * progress dialog if it is showing and shows a short error toast. Otherwise it caches the result
 * in suggestionCache and posts message 100 to the view's handler.
 */
package com.miridor.wigdet.baidumap.view;

import android.widget.Toast;

import com.miridor.map.search.StringIds;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.model.LocationInfo;
import com.miridor.wigdet.baidumap.toast.ToastUtil;

class LocationResultListener implements LocationListener {
	final RouteSearchView routeView;
	LocationResultListener(RouteSearchView view){
		this.routeView = view;
	}
	@Override
	public void onLocated(final LocationInfo info) {
		if (info == null) {
			if (this.routeView.progressDialog != null
					&& this.routeView.progressDialog.isShowing())
				this.routeView.progressDialog.cancel();
			ToastUtil.showToast(this.routeView.context,
					this.routeView.context.getString(StringIds.error_getlocation_done),
					Toast.LENGTH_SHORT);
		} else {
			// The cache is filled before message 100 is posted, because a handler such as
			// RouteSearchHandler reads suggestionCache when it handles that message.
			this.routeView.suggestionCache = info;
			if (routeView.handler != null)
				this.routeView.handler.sendEmptyMessage(100);
		}
	}
}
