/*
 * Runs list loads on the MatchVideo handler. Message 100 resets to page 1 and reloads, and message
 * 200 requests the page after video.page. Any other code, including 300, is ignored.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.os.Handler;
import android.os.Message;

class MatchVideoHandler extends Handler {
    final MatchVideo video;

    MatchVideoHandler(MatchVideo v) {
        video = v;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                video.page = 1;
                video.loadPage(video.page, video.type);
                break;
            case 200:
                video.loadMore(video.page + 1, video.type);
                break;
            default:
                break;
        }
    }
}
