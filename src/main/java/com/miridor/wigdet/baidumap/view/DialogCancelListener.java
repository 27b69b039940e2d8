/*
 * Once the RouteSearchView is routeReady, cancelling the dialog destroys and clears its search and
 * resets routeFlags under the view's lock, then stops location updates.
 */
package com.miridor.wigdet.baidumap.view;

import android.content.DialogInterface;
import com.miridor.wigdet.baidumap.location.LocationManager;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	final RouteSearchView view;

	DialogCancelListener(RouteSearchView view) {
		this.view = view;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		System.out.println("vk mDialog cancel");
		if (view.routeReady) {
			if (view.search != null) {
				synchronized (view.lock) {
					view.search.destory();
					view.search = null;
					view.routeFlags = 0;
				}
			}
			LocationManager.getInstance(view.context).stopLocating();
		}
	}
}
