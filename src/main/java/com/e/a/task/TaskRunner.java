package com.e.a.task;

import android.os.Bundle;
import android.os.Message;

/**
 * 执行工作者,用于以线程的方式执行任务
 * 
 */
public class TaskRunner implements Runnable {

    ResultCallback task;
    ResultCallback callback;
    Object result;
    int messageWhat = -1;

    /**
     * worker thread
     */
    Thread worker;

    /**
     * Handler object responsible for transferring data.
     */
    private WorkerHandler handler = new ResultHandler(this);

    /**
     * Result message.
     */
    int resultWhat;

    /**
     * Runtime runner.
     * 
     * @param job
     *            Job executer. May be null, in which case nothing is run.
     * @param callback
     *            Value object to be returned to the UI. If you do not need any
     *            return value, you can specify null.
     */
    public TaskRunner(ResultCallback job, ResultCallback callback) {
        this.task = job;
        this.callback = callback;
        // 2 is the only type that dispatch acts on.
        resultWhat = 2;
    }

    /**
     * result message.
     */
    private void dispatch(int WhatType, Message message) {
        switch (WhatType) {
            case 2:
                // Rewritten to 0, the only case ResultHandler handles.
                message.what = 0;
                handler.sendMessage(message);
                break;

            default:
                break;
        }
    }

    /**
     * Call this method later to start running the task.
     */
    public void start() {
        // Every call starts a new thread that writes the same result field.
        worker = new Thread(this);
        worker.start();
    }

    /**
     * Invoked automatically when the thread starts.
     */
    @Override
    public void run() {
        Message message = new Message();
        message.what = messageWhat;
        Bundle data = new Bundle();
        try {
            if (task != null) {
                result = task.call(null);
            }
            message.setData(data);
            dispatch(resultWhat, message);
        } catch (Exception e) {
            e.printStackTrace();
            // The callback still fires after a failure, with result null or left from an earlier
            // run.
            dispatch(resultWhat, message);
        }
    }
}
