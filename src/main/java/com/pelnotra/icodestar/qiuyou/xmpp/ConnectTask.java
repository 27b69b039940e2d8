/*
 * Runnable that runs XmppManager.connect on whatever thread starts it; connectAsync hands it to a
 * new thread.
 */
package com.pelnotra.icodestar.qiuyou.xmpp;

class ConnectTask implements Runnable {

    final XmppManager xmppManager;

    ConnectTask(XmppManager manager) {
        xmppManager = manager;
    }

    @Override
    public void run() {
        xmppManager.connect();
    }
}
