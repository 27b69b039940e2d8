/*
 * Callback that ignores its input and queries one page of chat messages from the database, using
 * the helper, page number, page size and flags fixed at construction.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.db.ChatMsgDao;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.e.a.task.ResultCallback;

class ChatMessageLoader implements ResultCallback {
	final ChatActivity activity;
	final QiuYouDbHelper request;
	final int pageNo;
	final int pageSize;
	final int flags;

	ChatMessageLoader(ChatActivity activity, QiuYouDbHelper dbHelper, int pageNo, int pageSize, int flags) {
		this.activity = activity;
		request = dbHelper;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.flags = flags;
	}

	@Override
	public Object call(Object result) {
		// The DAO's return value is passed on unchanged as this task's result.
		return ChatMsgDao.queryChatMsgs(request, pageNo, pageSize, flags);
	}
}
