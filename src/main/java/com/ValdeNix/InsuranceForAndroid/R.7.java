package com.ValdeNix.InsuranceForAndroid;

public final class R {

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
