/*
 * Returns twenty MatchNewsInfo items whose titles carry the current page number and index, writing
 * the public title field directly. It then increments the shared static pageCount, so successive
 * calls yield pages 0, 1, 2 and so on. A marker line is printed on each call.
 */
package com.pelnotra.icodestar.qiuyou.demo.data;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionHandler;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchNewsInfo;

import java.util.ArrayList;
import java.util.List;

public class PageTextLoader implements ActionHandler {
    /**
     * Public and static, so any caller can reset it to restart at page 0; it is independent of
     * other loaders' counters.
     */
    public static int pageCount = 0;
    public PageTextLoader() {
        super();
    }

    @Override
    public ExtendableBean handle(Context context, Bundle paras) {
        ExtendableBean eb = new ExtendableBean();
        System.out.println("qiuyou:2222222222222222222222222222222222222222");

        List<MatchNewsInfo> list = new ArrayList<MatchNewsInfo>();
        for (int i = 0; i < 20; i++) {
            MatchNewsInfo info = new MatchNewsInfo();
            info.title =
                    "page: " + pageCount + " " + i + " 皇马6-1狂胜 c罗贝尔本泽马皆梅开二度";
            list.add(info);
        }
        pageCount++;
        eb.putAttachment(MatchNewsInfo.class, list);
        return eb;
    }

}
