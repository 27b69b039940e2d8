package com.miridor.map.search;

/** Handles drawable resource entries. */
public final class DrawableIds {

  /** drawable/bg_top */
  public static final int bg_top = 0x7f020014;

  /** drawable/botton_menu */
  public static final int botton_menu = 0x7f020017;

  /** drawable/btn_back */
  public static final int btn_back = 0x7f02001a;

  /** drawable/btn_back_click */
  public static final int btn_back_click = 0x7f02001b;

  /** drawable/btn_back_ef */
  public static final int btn_back_ef = 0x7f02001c;

  /** drawable/btn_back_selector */
  public static final int btn_back_selector = 0x7f02001d;

  /** drawable/btn_buxing_click */
  public static final int btn_buxing_click = 0x7f020025;

  /** drawable/btn_buxing_nor */
  public static final int btn_buxing_nor = 0x7f020026;

  /** drawable/btn_buxing_sel */
  public static final int btn_buxing_sel = 0x7f020027;

  /** drawable/btn_click */
  public static final int btn_click = 0x7f02002d;

  /** drawable/btn_drive_result */
  public static final int btn_drive_result = 0x7f020033;

  /** drawable/btn_drive_result_ef */
  public static final int btn_drive_result_ef = 0x7f020034;

  /** drawable/btn_fanhui_nor */
  public static final int btn_fanhui_nor = 0x7f020037;

  /** drawable/btn_fanhui_sel */
  public static final int btn_fanhui_sel = 0x7f020038;

  /** drawable/btn_gengduo_traffic_click */
  public static final int btn_gengduo_traffic_click = 0x7f020044;

  /** drawable/btn_gengduo_traffic_nor */
  public static final int btn_gengduo_traffic_nor = 0x7f020045;

  /** drawable/btn_gengduo_traffic_sel */
  public static final int btn_gengduo_traffic_sel = 0x7f020046;

  /** drawable/btn_gongjiaoche_click */
  public static final int btn_gongjiaoche_click = 0x7f02004b;

  /** drawable/btn_gongjiaoche_nor */
  public static final int btn_gongjiaoche_nor = 0x7f02004c;

  /** drawable/btn_gongjiaoche_sel */
  public static final int btn_gongjiaoche_sel = 0x7f02004d;

  /** drawable/btn_icon_arrow_down */
  public static final int btn_icon_arrow_down = 0x7f02004f;

  /** drawable/btn_icon_arrow_up */
  public static final int btn_icon_arrow_up = 0x7f020050;

  /** drawable/btn_jiache_click */
  public static final int btn_jiache_click = 0x7f020053;

  /** drawable/btn_jiache_nor */
  public static final int btn_jiache_nor = 0x7f020054;

  /** drawable/btn_jiache_sel */
  public static final int btn_jiache_sel = 0x7f020055;

  /** drawable/btn_jiaohuan_bg */
  public static final int btn_jiaohuan_bg = 0x7f020058;

  /** drawable/btn_jiaohuan_click */
  public static final int btn_jiaohuan_click = 0x7f020059;

  /** drawable/btn_jiaohuan_nor */
  public static final int btn_jiaohuan_nor = 0x7f02005a;

  /** drawable/btn_jiaohuan_nor_bg */
  public static final int btn_jiaohuan_nor_bg = 0x7f02005b;

  /** drawable/btn_jiaohuan_sel */
  public static final int btn_jiaohuan_sel = 0x7f02005c;

  /** drawable/btn_jiaohuan_sel_bg */
  public static final int btn_jiaohuan_sel_bg = 0x7f02005d;

  /** drawable/btn_list */
  public static final int btn_list = 0x7f020061;

  /** drawable/btn_list_click */
  public static final int btn_list_click = 0x7f020062;

  /** drawable/btn_list_ef */
  public static final int btn_list_ef = 0x7f020063;

  /** drawable/btn_list_selector */
  public static final int btn_list_selector = 0x7f020064;

  /** drawable/btn_map */
  public static final int btn_map = 0x7f020069;

  /** drawable/btn_map_click */
  public static final int btn_map_click = 0x7f02006a;

  /** drawable/btn_map_ef */
  public static final int btn_map_ef = 0x7f02006b;

  /** drawable/btn_map_more */
  public static final int btn_map_more = 0x7f02006c;

  /** drawable/btn_map_poi */
  public static final int btn_map_poi = 0x7f02006d;

  /** drawable/btn_mapmore */
  public static final int btn_mapmore = 0x7f02006e;

  /** drawable/btn_mapmore_nor */
  public static final int btn_mapmore_nor = 0x7f02006f;

  /** drawable/btn_mapmore_sel */
  public static final int btn_mapmore_sel = 0x7f020070;

  /** drawable/btn_mode_driving_no_arrow */
  public static final int btn_mode_driving_no_arrow = 0x7f020071;

  /** drawable/btn_mode_transit */
  public static final int btn_mode_transit = 0x7f020072;

  /** drawable/btn_mode_walk */
  public static final int btn_mode_walk = 0x7f020073;

  /** drawable/btn_nav_drag_down */
  public static final int btn_nav_drag_down = 0x7f020074;

