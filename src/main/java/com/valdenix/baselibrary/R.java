package com.valdenix.baselibrary;

public final class R {
  public static final class anim {
    public static int dialog_enter = 2130772022;

    public static int dialog_exit = 2130772024;

    public static int trans_bottom_in = 2130772130;

    public static int trans_bottom_out = 2130772131;

    private anim() {}
  }

  public static final class attr {
    public static int gradient_bold = 2130969266;

    public static int gradient_end_color = 2130969267;

    public static int gradient_start_color = 2130969268;

    public static int lineWidth = 2130969489;

    public static int progressColor = 2130969780;

    public static int sb_background = 2130969902;

    public static int sb_border_width = 2130969903;

    public static int sb_button_color = 2130969904;

    public static int sb_checked = 2130969905;

    public static int sb_checked_color = 2130969906;

    public static int sb_checkedbutton_color = 2130969907;

    public static int sb_checkline_color = 2130969908;

    public static int sb_checkline_width = 2130969909;

    public static int sb_effect_duration = 2130969910;

    public static int sb_enable_effect = 2130969911;

    public static int sb_shadow_color = 2130969916;

    public static int sb_shadow_effect = 2130969917;

    public static int sb_shadow_offset = 2130969918;

    public static int sb_shadow_radius = 2130969919;

    public static int sb_show_indicator = 2130969920;

    public static int sb_uncheck_color = 2130969921;

    public static int sb_uncheckbutton_color = 2130969922;

    public static int sb_uncheckcircle_color = 2130969923;

    public static int sb_uncheckcircle_radius = 2130969924;

    public static int sb_uncheckcircle_width = 2130969925;

    public static int titleBar_bg = 2130970319;

    public static int titleBar_title = 2130970320;

    private attr() {}
  }

  public static final class color {
    public static int base_black_33 = 2131099747;

    public static int base_blue_3589ef = 2131099748;

    public static int base_gray_67 = 2131099749;

    public static int base_gray_99 = 2131099750;

    public static int base_gray_de = 2131099751;

    public static int base_gray_eb = 2131099752;

    public static int base_orange_EEA86C = 2131099753;

    public static int base_orange_FC9B1D = 2131099754;

    public static int base_red_D94C3D = 2131099755;

    public static int base_red_df4f12 = 2131099756;

    public static int base_red_e34f44 = 2131099757;

    public static int base_red_f95454 = 2131099758;

    public static int base_red_ff3333 = 2131099759;

    public static int base_red_ff7174 = 2131099760;

    public static int base_tran_0 = 2131099761;

    public static int base_tran_p0 = 2131099762;

    public static int base_tran_p1 = 2131099763;

    public static int base_tran_p2 = 2131099764;

    public static int base_tran_p3 = 2131099765;

    public static int base_tran_p4 = 2131099766;

    public static int base_tran_p5 = 2131099767;

    public static int base_tran_p6 = 2131099768;

    public static int base_tran_p7 = 2131099769;

    public static int base_tran_p8 = 2131099770;

    public static int base_tran_p9 = 2131099771;

    public static int base_white = 2131099772;

    public static int page_state_bg = 2131100707;

    public static int page_state_text = 2131100708;

    public static int page_state_text_bg = 2131100709;

    public static int status_default_color = 2131100858;

    public static int toast_bg_color = 2131100887;

    public static int toast_text_color = 2131100888;

    private color() {}
  }

  public static final class drawable {
    public static int base_corner_5_solid_grayde = 2131230909;

    public static int base_corner_5_solid_tran_p0 = 2131230910;

    public static int base_corner_5_solid_white = 2131230911;

    public static int base_valdenix_icon = 2131230912;

    public static int base_loading_img = 2131230914;

    public static int base_next_icon = 2131230915;

    public static int base_title_back_black = 2131230916;

    public static int base_title_back_white = 2131230917;

    public static int base_zhanwei = 2131230918;

    public static int dialog_photo_album = 2131231315;

