/*
 * Pull-down refresh resets pageIndex to 1 and reloads that page through loadPage, so a later
 * load-more asks for page 2. Without network a toast is shown, yet the reload still runs.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.handmark.pulltorefresh.library.OnTopRefreshListener;

class NearByFansRefreshListener implements OnTopRefreshListener {
	
	final NearByFansActivity activity;
	
	NearByFansRefreshListener(NearByFansActivity module) {
		this.activity = module;
	}

	@Override
	public void onRefresh(int position) {
		if (!HttpHelper.isNetworkAvailable(activity.context))
			ToastUtil.showToast(activity.context,
					activity.getString(R.string.str_cannot_connect_network), Toast.LENGTH_SHORT);
		activity.pageIndex = 1;
		activity.loadPage(activity.pageIndex, true, false);
	}

}
