/*
 * Hub screen for matches, with two lists and a slide-in filter panel. bindActionBar wires three
 * action buttons that open CreateDuelActivity, FootBallTeamActivity and FindPeopleActivity, along
 * with the two lists and their item listeners. The right-edge header icon switches filterPanel
 * between GONE and VISIBLE, animating both the panel and the icon; filterToggle hides the panel
 * again. The city action opens ChooseCityActivity with request code 4 and shows the chosen city's
 * name in the header.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

/**
 * @describe 约战页面
 */
public class DuelActivity extends BaseActivity implements View.OnClickListener{
	/** main body */
	private android.widget.ListView duelListView;
	private android.widget.ListView teamListView;
	private com.pelnotra.icodestar.qiuyou.adapter.StringArrayAdapter duelAdapter;
	private com.pelnotra.icodestar.qiuyou.adapter.TeamAdapter teamAdapter;
	/** action bar */
	android.widget.LinearLayout filterPanel;
	/**
	 * Its visibility follows the panel: showView and hideView set both together.
	 */
	android.widget.TextView filterToggle;
	
	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		setContentView(com.pelnotra.icodestar.qiuyou.R.layout.duel_activity);
		com.pelnotra.icodestar.qiuyou.util.AppManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setupActionBar();
		bindActionBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		com.pelnotra.icodestar.qiuyou.util.AppManager.getInstance().removeActivity(this);
	}

	/**
	 * @describe show the view and the filter toggle with animation
	 */
	private void showView(android.view.View view) {
		view.setVisibility(android.view.View.VISIBLE);
		// startAnimation plays filter_in right after the view becomes visible.
		view.startAnimation(
				android.view.animation.AnimationUtils.loadAnimation(
						this,com.pelnotra.icodestar.qiuyou.R.anim.filter_in));
		filterToggle.setVisibility(android.view.View.VISIBLE);
	}

	/**
	 * @describe hide the view and the filter toggle with animation
	 */
	private void hideView(android.view.View view){
		// filter_out is attached before the view goes GONE, and the toggle is hidden at the same
		// moment.
		view.setAnimation(
				android.view.animation.AnimationUtils.loadAnimation(
						this,com.pelnotra.icodestar.qiuyou.R.anim.filter_out));
		view.setVisibility(android.view.View.GONE);
		filterToggle.setVisibility(android.view.View.GONE);
	}
	
	private void bindActionBar() {
		teamAdapter = new com.pelnotra.icodestar.qiuyou.adapter.TeamAdapter(this);
		filterPanel = (android.widget.LinearLayout)
				findViewById(com.pelnotra.icodestar.qiuyou.R.id.filterPanel);
		filterToggle = (android.widget.TextView)
				findViewById(com.pelnotra.icodestar.qiuyou.R.id.filterToggle);
		filterToggle.setOnClickListener(this);
		
		findViewById(com.pelnotra.icodestar.qiuyou.R.id.actionCreate).setOnClickListener(this);
		findViewById(com.pelnotra.icodestar.qiuyou.R.id.actionClub).setOnClickListener(this);
		findViewById(com.pelnotra.icodestar.qiuyou.R.id.actionFind).setOnClickListener(this);
		duelListView = (android.widget.ListView)
				findViewById(com.pelnotra.icodestar.qiuyou.R.id.duelListView);
		duelAdapter = new com.pelnotra.icodestar.qiuyou.adapter.StringArrayAdapter(this);
		duelListView.setAdapter(duelAdapter);
		// Item taps on the match list go to a highlight listener, and taps on the team list go to
		// an open listener; both hold this activity.
		duelListView.setOnItemClickListener(new DuelListItemHighlightListener(this));

		teamListView = (android.widget.ListView)
				findViewById(com.pelnotra.icodestar.qiuyou.R.id.teamListView);
		teamListView.setAdapter(teamAdapter);
		teamListView.setOnItemClickListener(new DuelListItemOpenListener(this));
	}
	
	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#setupActionBar()
	 */
	@Override
	public void setupActionBar() {
		setRightButtonVisible(false);
		setTitleText(getString(com.pelnotra.icodestar.qiuyou.R.string.home_action_duel));
		setRightEdgeIcon(com.pelnotra.icodestar.qiuyou.R.drawable.header_bar_drawer_button);
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#doCityAction(android.view.View)
	 */
	@Override
	public void doCityAction(View view) {
		super.doCityAction(view);
		android.content.Intent intent = new android.content.Intent(this, ChooseCityActivity.class);
		// Uses request code 4, the only code onActivityResult handles.
		startActivityForResult(intent, 4);
	}
	
	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#doLeftAction(android.view.View)
	 */
	@Override
	public void doLeftAction(View view) {
		super.doLeftAction(view);
		finish();
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#doRightEdgeAction(android.view.View)
	 */
	@Override
	public void doRightEdgeAction(android.view.View view) {
		super.doRightEdgeAction(view);
		android.view.animation.Animation anim = null;
		// A GONE panel gets the icon's "in" animation and slides in; a VISIBLE panel gets the
		// "out" animation and slides out.
		if (filterPanel.getVisibility() == android.view.View.GONE) {
			anim = android.view.animation.AnimationUtils.loadAnimation(this,
					com.pelnotra.icodestar.qiuyou.R.anim.header_bar_drawer_button_in);
			showView(filterPanel);
		} else if (filterPanel.getVisibility() == android.view.View.VISIBLE) {
			anim = android.view.animation.AnimationUtils.loadAnimation(this,
					com.pelnotra.icodestar.qiuyou.R.anim.header_bar_drawer_button_out);
			hideView(filterPanel);
		}
		// setFillAfter keeps the icon at the animation's final frame until the opposite animation
		// runs.
		anim.setFillAfter(true);
		view.startAnimation(anim);
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#onActivityResult(int,int,android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Only code 4 with RESULT_OK updates the header city name; the city id is read but not
		// used.
		if(requestCode == 4){
			if(resultCode == android.app.Activity.RESULT_OK){
				String cityTitle = data.getExtras().getString("city");
				int id= data.getExtras().getInt("cityid");
				setCityName(cityTitle);
			}
		}
	}

	@Override
	public void onClick(android.view.View v) {
		// Stays null for filterToggle and any unknown id, so only the three action buttons start a
		// new screen.
		android.content.Intent intent = null;
		switch(v.getId()){
		case com.pelnotra.icodestar.qiuyou.R.id.actionCreate:
			intent = new android.content.Intent(this, CreateDuelActivity.class);
			break;
		case com.pelnotra.icodestar.qiuyou.R.id.actionClub:
			intent = new android.content.Intent(this, FootBallTeamActivity.class);
			break;
		case com.pelnotra.icodestar.qiuyou.R.id.actionFind:
			intent = new android.content.Intent(this, FindPeopleActivity.class);
			break;
		case com.pelnotra.icodestar.qiuyou.R.id.filterToggle:
			// Acts only while the panel is visible. Of the two icon calls, the second wins, so the
			// header is left with the drawer button icon.
			if(filterPanel.getVisibility() == android.view.View.VISIBLE){
				hideView(filterPanel);
				setRightEdgeIcon(com.pelnotra.icodestar.qiuyou.R.drawable.navigation_cancel);
				setRightEdgeIcon(com.pelnotra.icodestar.qiuyou.R.drawable.header_bar_drawer_button);
			}
			break;
		}
		if(intent != null){
			startActivity(intent);
		}
	}
}
