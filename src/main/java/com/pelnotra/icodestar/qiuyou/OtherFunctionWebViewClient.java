package com.pelnotra.icodestar.qiuyou;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the other-functions page inside its web view.
 */
class OtherFunctionWebViewClient extends WebViewClient {

	final OtherFunctionActivity activity;

	OtherFunctionWebViewClient(OtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
