/*
 * Task callback that ignores its input and moves LoginActivity on by calling goToMain.
 */
package com.pelnotra.icodestar.qiuyou;

import com.e.a.task.ResultCallback;

class LoginInitTask implements ResultCallback
{
	final LoginActivity activity;
	
	LoginInitTask(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public Object call(Object input)
	{
		this.activity.goToMain();
		return null;
	}
}
