package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 群组聊天Adapter的Holder
 * 
 */
class MessageHolder {
	// 标题
	TextView title;

	// 频道号
	TextView tag;

	// 标识
	TextView label;

	// 内容
	TextView content;

	// 头像
	ImageView avatar;

	// 时间
	TextView time;

	// 未读条数
	TextView count;
}
