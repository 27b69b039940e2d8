/*
 * Toggles the reminder for one match row when it is tapped. Turning it off unlights the remind
 * icon and removes the game id key from notice.preferences. Turning it on works only when the
 * start is more than one second ahead. It then stores the item under its game id, schedules one
 * alarm whose lead time depends on how far off the match is, switches on the default remind
 * settings the first time, and shows a confirmation toast.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.NotificationUtils;
import com.pelnotra.icodestar.qiuyou.util.PrefsUtils;
import com.pelnotra.icodestar.qiuyou.util.SettingsPrefs;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

import java.io.IOException;

class MatchNoticeClickListener implements View.OnClickListener {
    final MatchNoticeAdapter adapter;
    final MatchNoticeInfo item;

    MatchNoticeClickListener(MatchNoticeAdapter adapter, MatchNoticeInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The icon is found through the tapped view's parent, so v must sit directly inside the
        // layout that holds remind_icon.
        ImageView view = (ImageView) ((View) v.getParent()).findViewById(R.id.remind_icon);
        String id = item.getGameId();
        if (view.isSelected()) {
            view.setSelected(false);
            PrefsUtils.removeKey(adapter.notice.preferences, id);
        } else {
            // This is the same Unix-seconds string the adapter reads. The round trip through the
            // seconds pattern gives the start in milliseconds.
            String time = DateUtils.formatUnixSeconds(Long
                            .parseLong(item.getGameTime()),
                    "yyyy-MM-dd HH:mm:ss");
            long alarmTime = DateUtils.parseToMillis(time, "yyyy-MM-dd HH:mm:ss");
            long currentSystemTimeMillis = System.currentTimeMillis();
            // t is the number of milliseconds until the match starts.
            long t = alarmTime - currentSystemTimeMillis;
            Logger.log("Marvin:时间-gameTime=" + time + "  currentTimeMillis=" +
                    currentSystemTimeMillis + "  time=" + t);
            if (t > 1000) {//大于1000，设置通知
                view.setSelected(true);
                try {
                    PrefsUtils.putObject(adapter.notice.preferences,
                            id, item);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Picks the largest lead that still lies in the future. More than 3 h away alerts
                // 3 h before, more than 1 h alerts 1 h before, more than 15 min alerts 15 min
                // before, and anything else alerts at the start. For example, t = 2 h gives an
                // alarm at start minus 1 h.
                if (t > 3 * 3600 * 1000) {
                    NotificationUtils.scheduleAlarm(adapter.notice.activity, item, alarmTime - 3 * 3600 * 1000);
                } else if (t > 1 * 3600 * 1000) {// 1 hour 3小时内开赛
                    NotificationUtils.scheduleAlarm(adapter.notice.activity, item, alarmTime - 1 * 3600 * 1000);
                } else if (t > 15 * 60 * 1000) {
                    NotificationUtils.scheduleAlarm(adapter.notice.activity, item, alarmTime - 15 * 60 * 1000);
                } else if (t > 1000) {
                    NotificationUtils.scheduleAlarm(adapter.notice.activity, item, alarmTime);
                }
                // Runs only while the receiver-remind flag is still false. It switches on every
                // reminder timing and then sets the flag, so later reminders skip this block.
                if (!SettingsPrefs.isReceiverRemindTimeSet(adapter.context)) {
                    SettingsPrefs.setLast3HourRemind(adapter.context, true);
                    SettingsPrefs.setLast1HourRemind(adapter.context, true);
                    SettingsPrefs.setReceiverRemindTimeSet(adapter.context, true);
                    SettingsPrefs.setLast15MinuteRemind(adapter.context, true);
                    SettingsPrefs.setRemindTimeGameTime(adapter.context, true);
                }

                ToastUtil.showToast(adapter.notice.activity, adapter.notice.activity.getString(R.string.had_set_game_hint),
                        ToastUtil.durationShort);
            } else {
                ToastUtil.showToast(adapter.notice.activity, adapter.notice.getResources().getString(R.string.cancel_set_game_hint),
                        Toast.LENGTH_SHORT);
            }
        }
    }
}
