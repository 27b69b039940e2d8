/*
 * Drives an APK update download. It shows an ongoing notification with a progress layout, then
 * fetches the file on a DownloadThread while a DownloadHandler on the caller's looper updates the
 * notification and ProgressActivity and installs the result. The downloader is the state the two
 * share: the thread writes progress and posts messages to handler, and the handler reads progress,
 * notificationManager, notification, remoteViews and callback. showDownloadNotification must run
 * before download, because it creates the handler and views both sides use. setCallback must be
 * called before the download ends.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import com.pelnotra.icodestar.qiuyou.ProgressActivity;
import com.pelnotra.icodestar.qiuyou.R;

public class ApkDownloader {
	/**
	 * Notification ID; DownloadHandler cancels and re-posts the notification with the same literal
	 * 10011.
	 */
	private final int notificationId = 10011;
	public Context context = null;
	/** 进度 */
	public int progress = 0; 

	// 通知栏
	NotificationManager notificationManager = null;
	/**
	 * Built by showDownloadNotification and re-posted by DownloadHandler after each progress
	 * change.
	 */
	Notification notification = null;

	// 更新进度的handler
	DownloadHandler handler = null;

	/**
	 * Inflated from R.layout.activityprogress; DownloadHandler writes its progress_text and
	 * progress_bar views on each progress message.
	 */
	RemoteViews remoteViews = null;

	/** 是否取消更新 */
	boolean cancelled = false;

	/**
	 * Invoked by DownloadHandler with no null check after install or failure, so it must be set
	 * before the download finishes.
	 */
	DownloadCallback callback = null;
	
	private static ApkDownloader instance = null;
	
	/**
	 * 
	 * @param context 用于显示通知栏和获取strings资源 
	 */
	public ApkDownloader(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Makes a new downloader on every call and records it in instance, which
	 * showDownloadNotification and download return.
	 */
	public static ApkDownloader getInstance(Context context)
	{
		instance = new ApkDownloader(context);
		return instance;
	}

	/**
	 * 显示下载通知栏
	 */
	public ApkDownloader showDownloadNotification() 
    {          
    	notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);         
        // 下载通知栏               
        notification = new Notification();         
        notification.icon = android.R.drawable.stat_sys_download; //显示在状态栏的图标         
        notification.tickerText = context.getString(R.string.app_name) + "更新" ;         
        notification.when = System.currentTimeMillis();         
        notification.defaults = Notification.DEFAULT_LIGHTS; //设置默认闪光灯   
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.activityprogress);         
        notification.contentView = remoteViews;         
        Intent i = new Intent(context, ProgressActivity.class);          
        // Tapping the notification opens ProgressActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, 0);         
        notification.setLatestEventInfo(context, "", "", contentIntent);         
        notification.flags = Notification.FLAG_NO_CLEAR; // 通知不可被清除               
        notificationManager.notify(notificationId, notification);          
        // The handler binds to the calling thread's looper, so this method must run on a thread
        // that has one, such as the main thread; every download message is then handled there.
        handler = new DownloadHandler(this,Looper.myLooper(), context);
        // Message 3 with progress 0 draws the initial 0% state in the notification and in
        // ProgressActivity.
        Message msg = handler.obtainMessage(3, 0);
    	handler.sendMessage(msg);
        return instance;
    } 
	
	/**
	 * Starts the transfer on a new thread and returns at once; results arrive only as handler
	 * messages.
	 */
	public ApkDownloader download(String url)
	{
		// 开启一个新的线程下载
		new DownloadThread(this, url).start();
		
		return instance;
	}
	
	public void setCallback(DownloadCallback callback)
	{
		this.callback = callback;
	}
	
	
}
