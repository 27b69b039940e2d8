/*
 * When its dialog is cancelled while searchPending is set, tears down QiuYouSearchView's search
 * object and stops locating; otherwise it does nothing.
 */
package com.miridor.wigdet.baidumap.view;

import android.content.DialogInterface;

import com.miridor.wigdet.baidumap.location.LocationManager;

class QiuYouCancelListener implements DialogInterface.OnCancelListener {

	final QiuYouSearchView view;

	QiuYouCancelListener(QiuYouSearchView view) {
		super();
		this.view = view;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (view.searchPending) {
			if (view.search != null) {
				// With startSourceFlags zeroed, RouteHandler no longer sets endSourceFlags bits
				// from later messages.
				synchronized (view.searchLock) {
					view.search.destory();
					view.search = null;
					view.startSourceFlags = 0;
				}
			}
			LocationManager.getInstance(view.context).stopLocating();
		}
	}

}
