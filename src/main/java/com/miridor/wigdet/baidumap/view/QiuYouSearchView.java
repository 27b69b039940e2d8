/*
 * Builds a route-search screen as a FrameLayout: a MapView fills it, under an inflated overlay
 * with transit, driving and walking tabs, policy radio buttons and a result list. Construction
 * wires the map, a RouteHandler, a map tip, the overlay views and a location listener.
 * setPopWindowBundle must then run, because it creates the popup controller that onCreate,
 * onResume, onPause and setRouteSources use and stores the Bundle those read coordinates from.
 * setRouteSources records where start and end come from, refreshRouteView locates and
 * reverse-geocodes as needed, and doSearch issues the search chosen by searchType, with results
 * going to RouteResultListener.
 */
package com.miridor.wigdet.baidumap.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.miridor.map.search.DrawableIds;
import com.miridor.map.search.LayoutIds;
import com.miridor.map.search.MapManager;
import com.miridor.map.search.StringIds;
import com.miridor.map.search.StyleableIds;
import com.miridor.map.search.ViewIds;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.location.LocationManager;
import com.miridor.wigdet.baidumap.model.LocationInfo;
import com.miridor.wigdet.baidumap.popup.PopupDismissCallback;
import com.miridor.wigdet.baidumap.popup.RouteSearchPopup;
import com.miridor.wigdet.baidumap.routeplan.adapter.RoutePlanAdapter;

/**
 * @ClassName: QiuYouSearchView
 * @Description: 地图页面公交导航view
 *
 */
public class QiuYouSearchView extends FrameLayout {

	int pendingState = -1;
	MKMapTouchListener mapTouchListener = null;
	String endCity;
	LocationListener locationListener;
	private OnChangeRoutePlanViewListener routeChangeListener;
	private RadioButton leastChangeRadio;
	private RadioButton leastWalkRadio;
	private RadioButton noTubeRadio;
	Button rightButton;
	private Button leftButton;
	MKDrivingRouteResult drivingResult;
	MKWalkingRouteResult walkingResult;
	private int locationMode = -1;
	Handler handler;
	// 弹出窗控制器
	RouteSearchPopup routePlanController;
	Context context;
	// 当前选中的公交导航标签（ 最少时间， 最少换乘，最少步行， 不坐地铁）
	RadioButton leastTimeRadio;
	View navView;
	// 左右选择框
	RadioGroup radioGroup;
	// 专门处理公交，驾车，步行点击事件
	QiuYouRouteTabClickListener clickListener = new QiuYouRouteTabClickListener(this);

	RadioButton transitRadio;
	RadioButton drivingRadio;
	RadioButton walkRadio;

	TextView startLocationView;
	TextView endLocationView;

	// 标题栏，只有在列表显示上显示
	TextView planTitle;

	boolean touchEnabled = false;
	private MapController mapController = null;
	private LocationData locationData = null;
	RelativeLayout routePlanRoot;
	RelativeLayout selectPointLayout;
	RelativeLayout topLayout;
	// 搜索模块
	boolean searching = false;
	String searchKeyword = "";
	/**
	 * Route kind for doSearch: 0 transit, 1 driving, 2 walking; toggleRouteList also hides the
	 * right button when it is 0.
	 */
	int searchType = 0;
	MKSearch search = null;
	/**
	 * Transit policy handed to MKSearch; values 3 to 6 select the four radio buttons in
	 * setRadioBtnText, and the default 3 matches leastTimeRadio being checked in initViews.
	 */
	int transitPolicy = 3;
	/**
	 * Driving policy; values 0, 1 and 2 select the second, third and fourth radio buttons in
	 * setRadioBtnText.
	 */
	int drivingPolicy = 0;
	int currentSearchIndex = -2;
	MKRoute selectedRoute = null;
	TransitOverlay transitOverlay = null;

