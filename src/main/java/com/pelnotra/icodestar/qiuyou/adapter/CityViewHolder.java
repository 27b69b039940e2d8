/*
 * Caches the single label of a CityAdapter row, kept in the row view's tag for reuse.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

class CityViewHolder {
    final CityAdapter adapter;
    TextView label;

    CityViewHolder(CityAdapter adapter) {
        this.adapter = adapter;
    }
}
