package com.miridor.wigdet.baidumap.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change of the search key to the view, which hides the old suggestions.
 */
class SearchKeyWatcher implements TextWatcher {
	final NearbyPoiView view;

	SearchKeyWatcher(NearbyPoiView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		view.checkSearchKey(s.toString());
	}
}
