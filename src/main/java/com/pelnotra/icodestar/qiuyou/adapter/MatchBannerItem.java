/*
 * Data holder for one banner entry with a type, an action and an image URL. It is filled through
 * setters or public fields, and toString prints all three.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

public class MatchBannerItem {
	
	public String bannerType;
	public String action;
	public String imgUrl;
	public void setBannerType(String bannerType) {
		this.bannerType = bannerType;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
	
	public MatchBannerItem() {
		super();
	}
	
	
	@Override
	public String toString() {
		return "MatchBannerPageItems [bannerType=" + bannerType + ", action="
				+ action + ", imgUrl=" + imgUrl + "]";
	}
	
	
	
}
