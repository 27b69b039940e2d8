/*
 * Handles a pull-to-refresh result by replacing video.list with the returned list and passing it
 * to the existing adapter.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchVideoInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;

import java.util.ArrayList;

class MatchVideoListRefresher implements com.e.a.task.ResultCallback {
    final MatchVideo video;

    MatchVideoListRefresher(MatchVideo v) {
        video = v;
    }

    @Override
    public Object call(Object param) {
        ExtendableBean bean = (ExtendableBean) param;
        if (bean != null && "0".equals(bean.getVersion())) {
            // A successful response without a list still overwrites video.list with null. The
            // adapter keeps its old items in that case.
            video.list = (ArrayList) bean.getAttachment(MatchVideoInfo.class);
            Logger.log("Marvin:mMatchVideoList=" + "" + video.list);
            if (video.list != null) {
                // video.adapter must already exist, because this path never creates one.
                video.adapter.setItems(video.list);
                video.listView.setEmptyState(false, false, "");
            }
        }
        // The refresh indicator is cleared whatever the result.
        video.listView.onRefreshComplete();
        return null;
    }
}
