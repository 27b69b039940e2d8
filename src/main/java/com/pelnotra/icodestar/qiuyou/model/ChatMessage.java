/*
 * Row model for one chat message, converted to and from a database row by column name. The Cursor
 * constructor reads each field from the current row. toContentValues builds the values for a write
 * and turns null strings into empty ones through nullToEmpty. The two directions are not
 * symmetric: id is read but never written, and pic is written but never read, so a message loaded
 * from a cursor carries a null pic.
 */
package com.pelnotra.icodestar.qiuyou.model;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * 聊天记录.
 */
public class ChatMessage {

	private int id;
	private int myUserId;
	private int fUserId;

	private String fNickName;
	private String fUserName;
	/**
	 * isSender, hasSend and unRead are kept as ints, matching the getInt reads in the cursor
	 * constructor.
	 */
	private int isSender;
	private String msg;
	private int contentType;
	private int chatType;
	private String icon;
	private long fileSize;
	private String lon;
	private String lat;
	private int hasSend;
	private long time;
	private String pic;
	private int unRead;

	private String teamIcon, teamName;
	/**
	 * Stays -1 unless read from a cursor, since no setter exists, so messages built in code are
	 * written with teamId -1.
	 */
	private int teamId = -1;
	
	/**
	 * Defaults to 1 for messages built in code; a cursor row overwrites it.
	 */
	private int isSuccess = 1;

	public ChatMessage() {
	}

	/**
	 * Expects the cursor to be positioned on a row that contains each column named below; values
	 * are copied as they are.
	 */
	public ChatMessage(Cursor cursor) {
		this.id = cursor.getInt(cursor.getColumnIndex("id"));
		this.myUserId = cursor.getInt(cursor.getColumnIndex("myUserId"));
		this.fUserId = cursor.getInt(cursor.getColumnIndex("fUserId"));
		this.fUserName = cursor.getString(cursor.getColumnIndex("fUserName"));
		this.fNickName = cursor.getString(cursor.getColumnIndex("fNickName"));
		this.isSender = cursor.getInt(cursor.getColumnIndex("isSender"));
		this.msg = cursor.getString(cursor.getColumnIndex("msg"));
		this.contentType = cursor.getInt(cursor.getColumnIndex("contentType"));
		this.chatType = cursor.getInt(cursor.getColumnIndex("chatType"));
		this.icon = cursor.getString(cursor.getColumnIndex("icon"));
		this.fileSize = cursor.getLong(cursor.getColumnIndex("fileSize"));
		this.lat = cursor.getString(cursor.getColumnIndex("lat"));
		this.lon = cursor.getString(cursor.getColumnIndex("lon"));
		this.hasSend = cursor.getInt(cursor.getColumnIndex("hasSend"));
		this.time = cursor.getLong(cursor.getColumnIndex("time"));
		this.unRead = cursor.getInt(cursor.getColumnIndex("unRead"));
		this.teamIcon = cursor.getString(cursor.getColumnIndex("teamIcon"));
		this.teamId = cursor.getInt(cursor.getColumnIndex("teamId"));
		this.teamName = cursor.getString(cursor.getColumnIndex("teamName"));
		this.isSuccess = cursor.getInt(cursor.getColumnIndex("isSuccess"));
	}

	/**
	 * Maps null to "" and returns any other string unchanged, e.g. null gives "" and "hi" stays
	 * "hi".
	 */
	public static String nullToEmpty(final String string) {
		return (string == null) ? "" : string;
	}

	public int getId() {
		return id;
	}



	public void setFNickName(String fNickName) {
		this.fNickName = fNickName;
	}


	public void setId(int id) {
		this.id = id;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getFUserName() {
		return fUserName;
	}

	public void setFUserName(String fUserName) {
		this.fUserName = fUserName;
	}

	public void setMyUserId(int myUserId) {
		this.myUserId = myUserId;
	}




	public int getIsSender() {
		return isSender;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setFUserId(int fUserId) {
		this.fUserId = fUserId;
	}

	public String getMsg() {
		return msg;
	}



	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIsSender(int isSender) {
		this.isSender = isSender;
	}

	public String getIcon() {
		return icon;
	}

	public void setChatType(int chatType) {
		this.chatType = chatType;
	}

	public long getTime() {
		return time;
	}





	public void setUnRead(int unRead) {
		this.unRead = unRead;
	}


	
	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	/**
	 * Omits id, so the returned values hold no id column.
	 */
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		// Int and long fields are put as they are; a fresh message has 0 for each of them except
		// teamId -1 and isSuccess 1.
		values.put("myUserId", myUserId);
		values.put("fUserName", nullToEmpty(fUserName));
		values.put("fNickName", nullToEmpty(fNickName));
		values.put("fUserId", fUserId);
		values.put("isSender", isSender);
		values.put("msg", nullToEmpty(msg));
		values.put("contentType", contentType);
		values.put("chatType", chatType);
		values.put("icon", nullToEmpty(icon));
		values.put("fileSize", fileSize);
		// lat and lon go in without nullToEmpty, so a null coordinate is stored as a null value
		// rather than as "" like the other strings.
		values.put("lat", lat);
		values.put("lon", lon);
		values.put("hasSend", hasSend);
		values.put("time", time);
		values.put("pic", nullToEmpty(pic));
		values.put("unRead", unRead);
		values.put("teamIcon", nullToEmpty(teamIcon));
		values.put("teamId", teamId);
		values.put("teamName", nullToEmpty(teamName));
		values.put("isSuccess", isSuccess);
		return values;
	}
	
	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}
	
	public int getIsSuccess() {
		return isSuccess;
	}

	@Override
	public String toString() {
		return "ChatMsgBean [id=" + id + ", myUserId=" + myUserId + ", fNickName=" + fNickName + ", fUserId=" + fUserId + ", fUserName=" + fUserName + ", isSender="
				+ isSender + ", msg=" + msg + ", contentType=" + contentType + ", chatType=" + chatType + ", icon=" + icon + ", fileSize=" + fileSize + ", lat=" + lat + ", lon="
				+ lon + ", hasSend=" + hasSend + ", time=" + time + ", pic=" + pic + ", unRead=" + unRead + ", teamIcon=" + teamIcon + ", teamName=" + teamName + ", teamId="
				+ teamId + ", isSuccess=" + isSuccess + "]";
	}
	
}
