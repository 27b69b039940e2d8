/*
 * Confirm handler for the duel date dialog. It reads both pickers, builds a zero-padded time
 * string, and writes it to the start or end field only if it passes validation. A start time must
 * not be before the current minute. An end time must not be before the start time or the current
 * moment. If a check fails, a toast appears and the dialog stays open.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DuelTimePickClickListener implements View.OnClickListener {

	final CreateDuelActivity activity;

	DuelTimePickClickListener(CreateDuelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String year, month, day, hour, minute;
		String strXTime = "";

		year = activity.datePicker.getYear() + "";
		// DatePicker months are zero-based, so 1 is added; January reads 0, becomes 1, and is then
		// padded to "01".
		month = activity.datePicker.getMonth() + 1 + "";
		day = activity.datePicker.getDayOfMonth() + "";
		hour = activity.timePicker.getCurrentHour() + "";
		minute = activity.timePicker.getCurrentMinute() + "";
		if (Integer.parseInt(month) <= 9) {
			month = "0" + month;
		}
		if (Integer.parseInt(day) <= 9) {
			day = "0" + day;
		}
		if (Integer.parseInt(hour) <= 9) {
			hour = "0" + hour;
		}
		if (Integer.parseInt(minute) <= 9) {
			minute = "0" + minute;
		}
		// The pattern puts three spaces between date and time, matching the strings built below
		// and the start-field text parsed back.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
		Date nowDate = new Date(System.currentTimeMillis());
		if (activity.startDateSelected) {// 开始时间,都要和当前时间比较
			strXTime = year + "-" + month + "-" + day + "   " + hour + ":"
					+ minute;
			long now = 0;
			try {
				// The current time is cut to the whole minute. At 10:30:45 the cutoff is 10:30:00,
				// so picking 10:30 gives 0 and passes.
				now = f.parse(strXTime).getTime() - (nowDate.getTime() - nowDate.getTime() % 60000);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// A start time earlier than the current minute is rejected and the dialog stays open.
			if (now < 0) {
				ToastUtil.showToast(activity, "请输入正确的时间",
						Toast.LENGTH_SHORT);
				return;
			}
			activity.startTimeView.setText(strXTime);

		} else if (activity.endDateSelected) {// 结束时间，和开始时间及当前时间比较
			String strStartTime = activity.startTimeView.getText().toString();
			Date startDate = null, endDate = null;
			try {
				startDate = f.parse(strStartTime);

				endDate = f.parse(year + "-" + month + "-" + day + "   " + hour
						+ ":" + minute);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			long x = endDate.getTime() - startDate.getTime();
			long now = endDate.getTime() - nowDate.getTime();
			if (x < 0 || now < 0) {
				ToastUtil.showToast(activity, "请输入正确的时间",
						Toast.LENGTH_SHORT);
				return;
			}
			activity.endTimeView.setText(year + "-" + month + "-" + day + "   "
					+ hour + ":" + minute);

		}

		// This line is also reached when neither flag is set, which closes the dialog without
		// updating either field.
		activity.dateDialog.dismiss();
	}
}
