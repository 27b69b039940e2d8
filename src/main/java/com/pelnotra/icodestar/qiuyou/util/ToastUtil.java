/*
 * Shows messages through one reused static Toast, so a new message replaces the one on screen
 * instead of queueing behind it.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast = null;
    public static int durationLong = Toast.LENGTH_LONG;
    public static int durationShort = Toast.LENGTH_SHORT;

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }

    }

    public static void showToast(Context context, CharSequence text, int duration) {
        // The static Toast outlives any activity, so it is created from the application context.
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        }
        else {
            // Toast已经存在了，只要改变它的显示文本和时长就行了
            toast.setText(text);
            // Later calls reuse the existing Toast and only change its text and duration.
            toast.setDuration(duration);
        }
        // Calling show on the reused Toast displays the new text immediately.
        toast.show();
    }
}
