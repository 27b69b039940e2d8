/*
 * Holds no constants and offers only a public no-argument constructor.
 */
package com.e.res;

public final class ResAttr {

    public ResAttr() {
    }
}
