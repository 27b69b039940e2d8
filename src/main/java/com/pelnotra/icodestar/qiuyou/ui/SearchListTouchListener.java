/*
 * Hides the soft keyboard whenever the list is touched, then returns false so the touch still
 * reaches the view's normal handling.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.MotionEvent;
import android.view.View;

class SearchListTouchListener
  implements View.OnTouchListener
{
  SearchListTouchListener(CommonSearchAllListView searchAllListView)
  {
  	this.listView = searchAllListView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    listView.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    return false;
  }
  
  final CommonSearchAllListView listView;
}
