/*
 * Handles the first load for a video type. On success it installs the returned list, creating the
 * adapter and attaching it to the list view the first time, and clears the empty state. On failure
 * or a missing list it shows an empty state with a message. The progress bar is hidden whenever no
 * exception occurs.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.VideoListAdapter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchVideoInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;

import java.util.ArrayList;

class MatchVideoListUpdater implements com.e.a.task.ResultCallback {
    final MatchVideo video;

    MatchVideoListUpdater(MatchVideo v) {
        video = v;
    }

    @Override
    public Object call(Object param) {
        ExtendableBean bean = (ExtendableBean) param;
        if (bean != null) {
            if ("0".equals(bean.getVersion())) {
                video.list = (ArrayList) bean.getAttachment(MatchVideoInfo.class);
                Logger.log("Marvin:mMatchVideoList=" + "" + video.list);
                if (video.list != null) {
                    if (video.adapter != null) {
                        video.adapter.setItems(video.list);
                    } else {
                        // The first successful load creates the adapter, and later loads only swap
                        // its items.
                        video.adapter = new VideoListAdapter(video.list);
                        video.listView.setCommonAdapter(video.adapter);
                    }
                    video.listView.setEmptyState(false, false, "");
                } else {
                    // A successful response with no list shows the no-video message.
                    video.listView.setEmptyState(true, true,
                            video.getResources().getString(R.string.no_video_message));
                }
            } else {
                // A non-empty label from the bean is shown as is, and an empty label falls back to
                // the retry text.
                if (!bean.getLabel().equals("")) {
                    video.listView.setEmptyState(true, true, bean.getLabel());
                } else {
                    video.listView.setEmptyState(true, true,
                            video.getResources().getString(R.string.retry_score_load));
                }
                // Clearing type means later page loads from MatchVideoHandler pass an empty type.
                video.type = "";
            }
        }
        video.listView.setCommonProgressbarVisibility(View.GONE);
        return null;
    }

}
