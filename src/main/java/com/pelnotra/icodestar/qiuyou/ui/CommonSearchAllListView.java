/*
 * Wraps the inflated common_search_all_view layout and wires its views to small listener classes
 * that are given this view. Those views are the search button, the search field's text changes,
 * the refresh button, list item clicks and list touches. Screens hand in their own listeners
 * through setters, which store them in package-visible fields. The status methods switch the tip
 * area, refresh button and list between a loading look and a message-with-retry look, while the
 * progress view is driven separately. The long run of methods at the end forwards to showEmptyTip,
 * initStatus and onRefreshComplete.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.OnBottomLoadMoreListener;
import com.handmark.pulltorefresh.library.OnTopRefreshListener;
import com.pelnotra.icodestar.qiuyou.R;

/**
 * The app's common list: a search bar (hidden until asked for), a pull-to-refresh list, a tip
 * area with a refresh button over the list, and a progress view over both.
 */
public class CommonSearchAllListView extends LinearLayout {

	/**
	 * These fields are package-visible so the helper listener classes built with this view can use
	 * them.
	 */
	EditText searchEdit;
	OnSearchSubmitListener submitListener;
	OnSearchTextListener textListener;
	OnRefreshAllCallback refreshAllCallback;
	BallItemOpenListener itemOpenListener;
	InputMethodManager inputMethodManager;

	private RelativeLayout searchBar;
	private MyPullToRefreshListView listView;
	private RelativeLayout tipsLayout;
	private TextView tipsText;
	private TextView refreshButton;
	private View progressLayout;

	public CommonSearchAllListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// attachToRoot is true, so the layout's views become children of this LinearLayout, and
		// the findViewById calls below find them on this view.
		LayoutInflater.from(context).inflate(R.layout.common_search_all_view, this, true);
		// The input method service is kept in a field for the helper listener classes.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		searchBar = (RelativeLayout) findViewById(R.id.common_search_all_rl);
		searchEdit = (EditText) findViewById(R.id.common_search_all_et);
		listView = (MyPullToRefreshListView) findViewById(R.id.common_search_all_listview);
		tipsLayout = (RelativeLayout) findViewById(R.id.common_search_all_none_tips_rl);
		tipsText = (TextView) findViewById(R.id.common_search_all_none_tips_tv);
		refreshButton = (TextView) findViewById(R.id.common_search_all_refresh_tv);
		progressLayout = findViewById(R.id.progress_layout);

