/*
 * Handles the reply to the location update and records in currentAction which step
 * NearFootballFieldRetryListener should repeat. On version "0" it loads fields for the current
 * page and city and sets ACTION_LOAD_PLAYGROUND. On a null reply or any other version it shows the
 * empty-field tip, sets ACTION_UPDATE_LOCATION and hides the spinner.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;

class NearFootballFieldLocationResponseHandler implements ResultCallback {
	final NearFootballFieldActivity activity;

	NearFootballFieldLocationResponseHandler(NearFootballFieldActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object result) {
		ExtendableBean response = (ExtendableBean) result;

		if (response != null) {
			if ("0".equals(response.getVersion())) {
				activity.loadFields(activity.pageIndex, activity.cityId);
				activity.currentAction = NearFootballFieldActivity.ACTION_LOAD_PLAYGROUND;
			} else {
				activity.listView.showEmptyTip(true, true, activity
						.getResources().getString(R.string.footballfield_empty));
				activity.currentAction = NearFootballFieldActivity.ACTION_UPDATE_LOCATION;
				activity.listView.setCommonProgressbarVisibility(View.GONE);
			}
		} else {
			activity.listView.showEmptyTip(true, true, activity
					.getResources().getString(R.string.footballfield_empty));
			activity.currentAction = NearFootballFieldActivity.ACTION_UPDATE_LOCATION;
			activity.listView.setCommonProgressbarVisibility(View.GONE);
		}

		return null;
	}

}
