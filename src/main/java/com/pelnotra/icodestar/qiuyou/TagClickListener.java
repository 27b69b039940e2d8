/*
 * Toggles the selection of the TextView in MainActivity.itemViews whose key equals the clicked
 * view's tag string. The new state is recorded in selectedMap under that key.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class TagClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	TagClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Set set = this.activity.itemViews.entrySet();

		for (Iterator it = set.iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();

			// The clicked view must carry a non-null tag. The loop stops at the first matching
			// key, so only one TextView is toggled.
			if ((v.getTag().toString()).equals(entry.getKey())) {
				((TextView) entry.getValue()).setSelected(!((TextView) entry.getValue()).isSelected());
				this.activity.selectedMap.put(entry.getKey(), ((TextView) entry.getValue()).isSelected());
				break;
			}
		}
	}
}
