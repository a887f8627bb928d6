package com.ValdeNix.InsuranceForAndroid;

public final class R {

	public static final class attr {
		private attr() {}

		public static int addHeights = 2130968617;
		public static int arcColor = 2130968642;
		public static int arcHeight = 2130968643;
		public static int arcWidth = 2130968645;
		public static int autoScaleEnable = 2130968653;
		public static int autoScaleType = 2130968654;
		public static int banner_auto_loop = 2130968689;
		public static int banner_indicator_gravity = 2130968690;
		public static int banner_indicator_height = 2130968691;
		public static int banner_indicator_margin = 2130968692;
		public static int banner_indicator_marginBottom = 2130968693;
		public static int banner_indicator_marginLeft = 2130968694;
		public static int banner_indicator_marginRight = 2130968695;
		public static int banner_indicator_marginTop = 2130968696;
		public static int banner_indicator_normal_color = 2130968697;
		public static int banner_indicator_normal_width = 2130968698;
		public static int banner_indicator_radius = 2130968699;
		public static int banner_indicator_selected_color = 2130968700;
		public static int banner_indicator_selected_width = 2130968701;
		public static int banner_indicator_space = 2130968702;
		public static int banner_infinite_loop = 2130968703;
		public static int banner_loop_time = 2130968704;
		public static int banner_orientation = 2130968705;
		public static int banner_radius = 2130968706;
		public static int bar_width = 2130968711;
		public static int betaAngle = 2130968729;
		public static int bgColor = 2130968730;
		public static int bg_color = 2130968731;
		public static int bi_radius = 2130968732;
		public static int bi_selectColor = 2130968733;
		public static int bi_space = 2130968734;
		public static int bi_unselectedColor = 2130968735;
		public static int biometricPromptDialogTheme = 2130968736;
		public static int borderRadius = 2130968739;
		public static int borderRadiusSize = 2130968740;
		public static int borderWidth = 2130968743;
		public static int border_color = 2130968744;
		public static int border_width = 2130968745;
		public static int bottom = 2130968747;
		public static int bottomTextColor = 2130968755;
		public static int bottomTextSize = 2130968756;
		public static int centerTextColor = 2130968813;
		public static int centerTextSize = 2130968814;
		public static int centered = 2130968815;
		public static int chart_axisBorderSpacing = 2130968817;
		public static int chart_axisColor = 2130968818;
		public static int chart_axisThickness = 2130968819;
		public static int chart_axisTopSpacing = 2130968820;
		public static int chart_barSpacing = 2130968821;
		public static int chart_fontSize = 2130968822;
		public static int chart_labelColor = 2130968823;
		public static int chart_labels = 2130968824;
		public static int chart_setSpacing = 2130968825;
		public static int chart_shadowColor = 2130968826;
		public static int chart_shadowDx = 2130968827;
		public static int chart_shadowDy = 2130968828;
		public static int chart_shadowRadius = 2130968829;
		public static int chart_typeface = 2130968830;
		public static int cirBgColor = 2130968865;
		public static int cirFgColor = 2130968866;
		public static int circleRadius = 2130968868;
		public static int circleWidth = 2130968869;
		public static int clipPadding = 2130968886;
		public static int codeMargin = 2130968901;
		public static int columns = 2130968953;
		public static int cp_radius = 2130968999;
		public static int cp_ringColor = 2130969000;
		public static int cp_strokeWidth = 2130969001;
		public static int cp_textColor = 2130969002;
		public static int cpb_duration = 2130969003;
		public static int cpb_endColor = 2130969004;
		public static int cpb_startColor = 2130969005;
		public static int cpb_strokeWidth = 2130969006;
		public static int cursorColor = 2130969029;
		public static int cursorDuration = 2130969030;
		public static int cursorWidth = 2130969031;
		public static int designHeight = 2130969058;
		public static int designWidth = 2130969059;
		public static int direction = 2130969063;
		public static int dividerHeights = 2130969070;
		public static int dividers = 2130969077;
		public static int etb_bg = 2130969144;
		public static int etb_title = 2130969145;
		public static int fab_addButtonColorNormal = 2130969173;
		public static int fab_addButtonColorPressed = 2130969174;
		public static int fab_addButtonPlusIconColor = 2130969175;
		public static int fab_addButtonSize = 2130969176;
		public static int fab_addButtonStrokeVisible = 2130969177;
		public static int fab_colorDisabled = 2130969178;
		public static int fab_colorNormal = 2130969179;
		public static int fab_colorPressed = 2130969180;
		public static int fab_expandDirection = 2130969181;
		public static int fab_icon = 2130969182;
		public static int fab_labelStyle = 2130969183;
		public static int fab_labelsPosition = 2130969184;
		public static int fab_plusIconColor = 2130969185;
		public static int fab_size = 2130969186;
		public static int fab_stroke_visible = 2130969187;
		public static int fab_title = 2130969188;
		public static int fadeDelay = 2130969189;
		public static int fadeLength = 2130969190;
		public static int fades = 2130969191;
		public static int figures = 2130969197;
		public static int fillColor = 2130969198;
		public static int firstColor = 2130969202;
		public static int fixType = 2130969203;
		public static int floatingActionButtonStyle = 2130969213;
		public static int font_type = 2130969248;
		public static int footerColor = 2130969249;
		public static int footerIndicatorHeight = 2130969250;
		public static int footerIndicatorStyle = 2130969251;
		public static int footerIndicatorUnderlinePadding = 2130969252;
		public static int footerLineHeight = 2130969253;
		public static int footerPadding = 2130969254;
		public static int gapWidth = 2130969260;
		public static int gcp_lineWidth = 2130969261;
		public static int gcp_progressColor = 2130969262;
		public static int height_space = 2130969280;
		public static int homeIcon = 2130969300;
		public static int homeTag = 2130969302;
		public static int homeTagBgColor = 2130969303;
		public static int homeTitle = 2130969304;
		public static int horizontalSpace = 2130969307;
		public static int indicator = 2130969330;
		public static int indicator_color = 2130969336;
		public static int isOpen = 2130969345;
		public static int lineColor = 2130969484;
		public static int linePosition = 2130969487;
		public static int lineWidth = 2130969489;
		public static int mAccess = 2130969510;
		public static int mBackgroundColor = 2130969511;
		public static int mDownLineMargins = 2130969512;
		public static int mHideAccess = 2130969513;
		public static int mHideDownLine = 2130969514;
		public static int mHideIcon = 2130969515;
		public static int mHideTopLine = 2130969516;
		public static int mIcon = 2130969517;
		public static int mSubTextColor = 2130969518;
		public static int mSubTitle = 2130969519;
		public static int mSubTitleSize = 2130969520;
		public static int mTitle = 2130969521;
		public static int mTitleColor = 2130969522;
		public static int mTitleSize = 2130969523;
		public static int margin = 2130969525;
		public static int marginwidth = 2130969527;
		public static int marqueeview_continuous_text_distance = 2130969528;
		public static int marqueeview_is_resetLocation = 2130969529;
		public static int marqueeview_repet_type = 2130969530;
		public static int marqueeview_text_color = 2130969531;
		public static int marqueeview_text_distance = 2130969532;
		public static int marqueeview_text_size = 2130969533;
		public static int marqueeview_text_speed = 2130969534;
		public static int marqueeview_text_startlocationdistance = 2130969535;
		public static int max = 2130969573;
		public static int mtb_bg = 2130969648;
		public static int mtb_btn_text = 2130969649;
		public static int mtb_title = 2130969650;
		public static int mv_backgroundColor = 2130969652;
		public static int mv_cornerRadius = 2130969653;
		public static int mv_isRadiusHalfHeight = 2130969654;
		public static int mv_isWidthHeightEqual = 2130969655;
		public static int mv_strokeColor = 2130969656;
		public static int mv_strokeWidth = 2130969657;
		public static int normalBorderColor = 2130969668;
		public static int pageColor = 2130969695;
		public static int pbar_lineWidth = 2130969706;
		public static int pbar_roundWidth = 2130969707;
		public static int picRatio = 2130969715;
		public static int pingfen = 2130969716;
		public static int progress_color = 2130969782;
		public static int radiu_pbar = 2130969796;
		public static int radius = 2130969797;
		public static int radiusLeftBottom = 2130969798;
		public static int radiusLeftTop = 2130969799;
		public static int radiusRightBottom = 2130969800;
		public static int radiusRightTop = 2130969801;
		public static int riv_border_color = 2130969829;
		public static int riv_border_width = 2130969830;
		public static int riv_corner_radius = 2130969831;
		public static int riv_corner_radius_bottom_left = 2130969832;
		public static int riv_corner_radius_bottom_right = 2130969833;
		public static int riv_corner_radius_top_left = 2130969834;
		public static int riv_corner_radius_top_right = 2130969835;
		public static int riv_mutate_background = 2130969836;
		public static int riv_oval = 2130969837;
		public static int riv_tile_mode = 2130969838;
		public static int riv_tile_mode_x = 2130969839;
		public static int riv_tile_mode_y = 2130969840;
		public static int roundColor = 2130969843;
		public static int roundHeight = 2130969844;
		public static int roundProgressOneColor = 2130969846;
		public static int roundProgressOneWidth = 2130969847;
		public static int roundProgressThreeColor = 2130969848;
		public static int roundProgressThreeWidth = 2130969849;
		public static int roundProgressTwoColor = 2130969850;
		public static int roundProgressTwoWidth = 2130969851;
		public static int roundWidth = 2130969852;
		public static int rows = 2130969853;
		public static int secondColor = 2130969955;
		public static int selectBorderColor = 2130969957;
		public static int selectedBold = 2130969963;
		public static int selectedColor = 2130969964;
		public static int shape = 2130969973;
		public static int show_film = 2130969992;
		public static int sl_bottomEdgeSwipeOffset = 2130969999;
		public static int sl_canClick = 2130970000;
		public static int sl_clickToClose = 2130970001;
		public static int sl_cornerRadius = 2130970002;
		public static int sl_drag_edge = 2130970003;
		public static int sl_dx = 2130970004;
		public static int sl_dy = 2130970005;
		public static int sl_isShowShadow = 2130970006;
		public static int sl_leftEdgeSwipeOffset = 2130970007;
		public static int sl_rightEdgeSwipeOffset = 2130970008;
		public static int sl_shadowColor = 2130970009;
		public static int sl_shadowRadius = 2130970010;
		public static int sl_show_mode = 2130970011;
		public static int sl_topEdgeSwipeOffset = 2130970012;
		public static int smallRoundWidth = 2130970014;
		public static int snap = 2130970018;
		public static int start_angle = 2130970132;
		public static int strokeColor = 2130970142;
		public static int strokeWidth = 2130970143;
		public static int stv_background = 2130970149;
		public static int stv_text_color = 2130970150;
		public static int sv_progress = 2130970168;
		public static int sv_star_padding = 2130970169;
		public static int sv_star_size = 2130970170;
		public static int sv_touch_enable = 2130970171;
		public static int sweep_angle = 2130970172;
		public static int td_hintmiddle = 2130970208;
		public static int td_iconup = 2130970209;
		public static int text = 2130970213;
		public static int textColor = 2130970258;
		public static int textIsDisplayable = 2130970272;
		public static int textSize = 2130970279;
		public static int themeColor = 2130970293;
		public static int titlePadding = 2130970330;
		public static int tl_bar_color = 2130970335;
		public static int tl_bar_stroke_color = 2130970336;
		public static int tl_bar_stroke_width = 2130970337;
		public static int tl_divider_color = 2130970338;
		public static int tl_divider_padding = 2130970339;
		public static int tl_divider_width = 2130970340;
		public static int tl_iconGravity = 2130970341;
		public static int tl_iconHeight = 2130970342;
		public static int tl_iconMargin = 2130970343;
		public static int tl_iconVisible = 2130970344;
		public static int tl_iconWidth = 2130970345;
		public static int tl_indicator_anim_duration = 2130970346;
		public static int tl_indicator_anim_enable = 2130970347;
		public static int tl_indicator_bounce_enable = 2130970348;
		public static int tl_indicator_color = 2130970349;
		public static int tl_indicator_corner_radius = 2130970350;
		public static int tl_indicator_gravity = 2130970351;
		public static int tl_indicator_height = 2130970352;
		public static int tl_indicator_margin_bottom = 2130970353;
		public static int tl_indicator_margin_left = 2130970354;
		public static int tl_indicator_margin_right = 2130970355;
		public static int tl_indicator_margin_top = 2130970356;
		public static int tl_indicator_style = 2130970357;
		public static int tl_indicator_width = 2130970358;
		public static int tl_indicator_width_equal_title = 2130970359;
		public static int tl_tab_padding = 2130970360;
		public static int tl_tab_space_equal = 2130970361;
		public static int tl_tab_width = 2130970362;
		public static int tl_textAllCaps = 2130970363;
		public static int tl_textBold = 2130970364;
		public static int tl_textSelectColor = 2130970365;
		public static int tl_textUnselectColor = 2130970367;
		public static int tl_textsize = 2130970368;
		public static int tl_underline_color = 2130970369;
		public static int tl_underline_gravity = 2130970370;
		public static int tl_underline_height = 2130970371;
		public static int topPadding = 2130970387;
		public static int topTextColor = 2130970388;
		public static int topTextSize = 2130970389;
		public static int trapezoidBottomEndInset = 2130970412;
		public static int trapezoidBottomStartInset = 2130970413;
		public static int trapezoidTopEndInset = 2130970414;
		public static int trapezoidTopStartInset = 2130970415;
		public static int type = 2130970453;
		public static int unselectedColor = 2130970456;
		public static int verticalSpace = 2130970465;
		public static int vpiCirclePageIndicatorStyle = 2130970478;
		public static int vpiIconPageIndicatorStyle = 2130970479;
		public static int vpiLinePageIndicatorStyle = 2130970480;
		public static int vpiTabPageIndicatorStyle = 2130970481;
		public static int vpiTitlePageIndicatorStyle = 2130970482;
		public static int vpiUnderlinePageIndicatorStyle = 2130970483;
		public static int web_titleBar_bg = 2130970491;
		public static int web_titleBar_title = 2130970492;
		public static int wheel_data = 2130970493;
		public static int wheel_direction = 2130970494;
		public static int wheel_item_count = 2130970495;
		public static int wheel_item_index = 2130970496;
		public static int wheel_item_same_size = 2130970497;
		public static int wheel_item_space = 2130970498;
		public static int wheel_style = 2130970499;
		public static int wheel_text_color = 2130970500;
		public static int wheel_text_color_current = 2130970501;
		public static int wheel_text_size = 2130970502;
		public static int wheelview_dividerColor = 2130970503;
		public static int wheelview_gravity = 2130970504;
		public static int wheelview_lineSpacingMultiplier = 2130970505;
		public static int wheelview_textColorCenter = 2130970506;
		public static int wheelview_textColorOut = 2130970507;
		public static int wheelview_textSize = 2130970508;
		public static int width_space = 2130970509;
	
	}

	public static final class bool {
		private bool() {}

		public static int default_circle_indicator_centered = 2131034114;
		public static int default_circle_indicator_snap = 2131034115;
		public static int default_line_indicator_centered = 2131034116;
		public static int default_title_indicator_selected_bold = 2131034117;
		public static int default_underline_indicator_fades = 2131034118;
	
	}

