/*
 * Download-finished callback that dismisses the loading dialog on MainActivity, reaching it
 * through UpdateDialogListener and its VersionUpdateHandler.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.DownloadCallback;
import com.e.a.ui.LoadingDialog;

class UpdateFinishListener implements DownloadCallback
{
    final UpdateDialogListener listener;

    UpdateFinishListener(UpdateDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onDownloadFinished()
    {
        LoadingDialog.dismissLoading((listener).handler.activity);
    }
}
