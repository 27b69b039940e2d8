package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

/**
 * Caches the text views of one row, tied to its RankingAdapter.
 */
class ActionHolder {
		TextView acceptButton;
		TextView refuseButton;
		TextView timeText;
		TextView messageText;
		TextView titleText;
		
		final RankingAdapter adapter;
		ActionHolder(RankingAdapter adapter) {
			super();
			this.adapter = adapter;
		}
	}
