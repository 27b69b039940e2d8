/*
 * Receives network and key-check callbacks from the Baidu map engine, showing a long toast via the
 * context MapManager stores, or printing the key-check result to standard output.
 */
package com.miridor.map.search;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

/** * 常用事件监听，用来处理一些网络事件及错误 */
class MapGeneralListener implements MKGeneralListener {
	/**
	 * 网络方面事件
	 */
	@Override
	public void onGetNetworkState(int iError) {
		// Code 2 is deliberately silent, and codes other than 2 and 3 are ignored.
		if (iError == 2) {
			// 网络连接错误：不提示
		} else if (iError == 3) {
			Toast.makeText(MapManager.appContext, "\u8f93\u5165\u6b63\u786e\u7684\u68c0\u7d22\u6761\u4ef6\uff01", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * baidu验证方面事件
	 */
	@Override
	public void onGetPermissionState(int iError) {
		// 非零值表示key验证未通过
		if (iError != 0) {
			// 授权Key错误：
			System.out.println("\u8bf7\u5728 DemoApplication.java\u6587\u4ef6\u8f93\u5165\u6b63\u786e\u7684\u6388\u6743Key,\u5e76\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8fde\u63a5\u662f\u5426\u6b63\u5e38\uff01error: "
							+ iError);
		} else{
			System.out.println("key\u8ba4\u8bc1\u6210\u529f");
		}
	}
}