  /** drawable/btn_nav_drag_down_normal */
  public static final int btn_nav_drag_down_normal = 0x7f020075;

  /** drawable/btn_nav_drag_down_pressed */
  public static final int btn_nav_drag_down_pressed = 0x7f020076;

  /** drawable/btn_nav_tab_no */
  public static final int btn_nav_tab_no = 0x7f020077;

  /** drawable/btn_nav_tab_normal */
  public static final int btn_nav_tab_normal = 0x7f020078;

  /** drawable/btn_nor_bg */
  public static final int btn_nor_bg = 0x7f02007b;

  /** drawable/btn_search */
  public static final int btn_search = 0x7f020093;

  /** drawable/btn_search_click */
  public static final int btn_search_click = 0x7f020094;

  /** drawable/btn_search_ef */
  public static final int btn_search_ef = 0x7f020095;

  /** drawable/btn_sel_bg */
  public static final int btn_sel_bg = 0x7f020096;

  /** drawable/btn_shanchu_click */
  public static final int btn_shanchu_click = 0x7f02009a;

  /** drawable/btn_shanchu_nor */
  public static final int btn_shanchu_nor = 0x7f02009b;

  /** drawable/btn_shanchu_sel */
  public static final int btn_shanchu_sel = 0x7f02009c;

  /** drawable/btn_transit_result */
  public static final int btn_transit_result = 0x7f0200af;

  /** drawable/btn_transit_result_ef */
  public static final int btn_transit_result_ef = 0x7f0200b0;

  /** drawable/btn_walk_result */
  public static final int btn_walk_result = 0x7f0200b5;

  /** drawable/btn_walk_result_ef */
  public static final int btn_walk_result_ef = 0x7f0200b6;

  /** drawable/btn_xiangqing_nor */
  public static final int btn_xiangqing_nor = 0x7f0200b7;

  /** drawable/btn_xiangqing_sel */
  public static final int btn_xiangqing_sel = 0x7f0200b8;

  /** drawable/direct_mapsearch */
  public static final int direct_mapsearch = 0x7f0200fa;

  /** drawable/direct_mapsearch_pressed */
  public static final int direct_mapsearch_pressed = 0x7f0200fb;

  /** drawable/ic_btn_poi_search_normal */
  public static final int ic_btn_poi_search_normal = 0x7f020134;

  /** drawable/ic_launcher */
  public static final int ic_launcher = 0x7f020135;

  /** drawable/ico_search */
  public static final int ico_search = 0x7f020147;

  /** drawable/icon_change */
  public static final int icon_change = 0x7f02014e;

  /** drawable/icon_nav_bus */
  public static final int icon_nav_bus = 0x7f020150;

  /** drawable/icon_nav_car */
  public static final int icon_nav_car = 0x7f020151;

  /** drawable/icon_nav_drag_down */
  public static final int icon_nav_drag_down = 0x7f020152;

  /** drawable/icon_nav_foot */
  public static final int icon_nav_foot = 0x7f020153;

  /** drawable/map_bottom_radio_btn */
  public static final int map_bottom_radio_btn = 0x7f02018c;

  /** drawable/map_dingwei_nor */
  public static final int map_dingwei_nor = 0x7f02018d;

  /** drawable/map_dingwei_sel */
  public static final int map_dingwei_sel = 0x7f02018e;

  /** drawable/map_dolocation_click */
  public static final int map_dolocation_click = 0x7f02018f;

  /** drawable/map_driving_click */
  public static final int map_driving_click = 0x7f020190;

  /** drawable/map_hongdian_1 */
  public static final int map_hongdian_1 = 0x7f020191;

  /** drawable/map_hongdian_11 */
  public static final int map_hongdian_11 = 0x7f020192;

  /** drawable/map_hongdian_111 */
  public static final int map_hongdian_111 = 0x7f020193;

  /** drawable/map_hongdian_2 */
  public static final int map_hongdian_2 = 0x7f020194;

  /** drawable/map_hongdian_3 */
  public static final int map_hongdian_3 = 0x7f020195;

  /** drawable/map_hongdian_4 */
  public static final int map_hongdian_4 = 0x7f020196;

  /** drawable/map_hongdian_5 */
  public static final int map_hongdian_5 = 0x7f020197;

  /** drawable/map_hongdian_6 */
  public static final int map_hongdian_6 = 0x7f020198;

  /** drawable/map_hongdian_7 */
  public static final int map_hongdian_7 = 0x7f020199;

  /** drawable/map_hongdian_8 */
  public static final int map_hongdian_8 = 0x7f02019a;

  /** drawable/map_icon_more */
  public static final int map_icon_more = 0x7f02019b;

  /** drawable/map_icon_nav_bus */
  public static final int map_icon_nav_bus = 0x7f02019c;

  /** drawable/map_icon_nav_car */
  public static final int map_icon_nav_car = 0x7f02019d;

  /** drawable/map_icon_nav_foot */
  public static final int map_icon_nav_foot = 0x7f02019e;

  /** drawable/map_mode_driving_off */
  public static final int map_mode_driving_off = 0x7f02019f;

