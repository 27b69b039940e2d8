/*
 * Lets the user choose a location on an embedded map. Construction inflates the layout, finds the
 * MapView, adds a hidden tips bubble and registers touch, map-view and location listeners. With no
 * cached position it starts a location request under a progress dialog; when poiCache is set,
 * showSelectedPoint draws a location overlay and a centre pin instead. Text searches go through a
 * lazily created MKSearch whose results reach SelectLocationSearchListener, and a chosen
 * suggestion is marked with a single-item PoiOverlay. The host must forward onPause and onResume
 * and call release, which unregisters from LocationManager and destroys the search and the map.
 */
package com.miridor.wigdet.baidumap.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.miridor.map.search.MapManager;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.location.LocationManager;
import com.miridor.wigdet.baidumap.model.AddressInfo;
import com.miridor.wigdet.baidumap.model.LocationInfo;
import com.miridor.wigdet.baidumap.model.PoiInfo;
import com.miridor.wigdet.baidumap.overlay.PoiOverlay;
import com.miridor.wigdet.baidumap.popup.LocationDismissCallback;
import com.miridor.wigdet.baidumap.popup.LocationPopup;

import java.util.ArrayList;

public class SelectLocationView extends LinearLayout {
    View tipsView;
    ImageView centerPointView;
    View suggestProgress ;
    
    MapView mapView;
    private MapController mapController = null;
    /**
     * Guards the lazy creation of search in initSearch.
     */
    private Object lock = new Object();
    private MKMapTouchListener touchListener ;
    GeoPoint selectedPoint = null ;
    
    PoiOverlay pointOverlay = null ;
    MyLocationOverlay myLocationOverlay = null ;
    MyLocationOverlay locationOverlay = null ;
    
    private MKSearch search ;
    MKMapViewListener mapViewListener = null;
    ProgressDialog progressDialog ;
    LocationPopup popHelper ;
    LocationInfo poiCache;
    LocationListener locationListener;
    Context context;
    
    boolean isFirstLocate = true;
    boolean pointSelected = false;
    boolean isDestroyed = false;
    boolean isCenterMode = false ;
    ImageView centerOverlay ;
    PoiSelectListener finishListener;


    /**
     * The context must be an Activity, because its window's soft-input mode is set to pan; any
     * other Context fails the cast. initView runs after the field is set because several helpers
     * read it.
     */
    public SelectLocationView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        ((Activity)context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView() ;
    }
    
    /**
     * Does nothing until initSearch or reverseGeocodePoint has created the MKSearch.
     */
    final void searchPoiInCity(String key, String city){
    	if(search!=null){
    		search.poiSearchInCity(key, city);
    	}
    }
    
    /**
     * Returns null when there are no suggestions, and otherwise an AddressInfo list capped at 20
     * entries. For example, 35 suggestions give entries 0 to 19, and 7 suggestions give all 7.
     */
    ArrayList buildSuggestions(MKSuggestionResult res){
        ArrayList adapter = null ;
        int length = res.getSuggestionNum();
        System.out.println("zt updatePoiSuggestListView size: "+length);
        if(length !=0 ) {
            adapter = new ArrayList<AddressInfo>() ;
            length = length<=20?length:20;
            for (int i = 0; i < length; i++) {
                adapter.add(new AddressInfo(res.getSuggestion(i).city ,res.getSuggestion(i).district,res.getSuggestion(i).key)) ;
            }
        }
        return adapter;
    }
    
    /**
     * Maps the touched pixel to a GeoPoint, moves the bubble there and shows it; tapping the
     * bubble passes that point to LocationConfirmListener.
     */
    void showTipsAt(int x,int y){
    	GeoPoint geoPoint = mapView.getProjection().fromPixels(x,y);
    	MapView.LayoutParams lp= (MapView.LayoutParams) tipsView.getLayoutParams();
    	lp.point = geoPoint;
    	mapView.updateViewLayout(tipsView, lp);
        tipsView.setVisibility(View.VISIBLE);
        mapView.invalidate();
        TextView textView = (TextView) tipsView.findViewById(com.miridor.map.search.ViewIds.tv_tips);
        textView.setText(context.getString(com.miridor.map.search.StringIds.chose_point));
        textView.setOnClickListener(new LocationConfirmListener(this, geoPoint));
    }
    
    private void initPopHelper(Context context){
        popHelper = new LocationPopup(context, new SelectLocationAddressCallback(this));
    }
    
