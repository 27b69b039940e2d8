/*
 * Builds three levels of data: nine ListResult groups, each with six DetailBean entries, and each
 * entry holds a pair of PlaceInfo records. Groups use their index as title and summary, and
 * entries are coded "i-j". The list is attached under ListResult.class, and the bean then gets
 * version "0" and an empty label.
 */
package com.pelnotra.icodestar.qiuyou.demo.data;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionHandler;
import com.pelnotra.icodestar.qiuyou.model.DetailBean;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.ListResult;
import com.pelnotra.icodestar.qiuyou.model.PlaceInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class NestedGroupLoader implements ActionHandler {

	@Override
	public ExtendableBean handle(Context context, Bundle parameters) {
		ExtendableBean eb = new ExtendableBean();
		try {
			List<ListResult> list = new ArrayList<ListResult>();
			for (int i = 0; i < 9; i++) {
				ListResult r1 = new ListResult();
				r1.setTitle("" + i);
				r1.setSummary("" + i);
				List<DetailBean> list2 = new ArrayList<DetailBean>();
				for (int j = 0; j < 6; j++) {
					DetailBean db = new DetailBean();
					db.setCode(i + "-" + j);
					// j is appended to both the day and the minute, so j = 4 gives "2014-06-14
					// 08:04"; j stays below 6, so both stay valid single digits.
					db.setDate("2014-06-1" + j + " 08:0" + j);
					List<PlaceInfo> list3 = new ArrayList<PlaceInfo>();
					PlaceInfo p = new PlaceInfo();
					// The ref is the entry code with 1 or 2 appended and no separator, so group 3,
					// entry 4 gives "3-41" here and "3-42" for the second record.
					p.setRef(i + "-" + j + "1");
					p.setCode("球队1");
					p.setType("http://img.hexun.com/2010-06-11/123964259.jpg");
					p.setName3("");
					PlaceInfo p1 = new PlaceInfo();
					p1.setRef(i + "-" + j + "2");
					p1.setCode("球队2");
					p1.setType("http://img.hexun.com/2010-06-11/123964259.jpg");
					p1.setName3("");
					list3.add(p);
					list3.add(p1);
					db.setEntries(list3);
					list2.add(db);
				}
				r1.setItems(list2);
				list.add(r1);
			}
			eb.putAttachment(ListResult.class, list);
		} catch (Exception e) {
			e.printStackTrace();
			eb.setVersion("1");
		}
		eb.setVersion("0");
		eb.setLabel("");
		return eb;
	}

}
