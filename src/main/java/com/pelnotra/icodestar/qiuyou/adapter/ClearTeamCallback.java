/*
 * Cancels the request tagged with the team adapter's UniqueIdHolder uuid, which is the id
 * DeleteTeamTask sends as httpPostId; DeleteTeamConfirmListener gives it to the loading dialog.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;

class ClearTeamCallback implements com.e.a.task.ResultCallback {

	final DeleteTeamConfirmListener parent;

	ClearTeamCallback(DeleteTeamConfirmListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public Object call(Object result) {
		HttpHelper.getInstance().cancelRequest(
				parent.parent.adapter.teamHelper.getUuid());
		return null;
	}

}
