/*
 * Opens FootballFieldDetailActivity for the tapped playground, passing the adapter item and the
 * current cityId. Position is shifted by one, so position 1 reads adapter item 0.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.ui.BallItemOpenListener;

class NearFootballFieldItemClickListener implements BallItemOpenListener {
	
	final NearFootballFieldActivity activity;
	
	NearFootballFieldItemClickListener(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public void onBallItemOpen(int position) {
		Intent intent = new Intent(activity.context,
				FootballFieldDetailActivity.class);
		intent.putExtra("playGroundInfo", activity.adapter.getItemAt(position - 1));
		intent.putExtra("cityid", activity.cityId);
		activity.startActivity(intent);
	}
	

}
