/*
 * Serializable label and value string pair; both fields are public, start as "" and also have
 * getters and setters.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.io.Serializable;

public class LabelValue implements Serializable{
	public String label="";
	public String value="";
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
}
