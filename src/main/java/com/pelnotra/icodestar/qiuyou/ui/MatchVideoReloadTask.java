/*
 * Sends action_match_video with video.params to ActionRouter under the application context and
 * returns whatever it gives back. The incoming param is ignored.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;

class MatchVideoReloadTask implements com.e.a.task.ResultCallback {
    final MatchVideo video;

    MatchVideoReloadTask(MatchVideo v) {
        video = v;
    }

    @Override
    public Object call(Object param) {
        return ActionRouter.getInstance().dispatch(
                video.context.getApplicationContext(),
                "action_match_video", video.params);
    }

}
