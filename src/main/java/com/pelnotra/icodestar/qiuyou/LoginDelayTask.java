/*
 * Blocks the calling thread for two seconds and returns null; an interrupt ends the wait early and
 * is only logged.
 */
package com.pelnotra.icodestar.qiuyou;

import com.e.a.task.ResultCallback;

class LoginDelayTask implements ResultCallback
{
	final LoginActivity activity;
	
	LoginDelayTask(LoginActivity activity)
	{
		this.activity = activity;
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
