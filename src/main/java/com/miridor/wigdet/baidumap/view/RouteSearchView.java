/*
 * Hosts a route-planning screen over a map: a full-size MapView is added first, the inflated
 * route-plan layout goes on top of it, and a map-tips bubble is anchored on the map. searchRoute
 * records where the start and end come from as bits in routeFlags. startRouteQuery then asks
 * LocationManager for a fix and/or reverse-geocodes a known point, and doRouteSearchNow issues the
 * transit, driving or walking query chosen by searchType and the policy fields. One lazily created
 * MKSearch, guarded by lock, reports to RouteSearchListener, while helper listener classes receive
 * this view and act on its package-private fields. A location listener is registered with the
 * LocationManager singleton while the view is attached.
 */
package com.miridor.wigdet.baidumap.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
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

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.miridor.map.search.MapManager;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.location.LocationManager;
import com.miridor.wigdet.baidumap.model.LocationInfo;
import com.miridor.wigdet.baidumap.popup.RoadSearchPopup;
import com.miridor.wigdet.baidumap.routeplan.adapter.RoutePlanAdapter;

public class RouteSearchView extends FrameLayout {
    
    /**
     * Set on resultListView each time toggleRouteList leaves list mode.
     */
    RoutePlanAdapter resultAdapter;
    private MapController mapController = null;
    /**
     * Static, so one result is shared by every RouteSearchView instance and outlives any single
     * view.
     */
    protected static MKTransitRouteResult transitRouteResult;
    
    RelativeLayout topLayout;
    RelativeLayout routePlanLayout;
    RelativeLayout searchResultLayout;
    View routeplanNavView;
    LinearLayout searchTopLayout;
    LinearLayout bottomLayout;
    ListView resultListView;
    RadioButton leastTimeRadio;
    private RadioButton leastChangeRadio;
    private RadioButton leastWalkRadio;
    private RadioButton noTubeRadio;
    RadioButton transitRadio;
    RadioButton drivingRadio;
    RadioButton walkRadio;
    TextView startLocationText;
    TextView endLocationText;
    TextView planTitle;
    
    Button rightButton;
    private Button leftButton;
    RadioGroup modeRadioGroup;
    RelativeLayout selectPointLayout ;
    TextView selectPointTips ;
    
    /**
     * 创建一个地图View，宽高充满父窗口
     * @param context
     * @param attrs
     */
    public RouteSearchView(Context context, AttributeSet attrs){
        super(context,attrs);
        setup(context,attrs);
    }

    /**
     * Source types 0, 1 and 2 set the values 1, 2 and 4 for the start and 8, 0x10 and 0x20 for the
     * end; any other type sets no bit. Only type 2 builds a fresh MKPlanNode named after the typed
     * text, so types 0 and 1 keep whatever startNode or endNode already holds. Example: start 1
     * and end 2 give routeFlags 0x22.
     */
    final void searchRoute(int startSrcType, String startInput, int endSrcType, String endInput){
        // Closes the point-picking popup and puts up the cancelable searching dialog before the
        // query is sent.
        resumeLocation();
        showRouteSearching();
        routeReady = true;
        // Both flag words restart from zero so bits from an earlier search cannot carry into this
        // one.
        inputFlags = 0;
        routeFlags = 0;
        switch(startSrcType){
        case 0:
            routeFlags |= 1;
            break;
        case 1:
            routeFlags |= 2;
            break;
        case 2:
            routeFlags |= 4;
            startNode = new MKPlanNode();
            startNode.name = startInput;
            break;
        }
        switch(endSrcType){
        case 0:
            routeFlags |= 8;
            break;
        case 1:
            routeFlags |= 0x10;
            break;
        case 2:
            System.out.println("zt end SRCTYPE_INPUT : "+endInput);
            routeFlags |= 0x20;
            endNode = new MKPlanNode();
            endNode.name = endInput;
            break;
        }
        startRouteQuery();
    }

    /**
     * The popup receives a controller built around this view; startLocation, stopLocation,
     * resumeLocation and showSelectPoint all delegate to this popup.
     */
    private void initLocationHelper(final Context context){
        locationHelper = new RoadSearchPopup(context, new RouteSearchControllerImpl(this));
    }

