/*
 * Two-button confirmation dialog that shows a title and a message. The confirm button notifies the
 * ConfirmListener and then closes the dialog, and the cancel button only closes it. All views are
 * looked up and wired in onCreate, and the body is sized from the screen width saved in settings.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.util.SettingsPrefs;

public class ConfirmDialog extends Dialog implements View.OnClickListener{

	private RelativeLayout dialogLayout;
	private String message;
	private String title;
	private Context context;
	/**
	 * Called only from the confirm button, so it must be non-null by the time that button can be
	 * pressed.
	 */
	private ConfirmListener listener;

	public ConfirmDialog(Context context, int theme,String title,String message,ConfirmListener listener) {
		super(context,theme);
		this.context = context;
		this.title = title;
		this.message = message;
		this.listener = listener;

	}

	/**
	 * Dispatches on view id, and only the two buttons registered in onCreate route clicks here.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_confirm_button:
			listener.onConfirm();
			// falls through: confirming also closes the dialog
		case R.id.dialog_cancel_button:
			dismiss();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_cofirm);
        dialogLayout = (RelativeLayout) findViewById(R.id.dialog_layout);
		// The body takes 85% of the saved screen width and wraps its content in height, so a saved
		// width of 1080 pixels gives (int)(1080 * 0.85) = 918.
		int width = (int) (SettingsPrefs.getSavedScreenWidth(context) * 0.85);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
		dialogLayout.setLayoutParams(params);
		final TextView textMessage = (TextView) findViewById(R.id.dialog_message);
		textMessage.setText(message);
		final TextView titleText = (TextView) findViewById(R.id.dialog_title_text);
		titleText.setText(title);
		View confirmButton = findViewById(R.id.dialog_confirm_button);
		View cancelButton = findViewById(R.id.dialog_cancel_button);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
	}
}
