/*
 * A LinearLayout that inflates a map-and-list screen for picking a place near the user: it locates
 * the user, reverse-geocodes that point, lists the address with nearby points, and marks the
 * chosen entry on the map. One MKSearch, created lazily and rebuilt for each forced reverse
 * geocode, serves both reverse geocoding and keyword suggestion searches; its listener, like the
 * location, map and click listeners built here, is given a reference to this view. searchLocation
 * gates the flows: while it is null, the search and locate buttons start locating instead of
 * searching. The chosen entry lives in poiAdapter's selection and is read back through
 * getPoiInfoSelectedResult.
 */
package com.miridor.wigdet.baidumap.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.miridor.map.search.DrawableIds;
import com.miridor.map.search.LayoutIds;
import com.miridor.map.search.MapManager;
import com.miridor.map.search.StringIds;
import com.miridor.map.search.ViewIds;
import com.miridor.adapter.AddressListAdapter;
import com.miridor.adapter.PoiListAdapter;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.location.LocationManager;
import com.miridor.wigdet.baidumap.model.AddressInfo;
import com.miridor.wigdet.baidumap.model.LocationInfo;
import com.miridor.wigdet.baidumap.model.PoiInfo;
import com.miridor.wigdet.baidumap.overlay.PoiOverlay;
import com.miridor.wigdet.baidumap.toast.ToastUtil;

import java.util.ArrayList;

public class NearbyPoiView extends LinearLayout implements android.view.View.OnClickListener {
  private MapController mapController = null;

  MapView mapView;

  ListView resultListView;

  ProgressBar resultProgressBar;

  EditText searchKeyEdit;

  ListView suggestListView;
  
  ImageView centerPointView;

  View suggestNoneView;

  View suggestProgress;

  AddressListAdapter suggestAdapter;

  ProgressDialog progressDialog;

  /**
   * 锁定mkSearch操作这一段
   */
  private Object searchLock = new Object();

  /**
   * Created only through ensureSearcher and replaced by reverseGeocode when forceNew is true, so
   * callers must not keep their own reference to it.
   */
  private MKSearch mkSearch;

  /**
   * While null, moveToMyLocation and the search button start locating instead of searching;
   * initLocationOverlay also reads it, so overlays can only be drawn once it is set.
   */
  LocationInfo searchLocation;

  GeoPoint selectedPoint = null;

  // marker of the selected point.
  PoiOverlay pointOverlay = null;

  LocationListener locationListener;

  MyLocationOverlay myLocationOverlay = null;

  MyLocationOverlay backupLocationOverlay = null;

  ImageView centerOverlayView;

  PoiListAdapter poiAdapter = null;

  MKMapViewListener mapViewListener = null;

  /**
   * Passed to LocationManager.locate on the first startLocate call as true and as false on every
   * later call.
   */
  boolean needLocate = true;

  boolean poiSelected = false;

  boolean flagT = false;

  /**
   * Set by moveToMyLocation, which initView calls during construction, so it is true once the
   * constructor returns.
   */
  boolean initialized = false;

  public NearbyPoiView(Context context, AttributeSet attrs) {
    super(context, attrs);

    ((Activity) context).getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    // Everything is built here in the constructor, so all view fields are set before the view is
    // attached.
    initView();
  }
  
  /**
   * The reverse-geocoded address becomes the first, pre-selected entry under a fixed label, and at
   * most 10 nearby points follow, e.g. 14 points give 1 + 10 = 11 items; a null poiList leaves
   * just the address.
   */
  private ArrayList buildItemsFromAddr(MKAddrInfo info) {
    ArrayList items = new ArrayList();

    // first item
    PoiInfo first = new PoiInfo(info.geoPt, (getContext().getString(StringIds.poiinfo_firstitem_name)), info.strAddr);
    first.setSelected(true);
    items.add(first);

    // the rest, at most 10.
    if (info.poiList != null) {
      int rests = info.poiList.size();
      if (rests > 10) {
        rests = 10;
      }

      for (int i = 0; i < rests; i++) {
        items.add(new PoiInfo(info.poiList.get(i).pt, info.poiList.get(i).name,
            info.poiList.get(i).address));
      }
    }

    return items;
  }