    /**
     * Builds the dialog once and reuses it, changing only the message on later calls;
     * back-cancelling goes to DialogCancelListener, while touching outside does not cancel.
     */
    private void showProgress(String msg,int searchType){
		if(progressDialog ==null ){
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new DialogCancelListener(this));
		}
		
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	/**
	 * Inflates the route-plan layout, sizes its nav strip from a styled attribute, adds the layout
	 * full-size over the map, and wires every radio button and both title buttons to the shared
	 * clickListener.
	 */
	private void initViews(final Context context, AttributeSet attrs) {
		rootView = LayoutInflater.from(context).inflate(com.miridor.map.search.LayoutIds.routeplan, null);
        routePlanLayout = (RelativeLayout)rootView.findViewById(com.miridor.map.search.ViewIds.rl_routeplan);
        topLayout = (RelativeLayout)rootView.findViewById(com.miridor.map.search.ViewIds.rl_routeplan_top);
        selectPointLayout = (RelativeLayout)rootView.findViewById(com.miridor.map.search.ViewIds.rl_routeplan_selectpoint);
        selectPointTips = (TextView)rootView.findViewById(com.miridor.map.search.ViewIds.tv_selectpoint_tips);
        searchResultLayout = (RelativeLayout)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.search_result);
        
        routeplanNavView = rootView.findViewById(com.miridor.map.search.ViewIds.routeplan_nav);
        TypedArray ta = context.obtainStyledAttributes(attrs, com.miridor.map.search.StyleableIds.routesearch);
        // Index 0 of the routesearch styleable gives the nav height; without that attribute it
        // falls back to 20 px.
        int heightN = ta.getDimensionPixelSize(0, 20);
        // The cast assumes the nav view sits inside a LinearLayout; when it has no params yet,
        // match-parent by wrap-content ones are made and only their height is then overwritten.
        LinearLayout.LayoutParams routeplan_nav_lp = (LinearLayout.LayoutParams)routeplanNavView.getLayoutParams();
        System.out.println("zt height: "+heightN+" ,routeplan_nav_lp : "+routeplan_nav_lp);
        if(routeplan_nav_lp==null){
            routeplan_nav_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        routeplan_nav_lp.height = heightN;
        routeplanNavView.setLayoutParams(routeplan_nav_lp);
        // The TypedArray is returned to the pool only after the height has been read.
        ta.recycle() ;
        
        LayoutParams rootlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rootlp);
        // Added after the MapView that setup created, so the plan layout is drawn above the map.
        this.addView(rootView) ;
        
