package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

/**
 * Holds a single label and the SectionedListAdapter that created it.
 */
class SectionViewHolder {
    final SectionedListAdapter adapter;
    TextView label;

    SectionViewHolder(SectionedListAdapter adapter) {
        this.adapter = adapter;
    }
}
