/*
 * Handles the first page of reviews on the detail screen. Success stores and shows the reviews and
 * advances pageNum; failure shows a null list.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class WhereWatchGameReviewResponse implements ResultCallback {

	WhereWatchGameReviewResponse(WhereWatchGameDetailActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameDetailActivity activity;

	@Override
	public Object call(Object callbackParam) {
		ExtendableBean bean = (ExtendableBean) callbackParam;
		ArrayList reviews = null;
		// The refresh is completed before either branch, so it ends even when the reply fails.
		activity.relatedList.onRefreshComplete();
		if (bean != null && "0".equals(bean.getVersion())) {
			reviews = (ArrayList) bean
					.getAttachment(WhereWatchGameDetailActivity.class);
			activity.reviews = reviews;
			activity.showRelatedGames(reviews);
			activity.pageNum = activity.pageNum + 1;
		} else {
			reviews = null;
			activity.reviews = reviews;
			activity.showRelatedGames(reviews);
		}
		// showProgress is a one-shot flag: the first reply hides the progress bar and clears the
		// flag, and later replies skip this step.
		if (activity.showProgress) {
			activity.relatedList.setCommonProgressbarVisibility(View.GONE);
			activity.relatedList.setLoadingState(false, false, "");
			activity.showProgress = false;
		}

		return null;
	}
}
