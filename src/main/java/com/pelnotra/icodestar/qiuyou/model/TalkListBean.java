/*
 * Chat-list row that moves between memory and an Android Cursor. toContentValues builds a row's
 * values and the Cursor constructor reads one back, both using the same column names, including
 * "unread_num" for the unread count. Unlike the other records here it does not implement
 * Serializable, and id is only read from the cursor, never written to the values.
 */
package com.pelnotra.icodestar.qiuyou.model;

import android.content.ContentValues;
import android.database.Cursor;

public class TalkListBean {

    private int id;
    private int myUserId;
    private int fUserId;
    private String fNickName = "";
    private String iconAddr = "";
    private String lastMsg = "";
    private String fUserName = "";
    private long time;
    /**
     * Starts at 1 rather than 0, so a new entry counts as one unread message until setUnreadNum
     * changes it.
     */
    private int unreadNum = 1;
    private int contentType;
    private String teamName = "";
    private int chatType;
    /**
     * Stays -1 until the Cursor constructor reads a value. There is no setter for teamId or
     * teamName, so only that constructor changes them.
     */
    private int teamId = -1;

    /**
     * Follows the same rule as NoticeBean.orEmpty: null becomes "", and anything else is returned
     * unchanged.
     */
    public static String orEmpty(String s) {
        return (s == null) ? "" : s;
    }


    public int getMyUserId() {
        return myUserId;
    }

    public void setFNickName(String fNickName) {
        this.fNickName = fNickName;
    }

    public void setMyUserId(int myUserId) {
        this.myUserId = myUserId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFNickName() {
        return fNickName;
    }

    public void setIconAddr(String iconAddr) {
        this.iconAddr = iconAddr;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public long getTime() {
        return time;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setFUserName(String fUserName) {
        this.fUserName = fUserName;
    }

    public void setFUserId(int fUserId) {
        this.fUserId = fUserId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public int getFUserId() {
        return fUserId;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getIconAddr() {
        return iconAddr;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public String getFUserName() {
        return fUserName;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    /**
     * The string fields start as "", but setters can store null in them. orEmpty guards fNickName,
     * iconAddr and teamName, while lastMsg and fUserName are put as they are.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();

        cv.put("myUserId", myUserId);
        cv.put("fNickName", orEmpty(fNickName));
        cv.put("fUserId", fUserId);
        cv.put("contentType", contentType);
        cv.put("chatType", chatType);
        cv.put("time", time);
        cv.put("iconAddr", orEmpty(iconAddr));
        cv.put("teamId", teamId);
        cv.put("teamName", orEmpty(teamName));
        cv.put("lastMsg", lastMsg);
        cv.put("fUserName", fUserName);
        // This key uses an underscore, unlike the field name. It has to match the column name read
        // back in the Cursor constructor.
        cv.put("unread_num", unreadNum);

        return cv;
    }

    @Override
    public String toString() {
        return "TalkListBean [unread_num=" + unreadNum + ", id=" + id + ", "
                + "myUserId="
                + myUserId
                + ", fNickName=" + fNickName + ", time=" + time + ", "
                + "contentType="
                + contentType + ", teamName=" + teamName + ", chatType="
                + chatType + ", fUserId=" + fUserId + ", teamId=" + teamId + ", "
                + "iconAddr=" + iconAddr + ", lastMsg=" + lastMsg + ", fUserName=" + fUserName + "]";
    }

    public TalkListBean() {
        super();
    }

    /**
     * Expects c to be positioned on a row already, and looks up each column by name on every read.
     * A name missing from the cursor makes getColumnIndex return -1 instead of an index.
     */
    public TalkListBean(Cursor c) {
        super();

        // id is read here even though toContentValues never writes it, so its value comes from the
        // row in the table.
        this.id = c.getInt(c.getColumnIndex("id"));

        this.myUserId = c.getInt(c.getColumnIndex("myUserId"));
        this.fUserId = c.getInt(c.getColumnIndex("fUserId"));
        this.fNickName = c.getString(c.getColumnIndex("fNickName"));
        this.lastMsg = c.getString(c.getColumnIndex("lastMsg"));
        this.contentType = c.getInt(c.getColumnIndex("contentType"));
        this.chatType = c.getInt(c.getColumnIndex("chatType"));
        this.iconAddr = c.getString(c.getColumnIndex("iconAddr"));
        this.time = c.getLong(c.getColumnIndex("time"));
        this.teamId = c.getInt(c.getColumnIndex("teamId"));
        this.teamName = c.getString(c.getColumnIndex("teamName"));
        this.fUserName = c.getString(c.getColumnIndex("fUserName"));
        this.unreadNum = c.getInt(c.getColumnIndex("unread_num"));
    }
}
