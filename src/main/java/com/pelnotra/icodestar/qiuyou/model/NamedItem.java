/*
 * Serializable id and name pair whose toString returns the bare name. After the no-argument
 * constructor that name is null, since no setters exist.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.io.Serializable;

public class NamedItem implements Serializable {
	private int id;

	private String name;

	public NamedItem() {
	}

	public NamedItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	/**
	 * 获取名称
	 * 
	 * @return 名称
	 */
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
