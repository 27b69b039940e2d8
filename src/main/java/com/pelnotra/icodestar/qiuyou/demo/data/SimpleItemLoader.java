/*
 * Creates five PlaceInfo items that share a code and a "20%" sort key, with status numbered 1 to
 * 5. They are attached under PlaceInfo.class, and the bean then gets version "0" and an empty
 * label. Context and parameters are not read.
 */
package com.pelnotra.icodestar.qiuyou.demo.data;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionHandler;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.PlaceInfo;

import java.util.ArrayList;
import java.util.List;

public class SimpleItemLoader implements ActionHandler {

    public SimpleItemLoader() {
        super();
    }

    @Override
    public ExtendableBean handle(Context context, Bundle parameters) {
        ExtendableBean response = new ExtendableBean();
        try {
            List<PlaceInfo> list = new ArrayList<PlaceInfo>();
            for (int i = 0; i < 5; i++) {
                PlaceInfo item = new PlaceInfo();
                item.setCode("巴西");
                // Status is i + 1, so values run from 1 for the first item to 5 for the last and
                // are never 0.
                item.setStatus(i + 1);
                // The sort key is the literal string "20%", identical for all five items, so it
                // does not distinguish them.
                item.setSortKey("20%");
                list.add(item);
            }
            response.putAttachment(PlaceInfo.class, list);
        } catch (Exception e) {
            e.printStackTrace();
            response.setVersion("1");
        }
        response.setVersion("0");
        response.setLabel("");
        return response;
    }

}
