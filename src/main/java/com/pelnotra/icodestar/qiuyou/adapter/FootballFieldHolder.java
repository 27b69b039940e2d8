package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

/**
 * Caches the text views of one row, tied to its NearFootballFieldAdapter.
 */
class FootballFieldHolder {
		TextView rankText;
		TextView callButton;
		TextView addressText;
		TextView distanceText;
		TextView titleText;
		
		final NearFootballFieldAdapter adapter;
		FootballFieldHolder(NearFootballFieldAdapter adapter) {
			super();
			this.adapter = adapter;
		}
	}