  /**
   * Returns null when there are no results. The first result's position and address go under the
   * fixed label and the loop starts at 1, so the list holds at most 10 entries, e.g. 25 results
   * give the labelled first item plus items 1 to 9.
   */
  private ArrayList buildItemsFromPoi(MKPoiResult result) {
    ArrayList content = null;
    ArrayList allPoi = result.getAllPoi();
    if (allPoi == null || allPoi.size() <= 0) return content;
    content = new ArrayList();
    PoiInfo info = new PoiInfo(((MKPoiInfo) allPoi.get(0)).pt, (getContext().getString(StringIds.poiinfo_firstitem_name)),
        ((MKPoiInfo) allPoi.get(0)).address);
    info.setSelected(true);
    content.add(info);

    int itemCount = allPoi.size();
    if (itemCount > 10) itemCount = 10;
    for (int i = 1; i < itemCount; i++) {
      content.add(new PoiInfo(((MKPoiInfo) allPoi.get(i)).pt, ((MKPoiInfo) allPoi.get(i)).name,
          ((MKPoiInfo) allPoi.get(i)).address));
    }
    return content;
  }

  private void initView() {
    // Must run first: every later step uses mapView and the other views it looks up.
    initLayout();

    // Registered before moveToMyLocation so that a locate started there has a listener to report
    // to.
    registerLocationListener();

    Point mPoint = mapView.getCenterPixel();
    System.out.println(" vk 中心添加View到MapView中 mPoint.x: " + mPoint.x + " ,  mPoint.y: " + mPoint.y);

    moveToMyLocation();
  }
  
  /**
   * index refers to the adapter's current item list; the marker and the camera both follow the
   * item the adapter reports as selected after the change.
   */
  void selectPoi(int index) {
    poiSelected = true;
    poiAdapter.setSelected(index);
    PoiInfo item = poiAdapter.getSelectedItem();
    selectedPoint = item.getGeoPoint();

    showCenterOverlay(item.getGeoPoint());

    mapView.getController().animateTo(item.getGeoPoint());
  }

  /**
   * 中心点 centerPoint
   * 
   * @param layout
   */
  private void initCenterPoint(View layout) {
    centerPointView = (ImageView) layout.findViewById(ViewIds.nearbypoi_centerpoint);
  }

  /**
   * A null result and an empty list both end with only the "none" view shown; otherwise at most 20
   * suggestions are listed.
   */
  void updateSuggestList(MKSuggestionResult mkSuggestionResult) {
    if (mkSuggestionResult == null) {
      // empty.
      suggestNoneView.setVisibility(View.VISIBLE);
      suggestListView.setVisibility(View.GONE);
    } else {

      ArrayList suggestionInfos = buildSuggestItems(mkSuggestionResult);

      if (suggestAdapter == null) {
        suggestAdapter = new AddressListAdapter();
      }

      suggestAdapter.setItems(suggestionInfos);
      suggestListView.setAdapter(suggestAdapter);

      // A new click listener replaces the previous one on every update.
      suggestListView.setOnItemClickListener(new SuggestionItemClickListener(this));

      suggestAdapter.notifyDataSetChanged();

      System.out.println(" vk mSuggestionInfos.size(): " + (suggestionInfos == null ? 0 : suggestionInfos.size()));
      if (suggestionInfos == null || suggestionInfos.size() <= 0) {
        suggestNoneView.setVisibility(View.VISIBLE);
        suggestListView.setVisibility(View.GONE);
      } else {
        suggestNoneView.setVisibility(View.GONE);
        suggestListView.setVisibility(View.VISIBLE);
      }
    }

    System.out.println("vk updatePoiSuggestListView");
  }

  /**
   * The overlay is removed before it is re-added so it appears only once in the map's overlay
   * list.
   */
  private void showCenterOverlay(GeoPoint geoPoint) {
    if (pointOverlay != null) mapView.getOverlays().remove(pointOverlay);

    updateOverlayPoint(geoPoint);
    mapView.getOverlays().add(pointOverlay);
    mapView.refresh();
  }

