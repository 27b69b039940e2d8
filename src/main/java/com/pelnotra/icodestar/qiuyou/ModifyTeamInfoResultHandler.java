/*
 * Handles the result of saving team info in EditClubInfoActivity, dismissing the loading dialog
 * first. Version "0" shows a success toast, finishes the activity, records the "teamid" extra as
 * the account's team id and opens AddClubMemberActivity. Other results log the label, then toast
 * it or a generic failure string.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class ModifyTeamInfoResultHandler implements ResultCallback{
	final EditClubInfoActivity activity;
	
	ModifyTeamInfoResultHandler(EditClubInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public Object call(Object input) {
		
		LoadingDialog.dismissLoading(activity.context);
		
		ExtendableBean bean = (ExtendableBean) input;
		if ("0".equals(bean.getVersion())) {
			ToastUtil.showToast(activity.context, activity.context.getString(R.string.tips_success), Toast.LENGTH_SHORT);
			LoadingDialog.dismissLoading(activity.context);
			activity.finish();
			// The team id comes from the extras sent with the request, not from the response bean.
			AppInfo.getAccountInfo().getFriendInfo().setTeamId(activity.extras.getString("teamid"));
			Intent intent = new Intent(activity.context,AddClubMemberActivity.class);
			activity.startActivity(intent);
			
		}else{
				
			Logger.log("vk editTeam log: " + bean.getLabel());
			
			if(!bean.getLabel().equals("")) {
				ToastUtil.showToast(activity.context, bean.getLabel(), Toast.LENGTH_SHORT);
			}else{
				
				ToastUtil.showToast(activity.context, activity.getString(R.string.tips_failed), Toast.LENGTH_SHORT);
			}

		}
    	
    	return null;
	}

}
