package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnRefreshAllCallback;

class MatchDataRefreshCallback implements OnRefreshAllCallback{

    final MatchNoticeDetailActivity activity;
    
    MatchDataRefreshCallback(MatchNoticeDetailActivity activity) {
        this.activity = activity;
    }
    /**
     * Reloads the against data for the current notice's same home and away teams.
     */
    @Override
    public void onRefresh() {
        activity.loadAgainstData(activity.matchNotice.homeTeamId, activity.matchNotice.awayTeamId);
    }
}
