/*
 * Process-wide holder of the single Smack XMPP connection. connectAsync checks and sets the
 * connecting flag, then runs connect on a new thread. connect builds a fresh connection, wires the
 * message, presence and connection listeners, logs in with the account name, XMPP password and
 * device id as resource, and announces availability. The listeners and XmService read context,
 * connection, connecting and lastPresenceTime directly. connecting is set by connectAsync and
 * cleared by connect, disconnect and the connection listener.
 */
package com.pelnotra.icodestar.qiuyou.xmpp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.SettingsPrefs;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.ServiceDiscoveryManager;

public class XmppManager {


    /**
     * Created by the first getInstance call and never replaced, so the context passed at that
     * moment is the one kept.
     */
    private static XmppManager instance;
    Context context;
    /**
     * Volatile because it is written on the connect thread and Smack's listener threads and read
     * from the service and receiver.
     */
    volatile boolean connecting = false;
    /**
     * Guards only the check-and-set in connectAsync.
     */
    private Object lock = new Object();
    private ConnectionConfiguration connectionConfig;
    XMPPConnection connection;
    /**
     * Stays -1 until the first successful login, and PresenceListener measures its 10 second
     * window from this value.
     */
    long lastPresenceTime = -1;
    ConnectionListener connectionListener = new ConnectionEventListener(this);
    PacketListener messageListener = new IncomingMessageListener(this);
    PacketListener presenceListener = new PresenceListener(this);

    private XmppManager(Context ctxt) {
        context = ctxt;
    }

