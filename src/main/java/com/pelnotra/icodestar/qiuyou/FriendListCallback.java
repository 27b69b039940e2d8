/*
 * Dismisses the loading dialog and hides the content view, then hands a bean whose version is "0"
 * to the activity's handleFriendsResponse, or shows the empty view for any other version.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class FriendListCallback implements ResultCallback {
	
	final MyFriendActivity activity;
	
	FriendListCallback(MyFriendActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object result) {
		LoadingDialog.dismissLoading(activity);
		
	    ExtendableBean mBean = (ExtendableBean)result;
	    String s = mBean.getVersion();
	    if ("0".equals(s))
	    {
	    	activity.contentView.setVisibility(View.GONE);
	      activity.handleFriendsResponse(mBean);
	    }
	    else
	    {
	    	activity.contentView.setVisibility(View.GONE);
	    	activity.emptyView.setVisibility(View.VISIBLE);//暂无数据提示
	    }
	    
	    // Set on both branches, so loaded records that a response arrived, not that it succeeded.
	    activity.loaded = true;
		return null;
	}

}
