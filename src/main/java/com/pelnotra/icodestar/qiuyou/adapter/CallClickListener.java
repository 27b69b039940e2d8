/*
 * Handles a tap on an expert row's call button by reading the phone number of the row's
 * MatchDetail, then either placing a call through the adapter's context or showing a short toast
 * when the number is blank.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.MatchDetail;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

/**
 * 拨打列表中专家等的电话号码
 * 
 */
class CallClickListener implements View.OnClickListener {
	final int position;
	final ExpertAdapter adapter;

	CallClickListener(ExpertAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The number is the first entry of the item's entries list, cast to String, and position
		// was fixed when the row was bound.
		String phoneNumber = (String) ((MatchDetail) adapter.items.get(position))
				.getEntries().get(0);

		// A whitespace-only number counts as empty and shows the toast.
		if (phoneNumber.trim().length() != 0) {
			Intent dialPhoneIntent = new Intent(Intent.ACTION_CALL, Uri
					.parse("tel:" + phoneNumber));
			adapter.context.startActivity(dialPhoneIntent);
		} else {
			ToastUtil
					.showToast(
							adapter.context,
							adapter.context.getResources().getString(
									R.string.toast_phonenumber_empty),
							Toast.LENGTH_SHORT);
		}
	}
}
