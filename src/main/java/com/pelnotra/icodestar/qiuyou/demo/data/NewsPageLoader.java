/*
 * Returns a page of twenty MatchVideoInfo items whose titles embed the current page number and the
 * item index. It then advances the page counter, so the next call yields the next page. Items are
 * attached under MatchVideoInfo.class.
 */
package com.pelnotra.icodestar.qiuyou.demo.data;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionHandler;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchVideoInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsPageLoader implements ActionHandler {

    /**
     * Private and static, so all instances share one page sequence that starts at 0.
     */
    private static int pageCount = 0;

    public NewsPageLoader() {
        super();
    }

    @Override
    public ExtendableBean handle(Context context, Bundle paras) {
        ExtendableBean eb = new ExtendableBean();
        List<MatchVideoInfo> list = new ArrayList<MatchVideoInfo>();
        for (int i = 0; i < 20; i++) {
            MatchVideoInfo info = new MatchVideoInfo();
            info.setTitle(
                    "page: " + pageCount + " " + i + " 皇马6-1狂胜 c罗贝尔本泽马皆梅开二度");
            info.setDate("2014年 3月6日");
            list.add(info);
        }
        pageCount++;
        eb.putAttachment(MatchVideoInfo.class, list);
        return eb;
    }

}
