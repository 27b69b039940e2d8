/*
 * Runs MatchNews loads from messages: 100 restarts at page 1, and 200 fetches the page after the
 * current one.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.os.Handler;
import android.os.Message;

class MatchNewsHandler extends Handler
{
  final MatchNews matchNews;
	
  MatchNewsHandler(MatchNews matchNews)
  {
	  this.matchNews = matchNews;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      case 100:
        matchNews.page = 1;
        matchNews.loadNews(matchNews.page, matchNews.pageSize);
        break;
      case 200:
        // page is left unchanged here, so repeated 200 messages sent before it advances request
        // the same page.
        matchNews.loadMoreNews(matchNews.page + 1, matchNews.pageSize);
        break;
    }
  }  
}
