/*
 * Shows a paged list of places to watch games, filtered by type, sort order, city and an optional
 * keyword, around the device's current coordinates. onCreate binds the views and calls
 * locateAndLoad, which shows a loading dialog, cancels any request held under the current post id
 * and asks LocationManager for a fix through a callback that carries type and sort. requestList
 * and refreshList both copy the shared fields into extras through prepareRequestParams, then run a
 * TaskRunner that pairs a request object with a response object. showResults draws the list, or an
 * empty "tap to refresh" panel that sets pendingAction. A chosen city comes back through
 * onActivityResult with request code 11.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.adapter.ExpertAdapter;
import com.pelnotra.icodestar.qiuyou.adapter.OptionAdapter;
import com.pelnotra.icodestar.qiuyou.db.CityDbHelper;
import com.pelnotra.icodestar.qiuyou.model.MatchDetail;
import com.pelnotra.icodestar.qiuyou.ui.ActionBar;
import com.pelnotra.icodestar.qiuyou.ui.CommonSearchAllListView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.location.LocationManager;

import java.util.ArrayList;

public class WhereWatchGameActivity extends BaseActivity{

	Context context;
	private TextView searchButton;
	int cityId;
	EditText keywordInput;
	/**
	 * Page sent with each request; it is reset to 1 whenever the city or the reload button starts
	 * a new search.
	 */
	int pageNum = 1;
	/**
	 * Switches the right-edge button between relocating and opening AddPlaceActivity, and decides
	 * how a city change reloads.
	 */
	boolean addMode = false;
	private TextView addPlaceButton;
	private ListView filterListView;
	private ListView secondFilterListView;
	LinearLayout emptyLayout,loadingLayout;
	TextView emptyText;
	OptionAdapter filterAdapter;
	OptionAdapter secondFilterAdapter;
	CommonSearchAllListView gameList;
	ExpertAdapter gameAdapter;
	LocationManager locationService;
	LocationListener locationListener;
	ArrayList<MatchDetail> games;
	double longitude,latitude;
	/**
	 * type and sort both start at 10 and go into every request as strings.
	 */
	int type = 10;
	int sort = 10;
	/**
	 * Both flags must be true for the typed keyword to replace the keyword argument in
	 * prepareRequestParams.
	 */
	boolean hasKeyword = false;
	boolean keywordEntered = false;
	/**
	 * Holds the looked-up city id as text when a city is chosen while offline; cityId itself is
	 * left unchanged in that case.
	 */
	String cityIdText = "";
	/**
	 * Set to GET_FIRST_DATA whenever the empty panel is shown.
	 */
	String pendingAction = "";
	static String DO_LOCATION_ACTION = "doLoactionAction";
	private static String UPDATE_LOCATION_ACTION = "updateLocation";
	static String GET_FIRST_DATA = "getfirstdata";
	private ActionBar actionBar;
	
	// The typed keyword is used only while a search is active; otherwise the given keyword is sent
	private void prepareRequestParams(double longitude, double latitude, int type, int city, int sort,String keyword) {
		// Each call makes a fresh post id, so a later cancelRequest(getPostId()) targets the
		// newest request.
		generatePostId();
		// A new Bundle per call keeps values from an earlier request out of this one.
		extras = new Bundle();
		// Numbers are sent as text, for example latitude 31.2 becomes "31.2" and pageNum 1 becomes
		// "1".
		extras.putString("longitude", longitude + "");
		extras.putString("latitude", latitude + "");
		extras.putString("type", type + "");
		extras.putString("cityid", city + "");
		extras.putString("httpPostId", getPostId());
		extras.putString("pageNum", pageNum + "");
		extras.putString("sort", sort + "");
		// An empty text box falls back to the keyword argument even while searching.
		if(hasKeyword && keywordEntered && !keywordInput.getText().toString().equals(""))extras.putString("keyword", keywordInput.getText().toString());
		else extras.putString("keyword", keyword);
	}
	
	final void locateAndLoad(int type, int sort) {
		// Dropped first so that a fresh instance and listener are attached below.
		locationService = null;
		LoadingDialog.showLoading(this, getString(R.string.loading_hint), true, new WhereWatchGameFinishHandler(this), null);
		// The previous request is cancelled under its old post id before generatePostId replaces
		// that id.
		if (getPostId() != null) {
			HttpHelper.getInstance().cancelRequest(getPostId());
		}
		
		generatePostId();
		locationService = LocationManager.getInstance(this);
		locationListener = new WhereWatchGameLocationCallback(this,type,sort);
		locationService.addListener(locationListener);
		// Starts the fix; results reach the activity only through the listener added just above.
		locationService.locate(false);
	}
	/**
	 * Null or empty input shows the tap-to-refresh panel. Otherwise a new adapter replaces the old
	 * rows, and the click, pull-down and load-more listeners are installed again.
	 */
	void showResults(ArrayList games) {
		if (!(games == null || games.size() <= 0)) {
			emptyLayout.setVisibility(View.GONE);
			gameList.showEmptyTip(false, false, "");
			gameList.setVisibility(View.VISIBLE);
			gameAdapter = new ExpertAdapter(this, games);
			gameAdapter.notifyDataSetChanged();
			gameList.onRefreshComplete();
			gameList.setCommonAdapter(gameAdapter);
			gameList.setOnItemClickCommonListener(new WhereWatchGameBallItemOpenListener(this));
			gameList.setOnTopRefreshListener(new WhereWatchGameRefreshListener(this));
			gameList.setOnBottomLoadMoreListener(new WhereWatchGameLoadMoreListener(this));
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			gameList.setVisibility(View.GONE);
			emptyText.setText(getResources().getString(R.string.tap_to_refresh));
			pendingAction = GET_FIRST_DATA;
		}
		loadingLayout.setVisibility(View.GONE);
		// Called on both paths, so the pull-to-refresh indicator always stops.
		gameList.onRefreshComplete();
	}
	
	/**
	 * Uses the given arguments and a keyword argument, with the first-page request and
	 * list-response pair.
	 */
	final void requestList(double longitude, double latitude, int type, int cityId, int sort,String keyword) {
		prepareRequestParams(longitude, latitude, type, cityId, sort,keyword);
		TaskRunner runner = new TaskRunner(new WhereWatchGameBallRequest(this), new WhereWatchGameListResponse(this));
		runner.start();
	}
	
	/**
	 * Reuses the stored coordinates, type, city and sort with an empty keyword, and uses the
	 * reload request and more-list response pair instead.
	 */
	final void refreshList() {
		prepareRequestParams(longitude, latitude, type, cityId, sort,"");
		TaskRunner runner = new TaskRunner(new WhereWatchGameBallReloadRequest(this), new WhereWatchGameMoreListResponse(this));
		runner.start();
	}
	private void bindViews() {
		searchButton = (TextView) findViewById(R.id.iv_search_city);
		keywordInput = (EditText) findViewById(R.id.et_search_key);
		emptyLayout = (LinearLayout) findViewById(R.id.square_list_empty_layout);
		emptyText = (TextView) findViewById(R.id.square_list_empty_prompt);
		addPlaceButton = (TextView) findViewById(R.id.btn_add);
		loadingLayout = (LinearLayout) findViewById(R.id.content_progress_bar_container);
		
		filterListView = (ListView) findViewById(R.id.filter_list_view);
		secondFilterListView = (ListView) findViewById(R.id.filter_second_list_view);
		
		filterAdapter = new OptionAdapter(this, getResources().getStringArray(R.array.where_watch_game_filters),true);
		filterListView.setAdapter(filterAdapter);
		secondFilterAdapter = new OptionAdapter(this,getResources().getStringArray(R.array.order_where_watch_game_item),false);
		secondFilterListView.setAdapter(secondFilterAdapter);
		gameList = (CommonSearchAllListView) findViewById(R.id.qiuyou_person_slvAllofDayGuide);
		addPlaceButton.setOnClickListener(new WhereWatchGameAddClickListener(this));
		emptyLayout.setOnClickListener(new WhereWatchGameRefreshClickListener(this));
		keywordInput.addTextChangedListener(new WhereWatchGameSearchTextWatcher(this));
		searchButton.setOnClickListener(new WhereWatchGameSearchClickListener(this));
		filterListView.setOnItemClickListener(new WhereWatchGameSpinnerItemListener(this));
		secondFilterListView.setOnItemClickListener(new WhereWatchGameDistrictItemListener(this));
	}
	@Override
	public void setupActionBar(){
		actionBar = (ActionBar)findViewById(R.id.where_watch_game_actionbar);
		setRightButtonIcon(R.drawable.search);
		setTitleText(getString(R.string.where_watch_game_title));
		setRightEdgeIcon(R.drawable.setfootball);
		setRightButtonVisible(false);
	}
	public boolean isNetworkAvailable(Context context) {
		// A null context, or no active network, counts as offline.
		if (context == null) return false;
		ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = network.getActiveNetworkInfo();
		if (info == null) return false;
		return info.isAvailable();
	}
	
	
	@Override
	public void doCityAction(View view) {
		Intent intent = new Intent(this, ChooseCityActivity.class);
		// Code 11 is the one onActivityResult checks for a chosen city.
		startActivityForResult(intent, 11);
		super.doCityAction(view);
	}
	
	@Override
	public void doLeftAction(View view) {
		finish();
	}
	
	@Override
	public void doRightAction(View view) {
		super.doRightEdgeAction(view);
	}
	
	@Override
	public void doRightEdgeAction(View view) {
		super.doRightEdgeAction(view);
		// When not adding, the list restarts at page 1 with both the list and the empty panel
		// hidden until the new location and data arrive.
		if (!addMode) {
			pageNum = 1;
			gameList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			
			if (getPostId() != null) HttpHelper.getInstance().cancelRequest(getPostId());
			locateAndLoad(type, sort);
		} else {
			Intent intent = new Intent(this, AddPlaceActivity.class);
			startActivity(intent);
		}
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 11 && resultCode == RESULT_OK) {
			// The returned city name is shown in the bar and mapped to an id through CityDbHelper.
			String cityName = data.getStringExtra("city");
			setCityName(cityName);
			int tempCityId = CityDbHelper.getInstance(this).getCityId(cityName);
			// Offline, only the text id is kept. Because cityId stays unchanged, choosing the same
			// city again once online still counts as a change and reloads.
			if (!isNetworkAvailable(this)) {
				cityIdText = tempCityId + "";
				ToastUtil.showToast(this, getResources().getString(R.string.have_error), Toast.LENGTH_SHORT);
				emptyLayout.setVisibility(View.VISIBLE);
				gameList.setVisibility(View.GONE);
				emptyText.setText(getResources().getString(R.string.tap_to_refresh));
				pendingAction = GET_FIRST_DATA;
			} else {
				// Choosing the city that is already active does nothing.
				if (tempCityId != cityId) {
					cityId = tempCityId;
					if (addMode) {
						pageNum = 1;
						gameList.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.GONE);
						loadingLayout.setVisibility(View.VISIBLE);
						// In add mode the stored coordinates are reused with no new location fix.
						requestList(longitude,latitude,type,cityId,sort,"");
					} else {
						locateAndLoad(type, sort);
					}
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered with AppManager here and removed in onDestroy.
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.where_watch_game_list);
		super.onCreate(savedInstanceState);
		context = this;
		setupActionBar();
		bindViews();
		// The first load uses the default type and sort of 10.
		locateAndLoad(type, sort);
	}
	
	@Override
	protected void onDestroy() {
		// Removes the listener so the location manager stops calling into a destroyed activity.
		if (locationListener != null) locationService.removeLocationListener(locationListener);
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
	
}
