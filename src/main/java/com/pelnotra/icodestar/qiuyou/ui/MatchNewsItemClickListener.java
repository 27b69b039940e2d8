/*
 * Opens MatchNewsDetailActivity for a tapped news item, passing that item as the matchNewsInfo
 * extra; nothing happens while newsList is null.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.MatchNewsDetailActivity;

import java.io.Serializable;

class MatchNewsItemClickListener implements BallItemOpenListener
{
  final MatchNews matchNews;
	
  MatchNewsItemClickListener(MatchNews matchNews)
  {
	  this.matchNews = matchNews;
  }
  
  @Override
  public void onBallItemOpen(int id)
  {
    if (matchNews.newsList != null)
    {
      Intent intent = new Intent(matchNews.context, MatchNewsDetailActivity.class);
      // id is one-based: id 1 sends newsList.get(0), so it must lie between 1 and the list size.
      intent.putExtra("matchNewsInfo", (Serializable) matchNews.newsList.get(id - 1));
      matchNews.context.startActivity(intent);
    }
  }
}
