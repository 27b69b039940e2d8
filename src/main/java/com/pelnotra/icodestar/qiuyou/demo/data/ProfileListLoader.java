/*
 * Builds twenty RankedItem records, each with its own PlaceInfo detail that has a fixed code and
 * image URL. The list is attached under Object.class rather than RankedItem.class, so readers must
 * fetch it by that key. The bean then gets version "0" and an empty label.
 */
package com.pelnotra.icodestar.qiuyou.demo.data;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionHandler;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.PlaceInfo;
import com.pelnotra.icodestar.qiuyou.model.RankedItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ProfileListLoader implements ActionHandler {

	@Override
	public ExtendableBean handle(Context context, Bundle parameters) {
		ExtendableBean eb = new ExtendableBean();
		try {
			List<RankedItem> list = new ArrayList<RankedItem>();
			for (int i = 0; i < 20; i++) {
				RankedItem item = new RankedItem();
				// The sort key uses i + 1 and runs "1" to "20", while author, date and summary use
				// i and run "0" to "19".
				item.setSortKey("" + (i + 1));
				item.setTitle("杨库洛夫斯基123123");
				item.setAuthor("" + i);
				item.setDate("" + i);
				item.setSummary("" + i);
				// A new PlaceInfo is created for each item, so no two items share a detail object.
				PlaceInfo place = new PlaceInfo();
				place.setCode("哥斯达黎加123123");
				place.setType(
						"http://c.hiphotos.baidu.com/baike/s=220/sign=977d178843166d223c77129676220945/b3119313b07eca80a7bea9a4912397dda144833e.jpg");
				item.setDetail(place);
				list.add(item);
			}
			eb.putAttachment(Object.class, list);
		} catch (Exception e) {
			e.printStackTrace();
			eb.setVersion("1");
		}
		eb.setVersion("0");
		eb.setLabel("");
		return eb;
	}

}
