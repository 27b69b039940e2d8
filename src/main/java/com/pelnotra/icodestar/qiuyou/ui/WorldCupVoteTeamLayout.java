/*
 * Compound view that inflates a team list with expand, collapse and next-page buttons. Callers
 * store the full list with setTeamList and draw it with showTeams. The expand and collapse buttons
 * then redraw from the stored list, showing either every team or only the first three. The
 * next-page button forwards to an OnNextPageListener. showTeams, onClick and initView each leave
 * exactly one of expand and collapse visible.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelnotra.icodestar.qiuyou.R;

import java.util.ArrayList;
import java.util.List;

public class WorldCupVoteTeamLayout extends LinearLayout implements View.OnClickListener {

	private Context context = null;
	private ListView teamListView = null;
	private ImageView expandButton = null;
	private ImageView collapseButton = null;
	private ImageView nextPageButton = null;
	private OnNextPageListener listener = null;
	/**
	 * Replaced with a new instance on every showTeams call; it is never updated in place.
	 */
	private com.pelnotra.icodestar.qiuyou.adapter.RankFormattedAdapter teamAdapter = null;
	/**
	 * Set only through setTeamList, because showTeams does not keep the list it is given; button
	 * clicks redraw from this field.
	 */
	private List teams = null;
	
	public WorldCupVoteTeamLayout(Context context) {
		super(context);
		this.initView(context);
	}
	
	public WorldCupVoteTeamLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}
	
	/**
	 * Both constructors call this, so the buttons are wired whichever constructor is used.
	 */
	private void initView(Context ctx) {
		
		context = ctx;
		
		//加载布局文件
		
		ViewGroup layout = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.world_cup_vote_team_layout, null);
		// The inflated layout fills this view in both directions.
		layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.addView(layout);
		
		//获得控件实例
		
		teamListView = (ListView)layout.findViewById(R.id.world_cup_team_list_view);
		expandButton = (ImageView)layout.findViewById(R.id.world_cup_team_expand);
		collapseButton = (ImageView)layout.findViewById(R.id.world_cup_team_collapse);
		nextPageButton = (ImageView)layout.findViewById(R.id.world_cup_next_page);
		
		// This view is the click handler for all three buttons; onClick tells them apart by
		// identity.
		nextPageButton.setOnClickListener(this);
		expandButton.setOnClickListener(this);
		collapseButton.setOnClickListener(this);
		
		// Starts in the collapsed state: expand shown, collapse hidden.
		expandButton.setVisibility(View.VISIBLE);
		collapseButton.setVisibility(View.GONE);
	}
	
	/**
	 * Builds a new adapter on every call. When all is false, only the first three teams are shown,
	 * or all of them when there are fewer.
	 */
	public void showTeams(List teams, boolean all) {
		if (all == true) {
			// Passes the caller's list itself, while the collapsed branch passes a copy.
			teamAdapter = new com.pelnotra.icodestar.qiuyou.adapter.RankFormattedAdapter(context, LayoutInflater.from(context), teams);
			expandButton.setVisibility(View.GONE);
			collapseButton.setVisibility(View.VISIBLE);
		}
		else {
			// collapsed view shows only the first three teams
			List shows = new ArrayList(teams.subList(0, Math.min(3, teams.size())));
			teamAdapter = new com.pelnotra.icodestar.qiuyou.adapter.RankFormattedAdapter(context, LayoutInflater.from(context), shows);
			expandButton.setVisibility(View.VISIBLE);
			collapseButton.setVisibility(View.GONE);
		}
		teamListView.setAdapter(teamAdapter);
	}

	@Override
	public void onClick(View view) {
		
		// The buttons are toggled before the list is redrawn, so the button state flips even when
		// no list is stored.
		if (view == expandButton) {
			expandButton.setVisibility(View.GONE);
			collapseButton.setVisibility(View.VISIBLE);
			// Only a stored list of at least three teams is redrawn in full; with fewer, the
			// buttons switch but the rows stay as they are.
			if (null != teams && teams.size() >= 3) {
				this.showTeams(teams, true);
			}
		}
		else if (view == collapseButton) {
			expandButton.setVisibility(View.VISIBLE);
			collapseButton.setVisibility(View.GONE);
			if (null != teams) {
				this.showTeams(teams, false);
			}
		}
		else if (view == nextPageButton) {
			// Next-page clicks do nothing until setListener has been called.
			if (null != listener) {
				listener.onNextPage();
			}
		}
	}
	
	public void setListener(OnNextPageListener listener) {
		this.listener = listener;
	}
	
	public void setNextPageVisible(boolean isVisible) {
		// INVISIBLE rather than GONE, so a hidden button still keeps its space in the layout.
		nextPageButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}
	
	public void setTeamList(List list) {
		// Only stores the list; nothing is redrawn until showTeams is called or a button is
		// clicked.
		this.teams = list;
	}
}
