/*
 * Moves a web page's video into and out of fullscreen. When the page asks to show a custom view,
 * the activity's web view is swapped out of its parent for that view and the callback is kept.
 * Hiding puts the web view back and notifies the kept callback.
 */
package com.pelnotra.icodestar.qiuyou;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

class VideoPlayChromeClient extends WebChromeClient {

	final VideoPlayActivity activity;

	VideoPlayChromeClient(VideoPlayActivity activity) {
		this.activity = activity;
	}

	/**
	 * This is non-null only while a custom view is shown. A show request that finds it set hides
	 * the current view instead of showing the new one.
	 */
	private CustomViewCallback customViewCallback = null;

	@Override
	public void onHideCustomView() {
		// 0x1 is the platform's portrait orientation, used when fullscreen ends, while the
		// two-argument show method requests 0x0, landscape.
		activity.setRequestedOrientation(0x1);
		Log.v("WidgetChromeClient", "rong debug in hideCustom Ex: "
				+ Thread.currentThread().getId());
		if (activity.customView != null) {
			if (customViewCallback != null) {
				customViewCallback.onCustomViewHidden();
				customViewCallback = null;
			}

			ViewGroup parent = (ViewGroup) activity.customView.getParent();
			// The web view returns to the same parent that held the custom view.
			parent.removeView(activity.customView);
			parent.addView(activity.webView);
			activity.customView = null;
		}
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation,
			CustomViewCallback callback) {
		Log.v(activity.logTag, "onShowCustomView2 : " + requestedOrientation
				+ " ,");

		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
			customViewCallback = null;
		} else {
			// Setting playing lets the web view client dismiss the activity's loading dialog on
			// the next resource load.
			activity.playing = true;
			Log.v("WidgetChromeClient", "rong debug in showCustomView Ex: "
					+ Thread.currentThread().getId());
			ViewGroup parent = (ViewGroup) activity.webView.getParent();
			Log.v("WidgetChromeClient", "rong debug Ex: "
					+ parent.getClass().getName());
			parent.removeView(activity.webView);
			parent.addView(view);
			activity.customView = view;
			customViewCallback = callback;
		}

	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		activity.setRequestedOrientation(0x0);
		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
			customViewCallback = null;
		} else {
			activity.playing = true;
			Log.v("WidgetChromeClient", "rong debug in showCustomView Ex: "
					+ Thread.currentThread().getId());
			ViewGroup parent = (ViewGroup) activity.webView.getParent();
			Log.v("WidgetChromeClient", "rong debug Ex: "
					+ parent.getClass().getName());
			parent.removeView(activity.webView);
			parent.addView(view);
			activity.customView = view;
			customViewCallback = callback;
		}
	}

}
