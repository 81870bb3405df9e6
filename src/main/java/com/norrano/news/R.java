package com.norrano.news;

public final class R {
	public static final class styleable {
		public static final int[] ArcProgress = { 0x7f01005b, 0x7f01005c,
				0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061,
				0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065, 0x7f010066,
				0x7f010067 };
		public static final int ArcProgress_arc_angle = 1;
		public static final int ArcProgress_arc_bottom_text = 11;
		public static final int ArcProgress_arc_bottom_text_size = 12;
		public static final int ArcProgress_arc_finished_color = 5;
		public static final int ArcProgress_arc_max = 3;
		public static final int ArcProgress_arc_progress = 0;
		public static final int ArcProgress_arc_stroke_width = 2;
		public static final int ArcProgress_arc_suffix_text = 8;
		public static final int ArcProgress_arc_suffix_text_padding = 10;
		public static final int ArcProgress_arc_suffix_text_size = 9;
		public static final int ArcProgress_arc_text_color = 7;
		public static final int ArcProgress_arc_text_size = 6;
		public static final int ArcProgress_arc_unfinished_color = 4;

		public static final int[] CircleImageView = { 0x7f010068, 0x7f010069 };
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_width = 0;

		public static final int[] CircularProgressButton = { 0x7f01006a,
				0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e, 0x7f01006f,
				0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073, 0x7f010074,
				0x7f010075, 0x7f010076, 0x7f010077 };
		public static final int CircularProgressButton_cpb_colorIndicator = 8;
		public static final int CircularProgressButton_cpb_colorIndicatorBackground = 9;
		public static final int CircularProgressButton_cpb_colorProgress = 7;
		public static final int CircularProgressButton_cpb_cornerRadius = 12;
		public static final int CircularProgressButton_cpb_iconComplete = 11;
		public static final int CircularProgressButton_cpb_iconError = 10;
		public static final int CircularProgressButton_cpb_paddingProgress = 13;
		public static final int CircularProgressButton_cpb_selectorComplete = 1;
		public static final int CircularProgressButton_cpb_selectorError = 2;
		public static final int CircularProgressButton_cpb_selectorIdle = 0;
		public static final int CircularProgressButton_cpb_textComplete = 3;
		public static final int CircularProgressButton_cpb_textError = 5;
		public static final int CircularProgressButton_cpb_textIdle = 4;
		public static final int CircularProgressButton_cpb_textProgress = 6;

		public static final int[] DownProgressView = { 0x7f010078, 0x7f010079,
				0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d, 0x7f01007e,
				0x7f01007f, 0x7f010080, 0x7f010081 };
		public static final int DownProgressView_compeleted_color = 8;
		public static final int DownProgressView_containerBG = 0;
		public static final int DownProgressView_containerBG_compeleted = 2;
		public static final int DownProgressView_containerHeight = 3;
		public static final int DownProgressView_contentPaddingH = 4;
		public static final int DownProgressView_contentPaddingW = 5;
		public static final int DownProgressView_init_color = 9;
		public static final int DownProgressView_innerTextSize = 6;
		public static final int DownProgressView_loading_color = 7;
		public static final int DownProgressView_pdBG = 1;

		public static final int[] PullToZoomListView = { 0x7f010082,
				0x7f010083 };
		public static final int PullToZoomListView_isHeadParallax = 1;
		public static final int PullToZoomListView_listHeadView = 0;

		public static final int[] PullToZoomScrollView = { 0x7f010084,
				0x7f010085, 0x7f010086 };
		public static final int PullToZoomScrollView_scrollContentView = 1;
		public static final int PullToZoomScrollView_scrollHeadView = 0;
		public static final int PullToZoomScrollView_scrollZoomView = 2;

		public static final int[] PullToZoomView = { 0x7f010087, 0x7f010088,
				0x7f010089, 0x7f01008a };
		public static final int PullToZoomView_contentView = 1;
		public static final int PullToZoomView_headerView = 0;
		public static final int PullToZoomView_isHeaderParallax = 3;
		public static final int PullToZoomView_zoomView = 2;

		public static final int[] RippleView = { 0x7f01008b, 0x7f01008c,
				0x7f01008d, 0x7f01008e, 0x7f01008f, 0x7f010090, 0x7f010091,
				0x7f010092, 0x7f010093, 0x7f010094 };
		public static final int RippleView_rv_alpha = 0;
		public static final int RippleView_rv_centered = 5;
		public static final int RippleView_rv_color = 4;
		public static final int RippleView_rv_framerate = 1;
		public static final int RippleView_rv_rippleDuration = 2;
		public static final int RippleView_rv_ripplePadding = 7;
		public static final int RippleView_rv_type = 6;
		public static final int RippleView_rv_zoom = 8;
		public static final int RippleView_rv_zoomDuration = 3;
		public static final int RippleView_rv_zoomScale = 9;

		public static final int[] RoundProgressBar = { 0x7f010095, 0x7f010096,
				0x7f010097, 0x7f010098, 0x7f010099, 0x7f01009a, 0x7f01009b,
				0x7f01009c };
		public static final int RoundProgressBar_roundColor = 0;
		public static final int RoundProgressBar_roundProgressColor = 1;
		public static final int RoundProgressBar_roundWidth = 2;
		public static final int RoundProgressBar_roundtextColor = 3;
		public static final int RoundProgressBar_roundtextSize = 4;
		public static final int RoundProgressBar_max = 5;
		public static final int RoundProgressBar_textIsDisplayable = 6;
		public static final int RoundProgressBar_style = 7;

		public static final int[] SectorProgressView = { 0x7f01009d,
				0x7f01009e, 0x7f01009f, 0x7f0100a0 };
		public static final int SectorProgressView_bgColor = 0;
		public static final int SectorProgressView_fgColor = 1;
		public static final int SectorProgressView_percent = 2;
		public static final int SectorProgressView_startAngle = 3;

		public static final int[] SlideSelectView = { 0x7f0100a1, 0x7f0100a2 };
		public static final int SlideSelectView_circleCount = 0;
		public static final int SlideSelectView_sstextSize = 1;

		public static final int[] SwitchButton = { 0x7f0100a3, 0x7f0100a4,
				0x7f0100a5, 0x7f0100a6, 0x7f0100a7, 0x7f0100a8, 0x7f0100a9,
				0x7f0100aa };
		public static final int SwitchButton_switchMinWidth = 6;
		public static final int SwitchButton_switchPadding = 7;
		public static final int SwitchButton_switchTextAppearance = 5;
		public static final int SwitchButton_textOff = 3;
		public static final int SwitchButton_textOn = 2;
		public static final int SwitchButton_thumb = 0;
		public static final int SwitchButton_thumbTextPadding = 4;
		public static final int SwitchButton_track = 1;

		public static final int[] Switch_Style = { 0x7f0100ab };
		public static final int Switch_Style_switchStyle = 0;

		public static final int[] TextAppearance = { 0x7f0100ac, 0x7f0100ad,
				0x7f0100ae, 0x7f0100af, 0x7f0100b0, 0x7f0100b1, 0x7f0100b2,
				0x7f0100b3 };
		public static final int TextAppearance_textColor = 0;
		public static final int TextAppearance_textSize = 1;
		public static final int TextAppearance_textStyle = 2;
		public static final int TextAppearance_typeface = 3;
		public static final int TextAppearance_textColorHighlight = 4;
		public static final int TextAppearance_textColorHint = 5;
		public static final int TextAppearance_textColorLink = 6;
		public static final int TextAppearance_textAllCaps = 7;

		public static final int[] com_baidu_mobads_AdView = { 0x7f0100b4,
				0x7f0100b5, 0x7f0100b6 };
		public static final int com_baidu_mobads_AdView_adSize = 0;
		public static final int com_baidu_mobads_AdView_adId = 1;
		public static final int com_baidu_mobads_AdView_backgroundColor = 2;
		public static final int[] com_baidu_ssp_mobile_AdBaiduLayout = { 0x7f0100b7 };
		public static final int com_baidu_ssp_mobile_AdBaiduLayout_place_id = 0;
	}

	public static final class style {
		public static final int ACPLDialog = 0x7f070001;
		public static final int AppBaseTheme = 0x7f070000;
		public static final int AppTheme = 0x7f070002;
		public static final int AppThemeDefault = 0x7f070003;
		public static final int AppThemeNight = 0x7f070004;
		public static final int CommonDialog = 0x7f070005;
		public static final int CustomDialog = 0x7f070006;
		public static final int CustomDialogStyle = 0x7f070007;
		public static final int CustomProgressDialog = 0x7f070008;
		public static final int Dialog = 0x7f070009;
		public static final int PopMenuAnimation = 0x7f07000a;
		public static final int PopupAnimation = 0x7f07000b;
		public static final int Switch = 0x7f07000c;
		public static final int Theme_UMDefault = 0x7f07000d;
		public static final int Theme_UMDialog = 0x7f07000e;
		public static final int WhiteDialog = 0x7f07000f;
		public static final int about_text = 0x7f070010;
		public static final int activity_mall_top = 0x7f070011;
		public static final int black_text = 0x7f070012;
		public static final int btn_style = 0x7f070013;
		public static final int circle_option = 0x7f070014;
		public static final int comment_menu_PopupAnimation = 0x7f070015;
		public static final int common_button = 0x7f070016;
		public static final int deail_title_text_style = 0x7f070017;
		public static final int detail_activity = 0x7f070018;
		public static final int detail_title_bar_style = 0x7f070019;
		public static final int dialogWindowAnim = 0x7f07001a;
		public static final int dislike_text = 0x7f07001b;
		public static final int draw_line1_style = 0x7f07001c;
		public static final int draw_line2_style = 0x7f07001d;
		public static final int draw_line3_style = 0x7f07001e;
		public static final int draw_line4_style = 0x7f07001f;
		public static final int draw_line5_style = 0x7f070020;
		public static final int draw_line6_style = 0x7f070021;
		public static final int draw_line_2_style1 = 0x7f070022;
		public static final int favorite_del_btn = 0x7f070023;
		public static final int forum_pic = 0x7f070024;
		public static final int full_image_progressbar = 0x7f070025;
		public static final int full_image_retry_text = 0x7f070026;
		public static final int gray_text = 0x7f070027;
		public static final int image_detail_menu_style = 0x7f070028;
		public static final int image_function = 0x7f070029;
		public static final int img_item = 0x7f07002a;
		public static final int item_abstract = 0x7f07002b;
		public static final int item_comment_content = 0x7f07002c;
		public static final int item_image = 0x7f07002d;
		public static final int item_image_gap = 0x7f07002e;
		public static final int item_local = 0x7f07002f;
		public static final int item_local_save = 0x7f070030;
		public static final int item_secondary_text = 0x7f070031;
		public static final int item_section_text = 0x7f070032;
		public static final int item_title = 0x7f070033;
		public static final int item_title_about = 0x7f070034;
		public static final int laud_stamp = 0x7f070035;
		public static final int left_drawer_count = 0x7f070036;
		public static final int left_drawer_item_layout = 0x7f070037;
		public static final int left_drawer_item_line = 0x7f070038;
		public static final int left_drawer_item_text = 0x7f070039;
		public static final int left_drawer_item_underline = 0x7f07003a;
		public static final int list_notify_cancel_btn = 0x7f07003b;
		public static final int list_notify_view = 0x7f07003c;
		public static final int login_edittext_cha_style = 0x7f07003d;
		public static final int login_edittext_style = 0x7f07003e;
		public static final int main_bottom_radio = 0x7f07003f;
		public static final int menu_function_img = 0x7f070040;
		public static final int menu_icon_blue = 0x7f070041;
		public static final int mytask_text = 0x7f070042;
		public static final int notify_view_divider = 0x7f070043;
		public static final int option_arraw = 0x7f070044;
		public static final int option_function = 0x7f070045;
		public static final int option_layout = 0x7f070046;
		public static final int option_text = 0x7f070047;
		public static final int option_text1 = 0x7f070048;
		public static final int pic_count_style = 0x7f070049;
		public static final int popuptoast_dialog = 0x7f07004a;
		public static final int profile_drawer_name = 0x7f07004b;
		public static final int red_text = 0x7f07004c;
		public static final int reward_glod = 0x7f07004d;
		public static final int reward_layout = 0x7f07004e;
		public static final int reward_text = 0x7f07004f;
		public static final int right_drawer_top_count = 0x7f070050;
		public static final int save_delete_btn = 0x7f070051;
		public static final int setText_blackview = 0x7f070052;
		public static final int setText_radio = 0x7f070053;
		public static final int setText_radio1 = 0x7f070054;
		public static final int setText_view = 0x7f070055;
		public static final int set_re_layout = 0x7f070056;
		public static final int set_re_layout1 = 0x7f070057;
		public static final int set_re_layout_bg = 0x7f070058;
		public static final int set_re_layout_bg1 = 0x7f070059;
		public static final int setting_alt_text = 0x7f07005a;
		public static final int setting_arrow = 0x7f07005b;
		public static final int setting_checkbox = 0x7f07005c;
		public static final int setting_copyright = 0x7f07005d;
		public static final int setting_hint_new = 0x7f07005e;
		public static final int setting_item_center = 0x7f07005f;
		public static final int setting_item_end = 0x7f070060;
		public static final int setting_item_head = 0x7f070061;
		public static final int setting_item_text = 0x7f070062;
		public static final int setting_release_info = 0x7f070063;
		public static final int share_style = 0x7f070064;
		public static final int sign_bottom_task = 0x7f070065;
		public static final int sign_bottom_task1 = 0x7f070066;
		public static final int sign_ll_internal = 0x7f070067;
		public static final int sign_style1 = 0x7f070068;
		public static final int sign_style2 = 0x7f070069;
		public static final int sign_text = 0x7f07006a;
		public static final int slide_bottom_to_top = 0x7f07006b;
		public static final int ss_popup_toast_anim = 0x7f07006c;
		public static final int ss_popup_toast_layout = 0x7f07006d;
		public static final int ss_popup_toast_text = 0x7f07006e;
		public static final int subscribe_flow_layout = 0x7f07006f;
		public static final int subscribe_more_tip_text = 0x7f070070;
		public static final int subscribe_my_tip_text = 0x7f070071;
		public static final int subscribe_seperate_line = 0x7f070072;
		public static final int task_img_item = 0x7f070073;
		public static final int task_img_right = 0x7f070074;
		public static final int task_item = 0x7f070075;
		public static final int task_item_content = 0x7f070076;
		public static final int task_item_no = 0x7f070077;
		public static final int task_item_title = 0x7f070078;
		public static final int task_item_yes = 0x7f070079;
		public static final int text_on_button = 0x7f07007a;
		public static final int title_bar_button = 0x7f07007b;
		public static final int title_bar_style = 0x7f07007c;
		public static final int title_text_style = 0x7f07007d;
		public static final int tongyong_btn = 0x7f07007e;
		public static final int toolbar_action = 0x7f07007f;
		public static final int toolbar_action_comment = 0x7f070080;
		public static final int top_category_scroll_view_item_text = 0x7f070081;
		public static final int top_update_count = 0x7f070082;
		public static final int top_update_count_base = 0x7f070083;
		public static final int umeng_fb_image_dialog_anim = 0x7f070084;
		public static final int umeng_fb_speech_dialog_style = 0x7f070085;
		public static final int umeng_socialize_action_bar_item_im = 0x7f070086;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f070087;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f070088;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f070089;
		public static final int umeng_socialize_dialog_animations = 0x7f07008a;
		public static final int umeng_socialize_divider = 0x7f07008b;
		public static final int umeng_socialize_edit_padding = 0x7f07008c;
		public static final int umeng_socialize_list_item = 0x7f07008d;
		public static final int umeng_socialize_popup_dialog = 0x7f07008e;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f07008f;
		public static final int umeng_socialize_shareboard_animation = 0x7f070090;
		public static final int user_layout = 0x7f070091;
		public static final int useset_line_style = 0x7f070092;
		public static final int useset_text_style1 = 0x7f070093;
		public static final int useset_text_style2 = 0x7f070094;
		public static final int view_basic = 0x7f070095;
	}

