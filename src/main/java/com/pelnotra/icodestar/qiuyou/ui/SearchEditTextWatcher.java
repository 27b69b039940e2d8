package com.pelnotra.icodestar.qiuyou.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change of the search box text to the list's text listener, if one is set.
 */
class SearchEditTextWatcher implements TextWatcher {

	final CommonSearchAllListView listView;

	SearchEditTextWatcher(CommonSearchAllListView listView) {
		this.listView = listView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (listView.textListener != null) {
			listView.textListener.onSearchText(s.toString());
		}
	}
}
