/*
 * One click handler shared by every button of the route search popup, dispatching on view id. Tab
 * buttons set tabIndex to 0, 1 or 2, restyle the tabs and notify the callback only when the tab
 * actually changes. Other ids swap the two inputs, open the start or end option dialog, run the
 * search, or clear one input.
 */
package com.miridor.wigdet.baidumap.popup;

import android.view.View;

import com.miridor.map.search.ViewIds;

class RouteSearchClickListener implements View.OnClickListener {
    final RouteSearchPopup popup;

    RouteSearchClickListener(RouteSearchPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.imagebtn_roadsearch_tab_transit) { // 公交tab
            int lastTab = popup.tabIndex;
            popup.tabIndex = 0;
            // Tapping the current tab returns early with no restyle and no onTabChanged, e.g.
            // tabIndex 0 plus a transit tap gives lastTab 0, equal to the new 0.
            if (lastTab == popup.tabIndex) {
                return;
            }
            popup.updateTabs(popup.tabIndex);
            if (popup.callback != null) {
                popup.callback.onTabChanged(popup.tabIndex);
            }
        } else if (id == ViewIds.imagebtn_roadsearch_tab_driving_no_arrow) {
            // 驾车tab
            int lastTab = popup.tabIndex;
            popup.tabIndex = 1;
            if (lastTab == popup.tabIndex) {
                return;
            }
            popup.updateTabs(popup.tabIndex);
            if (popup.callback != null) {
                popup.callback.onTabChanged(popup.tabIndex);
            }
        } else if (id == ViewIds.imagebtn_roadsearch_tab_walk) {
            // 步行tab
            int lastTab = popup.tabIndex;
            popup.tabIndex = 2;
            if (lastTab == popup.tabIndex) {
                return;
            }
            popup.updateTabs(popup.tabIndex);
            if (popup.callback != null) {
                popup.callback.onTabChanged(popup.tabIndex);
            }
        } else if (id == ViewIds.imagebtn_roadsearch_exchange) {
            // 交换
            String taxt = popup.endInput.getText().toString();
            popup.endInput.setText(popup.startInput.getText().toString());
            popup.startInput.setText(taxt);
            if (popup.callback != null) {
                popup.callback.onExchange();
            }
        } else if (id == ViewIds.imagebtn_roadsearch_startoption) {// 起点选择操作，我的位置、地图选点
            // The start dialog offers myLocationText and the end dialog currentLocationText;
            // MyLocationOptionListener tells the two apart by that text.
            popup.showOptionDialog(popup.startHint, popup.myLocationText);

        } else if (id == ViewIds.imagebtn_roadsearch_goalsoption) {
            // 终点选择，我的位置、地图选点
            popup.showOptionDialog(popup.endHint, popup.currentLocationText);
        } else if (id == ViewIds.imagebtn_roadsearch_search) {
            popup.search();
        }
        // Clearing does not notify the callback; a search on the emptied field is then refused by
        // validate.
        if (id == ViewIds.roadsearch_start_clear) {
            popup.startInput.setText("");
        }

        if (id == ViewIds.roadsearch_goals_clear) {
            popup.endInput.setText("");
        }
    }
}
