/*
 * Item-click listener holding an AddClubMemberActivity; its click handler takes no action for any
 * tapped row.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.AdapterView;

class AddClubMemberItemClickListener implements
		AdapterView.OnItemClickListener {
	final AddClubMemberActivity activity;
	AddClubMemberItemClickListener(AddClubMemberActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

}