  /**
   * poi chooses how object is read: true means an MKPoiResult, false an MKAddrInfo. The progress
   * bar is hidden even when object is null, and a null object leaves the list and overlays as they
   * were. When items exist the first one is selected, which moves the marker and the camera to it.
   */
  void updatePoiResult(Object object, boolean poi) {
    resultProgressBar.setVisibility(View.GONE);
    if (object != null) {
      ArrayList content = buildItems(object, poi);
      if (poiAdapter == null) {
        poiAdapter = new PoiListAdapter();
      }

      poiAdapter.setItems(content);
      resultListView.setAdapter(poiAdapter);
      resultListView.setOnItemClickListener(new SearchItemClickListener(this));

      poiAdapter.notifyDataSetChanged();

      if (content != null && content.size() > 0) {
        selectPoi(0);
      }

      refreshOverlays();
    }
  }

  /**
   * An empty key hides the "none" view; a non-empty key shows it and hides the list until
   * suggestions come back.
   */
  void checkSearchKey(String searchKey) {
    System.out.println("vk checkSearchKey key: " + searchKey);
    if (searchKey == null || searchKey.equals("")) {
      suggestNoneView.setVisibility(View.GONE);
    } else {
      suggestNoneView.setVisibility(View.VISIBLE);
    }

    suggestListView.setVisibility(View.GONE);
  }

  private void suggestSearch(String key, String searchCenter) {
    // Creates the searcher first, since mkSearch may still be null here.
    ensureSearcher();

    mkSearch.suggestionSearch(key, searchCenter);
  }

  void setSearchProgressVisible(boolean visible) {
    suggestProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Returns null when the result holds no suggestions; otherwise the count is capped at 20, e.g.
   * 35 suggestions give 20 items.
   */
  private ArrayList buildSuggestItems(MKSuggestionResult mkSuggestionResult) {
    ArrayList content = null;

    int size = mkSuggestionResult.getSuggestionNum();
    System.out.println("vk updatePoiSuggestListView size: " + size);
    if (size == 0) return content;
    content = new ArrayList();
    int itemCount = size;
    if (itemCount > 20) itemCount = 20;
    for (int i = 0; i < itemCount; i++) {
      content.add(new AddressInfo(mkSuggestionResult.getSuggestion(i).city, mkSuggestionResult
          .getSuggestion(i).district, mkSuggestionResult.getSuggestion(i).key));
    }
    return content;
  }

  private ArrayList buildItems(Object object, boolean poi) {
    if (poi) {
      MKPoiResult result = (MKPoiResult) object;
      return buildItemsFromPoi(result);
    } else {
      MKAddrInfo info = (MKAddrInfo) object;
      return buildItemsFromAddr(info);
    }
  }

  /**
   * The layout is inflated without a parent and then added, so it becomes this LinearLayout's only
   * child; the result and search views are looked up before initMap.
   */
  private void initLayout() {
    ViewGroup layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.nearbypoi, null);
    addView(layout);
    initResultViews(layout);
    initSearchViews(layout);
    initMap(layout);
    initCenterPoint(layout);
  }

  private void initSearchViews(View layout) {
    layout.findViewById(ViewIds.nearbypoi_btn_search).setOnClickListener(this);
    layout.findViewById(ViewIds.nearbypoi_btn_cancel).setOnClickListener(this);

    suggestProgress = layout.findViewById(ViewIds.nearbypoi_searchsugest_pb);

    searchKeyEdit = (EditText) layout.findViewById(ViewIds.nearbypoi_et_searchkey);
    searchKeyEdit.setOnClickListener(this);
    searchKeyEdit.addTextChangedListener(new SearchKeyWatcher(this));

    suggestListView = (ListView) layout.findViewById(ViewIds.nearbypoi_searchsuggest);
    suggestNoneView = layout.findViewById(ViewIds.nearbypoi_searchsugest_none);
  }

