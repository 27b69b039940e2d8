package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

/**
 * Caches the text views of one row, tied to its NearFootballFieldAdapter.
 */
class ActionHolder {
		TextView acceptButton;
		TextView refuseButton;
		TextView timeText;
		TextView messageText;
		TextView titleText;
		
		final NearFootballFieldAdapter adapter;
		ActionHolder(NearFootballFieldAdapter adapter) {
			super();
			this.adapter = adapter;
		}
	}
