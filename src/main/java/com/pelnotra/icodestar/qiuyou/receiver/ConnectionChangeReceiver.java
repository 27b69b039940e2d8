/*
 * Reacts to a connectivity broadcast by asking ConnectivityManager whether the Wi-Fi network or
 * the mobile network is in the CONNECTED state. It passes one true/false result to the listener
 * held in ListenerHolder, if one is set, and either network being connected is enough for true.
 */
package com.pelnotra.icodestar.qiuyou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import com.pelnotra.icodestar.qiuyou.util.ListenerHolder;
import com.pelnotra.icodestar.qiuyou.util.Logger;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    private static final String tag = ConnectionChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.logInfoWithContext(context, "网络状态改变");
        // Starts false, so if neither network reports CONNECTED, or both lookups return null, the
        // listener is told false.
        boolean success = false;

        // 获得网络连接服务
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && State.CONNECTED == wifiInfo.getState()) { // 判断是否正在使用WIFI网络
            success = true;

        }

        NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // 判断是否正在使用GPRS网络
        if (mobileInfo != null && State.CONNECTED == mobileInfo.getState()) {
            success = true;

        }
        // Only the combined result reaches the listener; if no listener is registered, the
        // broadcast is logged and nothing else happens.
        if (success == false) {
            if (ListenerHolder.listener != null) {
                ListenerHolder.listener.onConnectivityChanged(false);
            }
        } else {
            if (ListenerHolder.listener != null) {
                ListenerHolder.listener.onConnectivityChanged(true);
            }
        }
    }
}
