/*
 * Abstract receiver that unregisters itself from the delivering context when a broadcast arrives,
 * so subclasses that call super receive a single delivery.
 */
package com.pelnotra.icodestar.qiuyou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 自主广播接收器
 */
public abstract class SelfUnregisteringReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.unregisterReceiver(this);
    }


}
