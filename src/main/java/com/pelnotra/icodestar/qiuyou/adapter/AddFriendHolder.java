package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图片+文字列表Adapter二的Holder
 * 
 */
class AddFriendHolder {
	// 名字
	TextView name;

	// 明细
	TextView detail;

	// 描述
	TextView description;

	// 图片
	ImageView image;
}
