/*
 * Stores and reads app settings in SharedPreferences. Notification sound and vibration, reminder
 * flags and screen size go in a private file named "qiuyou_setting". Each setter opens a new
 * editor and commits at once, which is a synchronous write per call. Each boolean getter reads
 * from the same file and defaults to true when the key is absent, so a fresh install has every
 * flag on. The default-preferences helpers reach a different file, so values written there are not
 * seen by these getters.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsPrefs {

    public static boolean enabled = true;

    /**
     * These constants are the preference key names. Renaming any of them orphans values already
     * saved under the old name.
     */
    public static final String NoticeVoice = "notice_voice";
    public static final String NoticeVibrate = "notice_vibrate";
    public static final String RemindFirst = "remind_first";

    public static final String remindTimeGameTime = "remindTimeGameTime";
    public static final String last3HourRemind = "last3HourRemind";
    public static final String last1HourRemind = "last1HourRemind";
    public static final String last15MinuteRemind = "last15MinuteRemind";

    public static final String receiverRemindTimeSet = "receiverRemindTimeSet";

    /**
     * The constant name says "With", but the stored key is "ScreenWith". Both the saver and the
     * reader use this constant, so they stay consistent.
     */
    public static final String screenWithKey = "ScreenWith";
    public static final String screenHeightKey = "ScreenHeight";

    /**
     * Returns an uncommitted editor on the default preferences file. The caller must commit or
     * apply it for the changes to take effect.
     */
    public static SharedPreferences.Editor getDefaultEditor(Context context) {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        return pre.edit();
    }

    /**
     * The file is opened in MODE_PRIVATE. The returned editor still needs committing.
     */
    public static SharedPreferences.Editor getNamedEditor(String filename, Context context) {
        SharedPreferences prep = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        return prep.edit();
    }

    /**
     * The put and commit are chained, so the width is written before the method returns.
     */
    public static void saveScreenWidth(Context context, int width) {
        SharedPreferences.Editor prepEt = getNamedEditor("qiuyou_setting", context);
        prepEt.putInt(screenWithKey, width).commit();
    }

    public static void saveScreenHeight(Context context, int height) {
        SharedPreferences.Editor prepEt = getNamedEditor("qiuyou_setting", context);
        prepEt.putInt(screenHeightKey, height).commit();
    }

    /**
     * Returns 0 when no width has been saved yet.
     */
    public static int getSavedScreenWidth(Context context) {
        SharedPreferences prep = getPreferences("qiuyou_setting", context);
        return prep.getInt(screenWithKey, 0);
    }

    /**
     * commit writes synchronously and its boolean result is ignored.
     */
    public static void setNoticeVoice(Context context, boolean voice) {
        SharedPreferences.Editor prepEt = getNamedEditor("qiuyou_setting", context);
        prepEt.putBoolean(NoticeVoice, voice);
        prepEt.commit();
    }

    public static void setNoticeVibrate(Context context, boolean vibrate) {
        SharedPreferences.Editor prepEt = getNamedEditor("qiuyou_setting", context);
        prepEt.putBoolean(NoticeVibrate, vibrate);
        prepEt.commit();
    }

    public static void setRemindFirst(Context context, boolean remindFirst) {
        SharedPreferences.Editor prepEt = getNamedEditor("qiuyou_setting", context);
        prepEt.putBoolean(RemindFirst, remindFirst);
        prepEt.commit();
    }

    public static void setRemindTimeGameTime(Context context, boolean gameTime) {
        SharedPreferences.Editor prepEt = getNamedEditor("qiuyou_setting", context);
        prepEt.putBoolean(remindTimeGameTime, gameTime);
        prepEt.commit();
    }

    /**
     * The parameter carries a trailing 2 because the key constant already uses the plain name.
     */
    public static void setLast3HourRemind(Context context, boolean last3HourRemind2) {
        SharedPreferences.Editor prepEt = getNamedEditor("qiuyou_setting", context);
        prepEt.putBoolean(last3HourRemind, last3HourRemind2);
        prepEt.commit();
    }

    public static void setLast1HourRemind(Context context, boolean last1HourRemind2) {
        SharedPreferences.Editor prepEt = getNamedEditor("qiuyou_setting", context);
        prepEt.putBoolean(last1HourRemind, last1HourRemind2);
        prepEt.commit();
    }

    public static void setLast15MinuteRemind(Context context, boolean last15MinuteRemind2) {
        SharedPreferences.Editor prepEt = getNamedEditor("qiuyou_setting", context);
        prepEt.putBoolean(last15MinuteRemind, last15MinuteRemind2);
        prepEt.commit();
    }

    public static void setReceiverRemindTimeSet(Context context, boolean receiverRemindTimeSet2) {
        SharedPreferences.Editor prepEt = getNamedEditor("qiuyou_setting", context);
        prepEt.putBoolean(receiverRemindTimeSet, receiverRemindTimeSet2);
        prepEt.commit();
    }

    /**
     * An unset value reads as true, so sound is on until it is explicitly turned off.
     */
    public static boolean isNoticeVoice(Context context) {
        SharedPreferences prep = getPreferences("qiuyou_setting", context);
        return prep.getBoolean(NoticeVoice, true);
    }

    public static boolean isNoticeVibrate(Context context) {
        SharedPreferences prep = getPreferences("qiuyou_setting", context);
        return prep.getBoolean(NoticeVibrate, true);
    }

    public static boolean isRemindFirst(Context context) {
        SharedPreferences prep = getPreferences("qiuyou_setting", context);
        return prep.getBoolean(RemindFirst, true);
    }

    public static boolean isRemindTimeGameTime(Context context) {
        SharedPreferences prep = getPreferences("qiuyou_setting", context);
        return prep.getBoolean(remindTimeGameTime, true);
    }

    public static boolean isLast3HourRemind(Context context) {
        SharedPreferences prep = getPreferences("qiuyou_setting", context);
        return prep.getBoolean(last3HourRemind, true);
    }

    public static boolean isLast1HourRemind(Context context) {
        SharedPreferences prep = getPreferences("qiuyou_setting", context);
        return prep.getBoolean(last1HourRemind, true);
    }

    public static boolean isLast15MinuteRemind(Context context) {
        SharedPreferences prep = getPreferences("qiuyou_setting", context);
        return prep.getBoolean(last15MinuteRemind, true);
    }

    public static boolean isReceiverRemindTimeSet(Context context) {
        SharedPreferences prep = getPreferences("qiuyou_setting", context);
        return prep.getBoolean(receiverRemindTimeSet, true);
    }

    /**
     * This reads the default file, not "qiuyou_setting".
     */
    public static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Every getter above goes through this with "qiuyou_setting".
     */
    public static SharedPreferences getPreferences(String filename, Context context) {
        return context.getSharedPreferences(filename, Context.MODE_PRIVATE);
    }
}