    /**
     * Double-checked creation means later calls return the same instance whatever context they
     * pass. connect casts this context to Service, so the first caller must pass a Service, as
     * XmService and MessageReceiver do.
     */
    protected static XmppManager getInstance(Context context) {
        if (instance == null) {
            synchronized (XmppManager.class) {
                if (instance == null) {
                    instance = new XmppManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Discovery manager of the connection most recently configured; it is static, so it outlives
     * any single connection.
     */
    private static ServiceDiscoveryManager discoveryManager;

    private static void configureDiscovery(Connection connection) {
        if (connection.isConnected()) {

            ServiceDiscoveryManager.setIdentityName("Android_IM");
            ServiceDiscoveryManager.setIdentityType("phone");
            // Features are added only when the connection's manager differs from the cached one,
            // which happens once per new connection; a null lookup creates a manager for that
            // connection.
            if (discoveryManager == null
                    || ServiceDiscoveryManager.getInstanceFor(connection) != discoveryManager) {
                discoveryManager = ServiceDiscoveryManager.getInstanceFor(connection);
                if (discoveryManager == null) {
                    discoveryManager = new ServiceDiscoveryManager(connection);
                }

                discoveryManager.addFeature("http://jabber.org/protocol/disco#info");
                discoveryManager.addFeature("http://jabber.org/protocol/caps");
                discoveryManager.addFeature("urn:xmpp:avatar:metadata");
                discoveryManager.addFeature("urn:xmpp:avatar:metadata+notify");
                discoveryManager.addFeature("urn:xmpp:avatar:data");
                discoveryManager.addFeature("http://jabber.org/protocol/nick");
                discoveryManager.addFeature("http://jabber.org/protocol/nick+notify");
                discoveryManager.addFeature("http://jabber.org/protocol/xhtml-im");
                discoveryManager.addFeature("http://jabber.org/protocol/muc");
                discoveryManager.addFeature("http://jabber.org/protocol/commands");
                discoveryManager.addFeature("http://jabber.org/protocol/si/profile/file-transfer");
                discoveryManager.addFeature("http://jabber.org/protocol/si");
                discoveryManager.addFeature("http://jabber.org/protocol/bytestreams");
                discoveryManager.addFeature("http://jabber.org/protocol/ibb");
                discoveryManager.addFeature("http://jabber.org/protocol/feature-neg");
                discoveryManager.addFeature("jabber:iq:privacy");
            }
        }

    }

    final void connect() {
        // The configuration is created once and reused, while the settings below are reapplied on
        // each connect.
        if (connectionConfig == null) {
            connectionConfig = new ConnectionConfiguration("im.chat.example", 5222);
        }

        connectionConfig.setSASLAuthenticationEnabled(true);
        // 调试输出会把登录凭据写入日志，故关闭
        connectionConfig.setDebuggerEnabled(false);
        connectionConfig.setReconnectionAllowed(true);
        connectionConfig.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);

        connectionConfig.setTruststorePath("/system/etc/security/cacerts.bks");
        connectionConfig.setTruststoreType("bks");
        connectionConfig.setTruststorePassword("changeit");

        SmackConfiguration.setLocalSocks5ProxyEnabled(false);
        // Keep-alive interval in milliseconds, set globally for Smack rather than per connection.
        SmackConfiguration.setKeepAliveInterval(2000);

        if (connection != null) {
            // The listener is removed before the old connection is closed, so that connection's
            // close callback does not clear connecting while this attempt runs.
            connection.removeConnectionListener(connectionListener);
            connection.disconnect();
        }
        // Each attempt builds a new connection object rather than reusing the old one.
        connection = new XMPPConnection(connectionConfig);

        try {

            connection.connect();
            if (connection.isConnected()) {

                configureDiscovery(connection);
                // All listeners are registered before login, so stanzas the server sends right
                // after login are seen.
                connection.addConnectionListener(connectionListener);

                PacketTypeFilter messageFilter = new PacketTypeFilter(Message.class);
                PacketTypeFilter presenceFilter = new PacketTypeFilter(Presence.class);

                connection.addPacketListener(messageListener, messageFilter);
                connection.addPacketListener(presenceListener, presenceFilter);

                // Gives PLAIN priority 0 among the SASL mechanisms Smack tries.
                SASLAuthentication.supportSASLMechanism("PLAIN", 0);

                AppInfo app = (AppInfo) ((Service) context).getApplication();
                // 获取当前手机的唯一硬件标识
                String deviceId = ((TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE))
                        .getDeviceId();
                // The device id serves as the resource, which PresenceListener rebuilds to
                // recognise this client's own presence.
                connection.login(AppInfo.getAccountInfo().getUserName(),
                        AppInfo.getAccountInfo().getXmpPwd(),
                        deviceId);
                // The time is taken before the presence goes out, so PresenceListener's 10 second
                // window starts at login.
                lastPresenceTime = System.currentTimeMillis();
                Presence presence = new Presence(Presence.Type.available);
                connection.sendPacket(presence);
            }
        } catch (Exception e) {
            connecting = false;
            e.printStackTrace();
            // A refused login leaves the socket open but unauthenticated; closing it lets
            // XmService.startXmpp, which connects only while disconnected, sign in again.
            connection.disconnect();
        } finally {
            // Cleared after success as well as failure; from then on isConnected decides whether
            // startXmpp tries again.
            connecting = false;
        }
    }

    public void connectAsync() {
        synchronized (lock) {
            // Because the check and set happen under the lock, of two concurrent callers only the
            // first starts a thread and the second returns.
            if (connecting) {
                return;
            }
            connecting = true;
        }
        // connect blocks on network I/O, so it runs off the caller's thread.
        new Thread(new ConnectTask(this)).start();
    }

    public void sendMessage(String sendUid, Message message, int msgId) {
        Logger.log("sendMsg sendUid :" + sendUid + "---chatType: " + message.getType());

        Logger.log("------------TO: " + message.getTo() + " from: " + message.getFrom());
        if (null != connection && connection.isConnected()) {
            try {
                // On success, msg_send_count in the default preferences goes up by one; an
                // exception from sending is printed, and no failure broadcast follows.
                connection.sendPacket(message);

                SharedPreferences sp = SettingsPrefs.getDefaultPreferences(context);
                int value = sp.getInt("msg_send_count", 0);
                value += 1;
                SharedPreferences.Editor editor = SettingsPrefs.getDefaultEditor(context);
                editor.putInt("msg_send_count", value);
                editor.commit();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // When not connected, the message is reported failed by its id, a toast is shown and a
            // new connection is started; the message itself is not queued.
            Intent errorIntent = new Intent("com.pelnotra.icodestar.qiuyouchatMsg_fail");
            errorIntent.putExtra("id", msgId);
            context.sendBroadcast(errorIntent);

            ToastUtil.showToast(context, context.getString(R.string.slowly_sending), Toast.LENGTH_SHORT);
            connectAsync();
        }
    }

    public void disconnect() {
        Logger.logError("logout xmpp.." + connection);
        if (null != connection) {
            connection.disconnect();

            // Clearing the field makes isConnected and isAuthenticated return false and lets the
            // next connect build a new connection; with no connection, connecting is left
            // unchanged.
            connection = null;
            connecting = false;
        }
    }

    public boolean isConnected() {
        if (connection != null)
            return connection.isConnected();
        return false;
    }

    public boolean isAuthenticated() {
        // MessageReceiver sends only when this is true, so a session that is connected but not
        // logged in counts as unavailable.
        return ((null != connection) && connection.isConnected() && connection.isAuthenticated());
    }


    public boolean isConnecting() {
        return connecting;
    }
}
