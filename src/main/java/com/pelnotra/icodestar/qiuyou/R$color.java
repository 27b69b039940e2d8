/*
 * Maps each named color the app uses to a resource ID under the 0x7f09 prefix, so layouts and code
 * can refer to colors by name. A field holds an ID, not an ARGB value. Code must resolve it
 * through the platform's resources, for example with Resources.getColor, before painting with it.
 * The set mixes entries named after the standard web color keywords with colors for particular
 * screens, such as chat, match, login, guide page, location pop-up and World Cup views. Values are
 * compile-time constants, so dependent classes keep the copy they were compiled with.
 */
package com.pelnotra.icodestar.qiuyou;

public final class R$color {
		/**
		 * Fields are sorted by name, not by ID. agree is entry 0xbd, while white, much further
		 * down, is entry 0.
		 */
		public static final int agree=0x7f0900bd;
		public static final int aliceblue=0x7f090053;
		public static final int antiquewhite=0x7f090049;
		public static final int apkname=0x7f090017;
		public static final int aqua=0x7f0900a7;
		public static final int aquamarine=0x7f090088;
		public static final int azure=0x7f090051;
		public static final int beige=0x7f09004e;
		public static final int bg_all=0x7f090010;
		public static final int bg_tab_item=0x7f0900be;
		public static final int biaoqing_bg=0x7f0900b9;
		public static final int bisque=0x7f090035;
		/**
		 * black is entry 3 (0x7f090003) and hblack is entry 4. They are two separate resources
		 * with their own IDs.
		 */
		public static final int black=0x7f090003;
		public static final int blanchedalmond=0x7f090033;
		/**
		 * blue and blue2 are consecutive entries, 7 and 8, and each is its own resource.
		 */
		public static final int blue=0x7f090007;
		public static final int blue2=0x7f090008;
		public static final int blueviolet=0x7f090081;
		public static final int brown=0x7f090076;
		public static final int btndownload=0x7f090018;
		public static final int burlywood=0x7f09005b;
		/**
		 * Entry 0x134 sits between the guide page colors at 0x130 to 0x133 and the bar colors at
		 * 0x135 to 0x138.
		 */
		public static final int c44=0x7f090134;
		public static final int cadetblue=0x7f090096;
		public static final int chartreuse=0x7f090089;
		/**
		 * The chat send button has five colors at entries 0x120 to 0x124, and the touch-to-speak
		 * stroke is just before them at 0x11f. The plain textcolor (0x124) follows textcolor_empty
		 * (0x123), so the name suffixes do not map to an order of offsets.
		 */
		public static final int chat_btn_send_bg_empty=0x7f090120;
		public static final int chat_btn_send_bg_nor=0x7f090121;
		public static final int chat_btn_send_bg_sel=0x7f090122;
		public static final int chat_btn_send_textcolor=0x7f090124;
		public static final int chat_btn_send_textcolor_empty=0x7f090123;
		public static final int chat_btn_touchsay_stroke=0x7f09011f;
		public static final int chocolate=0x7f090066;
		/**
		 * click_false (0x13) comes right after click_true (0x12). Pick a field by its name rather
		 * than adding to or subtracting from another ID.
		 */
		public static final int click_false=0x7f090013;
		public static final int click_true=0x7f090012;
		public static final int common_bg=0x7f0900ba;
		/**
		 * The shared button stroke, the selected button color and the selected list item
		 * background are consecutive entries 0x11a, 0x11b and 0x11c.
		 */
		public static final int common_btn_nor_stroke=0x7f09011a;
		public static final int common_btn_sel=0x7f09011b;
		public static final int common_listitem_bg_sel=0x7f09011c;
		public static final int common_search_bg=0x7f0900bb;
		public static final int common_search_et=0x7f0900bc;
		public static final int coral=0x7f09003f;
		public static final int cornflowerblue=0x7f090095;
		public static final int cornsilk=0x7f09002f;
		public static final int crimson=0x7f09005e;
		public static final int cursor=0x7f090016;
		public static final int cyan=0x7f0900a8;
		public static final int darkblue=0x7f0900b2;
		public static final int darkcyan=0x7f0900ae;
		public static final int darkgoldenrod=0x7f09006e;
		public static final int darkgray=0x7f090075;
		public static final int darkgreen=0x7f0900b0;
		public static final int darkkhaki=0x7f09006b;
		public static final int darkmagenta=0x7f09007f;
		public static final int darkolivegreen=0x7f090097;
		public static final int darkorange=0x7f09003e;
		public static final int darkorchid=0x7f090078;
		public static final int darkred=0x7f090080;
		public static final int darksalmon=0x7f090058;
		public static final int darkseagreen=0x7f09007d;
		public static final int darkslateblue=0x7f09009a;
		/**
		 * Each spelling of these gray shades has its own ID: darkslategray is 0xa0 and
		 * darkslategrey is 0xa1. Code that uses one spelling does not refer to the other's
		 * resource.
		 */
		public static final int darkslategray=0x7f0900a0;
		public static final int darkslategrey=0x7f0900a1;
		public static final int darkturquoise=0x7f0900ac;
		public static final int darkviolet=0x7f09007a;
		public static final int deeppink=0x7f090043;
		public static final int deepskyblue=0x7f0900ad;
		public static final int desc=0x7f09001a;
		public static final int desc_bg=0x7f09001b;
		/**
		 * dimgray and dimgrey follow the same split, at entries 0x92 and 0x93.
		 */
		public static final int dimgray=0x7f090092;
		public static final int dimgrey=0x7f090093;
		public static final int dividingline=0x7f09001c;
		public static final int dodgerblue=0x7f0900a5;
		public static final int edit_hint_color=0x7f090106;
		/**
		 * The three fans detail colors take entries 0xf1 to 0xf3, with livechat first.
		 */
		public static final int fansdetails_addfriend_color=0x7f0900f2;
		public static final int fansdetails_isfriend_color=0x7f0900f3;
		public static final int fansdetails_livechat_color=0x7f0900f1;
		public static final int firebrick=0x7f09006f;
		public static final int floralwhite=0x7f09002d;
		public static final int football_field_star=0x7f0900f8;
		public static final int forestgreen=0x7f0900a3;
		public static final int forget=0x7f090009;
		public static final int fuchsia=0x7f090044;
		public static final int fullopen=0x7f09001e;
		public static final int gainsboro=0x7f09005d;
		/**
		 * The game rule background's select color (0x103) comes one entry before its nor color
		 * (0x104).
		 */
		public static final int gamerule_bg_nor=0x7f090104;
		public static final int gamerule_bg_select=0x7f090103;
		public static final int ghostwhite=0x7f09004b;
		public static final int gold=0x7f090039;
		public static final int goldenrod=0x7f090060;
		/**
		 * gray (0x05) and grey (0x84) are far apart and unrelated as IDs. In the same way,
		 * lightgray is 0x63 and lightgrey is 0x64.
		 */
		public static final int gray=0x7f090005;
		public static final int gray_translucent=0x7f090029;
		public static final int green=0x7f090002;
		public static final int greenyellow=0x7f090073;
		public static final int grey=0x7f090084;
		public static final int guess_red=0x7f090139;
		/**
		 * guide_bg (0xb7), guide_bg_color (0x105) and guidpage_bg (0x130) are three separate
		 * resources, despite their similar names.
		 */
		public static final int guide_bg=0x7f0900b7;
		public static final int guide_bg_color=0x7f090105;
		public static final int guidpage_bg=0x7f090130;
		public static final int guidpage_btn_bg_nor=0x7f090132;
		public static final int guidpage_btn_bg_sel=0x7f090133;
		public static final int guidpage_btn_stroke=0x7f090131;
		public static final int hblack=0x7f090004;
		public static final int honeydew=0x7f090052;
		public static final int hotpink=0x7f090040;
		public static final int hui=0x7f09000a;
		public static final int hui_se=0x7f09011e;
		public static final int indianred=0x7f090068;
		public static final int indigo=0x7f090098;
		public static final int ivory=0x7f09002a;
		public static final int keyword=0x7f090019;
		public static final int khaki=0x7f090054;
		public static final int lavender=0x7f090059;
		public static final int lavenderblush=0x7f090031;
		public static final int lawngreen=0x7f09008a;
		public static final int lemonchiffon=0x7f09002e;
		/**
		 * light_black (0xb6) and light_gray (0xb5) are distinct from lightgray (0x63), which has
		 * no underscore.
		 */
		public static final int light_black=0x7f0900b6;
		public static final int light_gray=0x7f0900b5;
		public static final int lightblue=0x7f090074;
		public static final int lightcoral=0x7f090055;
		public static final int lightcyan=0x7f09005a;
		public static final int lightgoldenrodyellow=0x7f090047;
		public static final int lightgray=0x7f090063;
		public static final int lightgreen=0x7f09007c;
		public static final int lightgrey=0x7f090064;
		public static final int lightpink=0x7f09003b;
		public static final int lightsalmon=0x7f09003d;
		public static final int lightseagreen=0x7f0900a4;
		public static final int lightskyblue=0x7f090082;
		public static final int lightslategray=0x7f09008c;
		public static final int lightslategrey=0x7f09008d;
		public static final int lightsteelblue=0x7f090071;
		public static final int lightyellow=0x7f09002b;
		public static final int lime=0x7f0900aa;
		public static final int limegreen=0x7f09009f;
		public static final int linen=0x7f090048;
		public static final int list2=0x7f09000e;
		public static final int list_line=0x7f0900b8;
		public static final int listview_gap=0x7f09000f;
		/**
		 * The login and registration colors fill entries 0xf9 to 0xff. The big button's sel color
		 * (0xfa) is one below its nor color (0xfb).
		 */
		public static final int login_btn_toreg_stroke=0x7f0900ff;
		public static final int login_common_bigbtn_bg_nor=0x7f0900fb;
		public static final int login_common_bigbtn_bg_sel=0x7f0900fa;
		public static final int login_common_bigbtn_textcolor=0x7f0900f9;
		public static final int login_common_smallbtn_textcolor=0x7f0900fe;
		public static final int login_reg_edittext_bg=0x7f0900fd;
		public static final int login_reg_edittext_textcolorhint=0x7f0900fc;
		public static final int magenta=0x7f090045;
		/**
		 * The marchbar_ entries (0x135, 0x136) and the matchbar_ entries (0x137, 0x138) form one
		 * adjacent block, so a search by prefix has to cover both spellings.
		 */
		public static final int marchbar_comment=0x7f090136;
		public static final int marchbar_nickname=0x7f090135;
		public static final int maroon=0x7f090087;
		public static final int match_bg=0x7f0900bf;
		public static final int match_data_selected_bg=0x7f0900e8;
		public static final int match_data_unSelected_tv=0x7f0900e9;
		public static final int match_divider_line=0x7f0900c2;
		public static final int match_item_bg=0x7f0900c0;
		public static final int match_item_click_bg=0x7f0900c1;
		/**
		 * Each league has a background color and a text color at adjacent entries, with bg on the
		 * even entry and tv one higher. For example, epl_bg is 0x7f0900c6 and epl_tv is
		 * 0x7f0900c7. The nine pairs run from 0xc4 to 0xd5, just after the league dialog
		 * background at 0xc3.
		 */
		public static final int match_league_asian_bg=0x7f0900d0;
		public static final int match_league_asian_tv=0x7f0900d1;
		public static final int match_league_bundesliga_bg=0x7f0900c4;
		public static final int match_league_bundesliga_tv=0x7f0900c5;
		public static final int match_league_dialog_bg=0x7f0900c3;
		public static final int match_league_epl_bg=0x7f0900c6;
		public static final int match_league_epl_tv=0x7f0900c7;
		public static final int match_league_euro_bg=0x7f0900c8;
		public static final int match_league_euro_tv=0x7f0900c9;
		public static final int match_league_ligue_bg=0x7f0900ce;
		public static final int match_league_ligue_tv=0x7f0900cf;
		public static final int match_league_other_bg=0x7f0900d4;
		public static final int match_league_other_tv=0x7f0900d5;
		public static final int match_league_scudetto_bg=0x7f0900ca;
		public static final int match_league_scudetto_tv=0x7f0900cb;
		public static final int match_league_spain_bg=0x7f0900cc;
		public static final int match_league_spain_tv=0x7f0900cd;
		public static final int match_league_worldCup_bg=0x7f0900d2;
		public static final int match_league_worldCup_tv=0x7f0900d3;
		public static final int match_news_detail_tv=0x7f0900eb;
		/**
		 * For the news, notice and video menus, the sel color is one entry below the nor color.
		 * For news, sel is 0xe1 and nor is 0xe2.
		 */
		public static final int match_news_menu_bg_nor=0x7f0900e2;
		public static final int match_news_menu_bg_sel=0x7f0900e1;
		public static final int match_notice_menu_bg_nor=0x7f0900e0;
		public static final int match_notice_menu_bg_sel=0x7f0900df;
		public static final int match_notice_play_tv=0x7f0900db;
		public static final int match_notice_team_tv=0x7f0900d9;
		public static final int match_notice_vs_tv=0x7f0900da;
		public static final int match_select_all_tv=0x7f0900d6;
		public static final int match_sure_cancel_bg=0x7f0900d8;
		public static final int match_sure_cancel_tv=0x7f0900d7;
		public static final int match_video_menu_bg_nor=0x7f0900e4;
		public static final int match_video_menu_bg_sel=0x7f0900e3;
		public static final int matchbar_send_dark_green=0x7f090137;
		public static final int matchbar_send_unable=0x7f090138;
		public static final int mediumaquamarine=0x7f090094;
		public static final int mediumblue=0x7f0900b1;
		public static final int mediumorchid=0x7f09006d;
		public static final int mediumpurple=0x7f09007b;
		public static final int mediumseagreen=0x7f09009e;
		public static final int mediumslateblue=0x7f09008b;
		public static final int mediumspringgreen=0x7f0900ab;
		public static final int mediumturquoise=0x7f090099;
		public static final int mediumvioletred=0x7f090069;
		/**
		 * The menu bar text colors are 0xdc to 0xde for notice, news and video. The matching
		 * divider lines are 0xe5 to 0xe7 in the same order.
		 */
		public static final int menu_news_bar_tv=0x7f0900dd;
		public static final int menu_news_divider_line=0x7f0900e6;
		public static final int menu_notice_bar_tv=0x7f0900dc;
		public static final int menu_notice_divider_line=0x7f0900e5;
		public static final int menu_video_bar_tv=0x7f0900de;
		public static final int menu_video_divider_line=0x7f0900e7;
		public static final int midnightblue=0x7f0900a6;
		public static final int mintcream=0x7f09004c;
		public static final int mistyrose=0x7f090034;
		public static final int moccasin=0x7f090036;
		public static final int myYellow=0x7f0900b4;
		public static final int myfriendlist_bg=0x7f0900f7;
		public static final int nav_bg=0x7f090015;
		public static final int navajowhite=0x7f090037;
		public static final int navy=0x7f0900b3;
		/**
		 * The text color for a failed network connection (0x125) comes before its background
		 * (0x126).
		 */
		public static final int network_connection_fail_bg=0x7f090126;
		public static final int network_connection_fail_tv=0x7f090125;
		/**
		 * The disabled notice button color is entry 0x128 and the ignore button's enabled text
		 * color is 0x129.
		 */
		public static final int notice_btn_disable=0x7f090128;
		public static final int notice_btn_igore_enable_textcolor=0x7f090129;
		public static final int oldlace=0x7f090046;
		public static final int olive=0x7f090085;
		public static final int olivedrab=0x7f090090;
		public static final int orange=0x7f09003c;
		public static final int orangered=0x7f090042;
		public static final int orchid=0x7f090061;
		/**
		 * The order within a pair changes from one pair to the next. For btn_back, nor (0x12e)
		 * comes before sel (0x12f), while for tab, sel (0x12c) comes before nor (0x12d). The title
		 * bar background is 0x12b.
		 */
		public static final int otherfunction_btn_back_nor=0x7f09012e;
		public static final int otherfunction_btn_back_sel=0x7f09012f;
		public static final int otherfunction_tab_nor=0x7f09012d;
		public static final int otherfunction_tab_sel=0x7f09012c;
		public static final int otherfunction_title_bar_bg=0x7f09012b;
		public static final int palegoldenrod=0x7f090056;
		public static final int palegreen=0x7f090079;
		public static final int paleturquoise=0x7f090072;
		public static final int palevioletred=0x7f09005f;
		public static final int papayawhip=0x7f090032;
		public static final int peachpuff=0x7f090038;
		/**
		 * The personal center colors take entries 0xec to 0xf0, ending with the club delete text.
		 * personal_edit_green is separate, at 0x127.
		 */
		public static final int personal_center_item_tv=0x7f0900ec;
		public static final int personal_center_login_bg=0x7f0900ee;
		public static final int personal_center_message_bg=0x7f0900ef;
		public static final int personal_center_username_tv=0x7f0900ed;
		public static final int personal_edit_green=0x7f090127;
		public static final int personal_myclub_delete_tv=0x7f0900f0;
		public static final int peru=0x7f090067;
		public static final int pink=0x7f09003a;
		public static final int plum=0x7f09005c;
		public static final int poilistdef=0x7f09000c;
		public static final int poilistpress=0x7f09000d;
		public static final int powderblue=0x7f090070;
		public static final int preview_photo_dialog=0x7f09012a;
		public static final int purple=0x7f090086;
		public static final int red=0x7f090001;
		/**
		 * The remark oval colors are graybg 0x100, redbg 0x101 and graytext 0x102.
		 */
		public static final int remark_oval_graybg=0x7f090100;
		public static final int remark_oval_graytext=0x7f090102;
		public static final int remark_oval_redbg=0x7f090101;
		public static final int rosybrown=0x7f09006c;
		public static final int routeplan_nav_top_bg=0x7f090028;
		public static final int royalblue=0x7f09009c;
		public static final int saddlebrown=0x7f09007e;
		public static final int salmon=0x7f09004a;
		public static final int sandybrown=0x7f090050;
		public static final int seagreen=0x7f0900a2;
		public static final int seashell=0x7f090030;
		/**
		 * selete is entry 0x0b, between hui (0x0a) and poilistdef (0x0c).
		 */
		public static final int selete=0x7f09000b;
		public static final int set_clear_message_dialog_sure_color=0x7f0900ea;
		/**
		 * The location pop-up uses entries 0x1f through 0x27. Its big button's sel color (0x24) is
		 * one below its nor color (0x25).
		 */
		public static final int set_location_pop_bg=0x7f090020;
		public static final int set_location_pop_bigbtn_bg_nor=0x7f090025;
		public static final int set_location_pop_bigbtn_bg_sel=0x7f090024;
		public static final int set_location_pop_bigbtn_textcolor=0x7f090023;
		public static final int set_location_pop_edittext_bg=0x7f090021;
		public static final int set_location_pop_menu_bg=0x7f090027;
		public static final int set_location_pop_textcolorhint=0x7f090022;
		public static final int set_location_pop_title=0x7f090026;
		public static final int set_location_pop_tv=0x7f09001f;
		public static final int sienna=0x7f090077;
		public static final int silver=0x7f09006a;
		public static final int skyblue=0x7f090083;
		public static final int slateblue=0x7f090091;
		public static final int slategray=0x7f09008e;
		public static final int slategrey=0x7f09008f;
		public static final int snow=0x7f09002c;
		public static final int springgreen=0x7f0900a9;
		public static final int steelblue=0x7f09009b;
		public static final int tan=0x7f090065;
		public static final int teal=0x7f0900af;
		public static final int thistle=0x7f090062;
		/**
		 * timepicker_dialog_bg is entry 0x13a, the last color before the final two button entries.
		 */
		public static final int timepicker_dialog_bg=0x7f09013a;
		public static final int title_nor=0x7f090014;
		public static final int tomato=0x7f090041;
		/**
		 * transparent is the resource ID 0x7f090011, not a color value. Pass it only where a
		 * resource ID is expected.
		 */
		public static final int transparent=0x7f090011;
		public static final int turquoise=0x7f09009d;
		public static final int tv_title=0x7f09001d;
		/**
		 * 0x13c is the highest entry in this class. The normal button color (0x13c) comes right
		 * after the pressed color (0x13b).
		 */
		public static final int umeng_fb_color_btn_normal=0x7f09013c;
		public static final int umeng_fb_color_btn_pressed=0x7f09013b;
		public static final int userdetail_prefix=0x7f09011d;
		public static final int violet=0x7f090057;
		public static final int wheat=0x7f09004f;
		/**
		 * The watch-game title background, detail nor and detail sel colors are entries 0xf4, 0xf5
		 * and 0xf6 in order.
		 */
		public static final int wherewatchgame_detailbg_color_nor=0x7f0900f5;
		public static final int wherewatchgame_detailbg_color_sel=0x7f0900f6;
		public static final int wherewatchgame_titlebg_color=0x7f0900f4;
		/**
		 * white is entry 0, so 0x7f090000 is the lowest color ID here. red, green and black follow
		 * at entries 1, 2 and 3.
		 */
		public static final int white=0x7f090000;
		public static final int whitesmoke=0x7f09004d;
		/**
		 * The World Cup colors fill entries 0x107 to 0x119 as one block, from match_title to
		 * winner_yellow. Among the bars, green (0x10f) comes before blue (0x110) and red (0x111).
		 */
		public static final int world_cup_bar_blue=0x7f090110;
		public static final int world_cup_bar_green=0x7f09010f;
		public static final int world_cup_bar_red=0x7f090111;
		public static final int world_cup_fight_time=0x7f09010c;
		public static final int world_cup_group=0x7f09010b;
		public static final int world_cup_integral_title_bg=0x7f09010e;
		public static final int world_cup_line_x=0x7f09010a;
		public static final int world_cup_match_days=0x7f090109;
		public static final int world_cup_match_days_tip=0x7f090108;
		public static final int world_cup_match_title=0x7f090107;
		public static final int world_cup_send_bg_green=0x7f090113;
		public static final int world_cup_send_border_green=0x7f090115;
		public static final int world_cup_send_dark_green=0x7f090112;
		public static final int world_cup_send_unable=0x7f090114;
		public static final int world_cup_team_name=0x7f09010d;
		public static final int world_cup_vote_bestshooter=0x7f090116;
		public static final int world_cup_vote_bestteam=0x7f090117;
		public static final int world_cup_winner_my_mind_bar_bg=0x7f090118;
		public static final int world_cup_winner_yellow=0x7f090119;
		/**
		 * yellow is entry 6, among the low basic colors that white starts at 0.
		 */
		public static final int yellow=0x7f090006;
	}
