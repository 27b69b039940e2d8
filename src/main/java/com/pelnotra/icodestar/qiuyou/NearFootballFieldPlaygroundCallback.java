/*
 * Refreshes the list by swapping a "0" version attachment into fieldList and the existing adapter,
 * then completes the pull-to-refresh. Unlike the first-page callback it builds no adapter, so one
 * must already be set; a null attachment leaves the adapter's rows unchanged.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class NearFootballFieldPlaygroundCallback implements ResultCallback {

	final NearFootballFieldActivity activity;
	
	NearFootballFieldPlaygroundCallback(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object result) {
		ExtendableBean mBean = (ExtendableBean) result;
		if (mBean != null) {
			if ("0".equals(mBean.getVersion())) {
				activity.fieldList = (ArrayList<PlayGroundInfo>) mBean
						.getAttachment(PlayGroundInfo.class);
				
				Logger.logWithClassName(activity.context, "mPlayGroundInfoList="
						+ activity.fieldList);
				if (activity.fieldList != null) {
					activity.adapter.setItems(activity.fieldList);
				}
			}
		}
		
		activity.listView.onRefreshComplete();
		return null;
	}

}
