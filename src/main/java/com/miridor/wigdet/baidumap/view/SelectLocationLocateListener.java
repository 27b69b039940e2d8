/*
 * Receives a location fix for SelectLocationView: closes its progress dialog, caches the fix in
 * poiCache and shows the selected point unless the view is already destroyed.
 */
package com.miridor.wigdet.baidumap.view;

import android.widget.Toast;

import com.miridor.map.search.StringIds;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.model.LocationInfo;
import com.miridor.wigdet.baidumap.toast.ToastUtil;

class SelectLocationLocateListener implements LocationListener {

	final SelectLocationView view;

	SelectLocationLocateListener(SelectLocationView view) {
		super();
		this.view = view;
	}

	@Override
	public void onLocated(LocationInfo info) {
		if (view.progressDialog != null && view.progressDialog.isShowing()) {
			view.progressDialog.dismiss();
		}
		// On failure poiCache keeps its previous value; if that was null, a later address confirm
		// starts locating again.
		if (info == null) {
			ToastUtil.showToast(view.getContext(), view.getContext()
					.getString(StringIds.error_getlocation_done),
					Toast.LENGTH_SHORT);
			return;
		}
		view.poiCache = info;
		System.out.println("Levin:mLocalInfo=" + view.poiCache);
		if (view.isDestroyed)
			return;
		view.showSelectedPoint();
	}

}
