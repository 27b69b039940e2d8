/*
 * Handles the version-update dialog. Confirming dismisses the dialog, shows a loading dialog and
 * downloads from the ContactBean's avatar value, with UpdateFinishListener dismissing the loading
 * dialog when the download finishes. Cancelling finishes MainActivity only when the bean's
 * nickname is "1".
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.model.ContactBean;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialogListener;
import com.pelnotra.icodestar.qiuyou.util.ApkDownloader;
import com.e.a.ui.LoadingDialog;

class UpdateDialogListener implements MessageDialogListener
{
    final VersionUpdateHandler handler;
    final MessageDialog dialog;

    final ContactBean info;

    UpdateDialogListener(VersionUpdateHandler handler, MessageDialog dialog, ContactBean info)
    {
        this.handler = handler;
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public void onConfirm()
    {
        dialog.dismiss();
        LoadingDialog.showLoading((handler).activity, (handler).activity.getString(R.string.downloading), false);
        ApkDownloader downloader = ApkDownloader
            .getInstance((handler).activity)
            .showDownloadNotification();
        // The avatar field supplies the address passed to the downloader.
        downloader.download((info).getAvatar()).setCallback(new UpdateFinishListener(this));
    }

    @Override
    public void onCancel()
    {
        // Any nickname other than "1" leaves MainActivity running after a cancel.
        if ((info).getNickname().equals("1"))
        {
            handler.activity.finish();
        }
    }
}
