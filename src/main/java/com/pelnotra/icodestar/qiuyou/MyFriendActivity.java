/*
 * Shows the signed-in user's friends in a sectioned list. A slide-in search bar filters the loaded
 * friends by nickname, and there are actions to add or delete a friend. onCreate sets up the
 * action bar, then initData binds the list and starts an asynchronous load through TaskRunner, and
 * findViews wires the search views. A loaded response goes through handleFriendsResponse into
 * setFriendList, and filterFriends searches that same list. Request parameters go into the
 * inherited extras bundle, which is rebuilt before each request.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.adapter.SearchFriendAdapter;
import com.pelnotra.icodestar.qiuyou.adapter.SectionedListAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.ui.MyFriendListView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.view.KeyboardHelper;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

import java.util.ArrayList;

public class MyFriendActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Current friend rows. setFriendList replaces this reference and filterFriends casts each
	 * element to FriendInfo, so every element must be one.
	 */
	ArrayList friends = new ArrayList();
	SectionedListAdapter friendAdapter;
	MyFriendListView friendListView;
	boolean loaded = true;

	private RelativeLayout searchLayout;
	private RelativeLayout searchContainer;
	private TextView searchTitle;
	private EditText searchEdit;
	private ListView searchResultList;
	SearchFriendAdapter searchFriendAdapter;
	
	View contentView;
	View emptyView;
	private View addFriendButton;
	
	View pendingView = null;
	
	
	@Override
	public void doRightEdgeAction(View view) {
		// Disabling the button stops a second tap from opening AddFriendActivity again before this
		// screen pauses. onResume re-enables it through pendingView.
		view.setEnabled(false);
		pendingView = view;
		startActivity(new Intent(this, AddFriendActivity.class));
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result with request code 1001 reloads. initData then finds the views
		// again, attaches fresh listeners and fetches the friends again.
		if(resultCode == Activity.RESULT_OK && requestCode == 1001) {
			initData();
		}
	}

	@Override
	public void doLeftAction(View view) {
		finish();
	}

	@Override
	public void doRightAction(View view) {
		showSearchBar();
	}

	private void showSearchBar() {
		searchLayout.setVisibility(View.VISIBLE);
		// Only the inner container runs the animation; the outer layout simply becomes visible.
		searchContainer.startAnimation(AnimationUtils.loadAnimation(MyFriendActivity.this.getApplication(), R.anim.translate));
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.requestFocus();
		// Clearing the text means each opening of the bar starts from an empty query.
		searchEdit.setText("");
		KeyboardHelper.toggleKeyboard(true, searchEdit, this);
	}
	
	private void hideSearchBar() {
		searchLayout.setVisibility(View.GONE);
		KeyboardHelper.toggleKeyboard(false, searchEdit, this);
	}

	private void bindActionBar() {
		setupActionBar();
		// initData runs before findViews, so the friend request has already started when the
		// search views are looked up. onBackPressed and filterFriends need findViews to have run.
		initData();
		findViews();
	}
	

	private void findViews() {
		searchLayout = (RelativeLayout) findViewById(R.id.search_footballfield_layout);
		searchContainer = (RelativeLayout) findViewById(R.id.search_layout_container);
		searchTitle = (TextView) findViewById(R.id.search_title_txt);
		searchEdit = (EditText) findViewById(R.id.search_query_edit);
		searchResultList = (ListView) findViewById(R.id.search_result_list);
		
		searchResultList.setOnItemClickListener(new FriendDetailClickListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	public void onBackPressed() {
		// While the search bar shows, Back only closes it; otherwise Back is handled as usual.
		if(searchLayout.getVisibility() == View.VISIBLE) {
			hideSearchBar();
		} else {
			super.onBackPressed();
		}
	}
	
	

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// There is no break, so a tap on the search overlay falls through to the title case and
		// also hides the search bar.
		case R.id.search_footballfield_layout:

		case R.id.search_title_txt:
			hideSearchBar();
			break;
		case R.id.my_friend_reload:
			// Reload swaps the empty view back to the content view before a new request, so a
			// later empty response can show the empty view again.
			emptyView.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
			loadFriends();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Added to AppManager here and removed in onDestroy, so the manager tracks this activity
		// only while it exists.
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_my_friend);
		super.onCreate(savedInstanceState);
		bindActionBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	};

	@Override
	protected void onResume() {
		super.onResume();
		// re-enable the button that opened the add-friend screen
		if (pendingView != null && !pendingView.isEnabled()) {
			pendingView.setEnabled(true);
		}
	}

	@Override
	protected void setupActionBar() {
		setCityVisible(false);
		setTitleText(getString(R.string.my_friend));
		setRightButtonIcon(R.drawable.nav_sousuoanniu);
		setRightEdgeIcon(R.drawable.jia);
	}

	@Override
	protected void initData() {
		// initData can run again from onActivityResult, so each run finds the views again and sets
		// new listeners on them.
		friendListView = (MyFriendListView) findViewById(R.id.my_friend_listview);
		friendListView.setOnLetterClickListener(new MyFriendClickListener(this));
		friendListView.setOnItemClickListener(new FriendItemClickListener(this));
		friendListView.setOnItemLongClickListener(new FriendItemLongClickListener(this));
		
		contentView = findViewById(R.id.my_friend_content);
		emptyView = findViewById(R.id.my_friend_empty);
		addFriendButton = findViewById(R.id.my_friend_reload);
		addFriendButton.setOnClickListener(this);
		
		// setFriendList ignores null, so this call changes nothing. The list keeps its rows until
		// loadFriends gets an answer.
		setFriendList((ArrayList) null);
		loadFriends();
	}

	private void loadFriends() {
		// Each request gets a new post id. The extras bundle is rebuilt so that keys from an
		// earlier request, such as otheruserid from deleteFriend, are not carried over.
		generatePostId();
		extras = new Bundle();
		extras.putString("userid", AppInfo.getAccountInfo().getUserId()
				+ "");
		FriendListLoader friendListLoader = new FriendListLoader(this);
		FriendListCallback friendListCallback = new FriendListCallback(this);
		TaskRunner taskRunner = new TaskRunner(friendListLoader, friendListCallback);
		taskRunner.start();
	}

	/**
	 * A null response changes nothing. A missing or empty friend list shows the empty view and
	 * clears the rows already in the adapter.
	 */
	final void handleFriendsResponse(ExtendableBean extendableBean) {
		if (extendableBean != null) {
			ArrayList attachment = (ArrayList) extendableBean
					.getAttachment(FriendInfo.class);
			if ((attachment != null) && (attachment.size() > 0)) {
				setFriendList(attachment);
				emptyView.setVisibility(View.GONE);
			} else {
				setFriendList(new ArrayList());
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setFriendList(ArrayList friends) {
		// Null leaves both the stored list and the adapter untouched.
		if (friends != null) {
			if (this.friends != null) {
				// The held list is emptied before the reference is swapped. Callers must therefore
				// pass a list other than the one already held, or its rows are lost.
				this.friends.clear();
			}
			this.friends = friends;

			// The adapter is created once and reused. Each call gives it the new list and sets it
			// on the list view again.
			if (friendAdapter == null) {
				friendAdapter = new SectionedListAdapter();
			}
			friendAdapter.setData(this.friends);
			friendAdapter.notifyDataSetChanged();
			friendListView.setAdapter(friendAdapter);
		}
	}
	

	/**
	 * Matching is a case-sensitive substring test on the nickname (String.contains). An empty
	 * query or a query with no match hides the results. With no friends loaded, the results list
	 * keeps whatever it showed last.
	 */
	final void filterFriends(String query) {
		if (TextUtils.isEmpty(query)) {
			if(searchResultList.getVisibility() == View.VISIBLE) {
				searchResultList.setVisibility(View.GONE);
			}
		} else {
			if(friends == null || friends.size() == 0) {
				return;
			} else {
				
				int size = friends.size();
				ArrayList result = new ArrayList();
				// Example: with the nicknames "Oliver" and "Lisa", the query "li" matches only
				// "Oliver", because the test is case-sensitive.
				for(int i = 0 ; i < size ; i++) {
					FriendInfo info = (FriendInfo) friends.get(i);
					if(info.getNickName().contains(query)) {
						result.add(info);
					}
				}
				if(result.size() > 0) {
					// The search adapter is created and attached on the first match only; later
					// searches just replace its items.
					if(searchFriendAdapter == null) {
						searchFriendAdapter = new SearchFriendAdapter();
						searchResultList.setAdapter(searchFriendAdapter);
					}
					searchFriendAdapter.setItems(result);
					searchFriendAdapter.notifyDataSetChanged();
					searchResultList.setVisibility(View.VISIBLE);
				} else {
					searchResultList.setVisibility(View.GONE);
				}
			}
		}
	}
	
	final void deleteFriend(FriendInfo item) {
		generatePostId();
		
		// Both the current user's id and the friend's user id go into a new extras bundle.
		extras = new Bundle();
		extras.putString("userid", AppInfo.getAccountInfo().getUserId()
				+ "");
		extras.putString("otheruserid", item.getUserId() + "");
		// The loading dialog stays up while the delete runs. It is dismissed here only if building
		// or starting the task throws.
		LoadingDialog.showLoading(
				this, getString(R.string.handing_data), true, false,
				new FriendCacheClearer(this), null);
		
		try {
			FriendDeleteTask friendDeleteTaskRunnable = new FriendDeleteTask(this);
			FriendListHandler fh = new FriendListHandler(this);
			TaskRunner taskRunner = new TaskRunner(friendDeleteTaskRunnable,
					fh);
			taskRunner.start();
		} catch (Exception e) {
			e.printStackTrace();
			LoadingDialog.dismissLoading(this);
		}
	}

}
