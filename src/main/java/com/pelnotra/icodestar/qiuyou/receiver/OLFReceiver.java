/*
 * Handles a forced offline in two phases. The first broadcast, whose action is this class's own
 * name, stops AcService and XmService and starts an OfflineWaitThread, which polls until neither
 * service is running. That thread then sends the olfdone broadcast, and the second phase opens the
 * offline dialog activity. The static flags stop each phase from running twice until
 * launchOfflineDialog resets them.
 */
package com.pelnotra.icodestar.qiuyou.receiver;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.service.AcService;
import com.pelnotra.icodestar.qiuyou.xmpp.XmService;

import java.util.List;

/**
 * 离线广播接收器
 */
public class OLFReceiver extends BroadcastReceiver {
    /**
     * Static, so every receiver instance shares these guards; both are cleared only in
     * launchOfflineDialog.
     */
    private static boolean shutDown = false;
    private static boolean serviceStopping = false;

    /**
     * Set while a wait thread is running and cleared by that thread when it finishes;
     * startWaitThread starts a new thread only while this is null.
     */
    Thread waitThread;

    private void startWaitThread(Context context) {
        if (waitThread == null) {
            waitThread = new OfflineWaitThread(this, context);
            waitThread.start();
        }
    }

    /**
     * Clears both guards before showing the dialog, so a later offline broadcast starts a new
     * cycle; FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
     */
    private void launchOfflineDialog(Context context) {
        shutDown = false;
        serviceStopping = false;

        Intent intent = new Intent("android.intent.action.dialog_offlineforce");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns false as soon as AcService or XmService appears among at most 60 running services
     * reported by the system, and true otherwise, including when the list is empty.
     */
    public boolean areServicesStopped(Context context) {
        boolean stop = true;
        // 活动管理器
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningServiceInfo> runningServiceInfos = am
                .getRunningServices(60);
        for (RunningServiceInfo runningServiceInfo : runningServiceInfos) {
            String clsName = runningServiceInfo.service.getClassName();

            if (clsName.equals(AcService.class.getName())) {
                stop = false;
                break;
            } else if (clsName.equals(XmService.class.getName())) {
                stop = false;
                break;
            }
        }

        return stop;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("vk OLFReceiver 接到下线广播");
        String action = intent.getAction();

        // Stop phase: serviceStopping blocks repeats until the dialog resets it, and the wait
        // thread gets the application context, which outlives this onReceive call.
        if (OLFReceiver.class.getName().equals(action)) {
            if (serviceStopping == false) {
                serviceStopping = true;
                // 停止服务
                context.stopService(new Intent(context, AcService.class));
                context.stopService(new Intent(context, XmService.class));

                startWaitThread(context.getApplicationContext());

            }
        } else if ("com.pelnotra.icodestar.qiuyou.receiver.olfdone".equals(action)) {

            System.out.println("isShutDown : " + shutDown);

            // Done phase: shutDown makes sure repeated olfdone broadcasts open the dialog only
            // once per cycle.
            if (shutDown == false) {
                shutDown = true;

                launchOfflineDialog(context);
            }
        }
    }


}
