/*
 * Runs a one-to-one chat screen for the friend passed in the launching intent. It loads stored
 * history through a background task and shows it in a list. The user can type text, pick emoji
 * from a paged face panel, or open an extras panel. Sending text adds it to the in-memory list,
 * stores it in the chat table, updates the conversation list and the per-account send counters,
 * then broadcasts it with the new row id. A receiver registered at creation and unregistered in
 * onDestroy listens for two message actions, and onResume sets the static currentChatUser and
 * isForeground fields.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelnotra.icodestar.common.adapter.FaceGridAdapter;
import com.pelnotra.icodestar.common.adapter.FacePagerAdapter;
import com.pelnotra.icodestar.common.adapter.PageIndicatorListener;
import com.pelnotra.icodestar.common.db.AssetDatabaseHelper;
import com.pelnotra.icodestar.common.face.FaceLoader;
import com.pelnotra.icodestar.common.face.SmileyParser;
import com.pelnotra.icodestar.qiuyou.adapter.ChatMessageAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.ChatMsgDao;
import com.pelnotra.icodestar.qiuyou.db.MsgCountDao;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.db.TalkListDao;
import com.pelnotra.icodestar.qiuyou.model.ChatMessage;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.model.MessageStats;
import com.pelnotra.icodestar.qiuyou.model.TalkListBean;
import com.pelnotra.icodestar.qiuyou.ui.MyListView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.DisplayUtil;
import com.pelnotra.icodestar.qiuyou.util.MessageBroadcaster;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.ui.LoadingDialog;
import com.e.a.task.TaskRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人聊天窗口
 * 
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 个人会话信息对象
	 */
	FriendInfo friendInfo;

	/** 信息列表 */
	MyListView listView;
	/** 聊天信息适配器 */
	ChatMessageAdapter messageAdapter = new ChatMessageAdapter();
	/** 聊天信息 */
	ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();

	// 输入类型
	/** 键盘输入模式 */
	boolean keyboardMode = true;

	/** 输入区域语音按钮 */
	ImageView keyboardToggle;
	/** 输入区域表情按钮 */
	ImageView faceToggle;
	/** 输入区域扩展按钮 */
	ImageView extrasToggle;
	/** 输入区域语音区域 */
	View voicePanel;
	/** 输入区域编辑框 */
	EditText inputEdit;
	/** 输入区域发送按钮 */
	Button sendButton;

	/** 面板容器 */
	View panelContainer;
	/** 表情面板 */
	RelativeLayout facePanel;
	/** 扩展面板 */
	View extrasPanel;

	/** 表情面板viewpager */
	private ViewPager viewPager;
	/** 表情面板*/
	private ArrayList pageViews;

	// 表情panel
	private ImageView[] dots;
	/**
	 * Scratch reference used while building indicator dots; each new dot is kept in dots.
	 */
	private ImageView dotView;
	/**
	 * Holds the page indicator dots; its children are removed before the face pages are rebuilt.
	 */
	private ViewGroup dotContainer;
	
	/**
	 * Constructed with the same dots array that buildFacePages fills, and set as the ViewPager's
	 * page change listener.
	 */
	PageIndicatorListener pageListener;
	/** 表情panel各页面子项  */
	List pageItems;
	
	/**
	 * One grid and one adapter per face page, indexed by page number; the adapters are cleared
	 * before face data is reloaded.
	 */
	GridView[] faceGrids;
	FaceGridAdapter[] adapters;

	/**是否需要重新加载表情信息*/
	boolean needFaceInfoLoad = true;

	/**个人聊天新信息广播接收器*/
	private ChatMessageReceiver chatMessageReceiver;

	/** 当前正在聊天的对方用户  */
	public static String currentChatUser = null;
	/** 当前聊天窗口是否已显示在手机屏幕  */
	public static boolean isForeground = false;

	/**
	 * Routes taps from the input row and the extras panel by view id.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.chat_send_location:
			Intent intent = new Intent(this, PersonChatSendLocationActivity.class);
			startActivity(intent);
			break;
		case R.id.chat_more:
			togglePanel(extrasPanel, facePanel);
			break;
		case R.id.chat_keyboard:
			// Passing the current mode makes each tap flip the input: setKeyboardMode(true)
			// switches to voice and sets keyboardMode to false, and the next tap passes false.
			setKeyboardMode(keyboardMode);
			break;
		case R.id.chat_face:
			// With always-scroll the list jumps to its bottom whenever its content changes.
			listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			togglePanel(facePanel, extrasPanel);
			break;
		case R.id.chat_btn_send:
			String sendContent = inputEdit.getText().toString().trim();
			// The box is cleared before the check, so whitespace-only input is dropped and not
			// left in the field.
			inputEdit.setText("");
			if (!TextUtils.isEmpty(sendContent)) {
				// Content type 0 is the one recordMsgCount counts as text.
				int contentType = 0;
				// The row is inserted first so that its database id can travel in the broadcast.
				int id = insertOutgoing(sendContent, contentType, 1);
				recordMsgCount(contentType);
				broadcastMessage(sendContent, id);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 插入即将发送出去的信息
	 * @param content 信息内容
	 * @param contentType  内容类型
	 * @param isSender 是否是发送者
	 * @return  该信息数据id
	 */
	private int insertOutgoing(String content,int contentType, int isSender){
		// The message carries the account's own head icon, while the talk-list entry saved next
		// carries the friend's icon.
		ChatMessage message = addOutgoingMessage(content, contentType, isSender,
				AppInfo.getAccountInfo().getFriendInfo().getHeadIconUrl());
		// 保存聊天信息
		int id = (int) ChatMsgDao.insertChatMsg(QiuYouDbHelper.getInstance(this), message);
		// 保存会话列表记录
		saveTalkItem(content,contentType);
		// The long row id from the DAO is narrowed to int here.
		return id;
	}
	
	/**
	 * Builds the message from friendInfo and the account, appends it to messages and scrolls to
	 * the last item; saving it is left to the caller. Chat type 1 and an unread count of 0 are set
	 * on every message built here.
	 */
	final ChatMessage addOutgoingMessage(String content, int contentType,
			int isSender, String headIconUrl) {
		ChatMessage msg = new ChatMessage();
		msg.setMsg(content);
		msg.setContentType(contentType);
		msg.setIsSender(isSender);
		msg.setMyUserId(AppInfo.getAccountInfo().getUserId());
		msg.setFUserId(friendInfo.getUserId());
		msg.setChatType(1);
		msg.setIcon(headIconUrl);
		msg.setUnRead(0);
		msg.setFUserName(friendInfo.getUserName());
		msg.setTime(System.currentTimeMillis());
		messages.add(msg);
		messageAdapter.notifyDataSetChanged();
		if (messages.size() > 0) {
			listView.setSelection(messages.size() - 1);
		}
		return msg;
	}

	
	/**
	 * Opens showPanel inside panelContainer, or closes both if that panel is already open;
	 * dismissPanel is hidden first in every case. Opening either panel also hides the soft
	 * keyboard.
	 */
	private void togglePanel(View showPanel, View dismissPanel) {
		dismissPanel.setVisibility(View.GONE);
		if (showPanel == extrasPanel) {
			if (extrasPanel.getVisibility() == View.VISIBLE
					&& panelContainer.getVisibility() == View.VISIBLE) {
				panelContainer.setVisibility(View.GONE);
				extrasPanel.setVisibility(View.GONE);
				extrasToggle.setImageResource(R.drawable.icon_tool_plus);
			} else {
				// setKeyboardMode(false) sets keyboardMode to true and hides the voice panel while
				// the extras panel is open.
				setKeyboardMode(false);
				panelContainer.setVisibility(View.VISIBLE);
				extrasPanel.setVisibility(View.VISIBLE);
				extrasToggle.setImageResource(R.drawable.icon_keyboard);
				faceToggle.setImageResource(R.drawable.icon_face);
				hideKeyboard();
			}
		} else if (showPanel == facePanel) {
			if (facePanel.getVisibility() == View.VISIBLE
					&& panelContainer.getVisibility() == View.VISIBLE) {
				faceToggle.setImageResource(R.drawable.icon_face);
				panelContainer.setVisibility(View.GONE);
				facePanel.setVisibility(View.GONE);
				// Closing the face panel refocuses the edit box and toggles the soft keyboard
				// back.
				inputEdit.requestFocusFromTouch();
				toggleKeyboard();
			} else {
				setKeyboardMode(false);
				panelContainer.setVisibility(View.VISIBLE);
				facePanel.setVisibility(View.VISIBLE);
				extrasToggle.setImageResource(R.drawable.icon_tool_plus);
				faceToggle.setImageResource(R.drawable.f_static_06);
				hideKeyboard();
				// After the first load needFaceInfoLoad is false, so later calls here only reset
				// the panel height.
				setupFacePanel();
			}
		}
	}
	
	/**
	 * Pairs a ChatMessageLoader with a ChatLoadCallback on a TaskRunner; a loading dialog is shown
	 * first only when isCurrentUserChat is false. onCreate and onNewIntent both pass 0 and false.
	 */
	final void loadMessages(QiuYouDbHelper dbHelper, int userId, int fUserId, int firstReciverId, boolean isCurrentUserChat) {

		// Normal transcript mode only scrolls to the bottom when the last item is already visible.
		listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
		if(!isCurrentUserChat) {
			LoadingDialog.showLoading(this, getString(R.string.message_tip8), true, new ChatNullTask(this), null);
		}
		ChatMessageLoader task = new ChatMessageLoader(this, dbHelper, userId, fUserId, firstReciverId);
		ChatLoadCallback callback = new ChatLoadCallback(this, isCurrentUserChat);
		new TaskRunner(task, callback).start();
	}

	
	/**
	 * Writes the conversation-list entry for this friend, with the sent text as last message and
	 * zero unread. A false result from the DAO only shows a toast; the chat row inserted before
	 * this stays in place.
	 */
	final void saveTalkItem(String sendContent,int contentType) {
		TalkListBean talkItem = new TalkListBean();
		talkItem.setChatType(1);
		talkItem.setContentType(contentType);
		talkItem.setFNickName(friendInfo.getNickName());
		talkItem.setFUserName(friendInfo.getUserName());
		talkItem.setFUserId(friendInfo.getUserId());
		talkItem.setIconAddr(friendInfo.getHeadIconUrl());
		talkItem.setMyUserId(AppInfo.getAccountInfo().getUserId());
		talkItem.setTime(System.currentTimeMillis());
		talkItem.setLastMsg(sendContent);
		talkItem.setUnreadNum(0);
		//返回值为“true”表示保存成功
		if (!TalkListDao.saveTalkItem(QiuYouDbHelper.getInstance(this), talkItem,
				true)) {
			ToastUtil.showToast(this, getString(R.string.Action_tip1), Toast.LENGTH_SHORT);
		}
	}
	

	
	/**
	 * Puts the loaded rows ahead of whatever messages already holds, then adopts that same list
	 * object as messages and as the adapter's items, so the caller must not reuse it. For example,
	 * 20 loaded rows plus 2 messages sent during loading give 22 items, the sent ones last.
	 */
	final void showMessages(ArrayList loadResults) {
		loadResults.addAll(messages);
		messages = loadResults;
		messageAdapter.setItems(messages);
		messageAdapter.notifyDataSetChanged();
		if (messages.size() > 0) {
			// The view jumps to the first item after loading.
			listView.setSelection(0);
		}
	}

	
	private void broadcastMessage(String msgContent,int chatMsgId){
		// Sent with message type 0 to the friend's user name, with the chat row id attached.
		MessageBroadcaster.sendTypedMessage(this, friendInfo.getUserName(), 0,
				msgContent, chatMsgId);
	}
	
	/**
	 * 记录当前收发信息条数。此处只记录我发送给对方的信息!
	 * @param contentType 信息内容类型
	 */
	private void recordMsgCount(int contentType) {
		boolean isInsert = false;
		int msgType = 0;
		int count = 0;
		// There is one stats row per account; when none exists yet, a new one is built and
		// inserted below.
		MessageStats msgCountInfo = MsgCountDao.getMsgCount(QiuYouDbHelper.getInstance(this), AppInfo
				.getAccountInfo().getUserId());
		if (msgCountInfo == null) {
			msgCountInfo = new MessageStats();
			isInsert = true;
		}
		// Maps content type to counter: 0 to text (1), 6 to picture (2), 2 to sound (3), 4 to
		// location (4); any other type leaves msgType at 0.
		switch (contentType) {
		case 6:
			msgType = 2;
			break;
		case 0:
			msgType = 1;
			break;
		case 4:
			msgType = 4;
			break;
		case 2:
			msgType = 3;
			break;
		default:
			break;
		}
		if (isInsert) {
			// A new row starts with only the matching counter at 1 and the rest at 0.
			msgCountInfo.setUserId(AppInfo.getAccountInfo().getUserId());
			msgCountInfo
					.setTextCount(msgType == 1 ? 1 : 0);
			msgCountInfo
					.setPicCount(msgType == 2 ? 1 : 0);
			msgCountInfo.setSoundCount(msgType == 3 ? 1
					: 0);
			msgCountInfo.setLocationCount(msgType == 4 ? 1
					: 0);
			MsgCountDao.insertMsgCount(QiuYouDbHelper.getInstance(this),
					msgCountInfo);
		} else {
			// For an existing row, the chosen counter is read, increased by one and written back.
			// For example, textCount 5 with content type 0 gives updateMsgCount type 1 and count
			// 6; with msgType 0 no branch runs and type 0 and count 0 are passed.
			if (msgType == 1)
				count = msgCountInfo.getTextCount() + 1;
			else if (msgType == 2){
				msgType = 2;
				count = msgCountInfo.getPicCount() + 1;
			}else if (msgType == 3) {
				msgType = 3;
				count = msgCountInfo.getSoundCount() + 1;
			} else if (msgType == 4) {
				msgType = 4;
				count = msgCountInfo.getLocationCount() + 1;
			}
			MsgCountDao.updateMsgCount(QiuYouDbHelper.getInstance(this), AppInfo
					.getAccountInfo().getUserId(), msgType, count);
		}
	}

	
	/**
	 * Called from onCreate once friendInfo is read; views are bound before the receiver is
	 * registered.
	 */
	private void init() {
		initAll();
		registerMessageReceiver();
	}

	private void registerMessageReceiver() {
		// The null check stops a second registration; onDestroy unregisters the receiver and nulls
		// the field.
		if (chatMessageReceiver == null) {
			chatMessageReceiver = new ChatMessageReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.pelnotra.icodestar.qiuyouchatMsg");
			filter.addAction("com.pelnotra.icodestar.qiuyouchatMsg_fail");
			registerReceiver(chatMessageReceiver, filter);
		}
	}

	
	/**
	 * setupActionBar reads friendInfo, and setupFacePanel needs facePanel, which initData binds
	 * first.
	 */
	private void initAll() {
		setupActionBar();
		initData();
		setupFacePanel();
	}

	
	private void initClickListeners() {
		findViewById(R.id.chat_share_place).setOnClickListener(this);
		findViewById(R.id.chat_share_pic).setOnClickListener(this);
		// These ids are routed to onClick.
		findViewById(R.id.chat_send_location).setOnClickListener(this);
	}

	
	private void initListView() {
		listView = (MyListView) findViewById(R.id.chat_list);
		messageAdapter.setItems(messages);
		listView.setAdapter(messageAdapter);
		// 设置刷新监听
		listView.setOnRefreshListener(new ChatSendListener(this));
		// Refresh and touch handling are delegated to helper classes built with this activity.
		listView.setOnTouchListener(new ChatTouchHideListener(this));
	}

	
	private void initInputField() {
		inputEdit = ((EditText) findViewById(R.id.chat_editText));
		inputEdit.setOnTouchListener(new ChatTouchScrollListener(this));
		// The watcher is built with this activity and sees every edit to the input box.
		inputEdit.addTextChangedListener(new ChatInputWatcher(this));
	}

	// 隐藏键盘
	final void hideKeyboard() {
		// getCurrentFocus() returns null when nothing has focus, and the resulting exception is
		// swallowed, so the call then does nothing.
		InputMethodManager imm = ((InputMethodManager) getSystemService("input_method"));
		if (imm.isActive()) {
			try {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
		}
	}

	
	private void toggleKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		try {
			// Toggles the keyboard's current state rather than forcing it open.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
	}

	
	private void setupFacePanel() {
		// The face panel is fixed at 250dp, converted to pixels for this screen.
		int height = DisplayUtil.dipToPx(this, 250.0F);
		RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) facePanel.getLayoutParams();
		lps.height = height;
		facePanel.setLayoutParams(lps);
		if (needFaceInfoLoad) {
			// Old face data and adapter contents are cleared before everything is reloaded from
			// FaceLoader.
			if (faceMap != null) {
				faceMap.clear();
			}
			if(facePaths != null) {
				facePaths.clear();
			}
			if(faceNames != null) {
				faceNames.clear();
			}
			if(adapters != null) {
				for(int i=0; i<adapters.length; i++) {
					if(adapters[i] != null) {
						adapters[i].clear();
					}
				}
			}
			faceMap = FaceLoader.loadFaceMap(this);
			facePaths = FaceLoader.loadFacePaths(this);
			faceNames = FaceLoader.loadFaceNames(this);
			// SmileyParser is initialised with the fresh face map before its shared instance is
			// kept.
			SmileyParser.init(this, faceMap);
			smileyParser = SmileyParser.getInstance();

			// Page count is faces divided by 21, rounded up. For 50 faces, 50 % 21 = 8, so 50 / 21
			// + 1 = 3 pages; 42 faces give exactly 2, and no faces give 0 pages and no dots.
			int pageCount =  facePaths.size() % 21 == 0 ?
    				facePaths.size() / 21 : facePaths.size() / 21 + 1;
    		buildFacePages(pageCount);
			needFaceInfoLoad = false;
		}
	}
	
	/**
	 * Filled in setupFacePanel; facePaths drives paging and faceMap is handed to SmileyParser.
	 */
	List facePaths = new ArrayList();
	List faceNames = new ArrayList();
	Map faceMap = new HashMap();
	SmileyParser smileyParser = null;
	AssetDatabaseHelper assetDB = null;
	
	/**
	 * Inflates one grid page per face page, each with an EmojiItemClickListener that holds its
	 * page index and a FaceGridAdapter over that page's slice of facePaths. It then rebuilds the
	 * indicator dots and hands the pages to the ViewPager.
	 */
	private void buildFacePages(int numPages) {
		LayoutInflater inflater = getLayoutInflater();
		if (pageViews != null && pageViews.size() > 0) {
			pageViews.clear();
		}
		pageViews = new ArrayList();
		View[] views = new View[numPages];
		faceGrids = new GridView[numPages];
		adapters = new FaceGridAdapter[numPages];
		for (int i = 0; i < numPages; i++) {
			views[i] = inflater.inflate(R.layout.message_face_page, null);
	        faceGrids[i] = (GridView)views[i].findViewById(R.id.id_emoji);                 
	        pageViews.add(views[i]);
	        OnItemClickListener listener = new EmojiItemClickListener(this, i);
	        faceGrids[i].setOnItemClickListener(listener);
	        pageItems = pageOf(facePaths, i);
           	if(adapters[i] != null) {
           		adapters[i].clear();
        	}
	        adapters[i] = new FaceGridAdapter(this, 0, pageItems);
	        faceGrids[i].setAdapter(adapters[i]); 
	   }
        
		// One dot per page, 32 by 32 pixels with 20 px of side padding; only the first starts in
		// the focused state.
		dots = new ImageView[pageViews.size()];
		if(dotContainer != null) {
			// The old dots are removed so that a rebuild does not add a second set.
			dotContainer.removeAllViews();
		}
		dotContainer = (ViewGroup) facePanel
				.findViewById(R.id.viewGroup);
		viewPager = (ViewPager) facePanel
				.findViewById(R.id.id_viewPager);
		for (int i = 0; i < pageViews.size(); i++) {

			dotView = new ImageView(this);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					32, 32);
			dotView.setLayoutParams(layoutParams);
			dotView.setPadding(20, 0, 20, 0);

			dots[i] = dotView;

			if (i == 0) {
				dots[i]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {

				dots[i].setBackgroundResource(R.drawable.page_indicator);
			}

			dotContainer.addView(dots[i]);
		}

		viewPager.setAdapter(new FacePagerAdapter(pageViews));
		pageListener = new PageIndicatorListener(dots);
		// The listener gets the same dots array just added to the container.
		viewPager.setOnPageChangeListener(pageListener);
	}
	
	/**
	 * Returns items from index 21*page up to the smaller of 21*(page+1) and the list size. With 50
	 * items, page 2 covers indices 42 to 49, which is 8 items; a page past the end gives an empty
	 * list.
	 */
	private List pageOf(List list, int pageNumLoad) {
		List newList = new ArrayList();
		int numPerPage = 21;
		int needAddNum;
		if (numPerPage * (pageNumLoad + 1) > list.size()) {
			needAddNum = list.size();
		} else {
			needAddNum = numPerPage * (pageNumLoad + 1);
		}
		for (int j = numPerPage * pageNumLoad; j < needAddNum; j++) {
			newList.add(list.get(j));
		}
		return newList;
	}
	
	/**
	 * 发送清除与对方聊天信息计数的广播
	 */
	private void sendClearMsgCount() {
		Intent intent = new Intent("com.pelnotra.icodestar.qiuyouintent.action.clearmsgcount");
		// The friend's user name goes under the fUserName extra.
		intent.putExtra("fUserName", friendInfo.getUserName());
		sendBroadcast(intent);
	}
	
	
	@Override
	protected void setupActionBar() {
		setCityVisible(false);
		setRightButtonVisible(false);
		setRightEdgeVisible(false);
		// friendInfo must already be set, or this throws.
		setTitleText(this.friendInfo.getNickName());
	}

	
	@Override
	protected void initData() {
		// Every view used later by togglePanel, setKeyboardMode and onBackPressed is bound here.
		initListView();
		initInputField();
		
		facePanel = (RelativeLayout) findViewById(R.id.chat_face_panel);
	
		panelContainer = findViewById(R.id.chat_panelContainer);
		extrasPanel = findViewById(R.id.chat_extra_panel);

		faceToggle = (ImageView) findViewById(R.id.chat_face);
		faceToggle.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.chat_btn_send);

		extrasToggle = (ImageView) findViewById(R.id.chat_more);
		
		keyboardToggle = (ImageView) findViewById(R.id.chat_keyboard);
		
		voicePanel = findViewById(R.id.chat_voice_panel);
		
		sendButton.setOnClickListener(this);

		extrasToggle.setOnClickListener(this);
		
		keyboardToggle.setOnClickListener(this);
		
		initClickListeners();
	}
	
	@Override
	public void doLeftAction(View view) {
		finish();
	}

	
	@Override
	public void onBackPressed() {
		// An open panel is closed and both icons are reset instead of leaving; a second back press
		// then finishes normally.
		if (panelContainer != null
				&& panelContainer.getVisibility() == View.VISIBLE) {
			extrasPanel.setVisibility(View.GONE);
			facePanel.setVisibility(View.GONE);
			panelContainer.setVisibility(View.GONE);
			extrasToggle.setImageResource(R.drawable.icon_tool_plus);
			faceToggle.setImageResource(R.drawable.icon_face);
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		// The layout is set before super.onCreate, so its views already exist when the base
		// class's onCreate runs.
		setContentView(R.layout.chatting_layout);
		super.onCreate(bundle);
		AppManager.getInstance().addActivity(this);
		Bundle extras = getIntent().getExtras();
		// The intent must carry the friend under the FriendInfo class name as key; missing extras
		// make this throw.
		friendInfo = (FriendInfo) extras.get(FriendInfo.class.getName());
		
		init();
		loadMessages(QiuYouDbHelper.getInstance(this), AppInfo.getAccountInfo()
				.getUserId(), friendInfo.getUserId(), 0, false);
	}


	@Override
	protected void onDestroy() {
		// Unregister errors are printed and ignored so the rest of teardown still runs.
		if (chatMessageReceiver != null) {
			try {
				unregisterReceiver(chatMessageReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
			chatMessageReceiver = null;
		}
		super.onDestroy();
		// Together with isForeground, currentChatUser says which friend's chat is visible.
		// isForeground is cleared in onPause, and currentChatUser only here.
		currentChatUser = null;
		AppManager.getInstance().removeActivity(this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle extras = intent.getExtras();
		friendInfo = (FriendInfo) extras.get(FriendInfo.class.getName());
		setTitleText(friendInfo.getNickName());
		messages.clear();
		messageAdapter.setItems(messages);
		messageAdapter.notifyDataSetChanged();
		loadMessages(QiuYouDbHelper.getInstance(this), AppInfo.getAccountInfo()
				.getUserId(), friendInfo.getUserId(), 0, false);
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each time the chat comes to the front, this friend's unread count in the talk list is
		// reset.
		TalkListDao.resetUnread(QiuYouDbHelper.getInstance(this), AppInfo.getAccountInfo()
				.getUserId(), friendInfo.getUserId(), 1, -1);
		isForeground = true;
		currentChatUser = friendInfo.getUserName();
		
		sendClearMsgCount();
	}

	/**
	 * true switches to voice: keyboardMode becomes false, the voice panel shows and every panel
	 * closes. false sets keyboardMode back to true and makes the voice panel INVISIBLE, which
	 * keeps its layout space.
	 */
	private void setKeyboardMode(boolean mode) {
		if(mode) {
			this.keyboardMode = false;
			keyboardToggle.setImageResource(R.drawable.f_static_06);
			voicePanel.setVisibility(View.VISIBLE);
			panelContainer.setVisibility(View.GONE);
			extrasPanel.setVisibility(View.GONE);
			facePanel.setVisibility(View.GONE);
			faceToggle.setImageResource(R.drawable.icon_face);
			extrasToggle.setImageResource(R.drawable.icon_tool_plus);
		}else {
			this.keyboardMode = true;
			keyboardToggle.setImageResource(R.drawable.f_static_07);
			voicePanel.setVisibility(View.INVISIBLE);
			keyboardToggle.setVisibility(View.VISIBLE);
		}
	}

}
