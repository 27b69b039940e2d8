/*
 * Pauses the banner auto-scroll while a finger is down on the pager and resumes it on release.
 * Returning false leaves the touch to the pager so swiping still works. A cancelled gesture does
 * not restart scrolling.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.MotionEvent;
import android.view.View;

class NoticeTouchListener implements View.OnTouchListener {
    final MatchNoticeAdapter adapter;

    NoticeTouchListener(MatchNoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 停止滚动
                if (adapter.notice.isAutoScrolling) {
                    adapter.notice.stopAutoScroll();
                }
                break;
            case MotionEvent.ACTION_UP:// 开始滚动
                if (!adapter.notice.isAutoScrolling) {
                    adapter.notice.startAutoScroll();
                }
                break;
        }
        return false;
    }
}
