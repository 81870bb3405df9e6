package com.norrano.news;

public final class R {
    public static final class id {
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
    }
}
