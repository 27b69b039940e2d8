/*
 * Builds fixed storage paths under a QiuYou folder on external storage and holds switches for
 * logging and caching. rootDir is computed once at class load and is declared first, so every path
 * built from it sees its value.
 */
package com.pelnotra.icodestar.qiuyou.config;

import android.os.Environment;

public class AppPaths {
	public final static String rootDir = getExternalRoot()+"/QiuYou/";
	public static boolean logEnabled = true;
	public final static String headPhotoPath = rootDir + "Head/photo.jpg";
	public final static String imageCachePath = rootDir +"image_cache/";
	public static boolean cacheEnabled = true;
	
	/**
	 * 获得存放日志的路径
	 * @return
	 */
	public static String getLogDir() {
		return rootDir + "log/";
	}
	
	/**
	 * 获得存储App的路径
	 * @return
	 */
	public static String getAppDir() {
		return rootDir + "App/";
	}
	/**
	 * 获取sd卡路径
	 * @return
	 */
	private static String getExternalRoot() {
		String root = Environment.getExternalStorageDirectory().getPath();
		// Uses a fixed sdcard path when the platform gives an empty one.
		if (root == null || root.equals("")) {
			root = "/mnt/sdcard/";
		}
		return root;
	}
}