		findViewById(R.id.common_search_all_tv).setOnClickListener(new SearchSubmitClickListener(this));
		searchEdit.addTextChangedListener(new SearchEditTextWatcher(this));
		refreshButton.setOnClickListener(new RefreshAllClickListener(this));
		listView.setOnItemClickListener(new SearchAllItemClickListener(this));
		listView.setOnTouchListener(new SearchListTouchListener(this));
	}

	public void setCommonSearchEditText(String hint) {
		searchEdit.setHint(hint);
	}

	/**
	 * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it unchanged.
	 */
	public void setCommonSearchBarVisibility(int visibility) {
		searchBar.setVisibility(visibility);
	}

	public void setCommonProgressbarVisibility(int visibility) {
		// The progress view is separate from the tip area. showEmptyTip and its aliases never
		// change it, so callers must set it here as well.
		progressLayout.setVisibility(visibility);
	}

	public void setCommonAdapter(BaseAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public void setOnTopRefreshListener(OnTopRefreshListener refreshListener) {
		listView.setOnTopRefreshListener(refreshListener);
	}

	public void setOnBottomLoadMoreListener(OnBottomLoadMoreListener loadMoreListener) {
		listView.setOnBottomLoadMoreListener(loadMoreListener);
	}

	/**
	 * Sets the pull directions and the position handed to the pull listeners.
	 */
	public void initStatus(int initialPosition, boolean pulldownRefreshable, boolean loadmoreable) {
		// Only passes the flags on; it starts no load.
		listView.setModeFlags(initialPosition, pulldownRefreshable, loadmoreable);
	}

	/**
	 * Shows or hides the tip area over the list. With the refresh button (a tip to read, such as
	 * "nothing found") the list is hidden; without it (a load starting) the list stays in view.
	 */
	public void showEmptyTip(boolean showTip, boolean showRefresh, String tip) {
		tipsLayout.setVisibility(showTip ? View.VISIBLE : View.GONE);
		// The text is set even when the tip area is hidden, so the old message is replaced either
		// way.
		tipsText.setText(tip);
		refreshButton.setVisibility(showRefresh ? View.VISIBLE : View.GONE);
		// The list depends only on showRefresh. (true, false, "") shows the tip area over a
		// visible list. (true, true, "No data") hides the list and shows the text and button.
		// (false, true, x) hides both the tip area and the list.
		listView.setVisibility(showRefresh ? View.GONE : View.VISIBLE);
	}

	public void onRefreshComplete() {
		// Ends the pull-to-refresh list's refresh state once a pull-down or pull-up load has
		// finished.
		listView.onRefreshComplete();
	}

	public void setSelection(int position) {
		listView.setSelection(position);
	}

	public void setOnItemClickCommonListener(BallItemOpenListener listener) {
		// Only stores the listener: it replaces any earlier one, and null clears it.
		itemOpenListener = listener;
	}

	public void setcommonSearchAllListener(OnSearchSubmitListener listener) {
		submitListener = listener;
	}

	public void setOnEditTextChangedListener(OnSearchTextListener listener) {
		textListener = listener;
	}

	public void setOnRefreshBtnClickListener(OnRefreshAllCallback callback) {
		refreshAllCallback = callback;
	}

	// The same calls under the other names the screens use for them.
	public void showStatus(boolean showTip, boolean showRefresh, String tip) { showEmptyTip(showTip, showRefresh, tip); }
	public void setEmptyTip(boolean showTip, boolean showRefresh, String tip) { showEmptyTip(showTip, showRefresh, tip); }
	public void setEmptyState(boolean showTip, boolean showRefresh, String tip) { showEmptyTip(showTip, showRefresh, tip); }
	public void setEmptyViewState(boolean showTip, boolean showRefresh, String tip) { showEmptyTip(showTip, showRefresh, tip); }
	public void showState(boolean showTip, boolean showRefresh, String tip) { showEmptyTip(showTip, showRefresh, tip); }
	public void setTipState(boolean showTip, boolean showRefresh, String tip) { showEmptyTip(showTip, showRefresh, tip); }
	public void setLoadingState(boolean showTip, boolean showRefresh, String tip) { showEmptyTip(showTip, showRefresh, tip); }
	public void setLoadState(boolean showTip, boolean showRefresh, String tip) { showEmptyTip(showTip, showRefresh, tip); }
	public void setBottomState(boolean showTip, boolean showRefresh, String tip) { showEmptyTip(showTip, showRefresh, tip); }
	public void showHint(boolean showTip, boolean showRefresh, String tip) { showEmptyTip(showTip, showRefresh, tip); }
	/**
	 * Despite its name, this changes only the tip area, refresh button and list, not
	 * progressLayout; use setCommonProgressbarVisibility for that.
	 */
	public void showProgress(boolean showTip, boolean showRefresh, String tip) { showEmptyTip(showTip, showRefresh, tip); }
	/**
	 * refresh starts no load. Like the other initStatus aliases, it only sets the pull modes and
	 * the position.
	 */
	public void refresh(int position, boolean pullDown, boolean loadMore) { initStatus(position, pullDown, loadMore); }
	public void setRefreshMode(int position, boolean pullDown, boolean loadMore) { initStatus(position, pullDown, loadMore); }
	public void setFooterState(int position, boolean pullDown, boolean loadMore) { initStatus(position, pullDown, loadMore); }
	public void setPullMode(int position, boolean pullDown, boolean loadMore) { initStatus(position, pullDown, loadMore); }
	public void setLoadMode(int position, boolean pullDown, boolean loadMore) { initStatus(position, pullDown, loadMore); }
	public void updateListState(int position, boolean pullDown, boolean loadMore) { initStatus(position, pullDown, loadMore); }
	/**
	 * Same as onRefreshComplete: the list's refresh state ends either way.
	 */
	public void onLoadComplete() { onRefreshComplete(); }
}
