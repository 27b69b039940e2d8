/*
 * Shows a fixed web page in a WebView with JavaScript enabled, handing page events to a
 * LotteryWebViewClient built with this activity. The page loads once, in onCreate.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;

/**
 * Class_name:LotteryActivity Function:好彩头
 */
public class LotteryActivity extends BaseActivity {

	WebView webView;

	String TAG = "LotteryActivity";

	String url = "http://api.ballclub.example/apiv4/api/index.php?m=getsmg";

	private void bindActionBar() {
		setupActionBar();
		initWebView();
	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id.good_luck_webView);
		webView.setWebViewClient(new LotteryWebViewClient(this));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true);
	}

	private void loadUrl() {
		if (webView != null)
			webView.loadUrl(url);
	}

	@Override
	protected void setupActionBar() {
		setRightButtonVisible(false);
		setRightEdgeVisible(false);
		setCityVisible(false);
		setTitleRes(R.string.lucky_charm);
	}

	@Override
	public void doLeftAction(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_lottery);
		super.onCreate(savedInstanceState);
		bindActionBar();
		// Runs after bindActionBar has set webView; if called earlier, the null check would skip
		// loading without any error.
		loadUrl();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

}