        searchTopLayout = (LinearLayout)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.search_top);
        searchResultLayout = (RelativeLayout)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.search_result);
        bottomLayout = (LinearLayout)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.plan_bottom);
        resultListView = (ListView) routePlanLayout.findViewById(com.miridor.map.search.ViewIds.routeplan_listview);
        leastTimeRadio = (RadioButton)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.least_time);
        leastChangeRadio = (RadioButton)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.least_change);
        leastWalkRadio = (RadioButton)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.least_walk);
        noTubeRadio = (RadioButton)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.no_tube);
        // Pre-checked to match the default transitPolicy of 3, which setRadioBtnText maps to this
        // button.
        leastTimeRadio.setChecked(true);
        modeRadioGroup  = (RadioGroup)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.center_radioGroup);
        transitRadio = (RadioButton)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.RadioBtn_search_transit);
        drivingRadio = (RadioButton)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.RadioBtn_search_driving);
        walkRadio = (RadioButton)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.RadioBtn_search_walk);
        leastTimeRadio.setOnClickListener(clickListener);
        leastChangeRadio.setOnClickListener(clickListener);
        leastWalkRadio.setOnClickListener(clickListener);
        noTubeRadio.setOnClickListener(clickListener);
        transitRadio.setOnClickListener(clickListener);
        drivingRadio.setOnClickListener(clickListener);
        walkRadio.setOnClickListener(clickListener);
        startLocationText = (TextView)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.startLocation);
        endLocationText = (TextView)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.endLocation);
        
        planTitle = (TextView)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.plan_title);

        rightButton = (Button)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.routeplan_right);
        leftButton = (Button)routePlanLayout.findViewById(com.miridor.map.search.ViewIds.routeplan_left);
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
    }
    
    /**
     * Builds the MapView in code and adds it as the first child, centred on a fixed point at zoom
     * 18 with click and pinch-zoom enabled. addTipsView and registerMapTouchListener need mapView
     * to exist, which is why setup calls this first.
     */
    private void initMap() {
    	mapView = new MapView(getContext());
    	LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	mapView.setLayoutParams(lp);
    	addView(mapView);
        GeoPoint whampoa = new GeoPoint(23147176, 113348898);
        mapController = mapView.getController();
        mapController.enableClick(true);
        mapController.setCenter(whampoa);
        mapController.setZoom(18);
        mapController.setZoomGesturesEnabled(true);
        mapView.refresh();
    }

    private void initMapHandler(){
        handler = new RouteSearchHandler(this);
    }
    
    /**
     * Registers a fresh listener with the LocationManager singleton; onDetachedFromWindow removes
     * it and clears the field.
     */
    private void initRouteListener(){
    	locationListener = new LocationResultListener(this);
        LocationManager.getInstance(context).addListener(locationListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setup has already registered a listener, so the first attach skips this; after a detach
        // has cleared the field, a re-attach registers a new one.
        if (locationListener == null) {
            initRouteListener();
        }
    }

    /** The location singleton outlives this view, so the listener leaves with the window. */
    @Override
    protected void onDetachedFromWindow() {
        LocationManager.getInstance(context).removeLocationListener(locationListener);
        locationListener = null;
        super.onDetachedFromWindow();
    }
    
    /**
     * Does nothing when no dialog has been created yet.
     */
    final void dismissProgress(){
    	if(progressDialog != null){
    		progressDialog.dismiss();
    	}
    }
    
    final void showRouteSearching(){
        showProgress(context.getString(com.miridor.map.search.StringIds.routesearching), 2);
    }
    
    /**
     * The mask 0x2d covers the values 1, 4, 8 and 0x20, so a start or end of source type 0 or 2
     * requests a new location fix. For the 0x22 example, 0x22 & 0x2d = 0x20, so locate runs.
     */
    private void startRouteQuery(){
        if((routeFlags & 0x2d) > 0){
            LocationManager.getInstance(context).locate(false);
        }
        
        // The MKSearch must exist before reverseGeocodePoint, which uses it without a null check.
        initSearch();
        // At most one point is reverse-geocoded per call, and a type-1 start wins over a type-1
        // end. startNode or endNode must already carry a pt in that case. For 0x22 the value 2 is
        // set, so startNode.pt is looked up.
        if((routeFlags & 2) > 0){
        	System.out.println("zt startpoint");
            reverseGeocodePoint(startNode.pt);
        }else if((routeFlags & 0x10) > 0){
        	reverseGeocodePoint(endNode.pt);
        }
    }
    
    /**
     * searchType 0, 1 and 2 choose transit, driving and walking; any other value, or a search not
     * yet created, sends nothing. Transit applies transitPolicy and passes only startName besides
     * the two nodes, driving applies drivingPolicy, and walking takes no policy.
     */
    final void doRouteSearchNow(){
    	System.out.println("zt doRouteSearchNow mSearch: "+search);
        switch(searchType){
        case 0:
            if(search!=null){
                search.setTransitPolicy(transitPolicy);
                search.transitSearch(startName, startNode, endNode);
            }
            break;
        case 1:
            if(search!=null){
                search.setDrivingPolicy(drivingPolicy);
                search.drivingSearch(startName, startNode, endName, endNode);
            }
            break;
        case 2:
            if(search != null){
                search.walkingSearch(startName, startNode, endName, endNode);
            }
            break;
        }
    }
    
    private void registerMapTouchListener(){
        mapTouchListener = new RouteMapTouchListener(this);
        mapView.regMapTouchListner(mapTouchListener);
    }
    
    /**
     * The bubble is anchored at the bottom centre with no geo point until showTipsAt gives it one,
     * and it starts hidden. The touch listener is registered only after the bubble is on the map.
     */
    private void addTipsView(){
    	tipsView = LayoutInflater.from(context).inflate(com.miridor.map.search.LayoutIds.maptips, null);
    	
    	MapView.LayoutParams layoutParam = new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        mapView.addView(tipsView,layoutParam);
        registerMapTouchListener();
        tipsView.setVisibility(View.GONE);
    }
    
    /**
     * Shows the top panel and tells planChangeListener the plan view is visible; hidePanels does
     * the reverse.
     */
    final void showPlanPanel(){
    	if(topLayout != null){
    		topLayout.setVisibility(View.VISIBLE);
    	}
    	if(planChangeListener != null){
    		planChangeListener.onChanged(true);
    	}
    }
    
    /**
     * The same four radio buttons serve both modes. Type 0 gets transit labels and checks the
     * button for transitPolicy 3 to 6; any other type gets driving labels, with drivingPolicy 0, 1
     * and 2 mapped to the second, third and fourth buttons. A policy outside those cases leaves
     * the checked button as it was, and in driving mode nothing checks the first button.
     */
    final void setRadioBtnText(int type) {
    	if(type == 0){
    		leastTimeRadio.setText("较便捷");
    		leastChangeRadio.setText("少换乘");
    		leastWalkRadio.setText("少步行");
    		noTubeRadio.setText("不坐地铁");
    		switch(transitPolicy){
    		case 3:
    			 leastTimeRadio.setChecked(true);  
    			break;
    		case 4:
    			leastChangeRadio.setChecked(true);
    			break;
    		case 5:
    			leastWalkRadio.setChecked(true);
    			break;
    		case 6:
    			noTubeRadio.setChecked(true);
    			break;
    		}
    	}else{
    		leastTimeRadio.setText("避开拥堵");
    		leastChangeRadio.setText("最少时间");
    		leastWalkRadio.setText("最短距离");
    		noTubeRadio.setText("不走高速");
    		switch(drivingPolicy){
    		case 0:
    			leastChangeRadio.setChecked(true);
    			break;
    		case 1:
    			leastWalkRadio.setChecked(true);
    			break;
    		case 2:
    			noTubeRadio.setChecked(true);
    			break;
    		}
    	}
    }
    
    public void startLocation(){
        locationHelper.setStartToMapPoint();
    }
    
    /**
     * Converts the touched screen pixel to a GeoPoint through the map projection, moves the bubble
     * there and shows it. The prompt asks for a start point when pickTarget is 0 and an end point
     * otherwise, and tapping it hands that GeoPoint to RoutePointConfirmListener.
     */
    public void showTipsAt(int x,int y){
    	GeoPoint geoPoint = mapView.getProjection().fromPixels(x,y);
    	MapView.LayoutParams lp= (MapView.LayoutParams) tipsView.getLayoutParams();
    	lp.point = geoPoint;
    	mapView.updateViewLayout(tipsView, lp);
        tipsView.setVisibility(View.VISIBLE);
        mapView.invalidate();
        TextView textView = (TextView) tipsView.findViewById(com.miridor.map.search.ViewIds.tv_tips);
        if (pickTarget == 0) {
            textView.setText(context.getString(com.miridor.map.search.StringIds.chose_startpoint));
        } else {
            textView.setText(context.getString(com.miridor.map.search.StringIds.chose_endpoint));
        }
        textView.setOnClickListener(new RoutePointConfirmListener(this, geoPoint));
    }
    
    /**
     * Order matters here. The map must exist before addTipsView places the bubble on it, and the
     * context field is stored before addTipsView and initRouteListener read it. initViews runs
     * after initMap so the plan layout sits on top of the map.
     */
    public void setup(Context context,AttributeSet attrs) {
        initMap();
        this.context = context;
        initMapHandler() ;
        initLocationHelper(context);
        addTipsView();
        initViews(context, attrs);
        initRouteListener() ;
    }
    
    /**
     * isListMode true means the mode selector is showing, and each call flips to the other state;
     * since the field starts false, the first call enters list mode. Leaving list mode shows the
     * result panel and title, re-attaches resultAdapter and hides the right button for transit
     * (searchType 0). Entering list mode hides the results and title and brings back the mode
     * selector.
     */
    public void toggleRouteList(View view) {
    	if(isListMode){
    		searchTopLayout.setVisibility(View.VISIBLE);
    		rightButton.setBackgroundResource(com.miridor.map.search.DrawableIds.btn_map_click);
    		isListMode = false;
    		searchResultLayout.setVisibility(View.VISIBLE);
    		modeRadioGroup.setVisibility(View.GONE);
    		planTitle.setVisibility(View.VISIBLE);
    		resultListView.setAdapter(resultAdapter);
    		if(searchType == 0){
    			rightButton.setVisibility(View.INVISIBLE);
        	}else{
        		rightButton.setVisibility(View.VISIBLE) ;
        	}
    	}else {
    		searchTopLayout.setVisibility(View.VISIBLE);
    		isListMode = true;
    		rightButton.setBackgroundResource(com.miridor.map.search.DrawableIds.btn_list_click);
    		searchResultLayout.setVisibility(View.GONE);
    		modeRadioGroup.setVisibility(View.VISIBLE);
    		planTitle.setVisibility(View.GONE);
		}
    }

    /**
     * Requires initSearch to have run; the result is delivered to the RouteSearchListener given to
     * MKSearch.init.
     */
    public void reverseGeocodePoint(GeoPoint geo) {
        search.reverseGeocode(geo);
    }

    public void stopLocation() {
    	locationHelper.setEndToMapPoint();
    }
    
    public void resumeLocation(){
    	locationHelper.dismiss() ;
    }

    public void showSelectPoint(){
        locationHelper.show(selectPointLayout);
    }
    
    /**
     * Creates one MKSearch lazily under lock; later calls keep the first instance and its
     * RouteSearchListener.
     */
    void initSearch(){
    	synchronized(lock){
    		if(search == null){
    			search = new MKSearch();
    			search.init(MapManager.getInstance(getContext()).getMapManager(),new RouteSearchListener(this));
    		}
    	}
    }
    
    MapView mapView;
    MKSearch search = null;
    
    /**
     * The default 3 selects leastTimeRadio in setRadioBtnText; values 3 to 6 each pick one of the
     * four transit buttons.
     */
    int transitPolicy = 3;
    /**
     * Values 0, 1 and 2 map to the second, third and fourth radio buttons in driving mode.
     */
    int drivingPolicy = 0;
    int selectedIndex = -1;
    MKMapTouchListener mapTouchListener = null;
    boolean mapTouched = false;
    private BooleanCallback planChangeListener;
    
    /**
     * Notifies the listener first and then hides the panels, checking each view reference for null
     * before use.
     */
    public void hidePanels() {
    	if(planChangeListener != null){
    		planChangeListener.onChanged(false);
    	}
    	if(topLayout != null){
    		topLayout.setVisibility(View.INVISIBLE);
    	}
    	if(searchResultLayout != null){
    		searchResultLayout.setVisibility(View.INVISIBLE);
    	}
    	if(selectPointTips != null){
    	  selectPointTips.setVisibility(View.INVISIBLE);
    	}
    }
    
    public void setOnChangeRoutePlanViewListener(BooleanCallback listener){
    	this.planChangeListener = listener;
    }

    private LocationData locationData = null;
    boolean isSearching = false;
    boolean isListMode;
    String keyword = "";
    int lastState = -2;
    RoadSearchPopup locationHelper ;
    ProgressDialog progressDialog;
    
    LocationListener locationListener; 
    MKPlanNode startNode;
    MKPlanNode endNode;
    String startName;
    String endName;
    MKDrivingRouteResult drivingResult;
    MKWalkingRouteResult walkingResult;
    Handler handler;
    Context context;
    
    LocationInfo suggestionCache;
    
	MKRoute selectedRoute = null;
	TransitOverlay transitOverlay = null;
	View tipsView;
	View rootView;
	
	// bits 0-2: start source type, bits 3-5: end source type
	int routeFlags = 0;
	int inputFlags = 0;
	
	boolean routeReady = false;

	/**
	 * Guards the lazy creation of search in initSearch.
	 */
	Object lock = new Object();
	
	/**
	 * 0 is transit, 1 driving and 2 walking, as read by doRouteSearchNow; toggleRouteList also
	 * treats 0 as transit.
	 */
	int searchType = 0;
	private int pendingType=-1;
	
	/**
	 * A single listener instance serves every radio button and both title buttons.
	 */
	RouteTabClickListener clickListener = new RouteTabClickListener(this);

	/**
	 * 0 makes showTipsAt prompt for a start point; any other value prompts for an end point.
	 */
	int pickTarget = 0;
	boolean isChoosingEnd = false;
}
