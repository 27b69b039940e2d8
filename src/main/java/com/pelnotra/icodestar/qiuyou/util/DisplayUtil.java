/*
 * Converts between dip and pixels, and reports the screen width in pixels. The width comes from
 * the WindowManager's default display and is cached in a static field.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtil {

    private static int cachedHeight = -1;
    private static int cachedWidth = -1;

    /**
     * The first measured width is kept for the life of the process. Later calls return it without
     * querying the display again.
     */
    public static int getScreenWidth(Context context) {
        if (cachedWidth != -1) {
            return cachedWidth;
        }
        else {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            cachedWidth = dm.widthPixels;
            return cachedWidth;
        }
    }

    public static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, density 2.0 and 3.3 dip give 6.6 + 0.5 = 7.1, which becomes 7.
        return (int) (scale * dipValue + 0.5F);
    }

}
