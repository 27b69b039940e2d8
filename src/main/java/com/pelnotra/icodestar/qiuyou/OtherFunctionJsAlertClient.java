/*
 * Replaces the WebView's JavaScript alert with the app's MessageDialog, which shows the page's
 * message with only a confirm button.
 */
package com.pelnotra.icodestar.qiuyou;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;

class OtherFunctionJsAlertClient extends WebChromeClient {
	final OtherFunctionActivity activity;

	OtherFunctionJsAlertClient(OtherFunctionActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 基本提示消息
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		final MessageDialog alertDialog = new MessageDialog(
				activity,
				R.style.MessageDialog,
				activity.getString(R.string.alert_dialog_title),
				message, true);
		alertDialog.show();
		alertDialog.setCancelButtonVisible(false);
		alertDialog.setListener(new OtherFunctionAlertDialogListener(this,
				alertDialog));
		// The JsResult is cancelled at once, before the user answers, and returning true tells the
		// WebView the alert was handled.
		result.cancel();
		return true;
	}

}
