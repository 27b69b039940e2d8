/*
 * Declares one no-argument callback, onNextPage, for implementers to handle.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface OnNextPageListener 
{
  public void onNextPage();
}
