/*
 * Serializable holder of two public flags, enabled and visible; only visible has a getter.
 */
package com.pelnotra.icodestar.qiuyou.app;

import java.io.Serializable;

public class AppFlags implements Serializable{

	public boolean enabled;
	
	public boolean visible;

	public boolean getVisible() {
		return visible;
	}

}
