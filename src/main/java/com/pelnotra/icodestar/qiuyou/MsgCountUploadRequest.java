/*
 * Turns a list of MessageStats into one CountDate string and dispatches action_upload_msgcount
 * with it and a fresh httpPostId. Each stat yields up to four "userId,type,count" entries, and the
 * entries are joined with "|".
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.MessageStats;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 上传用户消息统计信息请求. */
class MsgCountUploadRequest	implements ResultCallback {
	
	final MainActivity activity;
	/**
	 * Raw List of MessageStats; each element is cast when it is read.
	 */
	final List messages;

	MsgCountUploadRequest(MainActivity activity, List messages) {
		this.activity = activity;
		this.messages = messages;
	}

   /*
		* "CountDate"="用户ID，消息类型，统计值”，多条之间以"|"分隔。
		* 
		* 如果统计值为0则不发送该描述。 
		*/
	@Override
	public Object call(Object result) {
		List<String> countStats = new ArrayList<String>();

		// Every non-zero count per stat is sent, in order text 1, pic 2, sound 3,
		// location 4. All-zero stats add nothing.
		for (Iterator ite = this.messages.iterator(); ite.hasNext();) {
			MessageStats stat = (MessageStats) ite.next();
			
			if(stat.getTextCount() != 0) {
				countStats.add(stat.getUserId() + ",1," + stat.getTextCount());
			}
			if(stat.getPicCount() != 0) {
				countStats.add(stat.getUserId() + ",2," + stat.getPicCount());
			}
			if(stat.getSoundCount() != 0) {
				countStats.add(stat.getUserId() + ",3," + stat.getSoundCount());
			}
			if(stat.getLocationCount() != 0) {
				countStats.add(stat.getUserId() + ",4," + stat.getLocationCount());
			}
		}

		
		// 消息统计
		StringBuilder builder = new StringBuilder();

		// Each entry gets a leading "|" unless it is first and a trailing "|" unless it is last.
		// For entries A, B and C this builds "A|" then "|B|" then "|C", giving "A||B||C".
		for (int i = 0; i < countStats.size(); i++) {
			builder.append((i != 0 ? "|" : "") + countStats.get(i)
					+ (i != countStats.size() - 1 ? "|" : ""));
		}
		
		// Collapsing "||" turns "A||B||C" into "A|B|C". A single entry stays "A", and no entries
		// give an empty string.
		String countDate = builder.toString().replace("||", "|");
		
		Bundle extras = new Bundle();
		// Each call generates a new UUID, so every upload is sent as a separate request.
		extras.putString("httpPostId", new UniqueIdHolder().getUuid());
		extras.putString("CountDate", countDate);

		return ActionRouter.getInstance().dispatch(activity, "action_upload_msgcount", extras);
	}

}
