/*
 * Holds one shared ResultCallback in a static field. Setting a new one replaces the previous.
 */
package com.pelnotra.icodestar.qiuyou.util;

public class ListenerHolder {

    public static ResultCallback listener;

    public static void setListener(ResultCallback value) {
        listener = value;
    }

}
