package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;

/**
 * Detail screen for one player posting; the twelve labels below are bound in bindActionBar.
 */
public class FindPeopleDetailActivity extends BaseActivity {

	private TextView nameView;
	private TextView sexView;
	private TextView ageView;
	private TextView heightView;
	private TextView weightView;
	private TextView positionView;
	private TextView teamView;
	private TextView homeCityView;
	private TextView phoneView;
	private TextView emailView;
	private TextView remarkView;
	private TextView dateView;

	private void bindActionBar()
	{

		nameView = (TextView) this.findViewById(2131034523);
		sexView = (TextView) this.findViewById(2131034525);
		ageView = (TextView) this.findViewById(2131034527);
		heightView = (TextView) this.findViewById(2131034529);
		weightView = (TextView) this.findViewById(2131034531);
		positionView = (TextView) this.findViewById(2131034533);
		teamView = (TextView) this.findViewById(2131034535);
		homeCityView = (TextView) this.findViewById(2131034537);
		phoneView = (TextView) this.findViewById(2131034539);
		emailView = (TextView) this.findViewById(2131034541);
		remarkView = (TextView) this.findViewById(2131034543);
		dateView = (TextView) this.findViewById(2131034545);

	}

	@Override
	public void setupActionBar() {

		this.setTitleText(this.getResources().getString(2131165717));
		this.setCityVisible(false);
		this.setRightButtonVisible(false);
		this.setRightEdgeIcon(2130837665);
	}

	// 左边头部标题栏的监听函数
	@Override
	public void doLeftAction(View v) {
		super.doLeftAction(v);
		this.finish();
	}

	// 右边头部创建按钮的监听函数
	@Override
	public void doRightEdgeAction(View v) {
		super.doRightEdgeAction(v);

	}

	/**
	 * AppManager registration here is matched by removeActivity in onDestroy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		AppManager.getInstance().addActivity(this);
		setContentView(2130903099);
		super.onCreate(savedInstanceState);

		this.setupActionBar();
		this.bindActionBar();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