	/**
	 * Bits for both endpoints' sources: 0x1, 0x2 and 0x4 for the start, 0x8, 0x10 and 0x20 for the
	 * end, set in setRouteSources and read in refreshRouteView.
	 */
	int startSourceFlags = 0;
	int endSourceFlags = 0;
	// 选点提示
	TextView selectPointTips;
	// 搜索数据模型
	MKPlanNode startNode;
	MKPlanNode endNode;
	/**
	 * Static, so one value is shared by every instance of this view.
	 */
	protected static MKTransitRouteResult lastTransitResult;
	String startCity;
	// 路线显示列表
	ListView resultListView;
	RoutePlanAdapter routeAdapter;
	LinearLayout searchTopLayout;
	RelativeLayout searchResultLayout;
	LinearLayout planBottomLayout;
	// 结果回调
	DoneCallback resultListener;
	boolean searchPending = false;
	/**
	 * Guards the lazy creation of search in ensureSearch.
	 */
	Object searchLock = new Object();
	LocationInfo routeInfo;
	ProgressDialog progressDialog;
	MapView mapView;

	Bundle bundle;

	boolean listShown;
	View routePlanView;
	boolean destroyed = false;
	View tipView = null;
	/**
	 * 0 makes showMapTip offer the tapped point as the start; any other value offers it as the
	 * end.
	 */
	int selectingIndex = 0;

