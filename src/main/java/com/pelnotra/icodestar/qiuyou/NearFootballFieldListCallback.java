/*
 * Shows the first page of nearby playgrounds. On a "0" version the attachment replaces fieldList
 * and a new adapter is built over it and attached; a null list shows the no-data tip. On another
 * version a non-empty label is toasted, otherwise the no-data tip is shown. The progress bar is
 * hidden in every case, null result included.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.adapter.NearFootballFieldAdapter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class NearFootballFieldListCallback implements ResultCallback {
	
	final NearFootballFieldActivity activity;
	
	NearFootballFieldListCallback(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object result) {
		ExtendableBean mBean = (ExtendableBean) result;
		if (mBean != null) {
			if ("0".equals(mBean.getVersion())) {

				activity.fieldList = (ArrayList<PlayGroundInfo>) mBean
						.getAttachment(PlayGroundInfo.class);
				
				// An empty but non-null list still attaches an adapter with no rows and hides the
				// empty tip.
				if (activity.fieldList != null) {

					activity.adapter = new NearFootballFieldAdapter(activity.fieldList);
					activity.listView.setCommonAdapter(activity.adapter);
					activity.listView.setEmptyTip(false, false, "");
				} else {
					activity.listView.setEmptyTip(true, true, activity.getResources().getString(
							R.string.tips_nearFootballFeild_no_data));
				}
			} else {
				if (!mBean.getLabel().equals(""))
				{
					ToastUtil.showToast(activity.context, mBean.getLabel(),
							ToastUtil.durationShort);
				}
				else
				{
					activity.listView.setEmptyTip(true, true,
							activity.getResources().getString(R.string.tips_nearFootballFeild_no_data));
					
				}
					
			}
			
		}
		activity.listView.setCommonProgressbarVisibility(View.GONE);
		return null;
	}

}
