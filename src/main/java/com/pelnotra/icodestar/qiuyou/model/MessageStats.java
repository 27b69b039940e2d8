/*
 * Serializable per-user count of received text, picture, sound and location messages, mapped to a
 * database row through a Cursor constructor and toContentValues. Its column names are capitalized
 * (Id, UserId, TextCount and so on), unlike the lowercase names ChatMessage uses.
 */
package com.pelnotra.icodestar.qiuyou.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

/**
 * 消息接收情况
 */
public class MessageStats implements Serializable {
	/**
	 * The id and all counts start at 0 with the no-argument constructor.
	 */
	public int id;
	public int userId;
	public int textCount;
	public int picCount;
	public int soundCount;
	public int locationCount;

	public MessageStats() {
	}

	/**
	 * Reads each column by name from the cursor's current row and stores it through the setters.
	 */
	public MessageStats(Cursor cursor) {
		setId(cursor.getInt(cursor.getColumnIndex("Id")));
		setUserId(cursor.getInt(cursor.getColumnIndex("UserId")));
		setTextCount(cursor.getInt(cursor.getColumnIndex("TextCount")));
		setPicCount(cursor.getInt(cursor.getColumnIndex("PicCount")));
		setSoundCount(cursor.getInt(cursor.getColumnIndex("SoundCount")));
		setLocationCount(cursor.getInt(cursor.getColumnIndex("LocationCount")));
	}

	public int getUserId() {
		return userId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTextCount() {
		return textCount;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getPicCount() {
		return picCount;
	}

	public void setTextCount(int textCount) {
		this.textCount = textCount;
	}

	public int getSoundCount() {
		return soundCount;
	}

	public void setPicCount(int picCount) {
		this.picCount = picCount;
	}

	public int getLocationCount() {
		return locationCount;
	}

	public void setSoundCount(int soundCount) {
		this.soundCount = soundCount;
	}

	public ContentValues toContentValues() {
		// Leaves out Id, so only UserId and the four counts are written.
		ContentValues values = new ContentValues();
		values.put("UserId", getUserId());
		values.put("TextCount", getTextCount());
		values.put("PicCount", getPicCount());
		values.put("SoundCount", getSoundCount());
		values.put("LocationCount", getLocationCount());
		return values;
	}

	public void setLocationCount(int locationCount) {
		this.locationCount = locationCount;
	}
}
