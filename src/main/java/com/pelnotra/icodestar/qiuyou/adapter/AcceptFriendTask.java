/*
 * Carries out the two server calls behind accepting a friend request. It dispatches the accept
 * action with the Bundle that NoticeAdapter built. Only when that returns version "0" does it
 * dispatch a second action that records the notice as disposed. It returns the second call's bean
 * on success or the first call's bean otherwise, and AcceptFriendResultCallback inspects whichever
 * bean it receives.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.NoticeBean;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class AcceptFriendTask implements com.e.a.task.ResultCallback {

	final NoticeAdapter adapter;
	final Context context;
	final Bundle params;
	final NoticeBean notice;
	final int dispose;

	AcceptFriendTask(NoticeAdapter adapter, Context context, Bundle params,
			NoticeBean notice, int dispose) {
		super();
		this.adapter = adapter;
		this.context = context;
		this.params = params;
		this.notice = notice;
		this.dispose = dispose;
	}

	@Override
	public Object call(Object result) {
		ExtendableBean bean = ActionRouter
				.getInstance()
				.dispatch(
						context.getApplicationContext(),
						"action_accept_friend",
						params);
		// once the friend request is accepted, mark the notice as handled
		if ("0".equals(bean.getVersion())) {
			// The follow-up call reuses adapter.requestId as its httpPostId and fixes style at
			// "1". Dispose comes from the constructor and is 1 when acceptFriendRequest starts
			// this task.
			Bundle tParams = new Bundle();
			tParams.putString("userid", ""
					+ AppInfo.getAccountInfo().getUserId());
			tParams.putString("httpPostId", adapter.requestId);
			tParams.putString("newid", "" + notice.getId());
			tParams.putString("style", "1");
			tParams.putString("dispose", "" + dispose);
			bean = ActionRouter
					.getInstance()
					.dispatch(
							context.getApplicationContext(),
							"action_set_noticedispose",
							tParams);
		}else{
			ToastUtil.showToast(context.getApplicationContext(), context.getString(R.string.toast_fail), Toast.LENGTH_SHORT);	
			Logger.log("vk notice log: "+bean.getLabel());
		}

		return bean;
	}

}
