/*
 * Background service that carries out the login. On each start it registers one
 * LoginActionReceiver for the dologin and dologout actions. If AppInfo holds a complete stored
 * account, it also logs in with a fresh id made from the MD5 of the current time. login stores the
 * request in the static loginExtras bundle, which LoginCallback reads, and hands LoginCallback and
 * LoginResultCallback to a TaskRunner. The result callback calls saveAccount when the login
 * succeeds.
 */
package com.pelnotra.icodestar.qiuyou.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.AccountInfo;
import com.pelnotra.icodestar.qiuyou.util.Md5Util;
import com.e.a.file.ObjectStore;
import com.e.a.task.ResultCallback;
import com.e.a.task.TaskRunner;

/**
 * 后台登录服务
 */
public class AcService extends Service {
    /**
     * Static and replaced on every login call, so getHttpPostId and LoginCallback see the most
     * recent request's values.
     */
    static Bundle loginExtras;


    /**
     * Returns the httpPostId of the last login request, or an empty string when no login has been
     * made or the key is absent, so callers never get null.
     */
    public static String getHttpPostId() {
        String httpPostId = "";

        Bundle extra = loginExtras;
        if (extra != null) {
            httpPostId = extra.getString("httpPostId");
            if (httpPostId != null) {

                return httpPostId;
            } else {
                httpPostId = "";
            }
        } else {
            httpPostId = "";
        }
        return httpPostId;
    }

    private LoginActionReceiver loginReceiver;

    /**
     * Puts the given credentials on the account object, serializes it to the app's files
     * directory, and then publishes it through AppInfo.
     */
    void saveAccount(AccountInfo accountInfo, String user, String pass) {
        accountInfo.setUserName(user);
        accountInfo.setPassword(pass);

        ObjectStore.save(accountInfo, "/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/AccountInfo.ini");

        AppInfo.setAccountInfo(accountInfo);
    }

    /**
     * loginExtras must be filled before the task starts, because LoginCallback reads it from here
     * rather than being given the values.
     */
    void login(String userId, String pwd, String httpPostId) {
        loginExtras = new Bundle();
        loginExtras.putString("userName", userId);
        loginExtras.putString("password", pwd);
        loginExtras.putString("httpPostId", httpPostId);

        try {
            ResultCallback callback = new LoginCallback(this);
            ResultCallback resultCallback = new LoginResultCallback(this, userId, pwd);
            new TaskRunner(callback, resultCallback).start();

        } catch (Exception e) {
            e.printStackTrace();
            sendBroadcast(new Intent("com.pelnotra.icodestar.qiuyou.intent.action.login_fail"));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; the exception is swallowed
        // so that super.onDestroy is still reached.
        if (loginReceiver != null) {
            try {
                unregisterReceiver(loginReceiver);
            } catch (Exception e) {
            }
        }
        loginReceiver = null;

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check stops repeated start commands from registering a second receiver.
        if (loginReceiver == null) {
            loginReceiver = new LoginActionReceiver(this);

            IntentFilter filter = new IntentFilter();
            filter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.dologin");
            filter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.dologout");
            // API 33 added the export flag for context-registered receivers; RECEIVER_NOT_EXPORTED
            // keeps other apps from delivering these login actions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(loginReceiver, filter);
            }
        }

        AccountInfo accountInfo = AppInfo.getAccountInfo();

        if (accountInfo != null && accountInfo.isComplete()) {
            // Hashing the current millisecond gives each automatic login its own id; for example,
            // two starts in different milliseconds produce different ids.
            String httpPostId = Md5Util.md5(System.currentTimeMillis() + "");

            System.out.println("vk mAccountInfo.getUsername(): " + accountInfo.getUserName() + " ,");

            login(accountInfo.getUserName(), accountInfo.getPassword(), httpPostId);
        }

        return super.onStartCommand(intent, flags, startId);
    }


}
