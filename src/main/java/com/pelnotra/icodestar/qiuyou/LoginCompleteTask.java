/*
 * Task callback that reaches LoginActivity through the LoginStartListener it was built with and
 * calls goToMain, ignoring its input.
 */
package com.pelnotra.icodestar.qiuyou;

import com.e.a.task.ResultCallback;

class LoginCompleteTask implements ResultCallback
{
	final LoginStartListener handler;
	
	LoginCompleteTask(LoginStartListener handler)
	{
		this.handler = handler;
	}
	
	@Override
	public Object call(Object input)
	{
		this.handler.activity.goToMain();
		return null;
	}
}