	public static final class string {
		public static final int about_our = 0x7f0c0000;
		public static final int about_our_content1 = 0x7f0c0001;
		public static final int about_our_content10 = 0x7f0c0002;
		public static final int about_our_content11 = 0x7f0c0003;
		public static final int about_our_content12 = 0x7f0c0004;
		public static final int about_our_content13 = 0x7f0c0005;
		public static final int about_our_content14 = 0x7f0c0006;
		public static final int about_our_content15 = 0x7f0c0007;
		public static final int about_our_content16 = 0x7f0c0008;
		public static final int about_our_content17 = 0x7f0c0009;
		public static final int about_our_content18 = 0x7f0c000a;
		public static final int about_our_content19 = 0x7f0c000b;
		public static final int about_our_content2 = 0x7f0c000c;
		public static final int about_our_content20 = 0x7f0c000d;
		public static final int about_our_content21 = 0x7f0c000e;
		public static final int about_our_content22 = 0x7f0c000f;
		public static final int about_our_content23 = 0x7f0c0010;
		public static final int about_our_content24 = 0x7f0c0011;
		public static final int about_our_content25 = 0x7f0c0012;
		public static final int about_our_content3 = 0x7f0c0013;
		public static final int about_our_content4 = 0x7f0c0014;
		public static final int about_our_content5 = 0x7f0c0015;
		public static final int about_our_content6 = 0x7f0c0016;
		public static final int about_our_content7 = 0x7f0c0017;
		public static final int about_our_content8 = 0x7f0c0018;
		public static final int about_our_content9 = 0x7f0c0019;
		public static final int about_our_desc = 0x7f0c001a;
		public static final int about_our_desc1 = 0x7f0c001b;
		public static final int about_our_title = 0x7f0c001c;
		public static final int aboutactivity = 0x7f0c001d;
		public static final int aboutdetailactivity_shareno = 0x7f0c001e;
		public static final int aboutprotocolactivity_aboutwe = 0x7f0c001f;
		public static final int aboutprotocolactivity_ceshi = 0x7f0c0020;
		public static final int aboutprotocolactivity_ok = 0x7f0c0021;
		public static final int accountloginactivity_info = 0x7f0c0022;
		public static final int action_day_mode = 0x7f0c0023;
		public static final int action_night_mode = 0x7f0c0024;
		public static final int action_settings = 0x7f0c0025;
		public static final int activity_mywallet = 0x7f0c0026;
		public static final int activity_numberbound = 0x7f0c0027;
		public static final int add_score1 = 0x7f0c0028;
		public static final int add_score10 = 0x7f0c0029;
		public static final int add_score2 = 0x7f0c002a;
		public static final int add_score5 = 0x7f0c002b;
		public static final int addressactivity_address = 0x7f0c002c;
		public static final int addressactivity_info = 0x7f0c002d;
		public static final int addressactivity_name = 0x7f0c002e;
		public static final int addressactivity_phone = 0x7f0c002f;
		public static final int addressactivity_phonenull = 0x7f0c0030;
		public static final int advertorialdetailsactivity_network = 0x7f0c0031;
		public static final int after_auth = 0x7f0c0032;
		public static final int alter_button = 0x7f0c0033;
		public static final int appHttputils_install = 0x7f0c0034;
		public static final int appHttputils_versionsupdate = 0x7f0c0035;
		public static final int app_copyright = 0x7f0c0036;
		public static final int app_name = 0x7f0c0037;
		public static final int appdownload = 0x7f0c0038;
		public static final int appfileutils_installfail = 0x7f0c0039;
		public static final int appfileutils_nogainupdate = 0x7f0c003a;
		public static final int appfileutils_ycnoupdate = 0x7f0c003b;
		public static final int appfileutils_zxversions = 0x7f0c003c;
		public static final int apphutuiactivity_apptj = 0x7f0c003d;
		public static final int apphutuiactivity_looknetwork = 0x7f0c003e;
		public static final int appshareutils_look = 0x7f0c003f;
		public static final int appshareutils_mier = 0x7f0c0040;
		public static final int appshareutils_title = 0x7f0c0041;
		public static final int appshareutils_tjlook = 0x7f0c0042;
		public static final int appsizeutils_beginbullet = 0x7f0c0043;
		public static final int appsizeutils_bulletfly = 0x7f0c0044;
		public static final int appsizeutils_commetmfail = 0x7f0c0045;
		public static final int appsizeutils_downbullet = 0x7f0c0046;
		public static final int appsizeutils_hight = 0x7f0c0047;
		public static final int appsizeutils_minute = 0x7f0c0048;
		public static final int appsizeutils_nostate = 0x7f0c0049;
		public static final int appsizeutils_short = 0x7f0c004a;
		public static final int appsizeutils_upbullet = 0x7f0c004b;
		public static final int appsizeutils_ycnocomment = 0x7f0c004c;
		public static final int appviewutils_author = 0x7f0c004d;
		public static final int appviewutils_bad = 0x7f0c004e;
		public static final int appviewutils_good = 0x7f0c004f;
		public static final int appviewutils_jf = 0x7f0c0050;
		public static final int appviewutils_upgrade = 0x7f0c0051;
		public static final int artical_content = 0x7f0c0052;
		public static final int artical_send = 0x7f0c0053;
		public static final int artical_title = 0x7f0c0054;
		public static final int article_token1 = 0x7f0c0055;
		public static final int assistadapter = 0x7f0c0056;
		public static final int attentionactivity = 0x7f0c0057;
		public static final int auth_cancel = 0x7f0c0058;
		public static final int auth_complete = 0x7f0c0059;
		public static final int auth_error = 0x7f0c005a;
		public static final int bala_alter = 0x7f0c005b;
		public static final int bala_button = 0x7f0c005c;
		public static final int bala_countMoney = 0x7f0c005d;
		public static final int bala_userid = 0x7f0c005e;
		public static final int balanceget_title = 0x7f0c005f;
		public static final int bound_button = 0x7f0c0060;
		public static final int cancle = 0x7f0c0061;
		public static final int cashexgoodsactivity_address = 0x7f0c0062;
		public static final int cashexgoodsactivity_dhyes = 0x7f0c0063;
		public static final int cashexgoodsactivity_fk = 0x7f0c0064;
		public static final int cashexgoodsactivity_info = 0x7f0c0065;
		public static final int cashexgoodsactivity_jbok = 0x7f0c0066;
		public static final int cashexgoodsactivity_name = 0x7f0c0067;
		public static final int cashexgoodsactivity_ok = 0x7f0c0068;
		public static final int cashexgoodsactivity_phone = 0x7f0c0069;
		public static final int cashexgoodsactivity_ts = 0x7f0c006a;
		public static final int cashexgoodsactivity_tsinfo = 0x7f0c006b;
		public static final int cashexgoodsactivity_yes = 0x7f0c006c;
		public static final int cashexgoodsactivity_zf = 0x7f0c006d;
		public static final int cashmalladapter = 0x7f0c006e;
		public static final int cashmalladapter_yesreport = 0x7f0c006f;
		public static final int cashmalladapter_yestop = 0x7f0c0070;
		public static final int change_pass_cancel = 0x7f0c0071;
		public static final int change_pass_ok = 0x7f0c0072;
		public static final int channelactivity_pdmanager = 0x7f0c0073;
		public static final int circleactivit_endreply = 0x7f0c0074;
		public static final int circleactivity_endpublish = 0x7f0c0075;
		public static final int circleactivity_gz = 0x7f0c0076;
		public static final int circledetail_activity_firstPeople = 0x7f0c0077;
		public static final int circledetailactivity_collectcancel = 0x7f0c0078;
	}

	public static final class layout {
		public static final int activity_about=0x7f030000;
		public static final int activity_about_us=0x7f030001;
		public static final int activity_account_login=0x7f030002;
		public static final int activity_address=0x7f030003;
		public static final int activity_adver_detail=0x7f030004;
		public static final int activity_allphoto=0x7f030005;
		public static final int activity_assist=0x7f030006; //我的帮助
		public static final int activity_assist_item=0x7f030007;
		public static final int activity_attention=0x7f030008; //我的关注
		public static final int activity_balanceget=0x7f030009;
		public static final int activity_cashmall_detail=0x7f03000a;
		public static final int activity_circle=0x7f03000b;
		public static final int activity_circle_detail=0x7f03000c;
		public static final int activity_comment_me=0x7f03000d;
		public static final int activity_detail=0x7f03000e;
		public static final int activity_detail1=0x7f03000f;
		public static final int activity_download=0x7f030010;
		public static final int activity_everyday_task=0x7f030011;
		public static final int activity_ex_goods=0x7f030012;
		public static final int activity_feedback=0x7f030013;
		public static final int activity_fixapp=0x7f030014; //修复界面
		public static final int activity_god_reply=0x7f030015;
		public static final int activity_help=0x7f030016;
		public static final int activity_help_detail=0x7f030017;
		public static final int activity_hutui=0x7f030018;
		public static final int activity_images_detail=0x7f030019;
		public static final int activity_images_detail1=0x7f03001a;
		public static final int activity_images_detail_h5=0x7f03001b;
		public static final int activity_invite=0x7f03001c; //邀请好友
		public static final int activity_lock_draw=0x7f03001d;
		public static final int activity_login=0x7f03001e;
		public static final int activity_lunch=0x7f03001f;
		public static final int activity_lunch1=0x7f030020;
		public static final int activity_main=0x7f030021;
		public static final int activity_mall=0x7f030022; //商城
		public static final int activity_mall_detail=0x7f030023;
		public static final int activity_message=0x7f030024;
		public static final int activity_mierlogin=0x7f030025; //登陆界面
		public static final int activity_my_arcrices=0x7f030026;
		public static final int activity_mywallet=0x7f030027;
		public static final int activity_news_share=0x7f030028; //分享界面
		public static final int activity_next_pass=0x7f030029;
		public static final int activity_numberbound=0x7f03002a;
		public static final int activity_phone_attestation=0x7f03002b;
		public static final int activity_photoitem=0x7f03002c;
		public static final int activity_praisemall_detail=0x7f03002d; //赞赏
		public static final int activity_public_list=0x7f03002e; //公用列表
		public static final int activity_pull_to_zoom_scroll_view=0x7f03002f;
		public static final int activity_rank=0x7f030030; //排行榜界面
		public static final int activity_regist=0x7f030031;
		public static final int activity_regist_by_phone=0x7f030032;
		public static final int activity_reply=0x7f030033;
		public static final int activity_save=0x7f030034;
		public static final int activity_search=0x7f030035;
		public static final int activity_search_detail=0x7f030036;
		public static final int activity_sendarticle=0x7f030037;
		public static final int activity_sendcomment=0x7f030038;
		public static final int activity_set=0x7f030039;
		public static final int activity_set1=0x7f03003a;
		public static final int activity_sign=0x7f03003b;
		public static final int activity_sing_in=0x7f03003c;
		public static final int activity_task_rule=0x7f03003d;
		public static final int activity_tcent_share=0x7f03003e;
		public static final int activity_topic_list=0x7f03003f; //专题列表
		public static final int activity_ufeed_back=0x7f030040;
		public static final int activity_user_page_set=0x7f030041;
		public static final int activity_videoview=0x7f030043;
		public static final int activity_videoweb=0x7f030044;
		public static final int activity_weixin_focus=0x7f030045;
		public static final int activity_yingyong=0x7f030046;
		public static final int ad_baidu_nativelistitem1=0x7f030047; //banner展示
		public static final int ad_baidu_nativelistitem1_nopadding=0x7f030048;
		public static final int ad_baidu_nativelistitem2=0x7f030049; //组图
		public static final int ad_baidu_nativelistitem3=0x7f03004a; //单图
		public static final int ad_baidu_nativelistitem3_nopadding=0x7f03004b;
		public static final int advertorial_list_item=0x7f03004c; //软文
		public static final int allcommunity_child_item=0x7f03004d;
		public static final int allcommunity_group_item=0x7f03004e;
		public static final int app_title=0x7f03004f;
		public static final int base=0x7f030050;
		public static final int change_pass_dialog=0x7f030053;
		public static final int channel=0x7f030054;
		public static final int channel_item=0x7f030055;
		public static final int circle_fragment=0x7f030056; //圈子界面
		public static final int city=0x7f030057;
		public static final int city_category_list_tip=0x7f030058;
		public static final int city_item_content=0x7f030059;
		public static final int city_item_section=0x7f03005a;
		public static final int comment_bottom_black_layout=0x7f03005b;
		public static final int comment_bottom_white_layout=0x7f03005c;
		public static final int comment_item=0x7f03005d;
		public static final int comment_me_item=0x7f03005e;
		public static final int comment_me_item1=0x7f03005f;
		public static final int community_page_layout=0x7f030061;
		public static final int cus_noti=0x7f030062;
		public static final int custom_board=0x7f030063; //底栏
		public static final int custom_board_item=0x7f030064; //底栏item
		public static final int custom_dialog1_vip=0x7f030065; //弹出层1
		public static final int custom_dialog_layout=0x7f030066;
		public static final int custom_fb_dev_reply=0x7f030067;
		public static final int custom_fb_user_reply=0x7f030068;
		public static final int custom_progress_dialog1=0x7f030069;
		public static final int detail_bottom=0x7f03006a;
		public static final int detail_commemt_item=0x7f03006b;
		public static final int detail_hot_comment=0x7f03006c;
		public static final int detail_list_foot=0x7f03006d; //故事详情footer
		public static final int detail_now_comment=0x7f03006e;
		public static final int detail_recom_item=0x7f03006f;
		public static final int detail_recommend=0x7f030070;
		public static final int detailactivity_title=0x7f030071;
		public static final int detailactivity_user=0x7f030072;
		public static final int details_imageshow=0x7f030073;
		public static final int details_imageshow1=0x7f030074;
		public static final int details_imageshow_item=0x7f030075;
		public static final int details_list_head=0x7f030076;
		public static final int dialog_check_upgrade=0x7f030077;
		public static final int dialog_circle_sort=0x7f030078;
		public static final int dialog_invite_share=0x7f030079; //分享
		public static final int dialog_more_set=0x7f03007a;
		public static final int dialog_pra_fail=0x7f03007b;
		public static final int dialog_praise_address=0x7f03007c;
		public static final int dialog_show_address=0x7f03007d;
		public static final int dialog_show_cash_address=0x7f03007e;
		public static final int dialog_upgrade=0x7f03007f;
		public static final int dialog_xioami=0x7f030080;
		public static final int download_item=0x7f030081;
		public static final int follow_btn=0x7f030082;
		public static final int follower_item=0x7f030083;
		public static final int footerview=0x7f030084;
		public static final int forum_channel_item=0x7f030085; //社区频道
		public static final int forum_channel_item1=0x7f030086;
		public static final int forum_channel_item2=0x7f030087;
		public static final int forum_detail_commemt_item=0x7f030088;
		public static final int forumlist_item=0x7f030089;
		public static final int fragment_forum_detail=0x7f03008a; //贴子详情
		public static final int fragment_hot_forum=0x7f03008b; //社区主页
		public static final int fragment_image_detail_item=0x7f03008c;
		public static final int fragment_images=0x7f03008d; //组图
		public static final int fragment_img_detail_about=0x7f03008e;
		public static final int fragment_mall=0x7f03008f; //商城fragment
		public static final int fragment_message_center=0x7f030090;
		public static final int fragment_news_detail=0x7f030091; //新闻详情
		public static final int fragment_public_list=0x7f030092;
		public static final int fragment_video_detail=0x7f030093;
		public static final int gdt_nativelistitem1=0x7f030094; //banner
		public static final int gdt_nativelistitem2=0x7f030095; //单图
		public static final int getui_notification=0x7f030096;
		public static final int head_circle_view=0x7f030097;
		public static final int head_circledetail_headlist=0x7f030098;
		public static final int help_item=0x7f03009a;
		public static final int history_records=0x7f03009b; //搜索历史记录
		public static final int historylist_item=0x7f03009c;
		public static final int home_page_layout=0x7f03009d;
		public static final int hotforumlist_item=0x7f03009e;
		public static final int image_comment_fragment=0x7f03009f;
		public static final int image_detatil_fragment=0x7f0300a0;
		public static final int image_item_bigimg=0x7f0300a1;
		public static final int image_item_left=0x7f0300a2;
		public static final int image_item_right=0x7f0300a3;
		public static final int image_item_twoimg=0x7f0300a4;
		public static final int images_detail_menu=0x7f0300a5; //组图详情PopWindows
		public static final int img_comment_bottom_white_layout=0x7f0300a6;
		public static final int img_deatil_about_item=0x7f0300a7;
		public static final int include_detail_bottom=0x7f0300a8; //故事详情底栏
		public static final int include_notify=0x7f0300a9;
		public static final int include_search=0x7f0300aa;
		public static final int include_sendcircle_bottom=0x7f0300ab;
		public static final int include_share_layout=0x7f0300ac; //分享
		public static final int increment_popup_dialog=0x7f0300ad;
		public static final int item_bucket_list=0x7f0300ae;
		public static final int item_forum_comment=0x7f0300af;
		public static final int item_image_list=0x7f0300b0;
		public static final int item_layout_gone=0x7f0300b1;
		public static final int item_list_wallet_exchange=0x7f0300b2;
		public static final int layout_nonet=0x7f0300b3;
		public static final int layout_yes_and_no_btn=0x7f0300b4;
		public static final int left_drawer_fragment=0x7f0300b5;
		public static final int list_item=0x7f0300b6;
		public static final int list_item_section=0x7f0300b7;
		public static final int list_people_item=0x7f0300b8;
		public static final int listview_item_text=0x7f0300b9;
		public static final int luntandetail_edit=0x7f0300ba;
		public static final int luntandetail_edit_comment=0x7f0300bb;
		public static final int main=0x7f0300bc;
		public static final int main1=0x7f0300bd;
		public static final int main_draw_left_content=0x7f0300be;
		public static final int main_draw_left_head=0x7f0300bf;
		public static final int main_forum=0x7f0300c0;
		public static final int main_head=0x7f0300c1;
		public static final int main_left_login_zoom=0x7f0300c2;
		public static final int main_mail=0x7f0300c3;
		public static final int mall_list_item=0x7f0300c4; //商城列表
		public static final int mall_zero_list_head=0x7f0300c5; //0元起购
		public static final int my_follow_activity=0x7f0300c6;
		public static final int myforumlist_item=0x7f0300c7;
		public static final int news_detail_about_no_image=0x7f0300c8;
		public static final int news_detail_about_normal=0x7f0300c9;
		public static final int news_fragment=0x7f0300ca; //新闻fragment
		public static final int news_list_big_image_item=0x7f0300cb; //大图
		public static final int news_list_header=0x7f0300cc;
		public static final int news_list_item_bottom=0x7f0300cd;
		public static final int news_list_no_image=0x7f0300ce;
		public static final int news_list_normal=0x7f0300cf;
		public static final int news_list_three_img=0x7f0300d0;
		public static final int news_list_topic_item=0x7f0300d1;
		public static final int newsdetail_include_url=0x7f0300d2;
		public static final int notification_inc=0x7f0300d3;
		public static final int notification_view=0x7f0300d4;
		public static final int operations_center=0x7f0300d5;
		public static final int other_home_page_activity=0x7f0300d6;
		public static final int page_head_layout=0x7f0300d7;
		public static final int page_head_layout_white=0x7f0300d8;
		public static final int phone_regist_pass=0x7f0300d9;
		public static final int popup_toast=0x7f0300da;
		public static final int popwin_comment_menu=0x7f0300db;
		public static final int public_nonet=0x7f0300df;
		public static final int pull_refresh_view=0x7f0300e0;
		public static final int radio_button_dialog=0x7f0300e1;
		public static final int rank_list_item=0x7f0300e2;
		public static final int red_help_item=0x7f0300e3;
		public static final int redpage_convert=0x7f0300e4;
		public static final int regist_activity=0x7f0300e5;
		public static final int report_dialog=0x7f0300e6;
		public static final int reward_dialog=0x7f0300e7;
		public static final int reward_people=0x7f0300e8;
		public static final int save_item=0x7f0300e9;
		public static final int save_list_item_bigimg=0x7f0300ea;
		public static final int save_list_item_forum=0x7f0300eb;
		public static final int save_list_item_images_big=0x7f0300ec;
		public static final int save_list_item_images_left=0x7f0300ed;
		public static final int save_list_item_images_right=0x7f0300ee;
		public static final int save_list_item_noimg=0x7f0300ef;
		public static final int save_list_item_normal=0x7f0300f0;
		public static final int save_list_item_three=0x7f0300f1;
		public static final int save_list_view=0x7f0300f2;
		public static final int saveactivity_item_bigimg=0x7f0300f3;
		public static final int saveactivity_item_imgs=0x7f0300f4;
		public static final int saveactivity_item_imgs_big=0x7f0300f5;
		public static final int saveactivity_item_normal=0x7f0300f6;
		public static final int saveactivity_item_threeimg=0x7f0300f7;
		public static final int saveactivity_list_item=0x7f0300f8;
		public static final int scroll_text=0x7f0300f9;
		public static final int search_grid_item=0x7f0300fa;
		public static final int search_list_item=0x7f0300fb;
		public static final int send_artical_title_item=0x7f0300fc;
		public static final int send_artical_titles=0x7f0300fd;
		public static final int send_grid_item=0x7f0300fe;
		public static final int share_grid_item=0x7f0300ff;
		public static final int share_people=0x7f030100;
		public static final int share_pop=0x7f030101;
		public static final int sign_bottom_task=0x7f030102;
		public static final int sign_calendar=0x7f030103;
		public static final int sign_date=0x7f030104;
		public static final int sign_date_cell=0x7f030105;
		public static final int sign_head=0x7f030106;
		public static final int sign_head_layout=0x7f030107;
		public static final int sign_head_title=0x7f030108;
		public static final int task_window=0x7f030109; //签到层
		public static final int topic_list_big_image=0x7f03010a; //topic大图
		public static final int topic_list_head=0x7f03010b;
		public static final int topic_list_item=0x7f03010c;
		public static final int topic_list_topic=0x7f03010d;
		public static final int umeng_bak_at_list=0x7f03010e;
		public static final int umeng_bak_at_list_item=0x7f03010f;
		public static final int umeng_bak_platform_item_simple=0x7f030110;
		public static final int umeng_bak_platform_selector_dialog=0x7f030111;
		public static final int umeng_fb_activity_conversation=0x7f030112;
		public static final int umeng_fb_activity_help=0x7f030113;
		public static final int umeng_fb_audio_dialog=0x7f030114;
		public static final int umeng_fb_contact=0x7f030115;
		public static final int umeng_fb_contact_spinner=0x7f030116;
		public static final int umeng_fb_fragment=0x7f030117;
		public static final int umeng_fb_fragment_question=0x7f030118;
		public static final int umeng_fb_image_dialog=0x7f030119;
		public static final int umeng_fb_input_contact=0x7f03011a;
		public static final int umeng_fb_input_conversation=0x7f03011b;
		public static final int umeng_fb_input_conversation_audio=0x7f03011c;
		public static final int umeng_fb_reply_item_audio=0x7f03011d;
		public static final int umeng_fb_reply_item_image=0x7f03011e;
		public static final int umeng_fb_reply_item_text=0x7f03011f;
		public static final int umeng_fb_welcome_item=0x7f030120;
		public static final int umeng_socialize_at_item=0x7f030121;
		public static final int umeng_socialize_at_overlay=0x7f030122;
		public static final int umeng_socialize_at_view=0x7f030123;
		public static final int umeng_socialize_base_alert_dialog=0x7f030124;
		public static final int umeng_socialize_base_alert_dialog_button=0x7f030125;
		public static final int umeng_socialize_bind_select_dialog=0x7f030126;
		public static final int umeng_socialize_composer_header=0x7f030127;
		public static final int umeng_socialize_failed_load_page=0x7f030128;
		public static final int umeng_socialize_full_alert_dialog=0x7f030129;
		public static final int umeng_socialize_full_alert_dialog_item=0x7f03012a;
		public static final int umeng_socialize_full_curtain=0x7f03012b;
		public static final int umeng_socialize_oauth_dialog=0x7f03012c;
		public static final int umeng_socialize_post_share=0x7f03012d;
		public static final int umeng_socialize_shareboard_item=0x7f03012e;
		public static final int umeng_socialize_simple_spinner_item=0x7f03012f;
		public static final int umeng_socialize_titile_bar=0x7f030130;
		public static final int upload_img=0x7f030132;
		public static final int version_button_dialog=0x7f030133;
		public static final int view_donw_progress=0x7f030134;
		public static final int view_normal_dialog=0x7f030135;
		public static final int weibofenxiang=0x7f030136;
		public static final int welcome=0x7f030137;
		public static final int welcome_first=0x7f030138;
		public static final int welcome_three=0x7f030139;
		public static final int welcome_two=0x7f03013a;
		public static final int yingyong_item=0x7f03013b;
		public static final int activity_userinfo=0x7f030042;
		public static final int profile_head_view=0x7f0300dd;
		public static final int head_edit=0x7f030099;
		public static final int update_nickname=0x7f030131;
		public static final int profile_zoom_view=0x7f0300de;
		public static final int profile_content_view=0x7f0300dc;
		public static final int comment_me_layout=0x7f030060;
		public static final int center_toast=0x7f030051; //吐司
		public static final int center_toast_img=0x7f030052;
	}

