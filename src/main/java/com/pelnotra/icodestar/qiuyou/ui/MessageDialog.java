/*
 * Dialog with a title, a message, and confirm and cancel buttons that report to a
 * MessageDialogListener. Confirm only notifies the listener and leaves the dialog open; cancel
 * notifies the listener and then dismisses the dialog. Views are bound in onCreate, so methods
 * that touch them work only after the dialog has been created.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;

public class MessageDialog extends Dialog implements View.OnClickListener {
	
	/**
	 * Set through setListener, and needed before either button is clicked, because onClick calls
	 * it without checking for null.
	 */
	private MessageDialogListener listener;

	private String title;
	private String message = "";

	private TextView confirmButton = null;
	private TextView cancelButton = null;

	private LinearLayout bodyLayout = null;
	private TextView hintView = null;

	/**
	 * Applied with setCancelable in onCreate, which decides whether the back key can close the
	 * dialog.
	 */
	private boolean cancelable = false;

	public MessageDialog(Context context, int theme, String title,
			String message, boolean cancelable) {
		super(context, theme);
		this.title = title;
		this.message = message;
		this.cancelable = cancelable;
	}

	public void setListener(MessageDialogListener listener) {
		this.listener = listener;
	}

	/**
	 * Shows or hides the hint view together with the cancel button. Both views are null until
	 * onCreate has run, so call this only after the dialog is shown.
	 */
	public void setCancelButtonVisible(boolean visible) {
		cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		hintView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void onClick(View v) {
		// Compares view references held in fields rather than view ids.
		if (v == confirmButton) {
			listener.onConfirm();
		} else if (v == cancelButton) {
			listener.onCancel();
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_message);

		final TextView textMessage = (TextView) findViewById(R.id.dialog_message);
		textMessage.setText(message);
		final TextView titleText = (TextView) findViewById(R.id.dialog_title_text);
		titleText.setText(title);
		bodyLayout = (LinearLayout) findViewById(R.id.dialog_body_layout);
		hintView = (TextView) findViewById(R.id.dialog_hint);

		setCancelable(cancelable);

		confirmButton = (TextView) findViewById(R.id.dialog_confirm_button);
		cancelButton = (TextView) findViewById(R.id.dialog_cancel_button);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
}
