/*
 * The tapped position is used directly as an index into the activity's liveChannels, so that list
 * must line up with the rows shown.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped live channel plays in VideoPlayActivity.
 */
class LiveChannelItemClickListener implements AdapterView.OnItemClickListener {
	final MatchNoticeDetailActivity activity;

	LiveChannelItemClickListener(MatchNoticeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, VideoPlayActivity.class);
		// The entry is cast to String and sent under the extra key "videoUrl"; an entry of another
		// type throws ClassCastException here.
		intent.putExtra("videoUrl", (String) activity.liveChannels.get(position));
		activity.startActivity(intent);
	}
}
