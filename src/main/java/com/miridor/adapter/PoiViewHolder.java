/*
 * Holds one POI row's name, address and selection-mark views, stored as the row's tag for reuse.
 */
package com.miridor.adapter;

import android.view.View;
import android.widget.TextView;

class PoiViewHolder {
    final PoiListAdapter adapter;
    TextView nameView;
    TextView addrView;
    View selectedMark;

    PoiViewHolder(PoiListAdapter adapter) {
        this.adapter = adapter;
    }
}
