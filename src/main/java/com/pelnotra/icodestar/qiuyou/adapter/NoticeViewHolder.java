/*
 * Caches the date, score, team, status and separator text views of one MatchNoticeAdapter row so
 * the row can be refilled when reused.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

class NoticeViewHolder {
    final MatchNoticeAdapter adapter;
    TextView dateText;
    TextView scoreText;
    TextView homeTeamText;
    TextView guestTeamText;
    TextView statusText;
    TextView separatorView;

    NoticeViewHolder(MatchNoticeAdapter adapter) {
        this.adapter = adapter;
    }
}
