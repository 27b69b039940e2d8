/*
 * Lists football fields for a city, with a search bar, paging, pull-to-refresh and a city picker.
 * onCreate binds the list and builds three parameter bundles. While no city name is set it also
 * starts a location fix, and requestLocation then sends the coordinates. The field list and the
 * search keep separate bundles and page counters. Every request sets a new post id, fills its
 * bundle and starts a TaskRunner with a task and callback that receive this activity. Choosing a
 * different city in ChooseCityActivity resets the page to 1 and reloads.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.adapter.NearFootballFieldAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.ui.CommonSearchAllListView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.location.LocationManager;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

import java.util.ArrayList;

/**
 * 附近球场主页面
 * 
 */
public class NearFootballFieldActivity extends BaseActivity {

	Context context;
	// 列表页面
	CommonSearchAllListView listView;
	NearFootballFieldAdapter adapter;
	ArrayList fieldList;
	ArrayList searchList;
	
	// 定位
	LocationManager locationHelper;
	LocationListener locationListener;
	String cityName = "";
	Bundle requestParams;
	Bundle locationParams;
	Bundle searchParams;
	static String ACTION_LOCATION = "doLoactionAction";
	static String ACTION_UPDATE_LOCATION = "updateLocation";
	static String ACTION_LOAD_PLAYGROUND = "loadPlayGroundData";
	static String ACTION_LOAD_SEARCH = "loadSearchData";
	int pageIndex = 1;
	int searchPageIndex = 1;
	String keyword = "";
	/**
	 * Current city id. It starts at 289 and is replaced by the "cityid" extra returned from the
	 * city picker.
	 */
	int cityId = 289;
	String longitude = "";
	String latitude = "";
	/**
	 * Last search text passed to searchFields. It is kept even when that search is refused because
	 * there is no account.
	 */
	String playgroundName = "";
	String currentAction = "";
	Handler handler;

	public NearFootballFieldActivity() {
		// Built when the activity object is constructed, so the handler exists before onCreate
		// runs.
		handler = new NearFootballFieldHandler(this);
	}

	void requestLocation(String longitude, String latitude) {

		// With no account there is no user id, so only the empty state is shown and no request
		// starts.
		if (AppInfo.getAccountInfo() == null) {
			listView.setEmptyViewState(true, false, "");
			return;
		}

		String userId = AppInfo.getAccountInfo().getUserId() + "";

		Logger.log("Kira:userId=" + userId);

		generatePostId();
		// locationParams always exists after initRequestParams. Its keys are filled here because
		// this point is reached only with an account.
		locationParams.putString("userid", userId);
		locationParams.putString("httpPostId", getPostId());
		locationParams.putString("longitude", longitude);
		locationParams.putString("latitude", latitude);

		NearFootballFieldLocationUpdateTask locationUpdateTask = new NearFootballFieldLocationUpdateTask(
				this);
		NearFootballFieldLocationResponseHandler locationResponseHandler = new NearFootballFieldLocationResponseHandler(
				this);
		TaskRunner taskRunner = new TaskRunner(locationUpdateTask,
				locationResponseHandler);
		taskRunner.start();

		listView.setCommonProgressbarVisibility(View.VISIBLE);
		listView.setEmptyViewState(true, false, "");
	}

	private void initLocationHelper() {
		LoadingDialog.showLoading(this,
				getString(R.string.handle_location), true);
		listView.setEmptyViewState(true, false, "");
		locationHelper = LocationManager.getInstance(context);
		locationListener = new NearFootballFieldLocationCallback(this);
		locationHelper.addListener(locationListener);
		locationHelper.locate(false);
	}

