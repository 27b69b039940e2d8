/*
 * Callback that RefreshAllClickListener invokes on a click when one is set.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public abstract interface OnRefreshAllCallback
{
  public abstract void onRefreshAll();
}
