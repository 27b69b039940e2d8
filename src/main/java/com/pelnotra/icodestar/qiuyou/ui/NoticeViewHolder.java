/*
 * Holds the child views of one match reminder row. They are looked up once when the row is
 * inflated and reused while the view is recycled.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** 赛事提醒列表项ViewHolder */
class NoticeViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView statusView;
    ImageView leftImageView;
    ImageView rightImageView;
    TextView countdownView;
    ImageView remindIcon;
    RelativeLayout itemLayout;
    final MatchNotice notice;

    NoticeViewHolder(MatchNotice n) {
        notice = n;
    }
}
