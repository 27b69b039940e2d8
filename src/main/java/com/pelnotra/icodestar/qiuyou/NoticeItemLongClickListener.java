/*
 * On a long press the notice at that position is handed to showNoticeDialog with false.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.icodestar.qiuyou.model.NoticeBean;

class NoticeItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final NoticeNetActivity activity;

	NoticeItemLongClickListener(NoticeNetActivity activity) {
		this.activity = activity;
	}

	/**
	 * 长按弹出对话框，进行删除的相关操作
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		NoticeBean notice = (NoticeBean) parent.getItemAtPosition(position);
		activity.showNoticeDialog(notice, false);
		// Returning false reports the long press to the AdapterView as not consumed.
		return false;
	}
}
