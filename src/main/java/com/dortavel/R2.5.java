package com.dortavel;

/**
 * Holds int resource identifiers grouped by resource type in nested classes. Every field is a
 * compile-time constant, so Java copies the number into each class that reads it. After any value
 * changes, every referencing class must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Drawable identifiers. Each value has the form 0x7f02EEEE: the high byte 0x7f is the package,
     * the next byte 0x02 is shared by every entry here, and the low 16 bits are the entry index.
     * For example, 0x7f0200e1 splits into 0x7f, 0x02 and entry 0x00e1, which is 225.
     */
    public static final class drawable {
        /**
         * Values must match the resource table packaged with the app. A number typed here that is
         * not in that table points at a missing or different resource when it is looked up.
         */
        public static final int about_logo = 0x7f020000;
        public static final int about_logo_bg = 0x7f020001;
        public static final int about_me_logo = 0x7f020002;
        public static final int accept_btn = 0x7f020003;
        public static final int account_add_manager = 0x7f020004;
        public static final int account_all_order = 0x7f020005;
        public static final int account_certification = 0x7f020006;
        public static final int account_connect = 0x7f020007;
        public static final int account_deliver_good = 0x7f020008;
        public static final int account_enshrine = 0x7f020009;
        public static final int account_evaluate = 0x7f02000a;
        public static final int account_history = 0x7f02000b;
        public static final int account_mycoupon = 0x7f02000c;
        public static final int account_myserver = 0x7f02000d;
        public static final int account_pay = 0x7f02000e;
        public static final int account_receiving = 0x7f02000f;
        public static final int account_sales_return = 0x7f020010;
        public static final int account_setting = 0x7f020011;
        public static final int account_weixin = 0x7f020012;
        public static final int actionsheetitemoff = 0x7f020013;
        public static final int actionsheetitemon = 0x7f020014;
        public static final int activity_icon = 0x7f020015;
        public static final int ad_bg = 0x7f020016;
        public static final int add_buycart_linear_click = 0x7f020017;
        public static final int add_car_button_click = 0x7f020018;
        public static final int add_idcard_front = 0x7f020019;
        public static final int add_idcard_revese = 0x7f02001a;
        public static final int add_label = 0x7f02001b;
        public static final int add_linear_click = 0x7f02001c;
        public static final int add_pic_icon = 0x7f02001d;
        public static final int add_prenacy = 0x7f02001e;
        public static final int add_prenacy_bg = 0x7f02001f;
        public static final int add_topic_label = 0x7f020020;
        public static final int add_topic_search_img = 0x7f020021;
        public static final int address_default_bgk = 0x7f020022;
        public static final int address_del_bg = 0x7f020023;
        public static final int address_del_off = 0x7f020024;
        public static final int address_del_on = 0x7f020025;
        public static final int address_icon = 0x7f020026;
        public static final int address_manager_icon = 0x7f020027;
        public static final int address_more_icon = 0x7f020028;
        public static final int alert_border = 0x7f020029;
        public static final int alilogin_selecter = 0x7f02002a;
        public static final int allready_saleover = 0x7f02002b;
        public static final int arraw_down = 0x7f02002c;
        public static final int arrow = 0x7f02002d;
        public static final int arrow_bottom_black = 0x7f02002e;
        public static final int arrow_down_select = 0x7f02002f;
        public static final int arrow_down_unselect = 0x7f020030;
        public static final int arrow_img = 0x7f020031;
        public static final int arrow_img1 = 0x7f020032;
        public static final int arrow_img2 = 0x7f020033;
        public static final int arrow_left_icon = 0x7f020034;
        public static final int arrow_orange = 0x7f020035;
        public static final int arrow_pro_img1 = 0x7f020036;
        public static final int arrow_pro_img2 = 0x7f020037;
        public static final int arrow_pro_img_default = 0x7f020038;
        public static final int arrow_right_black = 0x7f020039;
        public static final int arrow_right_blue = 0x7f02003a;
        public static final int arrow_right_icon = 0x7f02003b;
        public static final int arrow_select_down = 0x7f02003c;
        public static final int arrow_select_up = 0x7f02003d;
        public static final int arrow_unselct = 0x7f02003e;
        public static final int baby_level_moon = 0x7f02003f;
        public static final int baby_level_star = 0x7f020040;
        public static final int baby_level_sun = 0x7f020041;
        public static final int baby_level_super = 0x7f020042;
        public static final int babycoin_exchange = 0x7f020043;
        public static final int back = 0x7f020044;
        public static final int back_icon = 0x7f020045;
        public static final int backback = 0x7f020046;
        public static final int banner_indicator_dot_focused = 0x7f020047;
        public static final int banner_indicator_dot_normal = 0x7f020048;
        public static final int barcode_img = 0x7f020049;
        public static final int bbs_add_label_icon = 0x7f02004a;
        public static final int bbs_add_topic_icon = 0x7f02004b;
        public static final int bbs_albums_photo_default_icon = 0x7f02004c;
        public static final int bbs_albums_sub_default_icon = 0x7f02004d;
        public static final int bbs_atten_btn_selector = 0x7f02004e;
        public static final int bbs_attention_icon = 0x7f02004f;
        public static final int bbs_avatar_default = 0x7f020050;
        public static final int bbs_avatar_default_big = 0x7f020051;
        public static final int bbs_avatar_default_small = 0x7f020052;
        public static final int bbs_back = 0x7f020053;
        public static final int bbs_back_icon = 0x7f020054;
        public static final int bbs_back_selector = 0x7f020055;
        public static final int bbs_btn_seletor_small = 0x7f020056;
        public static final int bbs_comment_icon = 0x7f020057;
        public static final int bbs_common_gray_selector = 0x7f020058;
        public static final int bbs_common_title_selector = 0x7f020059;
        public static final int bbs_common_title_selector1 = 0x7f02005a;
        public static final int bbs_common_yellow_selector = 0x7f02005b;
        public static final int bbs_dynamic_default_icon = 0x7f02005c;
        public static final int bbs_dynamic_default_recommend_icon = 0x7f02005d;
        public static final int bbs_edit_bg_selector = 0x7f02005e;
        public static final int bbs_home_attention_off = 0x7f02005f;
        public static final int bbs_home_camera_icon = 0x7f020060;
        public static final int bbs_home_email_icon = 0x7f020061;
        public static final int bbs_home_item_bottom_selector = 0x7f020062;
        public static final int bbs_home_title_icon = 0x7f020063;
        public static final int bbs_hot_mother_img = 0x7f020064;
        public static final int bbs_hot_topic_img = 0x7f020065;
        public static final int bbs_label_bg_selector = 0x7f020066;
        public static final int bbs_label_cancel = 0x7f020067;
        public static final int bbs_label_tag_icon = 0x7f020068;
        public static final int bbs_label_top_icon = 0x7f020069;
        public static final int bbs_laud_off = 0x7f02006a;
        public static final int bbs_laud_on = 0x7f02006b;
        public static final int bbs_loading_mlt_big = 0x7f02006c;
        public static final int bbs_loading_mlt_left = 0x7f02006d;
        public static final int bbs_location_icon = 0x7f02006e;
        public static final int bbs_location_toggle_off = 0x7f02006f;
        public static final int bbs_location_toggle_open = 0x7f020070;
        public static final int bbs_login_arrow_right_icon = 0x7f020071;
        public static final int bbs_more_icon = 0x7f020072;
        public static final int bbs_pop_albums_bg = 0x7f020073;
        public static final int bbs_pop_del_icon = 0x7f020074;
        public static final int bbs_pop_more_report = 0x7f020075;
        public static final int bbs_project_share_bg = 0x7f020076;
        public static final int bbs_project_title_bg = 0x7f020077;
        public static final int bbs_right_arrow_img = 0x7f020078;
        public static final int bbs_share = 0x7f020079;
        public static final int bbs_show_share_icon = 0x7f02007a;
        public static final int bbs_sub_albums_item_selector = 0x7f02007b;
        public static final int bbs_topic_boundary = 0x7f02007c;
        public static final int bbs_topic_detail_btn_seletor = 0x7f02007d;
        public static final int bbs_topic_item_img_bg = 0x7f02007e;
        public static final int bbs_userinfo_back_normal = 0x7f02007f;
        public static final int bbs_userinfo_back_pressed = 0x7f020080;
        public static final int bbs_userinfo_bg = 0x7f020081;
        public static final int bbs_yellow_common_selector = 0x7f020082;
        public static final int bg = 0x7f020083;
        public static final int bg_26000000_50 = 0x7f020084;
        public static final int bg_a4_btn = 0x7f020085;
        public static final int bg_baby_level = 0x7f020086;
        public static final int bg_bbs_banner_title = 0x7f020087;
        public static final int bg_bbs_recommand_mother = 0x7f020088;
        public static final int bg_bbs_share_dialog = 0x7f020089;
        public static final int bg_bbs_topic_focus = 0x7f02008a;
        public static final int bg_black_radius_50 = 0x7f02008b;
        public static final int bg_bottom_bar = 0x7f02008c;
        public static final int bg_bottom_custom_dialog = 0x7f02008d;
        public static final int bg_bright_orange_radius_3 = 0x7f02008e;
        public static final int bg_btn_focus = 0x7f02008f;
        public static final int bg_btn_kill = 0x7f020090;
        public static final int bg_btn_no_focus = 0x7f020091;
        public static final int bg_btn_normal = 0x7f020092;
        public static final int bg_c2c2c2_50 = 0x7f020093;
        public static final int bg_c6c6c6_50 = 0x7f020094;
        public static final int bg_common_bottom = 0x7f020095;
        public static final int bg_custom_popwindow = 0x7f020096;
        public static final int bg_dialog_selector = 0x7f020097;
        public static final int bg_f7f7f7_radius_3 = 0x7f020098;
        public static final int bg_f7f7f7_round = 0x7f020099;
        public static final int bg_filter_colse_3 = 0x7f02009a;
        public static final int bg_home_title = 0x7f02009b;
        public static final int bg_info_button = 0x7f02009c;
        public static final int bg_info_complete = 0x7f02009d;
        public static final int bg_movie_add_shoot = 0x7f02009e;
        public static final int bg_movie_add_shoot_select = 0x7f02009f;
        public static final int bg_my_home_head = 0x7f0200a0;
        public static final int bg_normal_user_info_black = 0x7f0200a1;
        public static final int bg_orange_50 = 0x7f0200a2;
        public static final int bg_orange_broder = 0x7f0200a3;
        public static final int bg_product_filter_cell_focus = 0x7f0200a4;
        public static final int bg_product_filter_cell_normal = 0x7f0200a5;
        public static final int bg_prom_stockout = 0x7f0200a6;
        /**
         * The trailing underscore is part of the name, so code must refer to it exactly as
         * bg_sale_add_cart_.
         */
        public static final int bg_sale_add_cart_ = 0x7f0200a7;
        public static final int bg_search_goods_title = 0x7f0200a8;
        public static final int bg_semicircle_bright_orange = 0x7f0200a9;
        public static final int bg_title_custom_dialog = 0x7f0200aa;
        public static final int bg_voucher_gray = 0x7f0200ab;
        public static final int bg_voucher_nomal = 0x7f0200ac;
        public static final int bg_while_c2c2c2_3 = 0x7f0200ad;
        public static final int bg_while_e3e3e3 = 0x7f0200ae;
        public static final int bg_while_e3e3e3_3 = 0x7f0200af;
        public static final int bg_whilte_radius_33 = 0x7f0200b0;
        public static final int bg_white_e3e3e3_50 = 0x7f0200b1;
        public static final int bg_white_orange_50 = 0x7f0200b2;
        public static final int big_gray_btn_normal = 0x7f0200b3;
        public static final int big_gray_btn_pressed = 0x7f0200b4;
        public static final int big_gray_btn_selector = 0x7f0200b5;
        public static final int big_red_btn_normal = 0x7f0200b6;
        public static final int big_red_btn_pressed = 0x7f0200b7;
        public static final int black_half_round_bg = 0x7f0200b8;
        public static final int black_release = 0x7f0200b9;
        public static final int block = 0x7f0200ba;
        public static final int block_icon = 0x7f0200bb;
        public static final int block_layout_selector = 0x7f0200bc;
        public static final int bootom_line = 0x7f0200bd;
        public static final int border_bg = 0x7f0200be;
        public static final int bottom_tab_circle = 0x7f0200bf;
        public static final int boy_img = 0x7f0200c0;
        public static final int bright_gray_btn_bg = 0x7f0200c1;
        public static final int bright_orange_btn_bg = 0x7f0200c2;
        public static final int bt_bg_similar = 0x7f0200c3;
        public static final int bt_close = 0x7f0200c4;
        public static final int bt_determine = 0x7f0200c5;
        public static final int bt_goods_colour_choose = 0x7f0200c6;
        public static final int bt_goods_colour_normal = 0x7f0200c7;
        public static final int bt_ok = 0x7f0200c8;
        public static final int bt_sell_settlement = 0x7f0200c9;
        public static final int btn_arrow_down = 0x7f0200ca;
        public static final int btn_back_normal = 0x7f0200cb;
        public static final int btn_debug = 0x7f0200cc;
        public static final int btn_go = 0x7f0200cd;
        public static final int btn_more = 0x7f0200ce;
        public static final int btn_orange_hollow = 0x7f0200cf;
        public static final int btn_shape = 0x7f0200d0;
        public static final int btn_transparency_while_radius_50 = 0x7f0200d1;
        public static final int btn_while_c2c2c2_radius_3 = 0x7f0200d2;
        public static final int btn_while_radius_50 = 0x7f0200d3;
        public static final int btn_white_hollow = 0x7f0200d4;
        public static final int btnvoice1 = 0x7f0200d5;
        public static final int button_bg_red = 0x7f0200d6;
        public static final int button_click_bg = 0x7f0200d7;
        public static final int buy_cart_discount_left_bg = 0x7f0200d8;
        public static final int buy_cart_mus_left_bg = 0x7f0200d9;
        public static final int call_server_avatar = 0x7f0200da;
        public static final int capture_back_btn = 0x7f0200db;
        public static final int car_add_bg = 0x7f0200dc;
        public static final int cart_clear_huangou_btn_bg = 0x7f0200dd;
        public static final int cart_clear_product_btn_bg = 0x7f0200de;
        public static final int cart_clear_product_btn_bg1 = 0x7f0200df;
        public static final int cart_clear_product_btn_bg2 = 0x7f0200e0;
        public static final int cart_num_big = 0x7f0200e1;
        /**
         * This entry and the next break the otherwise rising sequence: 0x7f02044f and 0x7f020450
         * fall far beyond the neighbouring 0x7f0200e1. Field order here therefore says nothing
         * about numeric order, so do not infer a value from its position.
         */
        public static final int cart_pop_down = 0x7f02044f;
        public static final int cart_pop_up = 0x7f020450;
        public static final int cart_promotion_delete_icon = 0x7f0200e2;
        public static final int cart_submit_btn_selector = 0x7f0200e3;
        public static final int category_icon = 0x7f0200e4;
        public static final int cb_company = 0x7f0200e5;
        public static final int cb_person = 0x7f0200e6;
        public static final int cell_click_background_nm = 0x7f0200e7;
        public static final int chat_blacklist_style = 0x7f0200e8;
        public static final int chat_camera_style = 0x7f0200e9;
        public static final int chat_conclusion_style = 0x7f0200ea;
        public static final int chat_head2 = 0x7f0200eb;
        public static final int chat_headback = 0x7f0200ec;
        public static final int chat_order_style = 0x7f0200ed;
        public static final int chat_photo_style = 0x7f0200ee;
        public static final int chat_phrase_style = 0x7f0200ef;
        public static final int chat_summary_style = 0x7f0200f0;
        public static final int chat_tool_blacklist_select01 = 0x7f0200f1;
        public static final int chat_tool_blacklist_select02 = 0x7f0200f2;
        public static final int chat_tool_camera_select01 = 0x7f0200f3;
        public static final int chat_tool_camera_select02 = 0x7f0200f4;
        public static final int chat_tool_conclusion_select01 = 0x7f0200f5;
        public static final int chat_tool_conclusion_select02 = 0x7f0200f6;
        public static final int chat_tool_order_pressed = 0x7f0200f7;
        public static final int chat_tool_order_select = 0x7f0200f8;
        public static final int chat_tool_photo_select01 = 0x7f0200f9;
        public static final int chat_tool_photo_select02 = 0x7f0200fa;
        public static final int chat_tool_phrase_select01 = 0x7f0200fb;
        public static final int chat_tool_phrase_select02 = 0x7f0200fc;
        public static final int chat_tool_summary = 0x7f0200fd;
        public static final int chat_tool_summary01 = 0x7f0200fe;
        public static final int chat_tool_summary02 = 0x7f0200ff;
        public static final int chat_tool_video_pressed = 0x7f020100;
        public static final int chat_tool_video_select = 0x7f020101;
        public static final int chat_video_style = 0x7f020102;
        public static final int chatfrom_bg = 0x7f020103;
        public static final int chatto_bg = 0x7f020104;
        public static final int checkbox = 0x7f020105;
        public static final int checkbox_checked = 0x7f020106;
        public static final int checkbox_icon_select = 0x7f020107;
        public static final int checkbox_unchecked = 0x7f020108;
        public static final int choose_over_button_click = 0x7f020109;
        public static final int choose_over_button_click1 = 0x7f02010a;
        public static final int choose_over_button_click2 = 0x7f02010b;
        public static final int choose_over_button_clickgray = 0x7f02010c;
        public static final int choose_over_button_clickgray1 = 0x7f02010d;
        public static final int choose_over_gray_button_click = 0x7f02010e;
        public static final int choose_selected = 0x7f02010f;
        public static final int choose_unselected = 0x7f020110;
        public static final int circle_01 = 0x7f020111;
        public static final int city_linear_show = 0x7f020112;
        public static final int cityhome_search_bg = 0x7f020113;
        public static final int close = 0x7f020114;
        public static final int cms_right_arraw = 0x7f020115;
        public static final int collect = 0x7f020116;
        public static final int collect_choose = 0x7f020117;
        public static final int comment_edit_bg = 0x7f020118;
        public static final int comment_empty_icon = 0x7f020119;
        public static final int comment_star_off = 0x7f02011a;
        public static final int comment_star_on = 0x7f02011b;
        public static final int comment_star_unselect = 0x7f02011c;
        public static final int comment_start_normal = 0x7f02011d;
        public static final int comment_start_select = 0x7f02011e;
        public static final int common_arrow = 0x7f02011f;
        public static final int common_border_left_arrow = 0x7f020120;
        public static final int common_border_right_arrow = 0x7f020121;
        public static final int common_btn_selecter = 0x7f020122;
        public static final int common_imageview_bg = 0x7f020123;
    }

    /**
     * View identifiers, all sharing the 0x7f0c type prefix. They are listed by name, not by value;
     * for example, types_icon (0x7f0c028b) comes before types_name_textview (0x7f0c028c) but after
     * types_kewwords_textview's smaller neighbour in the list. Each name must keep its own
     * distinct value, because two fields with one number would make those views indistinguishable
     * when looked up by id.
     */
    public static final class id {
        public static final int type_product_search_null_linear = 0x7f0c0806;
        public static final int type_product_type_sort_linear = 0x7f0c08ad;
        public static final int types_icon = 0x7f0c028b;
        public static final int types_kewwords_textview = 0x7f0c028d;
        /**
         * This value sits between types_icon and types_kewwords_textview numerically, although it
         * is listed after both.
         */
        public static final int types_name_textview = 0x7f0c028c;
        public static final int umeng_common_icon_view = 0x7f0c0920;
        public static final int umeng_common_notification = 0x7f0c0924;
        public static final int umeng_common_notification_controller = 0x7f0c0921;
        public static final int umeng_common_progress_bar = 0x7f0c0927;
        public static final int umeng_common_progress_text = 0x7f0c0926;
        public static final int umeng_common_rich_notification_cancel = 0x7f0c0923;
        public static final int umeng_common_rich_notification_continue = 0x7f0c0922;
        public static final int umeng_common_title = 0x7f0c0925;
        /**
         * The two wrapper ids differ only by a trailing 1 in the name, and their values
         * (0x7f0c01ab and 0x7f0c01a9) are not adjacent, so neither can be computed from the other.
         */
        public static final int umeng_fb_reply_content_wrapper = 0x7f0c01ab;
        public static final int umeng_fb_reply_content_wrapper1 = 0x7f0c01a9;
        public static final int umeng_update_content = 0x7f0c092a;
        public static final int umeng_update_id_cancel = 0x7f0c092d;
        public static final int umeng_update_id_check = 0x7f0c092b;
        public static final int umeng_update_id_close = 0x7f0c0929;
        public static final int umeng_update_id_ignore = 0x7f0c092e;
        public static final int umeng_update_id_ok = 0x7f0c092c;
        public static final int umeng_update_wifi_indicator = 0x7f0c0928;
        public static final int union_alipay_linear = 0x7f0c095b;
        public static final int union_qq_linear = 0x7f0c095c;
        public static final int union_sina_linear = 0x7f0c095d;
        public static final int union_wx_linear = 0x7f0c095a;
        public static final int unlogin_layout = 0x7f0c05c1;
        public static final int unsolved = 0x7f0c09b8;
        public static final int update_app_dialog = 0x7f0c0037;
        public static final int upload_colse_img = 0x7f0c0934;
        public static final int upload_img = 0x7f0c092f;
        public static final int upload_main_img = 0x7f0c0930;
        public static final int upload_state_layout = 0x7f0c0931;
        public static final int upload_state_progress = 0x7f0c0932;
        public static final int upload_state_text = 0x7f0c0933;
        /**
         * Names here mix camelCase and snake_case, for example useMoneyView next to use_fp_linear.
         * References must use each spelling exactly as declared.
         */
        public static final int useMoneyView = 0x7f0c089b;
        public static final int use_fp_linear = 0x7f0c0546;
        public static final int use_fp_textview = 0x7f0c0547;
        public static final int userIconImage = 0x7f0c00f1;
        public static final int userInfoLayout = 0x7f0c058b;
        public static final int user_image = 0x7f0c0115;
        public static final int user_level_count = 0x7f0c094b;
        public static final int user_level_get_luck_star_layout = 0x7f0c094a;
        public static final int user_level_get_luck_star_text = 0x7f0c094d;
        public static final int user_level_gridView = 0x7f0c094c;
        public static final int user_level_listView = 0x7f0c094e;
        public static final int user_level_name = 0x7f0c0949;
        public static final int user_linear = 0x7f0c01d4;
        public static final int user_real_code = 0x7f0c087a;
        public static final int user_real_name = 0x7f0c0879;
        public static final int user_tags_fragment_list = 0x7f0c0951;
        /**
         * userinfoLayout and userInfoLayout differ only in letter case and carry different values
         * (0x7f0c00f0 and 0x7f0c058b). Java names are case-sensitive, so they are separate fields.
         */
        public static final int userinfoLayout = 0x7f0c00f0;
        public static final int userland_button_land_txt = 0x7f0c0956;
        public static final int userland_forgetpwd_text = 0x7f0c0955;
        public static final int userland_id_clear = 0x7f0c0810;
        public static final int userland_linear_remember = 0x7f0c00c5;
        public static final int userland_linear_submit = 0x7f0c02bf;
        public static final int userland_linear_submit1 = 0x7f0c0818;
        public static final int userland_pass_mobile = 0x7f0c081f;
        public static final int userland_password_email_edittext = 0x7f0c0812;
        public static final int userland_password_et = 0x7f0c0954;
        public static final int userland_password_linear = 0x7f0c0811;
        public static final int userland_setpassword_linear = 0x7f0c01d9;
        public static final int userland_txt_clear = 0x7f0c0813;
        public static final int userland_user_email_editext = 0x7f0c080f;
        public static final int userland_user_et = 0x7f0c0953;
        public static final int userland_user_linear = 0x7f0c080e;
        public static final int usermail_linear = 0x7f0c01d7;
        /**
         * The uset_ prefix is spelled this way in the declared names, and code must reference it
         * with that spelling.
         */
        public static final int uset_tags_item_gridview = 0x7f0c0950;
        public static final int uset_tags_item_text = 0x7f0c094f;
        public static final int validateButton = 0x7f0c081e;
        public static final int validateButton_layout = 0x7f0c081d;
        public static final int validateCodeEdit = 0x7f0c01d8;
        public static final int validate_code = 0x7f0c081c;
        public static final int valuation_text = 0x7f0c09a2;
        public static final int video = 0x7f0c0a2e;
        public static final int videoView_show = 0x7f0c0079;
        public static final int video_view = 0x7f0c0a2f;
        public static final int videoplay_layout = 0x7f0c0a4a;
        public static final int videoplayer = 0x7f0c0a4b;
        public static final int view01 = 0x7f0c0973;
        public static final int view02 = 0x7f0c0a23;
        public static final int view1 = 0x7f0c05c2;
        public static final int view2 = 0x7f0c0a28;
        public static final int viewCommentLine = 0x7f0c0105;
        public static final int viewLine = 0x7f0c0373;
        public static final int viewPagerBanner = 0x7f0c030b;
        public static final int view_line = 0x7f0c0213;
        public static final int view_tab = 0x7f0c004f;
        /**
         * viewpager (0x7f0c0050) directly follows view_tab (0x7f0c004f) in value, even though
         * other names sort between them.
         */
        public static final int viewpager = 0x7f0c0050;
        public static final int view_val01 = 0x7f0c09bf;
        public static final int view_val02 = 0x7f0c09c1;
        public static final int viewfinder_view = 0x7f0c084e;
        public static final int viewflowindic = 0x7f0c03d0;
        public static final int voucher_imageview = 0x7f0c095f;
        public static final int voucher_linear = 0x7f0c0640;
        public static final int voucher_name = 0x7f0c0641;
        public static final int voucher_number = 0x7f0c0964;
        public static final int voucher_price_text = 0x7f0c0967;
        public static final int voucher_relative = 0x7f0c095e;
        public static final int voucher_textview = 0x7f0c0642;
        public static final int voucher_user_state = 0x7f0c0963;
        public static final int vp_contains = 0x7f0c0a25;
        public static final int vp_recommend = 0x7f0c0767;
        public static final int wareHorseText = 0x7f0c04c3;
        public static final int warn = 0x7f0c08ff;
        public static final int waterLayout = 0x7f0c0109;
        public static final int webScrollView = 0x7f0c076a;
        public static final int webView = 0x7f0c080c;
        public static final int webpayWebView = 0x7f0c0969;
        public static final int weixin_btn = 0x7f0c06d2;
        public static final int winning_btn = 0x7f0c01d0;
        public static final int winning_image = 0x7f0c01ce;
        public static final int winning_listView = 0x7f0c01cc;
        public static final int winning_null_data = 0x7f0c01cd;
        public static final int winning_text = 0x7f0c01cf;
        public static final int wv_biggif = 0x7f0c0999;
        public static final int wv_birth_day = 0x7f0c037c;
        public static final int wv_birth_month = 0x7f0c037b;
        public static final int wv_birth_year = 0x7f0c037a;
        public static final int wv_goods = 0x7f0c0a46;
        public static final int wv_l_gif_picture = 0x7f0c09c8;
        public static final int wv_r_gif_picture = 0x7f0c09cd;
        public static final int wv_xn_explorer = 0x7f0c0981;
        public static final int xn_pb_login = 0x7f0c0995;
        public static final int xncard = 0x7f0c09ef;
        public static final int yfAmount = 0x7f0c0899;
        public static final int youhui_amount = 0x7f0c067d;
        public static final int youhui_amount_text = 0x7f0c067c;
        public static final int youhui_code_check = 0x7f0c0352;
        public static final int youhui_code_check_id = 0x7f0c07ec;
        public static final int youhuipricerelative = 0x7f0c067b;
        public static final int yunfei_amount = 0x7f0c0683;
        public static final int yunfei_amount_text = 0x7f0c0682;
        public static final int yunfei_tip_text = 0x7f0c0681;
        public static final int yunfeipricerelative = 0x7f0c0680;
        public static final int zengLayout = 0x7f0c0841;
        public static final int zhe_textview = 0x7f0c0584;
        public static final int zhekou_textivew = 0x7f0c0842;
        public static final int zhiyou_icon = 0x7f0c0392;
    }
}
