/*
 * Caches the title and spacer text views of one MatchNoticeAdapter row so the row can be refilled
 * when reused.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

class NoticeTextHolder {
    final MatchNoticeAdapter adapter;
    TextView titleText;
    TextView spacerView;

    NoticeTextHolder(MatchNoticeAdapter adapter) {
        this.adapter = adapter;
    }
}
