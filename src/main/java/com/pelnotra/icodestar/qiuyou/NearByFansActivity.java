/*
 * Lists fans near the device's location, with paging, pull-to-refresh and retry. onCreate binds
 * the list, builds two parameter bundles and starts a location fix. requestNearbyFans sends
 * coordinates with the user id, and loadPage requests one page of the list. Both run through
 * TaskRunner with a task object and a callback object that receive this activity, and each request
 * first sets a new post id in its bundle. The location listener is added when locating starts and
 * removed in onDestroy.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.adapter.NearbyAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.ui.CommonSearchAllListView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.location.LocationManager;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

import java.util.ArrayList;

/**
 * 附近球迷表主页面
 * 
 */
public class NearByFansActivity extends BaseActivity {

	Context context;
	// 列表页面
	CommonSearchAllListView listView;
	NearbyAdapter adapter;
	ArrayList items;
	String longitude = "";
	// 定位
	LocationManager locationHelper;
	LocationListener locationListener;
	String latitude = "";
	Bundle requestParams;
	Bundle pageParams;
	static String ACTION_LOCATION = "doLoactionAction";
	static String ACTION_UPDATE_LOCATION = "updateLocation";
	static String ACTION_LOAD_DATA = "loadNearByFansData";
	/**
	 * First page number. Only initRequestParams reads it, to seed the "page" key of pageParams.
	 */
	int pageIndex = 1;
	String currentAction = "";

	@Override
	public void setupActionBar() {
		setRightButtonVisible(false);
		setCityVisible(false);
		setRightEdgeVisible(false);
		setTitleText(getString(R.string.near_by_fans));
		setRightEdgeIcon(R.drawable.dingwei);
	}

	final void requestNearbyFans(String longitude, String latitude) {

		// With no account there is no user id to send, so the list only shows its empty state and
		// no request starts.
		if (AppInfo.getAccountInfo() == null) {
			listView.setEmptyViewState(true, false, "");
			return;
		}

		String userId = AppInfo.getAccountInfo().getUserId() + "";

		// requestParams must already exist, so this runs only after initRequestParams. Each call
		// overwrites the keys of the same bundle.
		generatePostId();
		requestParams.putString("userid", userId);
		requestParams.putString("httpPostId", getPostId());
		requestParams.putString("longitude", longitude);
		requestParams.putString("latitude", latitude);

		NearByFansUpdateLocationTask updateLocationTask = new NearByFansUpdateLocationTask(
				this);
		NearByFansUpdateLocationCallback updateLocationCallback = new NearByFansUpdateLocationCallback(
				this);
		TaskRunner taskRunner = new TaskRunner(updateLocationTask,
				updateLocationCallback);
		taskRunner.start();

		listView.setCommonProgressbarVisibility(View.VISIBLE);
		listView.setEmptyViewState(true, false, "");
	}

	private void findViews() {

		listView = (CommonSearchAllListView) findViewById(R.id.common_listview);
		listView.setOnTopRefreshListener(new NearByFansRefreshListener(this));
		listView.setOnBottomLoadMoreListener(new NearByFansLoadMoreListener(this));
		listView.setOnItemClickCommonListener(new NearByFansItemClickListener(this));
		listView.setOnRefreshBtnClickListener(new NearByFansRetryListener(this));

	}

	private void initRequestParams() {
		requestParams = new Bundle();
		// Without an account the user id is an empty string. Both bundles are still created, so
		// later puts into them do not fail.
		String userId = AppInfo.getAccountInfo() == null ? ""
				: AppInfo.getAccountInfo().getUserId() + "";
		requestParams.putString("userid", userId);
		requestParams.putString("httpPostId", "");
		requestParams.putString("longitude", "");
		requestParams.putString("latitude", "");

		pageParams = new Bundle();
		pageParams.putString("userid", userId);
		pageParams.putString("httpPostId", "");
		// The city id starts as 289 and the page as pageIndex. loadPage overwrites the page and
		// the post id on every call.
		pageParams.putString("cityid", 289 + "");
		pageParams.putString("page", pageIndex + "");
	}

	private void initLocation() {
		LoadingDialog.showLoading(this,
				getString(R.string.handle_location), true);
		listView.setEmptyViewState(true, false, "");
		// The listener is registered before locate(false) so it receives the first fix; onDestroy
		// removes it.
		locationHelper = LocationManager.getInstance(context);
		locationListener = new NearByFansLocationCallback(this);
		locationHelper.addListener(locationListener);
		locationHelper.locate(false);
	}

	/**
	 * Both flags go to the callback. Only a plain load, with both flags false, clears the list to
	 * its empty state and shows the progress bar. Example: loadPage(2, false, true) sends page "2"
	 * and shows no progress bar.
	 */
	public void loadPage(int page, boolean silent, boolean loadMoreBoolean) {
		// 加载列表数据

		generatePostId();
		pageParams.putString("httpPostId", getPostId());
		pageParams.putString("page", page + "");
		NearByFansListTask nearByFansListTask = new NearByFansListTask(this);
		NearByFansListCallback nearByFansListCallback = new NearByFansListCallback(
				this, loadMoreBoolean, silent);
		TaskRunner taskRunner = new TaskRunner(nearByFansListTask,
				nearByFansListCallback);
		taskRunner.start();

		if (!silent && !loadMoreBoolean) {
			listView.setEmptyViewState(true, false, "");
			listView.setCommonProgressbarVisibility(View.VISIBLE);
		}
	}

	@Override
	public void doLeftAction(View view) {
		super.doLeftAction(view);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_near_by_fans);
		super.onCreate(savedInstanceState);
		context = this;
		// A missing network only shows a toast; setup and the location request still go ahead.
		if (!HttpHelper.isNetworkAvailable(context)) {
			ToastUtil.showToast(context, context.getString(R.string.no_network),
					ToastUtil.durationShort);
		}
		setupActionBar();
		// findViews must run before initLocation, which uses listView, and initRequestParams
		// before any request that fills its bundles.
		findViews();
		initRequestParams();
		initLocation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// locationHelper is set together with the listener in initLocation, so a non-null listener
		// means there is a manager to remove it from.
		if (locationListener != null) {
			locationHelper.removeLocationListener(locationListener);
		}
		AppManager.getInstance().removeActivity(this);
	};

}
