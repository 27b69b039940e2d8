/*
 * Passes the tapped AdapterView position, unchanged, to the list's item-open listener if one is
 * set. Otherwise the tap is ignored.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;
import android.widget.AdapterView;

class SearchAllItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CommonSearchAllListView listView;

    SearchAllItemClickListener(CommonSearchAllListView listView2) {
        listView = listView2;
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (listView.itemOpenListener != null) {
            listView.itemOpenListener.onBallItemOpen(position);
        }
    }

}
