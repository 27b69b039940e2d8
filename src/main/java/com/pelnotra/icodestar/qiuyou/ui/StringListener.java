/*
 * Single callback that passes a comment string to its receiver.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface StringListener {
	
	public void sendComment(String s);

}
