/*
 * Broadcast receiver whose onReceive returns without using the context or the intent it receives.
 */
package com.pelnotra.icodestar.qiuyou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HeadIconChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }


}