  /** drawable/map_mode_driving_on */
  public static final int map_mode_driving_on = 0x7f0201a0;

  /** drawable/map_mode_transit_off */
  public static final int map_mode_transit_off = 0x7f0201a1;

  /** drawable/map_mode_transit_on */
  public static final int map_mode_transit_on = 0x7f0201a2;

  /** drawable/map_mode_walk_off */
  public static final int map_mode_walk_off = 0x7f0201a3;

  /** drawable/map_mode_walk_on */
  public static final int map_mode_walk_on = 0x7f0201a4;

  /** drawable/map_mylocation */
  public static final int map_mylocation = 0x7f0201a5;

  /** drawable/map_pin */
  public static final int map_pin = 0x7f0201a6;

  /** drawable/map_poi_selected */
  public static final int map_poi_selected = 0x7f0201a7;

  /** drawable/map_transit_click */
  public static final int map_transit_click = 0x7f0201a8;

  /** drawable/map_walking_click */
  public static final int map_walking_click = 0x7f0201a9;

  /** drawable/mode_driving_focused_no_arrow */
  public static final int mode_driving_focused_no_arrow = 0x7f0201ba;

  /** drawable/mode_driving_off_no_arrow */
  public static final int mode_driving_off_no_arrow = 0x7f0201bb;

  /** drawable/mode_transit_focused */
  public static final int mode_transit_focused = 0x7f0201bc;

  /** drawable/mode_transit_off */
  public static final int mode_transit_off = 0x7f0201bd;

  /** drawable/mode_walk_focused */
  public static final int mode_walk_focused = 0x7f0201be;

  /** drawable/mode_walk_off */
  public static final int mode_walk_off = 0x7f0201bf;

  /** drawable/nav_bg */
  public static final int nav_bg = 0x7f0201c0;

  /** drawable/nav_route_result_end_point */
  public static final int nav_route_result_end_point = 0x7f0201c1;

  /** drawable/nav_route_result_start_point */
  public static final int nav_route_result_start_point = 0x7f0201c2;

  /** drawable/navigtion1_01_02 */
  public static final int navigtion1_01_02 = 0x7f0201c3;

  /** drawable/one_radio_btn */
  public static final int one_radio_btn = 0x7f0201f1;

  /** drawable/one_rbtn_shape_ef */
  public static final int one_rbtn_shape_ef = 0x7f0201f2;

  /** drawable/poi_listitem_bg */
  public static final int poi_listitem_bg = 0x7f020204;

  /** drawable/point_sel */
  public static final int point_sel = 0x7f020205;

  /** drawable/point_selected */
  public static final int point_selected = 0x7f020206;

  /** drawable/pop_select_point_bg */
  public static final int pop_select_point_bg = 0x7f020207;

  /** drawable/prompt_bg */
  public static final int prompt_bg = 0x7f020209;

  /** drawable/qy_btn_b_sel */
  public static final int qy_btn_b_sel = 0x7f02020b;

  /** drawable/search_bar_edit_normal */
  public static final int search_bar_edit_normal = 0x7f02021b;

  /** drawable/sel_location_longpress_bg */
  public static final int sel_location_longpress_bg = 0x7f02021c;

  /** drawable/set_location_pop_bigbtn_bg_nor */
  public static final int set_location_pop_bigbtn_bg_nor = 0x7f020225;

  /** drawable/set_location_pop_bigbtn_bg_sel */
  public static final int set_location_pop_bigbtn_bg_sel = 0x7f020226;

  /** drawable/set_location_pop_bigbtn_bg_selector */
  public static final int set_location_pop_bigbtn_bg_selector = 0x7f020227;

  /** drawable/set_location_pop_et_bg */
  public static final int set_location_pop_et_bg = 0x7f020228;

  /** drawable/top_btn_buxing_click */
  public static final int top_btn_buxing_click = 0x7f02023c;

  /** drawable/top_btn_buxing_nor */
  public static final int top_btn_buxing_nor = 0x7f02023d;

  /** drawable/top_btn_buxing_sel */
  public static final int top_btn_buxing_sel = 0x7f02023e;

  /** drawable/top_btn_gongjiaoche_click */
  public static final int top_btn_gongjiaoche_click = 0x7f02023f;

  /** drawable/top_btn_gongjiaoche_nor */
  public static final int top_btn_gongjiaoche_nor = 0x7f020240;

  /** drawable/top_btn_gongjiaoche_sel */
  public static final int top_btn_gongjiaoche_sel = 0x7f020241;

  /** drawable/top_btn_jiache_click */
  public static final int top_btn_jiache_click = 0x7f020242;

  /** drawable/top_btn_jiache_nor */
  public static final int top_btn_jiache_nor = 0x7f020243;

  /** drawable/top_btn_jiache_sel */
  public static final int top_btn_jiache_sel = 0x7f020244;

  /** drawable/top_btn_shape */
  public static final int top_btn_shape = 0x7f020245;

  /** drawable/wenben */
  public static final int wenben = 0x7f020276;

  /** drawable/whiteround_bg */
  public static final int whiteround_bg = 0x7f020278;
}
