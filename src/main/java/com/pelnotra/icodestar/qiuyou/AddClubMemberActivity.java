/*
 * Lets the user pick friends to add to their club: loadMembers requests the user's list through a
 * TaskRunner, showMembers fills the list or shows a no-data view, and selectedMembers backs a
 * horizontal strip of chosen entries. The right action-bar icon submits the selected user ids with
 * the account's team id. A selection-change receiver is registered in onResume and unregistered in
 * onDestroy, and destroying the screen also broadcasts create_club. Both requests build a new
 * extras bundle and post id before starting their task.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.adapter.FriendListAdapter;
import com.pelnotra.icodestar.qiuyou.adapter.GroupMemberAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.FriendEntry;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.ui.HorizontalListView;
import com.pelnotra.icodestar.qiuyou.ui.MyFriendListView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

import java.util.ArrayList;

/**
 * 添加俱乐部成员页面
 */
public class AddClubMemberActivity extends BaseActivity implements View.OnClickListener {
	
	private Context context;
	private MyFriendListView memberListView;
	/**
	 * Replaced wholesale by each loaded list in updateMemberList.
	 */
	private ArrayList members = new ArrayList();
	HorizontalListView selectedListView;
	GroupMemberAdapter memberAdapter;
	ArrayList<FriendEntry> selectedMembers;
	View emptyView;
	FriendListAdapter selectedAdapter;
	View noDataView;
	
	private View addMemberButton;
	
	private FriendChangeReceiver selectReceiver;
	
