/*
 * Handles the result of a load-more request by appending the returned MatchVideoInfo list to
 * video.list and advancing video.page.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchVideoInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

import java.util.ArrayList;

class MatchVideoListParser implements com.e.a.task.ResultCallback {
    final MatchVideo video;

    MatchVideoListParser(MatchVideo v) {
        video = v;
    }

    @Override
    public Object call(Object param) {
        ExtendableBean bean = (ExtendableBean) param;
        if (bean != null) {
            // A version of "0" marks success. On success the page counter advances even when the
            // list is empty or null.
            if ("0".equals(bean.getVersion())) {
                ArrayList newList = (ArrayList) bean
                        .getAttachment(MatchVideoInfo.class);
                Logger.log("Marvin:newList=" + newList);
                if (newList != null) {
                    // An empty page shows the no-more toast but still counts as a page, so the
                    // next load asks for the page after it.
                    if (newList.size() == 0) {
                        ToastUtil.showToast(video.context, video.context.getString(R.string.no_more),
                                ToastUtil.durationShort);
                    }

                    video.list.addAll(newList);
                    if (video.adapter != null) {
                        video.adapter.notifyDataSetChanged();
                    }
                } else {
                    // A null attachment posts code 300, which MatchVideoHandler does not act on.
                    video.handler.sendEmptyMessage(300);
                }
                video.page++;
            } else if (bean.getName().equals("1001")) {
                ToastUtil.showToast(video.context, video.context.getString(R.string.no_more),
                        ToastUtil.durationShort);
            }
        }
        // Reached with a null bean too, so the refresh indicator is cleared whenever no exception
        // occurs.
        video.listView.onRefreshComplete();
        return null;
    }

}
