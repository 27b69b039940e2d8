/*
 * Decides which upload SaveClickListener starts: the user photo upload or the team photo upload.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public enum PhotoType {
	UserPhoto,
	TeamPhoto	
}
