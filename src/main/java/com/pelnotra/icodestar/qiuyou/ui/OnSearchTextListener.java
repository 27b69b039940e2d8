/*
 * Declares one callback that receives a String of search text.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public abstract interface OnSearchTextListener
{
  public abstract void onSearchText(String text);
}
