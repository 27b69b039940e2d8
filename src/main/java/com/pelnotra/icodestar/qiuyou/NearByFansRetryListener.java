package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnRefreshAllCallback;
import com.e.a.ui.LoadingDialog;

class NearByFansRetryListener implements OnRefreshAllCallback {
	final NearByFansActivity activity;
	
	NearByFansRetryListener(NearByFansActivity module) {
		this.activity = module;
	}

	@Override
	public void onRefreshAll() {
		
		// currentAction records the step to resume from. A retry then relocates, resends the
		// location, or reloads page 1. Any other value does nothing.
		if (activity.currentAction.equals(NearByFansActivity.ACTION_LOCATION))
		{
			LoadingDialog.showLoading(activity.context, activity.getString(R.string.str_locating_location), true);
			activity.locationHelper.locate(true);
		}
		else if (activity.currentAction.equals(NearByFansActivity.ACTION_UPDATE_LOCATION))
		{
			activity.requestNearbyFans(activity.longitude, activity.latitude);
		}
		else if (activity.currentAction.equals(NearByFansActivity.ACTION_LOAD_DATA))
		{
			activity.pageIndex = 1;
			activity.loadPage(activity.pageIndex, false, false);
		}
	}

}
