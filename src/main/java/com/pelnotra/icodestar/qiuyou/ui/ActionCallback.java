/*
 * Callback contract with a single onRetry method for asking a caller to retry.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface ActionCallback {
    public void onRetry();
}
