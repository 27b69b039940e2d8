/*
 * Shows and hides one reusable loading dialog per Context, keeping it in a static cache so later
 * calls find the same dialog. showLoading reuses or builds the dialog, replaces its cancel and
 * dismiss listeners, stores it, shows it and then sets the message text. dismissLoading looks the
 * dialog up by the same Context and dismisses it.
 */
package com.e.a.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.e.a.task.ResultCallback;
import com.e.res.LayoutRes;
import com.e.res.ResId;
import com.e.res.StyleRes;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.Map;

/**
 * 显示正在加载中的提示，并且可以接受一个标题作为提示语
 * 
 */
public class LoadingDialog extends Dialog {

    /**
     * At most one dialog per Context key. Keys and dialogs are held weakly, so a finished
     * Context and its dialog can be collected.
     */
    static Map dialogCache = new WeakHashMap();

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(LayoutRes.uc_loading_dialog);
    }

    /**
     * Accepts values stored directly or wrapped in a WeakReference; a reference whose dialog has
     * been collected yields null, and showLoading then builds a new dialog.
     */
    static Dialog findDialog(Object key, Map dialogCache) {
        if (dialogCache.containsKey(key)) {
            Object value = dialogCache.get(key);
            if (value instanceof WeakReference) {
                value = ((WeakReference) value).get();
            }
            return (Dialog) value;
        }
        return null;
    }

    static OnCancelListener cancelListener(ResultCallback callback) {
        return new CancelListener(callback);
    }

    static OnDismissListener dismissListener(ResultCallback callback) {
        return new DismissListener(callback);
    }

    public static void dismissLoading(Context context) {
        // Skips a null Context or an Activity that is already finishing, so no dismiss is
        // attempted on a window that is being torn down.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Dialog dialog = findDialog(context, dialogCache);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void showLoading(final Context context, final String message, final boolean cancelable) {
        // Defaults to not cancelling on outside touches and to no callbacks.
        showLoading(context, message, cancelable, false, null, null);
    }

    public static void showLoading(final Context context, final String message, final boolean cancelable,
            final ResultCallback cancelCallback, final ResultCallback dismissCallback) {
        showLoading(context, message, cancelable, false, cancelCallback, dismissCallback);
    }

    public static void showLoading(final Context context, final String message, final boolean cancelable,
            final boolean cancelTouchOutSide, final ResultCallback cancelCallback,
            final ResultCallback dismissCallback) {

        Dialog dialog = findDialog(context, dialogCache);
        if (dialog == null) {
            dialog = new LoadingDialog(context, StyleRes.LoadingDialog);
        }

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelTouchOutSide);
        // Listeners are replaced on every call, so callbacks from an earlier showLoading on the
        // same Context no longer fire.
        dialog.setOnCancelListener(cancelListener(cancelCallback));
        dialog.setOnDismissListener(dismissListener(dismissCallback));
        dialogCache.put(context, new WeakReference(dialog));
        dialog.show();
        ((TextView) dialog.findViewById(ResId.tv_loadingdialog_text)).setText(message);
    }
}
