/*
 * Shows a 24-hour time picker preset to the hour and minute given at construction, with an OK
 * button under it. A click on that button formats the picked time, passes it to the listener if
 * there is one, and dismisses the dialog.
 */
package com.pelnotra.icodestar.qiuyou.uc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

/**
 * Picks a time of day, starting at the given hour and minute. Confirming hands the time to the
 * listener as "H:mm", e.g. "9:00", and closes the dialog.
 */
public class OptionsDialog extends Dialog implements View.OnClickListener {

	/**
	 * Receives the confirmed time.
	 */
	public interface OnTimeSelectedListener {
		void onTimeSelected(String time);
	}

	private final int hour;
	private final int minute;
	private final OnTimeSelectedListener listener;
	private TimePicker timePicker;

	public OptionsDialog(Context context, int theme, int hour, int minute,
			OnTimeSelectedListener listener) {
		super(context, theme);
		this.hour = hour;
		this.minute = minute;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		timePicker = new TimePicker(getContext());
		// 24-hour mode means the hour read back in onClick runs from 0 to 23, with no AM/PM to
		// add.
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);
		root.addView(timePicker);
		Button confirm = new Button(getContext());
		confirm.setText(android.R.string.ok);
		confirm.setOnClickListener(this);
		root.addView(confirm);
		setContentView(root);
	}

	@Override
	public void onClick(View v) {
		// Only the minute is zero-padded: hour 9 with minute 5 gives "9:05", and hour 14 with
		// minute 30 gives "14:30".
		int m = timePicker.getCurrentMinute();
		if (listener != null) {
			listener.onTimeSelected(timePicker.getCurrentHour() + ":" + (m < 10 ? "0" + m : "" + m));
		}
		// The dialog is dismissed even when the listener is null, and the pick then goes nowhere.
		dismiss();
	}
}
