/*
 * Text-set callback that writes each text it receives into FootBallTeamActivity's typeView,
 * replacing what was shown.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnTextSetListener;

class FootBallTeamTextSetter implements OnTextSetListener {
	
	final FootBallTeamActivity activity;
	
	FootBallTeamTextSetter(FootBallTeamActivity activity){
		this.activity = activity;
	}

	@Override
	public void onTextSet(String text) {
		this.activity.typeView.setText(text);
	}
}
