/*
 * Owns the app's SQLite file qiuyou.dat at schema version 1 and creates its four tables on first
 * open: chat messages, the conversation list, notices and per-user message counts. One helper is
 * shared through getInstance, and the static LOCK is the monitor the DAO classes hold around each
 * database call.
 */
package com.pelnotra.icodestar.qiuyou.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QiuYouDbHelper extends SQLiteOpenHelper {
	
	private static volatile QiuYouDbHelper instance = null;
	
	/**
	 * Held by ChatMsgDao, MsgCountDao and NoticeDao around every call, so their reads, writes and
	 * transactions on this database never overlap.
	 */
	public final static Object LOCK = new Object();//全局数据库操作锁
	
	private QiuYouDbHelper(Context context) {
		super(context, "qiuyou.dat",null,1);
	}
	
	/**
	 * Creates the helper once with double-checked locking on the volatile field; the context from
	 * the first call is the one kept.
	 */
	public static QiuYouDbHelper getInstance(Context context){
		if(instance == null){
			synchronized (QiuYouDbHelper.class) {
				if(instance == null)
					instance = new QiuYouDbHelper(context);
			}
		}
		return instance;
	}
	
	/**
	 * Runs only when the file has no schema yet; IF NOT EXISTS makes each statement harmless if a
	 * table is already there. SQLite gives the LONG columns numeric affinity, so times and sizes
	 * are stored as integers.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		/* 聊天表 chatmsg*/
		db.execSQL("CREATE TABLE IF NOT EXISTS "+"chatmsg" + "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT" + ","
				+ "unRead INTEGER" + ", " //是否已读
				+ "myUserId INTEGER" + ", " 
				+ "fNickName INTEGER" + ", "
				+ "fUserId INTEGER" + ", "
				+ "fUserName TEXT" + ", "
				+ "isSender INTEGER" + ", "
				+ "hasSend INTEGER"  + ", " //发送的消息状态
				+ "msg TEXT" + ", "
				+ "contentType INTEGER" + ", "
				+ "chatType INTEGER" + ", " 
				+ "teamIcon TEXT" + ", " 
				+ "teamId INTEGER" + ", " 
				+ "teamName TEXT" + ", "
				+ "icon TEXT" + ", "
				+ "fileSize LONG" + ", "
				+ "time LONG" + ", "
				+ "pic TEXT" + ", "
				+ "isSuccess INTEGER" + ", " 
				+ "lat TEXT" + ", "
				+ "lon TEXT"
				+ ")" + ";");
		
		/* 消息列表 talkList */ 
		db.execSQL("CREATE TABLE IF NOT EXISTS "+"talklist"+"("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT" + "," 
				+ "myUserId INTEGER" + "," 
				+ "fUserId INTEGER"  + "," 
				+ "fUserName TEXT"  + "," 
				+ "teamId INTEGER"  + "," 
				+ "chatType INTEGER"  + "," 
				+ "contentType INTEGER"  + ","
				+ "fNickName TEXT"  + ","
				+ "teamName TEXT"  + ","
				+ "lastMsg TEXT"  + ","
				+ "iconAddr TEXT"  + ","
				+ "unread_num INTEGER"  + ","
				+ "time LONG"  
				+ ")" + ";");
		
		/* 通知消息 noticemsg */
		db.execSQL("CREATE TABLE IF NOT EXISTS "+"noticemsg"+"("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT" + "," 
				+ "myUserId INTEGER" + "," 
				+ "fUserId INTEGER"  + "," 
				+ "fUserName TEXT"  + "," 
				+ "fNickName TEXT"  + "," 
				+ "fIcon TEXT"  + ","
				+ "teamId INTEGER"  + ","
				+ "teamName TEXT"  + ","
				+ "teamIcon TEXT"  + ","
				+ "msg TEXT"  + ","
				+ "type INTEGER"  + ","
				+ "dispose INTEGER"  + "," 
				+ "time LONG"  + "," 
				+ "isDone INTEGER"  
				+ ")" + ";");
		
		/*Message分类统计*/
		db.execSQL("create table if not exists MsgCount(Id integer primary key autoincrement"
				+",UserId integer,TextCount integer,PicCount integer,SoundCount integer"
				+",LocationCount integer"
				+");");
	}

	/**
	 * Does nothing, and onCreate does not run again on an existing file, so changes to the tables
	 * in onCreate reach only new installs.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
