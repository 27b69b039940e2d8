/*
 * Compares the server's latest version with the installed one. On version "0" the ContactBean's
 * lastName is parsed as a version code. If it is higher than the installed code, a MessageDialog
 * shows firstName as its message and UpdateDialogListener handles the choice. Other versions toast
 * the server label or the generic failure text, and a null result does nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ContactBean;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;
import com.pelnotra.icodestar.qiuyou.util.AppVersion;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;

class VersionUpdateHandler implements ResultCallback
{
    final MainActivity activity;

    VersionUpdateHandler(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Object call(Object result)
    {
        if (result != null)
        {
            ExtendableBean msg = (ExtendableBean) result;
            if ("0".equals(msg.getVersion()))
            {
                ContactBean version = (ContactBean) msg.getAttachment(ContactBean.class);
                // For example, server "12" against installed 11 shows the dialog, while "11" or
                // lower shows nothing. A non-numeric lastName makes parseInt throw
                // NumberFormatException.
                if (Integer.parseInt(version.getLastName()) > AppVersion.getVersionCode(activity))
                {// 当服务器版本号大于当前APK版本号时
                    MessageDialog dialog = new MessageDialog(activity,
                        R.style.MessageDialog_style,
                        activity.getString(R.string.dialog_title_version),
                        version.getFirstName(), false);
                    dialog.show();
                    // The listener is attached after show() and receives this handler so it can
                    // reach the activity.
                    dialog.setListener(new UpdateDialogListener(this, dialog, version));
                }
            }
            else
            {
                // An empty label falls back to the localized version-check failure text.
                if (!msg.getLabel().equals(""))
                {
                    ToastUtil.showToast(activity, msg.getLabel(), Toast.LENGTH_SHORT);
                }
                else
                {
                    ToastUtil.showToast(activity,
                        activity.getString(R.string.text_get_version_failed),
                        Toast.LENGTH_SHORT);
                }
            }
        }
        return null;
    }
}