    public static int dialog_take_photo = 2131231319;

    public static int gray_a30_c8_bg = 2131231650;

    public static int page_loading = 2131232678;

    public static int state_net_error = 2131233412;

    public static int state_net_no_data = 2131233413;

    public static int state_nodata_img = 2131233414;

    public static int toast_bg = 2131233461;

    private drawable() {}
  }

  public static final class id {
    public static int baseProgressTxt = 2131296495;

    public static int buttonDialogCancel = 2131296589;

    public static int buttonLeft = 2131296593;

    public static int buttonOK = 2131296595;

    public static int buttonRight = 2131296597;

    public static int clTitleView = 2131296700;

    public static int ivIcon = 2131297577;

    public static int ivTitleLeft = 2131297679;

    public static int ivTitleRight = 2131297680;

    public static int ivTitleRightFirst = 2131297681;

    public static int ivTitleRightSecond = 2131297682;

    public static int ivTitleRightThird = 2131297683;

    public static int llPhotoAlbum = 2131297958;

    public static int llTakePhoto = 2131297987;

    public static int loading_container = 2131298066;

    public static int loading_img = 2131298067;

    public static int rlTitleLeft = 2131299045;

    public static int rlTitleRight = 2131299047;

    public static int rlTitleRightFirst = 2131299048;

    public static int rlTitleRightSecond = 2131299049;

    public static int rlTitleRightThird = 2131299050;

    public static int statusbarutil_fake_status_bar_view = 2131299426;

    public static int statusbarutil_translucent_view = 2131299427;

    public static int textViewMessage = 2131299570;

    public static int textViewTitle = 2131299573;

    public static int titleBarBottomLine = 2131299684;

    public static int titleBottomLine = 2131299695;

    public static int tvBottomLine = 2131299812;

    public static int tvCameraTitle = 2131299822;

    public static int tvContent = 2131299863;

    public static int tvTitle = 2131300189;

    public static int tvTitleLeftSub = 2131300194;

    public static int tvTitleRight = 2131300195;

    public static int tvTitleRightFirstSub = 2131300196;

    public static int tvTitleRightSecondSub = 2131300197;

    public static int tvTitleRightSub = 2131300198;

    public static int tvTitleRightThirdSub = 2131300199;

    public static int viewVLine = 2131300539;

    private id() {}
  }

  public static final class layout {
    public static int base_dialog_camera_select = 2131493062;

    public static int base_dialog_input = 2131493063;

    public static int base_dialog_message_btn_h = 2131493064;

    public static int base_dialog_message_btn_v = 2131493065;

    public static int base_dialog_notification = 2131493066;

    public static int base_dialog_notification_v2 = 2131493067;

    public static int base_view_titlebar_center = 2131493068;

    public static int base_view_titlebar_center_four = 2131493069;

    public static int base_view_titlebar_normal_layout = 2131493071;

    public static int base_view_titlebar_right_text_layout = 2131493072;

    public static int layout_load_dialog = 2131493428;

    private layout() {}
  }

  public static final class string {
    public static int agree = 2131820767;

    public static int audio_permission = 2131820837;

    public static int audio_permission_title = 2131820838;

    public static int auth_ts = 2131820845;

    public static int base_cancel = 2131820881;

    public static int base_confirm = 2131820882;

    public static int base_dont_save = 2131820883;

    public static int base_more = 2131820885;

    public static int base_permission_all = 2131820886;

    public static int base_permission_calendar = 2131820887;

    public static int base_permission_camera = 2131820888;

    public static int base_permission_location = 2131820889;

    public static int base_permission_micro = 2131820890;

    public static int base_permission_phone = 2131820891;

    public static int base_permission_server = 2131820892;

    public static int base_permission_store = 2131820893;

    public static int base_permission_store_calendar = 2131820894;

    public static int base_permission_store_camera = 2131820895;

    public static int base_permission_store_camera_location = 2131820896;

    public static int base_permission_store_micro = 2131820897;

