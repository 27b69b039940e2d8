/*
 * Tag holder for a title row that keeps only its owning panel.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class PanelMatchHeaderHolder {
    final PanelMatch panel;

    PanelMatchHeaderHolder(PanelMatch p) {
        panel = p;
    }
}
