/*
 * Logs page events for the video page and closes loading indicators. The first resource load after
 * playback starts dismisses the activity's loading dialog, and a finished page dismisses the
 * shared loading indicator.
 */
package com.pelnotra.icodestar.qiuyou;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e.a.ui.LoadingDialog;

class VideoPlayWebViewClient extends WebViewClient {

	final VideoPlayActivity activity;

	VideoPlayWebViewClient(VideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		Log.v(activity.logTag, "onLoadResource url " + url);
		// The chrome client sets playing when a custom view is shown, and clearing it here makes
		// the dismissal happen once per show.
		if (activity.playing) {
			if ((activity.loadingDialog != null)
					&& (activity.loadingDialog.isShowing())) {
				activity.loadingDialog.dismiss();
			}
			activity.playing = false;
		}
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.v(activity.logTag, "onPageFinished+ url " + url);
		super.onPageFinished(view, url);
		LoadingDialog.dismissLoading(activity);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.v(activity.logTag, "onPageStarted url " + url);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The default decision is kept, and this override only logs it.
		boolean ret = super.shouldOverrideUrlLoading(view, url);
		Log.v(activity.logTag, "shouldOverrideUrlLoading : ret " + ret
				+ " , url: " + url);
		return ret;
	}

}
