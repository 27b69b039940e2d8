/*
 * Plain mutable pair of a public count and label, which start at 0 and null.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

public class CountedItem {
    public int count;
    public String label;

    public CountedItem() {
    }
}
