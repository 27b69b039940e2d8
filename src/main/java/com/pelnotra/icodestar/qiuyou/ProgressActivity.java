/*
 * Activity that shows the progress layout and stores its progress bar and message text in static
 * fields, which each new instance overwrites.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressActivity extends BaseActivity {

	public static ProgressBar progressBar;
	public static TextView messageText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData runs before super.onCreate, so the layout and static views are set before the
		// base class's creation logic.
		initData();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		setContentView(R.layout.progress);
		this.setupActionBar();

		progressBar = (ProgressBar) this.findViewById(R.id.progressBar1);
		messageText = (TextView) this.findViewById(R.id.progressMsg);
	}
}
