/*
 * Click listener holding an AddClubMemberActivity; its onClick accepts the clicked view and takes
 * no action.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.ui.ViewClickListener;

class AddClubMemberEmptyClickListener implements ViewClickListener{
	final AddClubMemberActivity activity;
	
	AddClubMemberEmptyClickListener(AddClubMemberActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
	}
}
