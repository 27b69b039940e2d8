/*
 * Static helpers that convert between epoch milliseconds, epoch seconds, Date, Calendar and
 * formatted strings with SimpleDateFormat, plus a countdown split into days, hours and minutes.
 * The parsing helpers catch their exceptions and return a fallback value instead of throwing, so
 * callers must check for 0 or null.
 */
package com.pelnotra.icodestar.qiuyou.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 日期时间操作类
 */
public class DateUtils {

	/**
	 * Keeps the first ten digits of the millisecond count, which equals dividing by 1000 while
	 * that count has 13 digits.
	 */
	public static long currentUnixTime() {
		// 毫秒得取10位精度
		String now = "" + (new Date().getTime()); // 毫秒数
		now = now.substring(0, 10); // 前10位表示从1970 到当前时间秒数
		return Long.parseLong(now);

	}

	/**
	 * 根据输入的日期(格式字符串)转换为时间戳
	 * 
	 * @param str
	 *            '2015-1-20'
	 * @param format
	 *            ('yyyy-MM-dd')
	 * @return
	 */
	public static long parseToMillis(String str, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Stays 0 when str does not match format, so an unparsable input reads as the epoch.
		long millis = 0;
		try {
			millis = sdf.parse(str).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return millis;
	}

	/**
	 * 格式化毫秒时间戳
	 * 
	 * @param timestamp
	 *            long数字(毫秒)
	 * @param format
	 *            yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String formatUnixTime(long timestamp, String format) {
		Date date = new Date(timestamp);
		return formatDate(date, format);
	}

	/**
	 * 格式化时间
	 * 
	 * @param date
	 * @param format
	 *            yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String formatDate(Date date, String format) {
		// A null date yields null rather than a string.
		String s = null;
		if (date != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			s = sdf.format(date);
		}
		return s;
	}

	/**
	 * 将某个时间转换为倒计时：天数，小时和分钟
	 * 
	 * @param cal
	 *            Calendar
	 * @return
	 */
	public static Map getCountdown(Calendar cal) {
		Map map = new HashMap();

		// 求出剩余毫秒
		long leftMilliSecons = cal.getTimeInMillis() - System.currentTimeMillis();
		// Example: 90,061,000 ms left gives 1 day; 90,061,000 − 86,400,000 = 3,661,000 ms gives 1
		// hour; the remaining 61,000 ms gives 1 minute. A Calendar in the past gives zero or
		// negative values, since division truncates toward zero.
		long leftDays = leftMilliSecons / (1000 * 60 * 60 * 24);
		long leftHour = (leftMilliSecons - leftDays * 1000 * 60 * 60 * 24)
				/ (1000 * 60 * 60);
		long leftMins = (leftMilliSecons - leftDays * 1000 * 60 * 60 * 24 - leftHour
				* 1000 * 60 * 60)
				/ (1000 * 60);
		// Values are stored as decimal strings under the keys Days, Hours and Mins.
		map.put("Days", leftDays + "");
		map.put("Hours", leftHour + "");
		map.put("Mins", leftMins + "");

		return map;
	}

	/**
	 * 格式化Unix时间戳为日期
	 * 
	 * @param timestamp
	 *            秒
	 * @param format
	 *            格式(yyyy-MM-dd HH:mm:ss)
	 * @return String
	 */
	public static String formatUnixSeconds(long timestamp, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A null format falls back to yyyy-MM-dd HH:mm:ss.
		if (format != null) {
			sdf = new SimpleDateFormat(format);
		}
		// timestamp is in seconds, so it is scaled to milliseconds before building the Date.
		String result = sdf.format(new Date(timestamp * 1000));
		// The extra rendering in the default pattern is logged only when Logger reports debugging
		// on.
		if (Logger.isDebugEnabled()) {
			SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Logger.log("sdf2 = " + defaultFormat.format(new Date(timestamp * 1000)));
		}
		return result;
	}

	/**
	 * 将日期字符串转换为Calendar对象
	 * 
	 * @param date
	 *            日期字符串
	 * @param format
	 *            yyyy-MM-dd HH:mm:ss
	 * @return Calendar
	 */
	public static Calendar parseCalendar(String date, String format) {
		Calendar cal = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			Date theDate = sdf.parse(date);
			cal = Calendar.getInstance();
			cal.setTime(theDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cal;
	}
}
