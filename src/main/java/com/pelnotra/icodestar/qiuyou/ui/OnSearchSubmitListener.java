/*
 * Receives the raw search text that SearchSubmitClickListener reads on submit.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public abstract interface OnSearchSubmitListener
{
  public abstract void onSearchSubmit(String text);
}