	public QiuYouSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView(context, attrs);
	}

	/**
	 * 设置搜索起始地点信息
	 * 
	 * @param fromType
	 * @param fromStr
	 * @param toType
	 * @param toStr
	 */
	final void setRouteSources(int fromType, String fromStr, int toType,
			String toStr) {
		// Dismisses the popup and shows the progress dialog before the sources are resolved;
		// routePlanController must already exist, so setPopWindowBundle has to run first.
		onPause();
		showSearching();
		searchPending = true;
		// Both flag fields are cleared so bits from an earlier call cannot carry into this one.
		startSourceFlags = 0;
		endSourceFlags = 0;
		switch (fromType) {
		// 我的位置
		case 0:
			startSourceFlags |= 0x1;
			break;
		// 地图选点
		case 1:
			startSourceFlags |= 0x2;
			break;
		// 输入
		case 2:
			startSourceFlags |= 0x4;
			startNode = new MKPlanNode();
			startNode.name = fromStr;
			break;
		// 取自传入的Bundle
		case 3:
			// Bundle degrees are scaled to the integer microdegrees GeoPoint takes, so 30.5
			// becomes 30500000; the int cast drops any digits past the sixth decimal.
			double latitude = this.bundle.getDouble("latitude");
			double longitude = this.bundle.getDouble("longitude");
			startCity = bundle.getString("city");
			startNode = new MKPlanNode();
			startNode.pt = new GeoPoint((int) (latitude * 1E6),
					(int) (longitude * 1E6));
			// Message 1 tells the handler the start came from the Bundle; the matching end case
			// sends 2.
			if (handler != null)
				handler.sendEmptyMessage(1);
			break;
		}

		// 终点的标志位同样记在startSourceFlags中
		switch (toType) {
		case 0:
			startSourceFlags |= 0x8;
			break;
		case 1:
			startSourceFlags |= 0x10;
			break;
		case 2:
			System.out.println("vk end SRCTYPE_INPUT : " + toStr);
			startSourceFlags |= 0x20;
			endNode = new MKPlanNode();
			endNode.name = toStr;
			break;
		case 3:
			double latitude = this.bundle.getDouble("latitude");
			double longitude = this.bundle.getDouble("longitude");
			endCity = bundle.getString("city");
			endNode = new MKPlanNode();
			endNode.pt = new GeoPoint((int) (latitude * 1E6),
					(int) (longitude * 1E6));
			if (handler != null)
				handler.sendEmptyMessage(2);
			break;
		}
		topLayout.setVisibility(View.VISIBLE);
		refreshRouteView();
	}

	/**
	 * 描点并创建选点弹出窗
	 * 
	 * @param context
	 * @param bundle
	 */
	private void initSearchModule(Context context, Bundle bundle) {
		// Places a marker at the Bundle's point and centres the map there, then builds the popup
		// whose callbacks come back through RouteCallbackImpl.
		addMarkerFromBundle(bundle);
		routePlanController = new RouteSearchPopup(context, bundle,
				new RouteCallbackImpl(this));
	}

	/**
	 * 描点
	 * 
	 * @param bundle
	 */
	private void addMarkerFromBundle(Bundle bundle) {
		double longitude = bundle.getDouble("longitude");
		double latitude = bundle.getDouble("latitude");

		System.out.println("vk longitude: " + longitude + " , latitude: "
				+ latitude);

		GeoPoint locatePoint = new GeoPoint((int) (latitude * 1E6),
				(int) (longitude * 1E6));
		OverlayItem markerOverlari = new OverlayItem(locatePoint, "", "");
		Drawable marker = getResources().getDrawable(
				DrawableIds.map_hongdian_8);
		markerOverlari.setMarker(marker);
		// The same drawable serves as the overlay's default marker and the item's own marker.
		ItemizedOverlay itemOverlay = new ItemizedOverlay(marker, this.mapView);
		this.mapView.getOverlays().add(itemOverlay);

		itemOverlay.addItem(markerOverlari);
		// initMap normally sets the controller already; this only fetches it when it is still
		// null.
		if (this.mapController == null) {
			mapController = this.mapView.getController();
		}
		this.mapController.setCenter(locatePoint);
	}

	/**
	 * Creates the MapView with a top margin taken from the routesearch styleable's first
	 * dimension, 20 pixels if unset, then centres and zooms it; getContext() is used because
	 * setupView assigns the context field only after this runs.
	 */
	private void initMap(AttributeSet attrs) {

		mapView = new MapView(getContext());

		FrameLayout.LayoutParams mapLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				StyleableIds.routesearch);
		int topMargin = typedArray.getDimensionPixelSize(0, 20);
		mapLayoutParams.topMargin = topMargin;
		typedArray.recycle();
		mapView.setLayoutParams(mapLayoutParams);
		addView(mapView);

		// Starting centre in microdegrees, used until setPopWindowBundle recentres on the Bundle's
		// marker.
		int lat = 23147176;
		int lng = 113348898;
		GeoPoint point = new GeoPoint(lat, lng);
		mapController = mapView.getController();
		mapController.enableClick(true);
		mapController.setCenter(point);
		mapController.setZoom(18);
		mapController.setZoomGesturesEnabled(true);

		mapView.refresh();
	}

	private void showProgress(String message, int searchType) {
		// The dialog is built once and reused; back cancels it but touching outside does not, and
		// a cancel goes to QiuYouCancelListener.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog
					.setOnCancelListener(new QiuYouCancelListener(this));
		}
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	/**
	 * Inflates the overlay, sets its nav bar height from the same styleable dimension initMap uses
	 * for the map's top margin, so the two are equal, and sends every tab, policy and side-button
	 * click to the one QiuYouRouteTabClickListener.
	 */
	private void initViews(Context context, AttributeSet attrs) {
		this.routePlanView = LayoutInflater.from(context).inflate(
				LayoutIds.routeplan, null);
		this.routePlanRoot = (RelativeLayout) routePlanView
				.findViewById(ViewIds.rl_routeplan);
		this.topLayout = (RelativeLayout) routePlanView
				.findViewById(ViewIds.rl_routeplan_top);
		this.selectPointLayout = (RelativeLayout) routePlanView
				.findViewById(ViewIds.rl_routeplan_selectpoint);
		this.selectPointTips = (TextView) routePlanView
				.findViewById(ViewIds.tv_selectpoint_tips);
		this.searchResultLayout = (RelativeLayout) this.routePlanRoot
				.findViewById(ViewIds.search_result);
		// Stays hidden until setRouteSources or showRoutePlanView shows it.
		this.topLayout.setVisibility(View.INVISIBLE);
		this.navView = routePlanView.findViewById(ViewIds.routeplan_nav);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				StyleableIds.routesearch);
		int height = typedArray.getDimensionPixelSize(0, 20);

		// The cast requires navView to sit in a LinearLayout; when it has no params yet, fresh
		// fill-width params are made.
		LinearLayout.LayoutParams navViewLP = (LinearLayout.LayoutParams) navView
				.getLayoutParams();

		System.out.println("vk height: " + height + " ,routeplan_nav_lp : "
				+ navViewLP);

		if (navViewLP == null) {
			navViewLP = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}

		navViewLP.height = height;
		navView.setLayoutParams(navViewLP);
		typedArray.recycle();

		/**
		 * 设置跟地图一样大的view
		 */
		LayoutParams routePlanViewLP = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		routePlanView.setLayoutParams(routePlanViewLP);
		// Added after the MapView, so the overlay draws above the map.
		addView(routePlanView);

		this.searchTopLayout = (LinearLayout) routePlanRoot
				.findViewById(ViewIds.search_top);
		this.searchResultLayout = (RelativeLayout) routePlanRoot
				.findViewById(ViewIds.search_result);
		this.planBottomLayout = (LinearLayout) routePlanRoot
				.findViewById(ViewIds.plan_bottom);
		this.resultListView = (ListView) routePlanRoot
				.findViewById(ViewIds.routeplan_listview);

		this.leastTimeRadio = (RadioButton) this.routePlanRoot
				.findViewById(ViewIds.least_time);
		this.leastChangeRadio = (RadioButton) this.routePlanRoot
				.findViewById(ViewIds.least_change);
		this.leastWalkRadio = (RadioButton) this.routePlanRoot
				.findViewById(ViewIds.least_walk);
		this.noTubeRadio = (RadioButton) this.routePlanRoot
				.findViewById(ViewIds.no_tube);
		// Checked by default to match the initial transitPolicy of 3.
		this.leastTimeRadio.setChecked(true);
		this.radioGroup = (RadioGroup) this.routePlanRoot
				.findViewById(ViewIds.center_radioGroup);

		// 公交，驾车，步行线路
		this.transitRadio = (RadioButton) this.routePlanRoot
				.findViewById(ViewIds.RadioBtn_search_transit);
		this.drivingRadio = (RadioButton) this.routePlanRoot
				.findViewById(ViewIds.RadioBtn_search_driving);
		this.walkRadio = (RadioButton) this.routePlanRoot
				.findViewById(ViewIds.RadioBtn_search_walk);

		this.leastTimeRadio.setOnClickListener(clickListener);
		this.leastChangeRadio.setOnClickListener(clickListener);
		this.leastWalkRadio.setOnClickListener(clickListener);
		this.noTubeRadio.setOnClickListener(clickListener);
		this.transitRadio.setOnClickListener(clickListener);
		this.drivingRadio.setOnClickListener(clickListener);
		this.walkRadio.setOnClickListener(clickListener);
		this.startLocationView = (TextView) this.routePlanRoot
				.findViewById(ViewIds.startLocation);
		this.endLocationView = (TextView) this.routePlanRoot
				.findViewById(ViewIds.endLocation);

		this.planTitle = ((TextView) this.routePlanRoot
				.findViewById(ViewIds.plan_title));

		rightButton = (Button) this.routePlanRoot
				.findViewById(ViewIds.routeplan_right);
		leftButton = (Button) this.routePlanRoot
				.findViewById(ViewIds.routeplan_left);

		this.leftButton.setOnClickListener(clickListener);
		this.rightButton.setOnClickListener(clickListener);
	}


	private void initHandler() {
		handler = new RouteHandler(this);
	}

	private void registerLocationListener() {
		// Kept in a field so unregisterLocationListener removes this same instance.
		this.locationListener = new QiuYouLocateListener(this);
		// 注册locatemanager
		LocationManager.getInstance(this.context).addListener(locationListener);
	}

	private void unregisterLocationListener() {
		LocationManager.getInstance(this.context).removeLocationListener(
				locationListener);
	}

	final void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	final void showSearching() {
		showProgress(context.getString(StringIds.routesearching), 2);
	}

	/**
	 * 按需定位，初始化搜索，并对地图选点做反向地址编码
	 */
	private void refreshRouteView() {
		// 起点或终点为我的位置、或为输入时，先定位
		if ((startSourceFlags & 0x2d) > 0) {
			// 0x2d combines 0x1, 0x4, 0x8 and 0x20; for example a typed start with a my-location
			// end gives 0x4 | 0x8 = 0xc, and 0xc & 0x2d is nonzero, so a locate is requested.
			LocationManager.getInstance(context).locate(false);
		}
		// The MKSearch has to exist before reverseGeocode below uses it. At most one endpoint is
		// reverse-geocoded, and a map-picked start (0x2) takes precedence over a map-picked end
		// (0x10).
		ensureSearch();
		// 如果是反向地址编码
		if ((startSourceFlags & 0x2) > 0) {
			System.out.println("vk startpoint");
			reverseGeocode(startNode.pt);
		} else if ((startSourceFlags & 0x10) > 0) {
			reverseGeocode(endNode.pt);
		}
	}

	/**
	 * 执行路线搜索
	 */
	final void doSearch() {
		// Each branch sets its policy just before searching, since the policy is held by the
		// shared MKSearch; nothing is sent if ensureSearch has not run or searchType is outside 0
		// to 2.
		switch (searchType) {
		// 如果是公交线路搜索
		case 0:
			if (search != null) {
				search.setTransitPolicy(transitPolicy);
				// Transit passes only startCity, while driving and walking pass both cities;
				// walking sets no policy.
				search.transitSearch(startCity, startNode, endNode);
			}
			break;
		// 如果是驾车搜索
		case 1:
			if (search != null) {
				search.setDrivingPolicy(drivingPolicy);
				search.drivingSearch(startCity, startNode, endCity, endNode);
			}
			break;
		// 如果是步行线路搜索
		case 2:
			if (search != null) {
				search.walkingSearch(startCity, startNode, endCity, endNode);
			}
			break;
		}
	}

	private void registerMapTouchListener() {
		// 地图事件监听,描点查看
		mapTouchListener = new QiuYouMapTouchListener(this);
		this.mapView.regMapTouchListner(mapTouchListener);
	}

	private void initTips() {
		// The tip is anchored bottom-centre on the map and stays hidden until showMapTip positions
		// it.
		tipView = LayoutInflater.from(context).inflate(LayoutIds.maptips, null);
		this.mapView.addView(tipView, new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		this.registerMapTouchListener();
		tipView.setVisibility(View.GONE);
	}

	final void showRoutePlanView() {
		if (this.topLayout != null) {
			this.topLayout.setVisibility(View.VISIBLE);
		}

		if (this.routeChangeListener != null) {
			this.routeChangeListener.onChanged(true);
		}
	}

	/**
	 * 根据不同的搜索类型，展示RadioButton文字
	 * 
	 * @param type
	 */
	final void setRadioBtnText(int type) {
		// The same four buttons are relabelled per mode, and the stored policy for that mode
		// decides which one is checked.
		if (type == 0) {
			this.leastTimeRadio.setText("较便捷");
			this.leastChangeRadio.setText("少换乘");
			this.leastWalkRadio.setText("少步行");
			this.noTubeRadio.setText("不坐地铁");
			switch (this.transitPolicy) {
			// 较便捷
			case 3:
				this.leastTimeRadio.setChecked(true);
				break;
			// 少换乘
			case 4:
				this.leastChangeRadio.setChecked(true);
				break;
			// 少步行
			case 5:
				this.leastWalkRadio.setChecked(true);
				break;
			// 不坐地铁
			case 6:
				this.noTubeRadio.setChecked(true);
			}
		} else {
			this.leastTimeRadio.setText("避开拥堵");
			this.leastChangeRadio.setText("最少时间");
			this.leastWalkRadio.setText("最短距离");
			this.noTubeRadio.setText("不走高速");
			// No driving policy selects leastTimeRadio, so any value outside 0 to 2 leaves the
			// checked button unchanged.
			switch (this.drivingPolicy) {
			// 最少时间
			case 0:
				this.leastChangeRadio.setChecked(true);
				break;
			// 最短距离
			case 1:
				this.leastWalkRadio.setChecked(true);
				break;
			// 不走高速
			case 2:
				this.noTubeRadio.setChecked(true);
			}
		}
	}

	public void onCreate() {
		routePlanController.setStartToMapPoint();
	}

	public void showMapTip(int x, int y) {
		// Converts the touched screen pixel to a map point and pins the tip view there, labelled
		// by selectingIndex; tapping the label hands that point to RouteNodeClickListener.
		GeoPoint point = this.mapView.getProjection().fromPixels(
				x, y);
		MapView.LayoutParams lp = (MapView.LayoutParams) this.tipView
				.getLayoutParams();
		lp.point = (point);
		this.mapView.updateViewLayout(this.tipView, lp);
		this.tipView.setVisibility(View.VISIBLE);
		this.mapView.invalidate();
		TextView return_text = (TextView) this.tipView
				.findViewById(ViewIds.tv_tips);
		if (this.selectingIndex == 0)
			return_text.setText(context.getString(StringIds.chose_startpoint));
		else
			return_text.setText(context.getString(StringIds.chose_endpoint));
		return_text.setOnClickListener(new RouteNodeClickListener(this,
				point));
	}

	public void setupView(Context context, AttributeSet attrs) {
		// 初始化地图控件
		this.initMap(attrs);
		// Assigned after initMap but before initTips, which inflates with this field.
		this.context = context;
		// 初始化handler
		this.initHandler();
		// 准备点击提示效果（描点效果，点击查看详情）
		this.initTips();
		// 初始化viewgroup
		this.initViews(context, attrs);

		this.registerLocationListener();
	}

	public void toggleRouteList(View v) {
		// When listShown is true this call shows the result panel with the adapter and sets it
		// false; otherwise it shows the radio group and sets it true, so consecutive calls
		// alternate.
		if (this.listShown) {
			this.searchTopLayout.setVisibility(View.VISIBLE);
			this.rightButton.setBackgroundResource(DrawableIds.btn_map_click);
			this.listShown = false;
			this.searchResultLayout.setVisibility(View.VISIBLE);
			this.radioGroup.setVisibility(View.GONE);
			this.planTitle.setVisibility(View.VISIBLE);
			this.resultListView.setAdapter(this.routeAdapter);
			// In transit mode the right button is hidden while the result panel is up.
			if (this.searchType == 0) {
				this.rightButton.setVisibility(View.INVISIBLE);
			} else {
				this.rightButton.setVisibility(View.VISIBLE);
			}
			return;
		}

		this.searchTopLayout.setVisibility(View.VISIBLE);
		this.listShown = true;
		this.rightButton.setBackgroundResource(DrawableIds.btn_list_selector);
		this.searchResultLayout.setVisibility(View.GONE);
		this.radioGroup.setVisibility(View.VISIBLE);
		this.planTitle.setVisibility(View.GONE);
	}

	public void reverseGeocode(GeoPoint point) {
		// search is created by ensureSearch, which refreshRouteView runs before calling this.
		this.search.reverseGeocode(point);
	}

	public void onResume() {
		routePlanController.setEndToMapPoint();
	}

	public void onPause() {
		routePlanController.dismiss();
	}

	public void showSelectPointMenu() {
		this.routePlanController.showAt(this.selectPointLayout);
	}

	public void destroyView() {
		// The null check makes repeat calls do nothing; destroyed is set before the listener,
		// search and map are torn down.
		if (mapView != null) {
			destroyed = true;
			unregisterLocationListener();
			if (search != null) {
				search.destory();
			}
			mapView.destroy();
			mapView = null;
		}
	}

	public void pauseMap() {
		if (this.mapView != null)
			this.mapView.onPause();
	}

	public void resumeMap() {
		if (this.mapView != null)
			this.mapView.onResume();
	}

	void ensureSearch() {
		synchronized (searchLock) {
			// Created once; later calls reuse the same MKSearch and its RouteResultListener.
			if (search == null) {
				search = new MKSearch();
				search.init(MapManager.getInstance(getContext())
						.getMapManager(), new RouteResultListener(this));
			}
		}
	}

	public void hideRoutePlan() {
		if (this.routeChangeListener != null) {
			this.routeChangeListener.onChanged(false);
		}

		if (this.topLayout != null) {
			this.topLayout.setVisibility(View.INVISIBLE);
		}

		if (this.searchResultLayout != null) {
			this.searchResultLayout.setVisibility(View.GONE);
		}

		if (selectPointTips != null) {
			selectPointTips.setVisibility(View.GONE);
		}
	}

	public void setOnChangeRoutePlanViewListener(OnChangeRoutePlanViewListener listener) {
		this.routeChangeListener = listener;
	}

	public void setOnResultListener(DoneCallback listener) {
		this.resultListener = listener;
	}

	public void setOnsetPopMenuDismissLister(PopupDismissCallback listener) {
		// routePlanController exists only after setPopWindowBundle.
		this.routePlanController.setDismissListener(listener);
	}

	public void setPopWindowBundle(Bundle bundle) {
		// Must run before onCreate, onResume, onPause, showSelectPointMenu or setRouteSources,
		// which all use the controller created here.
		this.bundle = bundle;
		initSearchModule(context, bundle);
	}

}
