package com.dortavel;

/**
 * Every field here is a static final int initialised with a literal, so it is a compile-time
 * constant. javac copies the value into each class that uses it. Changing a value here leaves
 * already-compiled callers holding the old number until they are rebuilt. For the same reason the
 * fields can serve as case labels in a switch.
 */
public final class R2 {
    /**
     * The nested class only groups the view identifiers under R2.id. It declares no constructor or
     * methods and holds nothing but the constants below.
     */
    public static final class id {
        /**
         * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte,
         * then a 16-bit entry index. For 0x7f0c00e5 that is package 0x7f, type 0x0c and entry
         * 0x00e5 (229). Every entry in this class shares the 0x7f0c prefix, so only the low 16
         * bits tell them apart.
         */
        public static final int goods_listview=0x7f0c00e5;
        public static final int goods_manyi_text=0x7f0c0744;
        /**
         * Fields are sorted by name, not by value. goods_listview is 0x7f0c00e5 and
         * goods_manyi_text is 0x7f0c0744, but goods_name falls back to 0x7f0c0160. Code must not
         * assume the value order follows the name order.
         */
        public static final int goods_name=0x7f0c0160;
        public static final int goods_price=0x7f0c0792;
        public static final int goto_fast_search_rela_left=0x7f0c040d;
        public static final int goto_fast_search_rela_right=0x7f0c0416;
        public static final int goto_mobile_rigist=0x7f0c081a;
        public static final int goto_promhg_linear=0x7f0c0200;
        public static final int gray_line=0x7f0c09f2;
        public static final int gridView=0x7f0c00ec;
        public static final int gridViewGoods=0x7f0c029d;
        public static final int group_name_adapter_description=0x7f0c03d6;
        public static final int group_name_adapter_img=0x7f0c03d4;
        public static final int group_name_adapter_layout=0x7f0c03d3;
        public static final int group_name_adapter_text=0x7f0c03d5;
        public static final int group_tiao=0x7f0c0638;
        public static final int gsAmount=0x7f0c089a;
        public static final int guaishui_amount_text=0x7f0c0685;
        public static final int guaishui_amount_textview=0x7f0c0686;
        public static final int guaishui_tip_text=0x7f0c0688;
        public static final int guaishuipricerelative=0x7f0c0684;
        public static final int guide_layout=0x7f0c03dd;
        public static final int guige_textview=0x7f0c027b;
        public static final int gv_brand=0x7f0c0292;
        public static final int gv_collect=0x7f0c024c;
        public static final int gv_offten=0x7f0c0260;
        public static final int gv_offten_notnull=0x7f0c0214;
        public static final int gv_offten_null=0x7f0c0225;
        public static final int gv_similar=0x7f0c08aa;
        public static final int handleProgressText=0x7f0c0860;
        public static final int head_contentLayout=0x7f0c0534;
        public static final int history_list_add_commitBtn=0x7f0c03e6;
        public static final int history_list_commitBtn=0x7f0c03e5;
        public static final int history_list_item_currnet_old_price=0x7f0c03e4;
        public static final int history_list_item_currnet_price_tv_id=0x7f0c03e3;
        public static final int history_list_item_first_name=0x7f0c03e1;
        public static final int history_list_item_product_image_im_id=0x7f0c03df;
        public static final int history_list_item_second_name=0x7f0c03e2;
        public static final int history_list_order_code=0x7f0c03e7;
        public static final int history_list_order_time=0x7f0c03e8;
        public static final int histroy_product_add_listview=0x7f0c02e9;
        public static final int histroy_product_listitem_layout=0x7f0c02e8;
        public static final int homeTitleLayout=0x7f0c014c;
        public static final int home_adapter_ad_img=0x7f0c038d;
        public static final int home_area_imag_layout_1=0x7f0c0451;
        public static final int home_area_imag_layout_2=0x7f0c0454;
        public static final int home_area_image1=0x7f0c0452;
        public static final int home_area_image2=0x7f0c0455;
        public static final int home_base_container=0x7f0c0408;
        public static final int home_birthday_textview=0x7f0c0405;
        public static final int home_body_righturl_left=0x7f0c040e;
        public static final int home_body_righturl_right=0x7f0c0417;
        public static final int home_body_title_left=0x7f0c040c;
        public static final int home_body_title_right=0x7f0c0415;
        public static final int home_city_message_count=0x7f0c0422;
        public static final int home_fragment_listView=0x7f0c0425;
        /**
         * These entries sit far below their neighbours (0x0011 to 0x0019, with index and
         * launch_product_query at 0x0018 to 0x001a). Nearby names do not imply nearby numbers.
         */
        public static final int home_get_location=0x7f0c0011;
        public static final int home_gv_recommend=0x7f0c046c;
        public static final int home_gv_recommend_layout=0x7f0c046b;
        public static final int home_hottop=0x7f0c0012;
        public static final int home_location_show=0x7f0c0013;
        /**
         * The numbered suffixes do not map to evenly spaced values. From 0x0429 the gaps are 3, 3,
         * 3, 3, then 4 between _4 (0x0435) and _5 (0x0439), then 3 again. Computing layout_n as
         * layout_0 + 3 * n therefore gives the right value only for n up to 4. For n = 5 it yields
         * 0x0438, which is linear_fast_rk, not home_module_layout_5.
         */
        public static final int home_module_layout_0=0x7f0c0429;
        public static final int home_module_layout_1=0x7f0c042c;
        public static final int home_module_layout_2=0x7f0c042f;
        public static final int home_module_layout_3=0x7f0c0432;
        public static final int home_module_layout_4=0x7f0c0435;
        public static final int home_module_layout_5=0x7f0c0439;
        public static final int home_module_layout_6=0x7f0c043c;
        public static final int home_module_layout_7=0x7f0c043f;
        public static final int home_module_layout_8=0x7f0c0442;
        public static final int home_module_layout_9=0x7f0c0445;
        public static final int home_notice=0x7f0c0014;
        public static final int home_post_item_ad_img=0x7f0c061c;
        public static final int home_post_item_all_tag_layout=0x7f0c0619;
        public static final int home_post_item_comment_count=0x7f0c0628;
        public static final int home_post_item_comment_img=0x7f0c0627;
        public static final int home_post_item_comment_layout=0x7f0c0626;
        public static final int home_post_item_cover_pics=0x7f0c0617;
        public static final int home_post_item_layout=0x7f0c0616;
        public static final int home_post_item_like_count=0x7f0c0625;
        public static final int home_post_item_like_img=0x7f0c0624;
        public static final int home_post_item_like_layout=0x7f0c0623;
        public static final int home_post_item_media=0x7f0c061f;
        public static final int home_post_item_sale_price=0x7f0c0629;
        public static final int home_post_item_sell_spot=0x7f0c0618;
        public static final int home_post_item_sub_title=0x7f0c0622;
        public static final int home_post_item_tag=0x7f0c061d;
        public static final int home_post_item_tag_substitute=0x7f0c061b;
        public static final int home_post_item_tag_substitute_layout=0x7f0c061a;
        public static final int home_post_item_title=0x7f0c0621;
        public static final int home_post_item_to_city=0x7f0c061e;
        public static final int home_post_item_topped=0x7f0c0620;
        public static final int home_promotion=0x7f0c0015;
        public static final int home_recomment_text=0x7f0c046d;
        public static final int home_scroll_search_layout=0x7f0c041d;
        /**
         * The same irregular spacing applies to the tab icons. icon4 is 0x0436 but icon5 is
         * 0x043a, so icon_n cannot be derived from icon0. Pair icon_n with text_n and layout_n by
         * name, not by arithmetic.
         */
        public static final int home_tab_icon0=0x7f0c042a;
        public static final int home_tab_icon1=0x7f0c042d;
        public static final int home_tab_icon2=0x7f0c0430;
        public static final int home_tab_icon3=0x7f0c0433;
        public static final int home_tab_icon4=0x7f0c0436;
        public static final int home_tab_icon5=0x7f0c043a;
        public static final int home_tab_icon6=0x7f0c043d;
        public static final int home_tab_icon7=0x7f0c0440;
        public static final int home_tab_icon8=0x7f0c0443;
        public static final int home_tab_icon9=0x7f0c0446;
        /**
         * text_n is not always icon_n + 1. It holds for 0 to 9 here (0x042a to 0x042b, 0x043a to
         * 0x043b), but as the values themselves show, any such offset is a coincidence of the
         * current numbering, not a rule.
         */
        public static final int home_tab_text0=0x7f0c042b;
        public static final int home_tab_text1=0x7f0c042e;
        public static final int home_tab_text2=0x7f0c0431;
        public static final int home_tab_text3=0x7f0c0434;
        public static final int home_tab_text4=0x7f0c0437;
        public static final int home_tab_text5=0x7f0c043b;
        public static final int home_tab_text6=0x7f0c043e;
        public static final int home_tab_text7=0x7f0c0441;
        public static final int home_tab_text8=0x7f0c0444;
        public static final int home_tab_text9=0x7f0c0447;
        public static final int home_tip=0x7f0c0497;
        public static final int homepersonal_clearkeyword_dialog=0x7f0c0016;
        public static final int homepersonal_hottop_gallery=0x7f0c03ce;
        public static final int homepersonal_location_dialog=0x7f0c0017;
        public static final int homepersonal_notice_gallery=0x7f0c044a;
        public static final int horizontalScrollView=0x7f0c004b;
        public static final int horizontalScrollView_layout=0x7f0c0049;
        public static final int horizontal_layout=0x7f0c04a3;
        public static final int hospitalCancelImage=0x7f0c071d;
        public static final int hospitalEdit=0x7f0c071e;
        public static final int hot_top_image=0x7f0c04a5;
        public static final int hot_topic=0x7f0c00e6;
        public static final int hot_topiclist_linear=0x7f0c01b5;
        public static final int hottopicLayout=0x7f0c090b;
        public static final int huangou_title_container=0x7f0c01f0;
        public static final int i_tv_chatcc=0x7f0c09fc;
        public static final int i_tv_chatccl=0x7f0c0a02;
        public static final int i_tv_chatimage=0x7f0c09da;
        public static final int i_tvideo_chatcc=0x7f0c0a06;
        public static final int ib_roberttext=0x7f0c0a1d;
        public static final int ib_robot=0x7f0c0a1c;
        public static final int iconImage=0x7f0c01b9;
        public static final int icon_company=0x7f0c04ff;
        public static final int icon_detail_comment_like_img=0x7f0c06e8;
        public static final int icon_detail_comment_like_layout=0x7f0c06e7;
        public static final int icon_home_spot=0x7f0c07e3;
        public static final int icon_imageview=0x7f0c01f5;
        public static final int icon_left=0x7f0c03ee;
        public static final int icon_person=0x7f0c04fd;
        public static final int icon_right=0x7f0c03f0;
        public static final int idCardEdit=0x7f0c04ad;
        public static final int idCardFrontImage=0x7f0c04a8;
        public static final int idCardLayout=0x7f0c02af;
        public static final int idCardReverseImage=0x7f0c04a9;
        public static final int idCardText=0x7f0c02b0;
        public static final int id_card_upload_hint=0x7f0c04b4;
        public static final int id_card_upload_hint_layout=0x7f0c04b3;
        public static final int id_tv_loadingmsg=0x7f0c0363;
        public static final int iherbPostLayout=0x7f0c04c2;
        public static final int image=0x7f0c07f7;
        public static final int image1=0x7f0c016d;
        public static final int image2=0x7f0c016e;
        public static final int image3=0x7f0c016f;
        public static final int image4=0x7f0c0170;
        public static final int imageLayout=0x7f0c0843;
        public static final int imageView1=0x7f0c0639;
        public static final int imageView_show=0x7f0c007a;
        public static final int image_arrow=0x7f0c01f6;
        public static final int image_relative=0x7f0c06b5;
        public static final int image_wall_gallery=0x7f0c04b6;
        public static final int image_wall_showgallery=0x7f0c08a9;
        public static final int images_layout=0x7f0c04b5;
        public static final int imageview=0x7f0c035d;
        public static final int imageview_01=0x7f0c06cf;
        public static final int img=0x7f0c034b;
        public static final int imgArrow=0x7f0c0106;
        public static final int imgBack=0x7f0c085c;
        public static final int imgCheck=0x7f0c0088;
        public static final int imgDisplay=0x7f0c07d1;
        public static final int imgFilterArrow=0x7f0c07df;
        /**
         * The arrow and close pairs for 10, 12 and 14 interleave: arrow10 0x07d4, close10 0x07d5,
         * arrow12 0x07d8, close12 0x07d9. The suffix numbers are part of the names only and do not
         * appear in the values.
         */
        public static final int imgFilterArrow10=0x7f0c07d4;
        public static final int imgFilterArrow12=0x7f0c07d8;
        public static final int imgFilterArrow14=0x7f0c07dc;
        public static final int imgFilterClose10=0x7f0c07d5;
        public static final int imgFilterClose12=0x7f0c07d9;
        public static final int imgFilterClose14=0x7f0c07dd;
        public static final int imgGoods=0x7f0c0297;
        public static final int imgGoodsLabelDonation=0x7f0c0334;
        public static final int imgGoodsLabelSubtract=0x7f0c0333;
        public static final int imgGoodsSoldOut=0x7f0c0332;
        public static final int imgGuide=0x7f0c0774;
        public static final int imgHistory=0x7f0c090d;
        public static final int imgLine=0x7f0c0299;
        public static final int imgOrder=0x7f0c069f;
        public static final int imgProductFavorite=0x7f0c0733;
        public static final int imgPrompt_type=0x7f0c079d;
        public static final int imgSure=0x7f0c0775;
        public static final int imgTag=0x7f0c06aa;
        public static final int imgTopBarLine=0x7f0c0123;
        public static final int img_icon=0x7f0c0390;
        public static final int index=0x7f0c0018;
        public static final int index_prom=0x7f0c0019;
        public static final int infoAttrLine=0x7f0c0771;
        public static final int infoLine=0x7f0c076e;
        public static final int infoTabText=0x7f0c076d;
        public static final int introduce_linear=0x7f0c0958;
        public static final int invoice_company_linear=0x7f0c0508;
        public static final int invoice_layout=0x7f0c04f2;
        public static final int invoice_out=0x7f0c04f3;
        public static final int invoice_personal_linear=0x7f0c0502;
        public static final int invoice_rellayout=0x7f0c06be;
        public static final int invoice_tips=0x7f0c050b;
        public static final int invoice_title_company_layout=0x7f0c0507;
        public static final int invoice_title_first=0x7f0c04f9;
        public static final int invoice_title_linear=0x7f0c04f8;
        public static final int invoice_title_personal_layout=0x7f0c0501;
        public static final int invoice_title_tax_layout=0x7f0c0505;
        public static final int invoicesCheckBox=0x7f0c00a4;
        public static final int invoicesCheckBoxLayout=0x7f0c00a3;
        public static final int invoicesText=0x7f0c086a;
        public static final int isSaleOut_icon=0x7f0c0393;
        public static final int isshown_invoice=0x7f0c04f7;
        public static final int item1_btn=0x7f0c0565;
        public static final int item2_btn=0x7f0c0567;
        public static final int item3_btn=0x7f0c0569;
        public static final int itemLine=0x7f0c0175;
        public static final int item_displeasure=0x7f0c09ae;
        public static final int item_good=0x7f0c09a8;
        public static final int item_huangou_container=0x7f0c01f2;
        public static final int item_iv_face=0x7f0c0a36;
        public static final int item_ordinary=0x7f0c09ab;
        public static final int item_products_container=0x7f0c01ef;
        public static final int item_prom_activity_container=0x7f0c01f9;
        public static final int item_ungood=0x7f0c09b1;
        public static final int item_vgood=0x7f0c09a6;
        public static final int iv_arrow=0x7f0c0205;
        /**
         * The _notnull and _null variants (iv_arrow, gv_offten) are separate IDs, so each
         * variant's view has to be looked up by its own constant.
         */
        public static final int iv_arrow_notnull=0x7f0c0212;
        public static final int iv_arrow_null=0x7f0c0224;
        public static final int iv_baby=0x7f0c04ea;
        public static final int iv_boy=0x7f0c04e2;
        public static final int iv_brand=0x7f0c01de;
        public static final int iv_brandimg=0x7f0c01e1;
        public static final int iv_btn=0x7f0c0901;
        public static final int iv_cancel=0x7f0c00ca;
        public static final int iv_category=0x7f0c02a7;
        public static final int iv_chatting_l=0x7f0c0a0b;
        public static final int iv_chatting_r=0x7f0c0a10;
        public static final int iv_classify=0x7f0c0424;
        public static final int iv_click=0x7f0c0259;
        public static final int iv_collect_buy=0x7f0c02e5;
        public static final int iv_collect_img=0x7f0c02e3;
        public static final int iv_country=0x7f0c02aa;
        public static final int iv_coupon_close=0x7f0c0380;
        public static final int iv_div=0x7f0c0215;
        public static final int iv_divider=0x7f0c0210;
        public static final int iv_down_one=0x7f0c0400;
        public static final int iv_down_three=0x7f0c0402;
        public static final int iv_down_two=0x7f0c0401;
        public static final int iv_explorer_back=0x7f0c0985;
        public static final int iv_explorer_back2=0x7f0c0988;
        public static final int iv_explorer_go2=0x7f0c0989;
        public static final int iv_find=0x7f0c025f;
        public static final int iv_girl=0x7f0c04e5;
        public static final int iv_go=0x7f0c0588;
        public static final int iv_goods=0x7f0c0a47;
        public static final int iv_ideas=0x7f0c0460;
        public static final int iv_image=0x7f0c020d;
        public static final int iv_kfhead=0x7f0c0a30;
        public static final int iv_kill_img=0x7f0c0464;
        public static final int iv_l_gif_userhead=0x7f0c09c4;
        public static final int iv_left_down=0x7f0c049d;
        public static final int iv_left_top=0x7f0c049b;
        public static final int iv_line=0x7f0c0448;
        public static final int iv_line_recommend=0x7f0c059a;
        public static final int iv_lv_userhead=0x7f0c09ff;
        public static final int iv_msgtx=0x7f0c0a32;
        public static final int iv_null_divider=0x7f0c0226;
        public static final int iv_photo=0x7f0c0339;
        public static final int iv_pregnancy=0x7f0c04ed;
        public static final int iv_prepare=0x7f0c04f0;
        public static final int iv_pro=0x7f0c0257;
        public static final int iv_product=0x7f0c0283;
        public static final int iv_prom=0x7f0c0284;
        public static final int iv_prompt=0x7f0c0387;
        public static final int iv_r_gif_sendfailed=0x7f0c09cf;
        public static final int iv_recommend_a=0x7f0c07a4;
        public static final int iv_recommend_b=0x7f0c07a9;
        public static final int iv_rg_userhead=0x7f0c09cb;
        public static final int iv_ri_falsei=0x7f0c09dc;
        public static final int iv_ri_userhead=0x7f0c09d9;
        public static final int iv_right_down=0x7f0c04a1;
        public static final int iv_right_top=0x7f0c049f;
        public static final int iv_rt_false=0x7f0c09fb;
        public static final int iv_rt_userhead=0x7f0c09f8;
        public static final int iv_rv_false=0x7f0c0a14;
        public static final int iv_rv_userhead=0x7f0c0a0f;
        public static final int iv_rvideo_false=0x7f0c0a0a;
        public static final int iv_rvideo_userhead=0x7f0c0a05;
        public static final int iv_select=0x7f0c025e;
        public static final int iv_soldout=0x7f0c0258;
        public static final int iv_space=0x7f0c0222;
        public static final int iv_sweep=0x7f0c0421;
        public static final int iv_top=0x7f0c0499;
        public static final int iv_up=0x7f0c0403;
        public static final int iv_userhead=0x7f0c09d2;
        /**
         * join_baby_plain_linear (0x0404) and join_baby_plain_linear1 (0x0406) are not adjacent.
         * The entry between them belongs to home_birthday_textview (0x0405).
         */
        public static final int join_baby_plain_linear=0x7f0c0404;
        public static final int join_baby_plain_linear1=0x7f0c0406;
        public static final int join_topic=0x7f0c01c6;
        public static final int keyLayout=0x7f0c08e2;
        public static final int kill_tocar=0x7f0c0738;
        public static final int kill_type_img=0x7f0c04c5;
        public static final int kill_type_text=0x7f0c04c6;
        public static final int kuaidi_number=0x7f0c066b;
        public static final int l_chatemo=0x7f0c09d6;
        public static final int l_gif_uname=0x7f0c09c6;
        public static final int l_image_uname=0x7f0c09d4;
        public static final int l_rl_gif_name=0x7f0c09c5;
        public static final int l_rl_text_uname=0x7f0c09e6;
        public static final int l_rl_voice_uname=0x7f0c0a00;
        public static final int l_text_uname=0x7f0c09e7;
        public static final int l_tv_chatimage=0x7f0c09d5;
        public static final int l_voice_red=0x7f0c0a0c;
        public static final int l_voice_uname=0x7f0c0a01;
        public static final int labelCellLayout=0x7f0c00d8;
        public static final int labelLayout=0x7f0c00f7;
        public static final int labelTitleText=0x7f0c00d9;
        public static final int label_startimage=0x7f0c0908;
        public static final int label_stopimage=0x7f0c090a;
        public static final int label_useimage=0x7f0c0909;
        public static final int laudImage=0x7f0c00fc;
        public static final int laudLayout=0x7f0c00fb;
        public static final int laudList=0x7f0c051b;
        public static final int laudList_null_data=0x7f0c051c;
        public static final int laudText=0x7f0c00fd;
        public static final int laudedNumText=0x7f0c0137;
        public static final int launch_product_query=0x7f0c001a;
        public static final int layerGroup=0x7f0c0328;
        public static final int layoutGoodsLeft=0x7f0c0330;
        public static final int layoutGoodsRight=0x7f0c0331;
        public static final int layout_pop_main=0x7f0c0238;
        public static final int layout_share_main=0x7f0c0384;
        public static final int leaveStoreTips_textview=0x7f0c0693;
        public static final int leave_sf=0x7f0c0976;
        public static final int leftLayout=0x7f0c018f;
        public static final int left_img_relayout=0x7f0c0277;
        public static final int left_new_img=0x7f0c083a;
        public static final int left_vv=0x7f0c0a03;
        public static final int leftline=0x7f0c083c;
        public static final int lefttmustitle=0x7f0c0836;
        public static final int level_advantage_item_AdvantageDesc=0x7f0c0522;
        public static final int level_advantage_item_LevelName=0x7f0c0521;
        public static final int level_advantage_item_img=0x7f0c0520;
        public static final int limit_textview=0x7f0c0580;
        public static final int lindar_title=0x7f0c0543;
        /**
         * line, line1 to line6, line_1 to line_10, line_01, line_02 and line_001-style names are
         * all separate constants with different values. For example line_1 is 0x0872 and line1 is
         * 0x012a. Choosing the wrong spelling compiles without error but targets a different view.
         */
        public static final int line=0x7f0c00d5;
        public static final int line02=0x7f0c0344;
        public static final int line1=0x7f0c012a;
        public static final int line2=0x7f0c012b;
        public static final int line3=0x7f0c0157;
        public static final int line4=0x7f0c0159;
        public static final int line5=0x7f0c015a;
        public static final int line6=0x7f0c015c;
        public static final int line_002=0x7f0c03f2;
        public static final int line_003=0x7f0c03f9;
        public static final int line_003_01=0x7f0c03fd;
        public static final int line_004=0x7f0c03ff;
        public static final int line_005=0x7f0c048d;
        public static final int line_006=0x7f0c048f;
        public static final int line_007=0x7f0c046a;
        public static final int line_008=0x7f0c06b4;
        public static final int line_009=0x7f0c03f6;
        public static final int line_01=0x7f0c02cc;
        public static final int line_010=0x7f0c03fb;
        public static final int line_02=0x7f0c083d;
        /**
         * line_10 sorts between line_1 and line_2 because the ordering is by string, not by
         * number.
         */
        public static final int line_1=0x7f0c0872;
        public static final int line_10=0x7f0c0891;
        public static final int line_2=0x7f0c087d;
        public static final int line_3=0x7f0c087e;
        public static final int line_4=0x7f0c087f;
        public static final int line_5=0x7f0c0883;
        public static final int line_6=0x7f0c0887;
        public static final int line_7=0x7f0c0888;
        public static final int line_8=0x7f0c0889;
        public static final int line_9=0x7f0c088d;
        public static final int line_bottom=0x7f0c018d;
        public static final int line_bottom_full=0x7f0c018e;
        public static final int line_bottom_full_view=0x7f0c01a4;
        public static final int line_bottom_view=0x7f0c01a3;
        public static final int line_feedback=0x7f0c01aa;
        public static final int line_view_01=0x7f0c0876;
        /**
         * linear, linearLayout1, linear_01 and linear_011 are likewise unrelated values despite
         * similar names.
         */
        public static final int linear=0x7f0c00bc;
        public static final int linearLayout1=0x7f0c063a;
        public static final int linear_01=0x7f0c03f7;
        public static final int linear_011=0x7f0c079c;
        public static final int linear_add_layout_ly1=0x7f0c0099;
        public static final int linear_fast_rk=0x7f0c0438;
        public static final int linear_menu_download=0x7f0c0541;
        public static final int linear_mus_layout_ly1=0x7f0c0095;
        public static final int linear_numbereidt=0x7f0c0097;
        public static final int linear_price=0x7f0c0966;
        public static final int linearlayout_2=0x7f0c03da;
        /**
         * listView (0x010b), list_view (0x0293) and listview (0x033a) differ only in case and
         * underscores and are three distinct IDs.
         */
        public static final int listView=0x7f0c010b;
        public static final int listViewContent=0x7f0c0296;
        public static final int listViewFilter=0x7f0c077c;
        public static final int listViewProductAttribute=0x7f0c072f;
        public static final int listViewTab=0x7f0c0294;
        public static final int listView_leftmenu=0x7f0c08ef;
        public static final int list_bottom_item_tv=0x7f0c0523;
        public static final int list_bottom_pop_layout=0x7f0c0524;
        public static final int list_bottom_pop_listview=0x7f0c0526;
        public static final int list_bottom_pop_title_text=0x7f0c0525;
        public static final int list_item_tv=0x7f0c0a44;
        public static final int list_listview=0x7f0c08b7;
        public static final int list_panel=0x7f0c00e2;
        public static final int list_view=0x7f0c0293;
        public static final int listimage_layout=0x7f0c035c;
        public static final int listitem_contentLayout=0x7f0c0174;
        /**
         * listview and listView above differ only in letter case. Java names are case-sensitive,
         * so both exist and point at different entries.
         */
        public static final int listview=0x7f0c033a;
        public static final int llAddress=0x7f0c04d2;
        public static final int llAddressParent=0x7f0c04d1;
        public static final int llAttentionTopic=0x7f0c0132;
        public static final int llBack=0x7f0c075b;
        public static final int llBlank=0x7f0c03bc;
        public static final int llCart=0x7f0c0734;
        public static final int llCartCustom=0x7f0c0731;
        public static final int llContainer=0x7f0c06a6;
        public static final int llContent=0x7f0c077d;
        public static final int llDisplay=0x7f0c07d0;
        public static final int llEmptyView=0x7f0c06a7;
        public static final int llFilter=0x7f0c03bd;
        public static final int llIndicator=0x7f0c030d;
        public static final int llLoading=0x7f0c0329;
        public static final int llMenu=0x7f0c00fa;
        public static final int llMoreMother=0x7f0c0161;
        public static final int llParentFilter=0x7f0c03bb;
        public static final int llProductContent=0x7f0c07ca;
        public static final int llProductFavorite=0x7f0c0732;
        public static final int llPromoCode=0x7f0c0575;
        public static final int llRecommendMother=0x7f0c012f;
        public static final int llRefundPrice=0x7f0c009c;
        public static final int llReport=0x7f0c0167;
        public static final int llRight=0x7f0c0295;
        public static final int llRoot=0x7f0c07b0;
        public static final int llShare=0x7f0c0166;
        public static final int llShipmentAddress=0x7f0c04d4;
        public static final int llSpecialSale=0x7f0c08c4;
        public static final int llTag=0x7f0c04da;
        public static final int llTitle=0x7f0c0783;
        public static final int llTopicAttention=0x7f0c013f;
        public static final int llTopicComment=0x7f0c013d;
        public static final int llTopicContainer=0x7f0c013a;
        public static final int llTopicJoin=0x7f0c0141;
        public static final int llTopicLables=0x7f0c01bd;
        public static final int llTopicLeft=0x7f0c01c7;
        public static final int llTopicPrize=0x7f0c0149;
        public static final int llTopicRight=0x7f0c01c8;
        public static final int llUsercomment=0x7f0c0107;
        public static final int ll_add=0x7f0c0735;
        public static final int ll_blank=0x7f0c0a3d;
        public static final int ll_brand=0x7f0c01dd;
        public static final int ll_cancel_dialog=0x7f0c0366;
        public static final int ll_cart_recommend=0x7f0c0282;
        public static final int ll_collect_shortage=0x7f0c0250;
        public static final int ll_facechoose=0x7f0c0a24;
        public static final int ll_function=0x7f0c0a3a;
        public static final int ll_headLayout=0x7f0c0a37;
        public static final int ll_horizontal_kill=0x7f0c045d;
    }
}
