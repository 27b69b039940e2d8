/*
 * WebView client for LotteryActivity. It logs resource loads, page start and finish, and link
 * overrides at verbose level under the activity's TAG, then defers each call to the default
 * WebViewClient behavior.
 */
package com.pelnotra.icodestar.qiuyou;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LotteryWebViewClient extends WebViewClient {
	final LotteryActivity activity;
	
	LotteryWebViewClient(LotteryActivity activity) {
		this.activity = activity;
	}
	
	/*在WebView中加载资源时,会回调该方法*/
	@Override
	public void onLoadResource(WebView view, String url) {
		Log.v(this.activity.TAG, "onLoadResource url " + url);
		super.onLoadResource(view, url);
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		Log.v(this.activity.TAG, "onPageFinished+ url " + url);
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.v(this.activity.TAG, "onPageStarted url " + url);
		super.onPageStarted(view, url, favicon);
	}
	
	/*在WebView中点击html内的链接时,会回调该方法*/
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The default decision is kept and only logged, so link handling matches WebViewClient's.
		boolean ret = super.shouldOverrideUrlLoading(view, url);
		Log.v(this.activity.TAG, "shouldOverrideUrlLoading : ret " + ret
				+ " , url: " + url);
		return ret;
	}
}
