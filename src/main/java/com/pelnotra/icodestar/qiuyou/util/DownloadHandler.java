/*
 * Runs on the looper given by ApkDownloader and turns DownloadThread's messages into UI work:
 * toasts, progress updates in the notification and ProgressActivity, cleanup on failure, and
 * installation on success. It reads and writes the downloader's shared fields, so it relies on
 * showDownloadNotification having created them.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.ProgressActivity;
import com.pelnotra.icodestar.qiuyou.R;
import com.vendor.core.file.ApkInstaller;

import java.io.File;

/**
 * 下载进度Handler
 */
 class DownloadHandler extends Handler{
	final ApkDownloader downloader;
	private Context context;
	
	public DownloadHandler(ApkDownloader downloader,Looper looper, Context context)
	{
		super(looper);
		this.downloader = downloader;
		this.context = context;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg != null) {
			switch (msg.what) {
			// 提示信息
			case 0:
				// Case 0 shows msg.obj as text, so it needs a non-null obj.
				Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			// 下载失败
			case 4:
				// Failure removes the ongoing notification and still reports completion to the
				// callback.
				downloader.notificationManager.cancel(10011);
				downloader.callback.onDownloadFinished();
				break;
			//显示进度
			case 3:
				// The percentage comes from downloader.progress, not from msg.obj;
				// ProgressActivity's static views are null-checked because they may not exist.
				if(ProgressActivity.progressBar!=null)
					ProgressActivity.progressBar.setProgress(this.downloader.progress);
				if(ProgressActivity.messageText!=null)
					ProgressActivity.messageText.setText("已下载"+downloader.progress+"%");
				downloader.remoteViews.setTextViewText(R.id.progress_text, "已下载"+downloader.progress+"%");                    
                downloader.remoteViews.setProgressBar(R.id.progress_bar, 100, downloader.progress, false);         
                downloader.notification.contentView = downloader.remoteViews;       
                downloader.notificationManager.notify(10011, downloader.notification);
				break;
			//安装下载的apk
			case 2:
				if(ProgressActivity.progressBar!=null)
					ProgressActivity.progressBar.setProgress(100);
				if(ProgressActivity.messageText!=null)
					ProgressActivity.messageText.setText("已下载100%");
				// Resetting to 0 makes the 5-point step in DownloadThread start from zero on the
				// next download.
				downloader.progress = 0;
				downloader.notificationManager.cancel(10011);
				// msg.obj is the File written by DownloadThread.
				ApkInstaller.install(downloader.context, (File) msg.obj);
				//下载结束后回调
				downloader.callback.onDownloadFinished();
				break;
			
			default:
				break;
			}
		}
	}
}
