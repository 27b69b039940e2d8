/*
 * Ball-item opens on the search screen are accepted and ignored; the callback does nothing with
 * the item index.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.BallItemOpenListener;

class ClubSearchNoopListener implements BallItemOpenListener {
	final PersonalSearchClubActivity activity;

	ClubSearchNoopListener(PersonalSearchClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBallItemOpen(int itemIndex) {
	}
}
