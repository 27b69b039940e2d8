/*
 * Handles the remark dialog's save button. With a network, it sends the edited remark when it has
 * at most 15 characters and warns otherwise. Without a network it shows a not-connected toast, and
 * in every case the dialog is closed.
 */
package com.pelnotra.icodestar.qiuyou;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class RemarkSaveListener implements View.OnClickListener {
	
	final UserDetailsActivity	activity;
	
	final EditText				editText;
	
	final String				key;
	
	final String				value;
	
	RemarkSaveListener(UserDetailsActivity activity, EditText editText,
			String key, String value) {
		this.activity = activity;
		this.editText = editText;
		this.key = key;
		this.value = value;
	}
	
	@Override
	public void onClick(View v) {
		if (HttpHelper
				.isNetworkAvailable(activity)) {
			
			String editedRemark = editText.getText()
					.toString();
			if (TextUtils
					.isEmpty(editedRemark))
				editedRemark = "";
			// Length is counted in UTF-16 chars, so a 15-char remark is sent and a 16-char remark
			// is rejected with a toast.
			if (editedRemark.length() <= 15) {
				activity.sendRemark(key,
						value, editedRemark);
			} else
				ToastUtil
						.showToast(
								activity.getApplicationContext(),
								activity.getString(R.string.remark_toolong_alert),
								0);
			
		} else
			ToastUtil
					.showToast(
							activity,
							activity.getString(R.string.network_not_connected),
							0);
		
		activity.dialog.dismiss();
	}
	
}
