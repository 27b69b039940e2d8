/*
 * Application subclass that, when the process starts, sets up the shared image loader, the map
 * manager with a key read from string resources, the error log directory and a reference server
 * time, then clears the activities held by AppManager. It also keeps process-wide state. That
 * state is a static account, which getAccountInfo loads lazily from a serialized file and checks
 * with isComplete, plus static firstRun and adEnabled switches. Each instance also holds
 * pending-sync and server-time values behind plain accessors.
 */
package com.pelnotra.icodestar.qiuyou.app;

import android.app.Application;
import android.content.Context;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.config.AppPaths;
import com.pelnotra.icodestar.qiuyou.model.AccountInfo;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.e.a.file.ObjectStore;
import com.e.a.log.ErrorLog;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.miridor.map.search.MapManager;

import java.io.Serializable;
import java.util.Calendar;

public class AppInfo extends Application implements Serializable 
{
	/**
	 * Cached account shared by the whole process; null until it is set or successfully loaded.
	 */
	private static AccountInfo accountInfo;// 账号
	
	public static boolean firstRun = false; 

	public static boolean adEnabled=false;
	
	private boolean pendingSync = false;

	private Calendar serverTime = null;

	/**
	 * 设置账号
	 * 
	 * @param info
	 */
	public static void setAccountInfo(AccountInfo info) {
		synchronized (AppInfo.class) {
			accountInfo = info;
		}
	}

	/**
	 * 获取账号，未加载时从本地序列化文件读取，信息不完整则返回null
	 * 
	 * @return
	 */
	public static AccountInfo getAccountInfo() {
		// Loads only while no account is cached. An incomplete record (empty user name or
		// password) is dropped, so the result is null and the next call reads the file again.
		if (null == accountInfo) {
			accountInfo = (AccountInfo) ObjectStore.load(
					"/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/AccountInfo.ini");
			if (null != accountInfo)
				if (!accountInfo.isComplete())
					accountInfo = null;
		}
		return accountInfo;
	}
	
	private void initServerTime() {
		// Parses the ref_date string resource with the pattern year-month-day
		// hours:minutes:seconds, so that resource has to follow this format.
		serverTime = DateUtils.parseCalendar(getResources().getString(R.string.ref_date), "yyyy-MM-dd HH:mm:ss");
		setServerTime(serverTime);
	}
	
	public void initImageLoader(Context context){
		// LIFO ordering handles the most recently queued image task first. The memory cache keeps
		// one size per image, and disk cache files are named by an MD5 hash of the image URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.threadPriority(3)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.writeDebugLogs() 
		.build();
		// Must complete before any ImageLoader display or load call in the app.
		ImageLoader.getInstance().init(config);
	}
	
	public void setServerTime(Calendar c) {
		serverTime = c;
	}

	/**
	 * 设置同步状态
	 * 
	 * @param s
	 *            状态
	 */
	public void setPendingSync(boolean s) {
		pendingSync = s;
	}

	/**
	 * 获取同步状态
	 * 
	 * @return 状态
	 */
	public boolean getPendingSync() {
		return pendingSync;
	}

	/**
	 * 获取服务器日期时间
	 * 
	 * @return 服务器时间
	 */
	public Calendar getServerTime() {
		return serverTime;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// 初始化 imageLoader
		initImageLoader(getApplicationContext());
		
		MapManager.init(this, getString(R.string.key_api_baidu));

		ErrorLog.setLogDirectory(AppPaths.getLogDir());
		initServerTime();

		AppManager.getInstance().clearActivities();
	}

}
