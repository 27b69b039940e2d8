/*
 * Highlights the clicked row of a DuelActivity list. Every row currently present as a child view
 * gets the fansClubBackground color, then the clicked row gets pageBackground.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

class DuelListItemHighlightListener implements AdapterView.OnItemClickListener {
	final DuelActivity activity;

	DuelListItemHighlightListener(DuelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// only the visible rows exist as child views
		for (int i = 0; i < parent.getChildCount(); i++) {
			// Each child must contain a LinearLayout with id duelListItem, otherwise the cast or
			// the color call fails.
			View v = parent.getChildAt(i);
			LinearLayout layout = (LinearLayout) v
					.findViewById(R.id.duelListItem);
			layout.setBackgroundColor(activity.getResources().getColor(
					R.color.fansClubBackground));
		}

		View layout = view.findViewById(R.id.duelListItem);
		layout.setBackgroundColor(activity.getResources().getColor(
				R.color.pageBackground));
	}

}