	public static final class color {
        private color() {}
        public static int b3f = 2131099741;
        public static int background_c6454a = 2131099742;
        public static int bbb999 = 2131099773;
        public static int bg_ed382f = 2131099774;
        public static int bg_ff3333 = 2131099775;
        public static int bg_ff434c = 2131099776;
        public static int bg_ff5959 = 2131099777;
        public static int black = 2131099778;
        public static int black_010101 = 2131099780;
        public static int black_1 = 2131099781;
        public static int black_26272a = 2131099783;
        public static int black_2b = 2131099785;
        public static int black_3 = 2131099786;
        public static int black_3223150 = 2131099787;
        public static int black_35463e = 2131099788;
        public static int black_3b = 2131099789;
        public static int black_3c = 2131099790;
        public static int black_4 = 2131099791;
        public static int black_40 = 2131099792;
        public static int black_42 = 2131099793;
        public static int black_57 = 2131099794;
        public static int black_6 = 2131099795;
        public static int black_60_33 = 2131099796;
        public static int black_636363 = 2131099797;
        public static int black_65 = 2131099798;
        public static int black_6_80 = 2131099799;
        public static int black_7 = 2131099800;
        public static int black_8 = 2131099801;
        public static int black_805F331C = 2131099802;
        public static int black_80_33 = 2131099803;
        public static int black_9 = 2131099804;
        public static int black_a8169 = 2131099806;
        public static int black_bbbbbb = 2131099807;
        public static int blue_008be5 = 2131099812;
        public static int blue_0091ff = 2131099813;
        public static int blue_130091ff = 2131099814;
        public static int blue_199bff = 2131099815;
        public static int blue_20b3ff = 2131099816;
        public static int blue_2495ff = 2131099817;
        public static int blue_308CE2 = 2131099818;
        public static int blue_32c5ff = 2131099819;
        public static int blue_3586f5 = 2131099820;
        public static int blue_3589ef = 2131099821;
        public static int blue_376ef8 = 2131099822;
        public static int blue_45affd = 2131099823;
        public static int blue_45b3e6 = 2131099824;
        public static int blue_5566b4 = 2131099825;
        public static int blue_65ABFD = 2131099826;
        public static int blue_66569AF2 = 2131099827;
        public static int blue_69b7ff = 2131099828;
        public static int blue_70C3EA = 2131099829;
        public static int blue_74a8ff = 2131099830;
        public static int blue_800091ff = 2131099831;
        public static int blue_bg = 2131099833;
        public static int blue_d3f2ff = 2131099834;
        public static int blue_e4f5ed = 2131099835;
        public static int border_e3e3e3 = 2131099836;
        public static int bottom_et_color_gray = 2131099837;
        public static int brown_863815 = 2131099845;
        public static int brown_873A17 = 2131099846;
        public static int brown_934C28 = 2131099847;
        public static int bule_5480FF = 2131099848;
        public static int button_a8 = 2131099849;
        public static int button_red = 2131099852;
        public static int button_red_selected = 2131099853;
        public static int button_red_selected_tran = 2131099854;
        public static int c4_line = 2131099855;
        public static int c6 = 2131099856;
        public static int cd8 = 2131099861;
        public static int center_bottom_sb_pg_color_blue = 2131099862;
        public static int center_bottom_text_color_red = 2131099864;
        public static int center_layout_color_gray = 2131099865;
        public static int center_right_botton_color_purple = 2131099867;
        public static int center_right_text_color_green = 2131099868;
        public static int center_view_color_blue = 2131099869;
        public static int close_btn = 2131099871;
        public static int colorAccent = 2131099872;
        public static int colorPrimary = 2131099890;
        public static int colorPrimaryDark = 2131099891;
        public static int color_custom = 2131099905;
        public static int commom_click_color_gray = 2131099913;
        public static int commom_dialog_color_gray = 2131099915;
        public static int d6 = 2131099921;
        public static int dark_blue = 2131099922;
        public static int dark_gray_share = 2131099923;
        public static int dark_gray_tab = 2131099924;
        public static int dark_white = 2131099925;
        public static int dark_yellow = 2131099926;
        public static int default_circle_indicator_fill_color = 2131099927;
        public static int default_circle_indicator_page_color = 2131099928;
        public static int default_circle_indicator_stroke_color = 2131099929;
        public static int default_fill_color = 2131099930;
        public static int default_line_indicator_selected_color = 2131099931;
        public static int default_line_indicator_unselected_color = 2131099932;
        public static int default_shadow_color = 2131099933;
        public static int default_title_indicator_footer_color = 2131099935;
        public static int default_title_indicator_selected_color = 2131099936;
        public static int default_title_indicator_text_color = 2131099937;
        public static int default_underline_indicator_selected_color = 2131099938;
        public static int enable_btn_color = 2131100033;
        public static int enable_color = 2131100034;
        public static int gold_A88458 = 2131100045;
        public static int gold_C59C49 = 2131100046;
        public static int gold_FFA913 = 2131100047;
        public static int gold_FFF7E9 = 2131100048;
        public static int gold_FFF9DF = 2131100049;
        public static int gold_a88468 = 2131100050;
        public static int gold_ad8534 = 2131100051;
        public static int gold_ceab77 = 2131100052;
        public static int gold_cfac73 = 2131100053;
        public static int gold_e1cdab = 2131100054;
        public static int gold_fcf5e8 = 2131100055;
        public static int golden_b8830b = 2131100056;
        public static int golden_share = 2131100057;
        public static int golden_tab = 2131100058;
        public static int golden_tb8830b = 2131100059;
        public static int gray_39 = 2131100061;
        public static int gray_57 = 2131100062;
        public static int gray_666f78 = 2131100064;
        public static int gray_676767 = 2131100065;
        public static int gray_676C77 = 2131100066;
        public static int gray_8a = 2131100067;
        public static int gray_8e = 2131100068;
        public static int gray_8e8e93 = 2131100069;
        public static int gray_93 = 2131100070;
        public static int gray_939393 = 2131100071;
        public static int gray_94 = 2131100072;
        public static int gray_98 = 2131100074;
        public static int gray_999999 = 2131100075;
        public static int gray_9b9b9b = 2131100076;
        public static int gray_9d = 2131100077;
        public static int gray_CDCED0 = 2131100080;
        public static int gray_D9DBDD = 2131100081;
        public static int gray_E4E4E4 = 2131100082;
        public static int gray_a2 = 2131100083;
        public static int gray_a3 = 2131100084;
        public static int gray_a8 = 2131100085;
        public static int gray_ac = 2131100086;
        public static int gray_acb1bf = 2131100087;
        public static int gray_b0ae = 2131100089;
        public static int gray_b2b1b1 = 2131100090;
        public static int gray_b8 = 2131100091;
        public static int gray_ba = 2131100092;
        public static int gray_bb = 2131100093;
        public static int gray_bcbcbc = 2131100094;
        public static int gray_c1c1c1 = 2131100095;
        public static int gray_c4 = 2131100096;
        public static int gray_ca = 2131100097;
        public static int gray_cc = 2131100098;
        public static int gray_d000000 = 2131100099;
        public static int gray_d1 = 2131100100;
        public static int gray_d3 = 2131100101;
        public static int gray_d4d4d5 = 2131100102;
        public static int gray_d5 = 2131100103;
        public static int gray_d7 = 2131100104;
        public static int gray_d8 = 2131100105;
        public static int gray_dde0e0 = 2131100106;
        public static int gray_dedede = 2131100107;
        public static int gray_e2e3e5 = 2131100109;
        public static int gray_e4 = 2131100110;
        public static int gray_e5 = 2131100111;
        public static int gray_e8 = 2131100112;
        public static int gray_e8e7e7 = 2131100113;
        public static int gray_eb = 2131100114;
        public static int gray_ed = 2131100115;
        public static int gray_ed_80 = 2131100116;
        public static int gray_ee = 2131100117;
        public static int gray_eef0f4 = 2131100118;
        public static int gray_f1 = 2131100119;
        public static int gray_f2f2f2 = 2131100120;
        public static int gray_f3 = 2131100121;
        public static int gray_f5f5f5 = 2131100122;
        public static int gray_f5f8fa = 2131100123;
        public static int gray_f6d5d2 = 2131100124;
        public static int gray_f7 = 2131100125;
        public static int gray_fa = 2131100126;
        public static int gray_fb = 2131100127;
        public static int gray_main_d = 2131100129;
        public static int gray_share = 2131100130;
        public static int gray_tran80_f7 = 2131100131;
        public static int green_008386 = 2131100132;
        public static int green_00cb8c = 2131100133;
        public static int green_09ba52 = 2131100134;
        public static int green_0CD688 = 2131100135;
        public static int green_0cd688 = 2131100136;
        public static int green_13d6c1 = 2131100137;
        public static int green_14e213 = 2131100138;
        public static int green_21c032 = 2131100140;
        public static int green_22cc97 = 2131100141;
        public static int green_2c97 = 2131100142;
        public static int green_32B16C = 2131100143;
        public static int green_3bd275 = 2131100144;
        public static int green_44d7b6 = 2131100145;
        public static int green_46 = 2131100146;
        public static int green_4ab357 = 2131100147;
        public static int green_4bd863 = 2131100148;
        public static int green_54db94 = 2131100149;
        public static int green_660cd688 = 2131100150;
        public static int green_71d6a1 = 2131100151;
        public static int green_9a0CD688 = 2131100153;
        public static int green_dffff3 = 2131100154;
        public static int green_f8fdff = 2131100155;
        public static int hint_back = 2131100160;
        public static int home_tab_text_color = 2131100168;
        public static int index_txttitle = 2131100174;
        public static int left_et_color_gray = 2131100183;
        public static int light_blue = 2131100185;
        public static int light_gray = 2131100186;
        public static int light_gray_productdetail = 2131100187;
        public static int light_gray_tab = 2131100188;
        public static int line_color = 2131100190;
        public static int line_dedede = 2131100191;
        public static int line_yellow = 2131100192;
        public static int linear_click = 2131100193;
        public static int login_bg = 2131100196;
        public static int login_f7f7f7 = 2131100197;
        public static int material_grey_100 = 2131100585;
        public static int material_grey_300 = 2131100586;
        public static int material_grey_50 = 2131100587;
        public static int material_red_500 = 2131100602;
        public static int orange_0aff6b23 = 2131100672;
        public static int orange_1aff8429 = 2131100673;
        public static int orange_EEA86C = 2131100676;
        public static int orange_F39800 = 2131100677;
        public static int orange_FF7F29 = 2131100679;
        public static int orange_FFC600 = 2131100680;
        public static int orange_FFE2CF = 2131100681;
        public static int orange_FFEFDF = 2131100682;
        public static int orange_dba864 = 2131100683;
        public static int orange_ef = 2131100684;
        public static int orange_f7b500 = 2131100685;
        public static int orange_f88228 = 2131100686;
        public static int orange_ff6504 = 2131100687;
        public static int orange_ff6600 = 2131100688;
        public static int orange_ff6a26 = 2131100689;
        public static int orange_ff6b23 = 2131100690;
        public static int orange_ff7225 = 2131100691;
        public static int orange_ff7400 = 2131100692;
        public static int orange_ff8429 = 2131100693;
        public static int orange_ff8536 = 2131100694;
        public static int orange_ff8875 = 2131100695;
        public static int orange_ff8932 = 2131100696;
        public static int orange_ffa93c = 2131100697;
        public static int orange_ffae00 = 2131100698;
        public static int orange_ffb400 = 2131100699;
        public static int orange_ffcc41 = 2131100700;
        public static int orange_ffcfab = 2131100701;
        public static int orange_ffdc91 = 2131100702;
        public static int orange_ffe9cd = 2131100703;
        public static int orange_ffeddb = 2131100704;
        public static int orange_fffbf8 = 2131100705;
        public static int pickerview_bgColor_default = 2131100710;
        public static int pickerview_bgColor_overlay = 2131100711;
        public static int pickerview_bg_topbar = 2131100712;
        public static int pickerview_timebtn_nor = 2131100713;
        public static int pickerview_timebtn_pre = 2131100714;
        public static int pickerview_topbar_title = 2131100715;
        public static int pickerview_wheelview_textcolor_center = 2131100716;
        public static int pickerview_wheelview_textcolor_divider = 2131100717;
        public static int pickerview_wheelview_textcolor_out = 2131100718;
        public static int pink_ef2c9f = 2131100719;
        public static int pink_f902ff = 2131100720;
        public static int place_holder_color = 2131100721;
        public static int province_line_border = 2131100744;
        public static int purple = 2131100745;
        public static int purple_199bff = 2131100746;
        public static int purple_8e17fd = 2131100747;
        public static int purple_ff2dfe = 2131100748;
        public static int red = 2131100751;
        public static int red_24fe = 2131100752;
        public static int red_24feae00 = 2131100753;
        public static int red_7fD94C3D = 2131100754;
        public static int red_80ff3333 = 2131100755;
        public static int red_9a391b = 2131100756;
        public static int red_9aff3333 = 2131100757;
        public static int red_BD2D2D = 2131100758;
        public static int red_C05B50 = 2131100759;
        public static int red_C81313 = 2131100760;
        public static int red_D44838 = 2131100761;
        public static int red_D94C3D = 2131100762;
        public static int red_E6C1C1 = 2131100763;
        public static int red_ED6C5F = 2131100764;
        public static int red_F76254 = 2131100765;
        public static int red_F95555 = 2131100766;
        public static int red_FE3934 = 2131100767;
        public static int red_FF3333 = 2131100768;
        public static int red_FF3937 = 2131100769;
        public static int red_FFEDF7 = 2131100770;
        public static int red_cfac73 = 2131100771;
        public static int red_d84b3c = 2131100772;
        public static int red_e02020 = 2131100773;
        public static int red_e25858 = 2131100774;
        public static int red_e6f95454 = 2131100775;
        public static int red_e94432 = 2131100776;
        public static int red_eb5f57 = 2131100777;
        public static int red_eca59e = 2131100778;
        public static int red_ed3a42 = 2131100779;
        public static int red_ef = 2131100780;
        public static int red_ef4b52 = 2131100781;
        public static int red_f2494e = 2131100782;
        public static int red_f65658 = 2131100783;
        public static int red_f7dcd3 = 2131100784;
        public static int red_f95454 = 2131100785;
        public static int red_faeeed = 2131100786;
        public static int red_fbf7f4 = 2131100787;
        public static int red_fd4040 = 2131100788;
        public static int red_fe = 2131100789;
        public static int red_fe2a1f = 2131100790;
        public static int red_feae00 = 2131100791;
        public static int red_ff0302 = 2131100792;
        public static int red_ff1d12 = 2131100793;
        public static int red_ff3333 = 2131100794;
        public static int red_ff434c = 2131100795;
        public static int red_ff4432 = 2131100796;
        public static int red_ff493b = 2131100797;
        public static int red_ff4b2c = 2131100798;
        public static int red_ff525e = 2131100799;
        public static int red_ff5454 = 2131100800;
        public static int red_ff5656 = 2131100801;
        public static int red_ff6819 = 2131100802;
        public static int red_ff6f6f = 2131100803;
        public static int red_ff7171 = 2131100804;
        public static int red_ff8429 = 2131100805;
        public static int red_ffa1a5 = 2131100806;
        public static int red_ffb5b5 = 2131100807;
        public static int red_ffc2c2 = 2131100808;
        public static int red_ffd9db = 2131100809;
        public static int red_ffe0d9 = 2131100810;
        public static int red_ffebeb = 2131100811;
        public static int red_ffecde = 2131100812;
        public static int red_ffeded = 2131100813;
        public static int red_fff2f2 = 2131100814;
        public static int red_fff7f7 = 2131100815;
        public static int red_fff8f7 = 2131100816;
        public static int red_productlist = 2131100817;
        public static int red_tff525e = 2131100818;
        public static int reply_view = 2131100819;
        public static int result_view = 2131100820;
        public static int search_ececec = 2131100840;
        public static int simpletooltip_arrow = 2131100852;
        public static int simpletooltip_background = 2131100853;
        public static int simpletooltip_text = 2131100854;
        public static int six = 2131100855;
        public static int statebar_color = 2131100857;
        public static int switch_button_off = 2131100860;
        public static int tex_3fb4eb = 2131100872;
        public static int tex_f97175 = 2131100873;
        public static int text_37393e = 2131100874;
        public static int text_5a5b5e = 2131100875;
        public static int text_red = 2131100879;
        public static int theme_color = 2131100880;
        public static int theme_color_tran = 2131100881;
        public static int theme_topcolor = 2131100882;
        public static int theme_white = 2131100883;
        public static int title_color = 2131100885;
        public static int top_edittext_color_gray = 2131101047;
        public static int top_et_color_gray = 2131101048;
        public static int top_layout_color_white = 2131101050;
        public static int top_left_layout_color_black = 2131101051;
        public static int top_left_layout_color_black_alpha = 2131101052;
        public static int top_right_text_color_black = 2131101053;
        public static int top_sline_color_gray = 2131101054;
        public static int top_text_color_black = 2131101055;
        public static int top_tv_color_gray = 2131101057;
        public static int tran_0 = 2131101061;
        public static int tran_1 = 2131101063;
        public static int tran_2 = 2131101064;
        public static int tran_3 = 2131101065;
        public static int tran_4 = 2131101067;
        public static int tran_5 = 2131101068;
        public static int tran_6 = 2131101070;
        public static int tran_60 = 2131101071;
        public static int tran_7 = 2131101072;
        public static int tran_8 = 2131101073;
        public static int tran_a = 2131101079;
        public static int tran_e = 2131101081;
        public static int tran_p70 = 2131101082;
        public static int tran_p80 = 2131101083;
        public static int txt_008000 = 2131101089;
        public static int txt_099aff = 2131101090;
        public static int txt_2495FF = 2131101091;
        public static int txt_3c3c3c = 2131101092;
        public static int txt_454c51 = 2131101093;
        public static int txt_45a3e2 = 2131101094;
        public static int txt_45a4e3 = 2131101095;
        public static int txt_565656 = 2131101096;
        public static int txt_5b5b5b = 2131101097;
        public static int txt_5ba4ff = 2131101098;
        public static int txt_636363 = 2131101099;
        public static int txt_6e6e6e = 2131101100;
        public static int txt_8d8d8d = 2131101101;
        public static int txt_909090 = 2131101102;
        public static int txt_999999 = 2131101103;
        public static int txt_9ba0ad = 2131101104;
        public static int txt_9d9d9d = 2131101105;
        public static int txt_a1a1a1 = 2131101106;
        public static int txt_a2a2a2 = 2131101107;
        public static int txt_a90c0d = 2131101108;
        public static int txt_blue = 2131101109;
        public static int txt_blue2 = 2131101110;
        public static int txt_c1c1c1 = 2131101111;
        public static int txt_c3c3c3 = 2131101112;
        public static int txt_c5c5c5 = 2131101113;
        public static int txt_cccccc = 2131101114;
        public static int txt_e09d40 = 2131101115;
        public static int txt_e29434 = 2131101116;
        public static int txt_e4474e = 2131101117;
        public static int txt_eb888a = 2131101118;
        public static int txt_ef230c = 2131101119;
        public static int txt_f0353b = 2131101120;
        public static int txt_f2494e = 2131101121;
        public static int txt_fc5e66 = 2131101122;
        public static int txt_fd8469 = 2131101123;
        public static int txt_fe0000 = 2131101124;
        public static int txt_fec939 = 2131101125;
        public static int txt_ff3556 = 2131101126;
        public static int txt_ff56 = 2131101127;
        public static int txt_ff6f6f = 2131101128;
        public static int txt_ff7f0e = 2131101129;
        public static int txt_ff840c = 2131101130;
        public static int txt_ff8429 = 2131101131;
        public static int txt_ffa800 = 2131101132;
        public static int txt_ffefde = 2131101133;
        public static int txt_gold = 2131101134;
        public static int txt_red = 2131101135;
        public static int txt_yellow = 2131101136;
        public static int video_back = 2131101141;
        public static int voucher_color = 2131101144;
        public static int voucher_select_color = 2131101145;
        public static int vpi__background_holo_dark = 2131101146;
        public static int vpi__background_holo_light = 2131101147;
        public static int vpi__bright_foreground_disabled_holo_dark = 2131101148;
        public static int vpi__bright_foreground_disabled_holo_light = 2131101149;
        public static int vpi__bright_foreground_holo_dark = 2131101150;
        public static int vpi__bright_foreground_holo_light = 2131101151;
        public static int vpi__bright_foreground_inverse_holo_dark = 2131101152;
        public static int vpi__bright_foreground_inverse_holo_light = 2131101153;
        public static int vpi__dark_theme = 2131101154;
        public static int vpi__light_theme = 2131101155;
        public static int web_black_33 = 2131101156;
        public static int web_black_66 = 2131101157;
        public static int web_btn_bg = 2131101158;
        public static int web_gray_eb = 2131101159;
        public static int web_pager_bg = 2131101160;
        public static int web_red_ff3333 = 2131101161;
        public static int web_tran_p0 = 2131101162;
        public static int web_tran_p6 = 2131101163;
        public static int web_white = 2131101164;
        public static int white = 2131101165;
        public static int white_a4a4a4 = 2131101167;
        public static int white_fefefe = 2131101168;
        public static int white_share = 2131101169;
        public static int white_tran = 2131101170;
        public static int white_tran_60 = 2131101171;
        public static int white_tran_70 = 2131101172;
        public static int white_tran_75 = 2131101173;
        public static int white_tran_80 = 2131101174;
        public static int white_tran_b3 = 2131101175;
        public static int yellow_C7AC6A = 2131101179;
        public static int yellow_cfac73 = 2131101180;
        public static int yellow_f5b132 = 2131101181;
        public static int yellow_fbf1e0 = 2131101182;
        public static int yellow_fbf606 = 2131101183;
        public static int yellow_ffae00 = 2131101184;
        public static int yellow_ffc400 = 2131101185;
    
	}

	public static final class dimen {
        public static int axis_dist_from_label = 2131165291;
        public static int axis_thickness = 2131165292;
        public static int bar_spacing = 2131165293;
        public static int bottom_text_size = 2131165304;
        public static int bottom_tv_margin_top = 2131165306;
        public static int center_bottom_margin_top_m = 2131165318;
        public static int center_bottom_margin_top_s_s = 2131165320;
        public static int center_layout_height_l = 2131165327;
        public static int center_layout_width_l = 2131165328;
        public static int center_right_text_size = 2131165336;
        public static int center_right_text_size_l = 2131165337;
        public static int center_right_tv_margin_left = 2131165338;
        public static int center_tab_height = 2131165339;
    

		public static int center_view_height = 2131165351;

		public static int center_tab_line_height = 2131165340;
		public static int center_tab_line_width = 2131165341;
		
		public static int default_circle_indicator_radius = 2131165385;

		public static int default_circle_indicator_stroke_width = 2131165386;

