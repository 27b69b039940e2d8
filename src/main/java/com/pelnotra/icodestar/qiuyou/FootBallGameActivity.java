package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;

@SuppressWarnings("ResourceType")
public class FootBallGameActivity extends BaseActivity implements View.OnClickListener {

	private ImageView	favoriteView;

	/**
	 * Needs the layout from onCreate. The view with id 2131034546 is hidden on this screen.
	 */
	private void bindActionBar() {

		

		favoriteView = (ImageView) this.findViewById(2131034605);
		this.findViewById(2131034546).setVisibility(View.GONE);

	}

	@Override
	public void setupActionBar() {

		this.setRightButtonVisible(false);
		this.setCityVisible(false);
		this.setTitleText("足球活动详情");
		this.setRightEdgeIcon(2130837729);

	}

	// 左边头部标题栏的监听函数
	@Override
	public void doLeftAction(View v) {
		super.doLeftAction(v);
		this.finish();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			// Each tap flips the selected state; nothing else is saved.
			case 2131034605: {
				if (favoriteView.isSelected()) {
					favoriteView.setSelected(false);
				} else {
					favoriteView.setSelected(true);
				}
				break;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Registered with AppManager before the layout is set; removed again in onDestroy.
		AppManager.getInstance().addActivity(this);
		setContentView(2130903105);
		super.onCreate(savedInstanceState);
		this.bindActionBar();
		this.setupActionBar();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
