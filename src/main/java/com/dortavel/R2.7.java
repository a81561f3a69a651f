package com.dortavel;

/**
 * Each constant is an Android resource ID with the layout 0xPPTTEEEE: package byte, type byte,
 * then a 16-bit entry index. Lookups such as getDrawable or getDimensionPixelSize resolve these
 * numbers against the packaged resource table, so a value that does not match that table fetches a
 * different resource or throws Resources.NotFoundException.
 */
public final class R2 {
    /**
     * Every ID in this class carries type byte 0x02. For example, 0x7f0202ea splits into package
     * 0x7f, type 0x02 and entry 0x02ea, which is 746.
     */
    public static final class drawable {
        /**
         * This is the first ID in the class. The entry index counts up by exactly one per field
         * from here.
         */
        public static final int play_big=0x7f0202ea;
        public static final int plist_both_choosed=0x7f0202eb;
        public static final int plist_center_choosed=0x7f0202ec;
        public static final int plist_center_normal=0x7f0202ed;
        public static final int plist_left_choosed=0x7f0202ee;
        public static final int plist_left_choosed_lower=0x7f0202ef;
        public static final int plist_left_normal=0x7f0202f0;
        public static final int plist_left_normal_lower=0x7f0202f1;
        public static final int plist_right_choosed=0x7f0202f2;
        public static final int plist_right_choosed_lower=0x7f0202f3;
        public static final int plist_right_normal=0x7f0202f4;
        public static final int plist_right_normal_lower=0x7f0202f5;
        public static final int plist_white_bg=0x7f0202f6;
        public static final int post_comment_hot_noselect=0x7f0202f7;
        public static final int post_comment_hot_select=0x7f0202f8;
        public static final int post_comment_time_noselect=0x7f0202f9;
        public static final int post_comment_time_select=0x7f0202fa;
        public static final int post_detai_bottom_btn_bg=0x7f0202fb;
        public static final int post_details_back_normal=0x7f0202fc;
        public static final int post_details_icon_callcenter_normal=0x7f0202fd;
        public static final int post_details_icon_comment_normal=0x7f0202fe;
        public static final int post_details_icon_like_normal=0x7f0202ff;
        public static final int post_details_icon_share_normal=0x7f020300;
        public static final int post_details_icon_unlike_normal=0x7f020301;
        public static final int post_icon_bg=0x7f020302;
        public static final int post_item_to_city_bg=0x7f020303;
        public static final int post_tag_bg=0x7f020304;
        public static final int pregnancy_icon=0x7f020305;
        public static final int prescription_icon=0x7f020306;
        public static final int price_bg=0x7f020307;
        public static final int price_choosed_arrow=0x7f020308;
        public static final int price_normal_arrow=0x7f020309;
        public static final int pro_score_ratingbar_drawable=0x7f02030a;
        public static final int product_activity_icon=0x7f02030b;
        public static final int product_add_icon=0x7f02030c;
        public static final int product_back_icon_normal=0x7f02030d;
        public static final int product_back_icon_pressed=0x7f02030e;
        public static final int product_back_selector=0x7f02030f;
        public static final int product_button_canontcomment=0x7f020310;
        public static final int product_button_selector=0x7f020311;
        public static final int product_car_icon=0x7f020312;
        public static final int product_car_number=0x7f020313;
        public static final int product_collect_icon=0x7f020314;
        public static final int product_collect_icon_normal=0x7f020315;
        public static final int product_collect_icon_pressed=0x7f020316;
        public static final int product_collected_icon=0x7f020317;
        public static final int product_des_car_icon=0x7f020318;
        public static final int product_details_button_click=0x7f020319;
        public static final int product_details_guide_bottom=0x7f02031a;
        public static final int product_details_guide_top=0x7f02031b;
        public static final int product_filter_btn_clear=0x7f02031c;
        public static final int product_img_broder=0x7f02031d;
        public static final int product_menu_account_icon=0x7f02031e;
        public static final int product_menu_bbs_home_icon=0x7f02031f;
        public static final int product_menu_cart_icon=0x7f020320;
        public static final int product_menu_home=0x7f020321;
        public static final int product_menu_normal=0x7f020322;
        public static final int product_menu_pressed=0x7f020323;
        public static final int product_menu_sale_icon=0x7f020324;
        public static final int product_menu_selector=0x7f020325;
        public static final int product_post_icon=0x7f020326;
        public static final int product_price_bg=0x7f020327;
        public static final int product_sale_linear_show=0x7f020328;
        public static final int product_sale_linear_show1=0x7f020329;
        public static final int product_sale_linear_show_sure=0x7f02032a;
        public static final int product_summary_add_btn_disable=0x7f02032b;
        public static final int product_summary_sub_btn_disable=0x7f02032c;
        public static final int product_title_bg=0x7f02032d;
        public static final int product_uncollect_icon=0x7f02032e;
        public static final int productdetail_img=0x7f02032f;
        public static final int products_colligate_icon_off=0x7f020330;
        public static final int products_colligate_icon_on=0x7f020331;
        public static final int products_pop_bg=0x7f020332;
        public static final int progress_bar_states=0x7f020333;
        public static final int progress_flowersdk=0x7f020334;
        public static final int progress_hand=0x7f020335;
        /**
         * The progress_hand_1 through progress_hand_8 entries occupy 0x0336 to 0x033d
         * consecutively. Arithmetic such as progress_hand_1 + (n - 1) gives the n-th frame only
         * while that run stays contiguous.
         */
        public static final int progress_hand_1=0x7f020336;
        public static final int progress_hand_2=0x7f020337;
        public static final int progress_hand_3=0x7f020338;
        public static final int progress_hand_4=0x7f020339;
        public static final int progress_hand_5=0x7f02033a;
        public static final int progress_hand_6=0x7f02033b;
        public static final int progress_hand_7=0x7f02033c;
        public static final int progress_hand_8=0x7f02033d;
        public static final int progressbar_circle=0x7f02033e;
        public static final int progressbar_circle_1=0x7f02033f;
        public static final int progressbar_video=0x7f020340;
        public static final int project_huo=0x7f020341;
        public static final int project_share=0x7f020342;
        public static final int prom_line_bg=0x7f020343;
        public static final int promt_background=0x7f020344;
        public static final int public_icon_error=0x7f020345;
        public static final int pulltorefresh_down_arrow=0x7f020346;
        public static final int pulltorefresh_up_arrow=0x7f020347;
        public static final int qqlogin_selecter=0x7f020348;
        public static final int qr_code_icon=0x7f020349;
        public static final int quehuo_icon=0x7f02034a;
        public static final int qx=0x7f02034b;
        public static final int qy=0x7f02034c;
        public static final int qz=0x7f02034d;
        public static final int rank_item_click=0x7f02034e;
        public static final int ratingbar_comment_drawable=0x7f02034f;
        public static final int ratingbar_drawable=0x7f020350;
        /**
         * The record1 and record2 entries are adjacent, at 0x0351 and 0x0352. Code that steps from
         * one ID to the next by adding 1 relies on this ordering and breaks if an entry is
         * inserted between them.
         */
        public static final int record1=0x7f020351;
        public static final int record2=0x7f020352;
        public static final int recordselector=0x7f020353;
        public static final int red_circle=0x7f020354;
        public static final int reject_btn=0x7f020355;
        public static final int remark_order_icon=0x7f020356;
        public static final int right_arrow_img=0x7f020357;
        public static final int right_small_img=0x7f020358;
        public static final int robot_icon_normal=0x7f020359;
        public static final int robot_icon_pressed=0x7f02035a;
        public static final int robot_selector=0x7f02035b;
        public static final int route_bus_normal=0x7f02035c;
        public static final int route_bus_select=0x7f02035d;
        public static final int route_drive_normal=0x7f02035e;
        public static final int route_drive_select=0x7f02035f;
        public static final int route_walk_normal=0x7f020360;
        public static final int route_walk_select=0x7f020361;
        public static final int rt=0x7f020362;
        public static final int rtt=0x7f020363;
        public static final int sale_back_icon=0x7f020364;
        public static final int sale_back_press_icon=0x7f020365;
        public static final int sale_back_selector=0x7f020366;
        public static final int sale_band_title_bg=0x7f020367;
        public static final int sale_body_item_bg=0x7f020368;
        public static final int sale_car_icon=0x7f020369;
        public static final int sale_icon=0x7f02036a;
        public static final int sale_icon_bg=0x7f02036b;
        public static final int sale_is_null=0x7f02036c;
        public static final int sale_linear_show=0x7f02036d;
        public static final int sale_list_share_icon=0x7f02036e;
        public static final int sale_out_icon=0x7f02036f;
        public static final int sale_price_linear=0x7f020370;
        public static final int sale_product_block=0x7f020371;
        public static final int sale_product_up_icon=0x7f020372;
        public static final int sale_share_icon=0x7f020373;
        public static final int sale_share_press_icon=0x7f020374;
        public static final int sale_share_selector=0x7f020375;
        /**
         * The size suffix is part of the name only. The ID itself carries no dimension
         * information, so the two defaults differ just by entry index (0x0376 and 0x0377).
         */
        public static final int sale_tab_default_icon_140x140=0x7f020376;
        public static final int sale_tab_default_icon_560x720=0x7f020377;
        public static final int saoma=0x7f020378;
        public static final int save_card_button_click=0x7f020379;
        public static final int scan_none_result_ico=0x7f02037a;
        public static final int scrollbarcode_search_btn=0x7f02037b;
        public static final int sdk_list_item=0x7f02037c;
        public static final int sdk_pj_item_select=0x7f02037d;
        public static final int sdk_pj_item_un=0x7f02037e;
        public static final int sdk_title=0x7f02037f;
        public static final int search_bg=0x7f020380;
        public static final int search_gray_icon=0x7f020381;
        public static final int search_history_close=0x7f020382;
        public static final int search_icon=0x7f020383;
        public static final int search_image=0x7f020384;
        public static final int search_image1=0x7f020385;
        public static final int search_linear_click=0x7f020386;
        public static final int search_linear_click1=0x7f020387;
        public static final int search_result=0x7f020388;
        public static final int search_result_null_icon=0x7f020389;
        public static final int search_sale_nomrol=0x7f02038a;
        public static final int search_sale_press=0x7f02038b;
        public static final int send_bt=0x7f02038c;
        public static final int send_code_unclickable_bg=0x7f02038d;
        public static final int setting=0x7f02038e;
        public static final int shadow_left=0x7f02038f;
        public static final int shadoww=0x7f020390;
        public static final int shape_line=0x7f020391;
        public static final int share=0x7f020392;
        public static final int share_icon=0x7f020393;
        public static final int share_line1=0x7f020394;
        public static final int share_line2=0x7f020395;
        public static final int share_mr=0x7f020396;
        public static final int share_to_qq_icon=0x7f020397;
        public static final int share_to_weibo_icon=0x7f020398;
        public static final int share_to_weixin_friendc_icon=0x7f020399;
        public static final int share_to_weixin_icon=0x7f02039a;
        public static final int shuliang_image=0x7f02039b;
        public static final int sidebar_background=0x7f02039c;
        public static final int sinalogin_selecter=0x7f02039d;
        public static final int sl=0x7f02039e;
        public static final int small_circle=0x7f02039f;
        public static final int solid_divider_ccc=0x7f0203a0;
        public static final int solid_divider_fff=0x7f0203a1;
        public static final int sort_and_cate_bg=0x7f0203a2;
        public static final int spce_click_background_choose=0x7f0203a3;
        public static final int spce_click_background_gray=0x7f0203a4;
        public static final int spce_click_background_nm=0x7f0203a5;
        public static final int specialy_price_linear=0x7f0203a6;
        public static final int specialy_price_linear1=0x7f0203a7;
        public static final int specialy_price_linear2=0x7f0203a8;
        public static final int squ_friends_sends_pictures_no=0x7f0203a9;
        public static final int square_project_bg=0x7f0203aa;
        public static final int sr=0x7f0203ab;
        public static final int stacks_list_curgray_arrow=0x7f0203ac;
        public static final int stacks_storeline_bg=0x7f0203ad;
        public static final int start=0x7f0203ae;
        public static final int start_pro_comment_off=0x7f0203af;
        public static final int start_pro_comment_on=0x7f0203b0;
        public static final int start_user_linear_click=0x7f0203b1;
        public static final int submit_comment=0x7f0203b2;
        public static final int summary=0x7f0203b3;
        public static final int switchto=0x7f0203b4;
        /**
         * The sy1 through sy7 entries follow sy at consecutive indices 0x03b6 to 0x03bc. sy itself
         * sits at 0x03b5, which is one below sy1.
         */
        public static final int sy=0x7f0203b5;
        public static final int sy1=0x7f0203b6;
        public static final int sy2=0x7f0203b7;
        public static final int sy3=0x7f0203b8;
        public static final int sy4=0x7f0203b9;
        public static final int sy5=0x7f0203ba;
        public static final int sy6=0x7f0203bb;
        public static final int sy7=0x7f0203bc;
        public static final int system_shape=0x7f0203bd;
        public static final int tab_bottom_click=0x7f0203be;
        public static final int tab_bottom_click1=0x7f0203bf;
        public static final int tab_home_bottom_click=0x7f0203c0;
        public static final int tariffs_icon=0x7f0203c1;
        public static final int temai_hot_product_icon=0x7f0203c2;
        public static final int temai_indictor_selector=0x7f0203c3;
        public static final int temai_item_selector=0x7f0203c4;
        public static final int temai_linear_show=0x7f0203c5;
        public static final int temai_mus_linear_show=0x7f0203c6;
        public static final int temai_new_product_icon=0x7f0203c7;
        public static final int temai_search_item_selector=0x7f0203c8;
        public static final int temai_title_button_selector=0x7f0203c9;
        public static final int textfield_default_holo_light=0x7f0203ca;
        public static final int thirdcategory_bg_selector=0x7f0203cb;
        public static final int time_show=0x7f0203cc;
        public static final int time_special=0x7f0203cd;
        public static final int title=0x7f0203ce;
        public static final int title_background=0x7f0203cf;
        public static final int title_button_selector=0x7f0203d0;
        public static final int title_button_selector1=0x7f0203d1;
        public static final int title_image=0x7f0203d2;
        public static final int title_image1=0x7f0203d3;
        public static final int title_item_selector=0x7f0203d4;
        public static final int title_item_selector1=0x7f0203d5;
        public static final int toast=0x7f0203d6;
        public static final int toast_linear=0x7f0203d7;
        public static final int toggle_no=0x7f0203d8;
        public static final int toggle_yes=0x7f0203d9;
        public static final int top_arrow=0x7f0203da;
        public static final int top_more=0x7f0203db;
        public static final int top_navigation_background=0x7f0203dc;
        public static final int top_navigation_bg=0x7f0203dd;
        public static final int top_navigation_car=0x7f0203de;
        public static final int top_navigation_home=0x7f0203df;
        public static final int tx_icon=0x7f0203e0;
        public static final int umeng_common_gradient_green=0x7f0203e1;
        public static final int umeng_common_gradient_orange=0x7f0203e2;
        public static final int umeng_common_gradient_red=0x7f0203e3;
        public static final int umeng_push_notification_default_large_icon=0x7f0203e4;
        public static final int umeng_push_notification_default_small_icon=0x7f0203e5;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0203e6;
        public static final int umeng_update_btn_check_off_holo_light=0x7f0203e7;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0203e8;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0203e9;
        public static final int umeng_update_btn_check_on_holo_light=0x7f0203ea;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0203eb;
        public static final int umeng_update_button_cancel_bg_focused=0x7f0203ec;
        public static final int umeng_update_button_cancel_bg_normal=0x7f0203ed;
        public static final int umeng_update_button_cancel_bg_selector=0x7f0203ee;
        public static final int umeng_update_button_cancel_bg_tap=0x7f0203ef;
        public static final int umeng_update_button_check_selector=0x7f0203f0;
        public static final int umeng_update_button_close_bg_selector=0x7f0203f1;
        public static final int umeng_update_button_ok_bg_focused=0x7f0203f2;
        public static final int umeng_update_button_ok_bg_normal=0x7f0203f3;
        public static final int umeng_update_button_ok_bg_selector=0x7f0203f4;
        public static final int umeng_update_button_ok_bg_tap=0x7f0203f5;
        public static final int umeng_update_close_bg_normal=0x7f0203f6;
        public static final int umeng_update_close_bg_tap=0x7f0203f7;
        public static final int umeng_update_dialog_bg=0x7f0203f8;
        public static final int umeng_update_title_bg=0x7f0203f9;
        public static final int un_login_logo=0x7f0203fa;
        public static final int union_alipaylogin=0x7f0203fb;
        public static final int union_alipaylogin_clicked=0x7f0203fc;
        public static final int union_iweixinlogin=0x7f0203fd;
        public static final int union_iweixinlogin_clicked=0x7f0203fe;
        public static final int union_pay_icon=0x7f0203ff;
        public static final int union_qqlogin=0x7f020400;
        public static final int union_qqlogin_clicked=0x7f020401;
        public static final int union_sinalogin=0x7f020402;
        public static final int union_sinalogin_clicked=0x7f020403;
        public static final int unlogin_bg=0x7f020404;
        public static final int unlogin_logo=0x7f020405;
        public static final int unlogin_logo2=0x7f020406;
        public static final int up=0x7f020407;
        public static final int upfalse=0x7f020408;
        public static final int use_prom_code_btn_selector=0x7f020409;
        public static final int use_prom_code_linear_click=0x7f02040a;
        public static final int user_fragment_list_bg=0x7f02040b;
        public static final int user_info_arrow=0x7f02040c;
        public static final int user_info_arrow_right=0x7f02040d;
        public static final int user_info_avatar_default=0x7f02040e;
        public static final int user_info_bg=0x7f02040f;
        public static final int user_name_img=0x7f020410;
        public static final int user_nick_bg=0x7f020411;
        public static final int userinfo_baby_icon=0x7f020412;
        public static final int userland_checkbox_icon=0x7f020413;
        public static final int userland_checkbox_icon_checked=0x7f020414;
        public static final int userland_checkbox_icon_uncheck=0x7f020415;
        public static final int valu_left=0x7f020416;
        public static final int valu_right=0x7f020417;
        public static final int valuation=0x7f020418;
        public static final int valuation2=0x7f020419;
        public static final int valuationshape=0x7f02041a;
        public static final int valution=0x7f02041b;
        public static final int valution2=0x7f02041c;
        public static final int video_play=0x7f02041d;
        public static final int video_press_bg=0x7f02041e;
        public static final int visitor=0x7f02041f;
        public static final int voice_anim=0x7f020420;
        public static final int voice_leftanim=0x7f020421;
        public static final int voice_selector=0x7f020422;
        public static final int voiceshape=0x7f020423;
        public static final int voucher_no=0x7f020424;
        public static final int warn=0x7f020425;
        public static final int weichuli=0x7f020426;
        public static final int welcome=0x7f020427;
        public static final int wheel_bg=0x7f020428;
        public static final int wheel_val=0x7f020429;
        public static final int white_half_round_bg=0x7f02042a;
        public static final int white_rounded_bg=0x7f02042b;
        public static final int winning_btn=0x7f02042c;
        public static final int winning_gray_btn=0x7f02042d;
        public static final int wx_add_gou=0x7f02042e;
        public static final int wx_logo=0x7f02042f;
        public static final int xn_btn_selector=0x7f020430;
        public static final int xn_copytext=0x7f020431;
        public static final int xn_play=0x7f020432;
        public static final int xn_wb_shape=0x7f020433;
        /**
         * Names sort as strings, not as numbers. xnemoji_1 (0x0434) is followed by xnemoji_10
         * through xnemoji_19, and xnemoji_2 only comes at 0x043f.
         */
        public static final int xnemoji_1=0x7f020434;
        public static final int xnemoji_10=0x7f020435;
        public static final int xnemoji_11=0x7f020436;
        public static final int xnemoji_12=0x7f020437;
        public static final int xnemoji_13=0x7f020438;
        public static final int xnemoji_14=0x7f020439;
        public static final int xnemoji_15=0x7f02043a;
        public static final int xnemoji_16=0x7f02043b;
        public static final int xnemoji_17=0x7f02043c;
        public static final int xnemoji_18=0x7f02043d;
        public static final int xnemoji_19=0x7f02043e;
        /**
         * xnemoji_2 is placed after xnemoji_19 and before xnemoji_20, following string order.
         */
        public static final int xnemoji_2=0x7f02043f;
        public static final int xnemoji_20=0x7f020440;
        public static final int xnemoji_3=0x7f020441;
        public static final int xnemoji_4=0x7f020442;
        public static final int xnemoji_5=0x7f020443;
        public static final int xnemoji_6=0x7f020444;
        public static final int xnemoji_7=0x7f020445;
        public static final int xnemoji_8=0x7f020446;
        public static final int xnemoji_9=0x7f020447;
        public static final int xuaixn=0x7f020448;
        public static final int yellow_circle=0x7f020449;
        public static final int yhhd=0x7f02044a;
        public static final int zfb_icon=0x7f02044b;
        public static final int zhekou=0x7f02044c;
        public static final int zhiyou_icon=0x7f02044d;
        /**
         * This is the last drawable ID, at entry 0x044e. The next drawable added in name order
         * after this one would take 0x044f.
         */
        public static final int zhiyou_icon1=0x7f02044e;
    }
    /**
     * Every ID in this class carries type byte 0x07. The indices start at 0x0000 and run without
     * gaps to 0x005c, giving 93 entries.
     */
    public static final class dimen {
        /**
         * This is entry index 0, so its ID is just the package and type bytes: 0x7f070000.
         */
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int bfd_bottomline_height=0x7f070002;
        public static final int bfd_line_height=0x7f070003;
        public static final int bfd_line_width=0x7f070004;
        public static final int btn_border_line=0x7f070005;
        public static final int comment_star_margin=0x7f070006;
        public static final int commont_bottom_height=0x7f070007;
        public static final int commont_title_height=0x7f070008;
        public static final int detail_img_offset_top=0x7f070009;
        /**
         * The dp_ names sort as strings. dp_1, dp_10, dp_100, dp_11 and dp_115 come in that order,
         * so a numeric suffix says nothing about the neighbouring ID.
         */
        public static final int dp_1=0x7f07000a;
        public static final int dp_10=0x7f07000b;
        public static final int dp_100=0x7f07000c;
        public static final int dp_11=0x7f07000d;
        public static final int dp_115=0x7f07000e;
        public static final int dp_12=0x7f07000f;
        public static final int dp_120=0x7f070010;
        public static final int dp_13=0x7f070011;
        public static final int dp_14=0x7f070012;
        public static final int dp_15=0x7f070013;
        public static final int dp_150=0x7f070014;
        public static final int dp_16=0x7f070015;
        public static final int dp_18=0x7f070016;
        /**
         * dp_1_below and dp_1_mid sort after dp_18 and before dp_2, at 0x0017 and 0x0018. The
         * underscore follows the digits in character order, which places them here.
         */
        public static final int dp_1_below=0x7f070017;
        public static final int dp_1_mid=0x7f070018;
        public static final int dp_2=0x7f070019;
        public static final int dp_20=0x7f07001a;
        public static final int dp_200=0x7f07001b;
        public static final int dp_215=0x7f07001c;
        public static final int dp_22=0x7f07001d;
        public static final int dp_24=0x7f07001e;
        public static final int dp_25=0x7f07001f;
        public static final int dp_26=0x7f070020;
        public static final int dp_27=0x7f070021;
        public static final int dp_270=0x7f070022;
        public static final int dp_280=0x7f070023;
        public static final int dp_3=0x7f070024;
        public static final int dp_30=0x7f070025;
        public static final int dp_35=0x7f070026;
        public static final int dp_360=0x7f070027;
        public static final int dp_37=0x7f070028;
        public static final int dp_4=0x7f070029;
        public static final int dp_40=0x7f07002a;
        public static final int dp_45=0x7f07002b;
        public static final int dp_460=0x7f07002c;
        public static final int dp_5=0x7f07002d;
        public static final int dp_50=0x7f07002e;
        public static final int dp_52=0x7f07002f;
        public static final int dp_53=0x7f070030;
        public static final int dp_55=0x7f070031;
        public static final int dp_6=0x7f070032;
        public static final int dp_60=0x7f070033;
        public static final int dp_65=0x7f070034;
        public static final int dp_7=0x7f070035;
        public static final int dp_70=0x7f070036;
        public static final int dp_8=0x7f070037;
        public static final int dp_80=0x7f070038;
        public static final int dp_9=0x7f070039;
        public static final int dp_90=0x7f07003a;
        /**
         * This name suggests a negative length, but the ID is still a positive int like every
         * other entry. Any sign belongs to the resource value read at runtime.
         */
        public static final int dp_negative_5=0x7f07003b;
        public static final int font_biglarge=0x7f07003c;
        public static final int font_hlarge=0x7f07003d;
        public static final int font_large=0x7f07003e;
        public static final int font_list_row=0x7f07003f;
        public static final int font_llarge=0x7f070040;
        public static final int font_slarge=0x7f070041;
        public static final int font_small=0x7f070042;
        public static final int font_xlarge=0x7f070043;
        public static final int font_xxlarge=0x7f070044;
        public static final int font_xxxlarge=0x7f070045;
        public static final int header_footer_left_right_padding=0x7f070046;
        public static final int header_footer_top_bottom_padding=0x7f070047;
        public static final int index_cms_diver=0x7f070048;
        public static final int index_offset=0x7f070049;
        public static final int index_search_fill_height=0x7f07004a;
        public static final int index_search_height=0x7f07004b;
        public static final int indicator_corner_radius=0x7f07004c;
        public static final int indicator_internal_padding=0x7f07004d;
        public static final int indicator_right_padding=0x7f07004e;
        public static final int line_height=0x7f07004f;
        public static final int line_width=0x7f070050;
        public static final int list_row_height=0x7f070051;
        public static final int margin_left=0x7f070052;
        public static final int margin_right=0x7f070053;
        public static final int margin_top=0x7f070054;
        public static final int offset_title_left=0x7f070055;
        public static final int poi_field_size=0x7f070056;
        public static final int poi_title_size=0x7f070057;
        public static final int product_price_margin=0x7f070058;
        public static final int sort_border=0x7f070059;
        public static final int sort_line=0x7f07005a;
        public static final int title_text_size=0x7f07005b;
        /**
         * Upper-case letters sort before lower-case ones. This entry nonetheless comes last
         * because its first letter "w" is compared first.
         */
        public static final int width_title_leftImg=0x7f07005c;
    }
}
