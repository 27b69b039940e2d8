/*
 * Opens MatchNoticeDetailActivity when a list row of view type TYPE_ITEM is tapped. The tapped
 * row's item is passed under "matchNoticeInfo" and MatchNotice's currentSystemTimeMillis under
 * "currentSystemTimeMillis". Taps on any other row type do nothing.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.icodestar.qiuyou.MatchNoticeDetailActivity;

import java.io.Serializable;

class MatchNoticeItemClickListener implements AdapterView.OnItemClickListener {
	final MatchNotice matchNotice;

	MatchNoticeItemClickListener(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Position is lowered by one before lookup, so a tap at position 1 reads adapter view type
		// and commonList entry 0.
		int type = (Integer) matchNotice.adapter
				.getItemViewType(position - 1);
		if (MatchNotice.TYPE_ITEM == type) { 
			Intent intent = new Intent(matchNotice.context, MatchNoticeDetailActivity.class);
			// The list item must be Serializable for the cast.
			intent.putExtra("matchNoticeInfo", (Serializable) matchNotice.commonList.get(position - 1));
			intent.putExtra("currentSystemTimeMillis", matchNotice.currentSystemTimeMillis);
			matchNotice.context.startActivity(intent);
		}
	}

}
