/*
 * Single-method callback that takes an optional extra value and returns a result.
 */
package com.e.a.task;

import java.io.Serializable;

/**
 * 异步执行的回调
 * 
 */
public interface ResultCallback extends Serializable {

    public Object call(Object extra);
}
