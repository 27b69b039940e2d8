/*
 * Shows a static screen titled from declare_content_title. onCreate sets the layout, registers
 * with AppManager, then sets up the header with the right button, the city slot and the right-edge
 * icon hidden. That leaves the left action, which finishes the screen, as the only header action
 * handled here.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

/**
 * @describe 用户协议
 */
public class DeclareActivity extends BaseActivity {

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		setContentView(com.pelnotra.icodestar.qiuyou.R.layout.declare_activity);
		com.pelnotra.icodestar.qiuyou.util.AppManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setupActionBar();
	}

	@Override
	protected void onDestroy() {
		// Balances the addActivity call in onCreate.
		super.onDestroy();
		com.pelnotra.icodestar.qiuyou.util.AppManager.getInstance().removeActivity(this);
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#setupActionBar()
	 */
	@Override
	public void setupActionBar() {
		setRightButtonVisible(false);
		setCityVisible(false);
		setTitleText(getString(R.string.declare_content_title));
		setRightEdgeVisible(false);
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#doLeftAction(android.view.View)
	 */
	@Override
	public void doLeftAction(View view) {
		super.doLeftAction(view);
		finish();
	}
}
