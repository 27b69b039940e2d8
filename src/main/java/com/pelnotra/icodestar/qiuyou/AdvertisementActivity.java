/*
 * Shows a web page whose address arrives in the advertisementUrl intent extra, in a WebView with
 * JavaScript enabled and an AdvertisementWebViewClient bound to this activity. A loading dialog is
 * shown once the load begins and is dismissed when the activity is destroyed.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.e.a.ui.LoadingDialog;

public class AdvertisementActivity extends BaseActivity {

	private WebView webView = null;
	private String advertisementUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_advertisement);
		super.onCreate(savedInstanceState);
		advertisementUrl = getIntent().getStringExtra("advertisementUrl");
		setupActionBar();
		bindActionBar();
		loadAdvertisement();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
		LoadingDialog.dismissLoading(this);
	}

	private void bindActionBar() {
		webView = (WebView) findViewById(R.id.activity_advertisement_web);
		webView.setWebViewClient(new AdvertisementWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
	}
	
	private void loadAdvertisement() {
		// The null check covers a layout without the web view; the loading dialog is shown either
		// way.
		if (webView != null) {
			webView.loadUrl(advertisementUrl);
		}
		LoadingDialog.showLoading(this, "", true);
		System.out.println("Kai:advertisementUrl=" + advertisementUrl);
	}
	
	@Override
	public void setupActionBar() {
		setRightButtonVisible(false);
		setRightEdgeVisible(false);
		setCityVisible(false);
		setTitleText(getResources().getString(R.string.club_advertisement));
	}
	
	@Override
	public void doLeftAction(View view) {
		super.doLeftAction(view);
		finish();
	}
	
	@Override
	public void doRightEdgeAction(View view) {
		// Only calls the base handler; this screen adds no action of its own.
		super.doRightEdgeAction(view);
	}
}
