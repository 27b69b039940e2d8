/*
 * Serializable holder for a single int count starting at zero, with a shared static key name.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.io.Serializable;

public class Counter implements Serializable {
    public static String countKey = "count";
    private int count = 0;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
