/*
 * Reaching the list bottom posts message 200, which loads the next page. pageIndex is ignored.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class VideoLoadMoreListener implements com.handmark.pulltorefresh.library.OnBottomLoadMoreListener {
    final MatchVideo video;

    VideoLoadMoreListener(MatchVideo v) {
        video = v;
    }

    @Override
    public void onLoadMore(int pageIndex) {
        video.handler.sendEmptyMessageDelayed(200, 0);
    }

}
