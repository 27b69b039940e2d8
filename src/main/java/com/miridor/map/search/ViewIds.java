package com.miridor.map.search;

/** Handles view resource entries. */
public final class ViewIds {

  /** id/LinearLayout_roadsearch */
  public static final int LinearLayout_roadsearch = 0x7f050291;

  /** id/ProgressBar_roadsearch_goals */
  public static final int ProgressBar_roadsearch_goals = 0x7f050294;

  /** id/ProgressBar_roadsearch_start */
  public static final int ProgressBar_roadsearch_start = 0x7f050293;

  /** id/RadioBtn_search_driving */
  public static final int RadioBtn_search_driving = 0x7f05031d;

  /** id/RadioBtn_search_transit */
  public static final int RadioBtn_search_transit = 0x7f05031c;

  /** id/RadioBtn_search_walk */
  public static final int RadioBtn_search_walk = 0x7f05031e;

  /** id/RelativeLayout_roadsearch_top */
  public static final int RelativeLayout_roadsearch_top = 0x7f05028d;

  /** id/autotextview_roadsearch_goal */
  public static final int autotextview_roadsearch_goal = 0x7f050292;

  /** id/autotextview_roadsearch_start */
  public static final int autotextview_roadsearch_start = 0x7f050290;

  /** id/btn */
  public static final int btn = 0x7f05033e;

  /** id/btn_layout */
  public static final int btn_layout = 0x7f050296;

  /** id/center_radioGroup */
  public static final int center_radioGroup = 0x7f05031b;

  /** id/describe */
  public static final int describe = 0x7f05031f;

  /** id/endLocation */
  public static final int endLocation = 0x7f050325;

  /** id/miridor_mapview */
  public static final int miridor_mapview = 0x7f0501d4;

  /** id/gap */
  public static final int gap = 0x7f050326;

  /** id/imagebtn_roadsearch_exchange */
  public static final int imagebtn_roadsearch_exchange = 0x7f050295;

  /** id/imagebtn_roadsearch_goalsoption */
  public static final int imagebtn_roadsearch_goalsoption = 0x7f05028f;

  /** id/imagebtn_roadsearch_search */
  public static final int imagebtn_roadsearch_search = 0x7f05029a;

  /** id/imagebtn_roadsearch_startoption */
  public static final int imagebtn_roadsearch_startoption = 0x7f05028e;

  /** id/imagebtn_roadsearch_tab_driving_no_arrow */
  public static final int imagebtn_roadsearch_tab_driving_no_arrow = 0x7f050298;

  /** id/imagebtn_roadsearch_tab_transit */
  public static final int imagebtn_roadsearch_tab_transit = 0x7f050297;

  /** id/imagebtn_roadsearch_tab_walk */
  public static final int imagebtn_roadsearch_tab_walk = 0x7f050299;

  /** id/inside */
  public static final int inside = 0x7f050331;

  /** id/inside_position */
  public static final int inside_position = 0x7f05032d;

  /** id/least_change */
  public static final int least_change = 0x7f05032a;

  /** id/least_time */
  public static final int least_time = 0x7f050329;

  /** id/least_walk */
  public static final int least_walk = 0x7f05032b;

  /** id/location_top */
  public static final int location_top = 0x7f050323;

  /** id/nearbypoi_btn_cancel */
  public static final int nearbypoi_btn_cancel = 0x7f050334;

  /** id/nearbypoi_btn_search */
  public static final int nearbypoi_btn_search = 0x7f050336;

  /** id/nearbypoi_centerpoint */
  public static final int nearbypoi_centerpoint = 0x7f0502b0;

  /** id/nearbypoi_et_searchkey */
  public static final int nearbypoi_et_searchkey = 0x7f050335;

  /** id/nearbypoi_mapview */
  public static final int nearbypoi_mapview = 0x7f0502ae;

  /** id/nearbypoi_movetomylocation */
  public static final int nearbypoi_movetomylocation = 0x7f0502af;

  /** id/nearbypoi_result_pb */
  public static final int nearbypoi_result_pb = 0x7f0502b1;

  /** id/nearbypoi_resultlist */
  public static final int nearbypoi_resultlist = 0x7f0502b2;

