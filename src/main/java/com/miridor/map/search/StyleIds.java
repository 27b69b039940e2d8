package com.miridor.map.search;

/** Handles style resource entries. */
public final class StyleIds {

  /** style/AppBaseTheme */
  public static final int AppBaseTheme = 0x7f080000;

  /** style/AppTheme */
  public static final int AppTheme = 0x7f080001;

  /** style/Animation_Pop */
  public static final int Animation_Pop = 0x7f080007;

  /** style/rbtn_map */
  public static final int rbtn_map = 0x7f080002;

  /** style/rbtn_top */
  public static final int rbtn_top = 0x7f080003;

  /** style/set_location_pop_edit */
  public static final int set_location_pop_edit = 0x7f080005;

  /** style/set_location_pop_search_btn */
  public static final int set_location_pop_search_btn = 0x7f080006;

  /** style/set_location_pop_text */
  public static final int set_location_pop_text = 0x7f080004;
}
