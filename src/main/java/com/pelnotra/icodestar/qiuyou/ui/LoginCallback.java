/*
 * Single callback that LoginView's login button triggers through LoginClickListener.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface LoginCallback {

  public void onLogin();
}