  /** id/nearbypoi_searchsugest_none */
  public static final int nearbypoi_searchsugest_none = 0x7f0502b4;

  /** id/nearbypoi_searchsugest_pb */
  public static final int nearbypoi_searchsugest_pb = 0x7f0502b5;

  /** id/nearbypoi_searchsuggest */
  public static final int nearbypoi_searchsuggest = 0x7f0502b3;

  /** id/no_tube */
  public static final int no_tube = 0x7f05032c;

  /** id/plan_bottom */
  public static final int plan_bottom = 0x7f050328;

  /** id/plan_title */
  public static final int plan_title = 0x7f050319;

  /** id/poi_listitem_addr */
  public static final int poi_listitem_addr = 0x7f05030b;

  /** id/poi_listitem_name */
  public static final int poi_listitem_name = 0x7f05030a;

  /** id/poi_listitem_select */
  public static final int poi_listitem_select = 0x7f050309;

  /** id/position */
  public static final int position = 0x7f05032f;

  /** id/qiuyou_navsearch_pop_textview */
  public static final int qiuyou_navsearch_pop_textview = 0x7f050313;

  /** id/rl_routeplan */
  public static final int rl_routeplan = 0x7f050314;

  /** id/rl_routeplan_selectpoint */
  public static final int rl_routeplan_selectpoint = 0x7f050320;

  /** id/rl_routeplan_top */
  public static final int rl_routeplan_top = 0x7f050315;

  /** id/roadsearch_goals_clear */
  public static final int roadsearch_goals_clear = 0x7f050312;

  /** id/roadsearch_start_clear */
  public static final int roadsearch_start_clear = 0x7f050311;

  /** id/routeplan_inside_content */
  public static final int routeplan_inside_content = 0x7f05032e;

  /** id/routeplan_item_content */
  public static final int routeplan_item_content = 0x7f050330;

  /** id/routeplan_left */
  public static final int routeplan_left = 0x7f050318;

  /** id/routeplan_listview */
  public static final int routeplan_listview = 0x7f050327;

  /** id/routeplan_nav */
  public static final int routeplan_nav = 0x7f050317;

  /** id/routeplan_right */
  public static final int routeplan_right = 0x7f05031a;

  /** id/search_result */
  public static final int search_result = 0x7f050322;

  /** id/search_top */
  public static final int search_top = 0x7f050316;

  /** id/sel_location_centerpoint */
  public static final int sel_location_centerpoint = 0x7f05033a;

  /** id/sel_location_mapview */
  public static final int sel_location_mapview = 0x7f0501d5;

  /** id/sel_location_movetomylocation */
  public static final int sel_location_movetomylocation = 0x7f050339;

  /** id/sel_location_searchsugest_none */
  public static final int sel_location_searchsugest_none = 0x7f05033c;

  /** id/sel_location_searchsugest_pb */
  public static final int sel_location_searchsugest_pb = 0x7f05033d;

  /** id/sel_location_searchsuggest */
  public static final int sel_location_searchsuggest = 0x7f05033b;

  /** id/set_location_pop_ll */
  public static final int set_location_pop_ll = 0x7f05033f;

  /** id/set_location_pop_address_tv */
  public static final int set_location_pop_address_tv = 0x7f050341;

  /** id/set_location_pop_city_tv */
  public static final int set_location_pop_city_tv = 0x7f050340;

  /** id/set_location_pop_search_btn */
  public static final int set_location_pop_search_btn = 0x7f050342;

  /** id/set_location_pop_textview */
  public static final int set_location_pop_textview = 0x7f050343;

  /** id/startLocation */
  public static final int startLocation = 0x7f050324;

  /** id/tv_map */
  public static final int tv_map = 0x7f050338;

  /** id/tv_my */
  public static final int tv_my = 0x7f050337;

  /** id/tv_searchicon */
  public static final int tv_searchicon = 0x7f050333;

  /** id/tv_selectpoint_tips */
  public static final int tv_selectpoint_tips = 0x7f050321;

  /** id/tv_tips */
  public static final int tv_tips = 0x7f05023e;
}
