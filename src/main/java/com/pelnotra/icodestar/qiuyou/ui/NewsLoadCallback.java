/*
 * Merges one page of MatchNewsInfo from a load result into the MatchNews list and ends the
 * pull-to-refresh gesture. A "0" version appends the items, refreshes the adapter and advances
 * page; a "1001" name only shows the already-top toast.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import java.util.ArrayList;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchNewsInfo;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class NewsLoadCallback implements com.e.a.task.ResultCallback
{
  final MatchNews matchNews;
	
  NewsLoadCallback(MatchNews matchNews)
  {
	  this.matchNews = matchNews;
  }
  
  @Override
  public Object call(Object result)
  {
    ExtendableBean bean = (ExtendableBean) result;
    if (bean != null)
    {
      if ("0".equals(bean.getVersion()))
      { // success
        ArrayList<MatchNewsInfo> news = (ArrayList<MatchNewsInfo>) bean.getAttachment(MatchNewsInfo.class);
        if (news != null)
        {
          // An empty page still counts as success: the toast is shown, nothing is appended, and
          // page still advances below.
          if (news.size() == 0)
          {
            ToastUtil.showToast(
            	matchNews.context, matchNews.context.getString(R.string.match_news_already_top), ToastUtil.durationShort);
          }
          matchNews.newsList.addAll(news);
          if (matchNews.newsAdapter != null)
          {
            matchNews.newsAdapter.notifyDataSetChanged();
          }
        }
        else
        {
          // A missing list is reported to the handler as message 300 instead of being appended.
          matchNews.handler.sendEmptyMessage(300);
        }
        // Advances on every "0" result, even when no list came back; e.g. page 3 becomes 4.
        matchNews.page++;
      }
      else if (bean.getName().equals("1001"))
      {
        ToastUtil.showToast(matchNews.context, matchNews.context.getString(R.string.match_news_already_top),
            ToastUtil.durationShort);
      }
    }
    // Reached on every path, a null result included, so the refresh indicator is reset after each
    // response.
    matchNews.newsListLayout.onRefreshComplete();
    return null;
  }
}