  /**
   * The overlay is created once and reused; after each call it holds exactly the one item for
   * geoPoint.
   */
  private void updateOverlayPoint(GeoPoint geoPoint) {
    if (pointOverlay == null) {
      pointOverlay = new PoiOverlay(getResources().getDrawable(DrawableIds.map_hongdian_111), mapView);
    }
    OverlayItem point = new OverlayItem(geoPoint, "", "");
    point.setAnchor(1);
    pointOverlay.removeAll();
    pointOverlay.addItem(point);
  }

  /**
   * The dialog is created once and reused with a new message; back cancels it, touching outside
   * does not.
   */
  private void showProgress(String string) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(getContext());
      progressDialog.setCancelable(true);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setOnCancelListener(new MapSearchCancelListener(this));
    }

    progressDialog.setMessage(string);

    progressDialog.show();
  }

  /**
   * Does nothing until some other path has created mkSearch.
   */
  void searchInCity(String key, String city) {
    if (mkSearch != null) mkSearch.poiSearchInCity(key, city);
  }

  /**
   * Clearing the adapter's items empties the list while the new search runs; updatePoiResult hides
   * the bar again.
   */
  final void showResultLoading() {
    resultProgressBar.setVisibility(View.VISIBLE);
    if (poiAdapter != null) {
      poiAdapter.setItems(null);
    }
  }

  /**
   * The map starts at a fixed center and zoom level 18 until moveToMyLocation animates it to the
   * located position.
   */
  private void initMap(View layout) {
    mapView = (MapView) layout.findViewById(ViewIds.nearbypoi_mapview);
    
    GeoPoint geoPoint = new GeoPoint(23147176, 113348898);
    mapController = mapView.getController();
    mapController.enableClick(true);
    mapController.setCenter(geoPoint);
    mapController.setZoom(18);
    mapController.setZoomGesturesEnabled(true);

    registerMapListener();
    mapView.refresh();

    layout.findViewById(ViewIds.nearbypoi_movetomylocation).setOnClickListener(this);
  }

  private void registerMapListener() {
    mapViewListener = new MapViewListener(this);
    // The listener is registered through the shared map manager that MKSearch is also initialised
    // with.
    mapView.regMapViewListener(MapManager.getInstance(getContext()).getMapManager(), mapViewListener);
  }

  private void initResultViews(View layout) {
    resultListView = (ListView) layout.findViewById(ViewIds.nearbypoi_resultlist);
    resultProgressBar = (ProgressBar) layout.findViewById(ViewIds.nearbypoi_result_pb);
  }

  /**
   * The lock makes the null check and creation one step, so concurrent callers end up sharing a
   * single MKSearch.
   */
  private void ensureSearcher() {
    synchronized (searchLock) {
      if (mkSearch == null) {
        mkSearch = new MKSearch();
        mkSearch.init(MapManager.getInstance(getContext()).getMapManager(), new SearchListener(this));
      }
    }
  }

  private void registerLocationListener() {
    locationListener = new MapSearchLocateListener(this);
    LocationManager.getInstance(getContext()).addListener(locationListener);
  }

  /**
   * The constructor already registers the listener, so this only re-registers after
   * onDetachedFromWindow cleared it, and no listener is added twice.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (locationListener == null) {
      registerLocationListener();
    }
  }

  /**
   * Nulling locationListener is what lets onAttachedToWindow register again if the view is
   * reattached.
   */
  @Override
  protected void onDetachedFromWindow() {
    if (locationListener != null) {
      LocationManager.getInstance(getContext()).removeLocationListener(locationListener);
      locationListener = null;
    }
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    super.onDetachedFromWindow();
  }

  /**
   * Without a location this only starts locating. With one it clears the list, drops the point
   * marker, starts a fresh reverse geocode of the location and redraws the location overlay before
   * centering the map on it.
   */
  final void moveToMyLocation() {
    initialized = true;
    if (searchLocation == null) {
      // try locate if necessary.
      startLocate();
    } else {
      showResultLoading();

      if (pointOverlay != null) mapView.getOverlays().remove(pointOverlay);

      reverseGeocode(searchLocation.getGeoPoint(), true);
      refreshOverlays();
      
      mapView.getController().animateTo(searchLocation.getGeoPoint());
    }
  }

  /**
   * Removing myLocationOverlay before adding it keeps it from being listed twice after repeated
   * refreshes.
   */
  final void refreshOverlays() {
    System.out.println(" vk mMapView4: " + mapView +" ,mMapView.getOverlays(): " + mapView.getOverlays());
    if (myLocationOverlay != null) 
      mapView.getOverlays().remove(myLocationOverlay);
    
    initCenterOverlay();
    initLocationOverlay();
    mapView.getOverlays().add(myLocationOverlay);
    
    mapView.refresh();
  }

  /**
   * The data is read from searchLocation only when the overlay is first built, so searchLocation
   * must be set before the first refreshOverlays.
   */
  private void initLocationOverlay() {
    if (myLocationOverlay == null) {
      myLocationOverlay = new MyLocationOverlay(mapView);
      LocationData locationData = new LocationData();
      locationData.latitude = searchLocation.getLatitude();
      locationData.longitude = searchLocation.getLongitude();
      locationData.direction = 2.0f;
      locationData.accuracy = searchLocation.getRadius();
      myLocationOverlay.setData(locationData);
    }
  }

  /**
   * The pin view is added once, at the center pixel the map reports at that moment.
   */
  private void initCenterOverlay() {
    System.out.println("vk initCenterOverLay centerOverLay: " + centerOverlayView);
    if (centerOverlayView == null) {
      centerOverlayView = new ImageView(getContext());
      centerOverlayView.setImageResource(DrawableIds.map_pin);
      
      centerOverlayView.setOnClickListener(new MapSearchCenterClickListener(this));

      Point mPoint = mapView.getCenterPixel();
      MapView.LayoutParams lp = new MapView.LayoutParams(LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT, mPoint.x, mPoint.y, 17);
      
      System.out.println(" vk 中心添加View到MapView中 mPoint.x: "+mPoint.x+" ,  mPoint.y: "+mPoint.y);
      mapView.addView(centerOverlayView, lp);
    }
  }

  /**
   * The progress dialog stays up until something dismisses or cancels it; onDetachedFromWindow
   * dismisses it if still showing.
   */
  private void startLocate() {
    showProgress(getContext().getString(StringIds.getlocation));

    System.out.println("vk 定位开始");
    LocationManager.getInstance(getContext()).locate(needLocate);
    needLocate = false;
  }

  /**
   * forceNew destroys the current searcher so ensureSearcher builds a new one with a new listener
   * before the request is sent.
   */
  public void reverseGeocode(GeoPoint point, boolean forceNew) {
    if (forceNew) {
      if (mkSearch != null) {
        mkSearch.destory();
      }

      mkSearch = null;
    }

    ensureSearcher();
    mkSearch.reverseGeocode(point);
  }

  // return the selected address info, or null.
  public PoiInfo getPoiInfoSelectedResult() {
    // Stays null until the first updatePoiResult call with a non-null result.
    if (poiAdapter != null) {
      return poiAdapter.getSelectedItem();
    }

    return null;
  }
  
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == ViewIds.nearbypoi_btn_search) {
      if (searchLocation == null) {
        startLocate();
      } else {
        String key = searchKeyEdit.getText().toString().trim();
        if (key == null || key.equals("")) {
          ToastUtil.showToast(getContext(), getResources().getString(StringIds.searchbar_tips_inputsomething), Toast.LENGTH_SHORT);
          return;
        }

        setSearchProgressVisible(true);
        // searchLocation.name is passed as the area argument of the suggestion search.
        suggestSearch(key, searchLocation.name);
      }
    } else if (id == ViewIds.nearbypoi_btn_cancel) {
      // Clearing the text goes through the SearchKeyWatcher registered on this field.
      searchKeyEdit.setText("");
    } else if (id == ViewIds.nearbypoi_et_searchkey) {
    } else if (id == ViewIds.nearbypoi_movetomylocation) {
      moveToMyLocation();
    }
  }
}
