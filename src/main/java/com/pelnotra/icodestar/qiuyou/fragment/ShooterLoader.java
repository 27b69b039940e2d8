package com.pelnotra.icodestar.qiuyou.fragment;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

/**
 * Tags the scorer request with the fragment's idHolder id so reportPage can cancel it.
 */
class ShooterLoader implements ResultCallback {
	
	final ShooterFragment fragment;
	
	ShooterLoader(ShooterFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public Object call(Object params) {
		Bundle parameters = new Bundle();
		parameters.putString("httpPostId", fragment.idHolder.getUuid());
		return ActionRouter.getInstance().dispatch(fragment.context, "action_worldcup_shooter", parameters);
	}

}
