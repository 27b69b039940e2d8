/*
 * Shows a football activity detail screen with a favorite toggle, and hides the leave-message
 * area. onCreate sets the layout, binds the toggle view and configures the header.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;

@SuppressWarnings("ResourceType")
public class FootBallGameActivity extends BaseActivity implements View.OnClickListener {

	private ImageView	favoriteView;

	/**
	 * Needs the layout from onCreate. The view R.id.leavemessagelayout is hidden on this screen.
	 */
	private void bindActionBar() {

		

		favoriteView = (ImageView) this.findViewById(R.id.footballgame_on_off);
		this.findViewById(R.id.leavemessagelayout).setVisibility(View.GONE);

	}

	@Override
	public void setupActionBar() {

		this.setRightButtonVisible(false);
		this.setCityVisible(false);
		this.setTitleText("足球活动详情");
		this.setRightEdgeIcon(R.drawable.football_game_menu_icon);

	}

	// 左边头部标题栏的监听函数
	@Override
	public void doLeftAction(View v) {
		super.doLeftAction(v);
		this.finish();
	}

	@Override
	public void onClick(View v) {

		// Each tap flips favoriteView between selected and not selected; that state is kept only
		// in the view itself.
		switch (v.getId()) {

			case R.id.footballgame_on_off: {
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

		// bindActionBar comes right after setContentView and super.onCreate because it looks up
		// views in that layout.
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_football_game);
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
