/*
 * Lets a ProgressCallable report progress, which AsyncTaskUtils shows in its dialog.
 */
package com.activity.asynctask;

public interface IProgressListener {
    void onProgressChanged(int i);
}
