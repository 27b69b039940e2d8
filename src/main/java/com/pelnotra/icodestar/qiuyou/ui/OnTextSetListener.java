/*
 * Receives the trimmed option text that OptionSelectDialog hands over on submit.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public abstract interface OnTextSetListener
{
  public abstract void onTextSet(String text);
}