	private void initListView() {

		listView = (CommonSearchAllListView) findViewById(R.id.common_listview);
		listView.setCommonSearchEditText(getResources().getString(
				R.string.search_friend));
		listView.setOnTopRefreshListener(new NearFootballFieldRefreshListener(this));
		listView.setOnBottomLoadMoreListener(new NearFootballFieldLoadMoreListener(this));
		listView.setFooterState(0, true, true);
		listView.setOnItemClickCommonListener(new NearFootballFieldItemClickListener(this));
		listView.setCommonSearchBarVisibility(View.VISIBLE);
		listView.setcommonSearchAllListener(new NearFootballFieldSearchListener(this));
		listView.setOnEditTextChangedListener(new NearFootballFieldClearListener(this));

		listView.setOnRefreshBtnClickListener(new NearFootballFieldRetryListener(this));

	}

	/**
	 * locationParams is created before the account check, so it is never null. Without an account,
	 * requestParams and searchParams stay null; loadFields and refreshFields then send nothing.
	 */
	private void initRequestParams() {
		locationParams = new Bundle();
		
		if (AppInfo.getAccountInfo() == null) {
			return;
		}

		String userId = AppInfo.getAccountInfo().getUserId() + "";

		Logger.log("Kira:userId=" + userId);

		locationParams.putString("userid", userId);
		locationParams.putString("httpPostId", "");
		locationParams.putString("longitude", "");
		locationParams.putString("latitude", "");
		
		requestParams = new Bundle();
		requestParams.putString("userid", AppInfo.getAccountInfo()
				.getUserId() + "");
		requestParams.putString("httpPostId", "");
		requestParams.putString("cityid", 289 + "");
		requestParams.putString("page", pageIndex + "");

		searchParams = new Bundle();
		searchParams.putString("userid", AppInfo.getAccountInfo()
				.getUserId() + "");
		searchParams.putString("httpPostId", "");
		searchParams.putString("playgroundname", "");
		searchParams.putString("cityid", 289 + "");
		searchParams.putString("page", searchPageIndex + "");
	}

	@Override
	public void setupActionBar() {
		setRightButtonVisible(false);
		setTitleText(getString(R.string.near_by_football_field));
		setRightEdgeIcon(R.drawable.fabu);
	}

	public void loadFields(int page, int cityId) {
		// 加载列表数据

		if (requestParams == null) {
			listView.setEmptyViewState(true, false, "");
			return;
		}

		generatePostId();
		requestParams.putString("httpPostId", getPostId());
		requestParams.putString("cityid", cityId + "");
		requestParams.putString("page", page + "");

		NearFootballFieldListTask playgroundTask = new NearFootballFieldListTask(
				this);
		NearFootballFieldListCallback playgroundCallback = new NearFootballFieldListCallback(
				this);
		TaskRunner taskRunner = new TaskRunner(playgroundTask,
				playgroundCallback);
		taskRunner.start();

		// Unlike refreshFields, a full load resets the list to its empty state and shows the
		// progress bar while the request is pending.
		listView.setEmptyViewState(true, false, "");
		listView.setCommonProgressbarVisibility(View.VISIBLE);
	}

	public void refreshFields(int page, int cityId) {
		// 加载列表数据

		if (requestParams == null) {
			// No request will end the pull-down, so onRefreshComplete ends it here.
			listView.onRefreshComplete();
			return;
		}

		generatePostId();
		requestParams.putString("httpPostId", getPostId());
		requestParams.putString("cityid", cityId + "");
		requestParams.putString("page", page + "");

		NearFootballFieldPlaygroundTask refreshTask = new NearFootballFieldPlaygroundTask(
				this);
		NearFootballFieldPlaygroundCallback refreshCallback = new NearFootballFieldPlaygroundCallback(
				this);
		TaskRunner taskRunner = new TaskRunner(refreshTask,
				refreshCallback);
		taskRunner.start();
	}

