/*
 * Splash delay step built by LoginStartListener. It blocks for two seconds, then returns null; an
 * interrupt cuts the wait short.
 */
package com.pelnotra.icodestar.qiuyou;

import com.e.a.task.ResultCallback;

class LoginSplashDelayTask implements ResultCallback
{
	final LoginStartListener handler;
	
	LoginSplashDelayTask(LoginStartListener handler)
	{
		this.handler = handler;
	}
	
	@Override
	public Object call(Object input)
	{
		try
		{
			Thread.sleep(2 * 1000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
