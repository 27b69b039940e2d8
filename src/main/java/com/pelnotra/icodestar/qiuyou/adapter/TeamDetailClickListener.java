/*
 * Opens ClubDetailActivity for a given team, putting the Team in the intent under "Team" and
 * starting the activity from the PlaceAdapter's context, as TeamClickListener does for the team
 * list.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Intent;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.ClubDetailActivity;
import com.pelnotra.icodestar.qiuyou.model.Team;

class TeamDetailClickListener implements View.OnClickListener {
	final PlaceAdapter adapter;
	final Team team;
	TeamDetailClickListener(PlaceAdapter adapter, Team team){
		super();
		this.adapter = adapter;
		this.team = team;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ClubDetailActivity.class);
		intent.putExtra("Team", team);
		adapter.context.startActivity(intent);
		
	}

}
