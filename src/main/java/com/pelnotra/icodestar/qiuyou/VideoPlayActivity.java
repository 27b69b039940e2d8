/*
 * Plays a video by loading its URL, taken from the "videoUrl" extra, in a full-screen WebView with
 * JavaScript enabled. onCreate sets up the window and then initWebView, which attaches the web and
 * chrome clients, shows a loading dialog and starts the load. Lifecycle callbacks reach the
 * WebView's own onPause and onResume through reflection and keep the screen on only while the
 * activity is in the foreground. The back key first closes any custom full-screen video view and
 * otherwise pauses the page before leaving.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.lang.reflect.Method;

import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.e.a.ui.LoadingDialog;

public class VideoPlayActivity extends Activity
{
	WebView webView;
	int screenWidth;
	int screenHeight;
	VideoLoadingDialog loadingDialog;
	WebChromeClient chromeClient;
	private String videoUrl;
	// 原View
	View customView = null;
	// 回调
	private WebChromeClient.CustomViewCallback customViewCallback = null;
	
	/**
	 * Returns Build.VERSION.SDK_INT and logs it.
	 */
	public static int getSdkVersion() {
		int sdkVersion = 0;
		try {
			sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);
			Log.v("VideoViewDemoActivity", "sdk : " + sdkVersion);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
		return sdkVersion;
	}
	
	
	String logTag = "VideoPlayActivity";
	
	int savedOrientation = -1;
	
	/**
	 * Type 1 loads content as a URL, and type 2 wraps it in a minimal HTML page loaded with no
	 * base URL; any other type does nothing.
	 */
	private void loadContent(int type, String content)
	{
		switch (type)
		{
			case 1 :
				webView.loadUrl(content);
				
				break;
			case 2 :
				String htmlBody = "<html><head></head><body>" + content + "</body</html>";
				webView.loadDataWithBaseURL(null, htmlBody, "text/html", "utf-8", null);
				break;
		}
	}

	/**
	 * 调用WebView,隐藏方法
	 * 
	 * @param methodName
	 */
	private void invokeWebViewMethod(String methodName)
	{
		// Looks up a public no-argument WebView method by name and calls it. Any lookup or call
		// failure is logged and ignored, and nothing happens before the WebView exists.
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(methodName);  
				method.invoke(webView);
			}catch (Exception e) {
				Logger.logInfoWithContext(this, "VideoPlayActivity - " + e.toString());
			}
		}
	}
	
	boolean playing = false;
	
	ProgressDialog progressDialog = null;
	ProgressBar progressBar = null;
	
	
	private void loadVideo()
	{
		loadContent(1, videoUrl);
		

	}
	private void initWebView()
	{
		loadingDialog = new VideoLoadingDialog(this, this, R.style.ProcessDialog);
		webView = (WebView) findViewById(R.id.webView);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		
		webView.setWebViewClient(new VideoPlayWebViewClient(this));
		
		
		chromeClient = new VideoPlayChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		
		WebSettings webSettings = webView.getSettings();
		// The plugin state is turned on only below API level 11.
		if(getSdkVersion() < 11){
			webSettings.setPluginState(WebSettings.PluginState.ON);
		}
		webSettings.setJavaScriptEnabled(true);
		
		// The loading dialog is shown before the load starts, and onDestroy dismisses it.
		LoadingDialog.showLoading(this,getString(R.string.str_loading),true);

		loadVideo();
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		AppManager.getInstance().addActivity(this);
		//隐藏标题栏
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested above, before setContentView, because Android needs
        // window features set before content is added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
        videoUrl = getIntent().getStringExtra("videoUrl");
		initWebView();
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
		LoadingDialog.dismissLoading(this);
		try
		{
			webView.stopLoading();
			webView.destroy();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		Log.v(logTag, "onKeyDown : keyCode: " + keyCode);
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A non-null customView means the video is in full-screen view, so Back only leaves
			// that view and is consumed.
			if (this.customView != null) {
				chromeClient.onHideCustomView();
				return true;
			} else {
				// Otherwise the page goes back in its history, JavaScript calls the page's Pause()
				// function, and the default Back handling goes ahead.
				webView.goBack();
				webView.loadUrl("javascript:Pause()");
				return super.onKeyDown(keyCode, event);
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	    // Pause and resume are forwarded to the WebView, and the keep-screen-on flag is cleared
	    // here and set again in onResume.
	    invokeWebViewMethod("onPause");
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	    invokeWebViewMethod("onResume");
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
