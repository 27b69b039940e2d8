/*
 * Click handler that forwards to CommonSearchAllListView's refreshAllCallback and does nothing
 * when none is set.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

class RefreshAllClickListener implements android.view.View.OnClickListener
{
	final CommonSearchAllListView listView;
	
	RefreshAllClickListener(CommonSearchAllListView listView)
	{
		this.listView = listView;
	}
	
  @Override
  public void onClick(View v)
  {
    if (listView.refreshAllCallback != null)
      listView.refreshAllCallback.onRefreshAll();
  }
}
