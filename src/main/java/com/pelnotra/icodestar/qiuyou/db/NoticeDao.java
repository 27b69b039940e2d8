/*
 * Inserts a notice into noticemsg under QiuYouDbHelper.LOCK and, on success, writes the new row id
 * into the NoticeBean; a failed insert returns false and leaves the bean's id as it was.
 */
package com.pelnotra.icodestar.qiuyou.db;

import android.database.sqlite.SQLiteDatabase;

import com.pelnotra.icodestar.qiuyou.model.NoticeBean;

public class NoticeDao {
	/**
	 * 将通知消息插入数据库
	 * @param helper
	 * @param noticeBean
	 * @return
	 */
	public static boolean insertNotice(QiuYouDbHelper helper, NoticeBean noticeBean) {
		synchronized (QiuYouDbHelper.LOCK) {
			SQLiteDatabase db = helper.getWritableDatabase();
			long row = db.insert("noticemsg", null,noticeBean.toContentValues());
			if(row == -1){
				return false;
			}else {
				noticeBean.setId((int)row);
				return true;
			}
		}
	}
	
}
