/*
 * Settings tab that wires its rows and toggles to activities, confirmation dialogs and stored
 * preferences. The password row, the logged-in layout and the logout button appear only while
 * logged in. onCreateView keeps one inflated rootView across view recreations, looks up its views,
 * restores the two notice toggles from SettingsPrefs, and registers a LoginStateReceiver once;
 * that receiver lives until onDestroy. Destructive actions go through ConfirmDialog with
 * ClearChatCallback, ClearTalkListCallback or LogoutCallback, each of which reads this fragment's
 * context and activity.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.pelnotra.icodestar.qiuyou.AboutActivity;
import com.pelnotra.icodestar.qiuyou.DeclareActivity;
import com.pelnotra.icodestar.qiuyou.MessageRemindActivity;
import com.pelnotra.icodestar.qiuyou.ModifyUserPasswordAcitivty;
import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.config.AppPaths;
import com.pelnotra.icodestar.qiuyou.receiver.SelfUnregisteringReceiver;
import com.pelnotra.icodestar.qiuyou.ui.ConfirmDialog;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.SettingsPrefs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

public class SettingsFragment extends BaseTabFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	
	/** 上下文*/
	Context context;
	/**
	 * Kept for the fragment's whole lifetime and reused by onCreateView. It must be detached from
	 * its previous parent before it is returned again.
	 */
	private View rootView;
	private RelativeLayout feedbackLayout;
	private RelativeLayout messageRemindLayout;
	private RelativeLayout aboutLayout;
	private ToggleButton messageSoundToggle;
	private ToggleButton messageVibrateToggle;
	private RelativeLayout passwordLayout;
	
	/** 注销、清除提示框 */
	private ConfirmDialog dialog = null;
	private LinearLayout loggedInLayout = null;
	private Button logoutButton = null;

	/**
	 * Runs on every onCreateView, even when rootView is reused, so listeners are set again on the
	 * same views. The toggles are only ever switched on here: a false preference leaves a toggle
	 * as the layout or the previous view left it.
	 */
	private void initViews() {
		aboutLayout = (RelativeLayout) rootView.findViewById(R.id.settings_about_layout);
		feedbackLayout = (RelativeLayout) rootView.findViewById(R.id.feedback_layout);
		messageRemindLayout =(RelativeLayout) rootView.findViewById(R.id.message_remind_layout);
		messageSoundToggle = (ToggleButton) rootView.findViewById(R.id.settings_message_sound_toggle);
		messageVibrateToggle = (ToggleButton) rootView.findViewById(R.id.settings_message_vibrate_toggle);
		loggedInLayout=(LinearLayout) rootView.findViewById(R.id.settings_logged_in_layout);
		passwordLayout = (RelativeLayout) rootView.findViewById(R.id.modify_pwd_layout);	
		logoutButton = (Button) rootView.findViewById(R.id.settings_logout_button);	
		
		/*点击事件*/
		rootView.findViewById(R.id.declare_layout).setOnClickListener(this);
		rootView.findViewById(R.id.cache_manage_layout).setOnClickListener(this);
		rootView.findViewById(R.id.clear_cache_layout).setOnClickListener(this);		
		rootView.findViewById(R.id.settings_logout_button).setOnClickListener(this);
		
		/*toggle 按钮*/
		messageSoundToggle.setOnCheckedChangeListener(this);
		messageVibrateToggle.setOnCheckedChangeListener(this);
		
		messageRemindLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		
		rootView.findViewById(R.id.view_setting_common_question).setOnClickListener(this);
		rootView.findViewById(R.id.view_user1).setOnClickListener(this);
		rootView.findViewById(R.id.view_user2).setOnClickListener(this);
		
		// If the toggle was unchecked, setChecked(true) fires onCheckedChanged, since the listener
		// is already set, and that writes the same true value back.
		if (SettingsPrefs.isNoticeVoice(context)) {
			messageSoundToggle.setChecked(true);
		}
		
		if(SettingsPrefs.isNoticeVibrate(context)){
			messageVibrateToggle.setChecked(true);
		}
	}
	
	
	 /**
     * 注册监听登陆广播接收器
     */
     private SelfUnregisteringReceiver stateReceiver;
     
     /**
      * Sets the initial visibility from the application's pending-sync flag. It then registers a
      * receiver for login_ok and logout_ok only if none exists yet, so repeated onCreateView calls
      * never register a second one.
      */
     private void registerStateReceiver() {
		updateLoginState(((AppInfo) getActivity().getApplication()).getPendingSync());

		if (stateReceiver == null) {
			stateReceiver = new LoginStateReceiver(this);
			IntentFilter filter = new IntentFilter();
			
			// 登录成功广播
			filter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.login_ok");
			// 注销广播
			filter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.logout_ok");

			// Registered on the context saved in onCreateView; onDestroy unregisters it from the
			// same field.
			context.registerReceiver(stateReceiver, filter);
		}
	}
     
	/**
	 * The three logged-in-only controls are always shown or hidden together. Also called from
	 * LoginStateReceiver.
	 */
	final void updateLoginState(boolean visible) {
		// GONE, not INVISIBLE, so hidden rows take no space in the layout.
		loggedInLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		passwordLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		logoutButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	/******************** 接口继承方法 **********************/

	@Override
	public void onTabReselected() {
	}

	@Override
	public void onTabDeselected() {
	}
	
	
	/**
	 * Each toggle's new state is stored at once; ids other than the two toggles are ignored.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.settings_message_sound_toggle:
			SettingsPrefs.setNoticeVoice(context, isChecked);
			break;
		case R.id.settings_message_vibrate_toggle:
			SettingsPrefs.setNoticeVibrate(context, isChecked);
			break;
		default:
			break;
		}
	}

	/*点击事件监听*/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settings_about_layout:
			/*关于我们*/
			context.startActivity(new Intent(context,AboutActivity.class));
			break;
		case R.id.message_remind_layout:
			/*消息提醒*/
			context.startActivity(new Intent(context,MessageRemindActivity.class)); 
			break;
		case R.id.declare_layout:
			/*免责声明*/
			context.startActivity(new Intent(context,DeclareActivity.class)); 
			break;
		// The ids do not match their actions: clear_cache_layout clears messages and the talk
		// list, while cache_manage_layout clears only the talk list. Each dialog replaces the
		// dialog field, and its callback does the work on confirm.
		case R.id.clear_cache_layout:
			/*清除全部聊天内容*/
			dialog = new ConfirmDialog(context, R.style.my_dialog,getString(R.string.dialog_title),getString(R.string.dialog_clearchat_msg),new ClearChatCallback(this));
			dialog.show();
			break;
		case R.id.cache_manage_layout:
			/*清空聊天列表*/
			dialog = new ConfirmDialog(context, R.style.my_dialog,getString(R.string.dialog_title),getString(R.string.dialog_clear_msg),new ClearTalkListCallback(this));
			dialog.show();
			break;
		case R.id.settings_logout_button:
			/*退出当前账号*/
			dialog = new ConfirmDialog(context, R.style.my_dialog,getString(R.string.dialog_title),getString(R.string.dialog_logout_msg),new LogoutCallback(this));
			dialog.show();
			break;
		// Hands off to the feedback library's own activity.
		case R.id.feedback_layout:
			/*意见反馈*/
			new FeedbackAgent(context).startFeedbackActivity();
			break;
		// REORDER_TO_FRONT brings an existing password activity forward instead of stacking
		// another. This one starts through the fragment rather than through context.
		case R.id.modify_pwd_layout:
			/*修改密码*/
			Intent intent = new Intent(context,ModifyUserPasswordAcitivty.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}

	 /**
     * 创建View
     */
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		// The first call inflates with a null parent. Later calls reuse rootView after removing it
		// from the parent left over from the last view, because a view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.tab_settings, null);
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		
		initViews();
		// Must run after initViews, because updateLoginState uses the views that initViews looked
		// up.
		registerStateReceiver();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistered only in onDestroy, so between view recreations the receiver keeps updating
		// the views of the retained rootView.
		if (stateReceiver != null) {
			context.unregisterReceiver(stateReceiver);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (AppPaths.cacheEnabled) {
			MobclickAgent.onPause(getActivity());
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Logger.logWithClassName(getActivity(), "fragment:onResume");
		if (AppPaths.cacheEnabled) {
			MobclickAgent.onResume(getActivity());
		}
	}
 
}
