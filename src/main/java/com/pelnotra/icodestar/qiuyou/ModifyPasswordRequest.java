/*
 * Builds the change-password bundle and dispatches action_modifypwd through ActionRouter,
 * returning its result. The bundle holds the holder's UUID as httpPostId, the current user's name,
 * and the activity's old and new passwords. The incoming result is ignored.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class ModifyPasswordRequest implements ResultCallback {

	final ModifyUserPasswordAcitivty activity;
	final UniqueIdHolder requestData;
	
	ModifyPasswordRequest(ModifyUserPasswordAcitivty activity, UniqueIdHolder requestData) {
		this.activity = activity;
		this.requestData = requestData;
	}

	@Override
	public Object call(Object result) {
		Bundle bundle = new Bundle();
		
		bundle.putString("httpPostId", (this.requestData).getUuid());
		bundle.putString("username", activity.currentUser.getUserName());
		// oldPassword and newPassword must already be set on the activity when this runs.
		bundle.putString("oldpsw", activity.oldPassword);
		bundle.putString("newpsw", activity.newPassword);

		return ActionRouter.getInstance().dispatch((this.activity),
				"action_modifypwd", bundle);
	}

}