	public static final class integer {
		public static final int abc_max_action_buttons=0x7f0b0000;
		public static final int config_slideAnimTime=0x7f0b0001;
	}

	public static final class id {
		public static final int FILL=0x7f0a0007;
		public static final int Layout_bottom=0x7f0a0049;
		public static final int STROKE=0x7f0a0008;
		public static final int aboutRemment_listview=0x7f0a0219;
		public static final int about_bottom=0x7f0a0010;
		public static final int acListView=0x7f0a0047;
		public static final int acSwipeRefreshLayout=0x7f0a0046;
		public static final int action_settings=0x7f0a04ab;
		public static final int ad_download_layout=0x7f0a01a0;
		public static final int ad_name_small=0x7f0a019d;
		public static final int ad_status=0x7f0a0196;
		public static final int ad_time=0x7f0a0195;
		public static final int ad_name=0x7f0a0191;
		public static final int ad_type=0x7f0a0194;
		public static final int ad_mark=0x7f0a0193;
		public static final int ad_desc=0x7f0a0192;
		public static final int ad_main_img=0x7f0a019b;
		public static final int ad_title=0x7f0a019a;
		public static final int ad_download_btn=0x7f0a01a2;
		public static final int ad_size=0x7f0a01a1;
		public static final int alt_mark_normal=0x7f0a01a3;
		public static final int alt_mark_noimg=0x7f0a03f3;
		public static final int alt_mark_bigimg=0x7f0a03fc;
		public static final int alt_mark_threeimg=0x7f0a0408;
		public static final int alt_mark=0x7f0a0347;
		public static final int answer=0x7f0a03d6;
		public static final int app_logo=0x7f0a0300;
		public static final int app_logo_province=0x7f0a0301;
		public static final int app_name=0x7f0a0302;
		public static final int app_name_title=0x7f0a02ff;
		public static final int app_need_size=0x7f0a0305;
		public static final int app_progress=0x7f0a0306;
		public static final int app_size=0x7f0a0304;
		public static final int app_start_img=0x7f0a00bd;
		public static final int app_version=0x7f0a0303;
		public static final int appstore_btn=0x7f0a0369;
		public static final int appstore_line=0x7f0a036b;
		public static final int arraw_1=0x7f0a0120;
		public static final int article_layout=0x7f0a033f;
		public static final int article_top_layout=0x7f0a027e;
		public static final int assListView=0x7f0a001d;
		public static final int assSwipeRefreshLayout=0x7f0a001c;
		public static final int assisLinearLayout=0x7f0a001f;
		public static final int assisRelativeLayout=0x7f0a0026;
		public static final int attention_btn=0x7f0a018f;
		public static final int attention=0x7f0a026c;
		public static final int author_container=0x7f0a02a2;
		public static final int avatar=0x7f0a0173;
		public static final int avatar5=0x7f0a017a;
		public static final int avatar1=0x7f0a017c;
		public static final int avatar2=0x7f0a017d;
		public static final int avatar3=0x7f0a017e;
		public static final int avatar4=0x7f0a0181;
		public static final int background=0x7f0a02c6;
		public static final int bala_alter=0x7f0a0030;
		public static final int bala_button=0x7f0a0034;
		public static final int bala_countMoney=0x7f0a002c;
		public static final int bala_details=0x7f0a0033;
		public static final int bala_sum=0x7f0a0031;
		public static final int bala_userid=0x7f0a002e;
		public static final int blListView=0x7f0a00e7;
		public static final int blSwipeRefreshLayout=0x7f0a00e6;
		public static final int blf_ListView=0x7f0a02a0;
		public static final int blf_SwipeRefreshLayout=0x7f0a029f;
		public static final int bold=0x7f0a0009;
		public static final int bottom_img_layout=0x7f0a00be;
		public static final int bottom_img=0x7f0a00c1;
		public static final int bound_button=0x7f0a00e0;
		public static final int bound_userid=0x7f0a00df;
		public static final int btn_buy=0x7f0a00c8;
		public static final int btn_cash=0x7f0a00c6;
		public static final int btn_driver=0x7f0a0339;
		public static final int btn_follow=0x7f0a0265;
		public static final int btn_follow_container=0x7f0a0264;
		public static final int btn_invite=0x7f0a00a5;
		public static final int btn_negative=0x7f0a0338;
		public static final int btn_opration=0x7f0a022d;
		public static final int btn_parmars=0x7f0a00c9;
		public static final int btn_positive=0x7f0a033a;
		public static final int btn_prize=0x7f0a00c7;
		public static final int btn_rule=0x7f0a00ca;
		public static final int btn_self=0x7f0a0267;
		public static final int btn_submit=0x7f0a00f6;
		public static final int btn_unfollow=0x7f0a0266;
		public static final int btn_zero=0x7f0a00c5;
		public static final int button4=0x7f0a03d1;
		public static final int button5=0x7f0a03d2;
		public static final int button_delete=0x7f0a0385;
		public static final int button_more_columns=0x7f0a02d2;
		public static final int card=0x7f0a026d;
		public static final int category_layout=0x7f0a01bc;
		public static final int category_line=0x7f0a02d3;
		public static final int ch_video_clock=0x7f0a018b;
		public static final int checkBox=0x7f0a04a9;
		public static final int checkBox_autologin=0x7f0a00d3;
		public static final int checkBox_remember=0x7f0a00d2;
		public static final int checkBox_zhuanfa=0x7f0a0352;
		public static final int check_music=0x7f0a00a0;
		public static final int childScrollView=0x7f0a0056;
		public static final int choose_city_divider=0x7f0a01c7;
		public static final int choose_city_hint=0x7f0a01c8;
		public static final int chose_city_tip=0x7f0a01c6;
		public static final int circle_alllist=0x7f0a01c2; //圈子列表
		public static final int circle_alltext=0x7f0a01c1;
		public static final int circle_attention=0x7f0a01c0;
		public static final int circle_content=0x7f0a02b7;
		public static final int circle_gridview=0x7f0a01aa;
		public static final int circle_head=0x7f0a02b8;
		public static final int circle_icon=0x7f0a02b9;
		public static final int circle_layout=0x7f0a02bc;
		public static final int circle_list_gridView=0x7f0a0112;
		public static final int circle_name=0x7f0a02bd;
		public static final int circle_number=0x7f0a02bb;
		public static final int circle_people=0x7f0a02be;
		public static final int circle_title=0x7f0a02ba;
        public static final int txt_follower=2131362460;
        public static final int txt_follower_count=2131362409;
        public static final int txt_jifen=2131362737;
        public static final int txt_junxian=2131362735;
        public static final int txt_nickname=2131362263;
        public static final int txt_tab1=2131362739;
        public static final int txt_tab2=2131362740;
        public static final int txt_tab3=2131362741;
        public static final int txt_time=2131362264;
    	public static final int txt_zan = 2131362456;

        public static final int umeng_fb_action_collapse = 2131362886;

        public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131362884;

        public static final int umeng_fb_audio_dialog_count_down_tv = 2131362882;

        public static final int umeng_fb_audio_dialog_count_tv = 2131362883;

        public static final int umeng_fb_audio_dialog_layout = 2131362881;

        public static final int umeng_fb_contact_spinner = 2131362896;

        public static final int umeng_fb_contact_title = 2131362885;

        public static final int umeng_fb_container = 2131362878;

        public static final int umeng_fb_help_pager = 2131362880;

        public static final int umeng_fb_help_tabs = 2131362879;

        public static final int umeng_fb_image_detail_imageview = 2131362892;

        public static final int umeng_fb_input_layout = 2131362893;

        public static final int umeng_fb_keyboard_tag_btn = 2131362903;

        public static final int umeng_fb_plus_btn = 2131362900;

        public static final int umeng_fb_question = 2131362891;

        public static final int umeng_fb_record_btn = 2131362904;

        public static final int umeng_fb_record_tag_btn = 2131362899;

        public static final int umeng_fb_reply_audio_duration = 2131362908;

        public static final int umeng_fb_reply_audio_layout = 2131362906;

        public static final int umeng_fb_reply_audio_play_anim = 2131362907;

        public static final int umeng_fb_reply_content = 2131362911;

        public static final int umeng_fb_reply_content_layout = 2131362905;

        public static final int umeng_fb_reply_date = 2131362909;

        public static final int umeng_fb_reply_image = 2131362912;

        public static final int umeng_fb_reply_item_view_line = 2131362895;

        public static final int umeng_fb_reply_item_view_tag = 2131362894;

        public static final int umeng_fb_reply_list = 2131362890;

        public static final int umeng_fb_resend = 2131362910;

        public static final int umeng_fb_send_btn = 2131362897;

        public static final int umeng_fb_send_content = 2131362898;

        public static final int umeng_fb_send_layout = 2131362888;

        public static final int umeng_fb_spinnerTarget = 2131362887;

        public static final int umeng_fb_swipe_container = 2131362889;

        public static final int umeng_fb_welcome_info = 2131362913;

        public static final int umeng_socialize_alert_body = 2131362920;

        public static final int umeng_socialize_alert_button = 2131362922;

        public static final int umeng_socialize_alert_footer = 2131362921;

        public static final int umeng_socialize_avatar_imv = 2131362869;

        public static final int umeng_socialize_bind_cancel = 2131362929;

        public static final int umeng_socialize_bind_douban = 2131362927;

        public static final int umeng_socialize_bind_no_tip = 2131362928;

        public static final int umeng_socialize_bind_qzone = 2131362923;

        public static final int umeng_socialize_bind_renren = 2131362926;

        public static final int umeng_socialize_bind_sina = 2131362925;

        public static final int umeng_socialize_bind_tel = 2131362924;

        public static final int umeng_socialize_first_area = 2131362933;

        public static final int umeng_socialize_first_area_title = 2131362932;

        public static final int umeng_socialize_follow = 2131362938;

        public static final int umeng_socialize_follow_check = 2131362939;

        public static final int umeng_socialize_follow_layout = 2131362945;

        public static final int umeng_socialize_full_alert_dialog_divider = 2131362936;

        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131362871;

        public static final int umeng_socialize_full_alert_dialog_item_status = 2131362873;

        public static final int umeng_socialize_full_alert_dialog_item_text = 2131362872;

        public static final int umeng_socialize_line_serach = 2131362915;

        public static final int umeng_socialize_list_fds = 2131362866;

        public static final int umeng_socialize_list_fds_root = 2131362868;

        public static final int umeng_socialize_list_progress = 2131362867;

        public static final int umeng_socialize_list_recently_fds_root = 2131362865;

        public static final int umeng_socialize_location_ic = 2131362947;

        public static final int umeng_socialize_location_progressbar = 2131362948;

        public static final int umeng_socialize_platforms_lv = 2131362876;

        public static final int umeng_socialize_platforms_lv_second = 2131362877;

        public static final int umeng_socialize_progress = 2131362918;

        public static final int umeng_socialize_second_area = 2131362935;

        public static final int umeng_socialize_second_area_title = 2131362934;

        public static final int umeng_socialize_share_at = 2131362949;

        public static final int umeng_socialize_share_bottom_area = 2131362944;

        public static final int umeng_socialize_share_edittext = 2131362954;

        public static final int umeng_socialize_share_image = 2131362950;

        public static final int umeng_socialize_share_info = 2131362875;

        public static final int umeng_socialize_share_location = 2131362946;

        public static final int umeng_socialize_share_previewImg = 2131362951;

        public static final int umeng_socialize_share_previewImg_progressbar = 2131362953;

        public static final int umeng_socialize_share_previewImg_remove = 2131362952;

        public static final int umeng_socialize_share_root = 2131362942;

        public static final int umeng_socialize_share_titlebar = 2131362943;

        public static final int umeng_socialize_share_word_num = 2131362955;

        public static final int umeng_socialize_shareboard_image = 2131362956;

        public static final int umeng_socialize_shareboard_pltform_name = 2131362957;

        public static final int umeng_socialize_spinner_img = 2131362958;

        public static final int umeng_socialize_spinner_txt = 2131362959;

        public static final int umeng_socialize_switcher = 2131362864;

        public static final int umeng_socialize_text_view = 2131362870;

        public static final int umeng_socialize_tipinfo = 2131362919;

        public static final int umeng_socialize_title = 2131362874;

        public static final int umeng_socialize_title_bar_leftBt = 2131362960;

        public static final int umeng_socialize_title_bar_middleTv = 2131362961;

        public static final int umeng_socialize_title_bar_middle_tab = 2131362962;

        public static final int umeng_socialize_title_bar_rightBt = 2131362965;

        public static final int umeng_socialize_title_bar_rightBt_progress = 2131362966;

        public static final int umeng_socialize_title_middle_left = 2131362963;

        public static final int umeng_socialize_title_middle_right = 2131362964;

        public static final int umeng_socialize_titlebar = 2131362937;

        public static final int umeng_xp_ScrollView = 2131362931;
    	public static final int update = 2131362569;

        public static final int update_msg = 2131362570;

        public static final int update_msg1 = 2131362571;

        public static final int update_msg2 = 2131362572;

        public static final int upload_status = 2131362568;
        public static final int uprade_img = 2131362350;

        public static final int useicon = 2131362517;

        public static final int usename = 2131362518;

        public static final int view_bule_line = 2131362320;

        public static final int view_line1 = 2131361995;

        public static final int view_line2 = 2131361996;

        public static final int view_pager = 2131362747;

        public static final int view_slide = 2131362420;

        public static final int view_under = 2131362428;

        public static final int view_xiaomi_line = 2131362140;

        public static final int webView = 2131362940;

        public static final int webview = 2131361818;

        public static final int wechat = 2131362289;

        public static final int wechat_circle = 2131362290;

        public static final int wifi_download = 2131362576;

        public static final int xinlang_weibo = 2131362644;
        public static final int user_ImageView = 2131361829;
        public static final int userName = 2131361831;
        public static final int user_icon = 2131362495;
        public static final int user_name = 2131362496;
        public static final int user_name_false = 2131361966;
        public static final int user_login_type = 2131361967;

        public static final int user_jifen = 2131362673;
        public static final int user_jungong = 2131362672;
        public static final int user_junxian = 2131362671;
        public static final int user_name_false1 = 2131361962;
        public static final int user_image_false1 = 2131361961;
        public static final int user_login_type1 = 2131361963;

        public static final int viewPager= 2131361935;
        public static final int viewPager1= 2131361845;
        public static final int viewPager2= 2131361997;

  		public static final int videoView=2131362179;

  		public static final int video_play_btn = 2131362181;

  		public static final int user_image_false = 2131361965;

  		public static final int userContent=2131361832;

  		public static final int user_image=2131362832;

  		public static final int user_portrait = 2131362307;

  		public static final int zan = 2131362755;

  		public static final int user_military_time = 2131362761;

      public static final int userGridView = 2131362232;
	}

    public static final class drawable {

        public static final int aaa = 2130837504;
        public static final int abc_ic_search = 2130837505;

        public static final int abig_typebar_details = 2130837506;

        public static final int about_icon_day = 2130837507;

        public static final int about_icon_night = 2130837508;

        public static final int account_icon_kongjian = 2130837509;

        public static final int account_icon_pengyouquan = 2130837510;

        public static final int account_icon_tencent = 2130837511;

        public static final int account_icon_weibo = 2130837512;

        public static final int account_icon_weixin = 2130837513;

        public static final int account_login = 2130837514;

        public static final int ad_gdt_arrow = 2130837515;

        public static final int addbiaoqing = 2130837516;

        public static final int addcircle = 2130837517;

        public static final int addpic = 2130837518;

        public static final int app_btn_bg_select = 2130837519;

        public static final int app_hutui_down_select = 2130837520;

        public static final int app_invite_friend_icon = 2130837521;

        public static final int app_invite_iphone_icon = 2130837522;

        public static final int app_invite_mi_icon = 2130837523;

        public static final int app_invite_top_bg = 2130837524;

        public static final int app_recommend_arrow = 2130837525;

        public static final int app_start_img = 2130837526;

        public static final int app_text_bg_change = 2130837527;

        public static final int app_text_bg_select = 2130837528;

        public static final int app_weixin_icon = 2130837529;

        public static final int app_weixin_top_bg = 2130837530;

