/*
 * Ranked list item extending ExtendableBean, naturally ordered by its sortKey string. getDetail
 * creates an empty PlaceInfo on demand, so callers always get a non-null detail.
 */
package com.pelnotra.icodestar.qiuyou.model;

public class RankedItem extends ExtendableBean implements Comparable{
	public String id="";
	public String title="";
	public String sortKey="";
	public String url="";
	public String author="";
	public String date="";
	public String summary="";
	public PlaceInfo detail=null;
	public int count=0;
	public String tag = "";
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setDetail(PlaceInfo detail1){
		detail = detail1;
	}
	public void setCount(int c){
		count = c;
	}
	public int getCount(){
		return count;
	}

	public void setId(String id1){
		id = id1;
	}
	public String getId(){
		return id;
	}
	public void setTitle(String title1){
		title = title1;
	}
	public String getTitle(){
		return title;
	}
	public void setSortKey(String sortKey1){
		sortKey = sortKey1;
	}
	public String getSortKey(){
		return sortKey;
	}
	public void setAuthor(String author1){
		author = author1;
	}
	public String getAuthor(){
		return author;
	}
	public void setDate(String date1){
		date = date1;
	}
	public String getDate(){
		return date;
	}
	public void setSummary(String summary1){
		summary = summary1;
	}
	public String getSummary(){
		return summary;
	}
	public PlaceInfo getDetail(){
		if(detail == null)
			detail = new PlaceInfo();
		return detail;
	}
	public int compareItems(RankedItem cmpItm){
		// Prefixing "" turns a null key into "null", so nulls never throw and sort as that word.
		// Order is lexicographic: "10" comes before "9", and "null" comes after "b".
		return (""+getSortKey()).compareTo(""+cmpItm.getSortKey());
	}
	/**
	 * Casts to RankedItem, so an argument of any other type throws ClassCastException.
	 */
	public int compareTo(Object aThat) {
		return this.compareItems((RankedItem) aThat);
	}
}
