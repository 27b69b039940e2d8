/*
 * Caches an expert row's name, distance, region, call button and five star views for reuse across
 * binds.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 专家等的信息显示表格Holder
 * 
 */
class ExpertHolder {
	// 姓名
	TextView name;

	// 离开定位的距离
	TextView distance;

	// 地址
	TextView region;

	// 打电话
	TextView callButton;

	ImageView star1;

	ImageView star2;

	ImageView star3;

	ImageView star4;

	ImageView star5;

}
