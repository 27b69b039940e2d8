/*
 * Tag holder for a match row that stores just the panel reference.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class PanelMatchItemHolder {

    final PanelMatch panel;

    PanelMatchItemHolder(PanelMatch p) {
        panel = p;
    }
}
