/*
 * Callback for opening an item by int position; MatchNewsItemClickListener reads it as one-based.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public abstract interface BallItemOpenListener
{
  public abstract void onBallItemOpen(int position);
}
