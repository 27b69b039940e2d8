/*
 * Runs a TaskRunner's callback with its stored result on the looper of the thread that constructed
 * the TaskRunner. TaskRunner sends what 0 after its job ends, and only that value triggers the
 * callback.
 */
package com.e.a.task;

import android.os.Message;

/**
 * Manages a message for a result.
 */
class ResultHandler extends WorkerHandler {

    final TaskRunner owner;

    ResultHandler(TaskRunner owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                if (owner.callback != null) {
                    owner.callback.call(owner.result);
                }
                break;
            default:
                break;
        }

    }
}
