/*
 * Single-method callback that hands a String result to onResult.
 */
package com.pelnotra.icodestar.qiuyou;

public interface StringCallback {
    void onResult(String data);
}
