/*
 * Shows a screen whose panel is filled by a NearbyPoiView, with the activity registered in
 * AppManager while it lives.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.ViewGroup;

import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.miridor.wigdet.baidumap.view.NearbyPoiView;

public class PersonChatSendLocationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//添加到Activity列表
		AppManager.getInstance().addActivity(this);
		
		setContentView(R.layout.personal_chat_send_location);
		super.onCreate(savedInstanceState);
		
		ViewGroup poiLayout = (ViewGroup) findViewById(R.id.personal_chat_send_location_panel);
		// The view gets this activity as its context and null as its second argument, and is
		// stretched to fill the panel both ways.
		poiLayout.addView(new NearbyPoiView(PersonChatSendLocationActivity.this, null), 
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//从activity列表中移除
		AppManager.getInstance().removeActivity(this);
	}
}
