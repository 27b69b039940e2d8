/*
 * Holds the views of one list row, which code in this package reaches through its package-visible
 * fields.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 评价列表Adapter的Holder
 * 
 */
class OrderHolder {
	// 时间
	TextView time;

	// 昵称
	TextView title;

	// 消费
	TextView price;

	// 环境
	TextView mode;

	// 服务
	TextView kind;

	// 内容
	TextView detail;

	/**
	 * The five stars are separate fields, so each one must be set on its own.
	 */
	ImageView star1;

	ImageView star2;

	ImageView star3;

	ImageView star4;

	ImageView star5;
}
