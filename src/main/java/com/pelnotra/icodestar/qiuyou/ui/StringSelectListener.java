/*
 * Callback that receives a selected entry's id and name.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface StringSelectListener {
    void onSelect(int id, String name);
}
