/*
 * Sends a login-button click to LoginView's listener, first storing the no-op defaultListener into
 * that field when it is null.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

class LoginClickListener implements View.OnClickListener
{
	final LoginView loginView;
	
	LoginClickListener(LoginView loginView)
	{
		this.loginView = loginView;
	}
	
  @Override
  public void onClick(View v)
  {
    if (loginView.listener == null)
      loginView.listener = loginView.defaultListener;
    loginView.listener.onLogin();
  }
}