	public void searchFields(String playgorudName, int page, int cityId) {
		
		playgroundName = playgorudName;

		if (AppInfo.getAccountInfo() == null) {
			listView.setEmptyViewState(true, false, "");
			return;
		}

		String userId = AppInfo.getAccountInfo().getUserId() + "";

		Logger.log("Kira:userId=" + userId);

		generatePostId();
		searchParams.putString("httpPostId", getPostId());
		searchParams.putString("userid", userId);
		searchParams.putString("playgroundname", playgorudName);
		searchParams.putString("cityid", cityId + "");
		// a new search always starts at the first page
		searchParams.putString("page", 1 + "");

		NearFootballFieldSearchTask searchTask = new NearFootballFieldSearchTask(
				this);
		NearFootballFieldSearchCallback searchCallback = new NearFootballFieldSearchCallback(
				this);
		TaskRunner taskRunner = new TaskRunner(searchTask, searchCallback);
		taskRunner.start();
	}

	public void loadMoreSearchResults(String playgorudName, int page, int cityId) {
		// There is no account or null check here, so searchParams must already exist;
		// initRequestParams creates it only when an account exists at onCreate.
		generatePostId();
		searchParams.putString("httpPostId", getPostId());
		searchParams.putString("playgroundname", playgorudName);
		searchParams.putString("cityid", cityId + "");
		searchParams.putString("page", page + "");

		NearFootballFieldSearchRetryTask retrySearchTask = new NearFootballFieldSearchRetryTask(
				this);
		NearFootballFieldSearchPagingCallback searchPagingCallback = new NearFootballFieldSearchPagingCallback(
				this);
		TaskRunner taskRunner = new TaskRunner(retrySearchTask,
				searchPagingCallback);
		taskRunner.start();
	}

	public void loadMoreFields(int page, int cityId) {
		// requestParams must already exist, which needs an account when initRequestParams ran.
		generatePostId();
		requestParams.putString("httpPostId", getPostId());
		requestParams.putString("cityid", cityId + "");
		requestParams.putString("page", page + "");

		NearFootballFieldPagingTask retryPlaygroundTask = new NearFootballFieldPagingTask(
				this);
		NearFootballFieldPagingCallback pagingCallback = new NearFootballFieldPagingCallback(
				this);
		TaskRunner taskRunner = new TaskRunner(retryPlaygroundTask,
				pagingCallback);
		taskRunner.start();
	}

	@Override
	public void doCityAction(View view) {
		super.doCityAction(view);
		Intent intent = new Intent(context, ChooseCityActivity.class);
		// Request code 100 is the one onActivityResult checks for the city result.
		startActivityForResult(intent, 100);
	}
	
	@Override
	public void doLeftAction(View view) {
		super.doLeftAction(view);
		finish();
	}
	
	@Override
	public void doRightEdgeAction(View view) {
		super.doRightEdgeAction(view);
		Intent intent = new Intent(context, CreateFootballFieldActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			// No network only shows a toast; the city change below is still applied.
			if (!HttpHelper.isNetworkAvailable(context)) {
				ToastUtil.showToast(context,
						context.getString(R.string.no_network_tip),
						ToastUtil.durationShort);
			}
			// The result must carry a "city" string and a "cityid" int. A missing extras bundle or
			// city name throws here.
			String cityName = data.getExtras().getString("city");
			// Example: if the current city is "A" and the user picks "A" again, nothing reloads.
			// Picking "B" sets cityId from the extras, resets the page to 1 and calls
			// loadFields(1, cityId).
			if (!cityName.equals(this.cityName)) {
				currentAction = ACTION_LOAD_PLAYGROUND;
				this.cityId = data.getExtras().getInt("cityid");
				this.cityName = cityName;
				setCityName(this.cityName);
				pageIndex = 1;
				Logger.log("Kira:cityName=" + cityName + " cityId=" + cityId);
				// The previous city's rows are dropped before the reload.
				fieldList = null;
				loadFields(pageIndex, cityId);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_near_field);
		super.onCreate(savedInstanceState);
		context = this;
		setupActionBar();
		initListView();
		initRequestParams();
		// On a fresh start cityName is still empty, so locating begins.
		if ("".equals(cityName)) {
			initLocationHelper();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Checked on locationHelper because it is set only once locating has started.
		if (locationHelper != null) {
			locationHelper.removeLocationListener(locationListener);
		}
		AppManager.getInstance().removeActivity(this);
	};

}
