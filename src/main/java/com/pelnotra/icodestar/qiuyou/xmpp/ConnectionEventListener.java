/*
 * Smack connection listener that keeps XmppManager.connecting in step with the connection's life.
 * A normal close, an error close and a failed reconnection clear the flag, and a successful
 * reconnection sets it, so connectAsync and XmService.startXmpp skip new attempts while it is set.
 */
package com.pelnotra.icodestar.qiuyou.xmpp;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.Logger;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;

class ConnectionEventListener implements ConnectionListener {


    final XmppManager xmppManager;

    ConnectionEventListener(XmppManager manager) {
        xmppManager = manager;
    }

    @Override
    public void connectionClosed() {
        xmppManager.connecting = false;
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        xmppManager.connecting = false;
    }

    @Override
    public void reconnectingIn(int delaySeconds) {
        // When the network is down, the pending reconnection is dropped from the app's side:
        // clearing the flag lets a later startXmpp begin a fresh connect.
        if (!HttpHelper.isNetworkAvailable(xmppManager.context)) {
            xmppManager.connecting = false;
            Logger.logError("reconnecting  end");
        }
    }

    @Override
    public void reconnectionFailed(Exception e) {
        xmppManager.connecting = false;
    }

    @Override
    public void reconnectionSuccessful() {
        // While this stays set, connectAsync returns early until a close or failure callback
        // clears it.
        xmppManager.connecting = true;
    }
}