		public static int default_line_indicator_gap_width = 2131165389;

		public static int default_line_indicator_line_width = 2131165390;

		public static int default_line_indicator_stroke_width = 2131165391;
		
		public static int default_title_indicator_clip_padding = 2131165394;
		public static int default_title_indicator_footer_indicator_height = 2131165395;
		public static int default_title_indicator_footer_indicator_underline_padding = 2131165396;
		public static int default_title_indicator_footer_line_height = 2131165397;
		public static int default_title_indicator_footer_padding = 2131165398;
		public static int default_title_indicator_text_size = 2131165399;
		public static int default_title_indicator_title_padding = 2131165400;
		public static int default_title_indicator_top_padding = 2131165401;
		
		public static int dimen_0_5dp = 2131165450;
		public static int dimen_1000dp = 2131165451;
		public static int dimen_1001dp = 2131165452;
		public static int dimen_1002dp = 2131165453;
		public static int dimen_1003dp = 2131165454;
		public static int dimen_1004dp = 2131165455;
		public static int dimen_1005dp = 2131165456;
		public static int dimen_1006dp = 2131165457;
		public static int dimen_1007dp = 2131165458;
		public static int dimen_1008dp = 2131165459;
		public static int dimen_1009dp = 2131165460;
		public static int dimen_100dp = 2131165461;
		public static int dimen_1010dp = 2131165462;
		public static int dimen_1011dp = 2131165463;
		public static int dimen_1012dp = 2131165464;
		public static int dimen_1013dp = 2131165465;
		public static int dimen_1014dp = 2131165466;
		public static int dimen_1015dp = 2131165467;
		public static int dimen_1016dp = 2131165468;
		public static int dimen_1017dp = 2131165469;
		public static int dimen_1018dp = 2131165470;
		public static int dimen_1019dp = 2131165471;
		public static int dimen_101dp = 2131165472;
		public static int dimen_1020dp = 2131165473;
		public static int dimen_1021dp = 2131165474;
		public static int dimen_1022dp = 2131165475;
		public static int dimen_1023dp = 2131165476;
		public static int dimen_1024dp = 2131165477;
		public static int dimen_1025dp = 2131165478;
		public static int dimen_1026dp = 2131165479;
		public static int dimen_1027dp = 2131165480;
		public static int dimen_1028dp = 2131165481;
		public static int dimen_1029dp = 2131165482;
		public static int dimen_102dp = 2131165483;
		public static int dimen_1030dp = 2131165484;
		public static int dimen_1031dp = 2131165485;
		public static int dimen_1032dp = 2131165486;
		public static int dimen_1033dp = 2131165487;
		public static int dimen_1034dp = 2131165488;
		public static int dimen_1035dp = 2131165489;
		public static int dimen_1036dp = 2131165490;
		public static int dimen_1037dp = 2131165491;
		public static int dimen_1038dp = 2131165492;
		public static int dimen_1039dp = 2131165493;
		public static int dimen_103dp = 2131165494;
		public static int dimen_1040dp = 2131165495;
		public static int dimen_1041dp = 2131165496;
		public static int dimen_1042dp = 2131165497;
		public static int dimen_1043dp = 2131165498;
		public static int dimen_1044dp = 2131165499;
		public static int dimen_1045dp = 2131165500;
		public static int dimen_1046dp = 2131165501;
		public static int dimen_1047dp = 2131165502;
		public static int dimen_1048dp = 2131165503;
		public static int dimen_1049dp = 2131165504;
		public static int dimen_104dp = 2131165505;
		public static int dimen_1050dp = 2131165506;
		public static int dimen_1051dp = 2131165507;
		public static int dimen_1052dp = 2131165508;
		public static int dimen_1053dp = 2131165509;
		public static int dimen_1054dp = 2131165510;
		public static int dimen_1055dp = 2131165511;
		public static int dimen_1056dp = 2131165512;
		public static int dimen_1057dp = 2131165513;
		public static int dimen_1058dp = 2131165514;
		public static int dimen_1059dp = 2131165515;
		public static int dimen_105dp = 2131165516;
		public static int dimen_1060dp = 2131165517;
		public static int dimen_1061dp = 2131165518;
		public static int dimen_1062dp = 2131165519;
		public static int dimen_1063dp = 2131165520;
		public static int dimen_1064dp = 2131165521;
		public static int dimen_1065dp = 2131165522;
		public static int dimen_1066dp = 2131165523;
		public static int dimen_1067dp = 2131165524;
		public static int dimen_1068dp = 2131165525;
		public static int dimen_1069dp = 2131165526;
		public static int dimen_106dp = 2131165527;
		public static int dimen_1070dp = 2131165528;
		public static int dimen_1071dp = 2131165529;
		public static int dimen_1072dp = 2131165530;
		public static int dimen_1073dp = 2131165531;
		public static int dimen_1074dp = 2131165532;
		public static int dimen_1075dp = 2131165533;
		public static int dimen_1076dp = 2131165534;
		public static int dimen_1077dp = 2131165535;
		public static int dimen_1078dp = 2131165536;
		public static int dimen_1079dp = 2131165537;
		public static int dimen_107dp = 2131165538;
		public static int dimen_1080dp = 2131165539;
		public static int dimen_1081dp = 2131165540;
		public static int dimen_1082dp = 2131165541;
		public static int dimen_1083dp = 2131165542;
		public static int dimen_1084dp = 2131165543;
		public static int dimen_1085dp = 2131165544;
		public static int dimen_1086dp = 2131165545;
		public static int dimen_1087dp = 2131165546;
		public static int dimen_1088dp = 2131165547;
		public static int dimen_1089dp = 2131165548;
		public static int dimen_108dp = 2131165549;
		public static int dimen_1090dp = 2131165550;
		public static int dimen_1091dp = 2131165551;
		public static int dimen_1092dp = 2131165552;
		public static int dimen_1093dp = 2131165553;
		public static int dimen_1094dp = 2131165554;
		public static int dimen_1095dp = 2131165555;
		public static int dimen_1096dp = 2131165556;
		public static int dimen_1097dp = 2131165557;
		public static int dimen_1098dp = 2131165558;
		public static int dimen_1099dp = 2131165559;
		public static int dimen_109dp = 2131165560;
		public static int dimen_10dp = 2131165561;
		public static int dimen_1100dp = 2131165562;
		public static int dimen_1101dp = 2131165563;
		public static int dimen_1102dp = 2131165564;
		public static int dimen_1103dp = 2131165565;
		public static int dimen_1104dp = 2131165566;
		public static int dimen_1105dp = 2131165567;
		public static int dimen_1106dp = 2131165568;
		public static int dimen_1107dp = 2131165569;
		public static int dimen_1108dp = 2131165570;
		public static int dimen_1109dp = 2131165571;
		public static int dimen_110dp = 2131165572;
		public static int dimen_1110dp = 2131165573;
		public static int dimen_1111dp = 2131165574;
		public static int dimen_1112dp = 2131165575;
		public static int dimen_1113dp = 2131165576;
		public static int dimen_1114dp = 2131165577;
		public static int dimen_1115dp = 2131165578;
		public static int dimen_1116dp = 2131165579;
		public static int dimen_1117dp = 2131165580;
		public static int dimen_1118dp = 2131165581;
		public static int dimen_1119dp = 2131165582;
		public static int dimen_111dp = 2131165583;
		public static int dimen_1120dp = 2131165584;
		public static int dimen_1121dp = 2131165585;
		public static int dimen_1122dp = 2131165586;
		public static int dimen_1123dp = 2131165587;
		public static int dimen_1124dp = 2131165588;
		public static int dimen_1125dp = 2131165589;
		public static int dimen_1126dp = 2131165590;
		public static int dimen_1127dp = 2131165591;
		public static int dimen_1128dp = 2131165592;
		public static int dimen_1129dp = 2131165593;
		public static int dimen_112dp = 2131165594;
		public static int dimen_1130dp = 2131165595;
		public static int dimen_1131dp = 2131165596;
		public static int dimen_1132dp = 2131165597;
		public static int dimen_1133dp = 2131165598;
		public static int dimen_1134dp = 2131165599;
		public static int dimen_1135dp = 2131165600;
		public static int dimen_1136dp = 2131165601;
		public static int dimen_1137dp = 2131165602;
		public static int dimen_1138dp = 2131165603;
		public static int dimen_1139dp = 2131165604;
		public static int dimen_113dp = 2131165605;
		public static int dimen_1140dp = 2131165606;
		public static int dimen_1141dp = 2131165607;
		public static int dimen_1142dp = 2131165608;
		public static int dimen_1143dp = 2131165609;
		public static int dimen_1144dp = 2131165610;
		public static int dimen_1145dp = 2131165611;
		public static int dimen_1146dp = 2131165612;
		public static int dimen_1147dp = 2131165613;
		public static int dimen_1148dp = 2131165614;
		public static int dimen_1149dp = 2131165615;
		public static int dimen_114dp = 2131165616;
		public static int dimen_1150dp = 2131165617;
		public static int dimen_1151dp = 2131165618;
		public static int dimen_1152dp = 2131165619;
		public static int dimen_1153dp = 2131165620;
		public static int dimen_1154dp = 2131165621;
		public static int dimen_1155dp = 2131165622;
		public static int dimen_1156dp = 2131165623;
		public static int dimen_1157dp = 2131165624;
		public static int dimen_1158dp = 2131165625;
		public static int dimen_1159dp = 2131165626;
		public static int dimen_115dp = 2131165627;
		public static int dimen_1160dp = 2131165628;
		public static int dimen_1161dp = 2131165629;
		public static int dimen_1162dp = 2131165630;
		public static int dimen_1163dp = 2131165631;
		public static int dimen_1164dp = 2131165632;
		public static int dimen_1165dp = 2131165633;
		public static int dimen_1166dp = 2131165634;
		public static int dimen_1167dp = 2131165635;
		public static int dimen_1168dp = 2131165636;
		public static int dimen_1169dp = 2131165637;
		public static int dimen_116dp = 2131165638;
		public static int dimen_1170dp = 2131165639;
		public static int dimen_1171dp = 2131165640;
		public static int dimen_1172dp = 2131165641;
		public static int dimen_1173dp = 2131165642;
		public static int dimen_1174dp = 2131165643;
		public static int dimen_1175dp = 2131165644;
		public static int dimen_1176dp = 2131165645;
		public static int dimen_1177dp = 2131165646;
		public static int dimen_1178dp = 2131165647;
		public static int dimen_1179dp = 2131165648;
		public static int dimen_117dp = 2131165649;
		public static int dimen_1180dp = 2131165650;
		public static int dimen_1181dp = 2131165651;
		public static int dimen_1182dp = 2131165652;
		public static int dimen_1183dp = 2131165653;
		public static int dimen_1184dp = 2131165654;
		public static int dimen_1185dp = 2131165655;
		public static int dimen_1186dp = 2131165656;
		public static int dimen_1187dp = 2131165657;
		public static int dimen_1188dp = 2131165658;
		public static int dimen_1189dp = 2131165659;
		public static int dimen_118dp = 2131165660;
		public static int dimen_1190dp = 2131165661;
		public static int dimen_1191dp = 2131165662;
		public static int dimen_1192dp = 2131165663;
		public static int dimen_1193dp = 2131165664;
		public static int dimen_1194dp = 2131165665;
		public static int dimen_1195dp = 2131165666;
		public static int dimen_1196dp = 2131165667;
		public static int dimen_1197dp = 2131165668;
		public static int dimen_1198dp = 2131165669;
		public static int dimen_1199dp = 2131165670;
		public static int dimen_119dp = 2131165671;
		public static int dimen_11dp = 2131165672;
		public static int dimen_1200dp = 2131165673;
		public static int dimen_1201dp = 2131165674;
		public static int dimen_1202dp = 2131165675;
		public static int dimen_1203dp = 2131165676;
		public static int dimen_1204dp = 2131165677;
		public static int dimen_1205dp = 2131165678;
		public static int dimen_1206dp = 2131165679;
		public static int dimen_1207dp = 2131165680;
		public static int dimen_1208dp = 2131165681;
		public static int dimen_1209dp = 2131165682;
		public static int dimen_120dp = 2131165683;
		public static int dimen_1210dp = 2131165684;
		public static int dimen_1211dp = 2131165685;
		public static int dimen_1212dp = 2131165686;
		public static int dimen_1213dp = 2131165687;
		public static int dimen_1214dp = 2131165688;
		public static int dimen_1215dp = 2131165689;
		public static int dimen_1216dp = 2131165690;
		public static int dimen_1217dp = 2131165691;
		public static int dimen_1218dp = 2131165692;
		public static int dimen_1219dp = 2131165693;
		public static int dimen_121dp = 2131165694;
		public static int dimen_1220dp = 2131165695;
		public static int dimen_1221dp = 2131165696;
		public static int dimen_1222dp = 2131165697;
		public static int dimen_1223dp = 2131165698;
		public static int dimen_1224dp = 2131165699;
		public static int dimen_1225dp = 2131165700;
		public static int dimen_1226dp = 2131165701;
		public static int dimen_1227dp = 2131165702;
		public static int dimen_1228dp = 2131165703;
		public static int dimen_1229dp = 2131165704;
		public static int dimen_122dp = 2131165705;
		public static int dimen_1230dp = 2131165706;
		public static int dimen_1231dp = 2131165707;
		public static int dimen_1232dp = 2131165708;
		public static int dimen_1233dp = 2131165709;
		public static int dimen_1234dp = 2131165710;
		public static int dimen_1235dp = 2131165711;
		public static int dimen_1236dp = 2131165712;
		public static int dimen_1237dp = 2131165713;
		public static int dimen_1238dp = 2131165714;
		public static int dimen_1239dp = 2131165715;
		public static int dimen_123dp = 2131165716;
		public static int dimen_1240dp = 2131165717;
		public static int dimen_1241dp = 2131165718;
		public static int dimen_1242dp = 2131165719;
		public static int dimen_1243dp = 2131165720;
		public static int dimen_1244dp = 2131165721;
		public static int dimen_1245dp = 2131165722;
		public static int dimen_1246dp = 2131165723;
		public static int dimen_1247dp = 2131165724;
		public static int dimen_1248dp = 2131165725;
		public static int dimen_1249dp = 2131165726;
		public static int dimen_124dp = 2131165727;
		public static int dimen_1250dp = 2131165728;
		public static int dimen_1251dp = 2131165729;
		public static int dimen_1252dp = 2131165730;
		public static int dimen_1253dp = 2131165731;
		public static int dimen_1254dp = 2131165732;
		public static int dimen_1255dp = 2131165733;
		public static int dimen_1256dp = 2131165734;
		public static int dimen_1257dp = 2131165735;
		public static int dimen_1258dp = 2131165736;
		public static int dimen_1259dp = 2131165737;
		public static int dimen_125dp = 2131165738;
		public static int dimen_1260dp = 2131165739;
		public static int dimen_1261dp = 2131165740;
		public static int dimen_1262dp = 2131165741;
		public static int dimen_1263dp = 2131165742;
		public static int dimen_1264dp = 2131165743;
		public static int dimen_1265dp = 2131165744;
		public static int dimen_1266dp = 2131165745;
		public static int dimen_1267dp = 2131165746;
		public static int dimen_1268dp = 2131165747;
		public static int dimen_1269dp = 2131165748;
		public static int dimen_126dp = 2131165749;
		public static int dimen_1270dp = 2131165750;
		public static int dimen_1271dp = 2131165751;
		public static int dimen_1272dp = 2131165752;
		public static int dimen_1273dp = 2131165753;
		public static int dimen_1274dp = 2131165754;
		public static int dimen_1275dp = 2131165755;
		public static int dimen_1276dp = 2131165756;
		public static int dimen_1277dp = 2131165757;
		public static int dimen_1278dp = 2131165758;
		public static int dimen_1279dp = 2131165759;
		public static int dimen_127dp = 2131165760;
		public static int dimen_1280dp = 2131165761;
		public static int dimen_1281dp = 2131165762;
		public static int dimen_1282dp = 2131165763;
		public static int dimen_1283dp = 2131165764;
		public static int dimen_1284dp = 2131165765;
		public static int dimen_1285dp = 2131165766;
		public static int dimen_1286dp = 2131165767;
		public static int dimen_1287dp = 2131165768;
		public static int dimen_1288dp = 2131165769;
		public static int dimen_1289dp = 2131165770;
		public static int dimen_128dp = 2131165771;
		public static int dimen_1290dp = 2131165772;
		public static int dimen_1291dp = 2131165773;
		public static int dimen_1292dp = 2131165774;
		public static int dimen_1293dp = 2131165775;
		public static int dimen_1294dp = 2131165776;
		public static int dimen_1295dp = 2131165777;
		public static int dimen_1296dp = 2131165778;
		public static int dimen_1297dp = 2131165779;
		public static int dimen_1298dp = 2131165780;
		public static int dimen_1299dp = 2131165781;
		public static int dimen_129dp = 2131165782;
		public static int dimen_12dp = 2131165783;
		public static int dimen_1300dp = 2131165784;
		public static int dimen_1301dp = 2131165785;
		public static int dimen_1302dp = 2131165786;
		public static int dimen_1303dp = 2131165787;
		public static int dimen_1304dp = 2131165788;
		public static int dimen_1305dp = 2131165789;
		public static int dimen_1306dp = 2131165790;
		public static int dimen_1307dp = 2131165791;
		public static int dimen_1308dp = 2131165792;
		public static int dimen_1309dp = 2131165793;
		public static int dimen_130dp = 2131165794;
		public static int dimen_1310dp = 2131165795;
		public static int dimen_1311dp = 2131165796;
		public static int dimen_1312dp = 2131165797;
		public static int dimen_1313dp = 2131165798;
		public static int dimen_1314dp = 2131165799;
		public static int dimen_1315dp = 2131165800;
		public static int dimen_1316dp = 2131165801;
		public static int dimen_1317dp = 2131165802;
		public static int dimen_1318dp = 2131165803;
		public static int dimen_1319dp = 2131165804;
		public static int dimen_131dp = 2131165805;
		public static int dimen_1320dp = 2131165806;
		public static int dimen_1321dp = 2131165807;
		public static int dimen_1322dp = 2131165808;
		public static int dimen_1323dp = 2131165809;
		public static int dimen_1324dp = 2131165810;
		public static int dimen_1325dp = 2131165811;
		public static int dimen_1326dp = 2131165812;
		public static int dimen_1327dp = 2131165813;
		public static int dimen_1328dp = 2131165814;
		public static int dimen_1329dp = 2131165815;
		public static int dimen_132dp = 2131165816;
		public static int dimen_1330dp = 2131165817;
		public static int dimen_1331dp = 2131165818;
		public static int dimen_1332dp = 2131165819;
		public static int dimen_1333dp = 2131165820;
		public static int dimen_1334dp = 2131165821;
		public static int dimen_1335dp = 2131165822;
		public static int dimen_1336dp = 2131165823;
		public static int dimen_1337dp = 2131165824;
		public static int dimen_1338dp = 2131165825;
		public static int dimen_1339dp = 2131165826;
		public static int dimen_133dp = 2131165827;
		public static int dimen_1340dp = 2131165828;
		public static int dimen_1341dp = 2131165829;
		public static int dimen_1342dp = 2131165830;
		public static int dimen_1343dp = 2131165831;
		public static int dimen_1344dp = 2131165832;
		public static int dimen_1345dp = 2131165833;
		public static int dimen_1346dp = 2131165834;
		public static int dimen_1347dp = 2131165835;
		public static int dimen_1348dp = 2131165836;
		public static int dimen_1349dp = 2131165837;
		public static int dimen_134dp = 2131165838;
		public static int dimen_1350dp = 2131165839;
		public static int dimen_1351dp = 2131165840;
		public static int dimen_1352dp = 2131165841;
		public static int dimen_1353dp = 2131165842;
		public static int dimen_1354dp = 2131165843;
		public static int dimen_1355dp = 2131165844;
		public static int dimen_1356dp = 2131165845;
		public static int dimen_1357dp = 2131165846;
		public static int dimen_1358dp = 2131165847;
		public static int dimen_1359dp = 2131165848;
		public static int dimen_135dp = 2131165849;
		public static int dimen_1360dp = 2131165850;
		public static int dimen_1361dp = 2131165851;
		public static int dimen_1362dp = 2131165852;
		public static int dimen_1363dp = 2131165853;
		public static int dimen_1364dp = 2131165854;
		public static int dimen_1365dp = 2131165855;
		public static int dimen_1366dp = 2131165856;
		public static int dimen_1367dp = 2131165857;
		public static int dimen_1368dp = 2131165858;
		public static int dimen_1369dp = 2131165859;
		public static int dimen_136dp = 2131165860;
		public static int dimen_1370dp = 2131165861;
		public static int dimen_1371dp = 2131165862;
		public static int dimen_1372dp = 2131165863;
		public static int dimen_1373dp = 2131165864;
		public static int dimen_1374dp = 2131165865;
		public static int dimen_1375dp = 2131165866;
		public static int dimen_1376dp = 2131165867;
		public static int dimen_1377dp = 2131165868;
		public static int dimen_1378dp = 2131165869;
		public static int dimen_1379dp = 2131165870;
		public static int dimen_137dp = 2131165871;
		public static int dimen_1380dp = 2131165872;
		public static int dimen_1381dp = 2131165873;
		public static int dimen_1382dp = 2131165874;
		public static int dimen_1383dp = 2131165875;
		public static int dimen_1384dp = 2131165876;
		public static int dimen_1385dp = 2131165877;
		public static int dimen_1386dp = 2131165878;
		public static int dimen_1387dp = 2131165879;
		public static int dimen_1388dp = 2131165880;
		public static int dimen_1389dp = 2131165881;
		public static int dimen_138dp = 2131165882;
		public static int dimen_1390dp = 2131165883;
		public static int dimen_1391dp = 2131165884;
		public static int dimen_1392dp = 2131165885;
		public static int dimen_1393dp = 2131165886;
		public static int dimen_1394dp = 2131165887;

