package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

/**
 * Holds a single label and the SectionAdapter that created it.
 */
class SectionViewHolder {
    final SectionAdapter adapter;
    TextView label;

    SectionViewHolder(SectionAdapter sectionadapter) {
        adapter = sectionadapter;
    }
}
