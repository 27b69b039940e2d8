/*
 * Detail record extending ExtendableBean, with public string fields that default to "" and an
 * untyped entries list that getEntries creates on demand.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.util.ArrayList;
import java.util.List;

public class DetailBean extends ExtendableBean{
	public String code = "";
	public String name2 = "";
	public String icon = "";
	public List entries = null;
	public String type = "";
	public String date = "";
	public String remark = "";

	public String getType() {
		return type;
	}
	public void setEntries(List entries) {
		this.entries = entries;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getName2() {
		return name2;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public List getEntries(){
		// Replaces a null list with a new empty ArrayList and keeps it, so callers can add to the
		// returned list. After setEntries(null), the next call creates a fresh list.
		if(entries == null)
			entries = new ArrayList();
		return entries;
	}
	public void setName2(String name2) {
		this.name2 = name2;
	}	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

}