		public static int common_padding = 2131165365;
		public static int common_padding_left = 2131165366;

		public static int common_margin = 2131165360;
		public static int common_margin_tb = 2131165363;
		public static int common_margin_tb_reverse = 2131165364;

		public static int corners_common_l = 2131165378;

		public static int cursor_common_width = 2131165381;

		public static int danmaku_tv_textsize = 2131165382;
	

        public static int dimen_572dp = 2131166375;

        public static int dimen_573dp = 2131166376;

        public static int dimen_574dp = 2131166377;

        public static int dimen_575dp = 2131166378;

        public static int dimen_576dp = 2131166379;

        public static int dimen_577dp = 2131166380;

        public static int dimen_578dp = 2131166381;

        public static int dimen_579dp = 2131166382;

        public static int dimen_57dp = 2131166383;

        public static int dimen_580dp = 2131166384;

        public static int dimen_581dp = 2131166385;

        public static int dimen_582dp = 2131166386;

        public static int dimen_583dp = 2131166387;

        public static int dimen_584dp = 2131166388;

        public static int dimen_585dp = 2131166389;

        public static int dimen_586dp = 2131166390;

        public static int dimen_587dp = 2131166391;

        public static int dimen_588dp = 2131166392;

        public static int dimen_589dp = 2131166393;

        public static int dimen_58dp = 2131166394;

        public static int dimen_590dp = 2131166395;

        public static int dimen_591dp = 2131166396;

        public static int dimen_592dp = 2131166397;

        public static int dimen_593dp = 2131166398;

        public static int dimen_594dp = 2131166399;

        public static int dimen_595dp = 2131166400;

        public static int dimen_596dp = 2131166401;

        public static int dimen_597dp = 2131166402;

        public static int dimen_598dp = 2131166403;

        public static int dimen_599dp = 2131166404;

        public static int dimen_59dp = 2131166405;

        public static int dimen_5dp = 2131166406;

        public static int dimen_600dp = 2131166407;

        public static int dimen_601dp = 2131166408;

        public static int dimen_602dp = 2131166409;

        public static int dimen_603dp = 2131166410;

        public static int dimen_604dp = 2131166411;

        public static int dimen_605dp = 2131166412;

        public static int dimen_606dp = 2131166413;

        public static int dimen_607dp = 2131166414;

        public static int dimen_608dp = 2131166415;

        public static int dimen_609dp = 2131166416;

        public static int dimen_60dp = 2131166417;

        public static int dimen_610dp = 2131166418;

        public static int dimen_611dp = 2131166419;

        public static int dimen_612dp = 2131166420;

        public static int dimen_613dp = 2131166421;

        public static int dimen_614dp = 2131166422;

        public static int dimen_615dp = 2131166423;

        public static int dimen_616dp = 2131166424;

        public static int dimen_617dp = 2131166425;

        public static int dimen_618dp = 2131166426;

        public static int dimen_619dp = 2131166427;

        public static int dimen_61dp = 2131166428;

        public static int dimen_620dp = 2131166429;

        public static int dimen_621dp = 2131166430;

        public static int dimen_622dp = 2131166431;

        public static int dimen_623dp = 2131166432;

        public static int dimen_624dp = 2131166433;

        public static int dimen_625dp = 2131166434;

        public static int dimen_626dp = 2131166435;

        public static int dimen_627dp = 2131166436;

        public static int dimen_628dp = 2131166437;

        public static int dimen_629dp = 2131166438;

        public static int dimen_62dp = 2131166439;

        public static int dimen_630dp = 2131166440;

        public static int dimen_631dp = 2131166441;

        public static int dimen_632dp = 2131166442;

        public static int dimen_633dp = 2131166443;

        public static int dimen_634dp = 2131166444;

        public static int dimen_635dp = 2131166445;

        public static int dimen_636dp = 2131166446;

        public static int dimen_637dp = 2131166447;

        public static int dimen_638dp = 2131166448;

        public static int dimen_639dp = 2131166449;

        public static int dimen_63dp = 2131166450;

        public static int dimen_640dp = 2131166451;

        public static int dimen_641dp = 2131166452;

        public static int dimen_642dp = 2131166453;

        public static int dimen_643dp = 2131166454;

        public static int dimen_644dp = 2131166455;

        public static int dimen_645dp = 2131166456;

        public static int dimen_646dp = 2131166457;

        public static int dimen_647dp = 2131166458;

        public static int dimen_648dp = 2131166459;

        public static int dimen_649dp = 2131166460;

        public static int dimen_64dp = 2131166461;

        public static int dimen_650dp = 2131166462;

        public static int dimen_651dp = 2131166463;

        public static int dimen_652dp = 2131166464;

        public static int dimen_653dp = 2131166465;

        public static int dimen_654dp = 2131166466;

        public static int dimen_655dp = 2131166467;

        public static int dimen_656dp = 2131166468;

        public static int dimen_657dp = 2131166469;

        public static int dimen_658dp = 2131166470;

        public static int dimen_659dp = 2131166471;

        public static int dimen_65dp = 2131166472;

        public static int dimen_660dp = 2131166473;

        public static int dimen_661dp = 2131166474;

        public static int dimen_662dp = 2131166475;

        public static int dimen_663dp = 2131166476;

        public static int dimen_664dp = 2131166477;

        public static int dimen_665dp = 2131166478;

        public static int dimen_666dp = 2131166479;

        public static int dimen_667dp = 2131166480;

        public static int dimen_668dp = 2131166481;

        public static int dimen_669dp = 2131166482;

        public static int dimen_66dp = 2131166483;

        public static int dimen_670dp = 2131166484;

        public static int dimen_671dp = 2131166485;

        public static int dimen_672dp = 2131166486;

        public static int dimen_673dp = 2131166487;

        public static int dimen_674dp = 2131166488;

        public static int dimen_675dp = 2131166489;

        public static int dimen_676dp = 2131166490;

        public static int dimen_677dp = 2131166491;

        public static int dimen_678dp = 2131166492;

        public static int dimen_679dp = 2131166493;

        public static int dimen_67dp = 2131166494;

        public static int dimen_680dp = 2131166495;

        public static int dimen_681dp = 2131166496;

        public static int dimen_682dp = 2131166497;

        public static int dimen_683dp = 2131166498;

        public static int dimen_684dp = 2131166499;

        public static int dimen_685dp = 2131166500;

        public static int dimen_686dp = 2131166501;

        public static int dimen_687dp = 2131166502;

        public static int dimen_688dp = 2131166503;

        public static int dimen_689dp = 2131166504;

        public static int dimen_68dp = 2131166505;

        public static int dimen_690dp = 2131166506;

        public static int dimen_691dp = 2131166507;

        public static int dimen_692dp = 2131166508;

        public static int dimen_693dp = 2131166509;

        public static int dimen_694dp = 2131166510;

        public static int dimen_695dp = 2131166511;

        public static int dimen_696dp = 2131166512;

        public static int dimen_697dp = 2131166513;

        public static int dimen_698dp = 2131166514;

        public static int dimen_699dp = 2131166515;

        public static int dimen_69dp = 2131166516;

        public static int dimen_6dp = 2131166517;

        public static int dimen_700dp = 2131166518;

        public static int dimen_701dp = 2131166519;

        public static int dimen_702dp = 2131166520;

        public static int dimen_703dp = 2131166521;

        public static int dimen_704dp = 2131166522;

        public static int dimen_705dp = 2131166523;

        public static int dimen_706dp = 2131166524;

        public static int dimen_707dp = 2131166525;

        public static int dimen_708dp = 2131166526;

        public static int dimen_709dp = 2131166527;

        public static int dimen_70dp = 2131166528;

        public static int dimen_710dp = 2131166529;

        public static int dimen_711dp = 2131166530;

        public static int dimen_712dp = 2131166531;

        public static int dimen_713dp = 2131166532;

        public static int dimen_714dp = 2131166533;

        public static int dimen_715dp = 2131166534;

        public static int dimen_716dp = 2131166535;

        public static int dimen_717dp = 2131166536;

        public static int dimen_718dp = 2131166537;

        public static int dimen_719dp = 2131166538;

        public static int dimen_71dp = 2131166539;

        public static int dimen_720dp = 2131166540;

        public static int dimen_721dp = 2131166541;

        public static int dimen_722dp = 2131166542;

        public static int dimen_723dp = 2131166543;

        public static int dimen_724dp = 2131166544;

        public static int dimen_725dp = 2131166545;

        public static int dimen_726dp = 2131166546;

        public static int dimen_727dp = 2131166547;

        public static int dimen_728dp = 2131166548;

        public static int dimen_729dp = 2131166549;

        public static int dimen_72dp = 2131166550;

        public static int dimen_730dp = 2131166551;

        public static int dimen_731dp = 2131166552;

        public static int dimen_732dp = 2131166553;

        public static int dimen_733dp = 2131166554;

        public static int dimen_734dp = 2131166555;

        public static int dimen_735dp = 2131166556;

        public static int dimen_736dp = 2131166557;

        public static int dimen_737dp = 2131166558;

        public static int dimen_738dp = 2131166559;

        public static int dimen_739dp = 2131166560;

        public static int dimen_73dp = 2131166561;

        public static int dimen_740dp = 2131166562;

        public static int dimen_741dp = 2131166563;

        public static int dimen_742dp = 2131166564;

        public static int dimen_743dp = 2131166565;

        public static int dimen_744dp = 2131166566;

        public static int dimen_745dp = 2131166567;

        public static int dimen_746dp = 2131166568;

        public static int dimen_747dp = 2131166569;

        public static int dimen_748dp = 2131166570;

        public static int dimen_749dp = 2131166571;

        public static int dimen_74dp = 2131166572;

        public static int dimen_750dp = 2131166573;

        public static int dimen_751dp = 2131166574;

        public static int dimen_752dp = 2131166575;

        public static int dimen_753dp = 2131166576;

        public static int dimen_754dp = 2131166577;

        public static int dimen_755dp = 2131166578;

        public static int dimen_756dp = 2131166579;

        public static int dimen_757dp = 2131166580;

        public static int dimen_758dp = 2131166581;

        public static int dimen_759dp = 2131166582;

        public static int dimen_75dp = 2131166583;

        public static int dimen_760dp = 2131166584;

        public static int dimen_761dp = 2131166585;

        public static int dimen_762dp = 2131166586;

        public static int dimen_763dp = 2131166587;

        public static int dimen_764dp = 2131166588;

        public static int dimen_765dp = 2131166589;

        public static int dimen_766dp = 2131166590;

        public static int dimen_767dp = 2131166591;

        public static int dimen_768dp = 2131166592;

        public static int dimen_769dp = 2131166593;

        public static int dimen_76dp = 2131166594;

        public static int dimen_770dp = 2131166595;

        public static int dimen_771dp = 2131166596;

        public static int dimen_772dp = 2131166597;

        public static int dimen_773dp = 2131166598;

        public static int dimen_774dp = 2131166599;

        public static int dimen_775dp = 2131166600;

        public static int dimen_776dp = 2131166601;

        public static int dimen_777dp = 2131166602;

        public static int dimen_778dp = 2131166603;

        public static int dimen_779dp = 2131166604;

        public static int dimen_77dp = 2131166605;

        public static int dimen_780dp = 2131166606;

        public static int dimen_781dp = 2131166607;

        public static int dimen_782dp = 2131166608;

        public static int dimen_783dp = 2131166609;

        public static int dimen_784dp = 2131166610;

        public static int dimen_785dp = 2131166611;

        public static int dimen_786dp = 2131166612;

        public static int dimen_787dp = 2131166613;

        public static int dimen_788dp = 2131166614;

        public static int dimen_789dp = 2131166615;

        public static int dimen_78dp = 2131166616;

        public static int dimen_790dp = 2131166617;

        public static int dimen_791dp = 2131166618;

        public static int dimen_792dp = 2131166619;

        public static int dimen_793dp = 2131166620;

        public static int dimen_794dp = 2131166621;

        public static int dimen_795dp = 2131166622;

        public static int dimen_796dp = 2131166623;

        public static int dimen_797dp = 2131166624;

        public static int dimen_798dp = 2131166625;

        public static int dimen_799dp = 2131166626;

        public static int dimen_79dp = 2131166627;

        public static int dimen_7dp = 2131166628;

        public static int dimen_800dp = 2131166629;

        public static int dimen_801dp = 2131166630;

        public static int dimen_802dp = 2131166631;

        public static int dimen_803dp = 2131166632;

        public static int dimen_804dp = 2131166633;

        public static int dimen_805dp = 2131166634;

        public static int dimen_806dp = 2131166635;

        public static int dimen_807dp = 2131166636;

        public static int dimen_808dp = 2131166637;

        public static int dimen_809dp = 2131166638;

        public static int dimen_80dp = 2131166639;

        public static int dimen_810dp = 2131166640;

        public static int dimen_811dp = 2131166641;

        public static int dimen_812dp = 2131166642;

        public static int dimen_813dp = 2131166643;

        public static int dimen_814dp = 2131166644;

        public static int dimen_815dp = 2131166645;

        public static int dimen_816dp = 2131166646;

        public static int dimen_817dp = 2131166647;

        public static int dimen_818dp = 2131166648;

        public static int dimen_819dp = 2131166649;

        public static int dimen_81dp = 2131166650;

        public static int dimen_820dp = 2131166651;

        public static int dimen_821dp = 2131166652;

        public static int dimen_822dp = 2131166653;

        public static int dimen_823dp = 2131166654;

        public static int dimen_824dp = 2131166655;

        public static int dimen_825dp = 2131166656;

        public static int dimen_826dp = 2131166657;

        public static int dimen_827dp = 2131166658;

        public static int dimen_828dp = 2131166659;

        public static int dimen_829dp = 2131166660;

        public static int dimen_82dp = 2131166661;

        public static int dimen_830dp = 2131166662;

        public static int dimen_831dp = 2131166663;

        public static int dimen_832dp = 2131166664;

        public static int dimen_833dp = 2131166665;

        public static int dimen_834dp = 2131166666;

        public static int dimen_835dp = 2131166667;

        public static int dimen_836dp = 2131166668;

        public static int dimen_837dp = 2131166669;

        public static int dimen_838dp = 2131166670;

        public static int dimen_839dp = 2131166671;

        public static int dimen_83dp = 2131166672;

        public static int dimen_840dp = 2131166673;

        public static int dimen_841dp = 2131166674;

        public static int dimen_842dp = 2131166675;

        public static int dimen_843dp = 2131166676;

        public static int dimen_844dp = 2131166677;

        public static int dimen_845dp = 2131166678;

        public static int dimen_846dp = 2131166679;

        public static int dimen_847dp = 2131166680;

        public static int dimen_848dp = 2131166681;

        public static int dimen_849dp = 2131166682;

        public static int dimen_84dp = 2131166683;

        public static int dimen_850dp = 2131166684;

        public static int dimen_851dp = 2131166685;

        public static int dimen_852dp = 2131166686;

        public static int dimen_853dp = 2131166687;

        public static int dimen_854dp = 2131166688;

        public static int dimen_855dp = 2131166689;

        public static int dimen_856dp = 2131166690;

        public static int dimen_857dp = 2131166691;

        public static int dimen_858dp = 2131166692;

        public static int dimen_859dp = 2131166693;

        public static int dimen_85dp = 2131166694;

        public static int dimen_860dp = 2131166695;

        public static int dimen_861dp = 2131166696;

        public static int dimen_862dp = 2131166697;

        public static int dimen_863dp = 2131166698;

        public static int dimen_864dp = 2131166699;

        public static int dimen_865dp = 2131166700;

        public static int dimen_866dp = 2131166701;

        public static int dimen_867dp = 2131166702;

        public static int dimen_868dp = 2131166703;

        public static int dimen_869dp = 2131166704;

        public static int dimen_86dp = 2131166705;

        public static int dimen_870dp = 2131166706;

        public static int dimen_871dp = 2131166707;

        public static int dimen_872dp = 2131166708;

        public static int dimen_873dp = 2131166709;

        public static int dimen_874dp = 2131166710;

        public static int dimen_875dp = 2131166711;

        public static int dimen_876dp = 2131166712;

        public static int dimen_877dp = 2131166713;

        public static int dimen_878dp = 2131166714;

