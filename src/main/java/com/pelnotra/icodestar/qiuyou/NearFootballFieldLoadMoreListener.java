/*
 * Turns a bottom load-more into a handler message: position 0 posts 200 to page the nearby list,
 * any other position posts 400 to page search results. Without network a toast appears but the
 * message is still posted, and a zero delay still queues it for a later handler pass.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.handmark.pulltorefresh.library.OnBottomLoadMoreListener;

class NearFootballFieldLoadMoreListener implements OnBottomLoadMoreListener {
	
	final NearFootballFieldActivity activity;
	
	NearFootballFieldLoadMoreListener(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public void onLoadMore(int position) {
		if (!HttpHelper.isNetworkAvailable(activity.context))
			ToastUtil.showToast(activity.context,
					activity.getString(R.string.str_cannot_connect_network),
					Toast.LENGTH_SHORT);
		if (position == 0) {
			activity.handler.sendEmptyMessageDelayed(200,
					0L);
		} else {
			activity.handler.sendEmptyMessageDelayed(400,
					0L);
		}
	}

}
