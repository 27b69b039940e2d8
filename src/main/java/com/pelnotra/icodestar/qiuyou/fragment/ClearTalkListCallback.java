/*
 * Runs when the user confirms emptying the talk list. It deletes only the current account's
 * talk-list items and leaves chat messages in place, unlike ClearChatCallback. It then shows a
 * success toast and broadcasts the talklist_del action.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.db.TalkListDao;
import com.pelnotra.icodestar.qiuyou.ui.ConfirmListener;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class ClearTalkListCallback implements ConfirmListener{
	final SettingsFragment fragment;
	
	ClearTalkListCallback(SettingsFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		// getActivity() must be non-null here, so the fragment has to be attached when the dialog
		// is confirmed.
		TalkListDao.deleteTalkItems(
				QiuYouDbHelper.getInstance(fragment.getActivity()), 
				AppInfo.getAccountInfo().getUserId());
		ToastUtil.showToast(fragment.context,fragment.getString(R.string.msg_clear_success),Toast.LENGTH_SHORT);
		fragment.getActivity().sendBroadcast(
				new Intent("com.pelnotra.icodestar.qiuyouintent.action.talklist_del"));
		
	}
}
