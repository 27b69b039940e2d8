package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link of the other-functions page (an app to install) is handed to the system's
 * viewer, which downloads it.
 */
class OtherFunctionDownloadListener implements DownloadListener {

	final OtherFunctionActivity activity;

	OtherFunctionDownloadListener(OtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
