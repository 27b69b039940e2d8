/*
 * Callback with a single method that receives a boolean result. ListenerHolder keeps one instance
 * of it.
 */
package com.pelnotra.icodestar.qiuyou.util;

public interface ResultCallback {
    void onConnectivityChanged(boolean success);
}
