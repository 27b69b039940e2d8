/*
 * A refresh-all request reloads by calling changeType with the current keyword.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class VideoRetryListener implements OnRefreshAllCallback {
    final MatchVideo video;

    VideoRetryListener(MatchVideo v) {
        video = v;
    }

    @Override
    public void onRefreshAll() {
        video.changeType(video.keyword);
    }
}
