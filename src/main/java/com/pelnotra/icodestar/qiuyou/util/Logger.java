/*
 * Logging front end whose output methods have empty bodies, so every call is a no-op;
 * isDebugEnabled reports false, letting callers skip building debug text.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.content.Context;

/**
 * Android日志处理工具（日志输出已关闭）
 */
public class Logger {

	private static String TAG = "qiuyou";

	public static void logInfo(String msg) {
	}
	
	public static void logInfoWithContext(Context context, String msg) {
	}

	public static void logWarn(String msg) {
	}
	
	public static void logWarnWithContext(Context context, String msg) {
	}

	public static void logWithClassName(Context context, String msg) {
		// Reads the context's class, so a null context throws even though nothing is logged.
		logWarn(context.getClass().getSimpleName() + ":" + msg);
	}

	public static void logError(String msg) {
	}
	
	public static boolean isDebugEnabled() {
		return false;
	}

	public static void log(String msg) {
		logWarn("qiuyou : " + msg);
	}
}
