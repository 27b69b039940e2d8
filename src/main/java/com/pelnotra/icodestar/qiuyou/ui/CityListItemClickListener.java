/*
 * Forwards a tap on a city list row to the list's selection listener, passing that row's id and
 * name.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.icodestar.qiuyou.model.NamedItem;

class CityListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MyCityListView listView;

    CityListItemClickListener(MyCityListView l) {
        listView = l;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        // Rows whose NamedItem id is -11 are ignored. The tapped position indexes
        // listView.sections directly, so sections must be in the same order as the displayed rows.
        if (((NamedItem) listView.sections.get(position)).getId() != -11) {
            // With no selection listener set, taps are dropped without any effect.
            if (listView.itemClickListener != null) {
                listView.itemClickListener
                        .onSelect(((NamedItem) listView.sections
                                        .get(position)).getId(),
                                ((NamedItem) listView.sections
                                        .get(position)).getName());
            }
        }
    }

}
