/*
 * Handles the outcome of a login task for AcService, keeping the user name and password that were
 * submitted. It dismisses the loading dialog and treats a null result as a failure. Otherwise it
 * reads the returned ExtendableBean, where version "0" means success: the account is saved, a
 * pending sync is marked, XmService is started and login_ok is broadcast. Any other version shows
 * a message, clears the pending sync, deletes the saved account file and broadcasts login_fail.
 */
package com.pelnotra.icodestar.qiuyou.service;

import android.content.Intent;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.AccountInfo;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.xmpp.XmService;
import com.e.a.file.ObjectStore;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class LoginResultCallback implements ResultCallback {
    final AcService service;
    final String userName;
    final String password;

    LoginResultCallback(AcService service, String user, String pass) {
        this.service = service;
        userName = user;
        password = pass;
    }

    @Override
    public Object call(Object obj) {
        LoadingDialog.dismissLoading(service);
        if (obj != null) {

            ExtendableBean eb = (ExtendableBean) obj;
            AccountInfo acountInfo = null;
            AppInfo appInfo = (AppInfo) service.getApplication();

            if ("0".equals(eb.getVersion())) {

                ToastUtil.showToast(
                        service.getApplicationContext(),
                        service.getString(R.string.toast_login_success),
                        Toast.LENGTH_SHORT);

                acountInfo = (AccountInfo) eb
                        .getAttachment(AccountInfo.class);

                // The account object taken from the response gets the user name in lowercase and
                // the password as entered, and is then persisted and set in AppInfo.
                service.saveAccount(acountInfo, userName.toLowerCase(),
                        password);
                appInfo.setPendingSync(true);
                service.startService(new Intent(service, XmService.class));

                service.sendBroadcast(new Intent(
                        "com.pelnotra.icodestar.qiuyou.intent.action.login_ok"));

            } else {
                // A name of "2" shows the generic service error string; otherwise the server's
                // label is shown, and an empty label shows no toast.
                if ("2".equals(eb.getName())) {
                    ToastUtil.showToast(service.getApplicationContext(), service.getString(R.string.service_error), Toast.LENGTH_SHORT);
                } else {
                    if (!eb.getLabel().equals("")) {
                        ToastUtil.showToast(service.getApplicationContext(), eb.getLabel(), Toast.LENGTH_SHORT);
                    }
                }
                appInfo.setPendingSync(false);

                ObjectStore
                        .delete("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/AccountInfo.ini");
                service.sendBroadcast(new Intent(
                        "com.pelnotra.icodestar.qiuyou.intent.action.login_fail"));

            }

        } else {

            // A null result shows no toast but still deletes the saved account and reports
            // login_fail.
            ObjectStore.delete("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/AccountInfo.ini");
            service.sendBroadcast(new Intent("com.pelnotra.icodestar.qiuyou.intent.action.login_fail"));
        }
        return null;

    }
}
