package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Add button: opens the screen for adding a place to watch games.
 */
class WhereWatchGameAddClickListener implements OnClickListener {

	WhereWatchGameAddClickListener(WhereWatchGameActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameActivity activity;

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AddPlaceActivity.class));
	}
}
