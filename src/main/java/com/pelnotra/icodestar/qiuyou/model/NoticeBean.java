/*
 * Serializable notice record that toContentValues turns into Android ContentValues, using keys
 * identical to the field names. Every field except id is written, and the five name, icon and team
 * strings pass through orEmpty so they are stored as empty text instead of null. The defaults
 * cover unset cases: teamId is -1, and dispose, isDone and time are 0.
 */
package com.pelnotra.icodestar.qiuyou.model;

import android.content.ContentValues;

import java.io.Serializable;

public class NoticeBean implements Serializable {

    private int id;
    private int myUserId;
    private int fUserId;
    private int type;
    private String fNickName;
    /**
     * Defaults to -1 and is written to ContentValues unchanged, so a notice never given a team is
     * stored with teamId -1.
     */
    private int teamId = -1;
    private String fUserName;
    private String fIcon;
    private String msg;
    private String teamName;
    private int dispose = 0;
    private String teamIcon;
    private int isDone = 0;
    private long time = 0;

    /**
     * Returns the argument itself when it is not null, and "" for null. For example, orEmpty(null)
     * gives "" and orEmpty("abc") gives "abc".
     */
    public static String orEmpty(String s) {
        return (s == null) ? "" : s;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getDispose() {
        return dispose;
    }

    public void setDispose(int dispose) {
        this.dispose = dispose;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTeamIcon(String teamIcon) {
        this.teamIcon = teamIcon;
    }

    public int getFUserId() {
        return fUserId;
    }

    public void setMyUserId(int myUserId) {
        this.myUserId = myUserId;
    }

    public void setFUserName(String fUserName) {
        this.fUserName = fUserName;
    }

    public String getMsg() {
        return msg;
    }

    public void setFUserId(int fUserId) {
        this.fUserId = fUserId;
    }

    public void setFIcon(String fIcon) {
        this.fIcon = fIcon;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setFNickName(String fNickName) {
        this.fNickName = fNickName;
    }

    public String getTeamIcon() {
        return teamIcon;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public String getFUserName() {
        return fUserName;
    }

    public String getFIcon() {
        return fIcon;
    }

    public String getFNickName() {
        return fNickName;
    }

    public ContentValues toContentValues() {
        // id is left out of the values, so inserting them never sets an id column from this
        // object.
        ContentValues cv = new ContentValues();
        cv.put("myUserId", myUserId);
        cv.put("fNickName", orEmpty(fNickName));
        cv.put("fUserId", fUserId);
        cv.put("type", type);
        // msg is put as it is, so a null msg is stored as null, while the orEmpty-wrapped strings
        // become "".
        cv.put("msg", msg);
        cv.put("fIcon", orEmpty(fIcon));
        cv.put("fUserName", orEmpty(fUserName));
        cv.put("teamId", teamId);
        cv.put("teamName", orEmpty(teamName));
        cv.put("teamIcon", orEmpty(teamIcon));
        cv.put("dispose", dispose);
        cv.put("isDone", isDone);
        cv.put("time", time);
        return cv;

    }

    @Override
    public String toString() {
        // Unlike toContentValues, this includes id. Plain concatenation prints null strings as
        // "null".
        return "NoticeBean [id=" + id + ", dispose=" + dispose + ", type=" + type + ", myUserId=" + myUserId + ", fUserId=" + fUserId + ", fUserName=" + fUserName + ", fIcon=" + fIcon
                + ", fNickName=" + fNickName + ", msg=" + msg + ", " +
                "teamId="
                + teamId + ", teamName=" + teamName + ", teamIcon=" + teamIcon + ", isDone=" + isDone + ", time=" + time + "]";
    }

}
