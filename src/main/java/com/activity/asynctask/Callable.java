/*
 * Background work for AsyncTaskUtils.doAsync, whose return value reaches the Callback.
 */
package com.activity.asynctask;

public interface Callable {
    Object call();
}