        public static final int apptitle_back_select = 2130837531;

        public static final int arrow_button_renw = 2130837532;

        public static final int arrow_channel = 2130837533;

        public static final int arrow_close = 2130837534;

        public static final int arrow_down = 2130837535;

        public static final int arrow_down_black = 2130837536;

        public static final int arrow_drawer = 2130837537;

        public static final int arrow_listpage = 2130837538;

        public static final int arrow_open = 2130837539;

        public static final int arrow_up = 2130837540;

        public static final int arrow_up_black = 2130837541;

        public static final int article_comment_day = 2130837542;

        public static final int article_comment_night = 2130837543;

        public static final int article_comment_white = 2130837544;

        public static final int article_like_day = 2130837545;

        public static final int article_like_h = 2130837546;

        public static final int article_like_night = 2130837547;

        public static final int article_like_white = 2130837548;

        public static final int article_more_font_icon = 2130837549;

        public static final int article_more_night_icon = 2130837550;

        public static final int article_share_day = 2130837551;

        public static final int article_share_night = 2130837552;

        public static final int article_share_white = 2130837553;

        public static final int asmall_typebar_details = 2130837554;

        public static final int attention_bg_day = 2130837555;

        public static final int bad_comment_normal = 2130837556;

        public static final int bad_news_pressed = 2130837557;

        public static final int badge_titlebar = 2130837558;

        public static final int base_action_bar_back_black = 2130837559;

        public static final int base_action_bar_back_download = 2130837560;

        public static final int base_action_bar_back_download_press = 2130837561;

        public static final int base_action_bar_back_shoucang = 2130837562;

        public static final int base_action_bar_back_zhuanfa = 2130837563;

        public static final int base_action_bar_back_ziti = 2130837564;

        public static final int base_action_fh = 2130837565;

        public static final int base_action_gd = 2130837566;

        public static final int base_action_gt = 2130837567;

        public static final int base_action_sc = 2130837568;

        public static final int base_action_xx = 2130837569;

        public static final int base_action_xz = 2130837570;

        public static final int base_action_zf = 2130837571;

        public static final int base_edittext_normal = 2130837572;

        public static final int bbuton_danger_rounded = 2130837573;

        public static final int bbuton_info_rounded = 2130837574;

        public static final int bg_black_day = 2130837575;

        public static final int bg_bottom_custom_dialog = 2130837576;

        public static final int bg_btn_ok_shap_day = 2130837577;

        public static final int bg_btn_ok_shap_night = 2130837578;

        public static final int bg_category_sort_sel = 2130837579;

        public static final int bg_comment_reply_day = 2130837580;

        public static final int bg_comment_reply_night = 2130837581;

        public static final int bg_date = 2130837582;

        public static final int bg_date_night = 2130837583;

        public static final int bg_down_progress = 2130837584;

        public static final int bg_down_progress_orange = 2130837585;

        public static final int bg_full_image = 2130837586;

        public static final int bg_game_goto_selector = 2130837587;

        public static final int bg_gray_day = 2130837588;

        public static final int bg_gray_white_day = 2130837589;

        public static final int bg_head = 2130837590;

        public static final int bg_head_normal = 2130837591;

        public static final int bg_head_pressed = 2130837592;

        public static final int bg_login_day = 2130837593;

        public static final int bg_login_night = 2130837594;

        public static final int bg_middle_custom_dialog = 2130837595;

        public static final int bg_notify = 2130837596;

        public static final int bg_row_center = 2130837597;

        public static final int bg_row_end = 2130837598;

        public static final int bg_row_head = 2130837599;

        public static final int bg_slide_hint = 2130837600;

        public static final int bg_title_custom_dialog = 2130837601;

        public static final int bg_titlebar = 2130837602;

        public static final int bg_titlebar_night = 2130837603;

        public static final int bg_translate_yuanbian = 2130837604;

        public static final int bg_white_day = 2130837605;

        public static final int biz_account_pic_photo_normal = 2130837606;

        public static final int biz_account_pic_pics_normal = 2130837607;

        public static final int biz_bg_red = 2130837608;

        public static final int biz_forum_landlord = 2130837609;

        public static final int biz_icon_balance = 2130837610;

        public static final int biz_icon_walle_bg = 2130837611;

        public static final int biz_icon_walle_cash = 2130837612;

        public static final int biz_icon_walle_help = 2130837613;

        public static final int biz_icon_walle_red = 2130837614;

        public static final int biz_icon_wallet_details = 2130837615;

        public static final int biz_military_rank1 = 2130837616;

        public static final int biz_military_rank10 = 2130837617;

        public static final int biz_military_rank11 = 2130837618;

        public static final int biz_military_rank12 = 2130837619;

        public static final int biz_military_rank13 = 2130837620;

        public static final int biz_military_rank14 = 2130837621;

        public static final int biz_military_rank15 = 2130837622;

        public static final int biz_military_rank16 = 2130837623;

        public static final int biz_military_rank17 = 2130837624;

        public static final int biz_military_rank18 = 2130837625;

        public static final int biz_military_rank19 = 2130837626;

        public static final int biz_military_rank2 = 2130837627;

        public static final int biz_military_rank3 = 2130837628;

        public static final int biz_military_rank4 = 2130837629;

        public static final int biz_military_rank5 = 2130837630;

        public static final int biz_military_rank6 = 2130837631;

        public static final int biz_military_rank7 = 2130837632;

        public static final int biz_military_rank8 = 2130837633;

        public static final int biz_military_rank9 = 2130837634;

        public static final int biz_military_rank_fake_user = 2130837635;

        public static final int biz_navigation_tab_chat = 2130837636;

        public static final int biz_navigation_tab_guanyu = 2130837637;

        public static final int biz_navigation_tab_guanzhu = 2130837638;

        public static final int biz_navigation_tab_help = 2130837639;

        public static final int biz_navigation_tab_hutui = 2130837640;

        public static final int biz_navigation_tab_mail = 2130837641;

        public static final int biz_navigation_tab_me = 2130837642;

        public static final int biz_navigation_tab_moon = 2130837643;

        public static final int biz_navigation_tab_offline = 2130837644;

        public static final int biz_navigation_tab_pingfen = 2130837645;

        public static final int biz_navigation_tab_search = 2130837646;

        public static final int biz_navigation_tab_settings = 2130837647;

        public static final int biz_navigation_tab_shoucang = 2130837648;

        public static final int biz_navigation_tab_sun = 2130837649;

        public static final int biz_navigation_tab_wallet = 2130837650;

        public static final int biz_navigation_tab_xianshi = 2130837651;

        public static final int biz_navigation_tab_yingyong = 2130837652;

        public static final int biz_navigation_tab_zhuye = 2130837653;

        public static final int biz_navigation_tab_ziti = 2130837654;

        public static final int biz_pc_account_cancle_icon = 2130837655;

        public static final int biz_pc_account_cancle_icon1 = 2130837656;

        public static final int biz_pc_account_cha_icon = 2130837657;

        public static final int biz_pc_account_chan_icon = 2130837658;

        public static final int biz_pc_account_ems_icon = 2130837659;

        public static final int biz_pc_account_pwd_icon = 2130837660;

        public static final int biz_pc_account_que_icon = 2130837661;

        public static final int biz_pc_account_usr_icon = 2130837662;

        public static final int biz_pc_main_info_profile_login_qq_icon = 2130837663;

        public static final int biz_pc_main_info_profile_login_sina_icon = 2130837664;

        public static final int biz_pc_main_info_profile_login_weixin_icon = 2130837665;

        public static final int biz_pc_score_detail_ding1_img = 2130837666;

        public static final int biz_pc_score_detail_share_img = 2130837667;

        public static final int biz_pc_score_detail_write_img = 2130837668;

        public static final int biz_pc_task_coin_done = 2130837669;

        public static final int biz_pc_task_coin_done1 = 2130837670;

        public static final int biz_pc_task_guide = 2130837671;

        public static final int biz_pc_task_guide_arrow = 2130837672;

        public static final int biz_pc_task_guide_arrow1 = 2130837673;

        public static final int biz_pc_task_guide_dengji = 2130837674;

        public static final int biz_pc_task_guide_jifen = 2130837675;

        public static final int biz_pc_task_guide_jifen_no = 2130837676;

        public static final int biz_pc_task_guide_jinbi = 2130837677;

        public static final int biz_pc_task_guide_jinbi_no = 2130837678;

        public static final int biz_pc_task_guide_liwu = 2130837679;

        public static final int biz_pc_task_guide_renwu = 2130837680;

        public static final int biz_pc_task_guide_renwu_big = 2130837681;

        public static final int biz_pc_task_point_done = 2130837682;

        public static final int biz_praise_button_arrow = 2130837683;

        public static final int biz_praise_button_eagle = 2130837684;

        public static final int biz_praise_button_left = 2130837685;

        public static final int biz_praise_button_left_night = 2130837686;

        public static final int biz_praise_button_right = 2130837687;

        public static final int biz_praise_button_right_night = 2130837688;

        public static final int biz_praise_button_star = 2130837689;

        public static final int biz_search_icon = 2130837690;

        public static final int biz_subject_post = 2130837691;

        public static final int biz_subject_post_night = 2130837692;

        public static final int biz_zhifubao = 2130837693;

        public static final int blue_bolder_bg_day = 2130837694;

        public static final int blue_bolder_bg_night = 2130837695;

        public static final int box_icon_lottery = 2130837696;

        public static final int box_icon_lottery_bg = 2130837697;

        public static final int box_icon_lottery_bg1 = 2130837698;

        public static final int btn_back_normal = 2130837699;

        public static final int btn_back_normal_night = 2130837700;

        public static final int btn_black_back_night = 2130837701;

        public static final int btn_black_back_normal = 2130837702;

        public static final int btn_category = 2130837703;

        public static final int btn_category_normal = 2130837704;

        public static final int btn_category_normal_night = 2130837705;

        public static final int btn_category_pressed = 2130837706;

        public static final int btn_intro_mobile_normal = 2130837707;

        public static final int btn_intro_qq_normal = 2130837708;

        public static final int btn_intro_weibo_normal = 2130837709;

        public static final int btn_lottery_blue = 2130837710;

        public static final int btn_lottery_check_detail1 = 2130837711;

        public static final int btn_ok_shap_night = 2130837712;

        public static final int btn_play_normal = 2130837713;

        public static final int btn_play_pressed = 2130837714;

        public static final int btn_refresh = 2130837715;

        public static final int btn_right_button = 2130837716;

        public static final int btn_right_button_color = 2130837717;

        public static final int btn_select_bg = 2130837718;

        public static final int btn_shap = 2130837719;

        public static final int btn_stop_pressed = 2130837720;

        public static final int btn_trans_black1_selector = 2130837721;

        public static final int button_shape = 2130837722;

        public static final int cancle_share = 2130837723;

        public static final int change_image_cancel = 2130837724;

        public static final int channel_glide = 2130837725;

        public static final int channel_glide_day_bg = 2130837726;

        public static final int channel_glide_night = 2130837727;

        public static final int channel_glide_night_bg = 2130837728;

        public static final int channel_glide_press = 2130837729;

        public static final int channel_glide_press_night = 2130837730;

        public static final int channel_leftblock = 2130837731;

        public static final int channel_leftblock_night = 2130837732;

        public static final int channel_new = 2130837733;

        public static final int channel_rightblock = 2130837734;

        public static final int channel_rightblock_night = 2130837735;