        public static int dimen_879dp = 2131166715;

        public static int dimen_87dp = 2131166716;

        public static int dimen_880dp = 2131166717;

        public static int dimen_881dp = 2131166718;

        public static int dimen_882dp = 2131166719;

        public static int dimen_883dp = 2131166720;

        public static int dimen_884dp = 2131166721;

        public static int dimen_885dp = 2131166722;

        public static int dimen_886dp = 2131166723;

        public static int dimen_887dp = 2131166724;

        public static int dimen_888dp = 2131166725;

        public static int dimen_889dp = 2131166726;

        public static int dimen_88dp = 2131166727;

        public static int dimen_890dp = 2131166728;

        public static int dimen_891dp = 2131166729;

        public static int dimen_892dp = 2131166730;

        public static int dimen_893dp = 2131166731;

        public static int dimen_894dp = 2131166732;

        public static int dimen_895dp = 2131166733;

        public static int dimen_896dp = 2131166734;

        public static int dimen_897dp = 2131166735;

        public static int dimen_898dp = 2131166736;

        public static int dimen_899dp = 2131166737;

        public static int dimen_89dp = 2131166738;

        public static int dimen_8dp = 2131166739;

        public static int dimen_900dp = 2131166740;

        public static int dimen_901dp = 2131166741;

        public static int dimen_902dp = 2131166742;

        public static int dimen_903dp = 2131166743;

        public static int dimen_904dp = 2131166744;

        public static int dimen_905dp = 2131166745;

        public static int dimen_906dp = 2131166746;

        public static int dimen_907dp = 2131166747;

        public static int dimen_908dp = 2131166748;

        public static int dimen_909dp = 2131166749;

        public static int dimen_90dp = 2131166750;

        public static int dimen_910dp = 2131166751;

        public static int dimen_911dp = 2131166752;

        public static int dimen_912dp = 2131166753;

        public static int dimen_913dp = 2131166754;

        public static int dimen_914dp = 2131166755;

        public static int dimen_915dp = 2131166756;

        public static int dimen_916dp = 2131166757;

        public static int dimen_917dp = 2131166758;

        public static int dimen_918dp = 2131166759;

        public static int dimen_919dp = 2131166760;

        public static int dimen_91dp = 2131166761;

        public static int dimen_920dp = 2131166762;

        public static int dimen_921dp = 2131166763;

        public static int dimen_922dp = 2131166764;

        public static int dimen_923dp = 2131166765;

        public static int dimen_924dp = 2131166766;

        public static int dimen_925dp = 2131166767;

        public static int dimen_926dp = 2131166768;

        public static int dimen_927dp = 2131166769;

        public static int dimen_928dp = 2131166770;

        public static int dimen_929dp = 2131166771;

        public static int dimen_92dp = 2131166772;

        public static int dimen_930dp = 2131166773;

        public static int dimen_931dp = 2131166774;

        public static int dimen_932dp = 2131166775;

        public static int dimen_933dp = 2131166776;

        public static int dimen_934dp = 2131166777;

        public static int dimen_935dp = 2131166778;

        public static int dimen_936dp = 2131166779;

        public static int dimen_937dp = 2131166780;

        public static int dimen_938dp = 2131166781;

        public static int dimen_939dp = 2131166782;

        public static int dimen_93dp = 2131166783;

        public static int dimen_940dp = 2131166784;

        public static int dimen_941dp = 2131166785;

        public static int dimen_942dp = 2131166786;

        public static int dimen_943dp = 2131166787;

        public static int dimen_944dp = 2131166788;

        public static int dimen_945dp = 2131166789;

        public static int dimen_946dp = 2131166790;

        public static int dimen_947dp = 2131166791;

        public static int dimen_948dp = 2131166792;

        public static int dimen_949dp = 2131166793;

        public static int dimen_94dp = 2131166794;

        public static int dimen_950dp = 2131166795;

        public static int dimen_951dp = 2131166796;

        public static int dimen_952dp = 2131166797;

        public static int dimen_953dp = 2131166798;

        public static int dimen_954dp = 2131166799;

        public static int dimen_955dp = 2131166800;

        public static int dimen_956dp = 2131166801;

        public static int dimen_957dp = 2131166802;

        public static int dimen_958dp = 2131166803;

        public static int dimen_959dp = 2131166804;

        public static int dimen_95dp = 2131166805;

        public static int dimen_960dp = 2131166806;

        public static int dimen_961dp = 2131166807;

        public static int dimen_962dp = 2131166808;

        public static int dimen_963dp = 2131166809;

        public static int dimen_964dp = 2131166810;

        public static int dimen_965dp = 2131166811;

        public static int dimen_966dp = 2131166812;

        public static int dimen_967dp = 2131166813;

        public static int dimen_968dp = 2131166814;

        public static int dimen_969dp = 2131166815;

        public static int dimen_96dp = 2131166816;

        public static int dimen_970dp = 2131166817;

        public static int dimen_971dp = 2131166818;

        public static int dimen_972dp = 2131166819;

        public static int dimen_973dp = 2131166820;

        public static int dimen_974dp = 2131166821;

        public static int dimen_975dp = 2131166822;

        public static int dimen_976dp = 2131166823;

        public static int dimen_977dp = 2131166824;

        public static int dimen_978dp = 2131166825;

        public static int dimen_979dp = 2131166826;

        public static int dimen_97dp = 2131166827;

        public static int dimen_980dp = 2131166828;

        public static int dimen_981dp = 2131166829;

        public static int dimen_982dp = 2131166830;

        public static int dimen_983dp = 2131166831;

        public static int dimen_984dp = 2131166832;

        public static int dimen_985dp = 2131166833;

        public static int dimen_986dp = 2131166834;

        public static int dimen_987dp = 2131166835;

        public static int dimen_988dp = 2131166836;

        public static int dimen_989dp = 2131166837;

        public static int dimen_98dp = 2131166838;

        public static int dimen_990dp = 2131166839;

        public static int dimen_991dp = 2131166840;

        public static int dimen_992dp = 2131166841;

        public static int dimen_993dp = 2131166842;

        public static int dimen_994dp = 2131166843;

        public static int dimen_995dp = 2131166844;

        public static int dimen_996dp = 2131166845;

        public static int dimen_997dp = 2131166846;

        public static int dimen_998dp = 2131166847;

        public static int dimen_999dp = 2131166848;

        public static int dimen_99dp = 2131166849;

        public static int dimen_9dp = 2131166850;

        public static int et_height = 2131166923;

        public static int et_height_s = 2131166924;

        public static int et_margin_top = 2131166925;

        public static int dot_region_radius = 2131166878;

        public static int dmcolor_commom_wh = 2131166877;

        public static int dmcolor_commom_tran = 2131166876;

        public static int et_marginleft = 2131166926;

        public static int et_marginright = 2131166927;

        public static int et_maxlenght = 2131166928;

        public static int et_padding = 2131166929;

        public static int fab_actions_spacing = 2131166930;
    
	}

