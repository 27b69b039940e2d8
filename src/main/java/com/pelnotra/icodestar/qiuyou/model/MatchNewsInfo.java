/*
 * Serializable news item with public string fields. Most fields have setters only, while
 * sourceName and sourceUrl have both accessors.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.io.Serializable;

/**
 * 新闻实体类
 * 
 */
public class MatchNewsInfo implements Serializable {

	public String id;
	public String title;
	public String img;
	public String content;
	public String date;
	public String type;
	/**
	 * Only the two source fields default to ""; id, title, img, content, date and type stay null
	 * until set.
	 */
	public String sourceName = "";
	public String sourceUrl = "";

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setType(String type) {
		this.type = type;
	}
	

	@Override
	public String toString() {
		// Omits sourceName and sourceUrl.
		return "MatchNewsInfo [id=" + id + ", title=" + title + ", img=" + img
				+ ", content=" + content + ", date=" + date + ", type=" + type
				+ "]";
	}

}
