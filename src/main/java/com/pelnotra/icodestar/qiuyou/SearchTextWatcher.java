/*
 * Filters MyFriendActivity's friends as the search text changes. After each edit the trimmed text
 * goes to filterFriends, while the before-change and on-change hooks only log. Because of the
 * trim, whitespace-only input filters with an empty string.
 */
package com.pelnotra.icodestar.qiuyou;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnotra.icodestar.qiuyou.util.Logger;

class SearchTextWatcher	implements TextWatcher {

	final MyFriendActivity activity;

	SearchTextWatcher(MyFriendActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void afterTextChanged(Editable editable) {
		String tempName = editable.toString().trim();
		Logger.log("qiuyou:afterTextChanged   editable=" + tempName);
		(this.activity).filterFriends(tempName);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		Logger.log("qiuyou:beforeTextChanged   CharSequence=" + s);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Logger.log("qiuyou:onTextChanged   CharSequence=" + s);
	}
}
