/*
 * View click listener tied to MyFriendActivity whose onClick takes no action for any view.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.ui.ViewClickListener;

class MyFriendClickListener	implements ViewClickListener {

	final MyFriendActivity activity;
	
	MyFriendClickListener(MyFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	}
}
