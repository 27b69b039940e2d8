/*
 * Runnable whose only action is calling requestLayout on its HorizontalListView, so a layout
 * request can be deferred.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class LayoutRequester implements Runnable 
{
  final HorizontalListView horizontalListView;
  
  LayoutRequester(HorizontalListView horizontalListView)
  {
	  this.horizontalListView = horizontalListView;
  }
	
  @Override
  public void run() {
    horizontalListView.requestLayout();
  }
}
