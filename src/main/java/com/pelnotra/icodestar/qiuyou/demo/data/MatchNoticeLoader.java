/*
 * Produces a hundred match notices with ids "0" to "99", prints the whole list to standard output
 * and attaches it under MatchNoticeInfo.class. Each call also increments the shared static
 * pageCount. The counter does not feed into the items, so every call returns the same content.
 */
package com.pelnotra.icodestar.qiuyou.demo.data;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionHandler;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;

import java.util.ArrayList;
import java.util.List;

public class MatchNoticeLoader implements ActionHandler {
    /**
     * This counter is public and static, so it is shared by all instances and any code can read or
     * reset it.
     */
    public static int pageCount = 0;

    public MatchNoticeLoader() {
        super();
    }

    @Override
    public ExtendableBean handle(Context context, Bundle parameters) {
        ExtendableBean eb = new ExtendableBean();
        List<MatchNoticeInfo> list = new ArrayList<MatchNoticeInfo>();
        for (int i = 0; i < 100; i++) {
            MatchNoticeInfo info = new MatchNoticeInfo();
            info.setGameId("" + i);
            info.setHomeTeamName("皇马 " + i);
            info.setGuestTeamName("巴萨 " + i);
            info.setType("欧冠");
            // The time uses i + 1, so item 0 gets "3月1" and item 99 gets "3月100".
            info.setGameTime("3月" + (i + 1));
            list.add(info);
        }
        pageCount++;
        System.out.println("Rowan GetMatchNotice-list=" + list);
        eb.putAttachment(MatchNoticeInfo.class, list);
        return eb;
    }

}
