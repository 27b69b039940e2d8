/*
 * Lists the user's duels. A drop-down panel with shortcut buttons is toggled from the right edge
 * of the action bar. doRightEdgeAction chooses show or hide from the panel's current visibility
 * and rotates the arrow icon to match. showPanel and hidePanel also switch panelToggleText on and
 * off together with the panel. onClick starts a new screen for each of the three panel buttons.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.adapter.DuelAdapter;
import com.pelnotra.icodestar.qiuyou.util.AppManager;

public class MyDuelActivity extends BaseActivity implements View.OnClickListener {
	private ListView duelList;
	private DuelAdapter duelAdapter;
    LinearLayout duelPanel;
    
	/**
	 * The panel is made visible before its slide-in animation starts, so the animation is seen.
	 */
	private void showPanel(View panel) {
			panel.setVisibility(View.VISIBLE);
	        Animation alphaIn = AnimationUtils.loadAnimation(this, R.anim.translate_right_to_left_in);  	        
	        panel.startAnimation(alphaIn);	   	     
	        panelToggleText.setVisibility(View.VISIBLE);
	}
	
	private void hidePanel(View panel) {
	        Animation alphaOut = AnimationUtils.loadAnimation(this, R.anim.translate_left_to_right_out);	        
	        // The slide-out is attached with setAnimation and the panel is set GONE straight away.
	        panel.setAnimation(alphaOut);	        
	        panel.setVisibility(View.GONE);
	        panelToggleText.setVisibility(View.GONE);       
	}
    
	private void bindActionBar() {
	    duelPanel = (LinearLayout) findViewById(R.id.duelPanel);
	    panelToggleText = (TextView) findViewById(R.id.panelToggleText);
	    findViewById(R.id.btnLaunchDuel).setOnClickListener(this);
	    findViewById(R.id.btnPersonalDuel).setOnClickListener(this);
	    findViewById(R.id.btnFindPeople).setOnClickListener(this);
	    duelList = (ListView) findViewById(R.id.duelList);
		duelAdapter = new DuelAdapter(this);
		duelList.setAdapter(duelAdapter);
		duelList.setOnItemClickListener(new MyDuelItemClickListener(this));
	}
	
	@Override
	public void setupActionBar() {
		super.setRightButtonVisible(false);
		super.setCityVisible(false);
		super.setTitleText(getString(R.string.myduel));
		super.setRightEdgeIcon(R.drawable.btn_down);
	}

	@Override 
	public void doLeftAction(View view) {
		super.doLeftAction(view);
		finish();
	}
	
	TextView panelToggleText;
	
	@Override 
	public void doRightEdgeAction(View view) {
		super.doRightEdgeAction(view);
		Animation arrowtAnimation =null;
		//show panel
	    if(duelPanel.getVisibility()==View.GONE) {
	    	arrowtAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_up);
	    	showPanel(duelPanel);
	    } 
	    //hide panel
	    else if(duelPanel.getVisibility()==View.VISIBLE) {
	    	arrowtAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_down);
	    	hidePanel(duelPanel);
	    }	
		
		// fillAfter keeps the arrow in its rotated position after the animation ends, so it
		// reflects whether the panel is open.
		arrowtAnimation.setFillAfter(true);
		view.startAnimation(arrowtAnimation);  
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_myduel);
		super.onCreate(savedInstanceState);
		setupActionBar();
		bindActionBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
	
	@Override
	public void onClick(View view) {   
		Intent intent = null;
		switch(view.getId()) {
		case R.id.panelToggleText: 
				if(duelPanel.getVisibility()==View.VISIBLE) {
				    hidePanel(duelPanel);
				    // The second call replaces the first, so the icon ends as btn_down.
				    super.setRightEdgeIcon(R.drawable.btn_up);
				    super.setRightEdgeIcon(R.drawable.btn_down);
				}
				break;
		case R.id.btnLaunchDuel:
				intent = new Intent(this, CreateDuelActivity.class);
				break;
		case R.id.btnPersonalDuel:
				intent = new Intent(this, FootBallTeamActivity.class);
				break;
		case R.id.btnFindPeople:
				intent = new Intent(this, FindPeopleActivity.class);
				break;
		}
		// Only the three button cases create an intent; any other id starts nothing.
		if(intent!=null) {
			startActivity(intent);
		}
	}
}
