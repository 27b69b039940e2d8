/*
 * Confirm handler for FootBallTeamActivity's date and time picker dialog. It reads both pickers
 * and builds a zero-padded "yyyy-MM-dd   HH:mm" string, with three spaces between date and time.
 * The string goes into the start or end field, depending on which flag is set. An invalid choice
 * shows an error toast and leaves the dialog open; otherwise, including when neither flag is set,
 * the dialog is dismissed.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class FootBallTeamDateTimeConfirmListener implements View.OnClickListener {

	final FootBallTeamActivity activity;

	FootBallTeamDateTimeConfirmListener(FootBallTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int year = this.activity.datePicker.getYear();
		// DatePicker months are zero-based, so one is added; March arrives as 2 and becomes 3.
		int month = this.activity.datePicker.getMonth() + 1;
		int day = this.activity.datePicker.getDayOfMonth();
		int hour = this.activity.timePicker.getCurrentHour();
		int miniute = this.activity.timePicker.getCurrentMinute();
		
		String monthStr;
		String dayStr;
		String hourStr;
		String minuteStr;
		
		// Padding keeps each part at two digits so the string matches the pattern; month 3, day 7,
		// hour 9, minute 5 become 03, 07, 09, 05.
		if(month <= 9)
			monthStr = "0" + month;
		else
			monthStr = month + "";
		
		if(day <= 9)
			dayStr = "0" + day;
		else
			dayStr = day + "";
		
		if(hour <= 9)
			hourStr = "0" + hour;
		else
			hourStr = hour + "";
		
		if(miniute <= 9)
			minuteStr = "0" + miniute;
		else
			minuteStr = miniute + "";
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
		
		Date date = new Date(System.currentTimeMillis());
		
		if(this.activity.isStartPicker){
			String dateStr = year + "-" + monthStr + "-" + dayStr + "   " + hourStr + ":" + minuteStr;
			long duration=0;
			
			try {
				Date startDate = sdf.parse(dateStr);
				// Now is truncated to the whole minute, so picking the current minute gives 0 and
				// is accepted; at 10:30:45 the base is 10:30:00.
				duration = startDate.getTime() - (date.getTime() - date.getTime() % 60000);
				
			} catch (ParseException e) {
				
				e.printStackTrace();
			}
			
			// A start before the current minute is rejected. If parsing threw, duration stays 0 and
			// the value is accepted.
			if(duration < 0){
				ToastUtil.showToast(this.activity, "请输入正确的时间", Toast.LENGTH_SHORT);
				return;
			}
				
			this.activity.startTimeView.setText(dateStr);
		}else if(this.activity.isEndPicker){
			String str = this.activity.startTimeView.getText().toString();
			Date sDate = null,eDate = null;
			
			try {
				sDate = sdf.parse(str);
				eDate = sdf.parse(year + "-" + monthStr + "-" + dayStr + "   " + hourStr + ":" + minuteStr);
				
			} catch (ParseException e) {
				
				e.printStackTrace();
			}
			
			long duration = eDate.getTime() - sDate.getTime();
			long deta = eDate.getTime() - date.getTime();
			
			// The end is rejected if it is before the start text or before the exact current time,
			// which is not truncated.
			if(duration < 0 || deta < 0){
				ToastUtil.showToast(this.activity, "请输入正确的时间", Toast.LENGTH_SHORT);
				return;
			}
			
			this.activity.endTimeView.setText(year + "-" + monthStr + "-" + dayStr + "   " + hourStr + ":" + minuteStr);
		}
		
		this.activity.pickerDialog.dismiss();
	}

}
