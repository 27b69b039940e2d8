/*
 * Opens WhereWatchGameDetailActivity for a tapped game row. The tapped game's fields are copied
 * into one Bundle under the same keys that WhereWatchGameDetailResponse later writes back into
 * placeExtras, so the detail screen starts from the list data.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.ui.BallItemOpenListener;

class WhereWatchGameBallItemOpenListener implements BallItemOpenListener {

	WhereWatchGameBallItemOpenListener(WhereWatchGameActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameActivity activity;

	@Override
	public void onBallItemOpen(int position) {
		// Row positions run one ahead of games: a tap on position 3 reads games.get(2).
		position = position - 1;
		Intent intent = new Intent(activity, WhereWatchGameDetailActivity.class);
		Bundle bundle = new Bundle();
		// Each key takes a differently named getter, e.g. id comes from getStatus and address from
		// getTime.
		bundle.putInt("id", activity.games.get(position).getStatus());
		bundle.putString("title", activity.games.get(position).getName());
		bundle.putDouble("consumption", activity.games.get(position).getRate());
		bundle.putInt("service", activity.games.get(position).getTicket());
		bundle.putInt("milieu", activity.games.get(position).getLevel());
		bundle.putString("hours", activity.games.get(position).getNote());
		bundle.putInt("cityid", activity.games.get(position).getFlag());
		bundle.putString("address", activity.games.get(position).getTime());
		bundle.putStringArrayList("phone", activity.games.get(position).getEntries());
		bundle.putInt("stars", activity.games.get(position).getCount());
		bundle.putDouble("longitude", activity.games.get(position).getPrice());
		bundle.putDouble("latitude", activity.games.get(position).getCost());
		intent.putExtras(bundle);;
		activity.startActivity(intent);
	}
}
