package com.pelnotra.icodestar.qiuyou.model;

/**
 * 性别
 * 
 */
public enum Sex {
	/**
	 * 男
	 */
	Male,
	/**
	 * 女
	 */
	Female
}
