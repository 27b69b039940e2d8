/*
 * Single callback that DownloadHandler fires when a download ends, after install starts or on
 * failure.
 */
package com.pelnotra.icodestar.qiuyou.util;

public interface DownloadCallback {
	/**
	 * 下载结束（成功或失败）回调
	 */
	void onDownloadFinished();
}
