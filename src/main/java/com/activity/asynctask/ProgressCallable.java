/*
 * Background work that reports progress through the listener it is given.
 */
package com.activity.asynctask;

public interface ProgressCallable {
    Object call(IProgressListener iProgressListener);
}