	public static final class drawable {
		public static int iv_offline_renewal=0x7f0806a0;
		public static int iv_offlinepercent_icon=0x7f0806a1;
		public static int iv_online_buy_icon=0x7f0806a2;
		public static int iv_online_dataicon=0x7f0806a3;
		public static int iv_online_renewal=0x7f0806a4;
		public static int iv_online_saler_icon=0x7f0806a5;
		public static int iv_online_trusteeship=0x7f0806a6;
		public static int iv_onlinepercent_icon=0x7f0806a7;
		public static int iv_order_time_icon=0x7f0806a8;
		public static int iv_plan_icon=0x7f0806a9;
		public static int iv_qrimage=0x7f0806aa;
		public static int iv_red_conner_bg=0x7f0806ab;
		public static int iv_red_date=0x7f0806ac;
		public static int iv_red_insure_no=0x7f0806ad;
		public static int iv_red_insure_price=0x7f0806ae;
		public static int iv_red_line=0x7f0806af;
		public static int iv_red_more=0x7f0806b0;
		public static int iv_red_pay_count=0x7f0806b1;
		public static int iv_red_policy_holder=0x7f0806b2;
		public static int iv_red_product_name=0x7f0806b3;
		public static int iv_red_recognizee=0x7f0806b4;
		public static int iv_salesicon=0x7f0806b5;
		public static int iv_search_sec=0x7f0806b6;
		public static int iv_select_coupon=0x7f0806b7;
		public static int iv_send_card=0x7f0806b8;
		public static int iv_send_msg_icon=0x7f0806b9;
		public static int iv_stroke=0x7f0806ba;
		public static int iv_study_bar_sort=0x7f0806bb;
		public static int iv_successicon=0x7f0806bc;
		public static int iv_system_icon=0x7f0806bd;
		public static int iv_tcpercent_icon=0x7f0806be;
		public static int iv_team_alarm_icon=0x7f0806bf;
		public static int iv_team_business_icon=0x7f0806c0;
		public static int iv_team_check=0x7f0806c1;
		public static int iv_team_info_icon=0x7f0806c2;
		public static int iv_team_member_icon=0x7f0806c3;
		public static int iv_team_renewal_icon=0x7f0806c4;
		public static int iv_team_uncheck=0x7f0806c5;
		public static int iv_top_cure=0x7f0806c6;
		public static int iv_total_income=0x7f0806c7;
		public static int iv_total_outcome=0x7f0806c8;
		public static int iv_uncheck_invoice_order=0x7f0806c9;
		public static int iv_up_less=0x7f0806ca;
		public static int iv_video=0x7f0806cb;
		public static int jpush_ic_richpush_actionbar_back=0x7f0806d6;
		public static int kb_xb_rankinglist_bar_bg=0x7f0806dc;
		public static int kb_xb_rankinglist_head_bg=0x7f0806dd;
		public static int kefu_kf=0x7f0806de;
		public static int layer_line=0x7f0806df;
		public static int layout_a8_shape=0x7f0806e0;
		public static int layout_green_shape=0x7f0806e1;
		public static int layout_red5_shape=0x7f0806e2;
		public static int layout_red_bottom_shape=0x7f0806e3;
		public static int layout_red_shape=0x7f0806e4;
		public static int left_right_bg=0x7f0806e5;
		public static int life_collections_icon=0x7f0806e7;
		public static int line_stroke=0x7f0806e8;
		public static int line_white=0x7f0806e9;
		public static int linear_gray12dp=0x7f0806ea;
		public static int linear_gray5dp=0x7f0806eb;
		public static int linear_shape_3=0x7f0806ec;
		public static int linear_shape_orange=0x7f0806ed;
		public static int linear_shape_white=0x7f0806ee;
		public static int linear_shape_white4=0x7f0806ef;
		public static int linear_shape_white_border=0x7f0806f0;
		public static int linear_shapewhite10=0x7f0806f1;
		public static int linear_shapre_white3=0x7f0806f2;
		public static int link_mic_default_backgroud=0x7f0806f3;
		public static int list_background=0x7f0806f4;
		public static int listview_selector=0x7f0806f5;
		public static int loading_00000=0x7f0806f6;
		public static int loading_00001=0x7f0806f7;
		public static int loading_00002=0x7f0806f8;
		public static int loading_00003=0x7f0806f9;
		public static int loading_00004=0x7f0806fa;
		public static int loading_00005=0x7f0806fb;
		public static int loading_00006=0x7f0806fc;
		public static int loading_00007=0x7f0806fd;
		public static int loading_00008=0x7f0806fe;
		public static int loading_00009=0x7f0806ff;
		public static int loading_00010=0x7f080700;
		public static int loading_00011=0x7f080701;
		public static int loading_00012=0x7f080702;
		public static int loading_00013=0x7f080703;
		public static int loading_00014=0x7f080704;
		public static int loading_00015=0x7f080705;
		public static int loading_00016=0x7f080706;
		public static int loading_00017=0x7f080707;
		public static int loading_00018=0x7f080708;
		public static int loading_00019=0x7f080709;
		public static int loading_00020=0x7f08070a;
		public static int loading_00021=0x7f08070b;
		public static int loading_img=0x7f08070c;
		public static int login_arraw=0x7f08070d;
		public static int login_arrow_down=0x7f08070e;
		public static int login_back=0x7f08070f;
		public static int login_bg=0x7f080710;
		public static int login_close=0x7f080715;
		public static int login_commit_information=0x7f080716;
		public static int login_et_clear=0x7f080717;
		public static int login_eye_close=0x7f080718;
		public static int login_eye_open=0x7f080719;
		public static int login_eye_selector=0x7f08071a;
		public static int lucky_draw=0x7f08071b;
		public static int lucky_draw_disable=0x7f08071c;
		public static int material_grid_bg=0x7f080726;
		public static int mechanism_icon=0x7f080730;
		public static int meeting_close=0x7f080731;
		public static int meeting_hold=0x7f080732;
		public static int meeting_open=0x7f080733;
		public static int message_clear=0x7f080735;
		public static int message_no=0x7f080736;
		public static int message_xuqi_icon=0x7f080737;
		public static int message_yes=0x7f080738;
		public static int money_save=0x7f080739;
		public static int money_save_checked=0x7f08073a;
		public static int my_customer=0x7f080746;
		public static int my_friends=0x7f080747;
		public static int my_taskcentre=0x7f080748;
		public static int my_team=0x7f080749;
		public static int my_wallet_bg=0x7f08074a;
		public static int my_wallet_shadow=0x7f08074b;
		public static int mycustomer_search=0x7f08074c;
		public static int mycustomer_search_right=0x7f08074d;
		public static int nav_bottom_customer=0x7f08074e;
		public static int nav_bottom_four=0x7f08074f;
		public static int nav_bottom_one=0x7f080750;
		public static int nav_bottom_one_fire=0x7f080751;
		public static int nav_bottom_three=0x7f080752;
		public static int nav_bottom_two=0x7f080753;
		public static int net_error=0x7f080755;
		public static int net_error_click=0x7f080756;
		public static int net_say=0x7f080757;
		public static int new_polyv_close=0x7f080758;
		public static int new_search=0x7f080759;
		public static int news_close=0x7f08075a;
		public static int no_birthday=0x7f08075b;
		public static int no_collcection=0x7f08075c;
		public static int no_customer=0x7f08075d;
		public static int no_data=0x7f08075e;
		public static int no_order=0x7f08075f;
		public static int no_result=0x7f080760;
		public static int no_team=0x7f080761;
		public static int notifynum_back=0x7f08076e;
		public static int online_claim_icon=0x7f080776;
		public static int order_all_icon=0x7f080777;
		public static int order_allprice_icon=0x7f080778;
		public static int order_bolang_icon=0x7f080779;
		public static int order_carprice_icon=0x7f08077a;
		public static int order_chengbao_icon=0x7f08077b;
		public static int order_daichengbao_label_icon=0x7f08077c;
		public static int order_dateselect_icon=0x7f08077d;
		public static int order_drag_tab=0x7f08077e;
		public static int order_guide_first=0x7f08077f;
		public static int order_guide_first_low=0x7f080780;
		public static int order_guide_sec=0x7f080781;
		public static int order_guide_sec_low=0x7f080782;
		public static int order_guide_third=0x7f080783;
		public static int order_guide_third_low=0x7f080784;
		public static int order_guide_zero=0x7f080785;
		public static int order_guide_zero_low=0x7f080786;
		public static int order_hignprice_icon=0x7f080787;
		public static int order_icon=0x7f080788;
		public static int order_index_more=0x7f080789;
		public static int order_inheritance_man=0x7f08078a;
		public static int order_inheritance_woman=0x7f08078b;
		public static int order_insurance_price_icon=0x7f08078c;
		public static int order_insurance_ts=0x7f08078d;
		public static int order_life_back_icon=0x7f08078e;
		public static int order_life_ts_icon=0x7f08078f;
		public static int order_lifeprice_icon=0x7f080790;
		public static int order_lifeprice_life=0x7f080791;
		public static int order_line_icon=0x7f080792;
		public static int order_product_name_icon=0x7f080793;
		public static int order_recursion=0x7f080794;
		public static int order_search=0x7f080795;
		public static int order_sensor=0x7f080796;
		public static int order_shortinsureprice_icon=0x7f080797;
		public static int order_shortprice_icon=0x7f080798;
		public static int order_shortweizhifu_icon=0x7f080799;
		public static int order_shoufeifail_icon=0x7f08079a;
		public static int order_statistic=0x7f08079b;
		public static int order_statistic_bg=0x7f08079c;
		public static int order_toubaoing_icon=0x7f08079d;
		public static int order_weichengbao_icon=0x7f08079e;
		public static int order_weihuifang_icon=0x7f08079f;
		public static int order_weihuizhi_icon=0x7f0807a0;
		public static int order_yichengbao_label_icon=0x7f0807a1;
		public static int order_youtui_icon=0x7f0807a2;
		public static int order_zhaohui_icon=0x7f0807a3;
		public static int payresult_faile=0x7f0807a7;
		public static int payresult_success=0x7f0807a8;
		public static int peer_recruiting_icon=0x7f0807a9;
		public static int percentage_coupons=0x7f0807aa;
		public static int personal_center_voucher_end=0x7f0807ab;
		public static int personal_center_voucher_new=0x7f0807ac;
		public static int personal_eye_close=0x7f0807ad;
		public static int personal_eye_open=0x7f0807ae;
		public static int personal_team=0x7f0807af;
		public static int phone=0x7f0807b0;
		public static int photo_adds_icon=0x7f0807b1;
		public static int photo_delete=0x7f0807b2;
		public static int play_anim=0x7f0807b3;
		public static int policy_name_icon=0x7f0808fc;
		public static int policybase_info_bule=0x7f0808fd;
		public static int policybase_info_red=0x7f0808fe;
		public static int polyv_error_back=0x7f080952;
		public static int poster_close=0x7f08098f;
		public static int poster_collect_un_all=0x7f080990;
		public static int poster_detail_company=0x7f080991;
		public static int poster_detail_copy=0x7f080992;
		public static int poster_detail_info_hint=0x7f080993;
		public static int poster_detail_info_show=0x7f080994;
		public static int poster_detail_phone=0x7f080995;
		public static int poster_edit_icon=0x7f080996;
		public static int poster_head_default=0x7f080997;
		public static int poster_isedit_icon=0x7f080998;
		public static int poster_phone=0x7f080999;
		public static int poster_picker_selector=0x7f08099a;
		public static int poster_search_clear=0x7f08099b;
		public static int poster_search_delete=0x7f08099c;
		public static int poster_search_no_data=0x7f08099d;
		public static int poster_select_all=0x7f08099e;
		public static int poster_select_icon=0x7f08099f;
		public static int poster_share_dingding=0x7f0809a0;
		public static int poster_share_qq=0x7f0809a1;
		public static int poster_share_qzone=0x7f0809a2;
		public static int poster_share_save=0x7f0809a3;
		public static int poster_share_wechat=0x7f0809a4;
		public static int poster_share_wecircle=0x7f0809a5;
		public static int poster_show_grid=0x7f0809a6;
		public static int poster_text_selector=0x7f0809a7;
		public static int poster_unselect_all=0x7f0809a8;
		public static int poster_unselect_icon=0x7f0809a9;
		public static int poster_v_gray_line=0x7f0809aa;
		public static int poster_wei_chat=0x7f0809ab;
		public static int practice_answer=0x7f0809ac;
		public static int practice_answer_model=0x7f0809ad;
		public static int practice_answer_stop=0x7f0809ae;
		public static int practice_arrow_down=0x7f0809af;
		public static int practice_arrow_up=0x7f0809b0;
		public static int practice_audio=0x7f0809b1;
		public static int practice_audio_cancel=0x7f0809b2;
		public static int practice_audio_record=0x7f0809b3;
		public static int practice_audio_recording=0x7f0809b4;
		public static int practice_audio_rerecord=0x7f0809b5;
		public static int practice_audio_submit=0x7f0809b6;
		public static int practice_more=0x7f0809b7;
		public static int practice_more_white=0x7f0809b8;
		public static int practice_pass=0x7f0809b9;
		public static int practice_popularity=0x7f0809ba;
		public static int practice_practice=0x7f0809bb;
		public static int practice_practice_model=0x7f0809bc;
		public static int practice_practice_stop=0x7f0809bd;
		public static int practice_prompt_arrow=0x7f0809be;
		public static int practice_prompt_bg=0x7f0809bf;
		public static int practice_question=0x7f0809c0;
		public static int practice_record_pass=0x7f0809c1;
		public static int practice_skip_voice=0x7f0809c2;
		public static int practice_start_voice_begin_icon=0x7f0809c3;
		public static int practice_start_voice_icon=0x7f0809c4;
		public static int practice_title_answer_model=0x7f0809c5;
		public static int practice_title_bg=0x7f0809c6;
		public static int practice_title_practice_model=0x7f0809c7;
		public static int practice_unpass=0x7f0809c8;
		public static int practice_use_time=0x7f0809c9;
		public static int product_cnh_info_down_bar=0x7f0809ca;
		public static int product_sort_back=0x7f0809cb;
		public static int product_sort_check_red=0x7f0809cc;
		public static int product_sort_nocheck_red=0x7f0809cd;
		public static int product_sort_up=0x7f0809ce;
		public static int product_type_sort=0x7f0809cf;
		public static int progress_drawable=0x7f0809d0;
		public static int progress_round=0x7f0809d1;
		public static int question_icon=0x7f0809d2;
		public static int radius15_shadow4=0x7f0809d7;
		public static int readed_icon=0x7f0809d8;
		public static int received_message=0x7f0809d9;
		public static int record_all_in_screen=0x7f0809da;
		public static int record_arrow_down_gray=0x7f0809db;
		public static int record_arrow_down_white=0x7f0809dc;
		public static int record_arrow_up_gray=0x7f0809dd;
		public static int record_arrow_up_white=0x7f0809de;
		public static int record_audio_speed=0x7f0809df;
		public static int record_camera_switch=0x7f0809e0;
		public static int record_certificate=0x7f0809e1;
		public static int record_cir_ok=0x7f0809e2;
		public static int record_close_card=0x7f0809e3;
		public static int record_close_right=0x7f0809e4;
		public static int record_current_time=0x7f0809e5;
		public static int record_delete_video=0x7f0809e6;
		public static int record_dt_logo=0x7f0809e7;
		public static int record_exit=0x7f0809e8;
		public static int record_fresh_web=0x7f0809e9;
		public static int record_horn=0x7f0809ea;
		public static int record_horn_fix=0x7f0809eb;
		public static int record_intro=0x7f0809ec;
		public static int record_location_gray=0x7f0809ed;
		public static int record_location_white=0x7f0809ee;
		public static int record_next_button_enable=0x7f0809ef;
		public static int record_not_all_in_screen=0x7f0809f0;
		public static int record_open_card=0x7f0809f1;
		public static int record_open_right=0x7f0809f2;
		public static int record_recording=0x7f0809f3;
		public static int record_recording_gif=0x7f0809f4;
		public static int record_recording_mic=0x7f0809f5;
		public static int record_respeak=0x7f0809f6;
		public static int record_right_bg=0x7f0809f7;
		public static int record_sb_pg_drawable=0x7f0809f8;
		public static int record_sb_thumb=0x7f0809f9;
		public static int record_speak_fail=0x7f0809fa;
		public static int record_speed_arrow=0x7f0809fb;
		public static int record_speed_bg=0x7f0809fc;
		public static int record_start_video=0x7f0809fd;
		public static int record_statue_error=0x7f0809fe;
		public static int record_statue_right=0x7f0809ff;
		public static int record_step_pass=0x7f080a00;
		public static int record_step_unpass=0x7f080a01;
		public static int record_upload_error=0x7f080a02;
		public static int record_upload_fail=0x7f080a03;
		public static int record_upload_hint=0x7f080a04;
		public static int record_upload_home_close=0x7f080a05;
		public static int record_upload_horn=0x7f080a06;
		public static int record_upload_pause=0x7f080a07;
		public static int record_upload_reupload=0x7f080a08;
		public static int record_upload_success=0x7f080a09;
		public static int record_word_first_bg=0x7f080a0a;
		public static int record_word_first_hint=0x7f080a0b;
		public static int record_zoom=0x7f080a0c;
		public static int recorder=0x7f080a0d;
		public static int rect_back=0x7f080a0e;
		public static int rect_back_with_corner=0x7f080a0f;
		public static int rect_userimg_icon=0x7f080a10;
		public static int red_ffeded_radio=0x7f080a11;
		public static int red_history_tag=0x7f080a12;
		public static int red_linear=0x7f080a13;
		public static int red_long_conner_bg=0x7f080a14;
		public static int red_long_scarlet_bg=0x7f080a15;
		public static int red_shu_line=0x7f080a16;
		public static int red_voucher_back=0x7f080a17;
		public static int refresh=0x7f080a18;
		public static int remote_valdenix_icon=0x7f080a19;
		public static int remote_record_network_bad=0x7f080a1a;
		public static int remote_record_network_down=0x7f080a1b;
		public static int remote_record_network_good=0x7f080a1c;
		public static int remote_record_network_poor=0x7f080a1d;
		public static int remote_send_screen=0x7f080a1e;
		public static int remote_user_exit=0x7f080a1f;
		public static int renewal_order_arrow_down=0x7f080a20;
		public static int renewal_order_more=0x7f080a21;
		public static int renewal_red_point=0x7f080a22;
		public static int renewal_tips=0x7f080a23;
		public static int report_no_icon=0x7f080a24;
		public static int save_img_dialog_btn_bg=0x7f080a28;
		public static int scan_corner_bottom_left=0x7f080a2a;
		public static int scan_corner_bottom_right=0x7f080a2b;
		public static int scan_corner_top_left=0x7f080a2c;
		public static int scan_corner_top_right=0x7f080a2d;
		public static int scan_laser=0x7f080a2e;
		public static int search_date_icon=0x7f080a42;
		public static int search_red_icon=0x7f080a43;
		public static int select=0x7f080a46;
		public static int select_color_rb=0x7f080a47;
		public static int select_icon=0x7f080a48;
		public static int selector_audio_shape=0x7f080a49;
		public static int selector_pickerview_btn=0x7f080a4b;
		public static int selector_red_radiu5=0x7f080a4c;
		public static int selector_send_danmu_btn=0x7f080a4d;
		public static int selector_white_radiu5=0x7f080a4e;
		public static int self_compensation_back=0x7f080a4f;
		public static int send_message=0x7f080a50;
		public static int service_notify_icon=0x7f080a51;
		public static int service_voucher_back=0x7f080a52;
		public static int shape_corner=0x7f080a56;
		public static int shape_et_send_danmu=0x7f080a57;
		public static int shape_gradient=0x7f080a58;
		public static int shape_gradient_down=0x7f080a59;
		public static int shape_gradient_red=0x7f080a5a;
		public static int shape_index_discount=0x7f080a5b;
		public static int shape_tv_send_danmu=0x7f080a61;
		public static int share_bt=0x7f080a62;
		public static int share_dotted_line=0x7f080a64;
		public static int share_kf=0x7f080a65;
		public static int share_lucky_draw=0x7f080a66;
		public static int share_new_white_icon=0x7f080a67;
		public static int share_shape=0x7f080a68;
		public static int share_success=0x7f080a69;
		public static int short_insure_collection_icon=0x7f080a6b;
		public static int shou_tgf=0x7f080a6c;
		public static int shou_tgfed=0x7f080a6d;
		public static int signup_icon=0x7f080a6f;
		public static int signup_icon_old=0x7f080a70;
		public static int signup_luck=0x7f080a71;
		public static int signup_luck_old=0x7f080a72;
		public static int small_child_collection_icon=0x7f080a73;
		public static int solid_line=0x7f080a74;
		public static int solid_radius10_gray=0x7f080a75;
		public static int solid_radius22_gold=0x7f080a76;
		public static int solid_radius2_green54db94=0x7f080a77;
		public static int solid_radius2_redd94c3d=0x7f080a78;
		public static int solid_radius3_redd94c3d=0x7f080a79;
		public static int solid_radius3_rede94432=0x7f080a7a;
		public static int spash_bg=0x7f080a7b;
		public static int spring_start=0x7f080a7c;
		public static int start=0x7f080a7e;
		public static int start1=0x7f080a7f;
		public static int start2=0x7f080a80;
		public static int start3=0x7f080a81;
		public static int start4=0x7f080a82;
		public static int start_icon=0x7f080a83;
		public static int sticker_delete=0x7f080a87;
		public static int sticker_rotate=0x7f080a88;
		public static int store_ts_icon=0x7f080a8a;
		public static int stripes=0x7f080a8b;
		public static int stroke_grayca_solid_grayfa=0x7f080a8c;
		public static int stroke_radius16_gray_eb=0x7f080a8d;
		public static int stroke_radius5_white=0x7f080a8e;
		public static int stroke_red_ff5454=0x7f080a8f;
		public static int stupid_icon=0x7f080a90;
		public static int tab_im_normal=0x7f080a97;
		public static int tab_im_pressed=0x7f080a98;
		public static int tab_lastcategories=0x7f080a99;
		public static int tab_lastcategories_selected=0x7f080a9a;
		public static int tab_near=0x7f080a9b;
		public static int tab_near_selected=0x7f080a9c;
		public static int tab_personal_centre_default=0x7f080a9d;
		public static int tab_personal_centre_selected=0x7f080a9e;
		public static int take_camera=0x7f080a9f;
		public static int taskcenter_cell_button_graycolor=0x7f080aa0;
		public static int taskcenter_cell_button_redcolor=0x7f080aa1;
		public static int taskcenter_cell_button_yellowcolor=0x7f080aa2;
		public static int td_business_line=0x7f080aa3;
		public static int td_chuckerout_color=0x7f080aa4;
		public static int td_personmanage_duchyflag=0x7f080aa5;
		public static int td_r13=0x7f080aa6;
		public static int td_r25=0x7f080aa7;
		public static int td_r37=0x7f080aa8;
		public static int td_renewal_detail_select=0x7f080aa9;
		public static int td_ruleout_color=0x7f080aaa;
		public static int team_no_birth=0x7f080aab;
		public static int text_color_send_danmu_btn=0x7f080aae;
		public static int time_blue=0x7f080ab0;
		public static int time_gray_icon=0x7f080ab1;
		public static int time_icon=0x7f080ab2;
		public static int time_white_icon=0x7f080ab3;
		public static int title_search_default=0x7f080ab4;
		public static int toast_shape=0x7f080ab6;
		public static int toast_shape_12=0x7f080ab7;
		public static int top_title_line=0x7f080aee;
		public static int uncheck_case_finish=0x7f080af0;
		public static int uncheck_case_four=0x7f080af1;
		public static int uncheck_case_one=0x7f080af2;
		public static int uncheck_case_three=0x7f080af3;
		public static int uncheck_case_two=0x7f080af4;
		public static int unselect_icon=0x7f080af5;
		public static int update_app_progress=0x7f080af6;
		public static int user_img=0x7f080afb;
		public static int v1=0x7f080afc;
		public static int v2=0x7f080afd;
		public static int v3=0x7f080afe;
		public static int v4=0x7f080aff;
		public static int v5=0x7f080b00;
		public static int v6=0x7f080b01;
		public static int v_anim1=0x7f080b02;
		public static int v_anim2=0x7f080b03;
		public static int v_anim3=0x7f080b04;
		public static int v_divider=0x7f080b05;
		public static int vertical_divider=0x7f080b06;
		public static int view_detail=0x7f080b07;
		public static int voice_red_envelope_close=0x7f080b08;
		public static int voice_red_envelope_record=0x7f080b09;
		public static int voice_red_envelope_record_gif=0x7f080b0a;
		public static int voice_to_short=0x7f080b0b;
		public static int voucher=0x7f080b0c;
		public static int voucher_bg_left_selector=0x7f080b0d;
		public static int voucher_bg_right_selector=0x7f080b0e;
		public static int voucher_share_selector=0x7f080b0f;
		public static int vpi__tab_indicator=0x7f080b10;
		public static int vpi__tab_selected_focused_holo=0x7f080b11;
		public static int vpi__tab_selected_holo=0x7f080b12;
		public static int vpi__tab_selected_pressed_holo=0x7f080b13;
	
	}

	public static final class id {
        private id() {}

        public static int xb_polyvliveabout_concern_button = 2131300648;
        public static int xb_polyvliveabout_describe = 2131300649;
        public static int xb_polyvliveabout_headsuper = 2131300650;
        public static int xb_polyvliveabout_headsuper_line = 2131300651;
        public static int xb_polyvliveabout_icon = 2131300652;
        public static int xb_polyvliveabout_introduction = 2131300653;
        public static int xb_polyvliveabout_name = 2131300654;
        public static int xb_polyvliveabout_star = 2131300655;
        public static int xb_polyvliveabout_text = 2131300656;
        public static int xb_polyvliveabout_type = 2131300657;
        public static int xb_polyvliveguide_addlive = 2131300658;
        public static int xb_polyvliveguide_countdown = 2131300659;
        public static int xb_polyvliveguide_footsuper = 2131300660;
        public static int xb_polyvliveguide_hint = 2131300661;
        public static int xb_polyvliveguide_subscribe = 2131300662;
        public static int xb_polyvliveguide_subscribe_line = 2131300663;
        public static int xb_reankinglist_indicator = 2131300664;
        public static int xb_reankinglist_pagestateview = 2131300665;
        public static int xb_reankinglist_rule = 2131300666;
        public static int xb_reankinglist_viewpage = 2131300667;
        public static int xb_reankinglistfragment_cell_icon = 2131300668;
        public static int xb_reankinglistfragment_cell_name = 2131300669;
        public static int xb_reankinglistfragment_cell_sort = 2131300670;
        public static int xb_reankinglistfragment_cell_sorttext = 2131300671;
        public static int xb_reankinglistfragment_cell_time = 2131300672;
        public static int xb_reankinglistfragment_hint_bottom = 2131300673;
        public static int xb_reankinglistfragment_hint_up = 2131300674;
        public static int xb_reankinglistfragment_myranking = 2131300675;
        public static int xb_reankinglistfragment_pagestateview = 2131300676;
        public static int xb_reankinglistfragment_recyclerview = 2131300677;
        public static int xb_report_edit = 2131300678;
        public static int xb_report_pagestateview = 2131300679;
        public static int xb_report_submit = 2131300680;
        public static int xb_report_tag = 2131300681;
        public static int xb_report_tagtext = 2131300682;
        public static int xb_reportmine_cell_content = 2131300683;
        public static int xb_reportmine_cell_contentimage = 2131300684;
        public static int xb_reportmine_cell_describe = 2131300685;
        public static int xb_reportmine_cell_headsuper = 2131300686;
        public static int xb_reportmine_cell_icon = 2131300687;
        public static int xb_reportmine_cell_name = 2131300688;
        public static int xb_reportmine_cell_reply = 2131300689;
        public static int xb_reportmine_cell_subtitle = 2131300690;
        public static int xb_reportmine_cell_title = 2131300691;
        public static int xb_reportmine_pagestateview = 2131300692;
        public static int xb_reportmine_recyclerview = 2131300693;
        public static int xlistview_footer_content = 2131300694;
        public static int xlistview_footer_hint_textview = 2131300695;
        public static int xlistview_footer_progressbar = 2131300696;
        public static int xlistview_header_arrow = 2131300697;
        public static int xlistview_header_content = 2131300698;
        public static int xlistview_header_hint_textview = 2131300699;
        public static int xlistview_header_progressbar = 2131300700;
        public static int xlistview_header_text = 2131300701;
        public static int xlistview_header_time = 2131300702;
        public static int yb = 2131300703;
        public static int year = 2131300704;
    
	}

	public static final class integer {
        private integer() {}

        public static int animation_default_duration = 2131361794;
        public static int default_circle_indicator_orientation = 2131361799;
        public static int default_title_indicator_footer_indicator_style = 2131361800;
        public static int default_title_indicator_line_position = 2131361801;
        public static int default_underline_indicator_fade_delay = 2131361802;
        public static int default_underline_indicator_fade_length = 2131361803;
        public static int simpletooltip_animation_duration = 2131361843;
        public static int simpletooltip_overlay_alpha = 2131361844;
    
	}

