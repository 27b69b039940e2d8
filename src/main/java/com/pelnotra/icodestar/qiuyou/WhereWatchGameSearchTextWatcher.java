/*
 * Watches the search box and reloads the game list without a keyword when the box is cleared after
 * a search. Only afterTextChanged acts; the other two callbacks are empty.
 */
package com.pelnotra.icodestar.qiuyou;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnotra.icodestar.qiuyou.view.KeyboardHelper;

class WhereWatchGameSearchTextWatcher implements TextWatcher {

    WhereWatchGameSearchTextWatcher(WhereWatchGameActivity activity) {
        super();
        this.activity = activity;
    }

    private final WhereWatchGameActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    @Override
    public void afterTextChanged(Editable s) {
        // All three conditions must hold: a search set hasKeyword, a request set keywordEntered,
        // and the box is now empty. Deleting only some of the characters does nothing.
        if (activity.hasKeyword && activity.keywordEntered
                && activity.keywordInput.getText().toString().equals("")) {
            if (activity.addMode) {
                activity.pageNum = 1;
                activity.requestList(activity.longitude, activity.latitude, activity.type, activity.cityId, activity.sort, "");
            } else {
                activity.pageNum = 1;
                activity.locateAndLoad(activity.type, activity.sort);
            }
            KeyboardHelper.toggleKeyboard(false, activity.keywordInput, activity);
            // Resetting both flags stops later edits of the empty box from triggering another
            // reload.
            activity.hasKeyword = false;
            activity.keywordEntered = false;
        }

    }
}
