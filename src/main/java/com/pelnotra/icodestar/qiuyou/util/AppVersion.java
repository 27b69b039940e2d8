/*
 * Reads the installed versionCode for a hard-coded package name, not for the calling context's own
 * package, and returns -1 when that package is not installed.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * get application version code
 */
public class AppVersion {

    public static int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo("com.pelnotra.icodestar.qiuyou", 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