	public static final class layout {
        public static int activity_about_us = 2131492892;
        public static int activity_basic_law = 2131492895;
        public static int activity_birthday_detail = 2131492896;
        public static int activity_buesactive = 2131492897;
        public static int activity_buy_class = 2131492898;
        public static int activity_comingbirth = 2131492899;
        public static int activity_could_home = 2131492900;
        public static int activity_course_list = 2131492901;
        public static int activity_debug_tools = 2131492902;
        public static int activity_edit_icon = 2131492903;
        public static int activity_edu_bar = 2131492904;
        public static int activity_edu_index = 2131492905;
        public static int activity_edu_index_v2 = 2131492906;
        public static int activity_edu_live_cloud_class = 2131492907;
        public static int activity_edu_share_poster = 2131492908;
        public static int activity_edu_short_video = 2131492909;
        public static int activity_edu_show_poster = 2131492910;
        public static int activity_educationsearch = 2131492911;
        public static int activity_educoursesort = 2131492912;
        public static int activity_evaluate_class = 2131492914;
        public static int activity_family_layout = 2131492915;
        public static int activity_feed_psoter_show = 2131492916;
        public static int activity_greet_check = 2131492918;
        public static int activity_greet_index = 2131492919;
        public static int activity_greet_making = 2131492920;
        public static int activity_greet_my_draft = 2131492921;
        public static int activity_greet_show = 2131492922;
        public static int activity_group_share_poster = 2131492923;
        public static int activity_grow_ability = 2131492924;
        public static int activity_kb_share_poster = 2131492927;
        public static int activity_lecture_income = 2131492928;
        public static int activity_lecturer_list = 2131492929;
        public static int activity_lecturerdetail = 2131492930;
        public static int activity_listview_delete_slide_view_merge = 2131492931;
        public static int activity_listview_sort_main = 2131492932;
        public static int activity_live_draw_record = 2131492933;
        public static int activity_live_guide_poster_show = 2131492934;
        public static int activity_main = 2131492935;
        public static int activity_my_attention = 2131492938;
        public static int activity_my_compose = 2131492939;
        public static int activity_my_fans = 2131492940;
        public static int activity_my_friends = 2131492941;
        public static int activity_my_notes = 2131492942;
        public static int activity_note_poster_show = 2131492943;
        public static int activity_notes_edit = 2131492944;
        public static int activity_notes_search = 2131492945;
        public static int activity_order_drag_sort = 2131492946;
        public static int activity_order_web_index = 2131492947;
        public static int activity_orginal_class_detail = 2131492948;
        public static int activity_original_evaluate_class = 2131492949;
        public static int activity_poster_collection_new = 2131492951;
        public static int activity_poster_detail = 2131492952;
        public static int activity_poster_index = 2131492953;
        public static int activity_poster_product = 2131492954;
        public static int activity_poster_product_detail = 2131492955;
        public static int activity_poster_search = 2131492956;
        public static int activity_practice = 2131492957;
        public static int activity_practice_info = 2131492958;
        public static int activity_practice_list = 2131492959;
        public static int activity_practice_report = 2131492960;
        public static int activity_practice_review = 2131492961;
        public static int activity_practice_search = 2131492962;
        public static int activity_practice_v2 = 2131492963;
        public static int activity_product_qrcode = 2131492964;
        public static int activity_psoter_show = 2131492965;
        public static int activity_record_audio = 2131492967;
        public static int activity_record_audio_v2 = 2131492968;
        public static int activity_record_upload = 2131492969;
        public static int activity_remote_record = 2131492970;
        public static int activity_remote_upload = 2131492971;
        public static int activity_renewal_drag_sort = 2131492972;
        public static int activity_renewal_pay_result = 2131492973;
        public static int activity_renewal_web = 2131492974;
        public static int activity_safe_password = 2131492975;
        public static int activity_screen_record = 2131492976;
        public static int activity_select_verify_list = 2131492977;
        public static int activity_select_voucher = 2131492978;
        public static int activity_show_pdf = 2131492979;
        public static int activity_single_class_detail = 2131492980;
        public static int activity_singlechat = 2131492981;
        public static int activity_splash = 2131492982;
        public static int activity_study_sale = 2131492983;
        public static int activity_team = 2131492984;
        public static int activity_team_info = 2131492985;
        public static int activity_update_app = 2131492986;
        public static int activity_vouchers = 2131492987;
        public static int activity_web_split_test = 2131492988;
        public static int activity_webview_layout = 2131492989;
        public static int activity_xb_commentdetail = 2131492990;
        public static int activity_xb_commentdetail_cell = 2131492991;
        public static int activity_xb_commentdetail_head = 2131492992;
        public static int activity_xb_coursecomment = 2131492993;
        public static int activity_xb_mycompose = 2131492994;
        public static int activity_xb_mystudy = 2131492995;
        public static int activity_xb_player = 2131492996;
        public static int activity_xb_polyvliveguide = 2131492997;
        public static int activity_xb_polyvliveguide_1 = 2131492998;
        public static int activity_xb_polyvliveguide_2 = 2131492999;
        public static int activity_xb_rankinglist = 2131493000;
        public static int activity_xb_replycomment = 2131493001;
        public static int activity_xb_report = 2131493002;
        public static int activity_xb_reportmine = 2131493003;
        public static int base_view_titlebar_left_right_text_layout = 2131493070;
        public static int biometric_dialog_content = 2131493073;
        public static int bottom_circle_layout = 2131493074;
        public static int camera_dialog = 2131493076;
        public static int capture = 2131493077;
        public static int course_detail_comment = 2131493078;
        public static int course_detail_introduction = 2131493079;
        public static int course_detail_practice = 2131493080;
        public static int course_detail_recommend = 2131493081;
        public static int course_serics_detail_list = 2131493082;
        public static int course_view_practice_footer = 2131493083;
        public static int customprogressdialog = 2131493085;
        public static int datetimepicker = 2131493086;
        public static int dialog_active = 2131493102;
        public static int dialog_add_valdenix_alert = 2131493103;
        public static int dialog_adddatong = 2131493104;
        public static int dialog_album_camera_selection = 2131493105;
        public static int dialog_alert_image = 2131493106;
        public static int dialog_answer_layout = 2131493107;
        public static int dialog_auth_ing = 2131493108;
        public static int dialog_auth_not = 2131493109;
        public static int dialog_auth_profession = 2131493110;
        public static int dialog_common_prompt = 2131493111;
        public static int dialog_complete_info = 2131493112;
        public static int dialog_confirm = 2131493113;
        public static int dialog_consortium = 2131493114;
        public static int dialog_course_answer = 2131493115;
        public static int dialog_course_answer_h = 2131493116;
        public static int dialog_download_progress = 2131493117;
        public static int dialog_drag_operation = 2131493118;
        public static int dialog_edu_active = 2131493119;
        public static int dialog_edu_change_name = 2131493120;
        public static int dialog_edu_exam_alert = 2131493121;
        public static int dialog_edu_lecturer = 2131493122;
        public static int dialog_edu_video_complete = 2131493123;
        public static int dialog_edu_vip = 2131493124;
        public static int dialog_educonditions = 2131493125;
        public static int dialog_grow_change = 2131493126;
        public static int dialog_index_active = 2131493127;
        public static int dialog_index_discount = 2131493128;
        public static int dialog_inheritance_order = 2131493129;
        public static int dialog_inheritance_order_tips = 2131493130;
        public static int dialog_invite_could_qr = 2131493131;
        public static int dialog_inviteqr = 2131493132;
        public static int dialog_kb_agree = 2131493133;
        public static int dialog_layout = 2131493134;
        public static int dialog_login_alert = 2131493135;
        public static int dialog_login_prompt = 2131493136;
        public static int dialog_luck_draw = 2131493137;
        public static int dialog_luck_message = 2131493138;
        public static int dialog_luck_prize = 2131493139;
        public static int dialog_luckxueba_draw = 2131493140;
        public static int dialog_message_alert = 2131493141;
        public static int dialog_message_btn_alert = 2131493142;
        public static int dialog_message_record = 2131493143;
        public static int dialog_message_record_h = 2131493144;
        public static int dialog_only_confirm = 2131493145;
        public static int dialog_policybase_view = 2131493146;
        public static int dialog_policybase_view_cell = 2131493147;
        public static int dialog_poster_common = 2131493148;
        public static int dialog_poster_qr_list = 2131493149;
        public static int dialog_practice_intterupt = 2131493150;
        public static int dialog_prompt = 2131493151;
        public static int dialog_push = 2131493152;
        public static int dialog_rank_rule = 2131493153;
        public static int dialog_reanking_share = 2131493154;
        public static int dialog_reanking_share1 = 2131493155;
        public static int dialog_record_common = 2131493156;
        public static int dialog_record_hint = 2131493157;
        public static int dialog_record_upload_home = 2131493158;
        public static int dialog_record_white_confirm = 2131493159;
        public static int dialog_recorder = 2131493160;
        public static int dialog_register_success = 2131493161;
        public static int dialog_screen_shot_kf = 2131493162;
        public static int dialog_short_video = 2131493163;
        public static int dialog_show_screen_shot = 2131493164;
        public static int dialog_task_getpresent_success = 2131493165;
        public static int dialog_upload_app = 2131493166;
        public static int dialog_upload_forced_app = 2131493167;
        public static int dialog_upload_progress = 2131493168;
        public static int dialog_user_experience = 2131493169;
        public static int dialog_voice_red_envelope = 2131493170;
        public static int dialog_wallet_verify = 2131493171;
        public static int dialog_warm_prompt_common = 2131493172;
        public static int dialog_web_alert = 2131493173;
        public static int dialog_web_save_image = 2131493174;
        public static int edu_chatroom_input_layout = 2131493182;
        public static int edu_header_mystudy_buy_camp = 2131493183;
        public static int edu_plvlc_cloudclass_activity = 2131493184;
        public static int eplay_toast = 2131493215;
        public static int fragment_camera2 = 2131493221;
        public static int fragment_child_list = 2131493222;
        public static int fragment_claim_order = 2131493224;
        public static int fragment_course_comments = 2131493225;
        public static int fragment_course_lsit = 2131493226;
        public static int fragment_edu_live_about = 2131493227;
        public static int fragment_edu_live_answer = 2131493228;
        public static int fragment_edu_live_chatroom = 2131493229;
        public static int fragment_edu_live_visitation = 2131493230;
        public static int fragment_edu_more_live = 2131493231;
        public static int fragment_edu_mystudy_buy = 2131493232;
        public static int fragment_edu_mystudy_buy_camp = 2131493233;
        public static int fragment_edu_mystudy_cache = 2131493234;
        public static int fragment_edu_mystudy_collection = 2131493235;
        public static int fragment_edu_mystudy_last = 2131493236;
        public static int fragment_edu_mystudy_subscribe = 2131493237;
        public static int fragment_edu_webview_layout = 2131493238;
        public static int fragment_educoursesort = 2131493239;
        public static int fragment_four = 2131493242;
        public static int fragment_greet_index_list = 2131493243;
        public static int fragment_growth_live_about = 2131493244;
        public static int fragment_home_center = 2131493245;
        public static int fragment_home_index_content = 2131493246;
        public static int fragment_invoice_three = 2131493248;
        public static int fragment_invoice_two = 2131493249;
        public static int fragment_kb_voucher = 2131493251;
        public static int fragment_lecturer_course_list = 2131493252;
        public static int fragment_lecturer_list = 2131493253;
        public static int fragment_my_invoice = 2131493256;
        public static int fragment_new_renewal_list = 2131493257;
        public static int fragment_one = 2131493258;
        public static int fragment_original_comment = 2131493259;
        public static int fragment_original_ware = 2131493260;
        public static int fragment_poster_index_list = 2131493262;
        public static int fragment_recommend = 2131493264;
        public static int fragment_select_vouchers = 2131493265;
        public static int fragment_selectverify_list = 2131493266;
        public static int fragment_voucher = 2131493271;
        public static int fragment_web_content = 2131493272;
        public static int fragment_webview_layout = 2131493273;
        public static int fragment_xb_coursecomment_cell = 2131493274;
        public static int fragment_xb_mystudy_cell_foot_download = 2131493275;
        public static int fragment_xb_mystudy_cell_foot_funclist = 2131493276;
        public static int fragment_xb_polyvlive_about = 2131493277;
        public static int fragment_xb_rankinglist = 2131493278;
        public static int fragment_xb_rankinglist_cell = 2131493279;
        public static int fragment_xb_rankinglist_headview = 2131493280;
        public static int grid = 2131493281;
        public static int growth_plvlc_cloudclass_activity = 2131493282;
        public static int header_camp_layout = 2131493283;
        public static int header_edu_course_list = 2131493284;
        public static int header_edu_layout = 2131493285;
        public static int horizontalrow = 2131493287;
        public static int imageshower = 2131493288;
        public static int include_button_topright = 2131493289;
        public static int include_insurance_num = 2131493290;
        public static int include_message_received = 2131493291;
        public static int include_pickerview_topbar = 2131493292;
        public static int include_productlist_top = 2131493293;
        public static int include_screen_title = 2131493294;
        public static int include_service = 2131493295;
        public static int include_webview_shareyj = 2131493296;
        public static int input_password = 2131493297;
        public static int input_pwd_layout = 2131493298;
        public static int item_activebues_layout = 2131493299;
        public static int item_answer_opetions = 2131493300;
        public static int item_basic_law = 2131493301;
        public static int item_benefiter_list = 2131493302;
        public static int item_birthday_layout = 2131493303;
        public static int item_calendar = 2131493304;
        public static int item_calendar_center = 2131493305;
        public static int item_camera_step = 2131493306;
        public static int item_camp_dynamic = 2131493307;
        public static int item_camp_index = 2131493308;
        public static int item_camp_rect = 2131493309;
        public static int item_camp_rect_interest = 2131493310;
        public static int item_camp_square = 2131493311;
        public static int item_car_order = 2131493312;
        public static int item_card_list = 2131493313;
        public static int item_cardlist_layout = 2131493314;
        public static int item_cardlistdetail_info = 2131493315;
        public static int item_claim_order_new = 2131493316;
        public static int item_claim_progress = 2131493317;
        public static int item_comments_fragment = 2131493319;
        public static int item_commitdata_layout = 2131493320;
        public static int item_commitdatagrid_layout = 2131493321;
        public static int item_course_answer_opetions = 2131493322;
        public static int item_course_list = 2131493323;
        public static int item_course_recommends = 2131493324;
        public static int item_course_vouchers = 2131493325;
        public static int item_drag_common = 2131493326;
        public static int item_edit_icon = 2131493327;
        public static int item_edit_icon_channel = 2131493328;
        public static int item_edit_icon_top_normal = 2131493329;
        public static int item_edu_bar_grid = 2131493330;
        public static int item_edu_buy_camp = 2131493331;
        public static int item_edu_buy_study = 2131493332;
        public static int item_edu_cache_study = 2131493333;
        public static int item_edu_collection_study = 2131493334;
        public static int item_edu_course_comments = 2131493335;
        public static int item_edu_course_tag = 2131493336;
        public static int item_edu_double_row = 2131493337;
        public static int item_edu_index = 2131493338;
        public static int item_edu_index_camp = 2131493339;
        public static int item_edu_index_lecturer = 2131493340;
        public static int item_edu_index_live = 2131493341;
        public static int item_edu_live_answer = 2131493342;
        public static int item_edu_live_inner_answer = 2131493343;
        public static int item_edu_more_live = 2131493344;
        public static int item_edu_my_compose = 2131493345;
        public static int item_edu_notes = 2131493346;
        public static int item_edu_notes_func = 2131493347;
        public static int item_edu_recently_study = 2131493348;
        public static int item_edu_single_row = 2131493349;
        public static int item_edu_sort = 2131493350;
        public static int item_edu_sort_menu = 2131493351;
        public static int item_educoursesort = 2131493352;
        public static int item_edusearchhistory = 2131493353;
        public static int item_file_image = 2131493354;
        public static int item_greet_common = 2131493355;
        public static int item_greet_draft = 2131493356;
        public static int item_greet_index_menu = 2131493357;
        public static int item_growth_course_comments = 2131493358;
        public static int item_home_index = 2131493359;
        public static int item_hotsearch_layout = 2131493360;
        public static int item_icon_def_single = 2131493361;
        public static int item_icon_rank_single = 2131493362;
        public static int item_index_discount = 2131493363;
        public static int item_index_income_tag = 2131493364;
        public static int item_index_message = 2131493365;
        public static int item_index_v2 = 2131493366;
        public static int item_inheritance_order = 2131493367;
        public static int item_inheritance_order_item = 2131493368;
        public static int item_insurance_layout = 2131493369;
        public static int item_insured_list = 2131493370;
        public static int item_interaction_layout = 2131493371;
        public static int item_invoice_detail = 2131493372;
        public static int item_lecturer_income = 2131493373;
        public static int item_live_draw_record = 2131493374;
        public static int item_luck_draw = 2131493375;
        public static int item_makegreetingcard = 2131493376;
        public static int item_material_index = 2131493377;
        public static int item_merge_order = 2131493378;
        public static int item_message_received = 2131493379;
        public static int item_message_sent = 2131493380;
        public static int item_my_fans = 2131493381;
        public static int item_my_invitation = 2131493382;
        public static int item_my_invoice = 2131493383;
        public static int item_my_leader_borad = 2131493384;
        public static int item_my_message_info_ = 2131493385;
        public static int item_name_value = 2131493386;
        public static int item_new_renewal = 2131493387;
        public static int item_not_cover_order = 2131493388;
        public static int item_not_cover_order2 = 2131493389;
        public static int item_notes_color_selector = 2131493390;
        public static int item_notes_fontsize_selector = 2131493391;
        public static int item_notice_layout = 2131493392;
        public static int item_order_list = 2131493393;
        public static int item_pager_layout = 2131493394;
        public static int item_policyholderinfo_layout = 2131493395;
        public static int item_poster_common = 2131493396;
        public static int item_poster_index_menu = 2131493397;
        public static int item_poster_qr = 2131493398;
        public static int item_poster_search_history = 2131493399;
        public static int item_poster_show_share = 2131493400;
        public static int item_practice_fragment = 2131493401;
        public static int item_practice_list = 2131493402;
        public static int item_practice_record_list = 2131493403;
        public static int item_practice_review = 2131493404;
        public static int item_practice_tag = 2131493405;
        public static int item_record_keyword = 2131493406;
        public static int item_schedule_day = 2131493407;
        public static int item_select_verify = 2131493408;
        public static int item_select_voucher = 2131493409;
        public static int item_sort_listview = 2131493410;
        public static int item_splash_guide = 2131493411;
        public static int item_study_bar_logo = 2131493412;
    
	}

	public static final class styleable {
        public static int[] AVLoadingIndicatorView = { 2130969330, 2130969336 };

        public static int[] AbstractWheelPicker =
                {
                        2130970493, 2130970494, 2130970495, 2130970496, 2130970497, 2130970498, 2130970499, 2130970500, 2130970501, 2130970502
                };

        public static int[] AddFloatingActionButton = { 2130969185 };

        public static int[] ArcView = { 2130968643, 2130968730 };

        public static int[] AutoScalingLayout = { 2130968653, 2130968654, 2130969058, 2130969059 };

        public static int[] Banner =
                {
                        2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706
                };

        public static int[] BannerIndicator = { 2130968732, 2130968733, 2130968734, 2130968735 };

        public static int[] BarChartAttrs = { 2130968821, 2130968825 };

        public static int[] ChartAttrs =
                {
                        2130968817, 2130968818, 2130968819, 2130968820, 2130968822, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830
                };

        public static int[] CircleBarView = { 2130968711, 2130968731, 2130969782, 2130970132, 2130970172 };

        public static int[] CircleImageView = { 2130968744, 2130968745, 2130968877, 2130968878, 2130968879, 2130968880 };

        public static int[] CirclePageIndicator =
                {
                        16842948, 16842964, 2130968815, 2130969198, 2130969695, 2130969797, 2130970018, 2130970142, 2130970143
                };

        public static int[] CirclePercentCircle = { 2130968642, 2130968645, 2130968813, 2130968814, 2130968865, 2130968866, 2130968868 };

        public static int[] CircleProgressbar = { 2130968999, 2130969000, 2130969001, 2130969002 };

        public static int[] CommonTabLayout =
                {
                        2130970338, 2130970339, 2130970340, 2130970341, 2130970342, 2130970343, 2130970344, 2130970345, 2130970346, 2130970347, 2130970348, 2130970349, 2130970350, 2130970351, 2130970352, 2130970353, 2130970354, 2130970355, 2130970356, 2130970357, 2130970358, 2130970360, 2130970361, 2130970362, 2130970363, 2130970364, 2130970365, 2130970367, 2130970368, 2130970369, 2130970370, 2130970371
                };

        public static int[] CompoundButton = { 16843015, 2130968782, 2130968788, 2130968789 };

        public static int[] EduTitleBar = { 2130969144, 2130969145 };

        public static int[] FilletTextView = { 2130969798, 2130969799, 2130969800, 2130969801 };

