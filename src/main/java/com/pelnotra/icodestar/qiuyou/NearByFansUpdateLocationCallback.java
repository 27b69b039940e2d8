package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.e.a.task.ResultCallback;

class NearByFansUpdateLocationCallback implements ResultCallback {
	
	final NearByFansActivity activity;
	
	NearByFansUpdateLocationCallback(NearByFansActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object result) {
		ExtendableBean mBean = (ExtendableBean) result;
		if (mBean != null) {
			// The page loads only after the location is accepted. currentAction then moves to
			// ACTION_LOAD_DATA, so a later retry reloads data rather than resending the location.
			if ("0".equals(mBean.getVersion())) {
				activity.loadPage(activity.pageIndex, false, false);
				activity.currentAction = NearByFansActivity.ACTION_LOAD_DATA;
			} else {
				// On failure, currentAction is set so a retry resends the location. The progress bar
				// is hidden because no page load follows.
				activity.listView.setEmptyTip(true, true, activity.getResources()
						.getString(R.string.str_request_failed));
				activity.currentAction = NearByFansActivity.ACTION_UPDATE_LOCATION;
				activity.listView.setCommonProgressbarVisibility(View.GONE);
				Logger.logWithClassName(activity.context, "Orin:updateLocation: "
						+ mBean.getLabel());
			}
		} else {
			// A null bean is handled the same way as a rejected update.
			activity.listView.setEmptyTip(true, true, activity.getResources().getString(
					R.string.str_request_failed));
			activity.currentAction = NearByFansActivity.ACTION_UPDATE_LOCATION;
			activity.listView.setCommonProgressbarVisibility(View.GONE);
		}
		return null;
	}

}
