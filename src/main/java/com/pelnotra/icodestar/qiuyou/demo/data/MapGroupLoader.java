/*
 * Builds eight groups, keyed "0" through "7", each holding four PlaceInfo records. The records
 * share a code and image URL, and their other fields are derived from the inner index. The map is
 * attached under the Object.class key, and the bean then gets version "0" and an empty label.
 */
package com.pelnotra.icodestar.qiuyou.demo.data;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionHandler;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.PlaceInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class MapGroupLoader implements ActionHandler {

	@Override
	public ExtendableBean handle(Context context, Bundle parameters) {
		ExtendableBean eb = new ExtendableBean();
		try {
			// LinkedHashMap keeps insertion order, so anyone iterating the map sees the groups in
			// key order 0 to 7.
			Map<String, List<PlaceInfo>> items = new LinkedHashMap<String, List<PlaceInfo>>();
			for (int i = 0; i < 8; i++) {
				List<PlaceInfo> list3 = new ArrayList<PlaceInfo>();
				for (int j = 0; j < 4; j++) {
					PlaceInfo place = new PlaceInfo();
					place.setCode("哥斯达黎加123123");
					place.setType(
							"http://c.hiphotos.baidu.com/baike/s=220/sign=977d178843166d223c77129676220945/b3119313b07eca80a7bea9a4912397dda144833e.jpg");
					// Most fields are "1" followed by j, so j = 2 gives "12"; phone and email
					// below use j alone, giving "2".
					place.setKind("1" + j);
					place.setCity("1" + j);
					place.setProvince("1" + j);
					place.setRegion("1" + j);
					place.setPhone("" + j);
					place.setEmail("" + j);
					place.setWebsite("1" + j);
					place.setAddress("1" + j);
					list3.add(place);
				}
				// Keys are the string form of i, and each key gets its own new list of four
				// places.
				items.put("" + i, list3);
			}
			eb.putAttachment(Object.class, items);
		} catch (Exception e) {
			e.printStackTrace();
			eb.setVersion("1");
		}
		eb.setVersion("0");
		eb.setLabel("");
		return eb;
	}

}
