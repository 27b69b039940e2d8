/*
 * Turns the add-place server reply into either a success dialog or a toast. Checks run in a fixed
 * order, so a reply whose version is "0" counts as success whatever its name or label hold.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

/**
 * Handles the add-place response; every branch returns null, and LoadingDialog.dismissLoading
 * runs with the activity before any branch.
 */
class AddPlaceResultCallback implements ResultCallback {
    AddPlaceResultCallback(AddPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object obj) {
        // The argument must be an ExtendableBean, and any other type throws ClassCastException
        // here.
        obj = (ExtendableBean) obj;
        LoadingDialog.dismissLoading(activity);
        if ("0".equals(((ExtendableBean) (obj)).getVersion())) {
            // The cancel button is hidden once the dialog is shown, which leaves only confirm, and
            // AddPlaceDialogListener finishes the activity when confirm is pressed.
            obj = new MessageDialog(activity, R.style.CustomDialog, activity.getResources().getString(R.string.tips), activity.getResources().getString(R.string.where_watch_ball_add_Place_success), false);
            ((MessageDialog) (obj)).show();
            ((MessageDialog) (obj)).setCancelButtonVisible(false);
            ((MessageDialog) (obj)).setListener(new AddPlaceDialogListener(this));
            return null;
        }
        // getName() is dereferenced directly, so a null name throws here. For example, version "2"
        // with name "1004" shows the where_watch_ball_add_Place_repeat string.
        if (((ExtendableBean) (obj)).getName().equals("1004")) {
            ToastUtil.showToast(activity, activity.getString(R.string.where_watch_ball_add_Place_repeat), Toast.LENGTH_SHORT);
            return null;
        }
        // A non-empty label is shown as the reply's own message, and an empty label falls back to
        // the generic failure string.
        if (!((ExtendableBean) (obj)).getLabel().equals("")) {
            ToastUtil.showToast(activity, ((ExtendableBean) (obj)).getLabel(), Toast.LENGTH_SHORT);
            return null;
        } else {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.where_watch_ball_add_Place_fail), Toast.LENGTH_SHORT);
            return null;
        }
    }

    final AddPlaceActivity activity;
}
