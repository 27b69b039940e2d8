package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnRefreshAllCallback;

class MatchDataRefreshCallback implements OnRefreshAllCallback{

    final MatchNoticeDetailActivity activity;
    
    MatchDataRefreshCallback(MatchNoticeDetailActivity activity) {
        this.activity = activity;
    }
    /**
     * Reloads the against data of the current notice's match (data id and time).
     */
    @Override
    public void onRefreshAll() {
        activity.loadAgainstData(activity.matchNotice.gameDataId, activity.matchNotice.gameTime);
    }
}
