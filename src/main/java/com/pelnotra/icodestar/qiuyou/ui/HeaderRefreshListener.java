/*
 * Handles the list's top pull-to-refresh by resetting the match bar to page 1 and reloading
 * comments for its match.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class HeaderRefreshListener
  implements com.handmark.pulltorefresh.library.OnTopRefreshListener
{
  HeaderRefreshListener(UcLayoutMatchBar matchBar)
  {
  	this.matchBar = matchBar;
  }

  @Override
  public void onRefresh(int id)
  {
    boolean net = HttpHelper.isNetworkAvailable(matchBar.context);
    // Without a network the toast is shown, but the reload below still runs.
    if (!net)
    {
  	  ToastUtil.showToast(matchBar.context,
      		matchBar.context.getString(R.string.msg_network_disable),
      		ToastUtil.durationShort);
    }
    matchBar.pageNo = 1;
    matchBar.loadComments(matchBar.pageNo, matchBar.matchId);
  }
  
  final UcLayoutMatchBar matchBar;
}
