package com.miridor.map.search;

/** Handles layout resource entries. */
public final class LayoutIds {

  /** layout/activity_main */
  public static final int activity_main = 0x7f030009;

  /** layout/maptips */
  public static final int maptips = 0x7f030054;

  /** layout/navsearch */
  public static final int navsearch = 0x7f030067;

  /** layout/nearbypoi */
  public static final int nearbypoi = 0x7f03006d;

  /** layout/poi_listitem */
  public static final int poi_listitem = 0x7f030077;

  /** layout/qiuyou_navsearch */
  public static final int qiuyou_navsearch = 0x7f03007a;

  /** layout/routeplan */
  public static final int routeplan = 0x7f03007b;

  /** layout/routeplan_inside */
  public static final int routeplan_inside = 0x7f03007c;

  /** layout/routeplan_listview_item */
  public static final int routeplan_listview_item = 0x7f03007d;

  /** layout/searchbar */
  public static final int searchbar = 0x7f03007f;

  /** layout/select_addr_map */
  public static final int select_addr_map = 0x7f030080;

  /** layout/select_location */
  public static final int select_location = 0x7f030081;

  /** layout/select_location_layout */
  public static final int select_location_layout = 0x7f030082;

  /** layout/set_location */
  public static final int set_location = 0x7f030083;
}
