/*
 * Extends ExtendableBean with a private title and subtitle, both defaulting to "" and exposed
 * through getters and setters.
 */
package com.pelnotra.icodestar.qiuyou.model;

public class TitledItem extends ExtendableBean {
	private String title = "";
	private String subtitle = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

}
