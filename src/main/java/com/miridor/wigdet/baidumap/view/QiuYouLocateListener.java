/*
 * Receives a location fix for QiuYouSearchView's route search: a failure cancels the progress
 * dialog and shows a toast, while a fix is stored in routeInfo and handed to RouteHandler as
 * message 100.
 */
package com.miridor.wigdet.baidumap.view;

import android.widget.Toast;

import com.miridor.map.search.StringIds;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.model.LocationInfo;
import com.miridor.wigdet.baidumap.toast.ToastUtil;

class QiuYouLocateListener implements LocationListener {

	final QiuYouSearchView view;

	QiuYouLocateListener(QiuYouSearchView view) {
		super();
		this.view = view;
	}

	@Override
	public void onLocated(LocationInfo info) {
		if (info == null) {
			if (view.progressDialog != null && view.progressDialog.isShowing()) {
				// cancel rather than dismiss, so any cancel listener on the dialog also runs.
				view.progressDialog.cancel();
			}
			ToastUtil.showToast(view.context, view.context
					.getString(StringIds.error_getlocation_done),
					Toast.LENGTH_SHORT);
			return;
		}
		view.routeInfo = info;
		if (view.handler != null) {
			view.handler.sendEmptyMessage(100);
		}
	}

}
