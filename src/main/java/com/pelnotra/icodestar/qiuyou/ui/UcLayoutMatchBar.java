/*
 * A match comment view: a pull-to-refresh list of comments plus an input field and a send button.
 * loadComments starts a DataLoadRequest with a ResultApplier on a TaskRunner. handleCommentResult
 * takes a loaded result and its page, fills or extends the list, and saves a last-comment time per
 * match. After the first result it starts a Timer that runs MatchBarPollTask every 60 seconds
 * until stopTimer. Sending is limited to once per minute by a stored last-send time and runs
 * CommentSendRequest with MatchBarSendCallback on a TaskRunner.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.AccountLoginActivity;
import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.adapter.TitleSubtitleAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.LabelValue;
import com.pelnotra.icodestar.qiuyou.model.TextItem;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.file.ObjectStore;
import com.e.a.task.TaskRunner;

import java.io.File;
import java.util.List;
import java.util.Timer;

public class UcLayoutMatchBar extends LinearLayout implements View.OnClickListener {

	Context context = null;
	
	boolean firstFlagA = false;
	boolean firstFlagB = false;
	
	// list view
	private CommonSearchAllListView listView = null;

	// input views
	EditText inputEdit = null;
	Button sendButton = null;

	// data container
	private List comments = null;

	// paging
	int pageNo = 1;
	/**
	 * True until the first result has been handled, so the first-load progress bar and the poll
	 * timer are handled once per instance.
	 */
	boolean firstPage = true;
	
	// listener
	private Callback listener = null;
	
	// comment adapter
	private TitleSubtitleAdapter commentAdapter = null;
	
	String matchId = "";

	// timer
	private Timer timer = null;
	
	// app info
	AppInfo appInfo = null;

	public UcLayoutMatchBar(Context context) {
		super(context);
		init(context);
	}
	
	public UcLayoutMatchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// send comment request
	Object requestComments(String url, int page, String id) {

		Bundle commentData = new Bundle();
		
		commentData.putString("httpPostId", url);
		commentData.putInt("Page", page);
		commentData.putString("MatchId", id);

		return ActionRouter.getInstance().dispatch(context, "action_watterbar_get_comment", commentData);
	}

	private void init(Context ctx) {
		// context
		this.context = ctx;
		
		// app info
		appInfo = (AppInfo)((Activity) context).getApplication();
		
		// root view
		LayoutInflater flater = LayoutInflater.from(context);
		ViewGroup contentView = (ViewGroup) flater.inflate(R.layout.layout_match_bar, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(params);
		
		addView(contentView);

		// init layout views
		inputEdit = (EditText) contentView.findViewById(R.id.layout_match_bar_edit);
		sendButton = (Button) contentView.findViewById(R.id.layout_match_bar_btn);

		// init list view
		listView = (CommonSearchAllListView) contentView.findViewById(R.id.common_list_view);

		// set listener
		// comment button
		sendButton.setOnClickListener(this);

		// for touch event
		inputEdit.setOnTouchListener(new MatchBarTouchListener(this));

		// text watcher
		inputEdit.addTextChangedListener(new CommentTextWatcher(this));

		// add listeners
		// 刷新监听器
		listView.setOnTopRefreshListener(new HeaderRefreshListener(this));

		// 加载更多监听器
		listView.setOnBottomLoadMoreListener(new FooterLoadMoreListener(this));
	}

	/**
	 * Version "0" calls the listener's onDone, shows the TextItem attachment and, for page 1,
	 * saves the first item's date with the match id. This path needs a listener to be set and, for
	 * page 1, a non-empty list. Version "1" with a non-empty label shows that label and saves the
	 * current Unix time when the pageNo field is 1, and otherwise shows the refresh-complete
	 * toast. A null result shows the no-response toast.
	 */
	void handleCommentResult(Object obj, int page) {
		if (obj != null) {
			ExtendableBean bean = (ExtendableBean) obj;
			if ("0".equals(bean.getVersion())) {
				listener.onDone();
				List data = (List) bean.getAttachment(TextItem.class);
				setCommentPanel(data);

				// save last comment time
				if(page == 1){
					LabelValue textValue = new LabelValue();
					textValue.setValue(matchId);
					TextItem item = (TextItem)data.get(0);
					textValue.setLabel(item.getDate());
					ObjectStore.save(
						textValue,
						"/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/MatchBarGetCommentLastTime.ini");
				}
			} else if ("1".equals(bean.getVersion())) {
				if(!bean.getLabel().equals("")){
					// show error message
					if(pageNo == 1){
						ToastUtil.showToast(context, bean.getLabel() + "", Toast.LENGTH_SHORT);
						
						// save last comment time
						LabelValue textValue = new LabelValue();
						textValue.setValue(matchId);
						textValue.setLabel(DateUtils.currentUnixTime() + "");
						ObjectStore.save(
								textValue,
								"/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/MatchBarGetCommentLastTime.ini");
					}else{
						ToastUtil.showToast(context, context.getString(R.string.comment_refresh_complete), Toast.LENGTH_SHORT);
					}
				}
				
				// refresh finish
				listView.onRefreshComplete();
			}
		} else {
			ToastUtil.showToast(context, context.getString(R.string.match_err_noresponse), Toast.LENGTH_SHORT);
		}

		// set refresh
		// 隐藏初始化进度条
		if(firstPage){
			listView.setCommonProgressbarVisibility(View.GONE);
			listView.setLoadingState(false, false, "");
			
			// start timer
			startTimer();
		}
		firstPage = false;
	}

	/**
	 * The stored value is read as epoch milliseconds and cut to whole minutes. Example: 45,000 ms
	 * since the last send is 45 s, which is 0 minutes, so the send is refused and the button is
	 * enabled again. 60,000 ms or more lets it through. On that path the button is left disabled
	 * when the task starts.
	 */
	private void sendComment(String data) {
		try {
			// disable button 
			sendButton.setEnabled(false);
			
			// load last send time
			Object lastTimeObj = ObjectStore.load(
					"/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/SendMatchCommentTime.ini");
			// if not null, notice
			if (lastTimeObj != null){
				long lastTime = Long.parseLong(lastTimeObj.toString());
				long timePass = System.currentTimeMillis() - lastTime;
				int min = (int)(timePass/1000);
				min = min/60;
				if (min < 1) {
					// don't send message
					ToastUtil.showToast(context, context.getString(R.string.match_err_fast), Toast.LENGTH_SHORT);
					sendButton.setEnabled(true);
					return;
				}
			}
			
			// check OK, send comment
			final UniqueIdHolder holder = new UniqueIdHolder();
			// comment task
			final CommentSendRequest request = new CommentSendRequest(this, holder, data);
			
			// check response
			final MatchBarSendCallback callback = new MatchBarSendCallback(this);
			
			// run in parallel
			final TaskRunner runner = new TaskRunner(request, callback);
			runner.start();
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	// tool functions
	// 软键盘开关
	private void toggleKeyboard(boolean open, EditText input, Context content) {
		InputMethodManager manager = (InputMethodManager) content
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (open) {
			// 显示软键盘,传入表情设置键盘界面
			manager.showSoftInput(input, InputMethodManager.SHOW_FORCED);
			manager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else {
			manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
		}
	}
	
	/**
	 * Cancels any earlier timer first so only one poll schedule is active. The task first runs 60
	 * s after scheduling and then every 60 s on the Timer's own thread.
	 */
	private void startTimer(){
		try {
			if(timer != null){
				timer.cancel();
				timer = null;
			}
			
			timer = new Timer();
			final MatchBarResultHandler mHandler = new MatchBarResultHandler(this);
			timer.schedule(new MatchBarPollTask(this, mHandler),
					60000L, 60000L);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}
	
	// user logic functions
	// 设置或刷新数据列表
	private void setCommentPanel(List data) {
		// Page 1 replaces the list and binds a new adapter. Later pages append to that same list
		// and notify the adapter, so page 1 must have been shown first. A null or empty later page
		// returns before onRefreshComplete is called.
		if (pageNo == 1) {
			// if first, new object
			comments = data;

			// adapter binds collection
			commentAdapter = new TitleSubtitleAdapter(context,
					LayoutInflater.from(context), comments);
			listView.setCommonAdapter(commentAdapter);
			// 刷新完毕
			listView.onRefreshComplete();
		} else {
			// or append objects and notify data changed
			if(data == null || data.size() == 0)
				return;
			
			comments.addAll(data);
			commentAdapter.notifyDataSetChanged();
			// 刷新完毕
			listView.onRefreshComplete();
		}
	}
	
	public void stopTimer() {
		if(timer != null){
			timer.cancel();
			timer = null;
		}
	}

	// ui logic functions
	public void loadComments(int pageNo, String id) {
		try {
			this.matchId = id;
			
			// 第1页时显示初始化进度条
			if(firstPage){
				listView.setCommonProgressbarVisibility(View.VISIBLE);
				listView.setLoadingState(true, false, "");
			}
			
			// comment Load
			final UniqueIdHolder holder = new UniqueIdHolder();
			// comment task
			final DataLoadRequest task = new DataLoadRequest(this, holder, pageNo, id);			
			// manager
			final ResultApplier applier = new ResultApplier(this, pageNo);

			// run in parallel
			final TaskRunner runner = new TaskRunner(task, applier);
			runner.start();
		} catch (Exception exp) {
			exp.printStackTrace();
			if(firstPage)
				listView.setCommonProgressbarVisibility(View.GONE);
		}
	}
	
	/**
	 * Removes the saved last-comment-time file; if the file is missing, nothing happens.
	 */
	public void deleteCommentCache(){
		try {
			File lastTimeFile = new File(
					"/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/MatchBarGetCommentLastTime.ini");
			if (lastTimeFile.exists()) {
				// if file exists, remove it
				lastTimeFile.delete();
			}		
		} catch (Exception exp) {
			exp.printStackTrace();
		}	
	}
	
	public void clearInput() {
		// 清空输入框
		inputEdit.setText("");
		// 隐藏软件盘
		toggleKeyboard(false, inputEdit, context);
	}

	@Override
	public void onClick(View v) {
		if (!appInfo.getPendingSync()) {
			Intent arc = new Intent(context, AccountLoginActivity.class);
			context.startActivity(arc);
		} else {
			if (v == sendButton) {
				// limit inputs
				if(!inputEdit.getText().toString().equals(""))
					sendComment(inputEdit.getText().toString());
			} 
		}
	}
	
	public void setListener(Callback listener) {
		this.listener = listener;
	}
	
}
