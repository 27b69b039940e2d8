/*
 * Lazily builds one shared MapManager that owns a Baidu BMapManager started with a key, and stores
 * the application context that MapGeneralListener uses for toasts.
 */
package com.miridor.map.search;

import android.content.Context;

import com.baidu.mapapi.BMapManager;

/**
 * 
 * 创建百度地图引擎管理类.
 * 
 */
public class MapManager {

	public boolean enabled = true;
	static Context appContext;
	private BMapManager mapManager = null;
	private static MapManager instance = null;
	private static String key ;

	/**
	 * 获得实例. 
	 * @return
	 */
	public static MapManager getInstance(Context context) {
		if (instance == null) {
			// Passes the stored static key, which stays null until a constructor has run, so init
			// with a real key should be called first.
			init(context,key);
		}
		return instance;
	}

	public static void init(Context context,String k) {
		if (instance == null) {
			synchronized (MapManager.class) {
				if (instance == null) {
					instance = new MapManager(context,k);
				}
			}
		}
	}

	public BMapManager getMapManager() {
		return mapManager;
	}

	private MapManager(Context context,String k) {

		appContext = context.getApplicationContext();
		key = k;
		initMap(context,key);
	}

	
	/** 初始化地图引擎.
	 */
	public  void initMap(Context context, String key) {
		if (mapManager == null) {
			mapManager = new BMapManager(context.getApplicationContext());
		}
		// A failed init is only printed, and callers still get the manager.
		if (!mapManager.init(key, new MapGeneralListener())) {
			System.out.println("BMapManager  \u521d\u59cb\u5316\u9519\u8bef!");
		}
	}
}
