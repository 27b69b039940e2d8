/*
 * Opens the chat screen for a tapped conversation. The clicked talk item is turned into a
 * FriendInfo, which is passed to ChatActivity as an intent extra.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.model.TalkListBean;

class TalkListItemClickListener implements AdapterView.OnItemClickListener {
	
	final TalkListActivity	activity;
	
	TalkListItemClickListener(TalkListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long l) {
		TalkListBean talkItem = (TalkListBean) parent
				.getItemAtPosition(position);
		FriendInfo friendInfo = new FriendInfo(talkItem);
		
		Intent intent = new Intent(activity, ChatActivity.class);
		// The extra key is the class's full name, so the chat screen must read it under that same
		// key.
		intent.putExtra(FriendInfo.class.getName(), friendInfo);
		activity.startActivity(intent);
	}
	
}
