/*
 * Item click listener for DuelActivity that starts FindPeopleDetailActivity with an intent
 * carrying no extras, whichever row was clicked.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DuelListItemOpenListener implements AdapterView.OnItemClickListener{
	final DuelActivity activity;
	
	DuelListItemOpenListener(DuelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			
		// 添加点击跳转操作
		Intent intent = new Intent(activity, FindPeopleDetailActivity.class);

		activity.startActivity(intent);
	}
}
