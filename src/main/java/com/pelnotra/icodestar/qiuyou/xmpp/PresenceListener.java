/*
 * Smack presence listener that watches for the same account signed in on another resource. An
 * available presence from such a resource, arriving more than 10 seconds after this client's own
 * login, triggers an OLFReceiver broadcast. Any other presence type from such a resource is
 * answered by sending this client's available presence again.
 */
package com.pelnotra.icodestar.qiuyou.xmpp;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

class PresenceListener implements PacketListener {


    final XmppManager xmppManager;

    PresenceListener(XmppManager manager) {
        xmppManager = manager;
    }

    @Override
    public void processPacket(Packet pkt) {
        System.out.println("vk packet: " + pkt.toXML());
        try {

            // XmppManager registers this listener with a Presence type filter, so the cast holds;
            // any exception below is printed and the packet is ignored.
            Presence presence = (Presence) pkt;
            Intent intent = new Intent();

            Presence.Type type = presence.getType();
            String from = presence.getFrom();
            System.out.println("vk userNameFrom: " + from);
            String deviceId = ((TelephonyManager) xmppManager.context
                    .getSystemService(Context.TELEPHONY_SERVICE))
                    .getDeviceId();
            // The resource is the device id, the same one XmppManager.connect logs in with, so
            // this string equals the client's own full address.
            String fromMe = AppInfo.getAccountInfo().getUserName() + "@"
                    + "im.chat.example" + "/" + deviceId;


            // 在线检测
            String userName = from.split("@")[0].toLowerCase();
            // The local part is compared ignoring case, and the client's own full address is
            // excluded, so its own presence never triggers anything.
            if (from != null && userName.equals(AppInfo.getAccountInfo().getUserName().toLowerCase())
                    && !from.equals(fromMe)) {

                if (type == Presence.Type.available) {
                    long cur = System.currentTimeMillis();

                    long time = cur - xmppManager.lastPresenceTime;
                    // lastPresenceTime is set just before the login presence is sent. For example,
                    // with a login at t, an available presence from another resource at t+4000 ms
                    // is ignored, while one at t+12000 ms is broadcast.
                    if (time > 10000) {
                        Intent actionSMS = new Intent("com.pelnotra.icodestar.qiuyou.receiver.OLFReceiver");
                        xmppManager.context.sendBroadcast(actionSMS);
                    }

                } else {
                    Presence available = new Presence(Presence.Type.available);
                    xmppManager.connection.sendPacket(available);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
