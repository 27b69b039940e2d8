/*
 * Text-set callback that copies each text it receives into FindPeopleActivity's typeView,
 * replacing what was shown.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnTextSetListener;

class FindPeopleTextSetter implements OnTextSetListener {
	
	final FindPeopleActivity activity;
	
	FindPeopleTextSetter(FindPeopleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onTextSet(String text) {
		this.activity.typeView.setText(text);
	}
}
