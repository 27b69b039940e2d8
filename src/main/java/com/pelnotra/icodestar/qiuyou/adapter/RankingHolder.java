/*
 * Caches a ranking row's rank, name, avatar, team and three info text views.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 排行榜等Adapter的Holder
 * 
 */
class RankingHolder {
	// 第几名
	TextView rank;

	// 姓名
	TextView name;

	// 头像
	ImageView avatar;

	// 所在队伍
	TextView organization;

	TextView info1;

	TextView info2;

	TextView info3;
}
