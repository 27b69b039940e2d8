/*
 * A pull-down refresh posts message 100, which makes the handler reload from page 1. pageIndex is
 * unused.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class VideoPullDownListener implements com.handmark.pulltorefresh.library.OnTopRefreshListener {
    final MatchVideo video;

    VideoPullDownListener(MatchVideo v) {
        video = v;
    }

    @Override
    public void onRefresh(int pageIndex) {
        video.handler.sendEmptyMessageDelayed(100, 0);
    }
}
