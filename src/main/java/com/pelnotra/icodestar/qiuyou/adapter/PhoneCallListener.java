/*
 * Each playground row gets its own instance, and the number is read from the PlayGroundInfo only
 * when the button is tapped.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

/**
 * Dials the telephone number of one PlayGroundInfo, starting the call from the NearFootballFieldAdapter's
 * context.
 */
class PhoneCallListener implements View.OnClickListener {	
	final NearFootballFieldAdapter adapter;
	final PlayGroundInfo field;
	PhoneCallListener(NearFootballFieldAdapter adapter, PlayGroundInfo field){
		super();
		this.adapter = adapter;
		this.field = field;
	}
	@Override
	public void onClick(View v) {
		String phone = field.getTelephone();
		// Only an empty string counts as no number. The number is appended to "tel:" as it is, and
		// ACTION_CALL dials at once, which needs the CALL_PHONE permission.
		if (!"".equals(phone)) {
			Uri uri = Uri.parse("tel:" + phone);
			Intent intent = new Intent(Intent.ACTION_CALL, uri);
			adapter.context.startActivity(intent);
		} else {
			ToastUtil.showToast(adapter.context, adapter.context.getResources().getString(R.string.toast_common), Toast.LENGTH_SHORT);
		}
		
	}

}
