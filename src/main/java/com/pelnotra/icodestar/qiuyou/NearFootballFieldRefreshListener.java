/*
 * Pull-down refresh posts message 100, which the handler turns into a reload of page 1 for the
 * current cityId. Without network a toast is shown and the message is still posted.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.handmark.pulltorefresh.library.OnTopRefreshListener;

class NearFootballFieldRefreshListener implements OnTopRefreshListener {

	final NearFootballFieldActivity activity;
	
	NearFootballFieldRefreshListener(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public void onRefresh(int position) {
		if (!HttpHelper.isNetworkAvailable(activity.context))
			ToastUtil.showToast(activity.context,
					activity.getString(R.string.str_cannot_connect_network),
					Toast.LENGTH_SHORT);
		activity.handler.sendEmptyMessageDelayed(100, 0L);
	}

}
