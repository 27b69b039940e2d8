/*
 * Caches the six views of a nearby-user row, stored as the row view's tag so NearbyAdapter can
 * bind without repeated lookups.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NearbyHolder {

	final NearbyAdapter owner;

	ImageView photo;// 头像
	TextView distance;// 距离
	TextView name;// 姓名
	ImageView gender;// 性别
	TextView signature;// 签名
	TextView divider;// 分割线

	NearbyHolder(NearbyAdapter adapter) {
		owner = adapter;
	}
}
