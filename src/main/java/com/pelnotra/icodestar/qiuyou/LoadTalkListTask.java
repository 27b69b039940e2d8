/*
 * Reads talk items from the database through the given helper at the stored position and returns
 * them as the callback result.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.db.TalkListDao;
import com.e.a.task.ResultCallback;

class LoadTalkListTask implements ResultCallback {

	final TalkListActivity activity;

	final QiuYouDbHelper source;

	final int position;

	LoadTalkListTask(TalkListActivity activity, QiuYouDbHelper source,
			int position) {
		this.activity = activity;
		this.source = source;
		this.position = position;
	}

	@Override
	public Object call(Object result) {
		return TalkListDao.getTalkItems(source, position);
	}

}
