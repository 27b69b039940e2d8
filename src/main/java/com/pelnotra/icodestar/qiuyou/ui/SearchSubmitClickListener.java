/*
 * Click handler that passes the search field's current text, untrimmed, to the list view's
 * submitListener and then hides the soft keyboard; with no listener set, neither step happens.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

class SearchSubmitClickListener implements android.view.View.OnClickListener
{
  final CommonSearchAllListView listView;
  
  SearchSubmitClickListener(CommonSearchAllListView listView)
  {
	  this.listView = listView;
  }
  
  @Override
  public void onClick(View v)
  {
    if (listView.submitListener != null)
    {
      String searchText = listView.searchEdit.getText().toString();
      listView.submitListener.onSearchSubmit(searchText);
      listView.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
  }
}
