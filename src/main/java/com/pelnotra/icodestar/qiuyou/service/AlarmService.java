/*
 * Runs each time a match reminder alarm fires. It loads the stored MatchNoticeInfo for the
 * noticeId extra from the notice preferences and works out how long remains before kickoff. From
 * that it picks one stage: more than an hour, more than 15 minutes, more than a second, or
 * kickoff. Each stage shows a notification if the user enabled that reminder, and then schedules
 * the alarm for the next stage. The final stage removes the notice from preferences instead.
 */
package com.pelnotra.icodestar.qiuyou.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.pelnotra.icodestar.qiuyou.MatchNoticeDetailActivity;
import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;
import com.pelnotra.icodestar.qiuyou.ui.MatchNotice;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.NotificationUtils;
import com.pelnotra.icodestar.qiuyou.util.PrefsUtils;
import com.pelnotra.icodestar.qiuyou.util.SettingsPrefs;

public class AlarmService extends Service {
    /**
     * Loaded fresh on each start command and read by showNotice, so showNotice only works after
     * this has been set.
     */
    private MatchNoticeInfo matchNoticeInfo;
    private SharedPreferences noticePrefs;

    /**
     * Builds the message from the match type name, both team names and the stage text; key plus
     * 10000 serves as both the PendingIntent request code and the notification id, so each notice
     * replaces only its own earlier notification.
     */
    private void showNotice(int key, String desc) {
        String title = getResources().getString(
                R.string.notification_match_notice);
        String msg = getResources().getString(R.string.match_notice_title)
                + MatchNotice.getMatchTypeName(getApplication(),Integer.parseInt(matchNoticeInfo.getType()))
                + " "
                + matchNoticeInfo.getHomeTeamName()
                + getResources().getString(R.string.match_notice_versus)
                + matchNoticeInfo.getGuestTeamName() + " " + desc;
        Intent intent = new Intent(getApplicationContext(),
                MatchNoticeDetailActivity.class);
        intent.putExtra("matchNoticeInfo", matchNoticeInfo);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so a tap opens the current match info.
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(),
                10000 + key, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationUtils.showNotification(getApplicationContext(), pi, title,
                msg, 10000 + key);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long gameBeginTime;
        int key;
        long left;
        // With a null intent, nothing is loaded, shown or scheduled.
        if (intent != null) {
            key = intent.getIntExtra("noticeId", -1);
            Logger.log("Leivn:AlarmServive   noticeId=" + key + "  alarmtime="
                    + intent.getLongExtra("time", 0));
            noticePrefs = getSharedPreferences("notice", MODE_PRIVATE);
            matchNoticeInfo = null;
            try {
                // A missing or unreadable entry leaves matchNoticeInfo null, and then no notice is
                // shown and no alarm is scheduled.
                matchNoticeInfo = (MatchNoticeInfo) PrefsUtils.getObject(
                        noticePrefs, key + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (matchNoticeInfo != null) {
                // Game time is stored in Unix seconds; formatting it to a string and parsing it
                // back yields milliseconds to compare with the clock.
                String time = DateUtils.formatUnixSeconds(
                        Long.parseLong(matchNoticeInfo.getGameTime()),
                        "yyyy-MM-dd HH:mm:ss");
                gameBeginTime = DateUtils.parseToMillis(time,
                        "yyyy-MM-dd HH:mm:ss");
                left = gameBeginTime - System.currentTimeMillis();
                // Example: kickoff two hours away gives left = 7200000, which is over 3600000, so
                // the alarm_3hour text is shown if enabled and the next alarm is set for kickoff
                // minus one hour. When that alarm fires, left is just under 3600000, so the next
                // branch runs.
                if (left > 3600000) {
                    if (SettingsPrefs.isLast3HourRemind(getApplication())) {
                        showNotice(key, getResources().getString(R.string.alarm_3hour));
                    }
                    gameBeginTime -= 3600000;
                    NotificationUtils.scheduleAlarm(getApplication(),
                            matchNoticeInfo, gameBeginTime);
                } else if (left > 3600000 / 4) {

                    if (SettingsPrefs.isLast1HourRemind(getApplication())) {
                        showNotice(key, getResources().getString(R.string.alarm_1hour));
                    }
                    // 3600000 / 4 is 900000 ms, so the next alarm fires 15 minutes before kickoff.
                    gameBeginTime -= 3600000 / 4;
                    NotificationUtils.scheduleAlarm(getApplication(),
                            matchNoticeInfo, gameBeginTime);

                } else if (left > 1000) {

                    // Between one second and 15 minutes out, the next alarm is set for kickoff
                    // itself, where left will be at most 1000 and the final branch runs.
                    if (SettingsPrefs.isLast15MinuteRemind(getApplication())) {
                        showNotice(key, getResources().getString(R.string.alarm_15min));
                    }
                    NotificationUtils.scheduleAlarm(getApplication(),
                            matchNoticeInfo, gameBeginTime);

                } else {

                    if (SettingsPrefs.isRemindTimeGameTime(getApplication())) {
                        showNotice(key, getResources().getString(R.string.alarm_real));
                    }
                    // Removing the stored notice ends the cycle, because this branch schedules no
                    // further alarm.
                    PrefsUtils.removeKey(noticePrefs, key + "");


                }

            }

        }
        return super.onStartCommand(intent, Service.START_FLAG_REDELIVERY,
                startId);
    }

}
