/*
 * Text entry extending ExtendableBean, with public title, content and date strings that start as
 * "" and have plain getters and setters.
 */
package com.pelnotra.icodestar.qiuyou.model;

public class TextItem extends ExtendableBean {

	public String title = "";
	public String content = "";
	public String date = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

}
