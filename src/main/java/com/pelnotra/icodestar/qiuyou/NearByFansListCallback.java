/*
 * Applies a nearby-people result to the NearByFansActivity's shared items, adapter and list view.
 * In load-more mode a "0" page is appended; otherwise it replaces items and is shown or reported
 * empty. A null result changes no data, but the progress bar is still hidden and the refresh
 * completed.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.adapter.NearbyAdapter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class NearByFansListCallback implements ResultCallback {
	
	final NearByFansActivity activity;
	
	/**
	 * True when the result is a further page to append, false when it is a first page that
	 * replaces items.
	 */
	final boolean loadMore;
	/**
	 * When true, a first-page result only swaps the adapter's items without attaching it or
	 * changing the empty tip; load-more ignores it.
	 */
	final boolean silent;
	
	NearByFansListCallback(NearByFansActivity module, boolean loadmore, boolean silent) {
		this.activity = module;
		this.loadMore = loadmore;
		this.silent = silent;
	}

	@Override
	public Object call(Object result) {
		
		ExtendableBean mBean = (ExtendableBean) result;
		if (mBean != null) {
			if (loadMore) {
				if ("0".equals(mBean.getVersion())) {
					@SuppressWarnings("unchecked")
					ArrayList<FriendInfo> tmp = (ArrayList<FriendInfo>) mBean
							.getAttachment(FriendInfo.class);
					if (tmp != null) {
						if (tmp.size() > 0) {
							activity.items.addAll(tmp);

							if (activity.adapter != null)
								activity.adapter.notifyDataSetChanged();
							// Advances only after a non-empty page: with pageIndex 2 the listener
							// asks for page 3, and pageIndex becomes 3 only if that page returned
							// rows.
							activity.pageIndex = (1 + activity.pageIndex);
						} else {
							ToastUtil.showToast(activity.context,
									activity.getString(R.string.data_is_end),
									Toast.LENGTH_SHORT);
						}
					}

				}

			} else {
				if ("0".equals(mBean.getVersion())) {
					@SuppressWarnings("unchecked")
					ArrayList<FriendInfo> list = (ArrayList<FriendInfo>) mBean
							.getAttachment(FriendInfo.class);
					
					// items takes the attachment as is, possibly null, which the check below
					// covers.
					activity.items = list;
					Logger.logWithClassName(activity.context, "mFriendInfoList=" + list);
					if ((activity.items != null) && (activity.items.size() > 0)) {
						if (activity.adapter == null) {
							activity.adapter = new NearbyAdapter(activity.items);
						}
						if (silent) {
							activity.adapter.setItems(activity.items);
						} else {
							activity.adapter.setItems(activity.items);
							activity.listView.setCommonAdapter(activity.adapter);
							activity.listView.setEmptyTip(false, false, "");
						}

					}
					else
					{
						if (!silent)
							activity.listView.setEmptyTip(true, true, activity.getResources().getString(
									R.string.str_empty_data));
					}
				} else {
					if (!silent)
					{
						// A non-empty label from the bean is shown as the tip ahead of the generic
						// empty text.
						if (!mBean.getLabel().equals(""))
						{
							activity.listView.setEmptyTip(true, true, mBean.getLabel());
						}
						else
						{
							activity.listView.setEmptyTip(true, true,
									activity.getResources().getString(R.string.str_empty_data));
						}
					}
				}
			}
		}
		activity.listView.setCommonProgressbarVisibility(View.GONE);
		activity.listView.onRefreshComplete();
		return null;
	}

}
