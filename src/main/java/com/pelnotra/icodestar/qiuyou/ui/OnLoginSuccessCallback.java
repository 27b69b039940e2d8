/*
 * Callback that VoteFailureCallback fires after a vote result with version "0".
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface OnLoginSuccessCallback
{
  public void onLoginSuccess();
}
