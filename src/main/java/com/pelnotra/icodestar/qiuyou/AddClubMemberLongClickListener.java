/*
 * Consumes every long press on the list items by returning true, which tells Android the event was
 * handled; nothing else happens.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.AdapterView;

class AddClubMemberLongClickListener implements AdapterView.OnItemLongClickListener {

	final AddClubMemberActivity activity;
	
	AddClubMemberLongClickListener(AddClubMemberActivity module) {
		this.activity = module;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		return true;
	}

}
