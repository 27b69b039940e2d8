/*
 * Applies a vote-rank reply. On version "0" it sorts the team and star lists with their
 * comparators and hands them to the two layouts. In every case it then shows the paging buttons
 * and closes the loading dialog.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.PlaceInfo;
import com.pelnotra.icodestar.qiuyou.model.RankedItem;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

import java.util.Collections;
import java.util.List;

class VoteRankResponseHandler implements ResultCallback {
	final WorldCupVoteActivity activity;

	VoteRankResponseHandler(WorldCupVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object data) {
		if (data != null) {
			final ExtendableBean bean = (ExtendableBean) data;
			if ("0".equals(bean.getVersion())) {
				activity.teamItems = (List) bean.getAttachment(PlaceInfo.class);
				activity.starItems = (List) bean.getAttachment(RankedItem.class);
				// Sorting is done in place on the attached lists before the layouts receive them.
				Collections.sort(activity.teamItems, new TeamItemComparator(this));
				Collections.sort(activity.starItems, new PlayerItemComparator(this));
				activity.teamLayout.setTeamList(activity.teamItems);
				activity.teamLayout.showTeams(activity.teamItems, false);
				activity.starLayout.setPlayerList(activity.starItems);
				activity.starLayout.showPlayers(activity.starItems, false);
			}
		}
		// Runs for failed and null replies too.
		activity.teamLayout.setNextPageVisible(true);
		activity.starLayout.setBackPageVisible(true);
		LoadingDialog.dismissLoading(activity);
		return null;
	}
}
