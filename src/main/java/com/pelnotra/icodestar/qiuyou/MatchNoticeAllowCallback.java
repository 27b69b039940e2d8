/*
 * Completion callback whose onDone only sets the detail activity's hasLoadedDetail flag to true.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.Callback;

class MatchNoticeAllowCallback implements Callback{

    final MatchNoticeDetailActivity activity;
    
    MatchNoticeAllowCallback(MatchNoticeDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDone() {
        activity.hasLoadedDetail = true;
    }
}
