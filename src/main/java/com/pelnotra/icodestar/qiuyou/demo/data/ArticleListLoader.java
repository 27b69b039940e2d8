/*
 * Builds a fixed in-memory list of ten TitledBean items and returns it inside an ExtendableBean
 * through the ActionHandler contract, without reading the context or parameters. The list goes
 * under the TitledBean.class key and its count under Integer.class. The bean then gets version "0"
 * and an empty label.
 */
package com.pelnotra.icodestar.qiuyou.demo.data;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionHandler;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.TitledBean;

import java.util.ArrayList;
import java.util.List;

public class ArticleListLoader implements ActionHandler {

    public ArticleListLoader() {
        super();
    }

    @Override
    public ExtendableBean handle(Context ctx, Bundle parameters) {
        ExtendableBean response = new ExtendableBean();
        try {
            List<TitledBean> list = new ArrayList<TitledBean>();
            int size = 0;
            // The loop adds one item per pass, so size ends at 10 and equals list.size().
            for (int i = 0; i < 10; i++) {
                TitledBean item = new TitledBean();
                item.setTitle(
                        "http://club.1626.com/attachment/200802/13/608646_20080213_67890.jpg.thumb.jpg");
                item.setSubtitle("贝克汉姆");
                // i is appended directly, so i = 3 gives "2014年03日"; i stays below 10, so it is a
                // single digit.
                item.setCaption("2014年0" + i + "日");
                item.setBody(
                        "阿斯顿发生的法师打发斯蒂芬阿斯蒂芬爱的色放阿斯蒂芬爱的色放阿斯顿发生的法师打发斯蒂芬阿斯蒂芬爱的色放阿斯蒂芬爱的色放");
                list.add(item);
                size++;
            }
            response.putAttachment(TitledBean.class, list);
            // The count is stored as the String "10", not as an Integer, even under the
            // Integer.class key, so readers must parse it.
            response.putAttachment(Integer.class, "" + size);
        } catch (Exception e) {
            e.printStackTrace();
            response.setVersion("1");
        }
        response.setVersion("0");
        response.setLabel("");
        return response;
    }

}
