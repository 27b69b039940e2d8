/*
 * Fetches the APK with an HTTP GET on a background thread and streams it into the app directory.
 * It reports back only through the downloader's handler: message 3 for progress steps, 2 with the
 * File when done, 4 on any failure. It writes downloader.progress before each progress message so
 * the handler can read the value there.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.config.AppPaths;

/**
 * 下载apk文件
 */
 class DownloadThread extends Thread{
	final ApkDownloader downloader;
	final String url;
	
	DownloadThread(ApkDownloader downloader, String url)
	{
		super();
		this.downloader = downloader;
		this.url = url;
	}
	
	@Override
	public void run() {
		try {
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(url);
			HttpResponse response;
			response = client.execute(get);
			int status = response.getStatusLine().getStatusCode();
			// Any non-2xx status is thrown and lands in the catch below as a failure message.
			if (status < 200 || status >= 300) {
				throw new Exception("HTTP status " + status);
			}
			HttpEntity entity = response.getEntity();
			// getContentLength is negative when the length is unknown; then pro is never positive
			// and no progress messages are sent.
			long length = entity.getContentLength();
			InputStream is = entity.getContent();
			FileOutputStream fileOutputStream = null;
			File file = null;
			if (is != null) {
				try {

				File rootFile = new File(AppPaths.getAppDir());
				if (!rootFile.exists()) {
					rootFile.mkdirs();
				}

				// The file name is the URL's last path segment, appended directly to getAppDir()
				// with no separator added here.
				file = new File(AppPaths.getAppDir()
						+ url.substring(url.lastIndexOf("/") + 1));

				// Any earlier copy is deleted so the write starts from an empty file.
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();

				BufferedInputStream bis = new BufferedInputStream(is);
				fileOutputStream = new FileOutputStream(file);
				BufferedOutputStream bos = new BufferedOutputStream(
						fileOutputStream);

				long total = 0; // 总共下载了多少，单位：字节   
                byte[] buffer = new byte[1024]; 
				int len = 0;
				while (-1 != (len = bis.read(buffer))) {
					bos.write(buffer, 0, len);
					total += len;
					// Example: length 2,000,000 and total 100,352 give 5.0176, truncated to 5.
					int pro = (int) (((double) total / length) * 100); //百分比，整数表示
					// Since progress starts at 0, messages go out at roughly every 5 points, which
					// limits handler traffic.
					if(pro - downloader.progress >= 5 ) // 只有更新超过5%，才更新进度
					{
						downloader.progress = pro;
						Message msg = downloader.handler.obtainMessage(3, pro);
						downloader.handler.sendMessage(msg);
					}
				}
				bos.flush();
				bos.close();
				fileOutputStream.flush();
				fileOutputStream.close();
				is.close();
				bis.close();
				} finally {
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					is.close();
				}
			}
			// 是否取消下载
			if (!downloader.cancelled) {
				// Success hands the File to the handler, which installs it.
				Message msg = downloader.handler.obtainMessage(2, file);
				downloader.handler.sendMessage(msg);
			} else {
				// A cancelled download leaves no file behind.
				file.delete();
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Every exception, from network or file work, ends here. The text rides in obj, while
			// case 4 only cancels the notification and calls back.
			Message msg = downloader.handler.obtainMessage(4, downloader.context.getString(R.string.load_failed));
			downloader.handler.sendMessage(msg);
		}
	}
}
