/*
 * Shows the first page of playground search results. On a "0" version the old search list is
 * cleared and replaced by the attachment; a non-empty result goes into the adapter, which is
 * created and attached if missing, and the list scrolls to the top. An empty, null or failed
 * result shows the search-empty tip and sets currentAction so a retry repeats the search.
 * Afterwards the progress bar is hidden and the load mode set.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.adapter.NearFootballFieldAdapter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class NearFootballFieldSearchCallback implements ResultCallback {
	
	final NearFootballFieldActivity activity;
	
	NearFootballFieldSearchCallback(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object result) {
		ExtendableBean mBean = (ExtendableBean) result;
		if (mBean != null) {
			if ("0".equals(mBean.getVersion())) {
				if (activity.searchList != null)
					activity.searchList.clear();
				
				activity.searchList = (ArrayList<PlayGroundInfo>) mBean
						.getAttachment(PlayGroundInfo.class);

				Logger.logWithClassName(activity.context, "mPlayGroundInfoList="
						+ activity.fieldList);
				if ((activity.searchList != null) && (activity.searchList.size() > 0)) {
					
					// playgroundName is reset only when the search returned rows.
					activity.playgroundName = "";
					
					if (activity.adapter == null) {
						activity.adapter = new NearFootballFieldAdapter(
								activity.searchList);
						
						activity.listView.setCommonAdapter(activity.adapter);
					} else {
						activity.adapter.setItems(activity.searchList);
					}

					activity.listView
							.setSelection(0);
					activity.listView.setEmptyTip(false, false, "");
				} else {
					
					activity.listView.setEmptyTip(true, true,
							activity.getResources().getString(R.string.str_search_empty));
					activity.currentAction = NearFootballFieldActivity.ACTION_LOAD_SEARCH;
				}
			} else {
				activity.listView.setEmptyTip(true, true,
						activity.getResources().getString(R.string.str_search_empty));
				activity.currentAction = NearFootballFieldActivity.ACTION_LOAD_SEARCH;
			}
		}
		activity.listView.setCommonProgressbarVisibility(View.GONE);
		activity.listView.setLoadMode(1, false, true);
		return null;
	}

}
