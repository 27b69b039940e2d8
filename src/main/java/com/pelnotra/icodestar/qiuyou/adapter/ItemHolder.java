package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 列表Adapter的Holder
 * 
 */
class ItemHolder {
	// 背景图
	RelativeLayout container;

	// 标题
	TextView title;

	// 副标题
	TextView subtitle;

	// 图片地址
	String url;

	// 头像
	ImageView avatar;

	// 时间
	TextView time;

	// 状态
	TextView status;
}
