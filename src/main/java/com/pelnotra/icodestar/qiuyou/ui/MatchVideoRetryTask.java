package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;

class MatchVideoRetryTask implements com.e.a.b.d {
    final MatchVideo video;

    MatchVideoRetryTask(MatchVideo v) {
        video = v;
    }
    /**
     * Fetches videos through the "action_match_video" route using the current video.params.
     */
    @Override
    public Object a(Object param) {
        return ActionRouter.getInstance().dispatch(
                video.context.getApplicationContext(),
                "action_match_video", video.params);
    }

}