        public static final int check_login_select = 2130837736;
        public static final int circle_shape = 0x7f0200e9;
        public static final int cmbq_green_1 = 0x7f0200ea;
        public static final int cmbq_green_10 = 0x7f0200eb;
        public static final int cmbq_green_11 = 0x7f0200ec;
        public static final int cmbq_green_12 = 0x7f0200ed;
        public static final int cmbq_green_2 = 0x7f0200ee;
        public static final int cmbq_green_3 = 0x7f0200ef;
        public static final int cmbq_green_4 = 0x7f0200f0;
        public static final int cmbq_green_5 = 0x7f0200f1;
        public static final int cmbq_green_6 = 0x7f0200f2;
        public static final int cmbq_green_7 = 0x7f0200f3;
        public static final int cmbq_green_8 = 0x7f0200f4;
        public static final int cmbq_green_9 = 0x7f0200f5;
        public static final int cmbq_white_1 = 0x7f0200f6;
        public static final int cmbq_white_10 = 0x7f0200f7;
        public static final int cmbq_white_11 = 0x7f0200f8;
        public static final int cmbq_white_12 = 0x7f0200f9;
        public static final int cmbq_white_2 = 0x7f0200fa;
        public static final int cmbq_white_3 = 0x7f0200fb;
        public static final int cmbq_white_4 = 0x7f0200fc;
        public static final int cmbq_white_5 = 0x7f0200fd;
        public static final int cmbq_white_6 = 0x7f0200fe;
        public static final int cmbq_white_7 = 0x7f0200ff;
        public static final int cmbq_white_8 = 0x7f020100;
        public static final int cmbq_white_9 = 0x7f020101;
        public static final int collect_add = 0x7f020102;
        public static final int collect_remove = 0x7f020103;
        public static final int colorradiobutton = 0x7f020104;
        public static final int comment_bg_day = 0x7f020105;
        public static final int comment_bg_night = 0x7f020106;
        public static final int comment_default = 0x7f020107;
        public static final int comment_listview_bg = 0x7f020108;
        public static final int comment_pengyouquan_normal = 0x7f020109;
        public static final int comment_pengyouquan_press = 0x7f02010a;
        public static final int comment_qzone_normal = 0x7f02010b;
        public static final int comment_qzone_press = 0x7f02010c;
        public static final int comment_sina_normal = 0x7f02010d;
        public static final int comment_sina_press = 0x7f02010e;
        public static final int comment_sum_bg_day = 0x7f02010f;
        public static final int comment_sum_bg_night = 0x7f020110;
        public static final int comment_tencent_normal = 0x7f020111;
        public static final int comment_tencent_press = 0x7f020112;
        public static final int commentbg_listpage = 0x7f020113;
        public static final int community_bg_press_day = 0x7f020114;
        public static final int community_bg_press_night = 0x7f020115;
        public static final int convert_style = 0x7f020116;
        public static final int cricle_image = 0x7f020117;
        public static final int cricle_select_arrow = 0x7f020118;
        public static final int dailog_text_setting = 0x7f020119;
        public static final int default_circle_head_img = 0x7f02011a;
        public static final int default_ptr_rotate = 0x7f02011b;
        public static final int default_round_head = 0x7f02011c;
        public static final int defaultloading = 0x7f02011d;
        public static final int delete_mark = 0x7f02011e;
        public static final int detail_bg = 0x7f02011f;
        public static final int detail_bg_titlebar = 0x7f020120;
        public static final int detail_item_loading = 0x7f020121;
        public static final int detail_item_loading_big = 0x7f020122;
        public static final int detail_loading = 0x7f020123;
        public static final int detail_title_bar_clip = 0x7f020124;
        public static final int detail_title_bar_progress = 0x7f020125;
        public static final int detail_title_url = 0x7f020126;
        public static final int detail_yuanwen = 0x7f020127;
        public static final int detail_yuanwen_night = 0x7f020128;
        public static final int device = 0x7f020129;
        public static final int dialog_address_shap = 0x7f02012a;
        public static final int dialog_comment = 0x7f02012b;
        public static final int dialog_et_bg = 0x7f02012c;
        public static final int dialog_upgrade_shap = 0x7f02012d;
        public static final int dislike_bg = 0x7f02012e;
        public static final int dislike_line = 0x7f02012f;
        public static final int divider = 0x7f020130;
        public static final int download_bg = 0x7f020131;
        public static final int download_btn_bg = 0x7f020132;
        public static final int downloadcenter = 0x7f020133;
        public static final int downloadcenter1 = 0x7f020134;
        public static final int duigou = 0x7f020135;
        public static final int duigou_blue = 0x7f020136;
        public static final int dynamic_refresh_normal = 0x7f020137;
        public static final int dynamic_refresh_pressed = 0x7f020138;
        public static final int ed_bg_shap = 0x7f020139;
        public static final int edittext_bg_shap = 0x7f02013a;
        public static final int et_bg = 0x7f02013b;
        public static final int ex_goods_ed_shape = 0x7f02013c;
        public static final int fake_user_discription = 0x7f02013d;
        public static final int fake_user_head_icon = 0x7f02013e;
        public static final int fastscroll_thumb_default_holo = 0x7f02013f;
        public static final int favorite_delete_btn = 0x7f020140;
        public static final int favorite_delete_btn_normal = 0x7f020141;
        public static final int favorite_delete_btn_pressed = 0x7f020142;
        public static final int faxian_icon_guanzhu = 0x7f020143;
        public static final int faxian_icon_pinglunwode = 0x7f020144;
        public static final int faxian_icon_shoudaodezan = 0x7f020145;
        public static final int fb_default_dev_portrait = 0x7f020146;
        public static final int fb_default_user_portrait = 0x7f020147;
        public static final int fb_dev_reply_bg = 0x7f020148;
        public static final int fb_input_bg = 0x7f020149;
        public static final int fb_msg_tip = 0x7f02014a;
        public static final int fb_send_btn_bg = 0x7f02014b;
        public static final int fb_send_btn_pressed = 0x7f02014c;
        public static final int fb_send_btn_unpressed = 0x7f02014d;
        public static final int fb_user_reply_bg = 0x7f02014e;
        public static final int feed_back_add = 0x7f02014f;
        public static final int feedback = 0x7f020150;
        public static final int feedback_content_son = 0x7f020151;
        public static final int feedback_send = 0x7f020152;
        public static final int feedback_send_bottom = 0x7f020153;
        public static final int font_tankuang_normal = 0x7f020154;
        public static final int font_tankuang_press = 0x7f020155;
        public static final int gold_day = 0x7f020156;
        public static final int gold_night = 0x7f020157;
        public static final int good_comment_normal = 0x7f020158;
        public static final int good_comment_press = 0x7f020159;
        public static final int good_news_normal = 0x7f02015a;
        public static final int good_news_pressed = 0x7f02015b;
        public static final int gradient = 0x7f02015c;
        public static final int handle_fail = 0x7f02015d;
        public static final int handle_success = 0x7f02015e;
        public static final int handle_toaket_shap = 0x7f02015f;
        public static final int head_edit_camera = 0x7f020160;
        public static final int head_edit_camera_bkg = 0x7f020161;
        public static final int head_edit_camera_press = 0x7f020162;
        public static final int head_edit_photo = 0x7f020163;
        public static final int head_edit_photo_bkg = 0x7f020164;
        public static final int head_edit_photo_press = 0x7f020165;
        public static final int history_search = 0x7f020166;
        public static final int historylistclose = 0x7f020167;
        public static final int ibig_typebar_details = 0x7f020168;
        public static final int ic_action_share = 0x7f020169;
        public static final int ic_action_share_normal = 0x7f02016a;
        public static final int ic_action_share_pressed = 0x7f02016b;
        public static final int ic_city_native = 0x7f02016c;
        public static final int ic_download = 0x7f02016d;
        public static final int ic_download_normal = 0x7f02016e;
        public static final int ic_download_pressed = 0x7f02016f;
        public static final int ic_drawer_appstore = 0x7f020170;
        public static final int ic_drawer_favorite = 0x7f020171;
        public static final int ic_drawer_feedback = 0x7f020172;
        public static final int ic_drawer_message = 0x7f020173;
        public static final int ic_drawer_mier = 0x7f020174;
        public static final int ic_drawer_mier_night = 0x7f020175;
        public static final int ic_drawer_search = 0x7f020176;
        public static final int ic_drawer_setting = 0x7f020177;
        public static final int ic_drawer_tencent = 0x7f020178;
        public static final int ic_drawer_tencent_night = 0x7f020179;
        public static final int ic_drawer_weibo = 0x7f02017a;
        public static final int ic_drawer_weibo_night = 0x7f02017b;
        public static final int ic_drawer_weixin = 0x7f02017c;
        public static final int ic_drawer_weixin_night = 0x7f02017d;
        public static final int ic_full_image_failed = 0x7f02017e;
        public static final int ic_has_new = 0x7f02017f;
        public static final int ic_img_line_v = 0x7f020180;
        public static final int ic_introduce_ordinary = 0x7f020181;
        public static final int ic_launcher = 0x7f020182;
        public static final int ic_list_item_comment = 0x7f020183;
        public static final int ic_list_item_comment1 = 0x7f020184;
        public static final int ic_list_item_report = 0x7f020185;
        public static final int ic_logo = 0x7f020186;
        public static final int ic_mark_exclusive = 0x7f020187;
        public static final int ic_mark_exclusive_night = 0x7f020188;
        public static final int ic_mark_expand = 0x7f020189;
        public static final int ic_mark_expand_night = 0x7f02018a;
        public static final int ic_mark_favor = 0x7f02018b;
        public static final int ic_mark_favor_night = 0x7f02018c;
        public static final int ic_mark_first = 0x7f02018d;
        public static final int ic_mark_first_night = 0x7f02018e;
        public static final int ic_mark_hot = 0x7f02018f;
        public static final int ic_mark_hot_night = 0x7f020190;
        public static final int ic_mark_qing = 0x7f020191;
        public static final int ic_mark_qing_night = 0x7f020192;
        public static final int ic_mark_recommend = 0x7f020193;
        public static final int ic_mark_recommend_night = 0x7f020194;
        public static final int ic_mark_tu_day = 0x7f020195;
        public static final int ic_mark_tu_night = 0x7f020196;
        public static final int ic_mark_vip = 0x7f020197;
        public static final int ic_mark_vip_night = 0x7f020198;
        public static final int ic_mark_zhiding = 0x7f020199;
        public static final int ic_mark_zhiding_might = 0x7f02019a;
        public static final int ic_post_data = 0x7f02019b;
        public static final int ic_post_data_shan = 0x7f02019c;
        public static final int ic_sign = 0x7f02019d;
        public static final int ic_sign_night = 0x7f02019e;
        public static final int ic_toast_bury = 0x7f02019f;
        public static final int ic_toast_digg = 0x7f0201a0;
        public static final int ic_toast_fav = 0x7f0201a1;
        public static final int ic_toast_post_fail = 0x7f0201a2;
        public static final int ic_toast_post_ok = 0x7f0201a3;
        public static final int ic_toast_unfav = 0x7f0201a4;
        public static final int ic_video = 0x7f0201a5;
        public static final int icon = 0x7f0201a6;
        public static final int icon_new = 0x7f0201a7;
        public static final int icon_red_little = 0x7f0201a8;
        public static final int icon_renwu_down = 0x7f0201a9;
        public static final int icon_renwu_fa = 0x7f0201aa;
        public static final int icon_renwu_friend = 0x7f0201ab;
        public static final int icon_renwu_phone = 0x7f0201ac;
        public static final int icon_renwu_share = 0x7f0201ad;
        public static final int icon_renwu_weixin = 0x7f0201ae;
        public static final int icon_renwu_wen = 0x7f0201af;
        public static final int icon_txt_add = 0x7f0201b0;
        public static final int icon_txt_ok = 0x7f0201b1;
        public static final int image_h5_bottom_bg = 0x7f0201b2;
        public static final int image_holder_listpage = 0x7f0201b3;
        public static final int image_holder_listpage_failed = 0x7f0201b4;
        public static final int image_holder_listpage_loading = 0x7f0201b5;
        public static final int image_item_seletor = 0x7f0201b6;
        public static final int image_note_up = 0x7f0201b7;
        public static final int images_item_bg_shap = 0x7f0201b8;
        public static final int images_item_bg_shap_night = 0x7f0201b9;
        public static final int img_detail_download_select = 0x7f0201ba;
        public static final int intro_1_indicator = 0x7f0201bb;
        public static final int intro_1_top = 0x7f0201bc;
        public static final int intro_2_bottom = 0x7f0201bd;
        public static final int intro_2_indicator = 0x7f0201be;
        public static final int intro_2_top = 0x7f0201bf;
        public static final int intro_3_bottom = 0x7f0201c0;
        public static final int invite_background = 0x7f0201c1;
        public static final int invite_share = 0x7f0201c2;
        public static final int ismall_typebar_details = 0x7f0201c3;
        public static final int jiahao = 0x7f0201c4;
        public static final int jianpan = 0x7f0201c5;
        public static final int jiazai = 0x7f0201c6;
        public static final int jifen_big = 0x7f0201c7;
        public static final int jifen_small = 0x7f0201c8;
        public static final int jinbi__big = 0x7f0201c9;
        public static final int jinbi_big = 0x7f0201ca;
        public static final int jinbi_small = 0x7f0201cb;
        public static final int jinfen = 0x7f0201cc;
        public static final int launch_bottom = 0x7f0201cd;
        public static final int left_drawer_activity_selector = 0x7f0201ce;
        public static final int left_drawer_count_bg = 0x7f0201cf;
        public static final int left_drawer_download = 0x7f0201d0;
        public static final int left_drawer_item_bg = 0x7f0201d1;
        public static final int left_drawer_item_bg_night = 0x7f0201d2;
        public static final int list_comment_small = 0x7f0201d3;
        public static final int list_item_local_bg = 0x7f0201d4;
        public static final int list_like_small_nt = 0x7f0201d5;
        public static final int loading = 0x7f0201d6;
        public static final int loading_01 = 0x7f0201d7;
        public static final int loading_02 = 0x7f0201d8;
        public static final int loading_03 = 0x7f0201d9;
        public static final int loading_04 = 0x7f0201da;
        public static final int loading_0420 = 0x7f0201db;
        public static final int loading_05 = 0x7f0201dc;
        public static final int loading_06 = 0x7f0201dd;
        public static final int loading_07 = 0x7f0201de;
        public static final int loading_08 = 0x7f0201df;
        public static final int loading_09 = 0x7f0201e0;
        public static final int loading_10 = 0x7f0201e1;
        public static final int loading_11 = 0x7f0201e2;
        public static final int loading_12 = 0x7f0201e3;
        public static final int login_btn_bg_select = 0x7f0201e4;
        public static final int login_checkbox_selected = 0x7f0201e5;
        public static final int login_checkbox_unselected = 0x7f0201e6;
        public static final int login_icon_other = 0x7f0201e7;
        public static final int login_icon_other_night = 0x7f0201e8;
        public static final int login_icon_qq = 0x7f0201e9;
        public static final int login_icon_qq_new = 0x7f0201ea;
        public static final int login_icon_qq_night = 0x7f0201eb;
        public static final int login_icon_sina = 0x7f0201ec;
        public static final int login_icon_sina_night = 0x7f0201ed;
        public static final int login_icon_sinaweibo = 0x7f0201ee;
        public static final int login_icon_sinaweibo_new = 0x7f0201ef;
        public static final int login_icon_user = 0x7f0201f0;
        public static final int login_icon_user_night = 0x7f0201f1;
        public static final int login_icon_weixin = 0x7f0201f2;
        public static final int login_icon_weixin_night = 0x7f0201f3;
        public static final int login_icon_weixing = 0x7f0201f4;
        public static final int login_icon_weixing_new = 0x7f0201f5;
        public static final int main_channel_img_select = 0x7f0201f6;
        public static final int main_chnnel_line_bg = 0x7f0201f7;
        public static final int main_chnnel_line_select = 0x7f0201f8;
        public static final int main_forum = 0x7f0201f9;
        public static final int main_forum_normal = 0x7f0201fa;
        public static final int main_forum_press = 0x7f0201fb;
        public static final int main_home = 0x7f0201fc;
        public static final int main_home_night = 0x7f0201fd;
        public static final int main_home_normal = 0x7f0201fe;
        public static final int main_home_press = 0x7f0201ff;
        public static final int main_home_press_night = 0x7f020200;
        public static final int main_mail = 0x7f020201;
        public static final int main_mail_normal = 0x7f020202;
        public static final int main_mail_press = 0x7f020203;
        public static final int main_pic = 0x7f020204;
        public static final int main_pic_night = 0x7f020205;
        public static final int main_pic_normal = 0x7f020206;
        public static final int main_pic_press = 0x7f020207;
        public static final int main_pic_press_night = 0x7f020208;
        public static final int main_pic_update = 0x7f020209;
        public static final int main_refresh = 0x7f02020a;
        public static final int main_user = 0x7f02020b;
        public static final int main_user_night = 0x7f02020c;
        public static final int main_user_normal = 0x7f02020d;
        public static final int main_user_press = 0x7f02020e;
        public static final int main_user_press_night = 0x7f02020f;
        public static final int mall_convert = 0x7f020210;
        public static final int mall_detatil_image_shap = 0x7f020211;
        public static final int mall_top_btn_select = 0x7f020212;
        public static final int me = 0x7f020213;
        public static final int meiyu = 0x7f020214;
        public static final int menu_back_sliding = 0x7f020215;
        public static final int messageicon_leftdrawe_pressed = 0x7f020216;
        public static final int music_play_bg = 0x7f020217;
        public static final int nav_shezhi_bth_xian = 0x7f020218;
        public static final int nav_shezhi_bth_xian1 = 0x7f020219;
        public static final int nav_shezhi_bth_yuan = 0x7f02021a;
        public static final int new_list_topic_bg = 0x7f02021b;
        public static final int new_more_titilebar_day = 0x7f02021c;
        public static final int new_more_titilebar_night = 0x7f02021d;
        public static final int new_more_titlebar_day_normal = 0x7f02021e;
        public static final int new_more_titlebar_night_normal = 0x7f02021f;
        public static final int new_more_titlebar_press_day = 0x7f020220;
        public static final int new_more_titlebar_press_night = 0x7f020221;
        public static final int news_pic_normal = 0x7f020222;
        public static final int news_pic_select = 0x7f020223;
        public static final int newsbg_listpage = 0x7f020224;
        public static final int newsbg_listpage_night = 0x7f020225;
        public static final int night_biz_pc_account_cha_icon = 0x7f020226;
        public static final int night_custom_channel_disable_btn = 0x7f020227;
        public static final int no_data_biaoqing = 0x7f020228;
        public static final int no_data_biaoqing_night = 0x7f020229;
        public static final int o = 0x7f02022a;
        public static final int operation_center = 0x7f02022b;
        public static final int pic_base_action_bar_back_download = 0x7f02022c;
        public static final int pic_base_action_bar_back_download_press = 0x7f02022d;
        public static final int pic_delete = 0x7f02022e;
        public static final int pic_zhongjiang = 0x7f02022f;
        public static final int pic_zhongjiang1 = 0x7f020230;
        public static final int popupwindow_shape = 0x7f020231;
        public static final int praise_listview_shap = 0x7f020232;
        public static final int progress_bar_bkg = 0x7f020233;
        public static final int progress_large_holo = 0x7f020234;
        public static final int publish_comment = 0x7f020235;
        public static final int push = 0x7f020236;
        public static final int quan_a = 0x7f020237;
        public static final int quan_b = 0x7f020238;
        public static final int radio_buttong_bg = 0x7f020239;
        public static final int radio_buttong_bg_night = 0x7f02023a;
        public static final int recomment_replay_btn_bg = 0x7f02023b;
        public static final int refreshicon_titlebar = 0x7f02023c;
        public static final int refreshicon_titlebar_night = 0x7f02023d;
        public static final int regist_bg = 0x7f02023e;
        public static final int renwu = 0x7f02023f;
        public static final int reward_gold_day = 0x7f020240;
        public static final int reward_gold_day_press = 0x7f020241;
        public static final int rgist_note = 0x7f020242;
        public static final int right_nav_weather_sunny_bg = 0x7f020243;
        public static final int right_nav_weather_sunny_bg_night = 0x7f020244;
        public static final int roll_typebar_details = 0x7f020245;
        public static final int round_avatar_bg = 0x7f020246;
        public static final int s = 0x7f020247;
        public static final int saveactivity_delete_btn_shap = 0x7f020248;
        public static final int search_history = 0x7f020249;
        public static final int search_reci_bg_shape = 0x7f02024a;
        public static final int seekbar_define_style = 0x7f02024b;
        public static final int sel_btn_trans_black = 0x7f02024c;
        public static final int sel_btn_trans_white = 0x7f02024d;
        public static final int sel_btn_trans_white1 = 0x7f02024e;
        public static final int selector_white_gary = 0x7f02024f;
        public static final int send_artical_edit_shap = 0x7f020250;
        public static final int set_re_layout_bgselect = 0x7f020251;
        public static final int set_re_layout_bgselect_night = 0x7f020252;
        public static final int setfontlinearlayout = 0x7f020253;
        public static final int shadow = 0x7f020254;
        public static final int shadow_left = 0x7f020255;
        public static final int shadowright = 0x7f020256;
        public static final int shape_oval_360_blue = 0x7f020257;
        public static final int shape_oval_50_blue = 0x7f020258;
        public static final int share_bg_day = 0x7f020259;
        public static final int share_bg_night = 0x7f02025a;
        public static final int share_cancel = 0x7f02025b;
        public static final int share_dialog_shap = 0x7f02025c;
        public static final int share_font = 0x7f02025d;
        public static final int share_icon = 0x7f02025e;
        public static final int share_jubao = 0x7f02025f;
        public static final int share_night_allshare_normal = 0x7f020260;
        public static final int share_night_allshare_pressed = 0x7f020261;
        public static final int share_pop = 0x7f020262;
        public static final int share_qq = 0x7f020263;
        public static final int share_qq_allshare_normal = 0x7f020264;
        public static final int share_qq_allshare_pressed = 0x7f020265;
        public static final int share_qqkj = 0x7f020266;
        public static final int share_qqkj_allshare_normal = 0x7f020267;
        public static final int share_qqkj_allshare_pressed = 0x7f020268;
        public static final int share_readmode = 0x7f020269;
        public static final int share_report_allshare_normal = 0x7f02026a;
        public static final int share_report_allshare_pressed = 0x7f02026b;
        public static final int share_sina_allshare_normal = 0x7f02026c;
        public static final int share_sina_allshare_pressed = 0x7f02026d;
        public static final int share_sinaweibo = 0x7f02026e;
        public static final int share_type_allshare_normal = 0x7f02026f;
        public static final int share_type_allshare_press = 0x7f020270;
        public static final int share_weixin = 0x7f020271;
        public static final int share_weixin_allshare_normal = 0x7f020272;
        public static final int share_weixin_allshare_pressed = 0x7f020273;
        public static final int share_weixinpyq = 0x7f020274;
        public static final int share_weixinpyq_allshare_normal = 0x7f020275;
        public static final int share_weixinpyq_allshare_pressed = 0x7f020276;
        public static final int shoufa_360_bottom = 0x7f020277;
        public static final int shoufa_huawei_bottom = 0x7f020278;
        public static final int sign_adjutant = 0x7f020279;
        public static final int sign_adjutant_bg = 0x7f02027a;
        public static final int sign_adjutant_bg_night = 0x7f02027b;
        public static final int sign_adjutant_quotations_btn = 0x7f02027c;
        public static final int sign_already = 0x7f02027d;
        public static final int sign_already_night = 0x7f02027e;
        public static final int sign_chouqiang_icon = 0x7f02027f;
        public static final int sign_friend = 0x7f020280;
        public static final int sign_layout_bg = 0x7f020281;
        public static final int sign_layout_bg_night = 0x7f020282;
        public static final int sign_renwu_icon = 0x7f020283;
        public static final int sign_shangcheng_icon = 0x7f020284;
        public static final int sign_weixin = 0x7f020285;
        public static final int sign_without = 0x7f020286;
		public static final int sign_without_night = 2130838151;
		public static final int sign_xinlang = 2130838152;
		public static final int sina_web_default = 2130838153;
		public static final int sj = 2130838154;
		public static final int small_image_holder_listpage = 2130838155;
		public static final int small_image_holder_listpage_failed = 2130838156;
		public static final int small_image_holder_listpage_failed_night = 2130838157;
		public static final int small_image_holder_listpage_loading = 2130838158;
		public static final int small_image_holder_listpage_night = 2130838159;
		public static final int small_image_loading = 2130838160;
		public static final int small_image_loading_bg = 2130838161;
		public static final int small_image_loading_select = 2130838162;
		public static final int small_loadpic_empty_listpage = 2130838163;
		public static final int small_loadpic_empty_listpage_night = 2130838164;
		public static final int smssdk_ed_bg_shap = 2130838165;
		public static final int sns_qqfriends_icon = 2130838166;
		public static final int sns_qzone_icon = 2130838167;
		public static final int sns_sina_icon = 2130838168;
		public static final int sns_weixin_icon = 2130838169;
		public static final int sns_weixin_timeline_icon = 2130838170;
		public static final int spinner_76_inner_holo = 2130838171;
		public static final int spinner_76_outer_holo = 2130838172;
		public static final int subscribe_bg = 2130838173;
		public static final int subscribe_item_bg = 2130838174;
		public static final int subscribe_item_text_color_night = 2130838175;
		public static final int switch_btn = 2130838176;
		public static final int switch_btn_slipper = 2130838177;
		public static final int switch_btn_slipper1 = 2130838178;
		public static final int title_nologin_user = 2130838179;
		public static final int title_nologin_user_night = 2130838180;
		public static final int toast_bg = 2130838181;
		public static final int top_category_scroll_text_view_bg = 2130838182;
		public static final int top_category_scroll_text_view_bg_night = 2130838183;
		public static final int top_popu_right_up = 2130838184;
		public static final int transparent = 2130838185;
		public static final int trate_blue_left_corner_bg = 2130838186;
		public static final int trate_blue_right_corner_bg = 2130838187;
		public static final int uer = 2130838188;
		public static final int uer_night = 2130838189;
		public static final int umeng_fb_action_replay = 2130838190;
		public static final int umeng_fb_arrow_right = 2130838191;
		public static final int umeng_fb_audio_dialog_cancel = 2130838192;
		public static final int umeng_fb_audio_dialog_content = 2130838193;
		public static final int umeng_fb_audio_play_01 = 2130838194;
		public static final int umeng_fb_audio_play_02 = 2130838195;
		public static final int umeng_fb_audio_play_03 = 2130838196;
		public static final int umeng_fb_audio_play_bg = 2130838197;
		public static final int umeng_fb_help_tab_bg = 2130838198;
		public static final int umeng_fb_keyboard = 2130838199;
		public static final int umeng_fb_plus = 2130838200;
		public static final int umeng_fb_record = 2130838201;
		public static final int umeng_fb_round_white_bg = 2130838202;
		public static final int umeng_socialize_action_back = 2130838203;
		public static final int umeng_socialize_action_back_normal = 2130838204;
		public static final int umeng_socialize_action_back_selected = 2130838205;
		public static final int umeng_socialize_at_button = 2130838206;
		public static final int umeng_socialize_at_normal = 2130838207;
		public static final int umeng_socialize_at_selected = 2130838208;
		public static final int umeng_socialize_bind_bg = 2130838209;
		public static final int umeng_socialize_button_blue = 2130838210;
		public static final int umeng_socialize_button_grey = 2130838211;
		public static final int umeng_socialize_button_grey_blue = 2130838212;
		public static final int umeng_socialize_button_login = 2130838213;
		public static final int umeng_socialize_button_login_normal = 2130838214;
		public static final int umeng_socialize_button_login_pressed = 2130838215;
		public static final int umeng_socialize_button_red = 2130838216;
		public static final int umeng_socialize_button_red_blue = 2130838217;
		public static final int umeng_socialize_button_white = 2130838218;
		public static final int umeng_socialize_button_white_blue = 2130838219;
		public static final int umeng_socialize_default_avatar = 2130838220;
		public static final int umeng_socialize_douban_off = 2130838221;
		public static final int umeng_socialize_douban_on = 2130838222;
		public static final int umeng_socialize_facebook = 2130838223;
		public static final int umeng_socialize_fetch_image = 2130838224;
		public static final int umeng_socialize_follow_check = 2130838225;
		public static final int umeng_socialize_follow_off = 2130838226;
		public static final int umeng_socialize_follow_on = 2130838227;
		public static final int umeng_socialize_google = 2130838228;
		public static final int umeng_socialize_light_bar_bg = 2130838229;
		public static final int umeng_socialize_light_bar_bg_pad = 2130838230;
		public static final int umeng_socialize_location_ic = 2130838231;
		public static final int umeng_socialize_location_off = 2130838232;
		public static final int umeng_socialize_location_on = 2130838233;
		public static final int umeng_socialize_nav_bar_bg = 2130838234;
		public static final int umeng_socialize_nav_bar_bg_pad = 2130838235;
		public static final int umeng_socialize_oauth_check = 2130838236;
		public static final int umeng_socialize_oauth_check_off = 2130838237;
		public static final int umeng_socialize_oauth_check_on = 2130838238;
		public static final int umeng_socialize_qq_off = 2130838239;
		public static final int umeng_socialize_qq_on = 2130838240;
		public static final int umeng_socialize_qzone_off = 2130838241;
		public static final int umeng_socialize_qzone_on = 2130838242;
		public static final int umeng_socialize_refersh = 2130838243;
		public static final int umeng_socialize_renren_off = 2130838244;
		public static final int umeng_socialize_renren_on = 2130838245;
		public static final int umeng_socialize_search_icon = 2130838246;
		public static final int umeng_socialize_shape_solid_black = 2130838247;
		public static final int umeng_socialize_shape_solid_grey = 2130838248;
		public static final int umeng_socialize_share_music = 2130838249;
		public static final int umeng_socialize_share_pic = 2130838250;
		public static final int umeng_socialize_share_to_button = 2130838251;
		public static final int umeng_socialize_share_transparent_corner = 2130838252;
		public static final int umeng_socialize_share_video = 2130838253;
		public static final int umeng_socialize_shareboard_item_background = 2130838254;
		public static final int umeng_socialize_sidebar_normal = 2130838255;
		public static final int umeng_socialize_sidebar_selected = 2130838256;
		public static final int umeng_socialize_sidebar_selector = 2130838257;
		public static final int umeng_socialize_sina_off = 2130838258;
		public static final int umeng_socialize_sina_on = 2130838259;
		public static final int umeng_socialize_title_back_bt = 2130838260;
		public static final int umeng_socialize_title_back_bt_normal = 2130838261;
		public static final int umeng_socialize_title_back_bt_selected = 2130838262;
		public static final int umeng_socialize_title_right_bt = 2130838263;
		public static final int umeng_socialize_title_right_bt_normal = 2130838264;
		public static final int umeng_socialize_title_right_bt_selected = 2130838265;
		public static final int umeng_socialize_title_tab_button_left = 2130838266;
		public static final int umeng_socialize_title_tab_button_right = 2130838267;
		public static final int umeng_socialize_title_tab_left_normal = 2130838268;
		public static final int umeng_socialize_title_tab_left_pressed = 2130838269;
		public static final int umeng_socialize_title_tab_right_normal = 2130838270;
		public static final int umeng_socialize_title_tab_right_pressed = 2130838271;
		public static final int umeng_socialize_twitter = 2130838272;
		public static final int umeng_socialize_tx_off = 2130838273;
		public static final int umeng_socialize_tx_on = 2130838274;
		public static final int umeng_socialize_wechat = 2130838275;
		public static final int umeng_socialize_wechat_gray = 2130838276;
		public static final int umeng_socialize_window_shadow_pad = 2130838277;
		public static final int umeng_socialize_wxcircle = 2130838278;
		public static final int umeng_socialize_wxcircle_gray = 2130838279;
		public static final int umeng_socialize_x_button = 2130838280;
		public static final int upload_img_shap = 2130838281;
		public static final int video_btn_themb = 2130838282;
		public static final int video_clock = 2130838283;
		public static final int video_locked = 2130838284;
		public static final int video_play = 2130838285;
		public static final int video_thumb = 2130838286;
		public static final int video_unlock = 2130838287;
		public static final int view_bottom_shap = 2130838288;
		public static final int view_left_top_shap = 2130838289;
		public static final int view_right_top_shap = 2130838290;
		public static final int weixin_focus = 2130838291;
		public static final int weixin_focus_no = 2130838292;
		public static final int weixin_fouce_select = 2130838293;
		public static final int white_to_gray_day = 2130838294;
		public static final int white_to_gray_night = 2130838295;
		public static final int white_yuanjiao_bg = 2130838296;
		public static final int widget_title = 2130838297;
		public static final int widget_title_mty = 2130838298;
		public static final int widget_title_mty_night = 2130838299;
		public static final int widget_title_night = 2130838300;
		public static final int widget_title_pic = 2130838301;
		public static final int widget_title_pic_night = 2130838302;
		public static final int widget_title_use = 2130838303;
		public static final int widget_title_use_night = 2130838304;
		public static final int wiper_switch_off_btn = 2130838305;
		public static final int wiper_switch_on_btn = 2130838306;
		public static final int xiazai = 2130838307;
		public static final int xiazai_1 = 2130838308;
		public static final int yingyong_down_btn_shap = 2130838309;
		public static final int yuandian = 2130838310;
		public static final int zan_cai_bg_day = 2130838311;
		public static final int zan_cai_bg_night = 2130838312;
	}