        public static int[] FloatingActionButton =
                {
                        16842766, 2130968681, 2130968682, 2130968743, 2130969122, 2130969136, 2130969171, 2130969172, 2130969178, 2130969179, 2130969180, 2130969182, 2130969186, 2130969187, 2130969188, 2130969286, 2130969308, 2130969579, 2130969772, 2130969828, 2130969974, 2130969977, 2130969988, 2130970459
                };

        public static int[] FloatingActionsMenu =
                {
                        2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969181, 2130969183, 2130969184
                };

        public static int[] FlowLayout = { 2130969280, 2130969372, 2130969488, 2130970509 };

        public static int[] GreetCircleProgressBar = { 2130969261, 2130969262 };

        public static int[] HomeIconView = { 2130969300, 2130969302, 2130969303, 2130969304 };

        public static int[] HorizontalRowView =
                {
                        2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523
                };

        public static int[] LinePageIndicator =
                {
                        16842964, 2130968815, 2130969260, 2130969489, 2130969964, 2130970143, 2130970456
                };

        public static int[] LinearLayoutForGridView = { 2130968747, 2130968953, 2130969307, 2130969525, 2130969527, 2130969853, 2130970465 };

        public static int[] LinearLayoutForListView = { 2130969070, 2130969077 };

        public static int[] MainTitleBar = { 2130969648, 2130969649, 2130969650 };

        public static int[] MarqueeView =
                {
                        2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535
                };

        public static int[] MsgView = { 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657 };

        public static int[] MyCircleProgressBar = { 2130969003, 2130969004, 2130969005, 2130969006 };

        public static int[] MyTextView = { 2130969248 };

        public static int[] PolyvPlayerAudioCoverView = { 2130969992 };

        public static int[] RatioLayout = { 2130969203, 2130969715 };

        public static int[] RoundAngleImageView = { 2130969844, 2130969852 };

        public static int[] RoundImageView_delete = { 2130968739, 2130970453 };

        public static int[] RoundProgressBar =
                {
                        2130968755, 2130968756, 2130969484, 2130969573, 2130969706, 2130969707, 2130969796, 2130969843, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130970014, 2130970272, 2130970388, 2130970389
                };

        public static int[] RoundedImageView =
                {
                        16843037, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840
                };

        public static int[] ScrollTextView = { 2130970149, 2130970150 };

        public static int[] SegmentTabLayout =
                {
                        2130970335, 2130970336, 2130970337, 2130970338, 2130970339, 2130970340, 2130970346, 2130970347, 2130970348, 2130970349, 2130970350, 2130970352, 2130970353, 2130970354, 2130970355, 2130970356, 2130970360, 2130970361, 2130970362, 2130970363, 2130970364, 2130970365, 2130970367, 2130970368
                };

        public static int[] ShadowLayout = { 2130970000, 2130970002, 2130970004, 2130970005, 2130970006, 2130970009, 2130970010 };

        public static int[] SlidingTabLayout =
                {
                        2130970338, 2130970339, 2130970340, 2130970349, 2130970350, 2130970351, 2130970352, 2130970353, 2130970354, 2130970355, 2130970356, 2130970357, 2130970358, 2130970359, 2130970360, 2130970361, 2130970362, 2130970363, 2130970364, 2130970365, 2130970366, 2130970367, 2130970368, 2130970369, 2130970370, 2130970371
                };

        public static int[] SquareLayout = { 2130969716 };

        public static int[] SquareWNHLayout = { 2130968617 };

        public static int[] StarView = { 2130970168, 2130970169, 2130970170, 2130970171 };

        public static int[] TD_TeamItemCellView = { 2130970208, 2130970209 };

        public static int[] TitlePageIndicator =
                {
                        16842901, 16842904, 16842964, 2130968886, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969487, 2130969963, 2130969964, 2130970330, 2130970387
                };

        public static int[] TrapezoidImageView = { 2130970412, 2130970413, 2130970414, 2130970415 };

        public static int[] UnderlinePageIndicator = { 16842964, 2130969189, 2130969190, 2130969191, 2130969964 };

        public static int[] VerifyCodeEditText =
                {
                        2130968740, 2130968743, 2130968901, 2130969029, 2130969030, 2130969031, 2130969197, 2130969668, 2130969957
                };

        public static int[] ViewPagerIndicator =
                {
                        2130970478, 2130970479, 2130970480, 2130970481, 2130970482, 2130970483
                };

        public static int[] WebTitleBar = { 2130970491, 2130970492 };

        public static int[] circleProgressBar = { 2130968729, 2130968869, 2130969202, 2130969955 };

        public static int[] kbSwipeLayout =
                {
                        2130969999, 2130970001, 2130970003, 2130970007, 2130970008, 2130970011, 2130970012
                };

        public static int[] pickerview =
                {
                        2130970503, 2130970504, 2130970505, 2130970506, 2130970507, 2130970508
                };

        public static int[] slideswitch = { 2130969345, 2130969973, 2130970293 };

        public static int[] verticaltextview = { 2130969063, 2130970213, 2130970258, 2130970279 };

        public static int FloatingActionsMenu_fab_labelStyle = 6;

        public static int FloatingActionsMenu_fab_labelsPosition = 7;

        public static int FlowLayout_height_space;

        public static int FlowLayout_itemSpacing = 1;

        public static int FlowLayout_lineSpacing = 2;

        public static int FlowLayout_width_space = 3;

        public static int GreetCircleProgressBar_gcp_lineWidth;

        public static int GreetCircleProgressBar_gcp_progressColor = 1;

        public static int HomeIconView_homeIcon;

        public static int HomeIconView_homeTag = 1;

        public static int HomeIconView_homeTagBgColor = 2;

        public static int HomeIconView_homeTitle = 3;

        public static int HorizontalRowView_mAccess;

        public static int HorizontalRowView_mBackgroundColor = 1;

        public static int HorizontalRowView_mDownLineMargins = 2;

        public static int HorizontalRowView_mHideAccess = 3;

        public static int HorizontalRowView_mHideDownLine = 4;

        public static int HorizontalRowView_mHideIcon = 5;

        public static int HorizontalRowView_mHideTopLine = 6;

        public static int HorizontalRowView_mIcon = 7;

        public static int HorizontalRowView_mSubTextColor = 8;

        public static int HorizontalRowView_mSubTitle = 9;

        public static int HorizontalRowView_mSubTitleSize = 10;

        public static int HorizontalRowView_mTitle = 11;

        public static int HorizontalRowView_mTitleColor = 12;

        public static int HorizontalRowView_mTitleSize = 13;

        public static int LinePageIndicator_android_background;

        public static int LinePageIndicator_centered = 1;

        public static int LinePageIndicator_gapWidth = 2;

        public static int LinePageIndicator_lineWidth = 3;

        public static int LinePageIndicator_selectedColor = 4;

        public static int LinePageIndicator_strokeWidth = 5;

        public static int LinePageIndicator_unselectedColor = 6;

        public static int LinearLayoutForGridView_bottom;

        public static int LinearLayoutForGridView_columns = 1;

        public static int LinearLayoutForGridView_horizontalSpace = 2;

        public static int LinearLayoutForGridView_margin = 3;

        public static int LinearLayoutForGridView_marginwidth = 4;

        public static int LinearLayoutForGridView_rows = 5;

        public static int LinearLayoutForGridView_verticalSpace = 6;

        public static int LinearLayoutForListView_dividerHeights;

        public static int LinearLayoutForListView_dividers = 1;

        public static int MainTitleBar_mtb_bg;

        public static int MainTitleBar_mtb_btn_text = 1;

        public static int MainTitleBar_mtb_title = 2;

        public static int MarqueeView_marqueeview_continuous_text_distance;

        public static int MarqueeView_marqueeview_is_resetLocation = 1;

        public static int MarqueeView_marqueeview_repet_type = 2;

        public static int MarqueeView_marqueeview_text_color = 3;

        public static int MarqueeView_marqueeview_text_distance = 4;

        public static int MarqueeView_marqueeview_text_size = 5;

        public static int MarqueeView_marqueeview_text_speed = 6;

        public static int MarqueeView_marqueeview_text_startlocationdistance = 7;

        public static int MsgView_mv_backgroundColor;

        public static int MsgView_mv_cornerRadius = 1;

        public static int MsgView_mv_isRadiusHalfHeight = 2;

        public static int MsgView_mv_isWidthHeightEqual = 3;

        public static int MsgView_mv_strokeColor = 4;

        public static int MsgView_mv_strokeWidth = 5;

        public static int MyCircleProgressBar_cpb_duration;

        public static int MyCircleProgressBar_cpb_endColor = 1;

        public static int MyCircleProgressBar_cpb_startColor = 2;

        public static int MyCircleProgressBar_cpb_strokeWidth = 3;

        public static int MyTextView_font_type;

        public static int PolyvPlayerAudioCoverView_show_film;

        public static int RatioLayout_fixType;

        public static int RatioLayout_picRatio = 1;

        public static int RoundAngleImageView_roundHeight;

        public static int RoundAngleImageView_roundWidth = 1;

        public static int RoundImageView_delete_borderRadius;

        public static int RoundImageView_delete_type = 1;

        public static int RoundProgressBar_bottomTextColor;

        public static int RoundProgressBar_bottomTextSize = 1;

        public static int RoundProgressBar_lineColor = 2;

        public static int RoundProgressBar_max = 3;

        public static int RoundProgressBar_pbar_lineWidth = 4;

        public static int RoundProgressBar_pbar_roundWidth = 5;

        public static int RoundProgressBar_radiu_pbar = 6;

        public static int RoundProgressBar_roundColor = 7;

        public static int RoundProgressBar_roundProgressOneColor = 8;

        public static int RoundProgressBar_roundProgressOneWidth = 9;

        public static int RoundProgressBar_roundProgressThreeColor = 10;

        public static int RoundProgressBar_roundProgressThreeWidth = 11;

        public static int RoundProgressBar_roundProgressTwoColor = 12;

        public static int RoundProgressBar_roundProgressTwoWidth = 13;

        public static int RoundProgressBar_smallRoundWidth = 14;

        public static int RoundProgressBar_textIsDisplayable = 15;

        public static int RoundProgressBar_topTextColor = 16;

        public static int RoundProgressBar_topTextSize = 17;

        public static int RoundedImageView_android_scaleType;

        public static int RoundedImageView_riv_border_color = 1;

        public static int RoundedImageView_riv_border_width = 2;

        public static int RoundedImageView_riv_corner_radius = 3;

        public static int RoundedImageView_riv_corner_radius_bottom_left = 4;

        public static int RoundedImageView_riv_corner_radius_bottom_right = 5;

        public static int RoundedImageView_riv_corner_radius_top_left = 6;

        public static int RoundedImageView_riv_corner_radius_top_right = 7;

        public static int RoundedImageView_riv_mutate_background = 8;

        public static int RoundedImageView_riv_oval = 9;

        public static int RoundedImageView_riv_tile_mode = 10;

        public static int RoundedImageView_riv_tile_mode_x = 11;

        public static int RoundedImageView_riv_tile_mode_y = 12;

        public static int ScrollTextView_stv_background;

        public static int ScrollTextView_stv_text_color = 1;

        public static int SegmentTabLayout_tl_bar_color;

        public static int SegmentTabLayout_tl_bar_stroke_color = 1;

        public static int SegmentTabLayout_tl_bar_stroke_width = 2;

        public static int SegmentTabLayout_tl_divider_color = 3;

        public static int SegmentTabLayout_tl_divider_padding = 4;

        public static int SegmentTabLayout_tl_divider_width = 5;

        public static int SegmentTabLayout_tl_indicator_anim_duration = 6;

        public static int SegmentTabLayout_tl_indicator_anim_enable = 7;

        public static int SegmentTabLayout_tl_indicator_bounce_enable = 8;

        public static int SegmentTabLayout_tl_indicator_color = 9;

        public static int SegmentTabLayout_tl_indicator_corner_radius = 10;

        public static int SegmentTabLayout_tl_indicator_height = 11;

        public static int SegmentTabLayout_tl_indicator_margin_bottom = 12;

        public static int SegmentTabLayout_tl_indicator_margin_left = 13;

        public static int SegmentTabLayout_tl_indicator_margin_right = 14;

        public static int SegmentTabLayout_tl_indicator_margin_top = 15;

        public static int SegmentTabLayout_tl_tab_padding = 16;

        public static int SegmentTabLayout_tl_tab_space_equal = 17;

        public static int SegmentTabLayout_tl_tab_width = 18;

        public static int SegmentTabLayout_tl_textAllCaps = 19;

        public static int SegmentTabLayout_tl_textBold = 20;

        public static int SegmentTabLayout_tl_textSelectColor = 21;

        public static int SegmentTabLayout_tl_textUnselectColor = 22;

        public static int SegmentTabLayout_tl_textsize = 23;

        public static int ShadowLayout_sl_canClick;

        public static int ShadowLayout_sl_cornerRadius = 1;

        public static int ShadowLayout_sl_dx = 2;

        public static int ShadowLayout_sl_dy = 3;

        public static int ShadowLayout_sl_isShowShadow = 4;

        public static int ShadowLayout_sl_shadowColor = 5;

        public static int ShadowLayout_sl_shadowRadius = 6;

        public static int SlidingTabLayout_tl_divider_color;

        public static int SlidingTabLayout_tl_divider_padding = 1;

        public static int SlidingTabLayout_tl_divider_width = 2;

        public static int SlidingTabLayout_tl_indicator_color = 3;

        public static int SlidingTabLayout_tl_indicator_corner_radius = 4;

        public static int SlidingTabLayout_tl_indicator_gravity = 5;

        public static int SlidingTabLayout_tl_indicator_height = 6;

        public static int SlidingTabLayout_tl_indicator_margin_bottom = 7;

        public static int SlidingTabLayout_tl_indicator_margin_left = 8;

        public static int SlidingTabLayout_tl_indicator_margin_right = 9;

        public static int SlidingTabLayout_tl_indicator_margin_top = 10;

        public static int SlidingTabLayout_tl_indicator_style = 11;

        public static int SlidingTabLayout_tl_indicator_width = 12;

        public static int SlidingTabLayout_tl_indicator_width_equal_title = 13;

        public static int SlidingTabLayout_tl_tab_padding = 14;

        public static int SlidingTabLayout_tl_tab_space_equal = 15;

        public static int SlidingTabLayout_tl_tab_width = 16;

        public static int SlidingTabLayout_tl_textAllCaps = 17;

        public static int SlidingTabLayout_tl_textBold = 18;

        public static int SlidingTabLayout_tl_textSelectColor = 19;

        public static int SlidingTabLayout_tl_textSelectsize = 20;

        public static int SlidingTabLayout_tl_textUnselectColor = 21;

        public static int SlidingTabLayout_tl_textsize = 22;

        public static int SlidingTabLayout_tl_underline_color = 23;

        public static int SlidingTabLayout_tl_underline_gravity = 24;

        public static int SlidingTabLayout_tl_underline_height = 25;

        public static int SquareLayout_pingfen;

        public static int SquareWNHLayout_addHeights;

        public static int StarView_sv_progress;

        public static int StarView_sv_star_padding = 1;

        public static int StarView_sv_star_size = 2;

        public static int StarView_sv_touch_enable = 3;

        public static int TD_TeamItemCellView_td_hintmiddle;

        public static int TD_TeamItemCellView_td_iconup = 1;

        public static int TitlePageIndicator_android_background = 2;

        public static int TitlePageIndicator_android_textColor = 1;

        public static int TitlePageIndicator_android_textSize;

        public static int TitlePageIndicator_clipPadding = 3;

        public static int TitlePageIndicator_footerColor = 4;

        public static int TitlePageIndicator_footerIndicatorHeight = 5;

        public static int TitlePageIndicator_footerIndicatorStyle = 6;

        public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 7;

        public static int TitlePageIndicator_footerLineHeight = 8;

        public static int TitlePageIndicator_footerPadding = 9;

        public static int TitlePageIndicator_linePosition = 10;

        public static int TitlePageIndicator_selectedBold = 11;

        public static int TitlePageIndicator_selectedColor = 12;

        public static int TitlePageIndicator_titlePadding = 13;

        public static int TitlePageIndicator_topPadding = 14;

        public static int TrapezoidImageView_trapezoidBottomEndInset;

        public static int TrapezoidImageView_trapezoidBottomStartInset = 1;

        public static int TrapezoidImageView_trapezoidTopEndInset = 2;

        public static int TrapezoidImageView_trapezoidTopStartInset = 3;

        public static int UnderlinePageIndicator_android_background;

        public static int UnderlinePageIndicator_fadeDelay = 1;

        public static int UnderlinePageIndicator_fadeLength = 2;

        public static int UnderlinePageIndicator_fades = 3;

        public static int UnderlinePageIndicator_selectedColor = 4;

        public static int VerifyCodeEditText_borderRadiusSize;

        public static int VerifyCodeEditText_borderWidth = 1;

        public static int VerifyCodeEditText_codeMargin = 2;

        public static int VerifyCodeEditText_cursorColor = 3;

        public static int VerifyCodeEditText_cursorDuration = 4;

        public static int VerifyCodeEditText_cursorWidth = 5;

        public static int VerifyCodeEditText_figures = 6;

        public static int VerifyCodeEditText_normalBorderColor = 7;

        public static int VerifyCodeEditText_selectBorderColor = 8;

        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle;

        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;

        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;

        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;

        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;

        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

        public static int WebTitleBar_web_titleBar_bg;

        public static int WebTitleBar_web_titleBar_title = 1;

        public static int circleProgressBar_betaAngle;

        public static int circleProgressBar_circleWidth = 1;

        public static int circleProgressBar_firstColor = 2;

        public static int circleProgressBar_secondColor = 3;

        public static int kbSwipeLayout_sl_bottomEdgeSwipeOffset;

        public static int kbSwipeLayout_sl_clickToClose = 1;

        public static int kbSwipeLayout_sl_drag_edge = 2;

        public static int kbSwipeLayout_sl_leftEdgeSwipeOffset = 3;

        public static int kbSwipeLayout_sl_rightEdgeSwipeOffset = 4;

        public static int kbSwipeLayout_sl_show_mode = 5;

        public static int kbSwipeLayout_sl_topEdgeSwipeOffset = 6;

        public static int pickerview_wheelview_dividerColor;

        public static int pickerview_wheelview_gravity = 1;

        public static int pickerview_wheelview_lineSpacingMultiplier = 2;

        public static int pickerview_wheelview_textColorCenter = 3;

        public static int pickerview_wheelview_textColorOut = 4;

        public static int pickerview_wheelview_textSize = 5;

        public static int slideswitch_isOpen;

        public static int slideswitch_shape = 1;

        public static int slideswitch_themeColor = 2;

        public static int verticaltextview_direction;

        public static int verticaltextview_text = 1;

        public static int verticaltextview_textColor = 2;

        public static int verticaltextview_textSize = 3;

        private styleable() {}

    
	}

	public static final class xml {
        public static int file_paths = 2132017153;

        public static int network_security_config = 2132017154;

        private xml() {}

    
	}
}
