/*
 * Opens a confirmation dialog naming the team when a team row is long-pressed. It hands that
 * dialog to a DeleteTeamConfirmListener, which performs the deletion on confirm. Returning true
 * consumes the long press, so no normal click follows it.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.Team;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;

class TeamLongClickListener implements View.OnLongClickListener {

	final TeamListAdapter adapter;
	final Team team;

	TeamLongClickListener(TeamListAdapter adapter, Team team) {
		super();
		this.adapter = adapter;
		this.team = team;
	}

	@Override
	public boolean onLongClick(View v) {
		MessageDialog dialog = new MessageDialog(adapter.context,
				R.style.dialog_common,
				adapter.context.getString(R.string.team_msg_delete_team),
				String.format(
						adapter.context.getString(R.string.dialog_msg_delete_team),
						team.getTeamName()), true);
		dialog.show();
		dialog.setListener(new DeleteTeamConfirmListener(this, dialog));
		return true;
	}

}