    public static int base_permission_store_setting = 2131820898;

    public static int base_permission_store_share = 2131820899;

    public static int base_save = 2131820900;

    public static int calendar_permission = 2131821083;

    public static int calendar_permission_title = 2131821084;

    public static int calendar_read_permission = 2131821085;

    public static int camera_permission = 2131821089;

    public static int camera_permission_title = 2131821092;

    public static int clear_cache_permission_ts = 2131821238;

    public static int copied = 2131821305;

    public static int forbid = 2131822085;

    public static int get_avatar_size = 2131822106;

    public static int kxb_permission_ts = 2131822426;

    public static int location_permission = 2131822515;

    public static int location_permission_title = 2131822516;

    public static int normal_permission_ts = 2131822818;

    public static int open_camera_permission_ts = 2131822852;

    public static int phone_status_permission = 2131822989;

    public static int phone_status_permission_title = 2131822991;

    public static int pic_save_image_fail = 2131822993;

    public static int record_audio_permission_str = 2131823888;

    public static int record_start_permission_ts = 2131823891;

    public static int recording = 2131823892;

    public static int save_success = 2131823965;

    public static int select_photo_permission_ts = 2131824027;

    public static int server_permission_ts = 2131824141;

    public static int storage_permission = 2131824534;

    public static int storage_permission_title = 2131824535;

    public static int webview_cache_permission_ts = 2131824975;

    private string() {}
  }

  public static final class style {
    public static int LightFragmentDialog = 2131886517;

    public static int NotificationTopDialog = 2131886543;

    public static int NotificationTopDialogAnim = 2131886544;

    private style() {}
  }

  public static final class styleable {
    public static int CircleProgressBar_lineWidth = 0;

    public static int CircleProgressBar_progressColor = 1;

    public static int[] CircleProgressBar = {
      2130969489, 2130969780
    };

    public static int GradientTextView_gradient_bold = 0;

    public static int GradientTextView_gradient_end_color = 1;

    public static int GradientTextView_gradient_start_color = 2;

    public static int[] GradientTextView = {
      2130969266, 2130969267, 2130969268
    };

    public static int SwitchButton_sb_background = 0;

    public static int SwitchButton_sb_border_width = 1;

    public static int SwitchButton_sb_button_color = 2;

    public static int SwitchButton_sb_checked = 3;

    public static int SwitchButton_sb_checked_color = 4;

    public static int SwitchButton_sb_checkedbutton_color = 5;

    public static int SwitchButton_sb_checkline_color = 6;

    public static int SwitchButton_sb_checkline_width = 7;

    public static int SwitchButton_sb_effect_duration = 8;

    public static int SwitchButton_sb_enable_effect = 9;

    public static int SwitchButton_sb_shadow_color = 10;

    public static int SwitchButton_sb_shadow_effect = 11;

    public static int SwitchButton_sb_shadow_offset = 12;

    public static int SwitchButton_sb_shadow_radius = 13;

    public static int SwitchButton_sb_show_indicator = 14;

    public static int SwitchButton_sb_uncheck_color = 15;

    public static int SwitchButton_sb_uncheckbutton_color = 16;

    public static int SwitchButton_sb_uncheckcircle_color = 17;

    public static int SwitchButton_sb_uncheckcircle_radius = 18;

    public static int SwitchButton_sb_uncheckcircle_width = 19;

    public static int[] SwitchButton = {
      2130969902, 2130969903, 2130969904, 2130969905,
      2130969906, 2130969907, 2130969908, 2130969909,
      2130969910, 2130969911, 2130969916, 2130969917,
      2130969918, 2130969919, 2130969920, 2130969921,
      2130969922, 2130969923, 2130969924, 2130969925
    };

    public static int TitleBar_titleBar_bg = 0;

    public static int TitleBar_titleBar_title = 1;

    public static int[] TitleBar = {
      2130970319, 2130970320
    };

    private styleable() {}
  }
}
