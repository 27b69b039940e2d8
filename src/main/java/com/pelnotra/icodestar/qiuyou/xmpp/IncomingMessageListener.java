/*
 * Smack packet listener that turns incoming XMPP messages into Android broadcasts. An error
 * message becomes a sendMsgError broadcast naming the local part of the sender's address. A group
 * chat message is flagged isTeamChat, and any other message is dropped when its sender and
 * recipient addresses match. Whatever is not dropped goes out as an in-package lsnMsg_xmpp
 * broadcast carrying the body as data, which MessageReceiver passes on to XmService.handleIntent.
 */
package com.pelnotra.icodestar.qiuyou.xmpp;

import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.util.Logger;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

class IncomingMessageListener implements PacketListener {

    final XmppManager xmppManager;

    IncomingMessageListener(XmppManager manager) {
        xmppManager = manager;

    }

    @Override
    public void processPacket(Packet packet) {

        Logger.log("msgListener ------222---------------");
        try {
            // XmppManager registers this listener with a Message type filter, and this check still
            // guards the cast below.
            if (!(packet instanceof Message)) {// 必须检查消息类型，相应处理消息
                return;
            }

            Message newMsg = (Message) packet;
            Intent iAction;

            iAction = new Intent();
            Message.Type type = newMsg.getType();

            // 发消息人的userName
            String userNamefrom = newMsg.getFrom();
            String usernameTowho = newMsg.getTo();
            String data = newMsg.getBody();

            iAction.putExtra("data", data);

            Logger.logInfoWithContext(xmppManager.context, "data: " + data);
            if (type.equals(Message.Type.groupchat)) {
                //群团消息
                iAction.putExtra("isTeamChat", true);

            } else {
                // 消息错误
                if (type.equals(Message.Type.error)) {
                    // For an address of the form name@host/resource, the split keeps only name.
                    String fromWho = userNamefrom.split("@")[0];
                    iAction.setAction("sendMsgError");
                    iAction.putExtra("fromWho", fromWho);
                    xmppManager.context.sendBroadcast(iAction);
                    return;
                } else {
                    Logger.log("msgListener usernamefrom-: " + userNamefrom + ", usernameTowho: " + usernameTowho);
                    // The full addresses are compared, ignoring case, so a message from an address
                    // to itself is not forwarded.
                    if (userNamefrom != null
                            && userNamefrom.equalsIgnoreCase(usernameTowho)) {
                        return;
                    }
                }
            }

            // 通知XmService处理消息
            iAction.setAction("com.pelnotra.icodestar.qiuyoulsnMsg_xmpp");
            // Restricting the broadcast to this package keeps it inside the app.
            iAction.setPackage(xmppManager.context.getPackageName());
            xmppManager.context.sendBroadcast(iAction);

        } catch (Exception e) {
            // Any failure while reading the packet or sending the broadcast is printed, and the
            // packet is dropped.
            e.printStackTrace();
        }
    }
}
