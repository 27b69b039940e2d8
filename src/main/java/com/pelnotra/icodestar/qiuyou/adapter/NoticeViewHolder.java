package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

/**
 * Holds six TextView references and the adapter that created it; it has no logic of its own.
 */
class NoticeViewHolder {
    final MatchNoticeAdapter adapter;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;

    NoticeViewHolder(MatchNoticeAdapter matchnoticeadapter) {
        adapter = matchnoticeadapter;
    }
}
