/*
 * Handles the reply to the member request: the loading dialog is closed first, then the activity
 * either shows the members or its no-data view.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class AddClubMemberResponseHandler implements ResultCallback {
	final AddClubMemberActivity activity;

	AddClubMemberResponseHandler(AddClubMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object result) {
		LoadingDialog.dismissLoading(activity);
		ExtendableBean response = (ExtendableBean) result;
		String version = response.getVersion();
		// A version of "0" marks success; the empty view is hidden in both branches, so only the
		// member list or noDataView remains visible.
		if ("0".equals(version)) {
			activity.emptyView.setVisibility(View.GONE);
			activity.showMembers(response);
		} else {
			activity.emptyView.setVisibility(View.GONE);
			activity.noDataView.setVisibility(View.VISIBLE);
		}
		return null;
	}
}
