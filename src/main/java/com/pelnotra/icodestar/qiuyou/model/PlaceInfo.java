/*
 * Place record extending ExtendableBean, with public string fields defaulting to "", int rank and
 * status defaulting to 0, and a sort key. Its natural order, as used by Collections.sort or sorted
 * collections, is by rank ascending. sortKey is stored but plays no part in that order.
 */
package com.pelnotra.icodestar.qiuyou.model;

public class PlaceInfo extends ExtendableBean implements Comparable{
	public String ref = "";
	public String code = "";
	public String type = "";
	public String name3 = "";
	public String kind = "";
	public String city = "";
	public String province = "";
	public String region = "";
	public String phone = "";
	public String email = "";
	public String website = "";
	public String address = "";
	public int rank = 0;
	public String note = "";
	public int status = 0;
	public String sortKey = "";
	
	public String getSortKey() {
		return sortKey;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setSortKey(String sorKey) {
		this.sortKey = sorKey;
	}
	public String getCode() {
		return code;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getType() {
		return type;
	}
	public void setRef(String ref) {
		this.ref = ref;
	}
	public String getKind() {
		return kind;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getCity() {
		return city;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getProvince() {
		return province;
	}
	public void setName3(String name3) {
		this.name3 = name3;
	}
	public String getRegion() {
		return region;
	}
	public void setKind(String kind) {
		this.kind = kind;
	}
	public String getPhone() {
		return phone;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getEmail() {
		return email;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getWebsite() {
		return website;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getAddress() {
		return address;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public int getStatus() {
		return status;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public int getRank() {
		return rank;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * Returns -1, 0 or 1 by comparing ranks. For example, rank 2 against 5 gives -1, 5 against 5
	 * gives 0, and 7 against 5 gives 1. It compares rather than subtracts, so ranks near
	 * Integer.MIN_VALUE or MAX_VALUE still order correctly.
	 */
	public int compareItems(PlaceInfo cmpItm){
		return getRank() < cmpItm.getRank() ? -1 : (getRank() == cmpItm.getRank() ? 0 : 1);
	}
	/**
	 * Raw Comparable: the argument is cast to PlaceInfo, so any other type throws
	 * ClassCastException and null throws NullPointerException.
	 */
	public int compareTo(Object aThat) {
		return this.compareItems((PlaceInfo) aThat);
	}
}
