/*
 * Appends a further page of nearby playgrounds to fieldList and tells the adapter its data
 * changed. An empty page also shows the end-of-data toast; a null attachment instead sends message
 * 300 to the handler. The refresh indicator is completed in every case.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class NearFootballFieldPagingCallback implements ResultCallback {
	
	final NearFootballFieldActivity activity;
	
	NearFootballFieldPagingCallback(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object result) {
		ExtendableBean mBean = (ExtendableBean) result;
		if (mBean != null) {
			if ("0".equals(mBean.getVersion())) {
				@SuppressWarnings("unchecked")
				ArrayList<PlayGroundInfo> tmp = (ArrayList<PlayGroundInfo>) mBean
						.getAttachment(PlayGroundInfo.class);
				
				if (tmp != null) {
					
					if (tmp.size() == 0)
					{
						ToastUtil.showToast(activity.context,
								activity.getString(R.string.data_is_end),
								Toast.LENGTH_SHORT);
					}
					
					// fieldList must already hold a first page, since addAll is called on it
					// directly.
					activity.fieldList.addAll(tmp);
					if (activity.adapter != null)
						activity.adapter.notifyDataSetChanged();
				} else {

					activity.handler.sendEmptyMessage(300);
				}
			}
		}
		activity.listView.onRefreshComplete();
		return null;
	}

}