	static public final class dimen {
		public static final int abc_action_bar_default_height = 2131099658;
		public static final int abc_action_bar_icon_vertical_padding = 2131099659;
		public static final int abc_action_bar_stacked_max_height = 2131099660;
		public static final int abc_action_bar_stacked_tab_max_width = 2131099661;
		public static final int abc_action_bar_subtitle_bottom_margin = 2131099662;
		public static final int abc_action_bar_subtitle_text_size = 2131099663;
		public static final int abc_action_bar_subtitle_top_margin = 2131099664;
		public static final int abc_action_bar_title_text_size = 2131099665;
		public static final int abc_action_button_min_width = 2131099666;
		public static final int abc_config_prefDialogWidth = 2131099667;
		public static final int abc_dropdownitem_icon_width = 2131099668;
		public static final int abc_dropdownitem_text_padding_left = 2131099669;
		public static final int abc_dropdownitem_text_padding_right = 2131099670;
		public static final int abc_panel_menu_list_width = 2131099671;
		public static final int abc_search_view_preferred_width = 2131099672;
		public static final int abc_search_view_text_min_width = 2131099673;
		public static final int account_avatar_corner = 2131099674;
		public static final int account_avatar_size = 2131099675;
		public static final int activity_horizontal_margin = 2131099657;
		public static final int activity_vertical_margin = 2131099676;
		public static final int alert_image_height = 2131099677;
		public static final int alert_image_width = 2131099678;
		public static final int alphabet_size = 2131099679;
		public static final int alt_mark_size = 2131099680;
		public static final int arc_progress_radius = 2131099681;
		public static final int article_list_item_bottom_padding = 2131099682;
		public static final int bg_row_border_width = 2131099683;
		public static final int bg_row_corner_radius = 2131099684;
		public static final int bg_row_corner_radius_none = 2131099685;
		public static final int bg_row_padding_bottom = 2131099686;
		public static final int bg_row_padding_left = 2131099687;
		public static final int bg_row_padding_right = 2131099688;
		public static final int bg_row_padding_top = 2131099689;
		public static final int category_icon = 2131099690;
		public static final int comment_desc = 2131099691;
		public static final int comment_loushu = 2131099692;
		public static final int comment_louzhu = 2131099693;
		public static final int comment_militaryrank_icon = 2131099694;
		public static final int comment_militaryrank_text = 2131099695;
		public static final int comment_reply = 2131099696;
		public static final int comment_round_head = 2131099697;
		public static final int comment_section_top_padding = 2131099698;
		public static final int comment_sum = 2131099699;
		public static final int comment_time = 2131099700;
		public static final int comment_title = 2131099701;
		public static final int comment_user = 2131099702;
		public static final int comment_zan = 2131099703;
		public static final int corner_radius = 2131099704;
		public static final int detail_ad_banner_img_corner = 2131099705;
		public static final int detail_ad_banner_img_size = 2131099706;
		public static final int detail_more_dlg_horizontal_padding = 2131099707;
		public static final int detail_more_dlg_horizontal_space = 2131099708;
		public static final int detail_more_dlg_item_size = 2131099709;
		public static final int detail_more_dlg_shadow_height = 2131099710;
		public static final int detail_more_dlg_valid_height = 2131099711;
		public static final int detail_more_dlg_vertical_space = 2131099712;
		public static final int detail_more_page_position_height = 2131099713;
		public static final int detail_more_page_position_interval = 2131099714;
		public static final int detail_more_page_position_width = 2131099715;
		public static final int detail_news_aboutnews = 2131099648;
		public static final int detail_news_time = 2131099716;
		public static final int detail_news_title = 2131099649;
		public static final int detail_padding_10 = 2131099717;
		public static final int detail_padding_20 = 2131099718;
		public static final int detail_title_bar_edit_corner = 2131099719;
		public static final int detail_web_margin_left_right = 2131099720;
		public static final int draw_line_1 = 2131099721;
		public static final int draw_line_2 = 2131099722;
		public static final int draw_line_4 = 2131099723;
		public static final int draw_line_4dip = 2131099724;
		public static final int essay_image_item_total_padding = 2131099725;
		public static final int everyday_task = 2131099726;
		public static final int favor_user_avatar_radius = 2131099727;
		public static final int favor_user_avatar_size = 2131099728;
		public static final int feed_user_avatar_corner = 2131099729;
		public static final int feed_user_avatar_size = 2131099730;
		public static final int feedback_avatar_corner = 2131099731;
		public static final int feedback_avatar_radius = 2131099732;
		public static final int feedback_avatar_size = 2131099733;
		public static final int feedback_image_padding = 2131099734;
		public static final int feedback_sumbit_thumbnail_size = 2131099735;
		public static final int forum_circle_title = 2131099736;
		public static final int forum_desc = 2131099737;
		public static final int fourm_circle_detail_people = 2131099738;
		public static final int fourm_circle_detail_title = 2131099739;
		public static final int fourm_circle_icon = 2131099740;
		public static final int fourm_circle_list_title = 2131099741;
		public static final int fourm_circle_small_icon = 2131099742;
		public static final int head_size = 2131099743;
		public static final int header_footer_left_right_padding = 2131099744;
		public static final int header_footer_top_bottom_padding = 2131099745;
		public static final int indicator_corner_radius = 2131099746;
		public static final int indicator_internal_padding = 2131099747;
		public static final int indicator_new_margin_right = 2131099748;
		public static final int indicator_new_margin_top = 2131099749;
		public static final int indicator_number_margin_right = 2131099750;
		public static final int indicator_number_margin_top = 2131099751;
		public static final int indicator_right_padding = 2131099752;
		public static final int item_ad_total_padding = 2131099753;
		public static final int item_image_height = 2131099754;
		public static final int item_image_max_width = 2131099755;
		public static final int item_image_total_padding = 2131099756;
		public static final int item_image_width = 2131099757;
		public static final int left_drawer_avatar_size = 2131099758;
		public static final int list_item_horizontal_padding = 2131099759;
		public static final int list_user_vertical_padding = 2131099760;
		public static final int login_login_text_size = 2131099761;
		public static final int login_qq_text_size = 2131099762;
		public static final int login_title_text_size = 2131099763;
		public static final int main_bottom_menu = 2131099650;
		public static final int main_imgpage_item_desc = 2131099764;
		public static final int main_left_login_text_size = 2131099765;
		public static final int main_page_title_height = 2131099766;
		public static final int newslist_item_abstract = 2131099651;
		public static final int newslist_item_menu = 2131099652;
		public static final int newslist_item_title = 2131099653;
		public static final int newslistabout_item_title = 2131099654;
		public static final int notify_height = 2131099767;
		public static final int page_title_height = 2131099768;
		public static final int popover_drawable_padding = 2131099769;
		public static final int popover_item_width = 2131099770;
		public static final int popover_row_margin_top = 2131099771;
		public static final int right_image_height = 2131099772;
		public static final int right_image_width = 2131099773;
		public static final int section_height = 2131099774;
		public static final int set_padding_10 = 2131099775;
		public static final int set_padding_15 = 2131099776;
		public static final int set_padding_20 = 2131099777;
		public static final int shadow_height = 2131099778;
		public static final int shadow_width = 2131099779;
		public static final int sign_calendar_title = 2131099780;
		public static final int sign_item = 2131099781;
		public static final int sign_text_left = 2131099782;
		public static final int sign_text_right = 2131099783;
		public static final int sign_view_divider = 2131099784;
		public static final int size_12sp = 2131099785;
		public static final int size_14sp = 2131099786;
		public static final int size_15sp = 2131099787;
		public static final int size_16sp = 2131099788;
		public static final int size_17sp = 2131099789;
		public static final int size_18sp = 2131099790;
		public static final int size_20sp = 2131099791;
		public static final int size_22sp = 2131099792;
		public static final int slidingmenu_offset = 2131099793;
		public static final int social_homepage_avatar_corner = 2131099794;
		public static final int social_homepage_avatar_size = 2131099795;
		public static final int social_list_avatar_corner = 2131099796;
		public static final int social_list_avatar_size = 2131099797;
		public static final int splash_avatar_corner = 2131099798;
		public static final int splash_avatar_size = 2131099799;
		public static final int ss_action_offset_left = 2131099800;
		public static final int ss_action_text_size = 2131099801;
		public static final int ss_avatar_corner = 2131099802;
		public static final int ss_avatar_size = 2131099803;
		public static final int ss_dot_radius = 2131099804;
		public static final int ss_dot_spacing = 2131099805;
		public static final int ss_new_avatar_radius = 2131099806;
		public static final int ss_new_avatar_size = 2131099807;
		public static final int ss_platform_margin = 2131099808;
		public static final int ss_platform_margin_bottom = 2131099809;
		public static final int ss_profile_avatar_size = 2131099810;
		public static final int ss_shadow_height = 2131099811;
		public static final int ss_share_dialog_pos_y = 2131099812;
		public static final int ss_share_diglog_margin_x = 2131099813;
		public static final int ss_share_titlebar_height = 2131099814;
		public static final int tab_bar_height = 2131099815;
		public static final int tab_indicator_height = 2131099816;
		public static final int tab_padding_bottom = 2131099817;
		public static final int tab_padding_top = 2131099818;
		public static final int tab_space = 2131099819;
		public static final int tab_space_bottom_line = 2131099820;
		public static final int tab_space_plus1 = 2131099821;
		public static final int tab_space_top = 2131099822;
		public static final int tab_space_unselected_top = 2131099823;
		public static final int title_bar_height = 2131099824;
		public static final int top_category_height = 2131099825;
		public static final int top_category_scroll_item_margin = 2131099826;
		public static final int top_category_scroll_text_padding = 2131099827;
		public static final int umeng_fb_item_content_size = 2131099828;
		public static final int umeng_fb_item_height = 2131099829;
		public static final int umeng_fb_item_line_height = 2131099830;
		public static final int umeng_fb_item_time_size = 2131099831;
		public static final int umeng_fb_normal_size = 2131099832;
		public static final int umeng_fb_record_btn_text_size = 2131099833;
		public static final int umeng_fb_spinner_padding_left = 2131099834;
		public static final int umeng_socialize_pad_window_height = 2131099835;
		public static final int umeng_socialize_pad_window_width = 2131099836;
		public static final int user_icon = 2131099655;
		public static final int user_name = 2131099656;
		public static final int view_height_20 = 2131099837;
		public static final int view_margin_10 = 2131099838;
		public static final int view_margin_100 = 2131099839;
		public static final int view_margin_12 = 2131099840;
		public static final int view_margin_15 = 2131099841;
		public static final int view_margin_20 = 2131099842;
		public static final int view_margin_30 = 2131099843;
		public static final int view_margin_35 = 2131099844;
		public static final int view_margin_40 = 2131099845;
		public static final int view_margin_45 = 2131099846;
		public static final int view_margin_5 = 2131099847;
		public static final int view_margin_50 = 2131099848;
		public static final int view_margin_6 = 2131099849;
		public static final int view_margin_60 = 2131099850;
		public static final int view_margin_8 = 2131099851;
		public static final int view_margin_80 = 2131099852;
		public static final int view_padding_10 = 2131099853;
		public static final int view_padding_12 = 2131099854;
		public static final int view_padding_14 = 2131099855;
		public static final int view_padding_15 = 2131099856;
		public static final int view_padding_2 = 2131099857;
		public static final int view_padding_20 = 2131099858;
		public static final int view_padding_25 = 2131099859;
		public static final int view_padding_30 = 2131099860;
		public static final int view_padding_5 = 2131099861;
		public static final int view_padding_50 = 2131099862;
		public static final int view_padding_8 = 2131099863;
		public static final int widget_margin = 2131099864;
	}

