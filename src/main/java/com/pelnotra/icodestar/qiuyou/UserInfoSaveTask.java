/*
 * Builds the profile-update parameters from the activity's input widgets, tags them with the
 * holder's UUID as the post id, and dispatches them through the router, returning the router's
 * result.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.Sex;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class UserInfoSaveTask implements ResultCallback {
	
	final UserBasicInfoActivity	activity;
	
	final UniqueIdHolder		info;
	
	UserInfoSaveTask(UserBasicInfoActivity activity, UniqueIdHolder info) {
		this.activity = activity;
		this.info = info;
	}
	
	@Override
	public Object call(Object result) {
		Bundle bundle = new Bundle();
		bundle.putString("httpPostId", info.getUuid());
		bundle.putString("UserId", "" + activity.userInfo.getUserId());
		bundle.putString("NickName", ""
				+ activity.nicknameEdit.getText());
		// Only Sex.Male maps to "1", and any other tag, including null, is sent as "2".
		bundle.putString("Sex",
				activity.genderLayout.getTag() == Sex.Male ? "1" : "2");
		bundle.putString("Email", ""
				+ activity.phoneEdit.getText());
		// The city id comes from the city text's tag and is sent as an empty string when no tag is
		// set.
		bundle.putString("CityId",
				activity.cityText.getTag() != null ? activity.cityText
						.getTag().toString() : "");
		bundle.putString("City",
				"" + activity.cityText.getText());
		bundle.putString("Signature", ""
				+ activity.signatureEdit.getText());
		
		return ActionRouter.getInstance().dispatch(activity,
				"action_modif_userinfo", bundle);
	}
}
