/*
 * Hides the advertisement activity's loading dialog each time the web view reports that a page has
 * finished loading, after the base client has handled the event.
 */
package com.pelnotra.icodestar.qiuyou;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e.a.ui.LoadingDialog;

class AdvertisementWebViewClient extends WebViewClient {

	final AdvertisementActivity activity;
    
	AdvertisementWebViewClient(AdvertisementActivity activity)
    {
        super();
        this.activity = activity;
    }
	
	@Override
	public void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
        LoadingDialog.dismissLoading(activity);
    }
	
}
