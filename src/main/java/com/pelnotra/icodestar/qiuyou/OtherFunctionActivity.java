/*
 * Shows a remote page in a WebView, with this activity registered in AppManager from onCreate
 * until onDestroy. onCreate wires the close button, then sets up the WebView with this activity's
 * page, download and JavaScript-dialog handlers, then loads the page. Before loading, a timestamp
 * kept through ObjectStore decides whether the WebView cache is cleared first.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.e.a.file.ObjectStore;

/**
 * 其他功能activity
 */
public class OtherFunctionActivity extends BaseActivity {
	
	private WebView webView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		
		setContentView(R.layout.more_new_activity);
		
		super.onCreate(savedInstanceState);
		
		bindActionBar();
		
		//加载主页
		loadHomePage();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
	
	/**
	 * 绑定事件处理函数
	 */
	private void bindActionBar() {
		
		findViewById(R.id.more_new_closeBtn)
		.setOnClickListener(new OtherFunctionCloseListener(this));
		
		//初始化web view
		initWebView();
	}
	
	/**
	 * 初始化web view
	 */
	private void initWebView() {
        webView = (WebView)findViewById(R.id.more_new_webview);
        // The WebView client, download listener and chrome client all get this activity, so page
        // events, downloads and JavaScript dialogs are handled with access to it.
        webView.setWebViewClient(new OtherFunctionWebViewClient(this));
        webView.setDownloadListener(new OtherFunctionDownloadListener(this));
        webView.setWebChromeClient(new OtherFunctionJsAlertClient(this));
        
        //设置滚动条处在WebView的最里侧
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        
        WebSettings settings = webView.getSettings();
        // 启用javascript
        settings.setJavaScriptEnabled(true);
        
        //设置缓存策略
        	Object object = ObjectStore.load("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/OtherFuncCache.ini");
        	// On first run there is no stored time yet, so the current time is only saved and the
        	// cache is left alone.
        	if(object==null) { //没有缓存时间文件
        		ObjectStore.save(Long.valueOf(System.currentTimeMillis()), "/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/OtherFuncCache.ini");
        	} else {
        		// The stored value was saved as a Long, so its toString gives decimal digits that
        		// parseLong reads back; a non-numeric stored value would throw here.
        		long cacheTime = Long.parseLong(object.toString());
            	// Whole days since the stored time, truncated: 25 hours gives 1 and clears the
            	// cache, 23 hours gives 0 and keeps it. The time is re-saved on every visit, so
            	// clearing needs a full day between two visits.
            	if (((int) ((System.currentTimeMillis()-cacheTime) / 86400000L)) > 0) { //超过1天
        			webView.clearCache(true);       		
            	}
            	
            	//更新本地缓存时间
            	ObjectStore.save(Long.valueOf(System.currentTimeMillis()), "/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/OtherFuncCache.ini");
        	}        	
        	
        	// LOAD_DEFAULT lets the WebView use cached pages by its normal rules once the cache
        	// check above is done.
        	settings.setCacheMode(WebSettings.LOAD_DEFAULT);     
	}
	
	/**
	 * 加载主页
	 */
	private void loadHomePage() {
		if(webView!=null) {
			webView.loadUrl("http://api.example/index.php?m=applyApp&worksType=3&type=android&packagename=com.pelnotra.icodestar.qiuyou");
		}
	}
}
