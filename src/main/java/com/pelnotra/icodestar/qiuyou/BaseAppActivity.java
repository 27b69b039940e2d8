/*
 * Base activity whose teardown cancels any outstanding service HTTP request and resets shared
 * application state: the ad and first-run flags, the cached account, and the pending-sync flag on
 * the Application object.
 */
package com.pelnotra.icodestar.qiuyou;

import android.support.v4.app.FragmentActivity;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.service.AcService;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;

public class BaseAppActivity extends FragmentActivity {

	@Override
	protected void onDestroy() {
		super.onDestroy();
		final String postId = AcService.getHttpPostId();
		// An empty post id means no request is outstanding, so the cancel is skipped.
		if (!"".equals(postId)) {
			HttpHelper.getInstance().cancelRequest(postId);
		}

		AppInfo.adEnabled = false;
		AppInfo.firstRun = false;
		AppInfo.setAccountInfo(null);
		((AppInfo) this.getApplication()).setPendingSync(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
