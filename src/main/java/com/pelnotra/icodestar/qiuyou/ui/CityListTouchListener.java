/*
 * Hides the soft keyboard whenever the city list is touched, then returns false so the list still
 * handles the touch as usual.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.MotionEvent;
import android.view.View;

class CityListTouchListener implements View.OnTouchListener {
    final MyCityListView listView;

    CityListTouchListener(MyCityListView l) {
        listView = l;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        listView.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }
}
