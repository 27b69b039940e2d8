/*
 * A tap on any row of MyDuelActivity's list opens FootBallGameActivity. Position and id are
 * ignored, so every row leads to the same screen.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyDuelItemClickListener	implements AdapterView.OnItemClickListener {
	
	final MyDuelActivity activity;
	
	MyDuelItemClickListener(MyDuelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent newintent = new Intent((this.activity),
				FootBallGameActivity.class);

		(this.activity).startActivity(newintent);
	}
}
