/*
 * Runs when the user confirms clearing all chats. It deletes the current account's chat messages
 * and then its talk-list items through the shared database helper, shows a success toast, and
 * broadcasts the chatmsg_del action. The SettingsFragment must still be attached, because
 * getActivity() and its context field are read here.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.ChatMsgDao;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.db.TalkListDao;
import com.pelnotra.icodestar.qiuyou.ui.ConfirmListener;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class ClearChatCallback implements ConfirmListener{
	final SettingsFragment fragment;
	
	ClearChatCallback(SettingsFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		ChatMsgDao.deleteChatMsgs(QiuYouDbHelper.getInstance(fragment.getActivity()), AppInfo.getAccountInfo().getUserId());
		TalkListDao.deleteTalkItems(QiuYouDbHelper.getInstance(fragment.getActivity()), AppInfo.getAccountInfo().getUserId());
		ToastUtil.showToast(fragment.context,fragment.getString(R.string.msg_clear_success),Toast.LENGTH_SHORT);
		// Receivers must register exactly this action string to hear about the deletion.
		fragment.getActivity().sendBroadcast(
					new Intent("com.pelnotra.icodestar.qiuyouintent.action.chatmsg_del"));
	}
}
