/*
 * Handles a further page of reviews on the detail screen. It appends the page to reviews, or
 * starts that list, and advances pageNum only when a list came back.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class WhereWatchGameMoreReviewResponse implements ResultCallback {

	WhereWatchGameMoreReviewResponse(WhereWatchGameDetailActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameDetailActivity activity;

	@Override
	public Object call(Object callbackParam) {
		ExtendableBean bean = (ExtendableBean) callbackParam;
		if (bean != null && "0".equals(bean.getVersion())) {
			ArrayList newReviews = new ArrayList();
			// The empty ArrayList made above is replaced here by the attachment.
			newReviews = (ArrayList) bean
					.getAttachment(WhereWatchGameDetailActivity.class);
			if (newReviews != null) {
				// The adapter receives reviews through setItems only when reviews was null; later
				// pages are appended in place and the adapter is only notified.
				if (activity.reviews != null) {
					activity.reviews.addAll(newReviews);
				} else {
					activity.reviews = newReviews;
					activity.listAdapter.setItems(activity.reviews);
				}
				activity.listAdapter.notifyDataSetChanged();
				activity.relatedList.onRefreshComplete();
				activity.pageNum = activity.pageNum + 1;
			}
		} else {
			// Any status other than "0", or a null reply, is reported as "nothing more".
			activity.relatedList.onRefreshComplete();
			ToastUtil.showToast(activity, activity.getResources()
							.getString(R.string.nothing_more),
					Toast.LENGTH_SHORT);
		}
		return null;
	}
}
