/*
 * Requests the page after pageIndex through loadPage, so pageIndex 3 asks for page 4, leaving
 * pageIndex itself unchanged here. A missing network only shows a toast; the load is still
 * attempted.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.handmark.pulltorefresh.library.OnBottomLoadMoreListener;

class NearByFansLoadMoreListener implements OnBottomLoadMoreListener {
	
	final NearByFansActivity activity;
	
	NearByFansLoadMoreListener(NearByFansActivity module) {
		this.activity = module;
	}

	@Override
	public void onLoadMore(int position) {
		if (!HttpHelper.isNetworkAvailable(activity.context))
			ToastUtil.showToast(activity.context,
					activity.getString(R.string.str_cannot_connect_network), Toast.LENGTH_SHORT);
		activity.loadPage(1 + activity.pageIndex, false, true);
	}

}
