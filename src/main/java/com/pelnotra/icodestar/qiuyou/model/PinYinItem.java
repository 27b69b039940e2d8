/*
 * Holds a keyword with its head, allPinyin and allHead strings and an int position, all set by the
 * constructor and read through getters.
 */
package com.pelnotra.icodestar.qiuyou.model;

public class PinYinItem {
	String original = "";
	String head = "";
	String allPinyin = "";
	String allHead = "";
	/**
	 * Public, so it can be reassigned later; the -1 default is always replaced by the
	 * constructor's pos argument.
	 */
	public int position = -1;

	public PinYinItem(String keyWord, String headRaw, String pingyin,
			String pingyinHead, int pos) {
		original = keyWord;
		head = headRaw;
		allPinyin = pingyin;
		allHead = pingyinHead;
		this.position = pos;
	}

	public String getOriginal() {
		return original;
	}

	public String getHead() {
		return head;
	}

	public String getAllPinyin() {
		return allPinyin;
	}

	public String getAllHead() {
		return allHead;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public String toString() {
		return "AllPinYin [Old=" + original + ", head=" + head + ", allpinyin="
				+ allPinyin + ", allhead=" + allHead + ", position="
				+ position + "]";
	}
}
