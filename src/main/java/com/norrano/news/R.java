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
}