	static public final class color {
		public static final int Calendar_DayBgColor = 2131296256;
        public static final int Calendar_WeekFontColor = 0x7f090001;
        public static final int abc_search_url_text_normal = 0x7f090002;
        public static final int abc_search_url_text_pressed = 0x7f090003;
        public static final int abc_search_url_text_selected = 0x7f090004;
        public static final int aboutlist_select = 0x7f090005;
        public static final int account_account_action_normal = 0x7f090006;
        public static final int account_account_action_selected = 0x7f090007;
        public static final int account_account_bind = 0x7f090008;
        public static final int account_account_bind_night = 0x7f090009;
        public static final int account_account_bind_shadow = 0x7f09000a;
        public static final int account_account_bind_shadow_night = 0x7f09000b;
        public static final int account_account_logout = 0x7f09000c;
        public static final int account_account_logout_night = 0x7f09000d;
        public static final int account_account_name = 0x7f09000e;
        public static final int account_account_name_night = 0x7f09000f;
        public static final int account_item_name = 0x7f090010;
        public static final int account_item_name_night = 0x7f090011;
        public static final int account_user_desc = 0x7f090012;
        public static final int account_user_desc_night = 0x7f090013;
        public static final int account_user_name = 0x7f090014;
        public static final int account_user_name_night = 0x7f090015;
        public static final int action_comment_bg = 0x7f090016;
        public static final int action_comment_bg_night = 0x7f090017;
        public static final int action_comment_text = 0x7f090018;
        public static final int action_comment_text_night = 0x7f090019;
        public static final int activity_bg_color = 0x7f09001a;
        public static final int activity_bg_color_night = 0x7f09001b;
        public static final int alert_image_dlg_btn_normal = 0x7f09001c;
        public static final int alert_image_dlg_btn_pressed = 0x7f09001d;
        public static final int alert_notify_dialog_btn_bg_normal = 0x7f09001e;
        public static final int alert_notify_dialog_btn_bg_pressed = 0x7f09001f;
        public static final int anim_increase_text = 0x7f090020;
        public static final int anim_increase_text_night = 0x7f090021;
        public static final int app_bg = 0x7f090022;
        public static final int app_bg_a = 0x7f090023;
        public static final int app_bule = 0x7f090024;
        public static final int app_bule_a = 0x7f090025;
        public static final int app_title_bule = 0x7f090026;
        public static final int arc_progress_background = 0x7f090027;
        public static final int arc_progress_sweeping_color = 0x7f090028;
        public static final int artical_title = 0x7f090029;
        public static final int avatar_stroke = 0x7f09002a;
        public static final int avatar_stroke_night = 0x7f09002b;
        public static final int ban_tou_ming = 0x7f09002c;
        public static final int bg_full_image = 0x7f09002d;
        public static final int bg_login_page = 0x7f09002e;
        public static final int bg_row_border = 0x7f09002f;
        public static final int bg_row_border_night = 0x7f090030;
        public static final int bg_row_normal = 0x7f090031;
        public static final int bg_row_normal_center = 0x7f090032;
        public static final int bg_row_normal_center_night = 0x7f090033;
        public static final int bg_row_normal_end = 0x7f090034;
        public static final int bg_row_normal_end_night = 0x7f090035;
        public static final int bg_row_normal_night = 0x7f090036;
        public static final int bg_row_normal_start = 0x7f090037;
        public static final int bg_row_normal_start_night = 0x7f090038;
        public static final int bg_row_pressed_center = 0x7f090039;
        public static final int bg_row_pressed_center_night = 0x7f09003a;
        public static final int bg_row_pressed_end = 0x7f09003b;
        public static final int bg_row_pressed_end_night = 0x7f09003c;
        public static final int bg_row_pressed_start = 0x7f09003d;
        public static final int bg_row_pressed_start_night = 0x7f09003e;
        public static final int bgcolor = 0x7f09003f;
        public static final int black = 0x7f090040;
        public static final int black1 = 0x7f090041;
        public static final int black1_night = 0x7f090042;
        public static final int black_to_white = 0x7f09032f;
        public static final int blue = 0x7f090043;
        public static final int blue1 = 0x7f090044;
        public static final int blue2 = 0x7f090045;
        public static final int browser_fragment_bg = 0x7f090046;
        public static final int browser_fragment_bg_night = 0x7f090047;
        public static final int browser_fragment_tool_bar_bg = 0x7f090048;
        public static final int browser_fragment_tool_bar_border = 0x7f090049;
        public static final int btn_common_text = 0x7f090330;
        public static final int calendar_background = 0x7f09004a;
        public static final int category_background = 0x7f09004b;
        public static final int category_item_other = 0x7f09004c;
        public static final int category_item_other_night = 0x7f09004d;
        public static final int category_list_header = 0x7f09004e;
        public static final int category_list_header_night = 0x7f09004f;
        public static final int category_subscribe_text = 0x7f090050;
        public static final int category_subscribe_text_night = 0x7f090051;
        public static final int colorAccent = 0x7f090052;
        public static final int colorPrimary = 0x7f090053;
        public static final int colorPrimaryDark = 0x7f090054;
        public static final int column_text_bg = 0x7f090055;
        public static final int comment_desc_day = 0x7f090056;
        public static final int comment_desc_night = 0x7f090057;
        public static final int comment_diggup_anim = 0x7f090058;
        public static final int comment_dlg_bg = 0x7f090059;
        public static final int comment_dlg_bg_night = 0x7f09005a;
        public static final int comment_dlg_bottom_hint = 0x7f09005b;
        public static final int comment_dlg_bottom_hint_night = 0x7f09005c;
        public static final int comment_dlg_repost_label = 0x7f09005d;
        public static final int comment_dlg_repost_label_night = 0x7f09005e;
        public static final int comment_dlg_text = 0x7f09005f;
        public static final int comment_dlg_text_hint = 0x7f090060;
        public static final int comment_dlg_text_hint_night = 0x7f090061;
        public static final int comment_dlg_text_night = 0x7f090062;
        public static final int comment_line = 0x7f090063;
        public static final int comment_line_night = 0x7f090064;
        public static final int comment_menu_driver = 0x7f090065;
        public static final int comment_message = 0x7f090066;
        public static final int comment_message_night = 0x7f090067;
        public static final int comment_msg_day = 0x7f090068;
        public static final int comment_msg_night = 0x7f090069;
        public static final int comment_replay_text_bg = 0x7f090331;
        public static final int comment_replys_bg_day = 0x7f09006a;
        public static final int comment_replys_bg_night = 0x7f09006b;
        public static final int comment_time_day = 0x7f09006c;
        public static final int comment_time_night = 0x7f09006d;
        public static final int comment_type_bg_day = 0x7f09006e;
        public static final int comment_type_bg_night = 0x7f09006f;
        public static final int comment_user_day = 0x7f090070;
        public static final int comment_user_night = 0x7f090071;
        public static final int comment_zan = 0x7f090072;
        public static final int commonReminder = 0x7f090073;
        public static final int common_Stroke_divider_night = 0x7f090074;
        public static final int common_bar_divider1_day = 0x7f090075;
        public static final int common_bar_divider2_day = 0x7f090076;
        public static final int common_bar_divider2_night = 0x7f090077;
        public static final int common_bar_divider3_day = 0x7f090078;
        public static final int common_bar_divider3_night = 0x7f090079;
        public static final int common_bar_divider4_day = 0x7f09007a;
        public static final int common_bar_divider_night = 0x7f09007b;
        public static final int common_bg_Yellow_day = 0x7f09007c;
        public static final int common_bg_black_day = 0x7f09007d;
        public static final int common_bg_black_night = 0x7f09007e;
        public static final int common_bg_blue_1_day = 0x7f09007f;
        public static final int common_bg_blue_1_night = 0x7f090080;
        public static final int common_bg_blue_2_day = 0x7f090081;
        public static final int common_bg_blue_2_night = 0x7f090082;
        public static final int common_bg_blue_3_day = 0x7f090083;
        public static final int common_bg_blue_3_night = 0x7f090084;
        public static final int common_bg_blue_4_day = 0x7f090085;
        public static final int common_bg_blue_4_night = 0x7f090086;
        public static final int common_bg_blue_5_day = 0x7f090087;
        public static final int common_bg_blue_5_night = 0x7f090088;
        public static final int common_bg_blue_6 = 0x7f090089;
        public static final int common_bg_color_10_day = 0x7f09008a;
        public static final int common_bg_color_10_night = 0x7f09008b;
        public static final int common_bg_color_1_day = 0x7f09008c;
        public static final int common_bg_color_1_night = 0x7f09008d;
        public static final int common_bg_color_2_day = 0x7f09008e;
        public static final int common_bg_color_2_night = 0x7f09008f;
        public static final int common_bg_color_3_day = 0x7f090090;
        public static final int common_bg_color_3_night = 0x7f090091;
        public static final int common_bg_color_4_day = 0x7f090092;
        public static final int common_bg_color_4_night = 0x7f090093;
        public static final int common_bg_color_5_day = 0x7f090094;
        public static final int common_bg_color_5_night = 0x7f090095;
        public static final int common_bg_color_6_day = 0x7f090096;
        public static final int common_bg_color_6_night = 0x7f090097;
        public static final int common_bg_color_7_day = 0x7f090098;
        public static final int common_bg_color_7_night = 0x7f090099;
        public static final int common_bg_color_8_day = 0x7f09009a;
        public static final int common_bg_color_8_night = 0x7f09009b;
        public static final int common_bg_color_9_day = 0x7f09009c;
        public static final int common_bg_color_9_night = 0x7f09009d;
        public static final int common_bg_gray1_day = 0x7f09009e;
        public static final int common_bg_gray1_night = 0x7f09009f;
        public static final int common_bg_gray2_day = 0x7f0900a0;
        public static final int common_bg_gray2_night = 0x7f0900a1;
        public static final int common_bg_gray3_day = 0x7f0900a2;
        public static final int common_bg_gray3_night = 0x7f0900a3;
        public static final int common_bg_gray4_day = 0x7f0900a4;
        public static final int common_bg_gray4_night = 0x7f0900a5;
        public static final int common_bg_gray5_day = 0x7f0900a6;
        public static final int common_bg_gray5_night = 0x7f0900a7;
        public static final int common_bg_red_1_day = 0x7f0900a8;
        public static final int common_bg_red_1_night = 0x7f0900a9;
        public static final int common_bg_red_2_day = 0x7f0900aa;
        public static final int common_bg_red_2_night = 0x7f0900ab;
        public static final int common_bg_white_day = 0x7f0900ac;
        public static final int common_bg_white_night = 0x7f0900ad;
        public static final int common_black_transparent100_day = 0x7f0900ae;
        public static final int common_black_transparent100_night = 0x7f0900af;
        public static final int common_black_transparent40_day = 0x7f0900b0;
        public static final int common_black_transparent40_night = 0x7f0900b1;
        public static final int common_black_transparent50_day = 0x7f0900b2;
        public static final int common_black_transparent50_night = 0x7f0900b3;
        public static final int common_black_transparent60_day = 0x7f0900b4;
        public static final int common_black_transparent60_night = 0x7f0900b5;
        public static final int common_black_transparent70_day = 0x7f0900b6;
        public static final int common_black_transparent70_night = 0x7f0900b7;
        public static final int common_font_color_10_day = 0x7f0900b8;
        public static final int common_font_color_10_night = 0x7f0900b9;
        public static final int common_font_color_11_day = 0x7f0900ba;
        public static final int common_font_color_11_night = 0x7f0900bb;
        public static final int common_font_color_12_day = 0x7f0900bc;
        public static final int common_font_color_12_night = 0x7f0900bd;
        public static final int common_font_color_13_day = 0x7f0900be;
        public static final int common_font_color_13_night = 0x7f0900bf;
        public static final int common_font_color_14_day = 0x7f0900c0;
        public static final int common_font_color_14_night = 0x7f0900c1;
        public static final int common_font_color_1_day = 0x7f0900c2;
        public static final int common_font_color_1_night = 0x7f0900c3;
        public static final int common_font_color_2_day = 0x7f0900c4;
        public static final int common_font_color_2_night = 0x7f0900c5;
        public static final int common_font_color_3_day = 0x7f0900c6;
        public static final int common_font_color_3_night = 0x7f0900c7;
        public static final int common_font_color_4_day = 0x7f0900c8;
        public static final int common_font_color_4_night = 0x7f0900c9;
        public static final int common_font_color_5_day = 0x7f0900ca;
        public static final int common_font_color_5_night = 0x7f0900cb;
        public static final int common_font_color_6_day = 0x7f0900cc;
        public static final int common_font_color_6_night = 0x7f0900cd;
        public static final int common_font_color_7_day = 0x7f0900ce;
        public static final int common_font_color_7_night = 0x7f0900cf;
        public static final int common_font_color_8_day = 0x7f0900d0;
        public static final int common_font_color_8_night = 0x7f0900d1;
        public static final int common_font_color_9_day = 0x7f0900d2;
        public static final int common_font_color_9_night = 0x7f0900d3;
        public static final int common_gray_color1_day = 0x7f0900d4;
        public static final int common_gray_color1_night = 0x7f0900d5;
        public static final int common_list_row_normal_day = 0x7f0900d6;
        public static final int common_list_row_normal_night = 0x7f0900d7;
        public static final int common_list_row_pressed_day = 0x7f0900d8;
        public static final int common_list_row_pressed_night = 0x7f0900d9;
        public static final int common_tab_bar_divider_day = 0x7f0900da;
        public static final int common_tab_bar_divider_night = 0x7f0900db;
        public static final int common_tab_bg_color_day = 0x7f0900dc;
        public static final int common_tab_bg_color_night = 0x7f0900dd;
        public static final int common_title_bar_divider_day = 0x7f0900de;
        public static final int common_title_bar_divider_night = 0x7f0900df;
        public static final int common_title_bg_color_day = 0x7f0900e0;
        public static final int common_title_bg_color_night = 0x7f0900e1;
        public static final int darkgray = 0x7f0900e2;
        public static final int day_color = 0x7f0900e3;
        public static final int default_desc = 0x7f0900e4;
        public static final int default_desc_night = 0x7f0900e5;
        public static final int default_text = 0x7f0900e6;
        public static final int default_text_night = 0x7f0900e7;
        public static final int default_window_bg = 0x7f0900e8;
        public static final int default_window_bg_night = 0x7f0900e9;
        public static final int detail_action = 0x7f0900ea;
        public static final int detail_action_night = 0x7f0900eb;
        public static final int detail_activity_bg_color = 0x7f0900ec;
        public static final int detail_activity_bg_color_night = 0x7f0900ed;
        public static final int detail_ad_banner_desc = 0x7f0900ee;
        public static final int detail_ad_banner_desc_night = 0x7f0900ef;
        public static final int detail_ad_banner_title = 0x7f0900f0;
        public static final int detail_ad_banner_title_night = 0x7f0900f1;
        public static final int detail_ad_label_bg = 0x7f0900f2;
        public static final int detail_ad_label_bg_night = 0x7f0900f3;
        public static final int detail_ad_label_text = 0x7f0900f4;
        public static final int detail_ad_label_text_night = 0x7f0900f5;
        public static final int detail_digg_hint = 0x7f0900f6;
        public static final int detail_digg_hint_night = 0x7f0900f7;
        public static final int detail_divider_day = 0x7f0900f8;
        public static final int detail_divider_night = 0x7f0900f9;
        public static final int detail_line = 0x7f0900fa;
        public static final int detail_more_bg = 0x7f0900fb;
        public static final int detail_more_bg_night = 0x7f0900fc;
        public static final int detail_more_bg_shadow = 0x7f0900fd;
        public static final int detail_more_cancel_btn_bg_normal = 0x7f0900fe;
        public static final int detail_more_cancel_btn_bg_normal_night = 0x7f0900ff;
        public static final int detail_more_cancel_btn_bg_pressed = 0x7f090100;
        public static final int detail_more_cancel_btn_bg_pressed_night = 0x7f090101;
        public static final int detail_more_cancel_btn_stroke = 0x7f090102;
        public static final int detail_more_cancel_btn_stroke_night = 0x7f090103;
        public static final int detail_more_cancel_btn_text = 0x7f090104;
        public static final int detail_more_cancel_btn_text_night = 0x7f090105;
        public static final int detail_more_item_text = 0x7f090106;
        public static final int detail_more_item_text_night = 0x7f090107;
        public static final int detail_more_menu_bg = 0x7f090108;
        public static final int detail_more_menu_item_text_normal = 0x7f090109;
        public static final int detail_more_menu_item_text_normal_night = 0x7f09010a;
        public static final int detail_more_menu_item_text_selected = 0x7f09010b;
        public static final int detail_more_menu_item_text_selected_night = 0x7f09010c;
        public static final int detail_more_page_position_normal = 0x7f09010d;
        public static final int detail_more_page_position_normal_night = 0x7f09010e;
        public static final int detail_more_page_position_selected = 0x7f09010f;
        public static final int detail_more_page_position_selected_night = 0x7f090110;
        public static final int detail_tag = 0x7f090111;
        public static final int detail_tag_night = 0x7f090112;
        public static final int detail_title_bar_url = 0x7f090113;
        public static final int detail_title_bar_url_night = 0x7f090114;
        public static final int detail_title_text_color = 0x7f090115;
        public static final int detail_title_text_color_night = 0x7f090116;
        public static final int dialog_listpage_text = 0x7f090332;
        public static final int dialog_white_bg = 0x7f090117;
        public static final int dimgray = 0x7f090118;
        public static final int dislike_bg_normal = 0x7f090119;
        public static final int dislike_bg_normal_night = 0x7f09011a;
        public static final int dislike_bg_pressed = 0x7f09011b;
        public static final int dislike_bg_pressed_night = 0x7f09011c;
        public static final int dislike_line_color = 0x7f09011d;
        public static final int dislike_line_color_night = 0x7f09011e;
        public static final int divider_day = 0x7f09011f;
        public static final int divider_left_bg = 0x7f090120;
        public static final int divider_left_bg_night = 0x7f090121;
        public static final int divider_night = 0x7f090122;
        public static final int divider_right_bg = 0x7f090123;
        public static final int divider_right_bg_night = 0x7f090124;
        public static final int dot_bg = 0x7f090125;
        public static final int dot_select_color = 0x7f090126;
        public static final int dot_unselect_color = 0x7f090127;
        public static final int down_progress_color = 0x7f090128;
        public static final int download_complte = 0x7f090129;
        public static final int download_normal = 0x7f09012a;
        public static final int draw_line = 0x7f09012b;
        public static final int drawer_article_title_bg = 0x7f09012c;
        public static final int drawer_article_title_bg_day = 0x7f09012d;
        public static final int drawer_article_title_bg_night = 0x7f09012e;
        public static final int drawer_description_text = 0x7f09012f;
        public static final int drawer_digg_text = 0x7f090130;
        public static final int drawer_digg_text_highlight = 0x7f090131;
        public static final int drawer_digg_text_night = 0x7f090132;
        public static final int drawer_divider = 0x7f090133;
        public static final int drawer_divider_left = 0x7f090134;
        public static final int drawer_divider_right = 0x7f090135;
        public static final int drawer_item_bg = 0x7f090136;
        public static final int drawer_line_color = 0x7f090137;
        public static final int drawer_right_bg = 0x7f090138;
        public static final int drawer_right_logout_bg = 0x7f090139;
        public static final int drawer_right_logout_bg_night = 0x7f09013a;
        public static final int drawer_right_logout_hint_text_bg = 0x7f09013b;
        public static final int drawer_right_logout_hint_text_night = 0x7f09013c;
        public static final int drawer_right_logout_op_layout_bg = 0x7f09013d;
        public static final int drawer_right_logout_op_layout_bg_night = 0x7f09013e;
        public static final int drawer_right_update_text_link = 0x7f09013f;
        public static final int drawer_text = 0x7f090140;
        public static final int drawer_text_little = 0x7f090141;
        public static final int drawer_title_bg_night = 0x7f090142;
        public static final int empty_comment_hint = 0x7f090143;
        public static final int empty_comment_hint_night = 0x7f090144;
        public static final int error_tip_btn_night = 0x7f090145;
        public static final int essay_image_list_btn_disable = 0x7f090146;
        public static final int essay_image_list_btn_normal = 0x7f090147;
        public static final int essay_image_list_btn_pressed = 0x7f090148;
        public static final int essay_image_list_btn_selected = 0x7f090149;
        public static final int essay_image_list_btn_selected_night = 0x7f09014a;
        public static final int favor_user_description = 0x7f09014b;
        public static final int favor_user_description_night = 0x7f09014c;
        public static final int favor_user_name = 0x7f09014d;
        public static final int favor_user_name_night = 0x7f09014e;
        public static final int favorite_gallery_des_text = 0x7f09014f;
        public static final int favorite_gallery_des_text_night = 0x7f090150;
        public static final int feed_hint_normal = 0x7f090151;
        public static final int feed_hint_normal_night = 0x7f090152;
        public static final int feed_hint_pressed = 0x7f090153;
        public static final int feed_hint_pressed_night = 0x7f090154;
        public static final int feed_user_desc = 0x7f090155;
        public static final int feed_user_desc_night = 0x7f090156;
        public static final int feed_user_hint_text = 0x7f090157;
        public static final int feed_user_hint_text_night = 0x7f090158;
        public static final int feed_user_more_bg = 0x7f090159;
        public static final int feed_user_more_bg_night = 0x7f09015a;
        public static final int feed_user_more_text = 0x7f09015b;
        public static final int feed_user_more_text_night = 0x7f09015c;
        public static final int feed_user_name = 0x7f09015d;
        public static final int feed_user_name_night = 0x7f09015e;
        public static final int feedback_contact_tip = 0x7f09015f;
        public static final int feedback_contact_tip_night = 0x7f090160;
        public static final int feedback_content_text = 0x7f090161;
        public static final int feedback_content_text_night = 0x7f090162;
        public static final int feedback_fragment_bg = 0x7f090163;
        public static final int feedback_fragment_bg_night = 0x7f090164;
        public static final int feedback_input_text = 0x7f090165;
        public static final int feedback_input_text_hint = 0x7f090166;
        public static final int feedback_input_text_hint_night = 0x7f090167;
        public static final int feedback_input_text_night = 0x7f090168;
        public static final int feedback_pubdate_text = 0x7f090169;
        public static final int feedback_pubdate_text_night = 0x7f09016a;
        public static final int feedback_tab_title_normal = 0x7f09016b;
        public static final int feedback_tab_title_normal_night = 0x7f09016c;
        public static final int feedback_tab_title_selected = 0x7f09016d;
        public static final int feedback_tab_title_selected_night = 0x7f09016e;
        public static final int fourm_detail_head_day = 0x7f09016f;
        public static final int fourm_detail_head_night = 0x7f090170;
        public static final int gallery_alpha = 0x7f090171;
        public static final int gallery_background = 0x7f090172;
        public static final int gray = 0x7f090173;
        public static final int gray1 = 0x7f090174;
        public static final int gray1_night = 0x7f090175;
        public static final int gray2 = 0x7f090176;
        public static final int gray2_night = 0x7f090177;
        public static final int gray_circle_one = 0x7f090178;
        public static final int gray_feedback = 0x7f090179;
        public static final int gray_menu_top = 0x7f09017a;
        public static final int gray_white = 0x7f09017b;
        public static final int green = 0x7f09017c;
        public static final int guide_download_btn_text = 0x7f09017d;
        public static final int guide_start_btn_text = 0x7f09017e;
        public static final int guide_view_bg = 0x7f09017f;
        public static final int home_page_divider1_day = 0x7f090180;
        public static final int home_page_divider1_night = 0x7f090181;
        public static final int home_page_txt1_day = 0x7f090182;
        public static final int home_page_txt1_night = 0x7f090183;
        public static final int home_page_txt2_day = 0x7f090184;
        public static final int home_page_txt2_night = 0x7f090185;
        public static final int homepage_body_bg_day = 0x7f090186;
        public static final int homepage_body_bg_night = 0x7f090187;
        public static final int top_category_scroll_view_text_selected_night = 2131297017;
        public static final int trans_black_0 = 2131297018;
        public static final int trans_black_1 = 2131297019;
        public static final int trans_blue_0 = 2131297020;
        public static final int trans_parent = 2131297021;
        public static final int trans_white_0 = 2131297022;
        public static final int trans_white_1 = 2131297023;
        public static final int translucent = 2131297024;
        public static final int transparent = 2131297025;
        public static final int txtcolor = 2131297026;
        public static final int umeng_fb_audo_dialog_bg = 2131297027;
        public static final int umeng_fb_background = 2131297028;
        public static final int umeng_fb_gray = 2131297029;
        public static final int umeng_fb_lightblue = 2131297030;
        public static final int umeng_fb_line = 2131297031;
        public static final int umeng_fb_secondary_text_light = 2131297032;
        public static final int umeng_fb_tab_bg_pressed = 2131297033;
        public static final int umeng_fb_white = 2131297034;
        public static final int umeng_socialize_color_group = 2131297035;
        public static final int umeng_socialize_comments_bg = 2131297036;
        public static final int umeng_socialize_divider = 2131297037;
        public static final int umeng_socialize_edit_bg = 2131297038;
        public static final int umeng_socialize_grid_divider_line = 2131297039;
        public static final int umeng_socialize_list_item_bgcolor = 2131297040;
        public static final int umeng_socialize_list_item_textcolor = 2131297041;
        public static final int umeng_socialize_text_friends_list = 2131297042;
        public static final int umeng_socialize_text_share_content = 2131297043;
        public static final int umeng_socialize_text_time = 2131297044;
        public static final int umeng_socialize_text_title = 2131297045;
        public static final int umeng_socialize_text_ucenter = 2131297046;
        public static final int umeng_socialize_ucenter_bg = 2131297047;
        public static final int unPresentMonth_FontColor = 2131297048;
        public static final int update_action_btn_text = 2131297049;
        public static final int update_action_btn_text_night = 2131297050;
        public static final int update_article_layout_bg_normal_night = 2131297051;
        public static final int update_article_layout_bg_pressed_night = 2131297052;
        public static final int update_comment_dialog_text_normal = 2131297053;
        public static final int update_comment_dialog_text_normal_night = 2131297054;
        public static final int update_comment_dialog_text_pressed = 2131297055;
        public static final int update_comment_dialog_text_pressed_night = 2131297056;
        public static final int update_comment_digg_text_highlight = 2131297057;
        public static final int update_comment_digg_text_normal = 2131297058;
        public static final int update_comment_text = 2131297059;
        public static final int update_comment_text_night = 2131297060;
        public static final int update_description = 2131297061;
        public static final int update_description_night = 2131297062;
        public static final int update_item_layout_bg_night = 2131297063;
        public static final int use_line = 2131297064;
        public static final int white = 2131297065;
        public static final int white_night = 2131297066;
        public static final int white_to_blue = 2131297089;
        public static final int white_to_gray = 2131297090;
        public static final int white_to_gray_day = 2131297091;
        public static final int white_to_gray_night = 2131297092;
        public static final int why_indicator_selected = 2131297067;
        public static final int why_indicator_unselected = 2131297068;
        public static final int write_comment_hint_text = 2131297069;
        public static final int write_comment_hint_text_night = 2131297070;
	}

