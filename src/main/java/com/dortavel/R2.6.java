package com.dortavel;

// Resource table class; the nested drawable class maps drawable names to their
// resource identifiers.
public final class R2 {

    /**
     * Every entry is a static final int, so the compiler copies each value into any class that
     * reads it. Changing a value here has no effect on already-compiled users until they are
     * rebuilt too. Each value packs three fields: the top byte is the package (0x7f), the next
     * byte is the resource type (0x02 for every drawable here), and the low 16 bits are the entry
     * index. The entries run without gaps from 0x7f020124 to 0x7f0202e9: 0x2e9 - 0x124 = 0x1c5 =
     * 453, plus one gives 454 names. Adding, removing or renaming an entry that lives inside this
     * range shifts the index of every later name.
     */
    public static final class drawable {
        /**
         * The lowest index in this table is 0x124, not 0. Indices 0 to 0x123 of the same type
         * belong to names that sort before this one and are declared elsewhere.
         */
        public static final int common_img_border=0x7f020124;
		public static final int common_left_btn_selector=0x7f020125;
		public static final int common_list_bg=0x7f020126;
		public static final int common_oblique_bg=0x7f020127;
		public static final int common_oblique_bg1=0x7f020128;
		public static final int common_oblique_bg_press=0x7f020129;
		public static final int common_title_left_btn_normal=0x7f02012a;
		public static final int common_title_left_btn_pressed=0x7f02012b;
		public static final int common_white_selector=0x7f02012c;
		public static final int component_title_title_name_img=0x7f02012d;
		/**
		 * Numbered names sort as text, not as numbers, so country_1 through country_8 happen to
		 * stay in numeric order only because each has a single digit.
		 */
		public static final int country_1=0x7f02012e;
		public static final int country_2=0x7f02012f;
		public static final int country_3=0x7f020130;
		public static final int country_4=0x7f020131;
		public static final int country_5=0x7f020132;
		public static final int country_6=0x7f020133;
		public static final int country_7=0x7f020134;
		public static final int country_8=0x7f020135;
		public static final int country_right_arrow=0x7f020136;
		public static final int country_right_bg=0x7f020137;
		public static final int country_txt_bg=0x7f020138;
		public static final int coupon_background=0x7f020139;
		public static final int custom_avatar=0x7f02013a;
		public static final int custom_progress_draw=0x7f02013b;
		public static final int custom_server_null_icon=0x7f02013c;
		public static final int default_about_01=0x7f02013d;
		public static final int default_about_02=0x7f02013e;
		public static final int default_about_03=0x7f02013f;
		public static final int default_about_04=0x7f020140;
		public static final int default_downloading_160x160=0x7f020141;
		public static final int default_downloading_360x180=0x7f020142;
		public static final int default_downloading_480x240=0x7f020143;
		public static final int default_downloading_500x380=0x7f020144;
		public static final int default_downloading_500x500=0x7f020145;
		public static final int default_image_180x120=0x7f020146;
		public static final int default_image_90x90=0x7f020147;
		public static final int default_ptr_flip=0x7f020148;
		public static final int default_ptr_rotate=0x7f020149;
		public static final int derecion_left_arrow=0x7f02014a;
		public static final int detail_addcar_btn=0x7f02014b;
		public static final int df1=0x7f02014c;
		public static final int df2=0x7f02014d;
		public static final int df3=0x7f02014e;
		public static final int dh_icon=0x7f02014f;
		public static final int dial=0x7f020150;
		public static final int dialog_bg=0x7f020151;
		public static final int dialog_bgk=0x7f020152;
		public static final int dialog_btn_left=0x7f020153;
		public static final int dialog_btn_left_press=0x7f020154;
		public static final int dialog_btn_left_selector=0x7f020155;
		public static final int dialog_btn_right=0x7f020156;
		public static final int dialog_btn_right_press=0x7f020157;
		public static final int dialog_btn_right_selector=0x7f020158;
		public static final int dialog_item_selector=0x7f020159;
		public static final int dialog_left_btn_selector=0x7f02015a;
		public static final int dialog_one_btn_selector=0x7f02015b;
		public static final int dialog_onebtn=0x7f02015c;
		public static final int dialog_onebtn_press=0x7f02015d;
		public static final int dialog_onebtn_selector=0x7f02015e;
		public static final int dialog_right_btn_selector=0x7f02015f;
		public static final int dialog_top_line=0x7f020160;
		/**
		 * Text sorting puts dir10 through dir15 between dir1 and dir2. As a result, dir2 is
		 * 0x7f020168 rather than 0x7f020162. Code that computes dirN by adding N to dir1 would
		 * pick the wrong image; look each name up directly instead.
		 */
		public static final int dir1=0x7f020161;
		public static final int dir10=0x7f020162;
		public static final int dir11=0x7f020163;
		public static final int dir12=0x7f020164;
		public static final int dir13=0x7f020165;
		public static final int dir14=0x7f020166;
		public static final int dir15=0x7f020167;
		public static final int dir2=0x7f020168;
		public static final int dir3=0x7f020169;
		public static final int dir4=0x7f02016a;
		public static final int dir5=0x7f02016b;
		public static final int dir6=0x7f02016c;
		public static final int dir7=0x7f02016d;
		public static final int dir8=0x7f02016e;
		public static final int dir9=0x7f02016f;
		/**
		 * dir_end and dir_start come after dir9 because '_' sorts after the digits. dir_station
		 * then follows dir_start because the letters after "dir_st" compare 'a' < 'a' ... 'r' <
		 * 't'.
		 */
		public static final int dir_end=0x7f020170;
		public static final int dir_start=0x7f020171;
		public static final int dir_station=0x7f020172;
		public static final int discount_icon_bg=0x7f020173;
		public static final int divider=0x7f020174;
		public static final int dotted_sline=0x7f020175;
		public static final int down=0x7f020176;
		public static final int downarrow=0x7f020177;
		public static final int download_chapter_linear_click=0x7f020178;
		public static final int dynamic_pic_del_icon=0x7f020179;
		public static final int edit_bg_selector=0x7f02017a;
		public static final int edit_linear_click=0x7f02017b;
		public static final int edit_text_clear=0x7f02017c;
		public static final int edittext_linear_input=0x7f02017d;
		public static final int edittext_normal=0x7f02017e;
		public static final int edittext_pressed=0x7f02017f;
		public static final int edittext_selector=0x7f020180;
		public static final int emo=0x7f020181;
		public static final int enable_product_select=0x7f020182;
		public static final int enable_product_unselect=0x7f020183;
		public static final int end=0x7f020184;
		public static final int exit_btn_bg=0x7f020185;
		public static final int exit_btn_bg_press=0x7f020186;
		public static final int exit_btn_bg_selector=0x7f020187;
		/**
		 * The misspelled name face_del_ico_dafeult is the identifier callers must use. Correcting
		 * the spelling here alone would break every caller that refers to it.
		 */
		public static final int face_del_ico_dafeult=0x7f020188;
		public static final int face_del_ico_pressed=0x7f020189;
		public static final int face_del_icon=0x7f02018a;
		public static final int failed=0x7f02018b;
		public static final int feature_point=0x7f02018c;
		public static final int feature_point_cur=0x7f02018d;
		public static final int feature_point_orange=0x7f02018e;
		public static final int filter_bg=0x7f02018f;
		public static final int filter_cancel=0x7f020190;
		public static final int filter_off=0x7f020191;
		public static final int filter_on=0x7f020192;
		public static final int filter_pop_bg=0x7f020193;
		public static final int filter_pop_title=0x7f020194;
		public static final int function_selector=0x7f020195;
		public static final int girl_img=0x7f020196;
		public static final int go_home_btn=0x7f020197;
		public static final int goods_relative=0x7f020198;
		public static final int gou=0x7f020199;
		public static final int home_barcode_icon=0x7f02019a;
		public static final int home_item_selector=0x7f02019b;
		public static final int home_plain_selector=0x7f02019c;
		public static final int home_prom_cancel_icon=0x7f02019d;
		public static final int home_prom_default_icon=0x7f02019e;
		/**
		 * home_searcj_selector is spelled as shown. Callers refer to this exact name.
		 */
		public static final int home_searcj_selector=0x7f02019f;
		public static final int home_tab_default_icon_150x150=0x7f0201a0;
		public static final int home_tip=0x7f0201a1;
		public static final int horizontal_line=0x7f0201a2;
		public static final int hyaline=0x7f0201a3;
		public static final int ic_launcher=0x7f0201a4;
		public static final int ic_right_arraw_press=0x7f0201a5;
		public static final int ic_sticker_control=0x7f0201a6;
		public static final int ic_sticker_delete=0x7f0201a7;
		public static final int icon_a=0x7f0201a8;
		public static final int icon_account_address_manager=0x7f0201a9;
		public static final int icon_account_aftermarket=0x7f0201aa;
		public static final int icon_account_babycoin=0x7f0201ab;
		public static final int icon_account_bbs_attention=0x7f0201ac;
		public static final int icon_account_bbs_publish=0x7f0201ad;
		public static final int icon_account_bbs_topic_list=0x7f0201ae;
		public static final int icon_account_certification_id=0x7f0201af;
		public static final int icon_account_complaints=0x7f0201b0;
		public static final int icon_account_coupons=0x7f0201b1;
		public static final int icon_account_friend=0x7f0201b2;
		public static final int icon_account_history=0x7f0201b3;
		public static final int icon_account_member_price=0x7f0201b4;
		public static final int icon_account_my_enshrine=0x7f0201b5;
		public static final int icon_account_my_team=0x7f0201b6;
		public static final int icon_account_pre_consultation=0x7f0201b7;
		public static final int icon_account_pregnancy_list=0x7f0201b8;
		public static final int icon_account_server_coupon=0x7f0201b9;
		public static final int icon_account_setting=0x7f0201ba;
		public static final int icon_add=0x7f0201bb;
		/**
		 * icon_add_prednacy must be referenced exactly as spelled, or the code will not compile.
		 */
		public static final int icon_add_prednacy=0x7f0201bc;
		public static final int icon_alipay=0x7f0201bd;
		public static final int icon_arrow=0x7f0201be;
		public static final int icon_arrow_down=0x7f0201bf;
		public static final int icon_arrow_left_black=0x7f0201c0;
		public static final int icon_arrow_up=0x7f0201c1;
		public static final int icon_audio=0x7f0201c2;
		public static final int icon_baby_sticker_empty=0x7f0201c3;
		public static final int icon_babycoin=0x7f0201c4;
		public static final int icon_bbs_comment_arrow=0x7f0201c5;
		public static final int icon_bbs_hot_topic=0x7f0201c6;
		public static final int icon_bbs_topic_join=0x7f0201c7;
		public static final int icon_bbs_topic_label_start=0x7f0201c8;
		public static final int icon_bbs_topic_label_stop=0x7f0201c9;
		public static final int icon_bbs_topic_label_use=0x7f0201ca;
		public static final int icon_box=0x7f0201cb;
		public static final int icon_brightorange_circle=0x7f0201cc;
		public static final int icon_buy=0x7f0201cd;
		public static final int icon_chat=0x7f0201ce;
		public static final int icon_choice_tips=0x7f0201cf;
		public static final int icon_choose=0x7f0201d0;
		public static final int icon_city_message=0x7f0201d1;
		public static final int icon_classification=0x7f0201d2;
		public static final int icon_close=0x7f0201d3;
		public static final int icon_close_01=0x7f0201d4;
		public static final int icon_comm_arrow_right=0x7f0201d5;
		public static final int icon_comment_normal=0x7f0201d6;
		public static final int icon_common_line_vertical=0x7f0201d7;
		public static final int icon_community_guanzhu=0x7f0201d8;
		public static final int icon_coupons=0x7f0201d9;
		public static final int icon_custom=0x7f0201da;
		public static final int icon_deduction=0x7f0201db;
		public static final int icon_del=0x7f0201dc;
		public static final int icon_delete=0x7f0201dd;
		public static final int icon_detail_comment_like=0x7f0201de;
		public static final int icon_detail_comment_reply=0x7f0201df;
		public static final int icon_detail_comment_unlike=0x7f0201e0;
		public static final int icon_detail_wechat=0x7f0201e1;
		public static final int icon_detail_wechat_moment=0x7f0201e2;
		public static final int icon_direct_broadcast=0x7f0201e3;
		public static final int icon_down=0x7f0201e4;
		public static final int icon_edit=0x7f0201e5;
		public static final int icon_fire=0x7f0201e6;
		public static final int icon_goods_arrow=0x7f0201e7;
		public static final int icon_goods_favirate=0x7f0201e8;
		public static final int icon_goods_favirate_highlight=0x7f0201e9;
		public static final int icon_highlight_add=0x7f0201ea;
		public static final int icon_highlight_company=0x7f0201eb;
		public static final int icon_highlight_delete=0x7f0201ec;
		public static final int icon_highlight_person=0x7f0201ed;
		public static final int icon_histroy=0x7f0201ee;
		public static final int icon_home_favorite=0x7f0201ef;
		public static final int icon_home_search_edit=0x7f0201f0;
		public static final int icon_home_spot=0x7f0201f1;
		public static final int icon_home_tag=0x7f0201f2;
		public static final int icon_hover=0x7f0201f3;
		public static final int icon_id_orange=0x7f0201f4;
		public static final int icon_index_arrow=0x7f0201f5;
		public static final int icon_list=0x7f0201f6;
		public static final int icon_list_click=0x7f0201f7;
		public static final int icon_location_normal=0x7f0201f8;
		public static final int icon_member_1=0x7f0201f9;
		public static final int icon_member_2=0x7f0201fa;
		public static final int icon_member_3=0x7f0201fb;
		public static final int icon_member_4=0x7f0201fc;
		public static final int icon_member_5=0x7f0201fd;
		public static final int icon_message_colse=0x7f0201fe;
		public static final int icon_message_hint=0x7f0201ff;
		public static final int icon_message_red_dot=0x7f020200;
		public static final int icon_msg_close=0x7f020201;
		public static final int icon_msg_hint=0x7f020202;
		public static final int icon_myhome_news=0x7f020203;
		public static final int icon_myhome_setup=0x7f020204;
		/**
		 * Each navigation icon is directly followed by its _press variant, so the pressed state of
		 * N is always one above its normal state here. For example, icon_navigation_3 is
		 * 0x7f020209 and its pressed form is 0x7f02020a. That adjacency comes only from the names'
		 * sort order, so callers should not count on it.
		 */
		public static final int icon_navigation_1=0x7f020205;
		public static final int icon_navigation_1_press=0x7f020206;
		public static final int icon_navigation_2=0x7f020207;
		public static final int icon_navigation_2_press=0x7f020208;
		public static final int icon_navigation_3=0x7f020209;
		public static final int icon_navigation_3_press=0x7f02020a;
		public static final int icon_navigation_4=0x7f02020b;
		public static final int icon_navigation_4_press=0x7f02020c;
		public static final int icon_navigation_5=0x7f02020d;
		public static final int icon_navigation_5_press=0x7f02020e;
		public static final int icon_new_filter_close=0x7f02020f;
		public static final int icon_new_pwd=0x7f020210;
		public static final int icon_normal_add=0x7f020211;
		public static final int icon_normal_company=0x7f020212;
		public static final int icon_normal_delete=0x7f020213;
		public static final int icon_normal_person=0x7f020214;
		public static final int icon_null_data=0x7f020215;
		public static final int icon_often_buy=0x7f020216;
		public static final int icon_old_pwd=0x7f020217;
		public static final int icon_oucher=0x7f020218;
		public static final int icon_people=0x7f020219;
		public static final int icon_post_comment_dot=0x7f02021a;
		public static final int icon_post_detail_hint_left=0x7f02021b;
		public static final int icon_post_detail_hint_ok=0x7f02021c;
		public static final int icon_post_detail_hint_right=0x7f02021d;
		public static final int icon_post_loading=0x7f02021e;
		public static final int icon_present=0x7f02021f;
		public static final int icon_pro_list_dot=0x7f020220;
		public static final int icon_product_comment_arrow_grey=0x7f020221;
		public static final int icon_product_comment_best=0x7f020222;
		public static final int icon_product_comment_close=0x7f020223;
		public static final int icon_product_filter_close=0x7f020224;
		public static final int icon_product_sale=0x7f020225;
		public static final int icon_product_shoping=0x7f020226;
		public static final int icon_products_make=0x7f020227;
		public static final int icon_prom_list_buy=0x7f020228;
		public static final int icon_prom_list_home=0x7f020229;
		public static final int icon_prom_list_message=0x7f02022a;
		public static final int icon_prom_list_min=0x7f02022b;
		public static final int icon_prom_list_search=0x7f02022c;
		public static final int icon_prom_triangle=0x7f02022d;
		public static final int icon_promotion=0x7f02022e;
		public static final int icon_prompt=0x7f02022f;
		public static final int icon_prompt_01=0x7f020230;
		public static final int icon_qq=0x7f020231;
		public static final int icon_reason=0x7f020232;
		public static final int icon_red_dot=0x7f020233;
		public static final int icon_remove_buy=0x7f020234;
		public static final int icon_sale_cs=0x7f020235;
		public static final int icon_sale_shopping_car=0x7f020236;
		public static final int icon_sale_shopping_cs=0x7f020237;
		public static final int icon_sale_tip=0x7f020238;
		public static final int icon_search_edit=0x7f020239;
		public static final int icon_seckill=0x7f02023a;
		public static final int icon_select_ok=0x7f02023b;
		public static final int icon_sell_change=0x7f02023c;
		public static final int icon_sell_down=0x7f02023d;
		public static final int icon_sell_down_line=0x7f02023e;
		public static final int icon_sell_give=0x7f02023f;
		public static final int icon_sell_give_line=0x7f020240;
		public static final int icon_sell_gives=0x7f020241;
		public static final int icon_sell_minus=0x7f020242;
		public static final int icon_sell_sale=0x7f020243;
		public static final int icon_share=0x7f020244;
		public static final int icon_share_dialog_close=0x7f020245;
		public static final int icon_shopping=0x7f020246;
		public static final int icon_shopping_car=0x7f020247;
		public static final int icon_star=0x7f020248;
		public static final int icon_sunbaby=0x7f020249;
		public static final int icon_sweep=0x7f02024a;
		public static final int icon_tag=0x7f02024b;
		public static final int icon_tile=0x7f02024c;
		public static final int icon_tip=0x7f02024d;
		public static final int icon_triangle=0x7f02024e;
		public static final int icon_unlike_highlight=0x7f02024f;
		public static final int icon_unlike_normal=0x7f020250;
		public static final int icon_up=0x7f020251;
		public static final int icon_user_tag_default=0x7f020252;
		public static final int icon_video=0x7f020253;
		public static final int icon_voucher=0x7f020254;
		public static final int icon_wait_assess=0x7f020255;
		public static final int icon_wait_back=0x7f020256;
		public static final int icon_wechat=0x7f020257;
		public static final int icon_weibo=0x7f020258;
		public static final int icon_whale_default=0x7f020259;
		public static final int iconclose=0x7f02025a;
		public static final int iconfont_service=0x7f02025b;
		public static final int id_card_icon=0x7f02025c;
		public static final int img_a=0x7f02025d;
		public static final int img_already_receive=0x7f02025e;
		public static final int img_b=0x7f02025f;
		public static final int img_baby=0x7f020260;
		public static final int img_babygender=0x7f020261;
		public static final int img_bbs_more_project=0x7f020262;
		public static final int img_boybaby=0x7f020263;
		public static final int img_c=0x7f020264;
		public static final int img_congratulations=0x7f020265;
		public static final int img_d=0x7f020266;
		public static final int img_e=0x7f020267;
		public static final int img_girlbaby=0x7f020268;
		public static final int img_home_campaign=0x7f020269;
		public static final int img_illustration=0x7f02026a;
		public static final int img_in_pregnancy=0x7f02026b;
		public static final int img_logo=0x7f02026c;
		public static final int img_money=0x7f02026d;
		public static final int img_myhome_whale=0x7f02026e;
		public static final int img_prepare_pregnant=0x7f02026f;
		public static final int img_product_commen_add_default=0x7f020270;
		public static final int img_pull_loading=0x7f020271;
		public static final int img_state=0x7f020272;
		public static final int img_store_default=0x7f020273;
		public static final int img_voucher=0x7f020274;
		public static final int img_wave=0x7f020275;
		public static final int index_default=0x7f020276;
		public static final int index_search=0x7f020277;
		public static final int indicator_arrow=0x7f020278;
		public static final int indicator_bg_bottom=0x7f020279;
		public static final int indicator_bg_top=0x7f02027a;
		public static final int info=0x7f02027b;
		public static final int input_img=0x7f02027c;
		public static final int invite_switch=0x7f02027d;
		public static final int iv_face=0x7f02027e;
		public static final int iv_face_pressed=0x7f02027f;
		public static final int iweixinlogin_selecter=0x7f020280;
		public static final int join_baby_plan_linear_click=0x7f020281;
		public static final int kefu=0x7f020282;
		public static final int key1=0x7f020283;
		public static final int keyboard=0x7f020284;
		/**
		 * l2, l22 and the ll0 to ll9 run below are short names. Their order follows text sorting,
		 * which places l22 directly after l2 and before left_arrow.
		 */
		public static final int l2=0x7f020285;
		public static final int l22=0x7f020286;
		public static final int left_arrow=0x7f020287;
		public static final int left_arrow_img=0x7f020288;
		public static final int left_line=0x7f020289;
		public static final int line=0x7f02028a;
		public static final int line_diviver=0x7f02028b;
		public static final int linear_bg=0x7f02028c;
		public static final int list_divider=0x7f02028d;
		public static final int list_line=0x7f02028e;
		public static final int list_selector=0x7f02028f;
		/**
		 * ll0 to ll9 are consecutive from 0x7f020290 to 0x7f020299, because single-digit suffixes
		 * sort in numeric order.
		 */
		public static final int ll0=0x7f020290;
		public static final int ll1=0x7f020291;
		public static final int ll2=0x7f020292;
		public static final int ll3=0x7f020293;
		public static final int ll4=0x7f020294;
		public static final int ll5=0x7f020295;
		public static final int ll6=0x7f020296;
		public static final int ll7=0x7f020297;
		public static final int ll8=0x7f020298;
		public static final int ll9=0x7f020299;
		public static final int llz_icon=0x7f02029a;
		/**
		 * loading_01 to loading_04 are consecutive from 0x7f02029b, because the zero-padded
		 * suffixes keep text order equal to numeric order. A fifth frame added as loading_05 would
		 * take 0x7f02029f, pushing location_marker and every later name up by one.
		 */
		public static final int loading_01=0x7f02029b;
		public static final int loading_02=0x7f02029c;
		public static final int loading_03=0x7f02029d;
		public static final int loading_04=0x7f02029e;
		public static final int location_marker=0x7f02029f;
		public static final int login_btn_clicked=0x7f0202a0;
		public static final int logistic_loast_icon=0x7f0202a1;
		public static final int logistic_process_icon=0x7f0202a2;
		public static final int logo=0x7f0202a3;
		public static final int message_short=0x7f0202a4;
		public static final int modify_user_info_item_selector=0x7f0202a5;
		public static final int more1=0x7f0202a6;
		public static final int more2=0x7f0202a7;
		public static final int more_temai_background=0x7f0202a8;
        /**
         * Indentation changes here from tabs to spaces. This has no effect on the values, which
         * still continue in sequence from more_temai_background at 0x7f0202a8.
         */
        public static final int more_temai_bg=0x7f0202a9;
        public static final int more_temai_bg_press=0x7f0202aa;
        public static final int moreselector=0x7f0202ab;
        public static final int mother_need_item_selector=0x7f0202ac;
        public static final int msgtx=0x7f0202ad;
        public static final int mus_buycart_linear_click=0x7f0202ae;
        public static final int mus_linear_click=0x7f0202af;
        public static final int mus_linear_click1=0x7f0202b0;
        public static final int mutm_title_img=0x7f0202b1;
        public static final int my_order_empty=0x7f0202b2;
        public static final int myaccount_bg=0x7f0202b3;
        public static final int mybb_default_icon_100x100=0x7f0202b4;
        public static final int mycoupon_dashed=0x7f0202b5;
        public static final int mycoupon_item_left_bg=0x7f0202b6;
        public static final int mycoupon_item_right_bg=0x7f0202b7;
        public static final int myfavorite_null_bg=0x7f0202b8;
        public static final int myhome_arrow_right=0x7f0202b9;
        public static final int myhome_login_btn=0x7f0202ba;
        public static final int myhome_order_num=0x7f0202bb;
        public static final int myhome_setting=0x7f0202bc;
        public static final int mymyzj_setup_btn_icon=0x7f0202bd;
        public static final int myorder_item_haitao_img=0x7f0202be;
        public static final int myorder_item_sale_img=0x7f0202bf;
        public static final int myorder_item_shopping_img=0x7f0202c0;
        public static final int myyiwang_address_add_icon=0x7f0202c1;
        public static final int myyiwang_arrow=0x7f0202c2;
        public static final int myyiwang_secondbar_finished=0x7f0202c3;
        public static final int myyiwang_secondbar_waiting_goods_icon=0x7f0202c4;
        public static final int myyiwang_secondbar_waiting_pay_icon=0x7f0202c5;
        public static final int myyiwang_secondbar_warting_comment_icon=0x7f0202c6;
        public static final int myyiyao_del_order_icon=0x7f0202c7;
        public static final int myzj_logo_bg=0x7f0202c8;
        public static final int nav_home_category=0x7f0202c9;
        public static final int nav_home_scan=0x7f0202ca;
        public static final int new_flag=0x7f0202cb;
        public static final int newl22=0x7f0202cc;
        public static final int no_more_icon=0x7f0202cd;
        public static final int nohave_data=0x7f0202ce;
        public static final int noresource_sale_icon=0x7f0202cf;
        public static final int notice_left_bg=0x7f0202d0;
        public static final int number_add=0x7f0202d1;
        public static final int number_subration=0x7f0202d2;
        public static final int one_status_circle=0x7f0202d3;
        public static final int orageline_rounded_white_bg=0x7f0202d4;
        public static final int orange_half_round_bg=0x7f0202d5;
        public static final int order_apply_service_highlight_add_selector=0x7f0202d6;
        public static final int order_apply_service_highlight_del_selector=0x7f0202d7;
        public static final int order_btn_enabled=0x7f0202d8;
        public static final int order_cancel_button_click=0x7f0202d9;
        public static final int order_details_button_click=0x7f0202da;
        public static final int order_flow_button_canotclick=0x7f0202db;
        public static final int order_flow_button_click=0x7f0202dc;
        public static final int order_go_home_btn=0x7f0202dd;
        public static final int order_ht_baground=0x7f0202de;
        public static final int order_list_logo=0x7f0202df;
        public static final int over=0x7f0202e0;
        public static final int password_img=0x7f0202e1;
        public static final int pay_attention_bg=0x7f0202e2;
        public static final int pay_attention_gray_bg=0x7f0202e3;
        public static final int pay_method_choosed=0x7f0202e4;
        public static final int pay_method_nochoosed=0x7f0202e5;
        public static final int pb_backgroundsdk=0x7f0202e6;
        public static final int pic_icon=0x7f0202e7;
        public static final int pink_heart=0x7f0202e8;
        /**
         * plant is the last and highest entry, at 0x7f0202e9. Any name that sorts after it and is
         * added here would take 0x7f0202ea.
         */
        public static final int plant=0x7f0202e9;
    }

}