    /**
     * The same overlay object is reused, so it is removed before being added again to keep a
     * single copy in the map's overlay list.
     */
    private void markPoint(GeoPoint point){
        if(pointOverlay!=null){
            mapView.getOverlays().remove(pointOverlay) ;
        }
        showPointOverlay(point);
        mapView.getOverlays().add(pointOverlay) ;
        mapView.refresh() ;
    }
    
    /**
     * Records the suggestion as the selected point, marks it and pans the map to it.
     */
    void selectSuggestion(PoiInfo info){
        pointSelected = true ;
        selectedPoint = info.getGeoPoint();
        markPoint(info.getGeoPoint());
        mapView.getController().animateTo(info.getGeoPoint());
    }
    
    /**
     * One dialog is built and reused, and each call only changes its message; cancelling goes to
     * SelectLocationCancelListener.
     */
    private void showProgress(String msg){
        if(progressDialog==null){
            progressDialog = new ProgressDialog(this.getContext()) ;
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new SelectLocationCancelListener(this));
        }
        progressDialog.setMessage(msg); 
        progressDialog.show();
    }
    
    /**
     * Creates the search on first use, so unlike searchPoiInCity this never skips the request.
     */
    void searchSuggestions(String key,String city){
        initSearch() ;
        search.suggestionSearch(key, city);
    }

    void setProgressVisible(boolean visible){
        suggestProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    private void bindViews(View locationView){
        centerPointView = (ImageView)locationView.findViewById(com.miridor.map.search.ViewIds.sel_location_centerpoint);
        suggestProgress = locationView.findViewById(com.miridor.map.search.ViewIds.sel_location_searchsugest_pb);
    }
    
    /**
     * Uses the MapView from the inflated layout, centres it on a fixed point at zoom 18 and
     * registers the listeners before the first refresh.
     */
    private void initMap(View locationView) {
        mapView = (MapView)locationView.findViewById(com.miridor.map.search.ViewIds.sel_location_mapview);
        GeoPoint whampoa = new GeoPoint(23147176, 113348898);
        mapController = mapView.getController();
        mapController.enableClick(true);
        mapController.setCenter(whampoa);
        mapController.setZoom(18);
        mapController.setZoomGesturesEnabled(true);
        initMapListeners();
        mapView.refresh();

        locationView.findViewById(com.miridor.map.search.ViewIds.sel_location_movetomylocation).setOnClickListener(new SelectLocationCloseListener(this));
    }

    /**
     * Builds the overlay and its marker on first use; removeAll before addItem keeps exactly one
     * item.
     */
    private void showPointOverlay(GeoPoint point){
        if(pointOverlay==null){
            Drawable mark = getResources().getDrawable(com.miridor.map.search.DrawableIds.map_hongdian_111);
            pointOverlay = new PoiOverlay(mark, mapView);
        }
        OverlayItem item = new OverlayItem(point,"","");
        item.setAnchor(1);
        pointOverlay.removeAll() ;
        pointOverlay.addItem(item);
    }

    /**
     * addTipsView and showSelectedPoint both need mapView, so initMap must run before them.
     * Construction ends with showSelectedPoint, which either starts locating or draws the cached
     * point.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext()) ;
        ViewGroup locationView = (ViewGroup)inflater.inflate(com.miridor.map.search.LayoutIds.select_location, null);
        this.addView(locationView) ;
        initPopHelper(context);
        initMap(locationView) ;

        addTipsView();
        bindViews(locationView);
        initLocationListener();
        Point mPoint = mapView.getCenterPixel();
        System.out.println(" zt 中心添加View到MapView中 mPoint.x: "+mPoint.x+" ,  mPoint.y: "+mPoint.y);
        showSelectedPoint() ;
    }

    private void initMapListeners() {
        touchListener = new LocationMapTouchListener(this);
        mapView.regMapTouchListner(touchListener);

        mapViewListener = new LocationMapViewListener(this);
        mapView.regMapViewListener(MapManager.getInstance(getContext()).getMapManager(),mapViewListener);
    }
    

    /**
     * Only the first call under lock creates the MKSearch; reverseGeocodePoint can clear it to
     * force a new instance.
     */
    private void initSearch(){
    	synchronized (lock) {
    		if (search == null) {
    			search = new MKSearch();
    			search.init(MapManager.getInstance(getContext())
    					.getMapManager(), new SelectLocationSearchListener(this));
    		}
		}
    }

    private void initLocationListener() {
        locationListener = new SelectLocationLocateListener(this);
        LocationManager.getInstance(getContext()).addListener(locationListener);
    }
    
    private void removeLocationListener(){
    	LocationManager.getInstance(getContext()).removeLocationListener(locationListener) ;
    	locationListener = null ;
    }
    
    /**
     * With no poiCache a location request starts. Otherwise the point overlay is taken off, the
     * location overlay and centre pin are refreshed, and the map pans to the cached point.
     */
    final void showSelectedPoint() {
    	isCenterMode = true;
    	if (poiCache == null) {
			startLocating() ;
		} else {
			if (pointOverlay != null) {
				mapView.getOverlays().remove(pointOverlay);
			}
			refreshOverlays() ;
    		mapView.getController().animateTo(poiCache.getGeoPoint());
		}
    }

	/**
	 * myLocationOverlay is removed before being re-added, so repeated calls leave only one copy.
	 */
	final void refreshOverlays() {
		System.out.println(" zt mMapView4: "+mapView+" ,mMapView.getOverlays(): "+mapView.getOverlays());
		if (myLocationOverlay != null) {
			mapView.getOverlays().remove(myLocationOverlay);
		}
		initCenterOverlay() ;
		initLocationOverlay() ;
	    mapView.getOverlays().add(myLocationOverlay);
	    mapView.refresh();
	}
    
    /**
     * Needs poiCache to be set. The overlay data is filled only when the overlay is first created,
     * so later calls keep the first cached position.
     */
    private void initLocationOverlay() {
    	if (myLocationOverlay == null) {
			myLocationOverlay = new MyLocationOverlay(mapView);
			LocationData locationData = new LocationData();
			locationData.latitude = poiCache.getLatitude();
			locationData.longitude = poiCache.getLongitude();
			locationData.direction = 2.0f;
			locationData.accuracy = poiCache.getRadius();
			myLocationOverlay.setData(locationData);
		}
    }
    
    /**
     * The pin is added to the map only once, at the map's centre pixel at that moment; tapping it
     * goes to SelectLocationCenterClickListener.
     */
    private void initCenterOverlay() {
		System.out.println("zt initCenterOverLay centerOverLay: "+centerOverlay);
    	if (centerOverlay == null) {
			centerOverlay = new ImageView(getContext());
			centerOverlay.setImageResource(com.miridor.map.search.DrawableIds.map_pin);
			centerOverlay.setOnClickListener(new SelectLocationCenterClickListener(this));
			Point mPoint = mapView.getCenterPixel();
			MapView.LayoutParams lp = new MapView.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 
					mPoint.x, mPoint.y, 17);
			mapView.addView(centerOverlay, lp);
			System.out.println(" zt 中心添加View到MapView中 mPoint.x: "+mPoint.x+" ,  mPoint.y: "+mPoint.y);
		}
    }
    
	/**
	 * isFirstLocate turns false as soon as the request is sent, not when a fix arrives.
	 */
	final void startLocating(){
		showProgress(getContext().getString(com.miridor.map.search.StringIds.getlocation));
		System.out.println("zt 定位开始");
        LocationManager.getInstance(getContext()).locate(false);
        isFirstLocate = false ;
	}

    private void addTipsView(){
    	tipsView = LayoutInflater.from(context).inflate(com.miridor.map.search.LayoutIds.maptips, null);
        MapView.LayoutParams layoutParam = new MapView.LayoutParams(
    			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        mapView.addView(tipsView, layoutParam);
        tipsView.setVisibility(View.GONE);
    }
    
    /**
     * The null check on mapView means a second call does nothing but set the field to null again;
     * afterwards onPause and onResume also do nothing.
     */
    public void release(){
        if(mapView!=null){
            isDestroyed = true ;
            removeLocationListener();
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        	if(search != null){
        		search.destory();
        	}
            mapView.destroy();
        }
        mapView = null ;
    }

    /**
     * With resetSearch, the old MKSearch is destroyed and a new one is created with a fresh
     * SelectLocationSearchListener before the lookup is sent.
     */
    public void reverseGeocodePoint(GeoPoint poi, boolean resetSearch) {
    	if(resetSearch){
    		if(search != null){
    			search.destory();
    		}
    		search = null ;
    	}
    	initSearch();
    	search.reverseGeocode(poi);
    }

    /**
     * Forwards the host's pause to the map; skipped once release has cleared mapView.
     */
    public void onPause(){
        if(mapView!=null){
            mapView.onPause();
        }
    }

    public void onResume(){
        if(mapView!=null){
            mapView.onResume();
        }
    }

    /**
     * Shows the location popup anchored to the map view.
     */
    public void showOnMap(){
        popHelper.show(mapView);
    }
    
    public void setOnFinishSelLocPoint(PoiSelectListener listener){
        this.finishListener = listener ;
    }

    public void setOnPopDismissListener(LocationDismissCallback listener){
        popHelper.setDismissCallback(listener);
    }
}
