/*
 * Background thread used by OLFReceiver. It checks areServicesStopped every 200 ms, and an
 * interrupt is only logged before the loop goes on. Once both services are gone it sends the
 * olfdone broadcast back to OLFReceiver and clears the receiver's waitThread, so a later cycle can
 * start a new thread.
 */
package com.pelnotra.icodestar.qiuyou.receiver;

import android.content.Context;
import android.content.Intent;

/**
 *  离线等待线程
 */
class OfflineWaitThread extends Thread {
    final OLFReceiver receiver;
    final Context context;

    OfflineWaitThread(OLFReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        while (!receiver.areServicesStopped(context)) {
            try {
                sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        System.out.println("vk 可以关闭");
        context.sendBroadcast(new Intent("com.pelnotra.icodestar.qiuyou.receiver.olfdone"));
        receiver.waitThread = null;
    }
}
