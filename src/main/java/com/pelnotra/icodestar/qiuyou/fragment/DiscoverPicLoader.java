/*
 * Dispatches the banner-picture action through ActionRouter and returns its result for
 * DiscoverPicCallback.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class DiscoverPicLoader implements ResultCallback {
	
	final DiscoverFragment fragment;
	
	DiscoverPicLoader(DiscoverFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public Object call(Object params) {
		Bundle parameters = new Bundle();
		// The request id comes from a fresh UniqueIdHolder that is not stored, so the fragment
		// keeps no handle to it.
		parameters.putString("httpPostId", "" + (new UniqueIdHolder()).getUuid());
		return ActionRouter.getInstance().dispatch(fragment.context, "action_discover_pic", parameters);
	}
	
}
