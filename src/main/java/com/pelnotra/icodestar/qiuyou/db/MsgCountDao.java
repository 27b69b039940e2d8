/*
 * Keeps per-user message counts in the MsgCount table, one column each for text, picture, voice
 * and location messages, keyed by UserId. All methods hold QiuYouDbHelper.LOCK, so they run one at
 * a time with the chat and notice DAOs. Rows are added by insertMsgCount; updateMsgCount only
 * changes rows that already exist for a UserId. The two getters return null, not an empty result,
 * when nothing matches or a query throws.
 */
package com.pelnotra.icodestar.qiuyou.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelnotra.icodestar.qiuyou.model.MessageStats;

import java.util.ArrayList;
import java.util.List;

public class MsgCountDao {
	public static MessageStats getMsgCount(QiuYouDbHelper helper, int userId) {
		synchronized (QiuYouDbHelper.LOCK) {
			Cursor cursor = null;
			try {
				SQLiteDatabase db = helper.getReadableDatabase();
				cursor = db.rawQuery("select * from MsgCount where UserId = '"+userId+"';", null);
				if(cursor != null){
					MessageStats messageStats = new MessageStats();
					// When several rows share the UserId, the last one in cursor order is
					// returned; no row leads to the null below.
					if (cursor.moveToLast()) {
						messageStats = new MessageStats(cursor);
						return messageStats;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				if(cursor != null){
					cursor.close();
				}
			}
			return null;
		}
	}
	
	public static List getAllMsgCounts(QiuYouDbHelper helper) {
		synchronized (QiuYouDbHelper.LOCK) {
			Cursor cursor = null;
			try {
				SQLiteDatabase db = helper.getReadableDatabase();
				cursor = db.rawQuery("select * from MsgCount;", null);
				if(cursor != null){
					List list = new ArrayList();
					// Rows are collected from last to first, so the list is in reverse cursor
					// order; an empty table falls through to null.
					if (cursor.moveToLast()) {
						do {
							list.add(new MessageStats(cursor));
						} while (cursor.moveToPrevious());
						return list;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				if(cursor != null){
					cursor.close();
				}
			}
			return null;
		}
	}

	/**
	 * 修改Message统计信息
	 * @param helper
	 * @param fp 好友userId
	 * @param type 消息类型
	 * @param num 数量
	 */
	public static void updateMsgCount(QiuYouDbHelper helper,int fp, int type, int num) {
		synchronized (QiuYouDbHelper.LOCK) {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			ContentValues values = new ContentValues();
			// Only the column for the given type is set, and num replaces the stored count rather
			// than adding to it; type 3, for example, sets SoundCount.
			if (type == 1) {//TEXT消息
				values.put("TextCount", num);
			} else if (type == 2) {//图片消息
				values.put("PicCount", num);
			} else if (type == 3) {//语音消息
				values.put("SoundCount", num);
			} else if (type == 4) {//位置消息
				values.put("LocationCount", num);
			} 
			// Changes only rows whose UserId equals fp; when none exists nothing is written.
			db.update("MsgCount", values,
					"UserId" + "=?",
					new String[] { "" + fp });
			db.setTransactionSuccessful();
			db.endTransaction();
		}
	}
	
	/**
	 * 添加Message统计信息
	 * @param helper
	 * @param messageStats
	 * @return
	 */
	public static boolean insertMsgCount(QiuYouDbHelper helper, MessageStats messageStats) {
		synchronized (QiuYouDbHelper.LOCK) {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			long row = db.insertWithOnConflict("MsgCount", null,messageStats.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
			db.setTransactionSuccessful();
			db.endTransaction();
			// insertWithOnConflict returns -1 on failure and the row id otherwise.
			return row == -1 ? false: true;
		}
	}

	/**
	 * 清空Message统计信息
	 * @param helper
	 */
	public static void clearMsgCounts(QiuYouDbHelper helper) {
		synchronized (QiuYouDbHelper.LOCK) {
			SQLiteDatabase db = helper.getWritableDatabase();
			// Deletes every row except one whose Id is -1.
			String sql = "delete from MsgCount where Id not in('-1');";
			db.execSQL(sql);
		}
	}
}
