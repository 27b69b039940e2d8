/*
 * Receives the background result on the UI thread, null after failure.
 */
package com.activity.asynctask;

public interface Callback {
    void onCallback(Object obj);
}
