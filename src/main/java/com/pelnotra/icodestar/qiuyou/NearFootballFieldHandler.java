/*
 * Turns message codes into loads on NearFootballFieldActivity: 100 reloads page 1, 200 and 400
 * first increment the field or search page counter and then load more, and 500 searches at the
 * current search page. Any other code, such as 300, does nothing here.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Handler;
import android.os.Message;

class NearFootballFieldHandler extends Handler {
	
	final NearFootballFieldActivity activity;
	
	NearFootballFieldHandler(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			activity.pageIndex = 1;
			activity.refreshFields(activity.pageIndex, activity.cityId);
			break;
		case 200:
			activity.pageIndex++;
			activity.loadMoreFields(activity.pageIndex, activity.cityId);
			break;
		case 400:
			activity.searchPageIndex++;
			activity.loadMoreSearchResults(activity.keyword, activity.searchPageIndex, activity.cityId);
			break;
		case 500:
			activity.searchFields(activity.keyword, activity.searchPageIndex, activity.cityId);
			break;
		}
	}

}
