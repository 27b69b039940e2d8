/*
 * No-op LoginCallback that LoginClickListener falls back to when LoginView has no listener.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class DefaultLoginCallback implements LoginCallback 
{
	final LoginView loginView;
	
	DefaultLoginCallback(LoginView loginView)
	{
		this.loginView = loginView;
	}
	
  @Override
  public void onLogin() {
  }
}
