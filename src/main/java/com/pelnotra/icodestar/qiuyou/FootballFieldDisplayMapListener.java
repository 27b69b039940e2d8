/*
 * Boolean change callback held by FootballFieldDisplayMapActivity; onChanged receives the checked
 * state and takes no action.
 */
package com.pelnotra.icodestar.qiuyou;

import com.miridor.wigdet.baidumap.view.BooleanCallback;

class FootballFieldDisplayMapListener implements BooleanCallback {
	final FootballFieldDisplayMapActivity activity;

	FootballFieldDisplayMapListener(FootballFieldDisplayMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(boolean checked) {
	}

}
