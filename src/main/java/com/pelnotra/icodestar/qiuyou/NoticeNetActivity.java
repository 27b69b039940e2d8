/*
 * Shows a paged list of notices for the signed-in user and lets the user act on them through a
 * confirm dialog. onCreate registers a broadcast receiver and binds the views and list listeners,
 * then bindActionBar requests the first page. showNotices appends loaded results, and handleNotice
 * puts a single notice at the top. disposeNotice sends an action for one notice, or for none,
 * behind a loading dialog. The static isVisible flag is set true in onResume and false in onCreate
 * and onPause, and each resume broadcasts a request to clear push counts.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.adapter.NoticeAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.NoticeBean;
import com.pelnotra.icodestar.qiuyou.ui.NoticeListView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.DisplayUtil;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

import java.util.ArrayList;

public class NoticeNetActivity extends BaseActivity {

	Dialog dialog;
	/**
	 * Static, so every instance shares it, and the latest lifecycle call of any instance decides
	 * its value.
	 */
	public static boolean isVisible = false;
	private NoticeMessageReceiver receiver;
	NoticeAdapter noticeAdapter;
	NoticeListView noticeList;
	View emptyView;
	private View clearButton;
	View loadingView;
	int pageIndex = 1;

	ArrayList notices = new ArrayList();

	final void handleNotice(NoticeBean notice) {
		if (this.notices == null)
			this.notices = new ArrayList();
		// Index 0 puts the newest notice above the rows already loaded.
		this.notices.add(0, notice);
		// the notice is already in the list, so nothing more is appended
		showNotices(new ArrayList());
	}

	final void bindActionBar() {

		// Builds the notice-list request for pageIndex with style "1". AppInfo.getAccountInfo()
		// must be non-null here, since getUserId is called on it directly.
		generatePostId();
		extras = new Bundle();
		extras.putString("userid", AppInfo.getAccountInfo()
				.getUserId() + "");
		extras.putString("page", pageIndex + "");
		extras.putString("style", "1");
		extras.putString("httpPostId", getPostId());

		NoticeListTask noticeListTask = new NoticeListTask(NoticeNetActivity.this);
		NoticeListResponseHandler noticeListHandler = new NoticeListResponseHandler(
				NoticeNetActivity.this);
		TaskRunner taskRunner = new TaskRunner(noticeListTask,
				noticeListHandler);
		taskRunner.start();
	}

	final void disposeNotice(NoticeBean notice,
			Context context,int disposeStyle) {
		LoadingDialog.showLoading(context,
				context.getString(R.string.handing_notice), false,
				new NoticeSaveTask(this), null);

		generatePostId();
		extras = new Bundle();
		extras.putString("userid", AppInfo.getAccountInfo()
				.getUserId() + "");
		extras.putString("httpPostId", getPostId());
		// A null notice sends no "newid" key. "style" carries disposeStyle, and "dispose" is
		// always -1.
		if(notice != null) {
			extras.putString("newid", notice.getId() +"");
		}
		extras.putString("style", disposeStyle+"");
		extras.putString("dispose", -1+"");
			
		NoticeDisposeTask disposeRunnable = new NoticeDisposeTask(this, context);
		NoticeDeleteResponseHandler deleteHandler = new NoticeDeleteResponseHandler(this, context, notice);
		TaskRunner taskRunner = new TaskRunner(disposeRunnable, deleteHandler);
		taskRunner.start();
	}

	private void initBars() {
		setupActionBar();
		initData();
	}

	final void showNoticeDialog(NoticeBean notice,
			boolean b) {
		View dialogView = getLayoutInflater().inflate(R.layout.common_dialog, null);
		View confirmButton = dialogView.findViewById(R.id.common_confirm_btn);
		View cancelButton = dialogView.findViewById(R.id.common_cancle_btn);
		dialog = new Dialog(this, R.style.DialogButton);
		dialog.setContentView(dialogView);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// The dialog is 90% of the screen width, so a 1080-pixel-wide screen gives 972 pixels.
		params.width = ((int) (0.9D * DisplayUtil.getScreenWidth(this)));
		window.setAttributes(params);
		TextView message = (TextView) dialogView.findViewById(R.id.common_dialog_content_txt);
		// When b is true the text from the common_dialog layout stays; when false a different
		// prompt replaces it.
		if (!b) {
			message.setText(getString(R.string.are_you_want_to_hui_jue));
		}
		cancelButton.setOnClickListener(new NoticeDialogDismissListener(this));
		confirmButton.setOnClickListener(new NoticeDialogActionListener(this,
				notice));
		dialog.show();
	}

	@Override
	protected void initData() {
		this.emptyView = findViewById(R.id.notice_empty_layout);
		this.clearButton = findViewById(R.id.notice_clear_btn);
		this.loadingView = findViewById(R.id.notice_loading_layout);
		this.noticeList = ((NoticeListView) findViewById(R.id.notice_listview));

		this.clearButton.setOnClickListener(new NoticeRefreshClickListener(
				this));
		this.noticeList.setOnItemLongClickListener(new NoticeItemLongClickListener(
				this));
		this.noticeList.setOnTopRefreshListener(new NoticePullDownListener(
				this));
		this.noticeList
				.setOnBottomLoadMoreListener(new NoticeLoadMoreListener(this));
	}

	private void registerNoticeReceiver() {
		// The null check keeps the receiver from being registered twice. onDestroy unregisters it
		// and resets the field.
		if (this.receiver == null) {
			receiver = new NoticeMessageReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter
					.addAction("com.pelnotra.icodestar.qiuyou.intent.action.noticeMsg");
			registerReceiver(receiver, filter);
		}
	}

	private void clearPushCount() {
		Intent intent = new Intent(
				"com.pelnotra.icodestar.qiuyouintent.action.clearpushmsgcount_all");
		// Sent on every resume, so the counts are cleared each time the screen comes back.
		sendBroadcast(intent);

	}

	final void showNotices(ArrayList resultList) {
		this.loadingView.setVisibility(View.GONE);
		// The adapter is created and attached only on the first result.
		if (this.noticeAdapter == null) {
			this.noticeAdapter = new NoticeAdapter();
			this.noticeList.setAdapter(this.noticeAdapter);
		}

		Logger.log("vk notice updateViews size: " + resultList.size());

		// The list goes to the adapter only while it is empty; later results are appended and the
		// adapter is notified. Example: a first page of 10 gives 10 rows, and a second page of 10
		// makes 20.
		if (notices.size() == 0) {
			this.noticeAdapter.setNotices(this.notices);
		}
		this.notices.addAll(resultList);
		this.noticeAdapter.notifyDataSetChanged();
		// The empty view shows only when both the stored list and the new results are empty.
		if (this.notices.size() == 0) {
			this.emptyView.setVisibility(View.VISIBLE);
		} else {
			this.emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_new_notice_net);
		super.onCreate(savedInstanceState);
		// initViews registers the receiver and binds the views before bindActionBar starts the
		// request.
		initViews();
		bindActionBar();
		isVisible = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isVisible = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isVisible = true;
		clearPushCount();
	}

	@Override
	protected void onDestroy() {
		if (this.receiver != null) {
			unregisterReceiver(this.receiver);
			this.receiver = null;
		}
		super.onDestroy();
		// Cancels any request still pending under the current post id.
		HttpHelper.getInstance().cancelRequest(getPostId());
		AppManager.getInstance().removeActivity(this);
	}

	private void initViews() {
		registerNoticeReceiver();
		initBars();
	}

	@Override
	protected void setupActionBar() {
		setCityVisible(false);
		setRightButtonVisible(false);
		setTitleRes(R.string.title_notice);
		setRightEdgeIcon(R.drawable.fabu);
	}

	@Override
	public void doLeftAction(View view) {
		finish();
	}

	@Override
	public void doRightEdgeAction(View view) {
		// Opens the dialog with no notice and with b true, so the layout's default text is kept.
		showNoticeDialog(null, true);
	}

}
