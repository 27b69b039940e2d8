package com.pelnotra.icodestar.qiuyou.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelnotra.icodestar.qiuyou.model.TalkListBean;

import java.util.ArrayList;

/**
 * Rows for the conversation list, with an unread counter per row; every query or write here runs
 * under QiuYouDbHelper.LOCK.
 */
public class TalkListDao {
	
	/**
	 * 指定消息列表item
	 * @param myUserId 消息列表拥有者
	 * @param fUserId 聊天的好友
	 * @return
	 */
	public final static TalkListBean getTalkItem(QiuYouDbHelper helper,int myUserId,int fUserId){
		TalkListBean tb = null;
		// Matches only on myUserId and fUserId, ignoring chatType and teamId, and returns the
		// first such row or null.
		String sql = "select * from talklist where myUserId="+myUserId+" and fUserId="+fUserId;
		synchronized (QiuYouDbHelper.LOCK) {
			SQLiteDatabase db = helper.getWritableDatabase();
			Cursor cursor = db.rawQuery(sql, null);
			if(cursor != null && cursor.moveToNext()){
				tb = new TalkListBean(cursor);
			} 		
			return tb;
		}
	}
	
	/**
	 * 清空聊天列表
	 * @param helper
	 * @param userId
	 */
	public static void deleteTalkItems(QiuYouDbHelper helper,int userId) {
		synchronized (QiuYouDbHelper.LOCK) {
			SQLiteDatabase db = helper.getWritableDatabase();
			String where = "myUserId=?";
			String[] whereArgs = new String[]{""+userId};
			db.delete("talklist", where, whereArgs);
		}
	}
	

	/**
	 * 重置未读消息
	 * @param helper
	 * @param userId
	 * @param fUserId
	 * @param chatType
	 * @param teamId
	 */
	public final static void resetUnread (QiuYouDbHelper helper, int userId, int fUserId, int chatType, int teamId){
		synchronized (QiuYouDbHelper.LOCK) {
			SQLiteDatabase db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("unread_num", 0);
			String where;
			String[] whereArgs;
			// chatType 1 addresses the row with teamId=-1. Any other chatType addresses the row
			// with the given teamId.
			if(chatType == 1){
				where = "myUserId=? and fUserId=?" + " and " + "teamId" + "=-1";
				whereArgs = new String[]{""+userId, ""+fUserId};
			}else {
				where = "myUserId=? and fUserId=?" + " and " + "teamId" + "=?";
				whereArgs = new String[]{""+userId, ""+fUserId, ""+teamId};
			}
			db.update("talklist", values, where,  whereArgs);
		}
	}
		
	/**
	 * 插入或更新最后发的消息
	 * @param helper
	 * @param talkListBean
	 * @param resetUnread true时未读数清零,否则未读数加1
	 * @return
	 */
	public final static boolean saveTalkItem(QiuYouDbHelper helper,TalkListBean talkListBean, boolean resetUnread){
		// The existing row is read in its own locked section before this one; the unread count
		// below is based on that read.
		TalkListBean oldTalkListBean = getTalkItem(helper,talkListBean.getMyUserId(), talkListBean.getFUserId());
		synchronized (QiuYouDbHelper.LOCK) {
			SQLiteDatabase db = helper.getWritableDatabase();
			int rowid = 0; 
			ContentValues contentValues = talkListBean.toContentValues();
			if(oldTalkListBean != null){
				String where = null; 
				String[] values = null;
				String myUserId = talkListBean.getMyUserId() + "";
				String fUserId = talkListBean.getFUserId() + "";
				String fTeamId = talkListBean.getTeamId() + "";
				if(talkListBean.getChatType() == 1){
					where = "myUserId=? and fUserId=?" + " and " + "teamId" + "=-1";
					values = new String[]{myUserId,fUserId};
				}else{
					where = "myUserId=? and fUserId=?" + " and " + "teamId" + "=?";
					values = new String[]{myUserId,fUserId,fTeamId};
				}
				// The bean's own count is dropped, so the stored value is 0 or the old count plus
				// one, e.g. 3 becomes 4.
				contentValues.remove("unread_num");
				if(resetUnread){
					contentValues.put("unread_num", 0);
				}else{
					contentValues.put("unread_num", oldTalkListBean.getUnreadNum()+1);
				}
				// The update also filters on teamId, which the lookup did not, so it can touch 0
				// rows even when an old row was found.
				rowid = db.update("talklist", contentValues, where, values);
			}
			// An insert happens when no old row existed (keeping the bean's own unread_num) or
			// when the update matched nothing. Returns false only if that insert fails.
			if(rowid == 0 && db.insert("talklist", null,contentValues ) == -1 )
				return false;
			else
				return true;
		}
	}
	
	
	/**
	 * 取出聊天列表
	 * @param helper
	 * @param userId
	 * @return
	 */
	public final static ArrayList getTalkItems(QiuYouDbHelper helper,int userId){
		synchronized (QiuYouDbHelper.LOCK) {
			ArrayList list = new ArrayList();
			Cursor cursor = null;
			try {
				SQLiteDatabase db = helper.getReadableDatabase();
				cursor = db.rawQuery("select * from talklist where myUserId="+userId, null);
				if(cursor != null){
					ArrayList clb = new ArrayList();
					// Rows come back in reverse read order. No rows gives an empty list; an
					// exception gives null.
					if (cursor.moveToLast()) {
						do {
							clb.add(new TalkListBean(cursor));
						} while (cursor.moveToPrevious());
					}
					return clb;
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
	 * 根据好友id删除聊天记录
	 */
	public final static boolean deleteTalkItemsByFriend(QiuYouDbHelper helper,int fUserId){
		synchronized (QiuYouDbHelper.LOCK) {
			try {
				SQLiteDatabase db = helper.getWritableDatabase();
				// Removes this friend's rows for every myUserId and every teamId.
				String sql = "delete from talklist where fUserId='"+fUserId+"';";
				db.execSQL(sql);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	}
	
	/**
	 * 获取未读消息总数
	 * @return
	 */
	public final static int getUnreadTotal(QiuYouDbHelper helper,int userId){
		synchronized (QiuYouDbHelper.LOCK) {
			Cursor cursor = null;
			int unreadNum = 0;
			try {
				SQLiteDatabase db = helper.getReadableDatabase();
				cursor = db.rawQuery("select unread_num from talklist where myUserId="+userId, null);
				if(cursor != null){
					int unreadId = cursor.getColumnIndex("unread_num");
					while (cursor.moveToNext()) {
						int num = cursor.getInt(unreadId);
						// Negative counts are not subtracted from the total. An error returns the
						// sum read so far.
						unreadNum += (num > 0 ? num : 0);
					}
					return unreadNum;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				if(cursor != null){
					cursor.close();
				}
			}
			return unreadNum;
		}
	}
	
	
}
