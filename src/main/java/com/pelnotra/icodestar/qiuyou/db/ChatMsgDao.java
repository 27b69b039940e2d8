/*
 * Reads and writes chat messages in the chatmsg table. Each method holds QiuYouDbHelper.LOCK for
 * its whole body, so it runs one at a time with the other DAOs that take that lock. Inserting
 * writes the new id back into the message, and that id is later the key for status updates and the
 * paging point for queries.
 */
package com.pelnotra.icodestar.qiuyou.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelnotra.icodestar.qiuyou.model.ChatMessage;

import java.util.ArrayList;

public class ChatMsgDao {
	/**
	 * 插入聊天消息,并把生成的主键写回消息
	 * @param helper
	 * @param chatMsg
	 * @return 插入的行id
	 */
	public static long insertChatMsg(QiuYouDbHelper helper, ChatMessage chatMsg) {
		synchronized (QiuYouDbHelper.LOCK) {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			// CONFLICT_REPLACE replaces a row that clashes on a unique key instead of failing; on
			// error the call returns -1, which is then stored as the message id.
			long row = db.insertWithOnConflict("chatmsg", null, chatMsg.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
			chatMsg.setId((int)row);
			db.setTransactionSuccessful();
			db.endTransaction();
			return row;
		}
	}
	
	public static ArrayList queryChatMsgs(QiuYouDbHelper helper, int myUserId, int fUserId, int page){
		synchronized (QiuYouDbHelper.LOCK) {
			Cursor cursor = null;
			String sql = null;
			try {
				SQLiteDatabase db = helper.getReadableDatabase();
				// page is the smallest id already shown, not a page number: with page 120 this
				// fetches the five newest messages with id below 120, and with 0 or less the five
				// newest overall. Only rows with teamId -1 are read.
				if(page > 0){
					sql = "select * from chatmsg where myUserId="+myUserId+" and fUserId="+fUserId+" and id<"+page+" and teamId=-1 order by id desc limit 5";
				} else {
					sql = "select * from chatmsg where myUserId="+myUserId+" and fUserId="+fUserId+" and teamId=-1 order by id desc limit 5";
				}
				cursor = db.rawQuery(sql, null);
				System.out.println("vk sql: "+sql+" ,cursor: "+cursor.getCount());
				if(cursor != null){
					ArrayList chatMsgList = new ArrayList();
					// The query sorts newest first, so walking from the last row back returns the
					// five messages oldest first.
					if (cursor.moveToLast()) {
						do {
							chatMsgList.add(new ChatMessage(cursor));
						} while (cursor.moveToPrevious());
					}
					return chatMsgList;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				if(cursor != null){
					cursor.close();
				}
			}
			// Reached when the query throws, so callers must handle null.
			return null;
		}
	}
		
	/**
	 * 清空聊天信息
	 * @param helper
	 * @param userId
	 */
	public static void deleteChatMsgs(QiuYouDbHelper helper,int userId) {
		synchronized (QiuYouDbHelper.LOCK) {
			SQLiteDatabase db = helper.getWritableDatabase();
			String where = "myUserId=?";
			String[] whereArgs = new String[]{""+userId};
			db.delete("chatmsg", where, whereArgs);
		}
	}
	
	/**
	 * 更新聊天状态
	 * @param helper
	 * @param id 数据库主键
	 * @param state 状态
	 */
	public static void updateChatMsgStatus(QiuYouDbHelper helper, int id, int state){
		synchronized (QiuYouDbHelper.LOCK) {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			ContentValues values = new ContentValues();
			values.put("isSuccess", state);
			db.update("chatmsg", values, "id=?",
					new String[] { "" + id });
			db.setTransactionSuccessful();
			db.endTransaction();
		}
	}
}
