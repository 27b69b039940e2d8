/*
 * Video record with public string fields and accessors for only some of them. Unlike
 * MatchNewsInfo, it does not implement Serializable.
 */
package com.pelnotra.icodestar.qiuyou.model;

/**
 * 视频实体类
 * 
 */
public class MatchVideoInfo {

	public String videoId;
	/**
	 * img has no accessor and is reached only through the public field.
	 */
	public String img;
	public String title;
	public String videoUrl;
	public String type;
	public String date;

	public String getTitle() {
		return title;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public String toString() {
		return "MatchVideoInfo [videoId=" + videoId + ", img=" + img
				+ ", title=" + title + ", videoUrl=" + videoUrl + ", type="
				+ type + ", date=" + date + "]";
	}

}
