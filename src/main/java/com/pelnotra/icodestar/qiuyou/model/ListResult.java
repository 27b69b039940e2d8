/*
 * List result with a title, a summary and an untyped items list. getItems swaps a null list for a
 * new empty ArrayList and keeps it, so the list it returns is never null.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.util.ArrayList;
import java.util.List;

public class ListResult extends ExtendableBean{
	public String title = "";
	public String summary = "";
	public List items = null;

	public List getItems(){
		if(items == null)
			items = new ArrayList();
		return items;
	}
	public void setTitle(String value){
		title = value;
	}
	public void setItems(List arrData){
		items = arrData;
	}
	public void setSummary(String value){
		summary = value;
	}

}
