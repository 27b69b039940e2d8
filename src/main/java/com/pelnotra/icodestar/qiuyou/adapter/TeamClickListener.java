/*
 * Opens ClubDetailActivity for one team when its row is tapped, passing the Team as the "Team"
 * extra. TeamListAdapter creates a new listener on each bind, so it refers to the team the row
 * currently shows.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Intent;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.ClubDetailActivity;
import com.pelnotra.icodestar.qiuyou.model.Team;

class TeamClickListener implements View.OnClickListener {

	final TeamListAdapter adapter;
	final Team team;

	TeamClickListener(TeamListAdapter adapter, Team team) {
		super();
		this.adapter = adapter;
		this.team = team;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				ClubDetailActivity.class);
		intent.putExtra("Team", team);
		adapter.context.startActivity(intent);
	}

}
