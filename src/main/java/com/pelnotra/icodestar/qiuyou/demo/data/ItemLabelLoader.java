/*
 * Turns each entry of labels into a FriendInfo whose nickname is that label plus a fixed run of
 * dots. All items are attached under FriendInfo.class. Context and parameters are ignored, and no
 * version or label is set on the response.
 */
package com.pelnotra.icodestar.qiuyou.demo.data;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionHandler;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;

import java.util.ArrayList;

public class ItemLabelLoader implements ActionHandler {

    public ItemLabelLoader() {
        super();
    }

    /**
     * Items are produced in the order written here, not sorted; the thirty entries yield thirty
     * FriendInfo items.
     */
    String[] labels = new String[]{"BBB", "AA", "CC", "D", "FFF",
            "EEE", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z123", "Zff", "Zz", "Zfw",
            "eeqZ",};

    @Override
    public ExtendableBean handle(Context context, Bundle parameters) {
        ExtendableBean response = new ExtendableBean();
        ArrayList<FriendInfo> list = new ArrayList<FriendInfo>();
        for (int i = 0; i < labels.length; i++) {
            FriendInfo item = new FriendInfo();
            // Each label gets the same suffix, so "AA" and "BBB" keep their own text ahead of
            // identical dots.
            item.setNickName(labels[i] + "...................");
            list.add(item);
        }
        response.putAttachment(FriendInfo.class, list);
        return response;
    }

}