	/**
	 * 处理返回成员列表
	 */
	void showMembers(ExtendableBean eb) {
		// A null bean leaves the views unchanged; a missing or empty FriendInfo attachment shows
		// the no-data view and keeps the previous list.
		if (eb != null) {
			ArrayList al = (ArrayList) eb.getAttachment(FriendInfo.class);
			if (al != null && al.size() > 0) { 
				updateMemberList(al);
				noDataView.setVisibility(View.GONE);
			} else {
				noDataView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void updateMemberList(ArrayList l) {
		if (l != null) {
			// The previous list is cleared before the reference is replaced, then the adapter is
			// created on first use and attached to the list view again.
			if (members != null) {
				members.clear();
			}
			members = l;
			if (memberAdapter == null) {
				memberAdapter = new GroupMemberAdapter();
			}
			memberAdapter.setItems(members);
			memberAdapter.notifyDataSetChanged();
			memberListView.setAdapter(memberAdapter);
		}
	}
	
	/**
	 * 提交成员到服务器
	 * @param result
	 */
	private void submitMembers(ArrayList result) {
		// Builds a pipe-separated user id string in selection order: ids 12, 34 and 56 give
		// "12|34|56", and a single id has no separator. The request also sends type "2" and an
		// empty description.
		generatePostId();
		extras = new Bundle();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < result.size(); i++) {
			FriendEntry fe = (FriendEntry) result.get(i);
			int id = fe.getFriend().getUserId();
			if (i == 0) {
				sb.append(id + "");
			} else {
				sb.append("|" + id);
			}
		}
		extras.putString("userid", sb.toString() + "");
		extras.putString("teamid", AppInfo.getAccountInfo().getFriendInfo().getTeamId() + "");
		extras.putString("description", "" + "");
		extras.putString("type", "2");
		// The loading dialog is shown before the task starts, and AddMemberResponseHandler
		// receives the result.
		LoadingDialog.showLoading(AddClubMemberActivity.this, getString(R.string.add_club_member_hint), true, false, new AddClubMemberHandler(this), null);
		AddClubMemberRequest request = new AddClubMemberRequest(AddClubMemberActivity.this);
		AddMemberResponseHandler responseHandler = new AddMemberResponseHandler(AddClubMemberActivity.this);
		TaskRunner fetchTask = new TaskRunner(request, responseHandler);
		fetchTask.start();
	}

	/**
	 * 初始化actionbar和控件
	 */
	private void bindActionBar() {
		setupActionBar();
		initData();
	}
	
	/**
	 * 加载成员列表
	 */
	private void loadMembers() {
		// Uses the same extras field as submitMembers, so calling it replaces any bundle built for
		// a submission.
		generatePostId();
		extras = new Bundle();
		extras.putString("userid", AppInfo.getAccountInfo().getUserId() + "");
		AddClubMemberListTask request = new AddClubMemberListTask(AddClubMemberActivity.this);
		AddClubMemberResponseHandler responseHandler = new AddClubMemberResponseHandler(AddClubMemberActivity.this);
		TaskRunner fetchTask = new TaskRunner(request, responseHandler);
		fetchTask.start();
	}
	
	/**
	 * 注册选择发生变化广播
	 */
	private void registerSelectReceiver() {
		// onResume can run many times, so the receiver is registered only on the first call.
		if (selectReceiver != null) {
			return;
		}
		selectReceiver = new FriendChangeReceiver(this);
		IntentFilter actionFilter = new IntentFilter("com.pelnotra.icodestar.qiuyou.receiver.selectclubmemberreceiver");
		context.registerReceiver(selectReceiver, actionFilter);
	}
	
	/**
	 * 
	 * 取消注册选择发生变化广播
	 */
	private void unregisterSelectReceiver() {
		if (selectReceiver != null) {
			context.unregisterReceiver(selectReceiver);
		}
	}
	
	
    private void sendCreateClubBroadcast() {
        sendBroadcast(new Intent("com.pelnotra.icodestar.qiuyou.intent.action.create_club"));
    }
	
	@Override
	protected void setupActionBar() {
		setCityVisible(false);
		setRightButtonVisible(false);
		setTitleText(getString(R.string.add_club_member_title));
		setRightEdgeIcon(R.drawable.create_share_button);
	}
	
	@Override
	protected void initData() {
		memberListView = (MyFriendListView) findViewById(R.id.activity_add_club_member_list);
		memberListView.setOnLetterClickListener(new AddClubMemberEmptyClickListener(AddClubMemberActivity.this));
		memberListView.setOnItemClickListener(new AddClubMemberItemClickListener(AddClubMemberActivity.this));
		memberListView.setOnItemLongClickListener(new AddClubMemberLongClickListener(AddClubMemberActivity.this));
		emptyView = findViewById(R.id.activity_add_club_member_empty);
		noDataView = findViewById(R.id.activity_add_club_member_nodata);
		addMemberButton = findViewById(R.id.activity_add_club_member_bottom_add);
		addMemberButton.setOnClickListener(this);
		selectedListView = (HorizontalListView) findViewById(R.id.activity_add_club_members);
		// initData runs again after a successful 1001 result, so the selection starts empty each
		// time and the member list is reloaded.
		selectedMembers = new ArrayList();
		selectedAdapter = new FriendListAdapter(selectedMembers);
		selectedListView.setAdapter(selectedAdapter);
		loadMembers();
	}

	@Override
	public void doLeftAction(View view) {
		finish();
	}

	@Override
	public void doRightEdgeAction(View view) {
		if (selectedMembers.size() > 0) {
			submitMembers(selectedMembers);
		} else {
			ToastUtil.showToast(context, "还没有选择成员", Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 1001) {
			initData();
		}
	}
		
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_add_club_member_bottom_add :
			// Hides the no-data view and shows the empty view before reloading, so the list area
			// reflects the pending request.
			noDataView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			loadMembers();
			break;
		}
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
	    setContentView(R.layout.activity_add_club_member);
		super.onCreate(savedInstanceState);
		// context is set before bindActionBar and before onResume registers the receiver through
		// it.
		context = this;
		bindActionBar();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sent on every destroy, whether or not members were submitted.
		sendCreateClubBroadcast();
		AppManager.getInstance().removeActivity(this);
		unregisterSelectReceiver();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		registerSelectReceiver();
	}
}
