/*
 * Declares one callback method, onDone, taking no arguments and returning nothing.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface Callback
{
  public abstract void onDone();
}
