/*
 * Posts status-bar notifications, schedules AlarmService starts through AlarmManager, and offers
 * punctuation checks on text. showNotification builds the notification with NotificationCompat,
 * picks sound, vibration and lights from SettingsPrefs, and records each posted ID in
 * notificationIds. scheduleAlarm keys the alarm on the match's game ID, which also becomes the
 * noticeId extra the service receives.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;
import com.pelnotra.icodestar.qiuyou.service.AlarmService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class NotificationUtils {
	
	/**
	 * 记录发出的Notification
	 */
	public static List<Integer> notificationIds = new ArrayList<Integer>();

	/**
	 * 去除字符串中的标点符号
	 * 
	 * @param string
	 *            原字符串
	 * @return string
	 */
	public static String stripPunctuation(String string) {
		// Both ASCII and full-width punctuation are listed, and \\s removes all whitespace, so "a,
		// b" becomes "ab".
		String regEx = "[`~!@_#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\s]"; // 规则
		String TmpStr = Pattern.compile(regEx).matcher(string)
				.replaceAll("").trim();
		return TmpStr;
	}

	/**
	 * 是否为不含标点符号
	 * 
	 * @param string
	 * @return
	 */
	public static boolean isPunctuationFree(String string) {
		// Null or empty text counts as not punctuation-free.
		if (TextUtils.isEmpty(string)) {
			return false;
		}
		// True only when stripping leaves the string unchanged.
		return string.equals(stripPunctuation(string));
	}

	/**
	 * 推送Notification(带有通知信息显示)
	 * 
	 * @param context
	 *            上下文
	 * @param pi
	 *            PendingIntent
	 * @param conninfo
	 *            通知内容
	 * @param showNoticeText
	 *            状态栏显示的文本
	 * @param noticeId
	 *            通知NoticeID（用来创建或取消同一个通知是根据此参数）
	 */
	public static void showNotification(Context context, PendingIntent pi, String conninfo, 
			String showNoticeText, int noticeId) {
		// Delegates with showDetail true, so icon, title, text, tap intent and auto-cancel are
		// set.
		showNotification(context, pi, conninfo, showNoticeText, noticeId, true);
	}

	/**
	 * 推送Notification
	 * 
	 * @param context       上下文
	 * @param pi            @link{PendingIntent}
	 * @param noticeInfo    通知内容
	 * @param showNoticeText 状态栏显示的文本
	 * @param noticeId       通知NoticeID（用来创建或取消同一个通知是根据此参数）
	 * @param showDetail     动态显示通知内容
	 */
	@SuppressWarnings("deprecation")
	public static void showNotification(Context context, PendingIntent pi,
			String noticeInfo, String showNoticeText, int noticeId, boolean showDetail) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		// When showDetail is false, no icon, title, text or content intent is set; only the
		// defaults chosen below apply.
		if (showDetail) {
			builder.setSmallIcon(R.drawable.icon);
			builder.setContentTitle(noticeInfo);
			builder.setContentText(showNoticeText);
			builder.setAutoCancel(true);
		}
		// Voice and vibrate both on give sound, vibration and lights. Only one of them on gives
		// that one plus lights. Neither on leaves the builder's defaults unset.
		if (SettingsPrefs.isNoticeVoice(context)
				&& SettingsPrefs.isNoticeVibrate(context)) {
			builder.setDefaults(Notification.DEFAULT_SOUND
					| Notification.DEFAULT_VIBRATE
					| Notification.DEFAULT_LIGHTS);// 声音、震动、闪光
		} else if (SettingsPrefs.isNoticeVoice(context)) {
			builder.setDefaults(Notification.DEFAULT_SOUND
					| Notification.DEFAULT_LIGHTS);// 声音、闪光
		} else if (SettingsPrefs.isNoticeVibrate(context)) {
			builder.setDefaults(Notification.DEFAULT_VIBRATE
					| Notification.DEFAULT_LIGHTS);// 震动、闪光
		}

		if (showDetail) {
			builder.setContentIntent(pi);
			builder.setLights(0xff00ff00, 0, 1);
		}
		// getNotification is the deprecated build call, hence the suppression on this method.
		Notification notification = builder.getNotification();
		if(showDetail){
			// Icon and ticker are also written directly on the built Notification.
			notification.icon = R.drawable.icon;
			notification.tickerText = showNoticeText;
		}
		// Posting with an ID already shown replaces that notification.
		nm.notify(noticeId, notification);
		// The ID is appended on every call, so a repeated ID appears more than once in the list.
		notificationIds.add(noticeId);
	}

	/**
	 * 通过Android系统的AlarmManager服务来定时启动Service
	 * 
	 * @param content
	 *            上下文
	 * @param gameInfo
	 *            MatchNoticeInfo
	 * @param triggerAtTime
	 *            定时时间
	 */
	public static void scheduleAlarm(Context content, MatchNoticeInfo gameInfo,
			long triggerAtTime) {
		// 获取AlarmManager
		AlarmManager am = (AlarmManager) content
				.getSystemService(Context.ALARM_SERVICE);
		// 创建Intent，并指定Intent要启动的Service
		int requestCode = 0;
		// gameId must be an integer string, otherwise parseInt throws NumberFormatException.
		requestCode = Integer.parseInt(gameInfo.getGameId());
		Intent intent = new Intent(content, AlarmService.class);
		intent.putExtra("noticeId", requestCode);
		intent.putExtra("time", triggerAtTime);
		// Using the game ID as request code with FLAG_UPDATE_CURRENT gives each game its own
		// PendingIntent. Scheduling the same game again updates its extras, and AlarmManager.set
		// replaces the earlier alarm for that PendingIntent. RTC fires on wall-clock time without
		// waking the device.
		PendingIntent pi = PendingIntent.getService(content, requestCode,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// 以服务方式启动PendingIntent对应的组件，使用RTC时钟
		am.set(AlarmManager.RTC, triggerAtTime, pi);
	}

}
