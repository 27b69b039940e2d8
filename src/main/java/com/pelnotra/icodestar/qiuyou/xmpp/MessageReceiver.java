/*
 * Broadcast receiver, registered by XmService, that routes app broadcasts to the XMPP layer. Login
 * and logout start or tear down the connection, and connectivity changes stop or start it.
 * Outgoing chat broadcasts are wrapped in a chat Message and handed to XmppManager, and incoming
 * ones from IncomingMessageListener go to XmService.handleIntent. The clear actions reset
 * XmService's static unread counters and cancel the matching notifications. Each path here that
 * cannot send reports chatMsg_fail carrying the message id.
 */
package com.pelnotra.icodestar.qiuyou.xmpp;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

import org.jivesoftware.smack.packet.Message;

class MessageReceiver extends BroadcastReceiver {

    final XmService service;

    MessageReceiver(XmService mService) {
        service = mService;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.pelnotra.icodestar.qiuyou.intent.action.logout_ok".equals(action)) {
                XmppManager.getInstance(service).disconnect();
            } else if ("com.pelnotra.icodestar.qiuyou.intent.action.login_ok".equals(action)) {
                service.startXmpp();
            } else if ("com.pelnotra.icodestar.qiuyousendMsg".equals(action)) {
                /*发送消息到对方 ,只转发,不处理*/
                Logger.log("vk 接到发出消息");
                // The id is -1 when the sender gave none, and it is echoed back unchanged in any
                // chatMsg_fail broadcast.
                final int msgId = intent.getIntExtra("id", -1);
                if (!HttpHelper.isNetworkAvailable(service.getApplicationContext())) {
                    // 如果网络不可用，直接返回
                    Intent errorIntent = new Intent(
                            "com.pelnotra.icodestar.qiuyouchatMsg_fail");
                    errorIntent.putExtra("id", msgId);
                    service.sendBroadcast(errorIntent);
                    ToastUtil.showToast(service.getApplicationContext(), service
                            .getString(R.string.message_noti), Toast.LENGTH_SHORT);
                    return;
                }
                String data = intent.getStringExtra("data");
                String receiver = intent.getStringExtra("receiver");
                // The receiver extra is a bare user name, and the server domain is appended to
                // form the full address.
                final Message message = new Message(receiver + "@"
                        + "im.chat.example", Message.Type.chat);

                message.removeBody((String) null);
                message.setBody(data);
                try {
                    // Only an authenticated connection is used; a connected session that is not
                    // logged in falls to the else branch, which reports failure and asks XmService
                    // to connect.
                    if (XmppManager.getInstance(service).isAuthenticated()) {
                        XmppManager.getInstance(service).sendMessage(receiver,
                                message, msgId);
                    } else {
                        Intent iActionMsgIntent = new Intent(
                                "com.pelnotra.icodestar.qiuyouchatMsg_fail");
                        iActionMsgIntent.putExtra("id", msgId);
                        service.sendBroadcast(iActionMsgIntent);
                        service.startXmpp();
                    }
                } catch (Exception e) {
                    // Any exception on the send path is handled like a missing login: a failure
                    // broadcast is sent, then a connect attempt is made.
                    Intent iActionMsgIntent = new Intent(
                            "com.pelnotra.icodestar.qiuyouchatMsg_fail");
                    iActionMsgIntent.putExtra("id", msgId);
                    service.sendBroadcast(iActionMsgIntent);
                    e.printStackTrace();
                    service.startXmpp();
                }
            } else if ("com.pelnotra.icodestar.qiuyoulsnMsg_xmpp".equals(action)) {/*收到xmpp消息*/
                Logger.log("vk 接到xmpp发来的消息");
                service.handleIntent(intent);

            } else if ("com.pelnotra.icodestar.qiuyouintent.action.clearmsgcount_all".equals(action)) {//清空消息数目

                // Drops every sender's unread count; cancel(1) removes the notification with id 1,
                // the number showChatNotification passes to NotificationUtils.
                XmService.unreadCounts.clear();
                // 清除新消息通知数目
                ((NotificationManager) service
                        .getSystemService(Context.NOTIFICATION_SERVICE))
                        .cancel(1);
            } else if ("com.pelnotra.icodestar.qiuyouintent.action.clearmsgcount".equals(action)) {

                String fUserName = intent.getStringExtra("fUserName");
                // Only this sender's count is removed, but the shared chat notification 1 is still
                // cancelled as a whole; the next chat message rebuilds it from the remaining
                // counts.
                XmService.unreadCounts.remove(fUserName);
                // 清除新消息通知数目
                ((NotificationManager) service
                        .getSystemService(Context.NOTIFICATION_SERVICE))
                        .cancel(1);

            } else if ("com.pelnotra.icodestar.qiuyouintent.action.clearpushmsgcount_all".equals(action)) {
                // Resets the counter that showNoticeNotification increments and shows; 4 is the id
                // under which it posts.
                XmService.noticeCount = 0;
                // 清除推送消息通知数目
                ((NotificationManager) service
                        .getSystemService(Context.NOTIFICATION_SERVICE))
                        .cancel(4);
            } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Connectivity drives the connection: going offline disconnects, and coming online
                // connects unless XmppManager is already connected or connecting.
                boolean netOk = HttpHelper.isNetworkAvailable(service);
                System.out.println("vk 网络变化，netOk: " + netOk);
                if (!netOk) {
                    service.stopXmpp();
                } else {
                    service.startXmpp();
                }
            }

        }
    }

}
