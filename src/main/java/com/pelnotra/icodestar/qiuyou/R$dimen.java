/*
 * Assigns resource IDs under the 0x7f06 prefix to the sizes, margins and text sizes the layouts
 * use. The int is only a lookup key. Code must resolve it through the platform's resources, for
 * example with getDimensionPixelSize, to get a pixel value for the current screen density. Fields
 * are compile-time constants, so callers keep the value they were compiled with.
 */
package com.pelnotra.icodestar.qiuyou;

public final class R$dimen {
		/**
		 * The action bar entries are height 0x07, width 0x08 and button height 0x09, so the button
		 * width (0x08) comes before the button height.
		 */
		public static final int actionbar_btn_height=0x7f060009;
		public static final int actionbar_btn_width=0x7f060008;
		public static final int actionbar_height=0x7f060007;
		public static final int activity_horizontal_margin=0x7f060005;
		public static final int activity_vertical_margin=0x7f060006;
		public static final int chat_send_btn_height=0x7f060021;
		public static final int competition_content_marginLeft=0x7f060013;
		public static final int competition_content_textSize=0x7f060012;
		public static final int competition_line_height=0x7f060011;
		public static final int create_club_editText_height=0x7f06001f;
		public static final int demo_textSize=0x7f06000a;
		public static final int dialog_height=0x7f060017;
		public static final int dialog_width=0x7f060016;
		/**
		 * The pull-refresh indicator and header/footer paddings hold the lowest entries, 0 to 4.
		 * indicator_right_padding is entry 0.
		 */
		public static final int header_footer_left_right_padding=0x7f060003;
		public static final int header_footer_top_bottom_padding=0x7f060004;
		public static final int indicator_corner_radius=0x7f060001;
		public static final int indicator_internal_padding=0x7f060002;
		public static final int indicator_right_padding=0x7f060000;
		/**
		 * The match-against text sizes are type 0x36, date 0x37 and rule 0x38.
		 */
		public static final int match_against_date_tv_size=0x7f060037;
		public static final int match_against_rule_tv_size=0x7f060038;
		public static final int match_against_type_tv_size=0x7f060036;
		/**
		 * The banner sizes run from ll_height at 0x27, through the team image width and height at
		 * 0x28 and 0x29, up to the date text at 0x2c.
		 */
		public static final int match_banner_date_tv_size=0x7f06002c;
		public static final int match_banner_ll_height=0x7f060027;
		public static final int match_banner_team_img_height=0x7f060029;
		public static final int match_banner_team_img_width=0x7f060028;
		public static final int match_banner_team_tv_size=0x7f06002a;
		public static final int match_banner_vs_tv_size=0x7f06002b;
		public static final int match_divider_line=0x7f060010;
		public static final int match_league_selected_marginLeft=0x7f06000c;
		public static final int match_league_selected_marginTop=0x7f06000b;
		public static final int match_live_tv_size=0x7f060039;
		/**
		 * The match news sizes take entries 0x2d to 0x35, with the image width at 0x2d and the
		 * detail margin at 0x35.
		 */
		public static final int match_news_content_tv_size=0x7f060031;
		public static final int match_news_detail_content_tv_size=0x7f060033;
		public static final int match_news_detail_img_margin=0x7f060034;
		public static final int match_news_detail_margin=0x7f060035;
		public static final int match_news_detail_title_tv_size=0x7f060032;
		public static final int match_news_img_height=0x7f06002e;
		public static final int match_news_img_width=0x7f06002d;
		public static final int match_news_title_tv_marginRight=0x7f06002f;
		public static final int match_news_title_tv_size=0x7f060030;
		/**
		 * The match notice sizes take entries 0x22 to 0x26, from the team image width up to the
		 * date text size.
		 */
		public static final int match_notice_date_tv_size=0x7f060026;
		public static final int match_notice_league_tv_size=0x7f060025;
		public static final int match_notice_team_img_height=0x7f060023;
		public static final int match_notice_team_img_width=0x7f060022;
		public static final int match_notice_team_tv_size=0x7f060024;
		/**
		 * The nearby football field sizes are entries 0x3a to 0x3e. The name's maximum width comes
		 * first, at 0x3a.
		 */
		public static final int near_football_feild_address_size=0x7f06003e;
		public static final int near_football_feild_distance_size=0x7f06003d;
		public static final int near_football_feild_name_size=0x7f06003c;
		public static final int near_football_feild_name_tv_maxWidth=0x7f06003a;
		public static final int near_football_feild_position_size=0x7f06003b;
		public static final int nearbyfans_lv_item_height=0x7f060015;
		/**
		 * This is the highest dimension entry, 0x40.
		 */
		public static final int panel_setting_toggle_scale=0x7f060040;
		/**
		 * The personal center header height is 0x18. The head icon sizes follow in big, mid and
		 * small order, each as a width and then a height, from 0x19 to 0x1e.
		 */
		public static final int personal_center_head_bg_height=0x7f060018;
		public static final int personal_head_icon_big_height=0x7f06001a;
		public static final int personal_head_icon_big_width=0x7f060019;
		public static final int personal_head_icon_mid_height=0x7f06001c;
		public static final int personal_head_icon_mid_width=0x7f06001b;
		public static final int personal_head_icon_sml_height=0x7f06001e;
		public static final int personal_head_icon_sml_width=0x7f06001d;
		/**
		 * The settings screen sizes are margin 0x0d, text size 0x0e, line height 0x0f and interval
		 * height 0x14.
		 */
		public static final int set_content_interval_height=0x7f060014;
		public static final int set_content_line_height=0x7f06000f;
		public static final int set_content_margin=0x7f06000d;
		public static final int set_content_textSize=0x7f06000e;
		public static final int user_basic_info_item_title=0x7f06003f;
		public static final int worldcup_group_circle=0x7f060020;
	}