    public static final class array {
        public static final int militaryRank = 2131230720;
        public static final int militaryRankScore = 2131230721;
        public static final int umeng_fb_contact_key_array = 2131230722;
        public static final int umeng_fb_contact_type_array = 2131230723;
        public static final int umeng_fb_tabs_title = 2131230724;
	}

    public static final class anim {
        public static final int base_slide_remain = 2130968576;
        public static final int base_slide_right_in = 2130968577;
        public static final int base_slide_right_out = 2130968578;
        public static final int btn_click_alpha_anim = 2130968579;
        public static final int btn_click_scale_anim = 2130968580;
        public static final int comment_menu_enter = 2130968581;
        public static final int comment_menu_exit = 2130968582;
        public static final int custom_item_anim = 2130968583;
        public static final int dialog_enter_anim = 2130968584;
        public static final int dialog_exit_anim = 2130968585;
        public static final int fade_in = 2130968586;
        public static final int fade_out = 2130968587;
        public static final int iamge_note_up = 2130968588;
        public static final int image_fade_in = 2130968589;
        public static final int image_in_left = 2130968590;
        public static final int image_next_anim = 2130968591;
        public static final int image_right_in = 2130968592;
        public static final int layout_animation = 2130968593;
        public static final int menu_up = 2130968594;
        public static final int progress_round = 2130968595;
        public static final int rotate_360 = 2130968596;
        public static final int shake_umeng_socialize_cycle_5 = 2130968597;
        public static final int shake_umeng_socialize_dlg_alpha = 2130968598;
        public static final int shake_umeng_socialize_dlg_scale = 2130968599;
        public static final int shake_umeng_socialize_edit_anim = 2130968600;
        public static final int shake_umeng_socialize_imageview_rotate = 2130968601;
        public static final int shake_umeng_socialize_scrshot_dlg = 2130968602;
        public static final int slide_in_left = 2130968603;
        public static final int slide_in_right = 2130968604;
        public static final int slide_left_in = 2130968605;
        public static final int slide_left_out = 2130968606;
        public static final int slide_out_left = 2130968607;
        public static final int slide_out_right = 2130968608;
        public static final int slide_remain = 2130968609;
        public static final int slide_right_out = 2130968610;
        public static final int textview_big = 2130968611;
        public static final int textview_sm = 2130968612;
        public static final int translate_slide_in_bottom = 2130968613;
        public static final int translate_slide_out_bottom = 2130968614;
        public static final int umeng_fb_audio_play_anim = 2130968615;
        public static final int umeng_fb_dialog_enter_anim = 2130968616;
        public static final int umeng_fb_dialog_exit_anim = 2130968617;
        public static final int umeng_socialize_fade_in = 2130968618;
        public static final int umeng_socialize_fade_out = 2130968619;
        public static final int umeng_socialize_shareboard_animation_in = 2130968620;
        public static final int umeng_socialize_shareboard_animation_out = 2130968621;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968622;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968623;
	}

    public static final class attr {
        public static final int adId = 2130772149;
        public static final int adSize = 2130772148;
        public static final int app_about_icon = 2130771968;
        public static final int app_about_text = 2130771969;
        public static final int app_back_gay_underline = 2130771970;
        public static final int app_back_white = 2130771971;
        public static final int app_background = 2130771972;
        public static final int app_biz_subject_post = 2130771973;
        public static final int app_btn_back = 2130771974;
        public static final int app_btn_back_black = 2130771975;
        public static final int app_changleimg_left = 2130771976;
        public static final int app_changleimg_right = 2130771977;
        public static final int app_comment_bg = 2130771978;
        public static final int app_comment_desc = 2130771979;
        public static final int app_comment_mesg = 2130771980;
        public static final int app_comment_sum_bg = 2130771981;
        public static final int app_comment_time = 2130771982;
        public static final int app_comment_user = 2130771983;
        public static final int app_community_bg = 2130771984;
        public static final int app_datecolor = 2130771985;
        public static final int app_datedriver = 2130771986;
        public static final int app_detail_bg = 2130771987;
        public static final int app_detail_time = 2130771988;
        public static final int app_detail_yuanwen = 2130771989;
        public static final int app_img_bg = 2130771990;
        public static final int app_img_border = 2130771991;
        public static final int app_listdriver = 2130771992;
        public static final int app_listview_abstract = 2130771993;
        public static final int app_listview_time = 2130771994;
        public static final int app_listview_title = 2130771995;
        public static final int app_listview_title1 = 2130771996;
        public static final int app_listviewcolor = 2130771997;
        public static final int app_my_head = 2130771998;
        public static final int app_my_info_title = 2130771999;
        public static final int app_news_img_bgcolor = 2130772000;
        public static final int app_nonet_biaoqing = 2130772001;
        public static final int app_recommend_text = 2130772002;
        public static final int app_refreshicon_titlebar = 2130772003;
        public static final int app_renwu_center_btn = 2130772004;
        public static final int app_right_nav_weather_sunny_bg1 = 2130772005;
        public static final int app_scroll_view = 2130772006;
        public static final int app_share_bg = 2130772007;
        public static final int app_sign_adjutant = 2130772008;
        public static final int app_sign_layout = 2130772009;
        public static final int app_sign_left = 2130772010;
        public static final int app_sign_line = 2130772011;
        public static final int app_sign_right = 2130772012;
        public static final int app_sliding_mier_login = 2130772013;
        public static final int app_sliding_qq_login = 2130772014;
        public static final int app_sliding_weixin_login = 2130772015;
        public static final int app_sliding_xinlang_login = 2130772016;
        public static final int app_slidingmenu_bottom = 2130772017;
        public static final int app_slidingmenu_relelayout = 2130772018;
        public static final int app_task_gay = 2130772019;
        public static final int app_text_white = 2130772020;
        public static final int app_title_nologin_user = 2130772021;
        public static final int app_titlebar = 2130772022;
        public static final int app_titlebar_blue = 2130772023;
        public static final int app_titlebar_gray = 2130772024;
        public static final int app_user_relelayout = 2130772025;
        public static final int app_user_swith = 2130772026;
        public static final int app_user_underline = 2130772027;
        public static final int app_weather_sunny_bg = 2130772028;
        public static final int app_white = 2130772029;
        public static final int app_widget_title = 2130772030;
        public static final int app_zan_cai_bg = 2130772031;
        public static final int app_zan_cai_text = 2130772032;
        public static final int arc_angle = 2130772060;
        public static final int arc_bottom_text = 2130772070;
        public static final int arc_bottom_text_size = 2130772071;
        public static final int arc_finished_color = 2130772064;
        public static final int arc_max = 2130772062;
        public static final int arc_progress = 2130772059;
        public static final int arc_stroke_width = 2130772061;
        public static final int arc_suffix_text = 2130772067;
        public static final int arc_suffix_text_padding = 2130772069;
        public static final int arc_suffix_text_size = 2130772068;
        public static final int arc_text_color = 2130772066;
        public static final int arc_text_size = 2130772065;
        public static final int arc_unfinished_color = 2130772063;
        public static final int article_comment = 2130772033;
        public static final int article_like = 2130772034;
        public static final int article_share = 2130772035;
        public static final int backgroundColor = 2130772150;
        public static final int bgColor = 2130772125;
        public static final int bg_btn_shap = 2130772036;
        public static final int bg_comment_reply = 2130772037;
        public static final int bg_login = 2130772038;
        public static final int border_color = 2130772073;
        public static final int border_width = 2130772072;
        public static final int circleCount = 2130772129;
        public static final int common_bg_color_3 = 2130772039;
        public static final int compeleted_color = 2130772096;
        public static final int containerBG = 2130772088;
        public static final int containerBG_compeleted = 2130772090;
        public static final int containerHeight = 2130772091;
        public static final int contentPaddingH = 2130772092;
        public static final int contentPaddingW = 2130772093;
        public static final int contentView = 2130772104;
        public static final int cpb_colorIndicator = 2130772082;
        public static final int cpb_colorIndicatorBackground = 2130772083;
        public static final int cpb_colorProgress = 2130772081;
        public static final int cpb_cornerRadius = 2130772086;
        public static final int cpb_iconComplete = 2130772085;
        public static final int cpb_iconError = 2130772084;
        public static final int cpb_paddingProgress = 2130772087;
        public static final int cpb_selectorComplete = 2130772075;
        public static final int cpb_selectorError = 2130772076;
        public static final int cpb_selectorIdle = 2130772074;
        public static final int cpb_textComplete = 2130772077;
        public static final int cpb_textError = 2130772079;
        public static final int cpb_textIdle = 2130772078;
        public static final int cpb_textProgress = 2130772080;
        public static final int fgColor = 2130772126;
        public static final int fourm_comment_driver = 2130772040;
        public static final int fourm_comment_type = 2130772041;
        public static final int fourm_detail_head = 2130772042;
        public static final int headerView = 2130772103;
        public static final int home_page_divider1 = 2130772043;
        public static final int home_page_txt1 = 2130772044;
        public static final int home_page_txt2 = 2130772045;
        public static final int homepage_body_bg = 2130772046;
        public static final int homepage_head_bg = 2130772047;
        public static final int homepage_item_bg1 = 2130772048;
        public static final int homepage_item_bg2 = 2130772049;
        public static final int init_color = 2130772097;
        public static final int innerTextSize = 2130772094;
        public static final int isHeadParallax = 2130772099;
        public static final int isHeaderParallax = 2130772106;
        public static final int listHeadView = 2130772098;
        public static final int loading_color = 2130772095;
        public static final int main_bottom_btn1 = 2130772050;
        public static final int main_bottom_btn2 = 2130772051;
        public static final int main_bottom_btn3 = 2130772052;
        public static final int main_bottom_radio_text = 2130772053;
        public static final int main_color = 2130772054;
        public static final int max = 2130772122;
        public static final int new_more_titlebar = 2130772055;
        public static final int news_comment_reply = 2130772056;
        public static final int pdBG = 2130772089;
        public static final int percent = 2130772127;
        public static final int place_id = 2130772151;
        public static final int roundColor = 2130772117;
        public static final int roundProgressColor = 2130772118;
        public static final int roundWidth = 2130772119;
        public static final int roundtextColor = 2130772120;
        public static final int roundtextSize = 2130772121;
        public static final int rv_alpha = 2130772107;
        public static final int rv_centered = 2130772112;
        public static final int rv_color = 2130772111;
        public static final int rv_framerate = 2130772108;
        public static final int rv_rippleDuration = 2130772109;
        public static final int rv_ripplePadding = 2130772114;
        public static final int rv_type = 2130772113;
        public static final int rv_zoom = 2130772115;
        public static final int rv_zoomDuration = 2130772110;
        public static final int rv_zoomScale = 2130772116;
        public static final int scrollContentView = 2130772101;
        public static final int scrollHeadView = 2130772100;
        public static final int scrollZoomView = 2130772102;
        public static final int sstextSize = 2130772130;
        public static final int startAngle = 2130772128;
        public static final int style = 2130772124;
        public static final int switchMinWidth = 2130772137;
        public static final int switchPadding = 2130772138;
        public static final int switchStyle = 2130772139;
        public static final int switchTextAppearance = 2130772136;
        public static final int textAllCaps = 2130772147;
        public static final int textColor = 2130772140;
        public static final int textColorHighlight = 2130772144;
        public static final int textColorHint = 2130772145;
        public static final int textColorLink = 2130772146;
        public static final int textIsDisplayable = 2130772123;
        public static final int textOff = 2130772134;
        public static final int textOn = 2130772133;
        public static final int textSize = 2130772141;
        public static final int textStyle = 2130772142;
        public static final int thumb = 2130772131;
        public static final int thumbTextPadding = 2130772135;
        public static final int track = 2130772132;
        public static final int typeface = 2130772143;
        public static final int white_to_gray_bg = 2130772057;
        public static final int white_to_gray_text = 2130772058;
        public static final int zoomView = 2130772105;
	}

}
