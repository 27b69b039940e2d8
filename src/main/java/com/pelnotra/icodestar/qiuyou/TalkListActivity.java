/*
 * Shows the user's conversation list read from the local database. Each onResume starts a
 * background load with a loading dialog, sets the static isVisible flag and broadcasts a request
 * to clear the unread badge; onPause clears isVisible. A receiver for incoming chat messages is
 * registered in onCreate and removed in onDestroy. updateList swaps the adapter's items and
 * redraws.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.pelnotra.icodestar.qiuyou.adapter.MessageAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

import java.util.ArrayList;

/**
 * 对话列表界面
 */
public class TalkListActivity extends BaseActivity {
	private ListView listView;
	/**
	 * Created once and attached in initData; updateList swaps its items instead of building a new
	 * adapter.
	 */
	private MessageAdapter chatAdapter = new MessageAdapter();
	
	TalkMessageReceiver msgReceiver;
	/**
	 * Static, so it is shared by all instances: true between onResume and onPause of the latest
	 * instance.
	 */
	public  static boolean isVisible;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//添加到Activity列表
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.talk_activity_list);
		super.onCreate(savedInstanceState);
		
		bindActionBar();
	}
	
	@Override
	protected void onDestroy() {
		//注销注册
		if(msgReceiver!=null) {
			// The exception from unregistering a receiver that is not registered is only printed,
			// so onDestroy still completes.
			try {
				unregisterReceiver(msgReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
			msgReceiver = null;
		}
		
		super.onDestroy();
		
		//从activity列表中移除
		AppManager.getInstance().removeActivity(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();		
		isVisible = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();		
		// The list is reloaded on every resume, so returning to this screen shows messages stored
		// meanwhile.
		fetchMessages(QiuYouDbHelper.getInstance(this), AppInfo.getAccountInfo().getUserId());
		isVisible = true;
		
		//通知主页消息角标清除
		clearUnreadCount();
	}
	
	/**
	 * 读取消息列表
	 * @param id 用户id
	 */
	final void fetchMessages(QiuYouDbHelper dbHelper, int id) {
		//Loading
		LoadingDialog.showLoading(this, getString(R.string.chat_msg_loading), true, new TalkListEmptyCallback(this), null);
				
		LoadTalkListTask task = new LoadTalkListTask(this, dbHelper, id);
		TalkListLoadHandler handler = new TalkListLoadHandler(this);
		TaskRunner taskRunner = new TaskRunner(task, handler);
		taskRunner.start();
	}
	
	/**
	 * 更新消息列表
	 * @param list
	 */
	final void updateList(ArrayList list) {
		chatAdapter.setItems(list);
		chatAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 绑定消息处理函数
	 */
	private void bindActionBar() {
		//监听收到消息的广播
		registerMsgReceiver();
		
		initViews();
	}
	
	/**
	 * 动态注册
	 */
	private void registerMsgReceiver() {
		// Registers only once per instance; onDestroy sets the field back to null.
		if(msgReceiver==null) {
			msgReceiver = new TalkMessageReceiver(this);
			IntentFilter filter = new IntentFilter();
			// Only intents with exactly this action reach msgReceiver.
			filter.addAction("com.pelnotra.icodestar.qiuyouchatMsg");			
			registerReceiver(msgReceiver, filter);
		}
	}
	
	/**
	 * 初始化相关控件
	 */
	private void initViews() {
		//初始化ActionBar
		setupActionBar();
		
		//初始化界面数据
		initData();
	}
	
	/**
	 * 通知主页面，清除未读角标
	 */
	private void clearUnreadCount() {
		// Broadcast every time the screen resumes, so the badge is cleared each time the list is
		// shown.
		Intent intent = new Intent("com.pelnotra.icodestar.qiuyouintent.action.clearmsgcount_all");		
		sendBroadcast(intent);
	}
	
	/**
	 * 初始化ActionBar
	 */
	@Override
	protected void setupActionBar() {
		setRightButtonVisible(false);
		setRightEdgeVisible(false);
		setCityVisible(false);
		setTitleRes(R.string.chat_add_word_hint);
	}
	
	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		// The base initData runs first, then the list is wired to the shared adapter.
		super.initData();

		//消息列表
		listView = (ListView)findViewById(R.id.chat_list_view);
		listView.setAdapter(chatAdapter);
		// A divider height of 0 removes the gap between rows.
		listView.setDividerHeight(0);
		
		//单击事件
		listView.setOnItemClickListener(new TalkListItemClickListener(this));
		
		//长按处理
		listView.setOnItemLongClickListener(new TalkListItemLongClickListener(this));
	}
	
	/**
	 * 点击左侧按钮，关闭此Activity
	 */
	@Override
	public void doLeftAction(View v) {
		this.finish();
	}
}
