package com.pelnotra.icodestar.qiuyou.action;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;

/**
 * Tells whether an account is signed in: one is stored in AppInfo (read from AccountInfo.ini).
 */
public class LoginStateChecker {

	public static boolean isLoggedIn() {
		return AppInfo.getAccountInfo() != null;
	}
}
