package com.miridor.map.search;

/** Handles string resource entries. */
public final class StringIds {

  /** string/app_name */
  public static final int app_name = 0x7f070009;

  /** string/ballgroud_location */
  public static final int ballgroud_location = 0x7f070030;

  /** string/ballgroud_location_now */
  public static final int ballgroud_location_now = 0x7f070031;

  /** string/chose_endpoint */
  public static final int chose_endpoint = 0x7f070019;

  /** string/chose_point */
  public static final int chose_point = 0x7f07001a;

  /** string/chose_startpoint */
  public static final int chose_startpoint = 0x7f070018;

  /** string/error_baidumapkey */
  public static final int error_baidumapkey = 0x7f070028;

  /** string/error_getlocation_done */
  public static final int error_getlocation_done = 0x7f070014;

  /** string/error_initmap */
  public static final int error_initmap = 0x7f070025;

  /** string/error_inputformat */
  public static final int error_inputformat = 0x7f070026;

  /** string/error_none */
  public static final int error_none = 0x7f07001f;

  /** string/error_plansearch_none */
  public static final int error_plansearch_none = 0x7f07001e;

  /** string/error_unknowcityname */
  public static final int error_unknowcityname = 0x7f070015;

  /** string/error_unknowlocation */
  public static final int error_unknowlocation = 0x7f070016;

  /** string/getlocation */
  public static final int getlocation = 0x7f070021;

  /** string/input_endpoint */
  public static final int input_endpoint = 0x7f070011;

  /** string/input_samepoint */
  public static final int input_samepoint = 0x7f070013;

  /** string/input_startpoint */
  public static final int input_startpoint = 0x7f070012;

  /** string/mappoint */
  public static final int mappoint = 0x7f07000f;

  /** string/msg_location_worthless */
  public static final int msg_location_worthless = 0x7f070017;

  /** string/my_location */
  public static final int my_location = 0x7f07002f;

  /** string/mylocation */
  public static final int mylocation = 0x7f07000e;

  /** string/plan_bus */
  public static final int plan_bus = 0x7f07001d;

  /** string/plan_car */
  public static final int plan_car = 0x7f07001c;

  /** string/plan_walk */
  public static final int plan_walk = 0x7f07001b;

  /** string/poiinfo_firstitem_name */
  public static final int poiinfo_firstitem_name = 0x7f070022;

  /** string/routesearching */
  public static final int routesearching = 0x7f070010;

  /** string/searchbar_tips */
  public static final int searchbar_tips = 0x7f070020;

  /** string/searchbar_tips_inputsomething */
  public static final int searchbar_tips_inputsomething = 0x7f070024;

  /** string/searchsuggest_none */
  public static final int searchsuggest_none = 0x7f070023;

  /** string/set_endposition */
  public static final int set_endposition = 0x7f07000d;

  /** string/set_location_long_press_tv */
  public static final int set_location_long_press_tv = 0x7f07002e;

  /** string/set_location_pop_address */
  public static final int set_location_pop_address = 0x7f07002d;

  /** string/set_location_pop_adress_edit_hint */
  public static final int set_location_pop_adress_edit_hint = 0x7f07002a;

  /** string/set_location_pop_city */
  public static final int set_location_pop_city = 0x7f07002c;

  /** string/set_location_pop_city_edit_hint */
  public static final int set_location_pop_city_edit_hint = 0x7f070029;

  /** string/set_location_pop_search */
  public static final int set_location_pop_search = 0x7f07002b;

  /** string/set_startposition */
  public static final int set_startposition = 0x7f07000c;

  /** string/success_baidumapkey */
  public static final int success_baidumapkey = 0x7f070027;

  /** string/useMapPoint */
  public static final int useMapPoint = 0x7f07000b;

  /** string/useMyLocation */
  public static final int useMyLocation = 0x7f07000a;
}
