/*
 * A chat input bar with a text field, a send button and an emoji panel that takes turns with the
 * soft keyboard. The open and close icons call togglePanel. It either hides the panel and raises
 * the keyboard, or shows the panel and hides the keyboard. The first time the panel is shown, it
 * loads face data through FaceLoader, registers the data with SmileyParser, and builds ViewPager
 * pages of 21 faces each with a row of dots. Every click first checks the application's
 * pending-sync flag and opens the login screen while that flag is false. Send passes the trimmed
 * text to the StringListener.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.common.face.FaceLoader;
import com.pelnotra.icodestar.common.face.SmileyParser;
import com.pelnotra.icodestar.common.adapter.FaceGridAdapter;
import com.pelnotra.icodestar.common.adapter.FacePagerAdapter;
import com.pelnotra.icodestar.common.adapter.PageIndicatorListener;
import com.pelnotra.icodestar.qiuyou.AccountLoginActivity;
import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UcChatBar extends RelativeLayout implements View.OnClickListener {
	Context context = null;
	
	// 播放面板收起和展开按钮
	ImageView openButton = null;
	ImageView closeButton = null;

	// 表情按钮、关闭按钮、文字输入框、发送按钮、行数
	EditText inputEdit = null;
	Button sendButton = null;
	TextView countText = null;

	// panel views
	// 表情面板、发送布局
	RelativeLayout emojiPanel = null;
	private LinearLayout sendLayout = null;

	// ui callback, 回调发送按钮
	private StringListener listener = null;

	private String inputText = "";
	/**
	 * Same value as the counter text written in init.
	 */
	private final int maxLength = 100;

	// grid views
	private ViewPager pager;
	private ArrayList pageViews;

	// dot pager views
	private ImageView[] dotViews;
	private ImageView dotView;
	private ViewGroup dotContainer;

	// adapters
	private GridView[] gridViews;
	private FaceGridAdapter[] adapters;
	private List currentPageData;
	private List recentList;
	List emojiList;
	private Map cacheMap;

	// appinfo
	AppInfo appInfo = null;

	// db helper
	SmileyParser dbHelper = null;

	/**
	 * Starts true so the first panel opening loads data. loadData clears it and nothing in this
	 * class sets it back, so later openings reuse the pages already built.
	 */
	private boolean needReload = true;

	// 构造函数
	public UcChatBar(Context context) {
		super(context);
		// The collections are created before init so that loadData's clear calls have objects to
		// act on. appInfo is reset here and then filled by init.
		recentList = new ArrayList();
		emojiList = new ArrayList();
		cacheMap = new HashMap();
		appInfo = null;
		dbHelper = null;
		init(context);
	}

	public UcChatBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		recentList = new ArrayList();
		emojiList = new ArrayList();
		cacheMap = new HashMap();
		appInfo = null;
		dbHelper = null;
		init(context);
	}

	// 分页
	private List subPage(List s, int index) {
		int subEndIndex = 0;
		List ret = new ArrayList();
		// index 为0、1、2……, 每页21个
		subEndIndex = (index + 1) * 21 > s.size() ? s.size() : (index + 1) * 21;
		for (int i = index * 21; i < subEndIndex; i++) {
			ret.add(s.get(i));
		}
		return ret;
	}

	/**
	 * Inflates one grid page per count. Each page gets the matching 21-item slice of recentList
	 * and an item-click listener that holds its page index. Then the dot row is rebuilt and both
	 * pages and dots are handed to the pager. emojiPanel must be set (init) and recentList must be
	 * loaded (loadData) before this runs.
	 */
	private void buildPages(int pageCount) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View item_emoji[];

		// pages
		if (pageViews != null && pageViews.size() > 0) {
			pageViews.clear();
		}
		pageViews = new ArrayList();
		item_emoji = new View[pageCount];
		gridViews = new GridView[pageCount];
		adapters = new FaceGridAdapter[pageCount];
		for (int i = 0; i < pageCount; i++) {
			item_emoji[i] = inflater.inflate(R.layout.item_emoji, null);
			gridViews[i] = (GridView) item_emoji[i].findViewById(R.id.item_gridView);
			pageViews.add(item_emoji[i]);

			gridViews[i].setOnItemClickListener(new EmojiItemClickListener(this, i));

			// 将表情图片和表情名称显示在gridView里面 currentPage传
			currentPageData = subPage(recentList, i);
			// 当页面被加载时，将表情重新清空
			if (adapters[i] != null) {
				adapters[i].clear();
			}
			// 为每一页array.list 设置adapter
			adapters[i] = new FaceGridAdapter(context, 0, currentPageData);
			gridViews[i].setAdapter(adapters[i]);
		}

		// dots
		dotViews = new ImageView[pageViews.size()];
		// Clears the dots from any earlier build so that a rebuild does not add a second row of
		// dots to the same container.
		if (dotContainer != null) {
			dotContainer.removeAllViews();
		}

		dotContainer = (ViewGroup) emojiPanel.findViewById(R.id.dotpager_layout);
		pager = (ViewPager) emojiPanel.findViewById(R.id.viewPager);

		for (int i = 0; i < pageViews.size(); i++) {
			dotView = new ImageView(context);
			// Each dot is 20 by 20 pixels with 20 pixels of padding on the left and right. Index 0
			// gets d2 and the rest get d1, and PageIndicatorListener receives the same array.
			dotView.setLayoutParams(new LayoutParams(20, 20));
			dotView.setPadding(20, 0, 20, 0);
			dotViews[i] = dotView;
			if (i == 0)
				dotViews[i].setBackgroundResource(R.drawable.d2);
			else
				dotViews[i].setBackgroundResource(R.drawable.d1);

			dotContainer.addView(dotViews[i]);
		}

		pager.setAdapter(new FacePagerAdapter(pageViews));
		pager.setOnPageChangeListener(new PageIndicatorListener(dotViews));
	}

	/**
	 * The context is cast to Activity and its Application to AppInfo, so the bar can only be built
	 * inside an Activity of this app. It starts with the open icon shown, the close icon hidden
	 * and the counter at 100.
	 */
	private void init(Context ctx) {
		context = ctx;
		// app info
		appInfo = (AppInfo) ((Activity) context).getApplication();

		// layout
		LayoutInflater flater = LayoutInflater.from(context);
		ViewGroup contentView = (ViewGroup) flater.inflate(R.layout.uc_chat_bar, null);
		LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		contentView.setLayoutParams(contentParams);
		addView(contentView);

		// right views
		openButton = (ImageView) contentView.findViewById(R.id.top_bar_emoji);
		closeButton = (ImageView) contentView.findViewById(R.id.top_bar_emoji_close);
		inputEdit = (EditText) contentView.findViewById(R.id.top_bar_text);
		sendButton = (Button) contentView.findViewById(R.id.top_bar_send);

		// emoji panel
		emojiPanel = (RelativeLayout) contentView.findViewById(R.id.emoji_panel);
		countText = (TextView) contentView.findViewById(R.id.top_bar_text_count);
		sendLayout = (LinearLayout) contentView.findViewById(R.id.top_bar_send_layout);
		// set default state
		countText.setText("100");
		closeButton.setVisibility(View.GONE);
		openButton.setVisibility(View.VISIBLE);
		// set listeners
		closeButton.setOnClickListener(this);
		openButton.setOnClickListener(this);
		sendLayout.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		// for touch event
		inputEdit.setOnTouchListener(new ChatBarTouchListener(this));

		inputEdit.addTextChangedListener(new ChatBarTextWatcher(this));
	}

	// 软键盘开关
	final void toggleKeyboard(boolean open, EditText input, Context content) {
		InputMethodManager manager = (InputMethodManager) content.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (open) {
			// 显示软键盘,传入表情设置键盘界面
			manager.showSoftInput(input, InputMethodManager.SHOW_FORCED);
			manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else {
			manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
		}
	}

	// 控制表情
	private void togglePanel() {
		// The panel's current visibility decides the direction. The open and close icons are
		// always set opposite to each other.
		if (emojiPanel.getVisibility() == View.VISIBLE) {
			closeButton.setVisibility(View.GONE);
			openButton.setVisibility(View.VISIBLE);
			// 当关闭按钮不显示时，面板也不显示
			emojiPanel.setVisibility(View.GONE);
			// Focus is requested before the keyboard is shown so the input method targets this
			// field.
			inputEdit.requestFocusFromTouch();
			toggleKeyboard(true, inputEdit, context);
		} else {
			closeButton.setVisibility(View.VISIBLE);
			openButton.setVisibility(View.GONE);
			// 表情按钮消失，表情面板显示，键盘不显示 —————>false
			emojiPanel.setVisibility(View.VISIBLE);
			toggleKeyboard(false, inputEdit, context);
			// load before process
			loadData();
		}
	}

	// 加载数据
	private void loadData() {
		// 仅在需要时加载一次
		if (needReload) {
			// 清空数据集合
			if (cacheMap != null) {
				cacheMap.clear();
			}
			if (recentList != null) {
				recentList.clear();
			}
			if (emojiList != null) {
				emojiList.clear();
			}
			if (adapters != null) {
				for (int i = 0; i < adapters.length; i++) {
					if (adapters[i] != null) {
						adapters[i].clear();
					}
				}
			}

			// cache data map(source-取源-import-导入) FaceLoader加载文件，保存至对应集合
			cacheMap = FaceLoader.loadFaceMap(context);
			recentList = FaceLoader.loadFacePaths(context);
			emojiList = FaceLoader.loadFaceNames(context);
			// init helper
			// 初始化文件名,表情名映射的哈希表
			SmileyParser.init(context, cacheMap);
			dbHelper = SmileyParser.getInstance();
			// process data
			int pageCount = (int) recentList.size() % 21 == 0 ? recentList.size() / 21
					: recentList.size() / 21 + 1;
			buildPages(pageCount);

			// tag
			needReload = false;
		}
	}

	// hide emoji panel
	public void hidePanel() {
		emojiPanel.setVisibility(View.GONE);
		openButton.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.GONE);
	}

	/**
	 * Unlike hidePanel, this also empties the field and hides the keyboard.
	 */
	public void resetInput() {
		emojiPanel.setVisibility(View.GONE);
		openButton.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.GONE);
		inputEdit.setText("");
		toggleKeyboard(false, inputEdit, context);
	}

	public boolean isPanelShown() {
		// Any visibility other than GONE counts as shown, including INVISIBLE.
		return emojiPanel.getVisibility() == View.GONE ? false : true;
	}

	@Override
	public void onClick(View v) {
		if (!appInfo.getPendingSync()) {
			Intent arc = new Intent(context, AccountLoginActivity.class);
			context.startActivity(arc);
		} else {
			if (v == openButton) {
				togglePanel();
			} else if (v == closeButton) {
				togglePanel();
			} else if (v == sendLayout || v == sendButton) {
				// Text made only of whitespace trims to empty and is not sent. With no listener
				// nothing is sent. The field is not cleared here; resetInput does that.
				inputText = inputEdit.getText().toString().trim();
				if (!inputText.equals("") && listener != null) {
					listener.sendComment(inputText);
				}
			}
		}
	}

	public void setListener(StringListener listener) {
		this.listener = listener;
	}
	
	public void setSendBtnEnable(boolean bool) {
		// 控制按钮
		sendButton.setEnabled(bool);
	}
	
}
