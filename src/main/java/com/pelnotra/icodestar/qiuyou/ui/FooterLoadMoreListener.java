/*
 * Handles the list's bottom load-more gesture by advancing the match bar's page counter and
 * loading that page of comments.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class FooterLoadMoreListener
  implements com.handmark.pulltorefresh.library.OnBottomLoadMoreListener
{
  FooterLoadMoreListener(UcLayoutMatchBar matchBar)
  {
	  this.matchBar = matchBar;
  }

  @Override
  public void onLoadMore(int page)
  {
    boolean net = HttpHelper.isNetworkAvailable(matchBar.context);
    // With no network it only shows a toast; the page still advances and the load is still
    // attempted.
    if (!net)
    {
      ToastUtil.showToast(matchBar.context, matchBar
        .context.getString(R.string.msg_network_disable),
        ToastUtil.durationShort);
    }
    // The page argument is ignored, so from pageNo 2 the next request is for page 3.
    matchBar.pageNo = (1 + matchBar.pageNo);
    matchBar.loadComments(matchBar.pageNo, matchBar.matchId);
  }
  
  final UcLayoutMatchBar matchBar;
}
