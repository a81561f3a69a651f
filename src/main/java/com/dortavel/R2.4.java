package com.dortavel;

/**
 * Holds view id constants as plain ints in one nested class per kind. The class is final and
 * declares no constructor, so it is only reached through its static fields.
 */
public final class R2 {
	/**
	 * Every field here is a static final int with a literal value, which makes it a compile-time
	 * constant. Java copies the value into each class that reads it, so changing a number here has
	 * no effect on already compiled callers until they are recompiled too.
	 */
	public static final class id {
		/**
		 * Because these are constant expressions, they can be used as case labels in a switch over
		 * a view id. Two fields with the same value would then clash as duplicate labels in the
		 * same switch.
		 */
		public static final int pb_imagei=2131495389;
		/**
		 * Fields are listed by name, not by value. For example, pb_loadmore (2131495480) comes
		 * right after pb_imagei (2131495389), so no ordering or range can be inferred from a
		 * field's position.
		 */
		public static final int pb_loadmore=2131495480;
		public static final int pb_r_gif_sending=2131495376;
		public static final int pb_requestkf=2131495281;
		public static final int pb_text=2131495418;
		public static final int pb_video=2131495433;
		public static final int pb_voice=2131495443;
		public static final int peisong_kuaidi=2131494506;
		public static final int personal_company_linear=2131494144;
		public static final int personaldel_btn=2131494148;
		public static final int pfpw_item_img=2131494619;
		public static final int phoneNumEdit=2131493041;
		public static final int photoLayout=2131493202;
		public static final int photo_upload=2131493043;
		public static final int picGridview=2131493031;
		public static final int picImage=2131493102;
		public static final int picImage_layout=2131493101;
		public static final int pointText=2131493022;
		public static final int pop_user_tag_all_tags_layout=2131494411;
		public static final int pop_user_tag_current_change_state=2131494408;
		public static final int pop_user_tag_current_state=2131494407;
		public static final int pop_user_tag_grid_view=2131494406;
		public static final int pop_user_tag_optimize_btn=2131494410;
		public static final int pop_user_tag_optimize_layout=2131494409;
		public static final int popularityLinear=2131493253;
		public static final int popularity_linear=2131493254;
		public static final int pos_comment_sort_bg=2131494647;
		public static final int pos_comment_sort_hot_layout=2131494645;
		public static final int pos_comment_sort_hot_tv=2131494646;
		public static final int pos_comment_sort_time_layout=2131494643;
		public static final int pos_comment_sort_time_tv=2131494644;
		/**
		 * The value is all that links a field to its view. Renaming a field is free for callers
		 * compiled against the new name, but changing the number silently points any lookup at a
		 * different view, or at none.
		 */
		public static final int positiveButton=2131495465;
		public static final int post_all_comment_bottom=2131494626;
		public static final int post_all_comment_listView=2131494624;
		public static final int post_all_comment_root_layout=2131494622;
		public static final int post_allcomment_edit=2131494627;
		public static final int post_comment_author=2131494629;
		public static final int post_comment_avatar=2131494628;
		public static final int post_comment_comment_numbers=2131494635;
		public static final int post_comment_content=2131494639;
		public static final int post_comment_ctime=2131494630;
		public static final int post_comment_delete=2131494642;
		public static final int post_comment_floor=2131494640;
		public static final int post_comment_like_numbers=2131494633;
		public static final int post_comment_like_numbers_anim=2131494634;
		public static final int post_comment_line=2131494623;
		public static final int post_comment_parent_content=2131494638;
		public static final int post_comment_parent_content_layout=2131494636;
		public static final int post_comment_reply_text=2131494637;
		public static final int post_comment_report=2131494641;
		public static final int post_detail_black=2131494656;
		public static final int post_detail_buy_btn=2131494664;
		public static final int post_detail_content_view=2131494652;
		public static final int post_detail_hint_layout=2131494649;
		public static final int post_detail_hint_ok=2131494650;
		public static final int post_detail_root_layout=2131494651;
		public static final int post_detail_vPager=2131494648;
		public static final int post_details_bottom_layout=2131494657;
		public static final int post_details_comment_layout=2131494660;
		public static final int post_details_like_img=2131494659;
		public static final int post_details_like_layout=2131494658;
		public static final int post_details_share_babycoins_text=2131494663;
		public static final int post_details_share_img=2131494662;
		public static final int post_details_share_layout=2131494661;
		public static final int post_details_webview=2131494653;
		public static final int post_home_contentLayout=2131494402;
		public static final int post_home_pop_btn=2131494413;
		public static final int post_home_pop_btn_layout=2131494412;
		public static final int post_home_pop_view=2131494405;
		public static final int post_page_null_layout=2131494442;
		public static final int post_page_null_layout_btn=2131494443;
		public static final int post_recommend_layout=2131494654;
		public static final int post_recommend_listview=2131494655;
		public static final int post_recomment_item_img=2131494666;
		public static final int post_recomment_item_layout=2131494665;
		public static final int post_recomment_item_sub_title=2131494668;
		public static final int post_recomment_item_title=2131494667;
		public static final int post_reply_comment_btn=2131494671;
		public static final int post_reply_comment_edit=2131494669;
		public static final int post_reply_comment_hind_text=2131494670;
		public static final int post_store_media=2131494672;
		public static final int post_store_name=2131494673;
		public static final int post_store_address=2131494674;
		public static final int post_store_telephone=2131494675;
		public static final int post_store_location=2131494676;
		public static final int post_store_location_text=2131494677;
		public static final int post_store_listView=2131494678;
		public static final int post_tag_list_listView=2131494679;
		public static final int post_tag_list_null=2131494680;
		public static final int pregnancyText=2131493548;
		public static final int pregnancy_deleteBtn=2131494684;
		public static final int pregnancy_hint=2131494683;
		public static final int pregnancy_hint_layout=2131494682;
		public static final int pregnancy_upload_hint=2131494688;
		/**
		 * Values are spread unevenly through a wide range. For example, preview_view is 2131494989
		 * and the next field, priceLayout, is 2131495197, a gap of 208. Code must not derive one
		 * id from another by adding or subtracting offsets.
		 */
		public static final int preview_view=2131494989;
		public static final int priceLayout=2131495197;
		public static final int priceText=2131493267;
		public static final int price_layout=2131494030;
		public static final int price_linear=2131494544;
		public static final int price_sort_icon=2131495091;
		public static final int price_textview=2131493354;
		public static final int pricelayout=2131494801;
		public static final int pricesort=2131495090;
		public static final int pricesort_layout=2131495089;
		public static final int priceview=2131493437;
		public static final int pro_infoLayout=2131494981;
		public static final int produc_comment_item_CheckStateName=2131494740;
		public static final int produc_comment_item_addShowTitle=2131494730;
		public static final int produc_comment_item_addShowTitle_layout=2131494729;
		public static final int produc_comment_item_addTimeStr=2131494737;
		public static final int produc_comment_item_children_layout=2131494741;
		public static final int produc_comment_item_children_listview=2131494742;
		public static final int produc_comment_item_contentInfo=2131494738;
		public static final int produc_comment_item_score=2131494735;
		public static final int produc_comment_item_score_layout=2131494734;
		public static final int produc_comment_item_score_rb=2131494736;
		public static final int produc_comment_item_scrollview_linear=2131494739;
		public static final int produc_comment_item_showNickName=2131494732;
		public static final int produc_comment_item_showNickName_layout=2131494731;
		public static final int produc_comment_item_type=2131494733;
		public static final int produc_comment_listview=2131494755;
		public static final int productAttrTab=2131494767;
		public static final int productImage=2131493265;
		public static final int productInfoTab=2131494764;
		public static final int productInfoText=2131493010;
		public static final int productLayout=2131495015;
		public static final int productNameText=2131493266;
		public static final int productPriceText=2131493012;
		public static final int productTagImg=2131494074;
		public static final int productTagText=2131494073;
		public static final int productTitleText=2131495106;
		public static final int product_add_buycart_framelayout=2131494695;
		public static final int product_caricon=2131494697;
		public static final int product_cartlayout=2131494696;
		public static final int product_collect=2131494809;
		public static final int product_comment=2131494694;
		public static final int product_commentLayout=2131494753;
		public static final int product_comment_detils_listview=2131494727;
		public static final int product_comment_detils_null=2131494728;
		public static final int product_comment_list_fragment=2131494726;
		public static final int product_comment_list_listview=2131494743;
		public static final int product_comment_list_null=2131494744;
		public static final int product_comment_title=2131494848;
		public static final int product_comment_total=2131494806;
		public static final int product_coupon_receive_img=2131494279;
		public static final int product_detail=2131494693;
		public static final int product_detail_all_comment_count=2131494757;
		public static final int product_detail_coupons_layout=2131494087;
		public static final int product_detail_img_comment_count=2131494756;
		public static final int product_detail_linear=2131493571;
		public static final int product_detail_relative=2131493570;
		public static final int product_detail_scrollContainer=2131494751;
		public static final int product_detail_title=2131494847;
		/**
		 * This id and its neighbours up to province_dialog sit at the low end of the range, close
		 * to 2131492891. They are still ordinary int fields and are read the same way as the rest.
		 */
		public static final int product_getproductbybarcode=2131492891;
		public static final int product_haitao_linear_01=2131494075;
		public static final int product_image=2131493435;
		public static final int product_image_container=2131494704;
		public static final int product_image_id=2131492892;
		public static final int product_image_relative=2131493329;
		public static final int product_imgflow=2131494838;
		public static final int product_info_layout=2131494076;
		public static final int product_introduction=2131494692;
		public static final int product_introduction_title=2131494846;
		public static final int product_linear=2131493491;
		public static final int product_list_text=2131493572;
		public static final int product_mus_amount=2131493387;
		public static final int product_name=2131495264;
		public static final int product_name_arrow=2131494841;
		public static final int product_name_relayout=2131494078;
		public static final int product_name_textview_txt=2131494079;
		public static final int product_null=2131494690;
		public static final int product_num_text=2131494988;
		public static final int product_number=2131495265;
		public static final int product_place=2131495192;
		public static final int product_preview_item_layout=2131494797;
		public static final int product_previews=2131494578;
		public static final int product_previews_content=2131494579;
		public static final int product_previews_content_layout=2131494348;
		public static final int product_previews_item_img=2131494798;
		public static final int product_previews_item_line=2131494800;
		public static final int product_previews_item_text=2131494799;
		public static final int product_previews_listview=2131494349;
		public static final int product_promt_linear=2131494811;
		public static final int product_relative=2131493492;
		public static final int product_scrollView=2131494837;
		public static final int product_second_name_textview=2131494842;
		public static final int product_share=2131494810;
		public static final int product_tabbar=2131494691;
		public static final int product_total_amount=2131493386;
		public static final int product_total_amount_text=2131493583;
		public static final int product_total_amount_text1=2131493586;
		public static final int product_total_amount_text2=2131493589;
		public static final int product_total_amount_text3=2131493592;
		public static final int product_total_amount_text4=2131493595;
		public static final int product_total_amount_text5=2131494557;
		public static final int productcomment_layout=2131494804;
		public static final int productcomment_score_text=2131494805;
		public static final int productdetail_desc_webview=2131494849;
		public static final int productdetail_image=2131494850;
		public static final int productdetail_interested_image=2131494584;
		public static final int productdetail_linear=2131494689;
		public static final int productname_layout=2131494560;
		public static final int productnamelayout=2131494840;
		public static final int productroot_layout=2131494843;
		public static final int products_prom_icon_img=2131493688;
		public static final int products_tabbar=2131494857;
		public static final int products_title=2131494997;
		public static final int prof_content=2131493259;
		public static final int prof_content_textview=2131493282;
		public static final int prof_title=2131493258;
		public static final int prof_title_textview=2131493281;
		public static final int progressBar=2131494770;
		public static final int progressBar_loading=2131492977;
		public static final int progressText=2131495009;
		public static final int progress_bar=2131494251;
		public static final int project_comment_content=2131493293;
		public static final int project_framelayout=2131493771;
		public static final int promList_refreshLayout=2131494898;
		public static final int prom_activity_title_container=2131493368;
		public static final int prom_code_container_linear=2131494880;
		public static final int prom_list_menu_item_img=2131494887;
		public static final int prom_list_menu_item_layout=2131494886;
		public static final int prom_list_menu_item_text=2131494888;
		public static final int prom_name_textview=2131494890;
		public static final int prom_product_delete_btn=2131493372;
		public static final int prom_products_container=2131494782;
		public static final int prom_stockout_view=2131494893;
		public static final int prom_title_nick_name_text=2131493461;
		public static final int promcode_textview=2131494891;
		public static final int promotionScrollView=2131493443;
		public static final int promotion_id=2131492893;
		public static final int promotion_level=2131492894;
		public static final int promotion_prompt=2131494816;
		public static final int promotion_type=2131492895;
		public static final int promotions_gift=2131495195;
		public static final int promotions_reduce=2131495196;
		public static final int promotions_tc=2131494984;
		public static final int prompt_button=2131494817;
		public static final int prompt_type1=2131494814;
		public static final int prompt_type2=2131494815;
		public static final int promt_huangou_prom_textview=2131494721;
		public static final int promt_text=2131494948;
		public static final int promtlayout=2131494096;
		public static final int promwebview=2131494899;
		public static final int prouct_imgindicator=2131494839;
		public static final int province_dialog=2131492896;
		public static final int publishBtn=2131493272;
		public static final int publishLayout=2131493161;
		public static final int publishText=2131493076;
		/**
		 * The four pull direction names and rotate (2131492933) are declared as ids like every
		 * other field here. Nothing in this class ties them to any other kind of constant.
		 */
		public static final int pullDownFromTop=2131492928;
		public static final int pullFromEnd=2131492929;
		public static final int pullFromStart=2131492930;
		public static final int pullUpFromBottom=2131492931;
		public static final int pull_refresh_listview=2131493720;
		public static final int pull_refresh_scrollview=2131493866;
		public static final int pull_to_load_image=2131494921;
		public static final int pull_to_load_progress=2131494920;
		public static final int pull_to_load_text=2131494922;
		public static final int pull_to_refresh_header=2131494919;
		public static final int pull_to_refresh_image=2131494902;
		public static final int pull_to_refresh_progress=2131494901;
		public static final int pull_to_refresh_sub_text=2131494907;
		public static final int pull_to_refresh_text=2131494904;
		public static final int pull_to_refresh_updated_at=2131494923;
		public static final int push_notification_content=2131494911;
		public static final int push_notification_left=2131494908;
		public static final int push_notification_time=2131494910;
		public static final int push_notification_title=2131494909;
		public static final int pwdEdit=2131493339;
		public static final int pwdText=2131494366;
		public static final int pwdTipContentText=2131493340;
		public static final int pwdTipText=2131493338;
		public static final int qrCodeIcon=2131495013;
		public static final int quit=2131492897;
		public static final int r_chatemo=2131495390;
		public static final int r_voice_red=2131495441;
		public static final int range=2131492923;
		public static final int re_displeasure=2131495341;
		public static final int re_father=2131495306;
		public static final int re_good=2131495335;
		public static final int re_ordinary=2131495338;
		public static final int re_ungood=2131495344;
		public static final int re_vgood=2131495332;
		public static final int reasonLayout=2131493023;
		public static final int receiver_content=2131494917;
		public static final int receiver_content_real_name_textview=2131494916;
		public static final int receiver_linear=2131494912;
		public static final int recentLayout=2131493189;
		public static final int recentText=2131493190;
		public static final int recently_browse_listview=2131493349;
		public static final int receommendLayout=2131493191;
		public static final int recommendLinear=2131493249;
		public static final int recommendMother=2131493166;
		public static final int recommendText=2131493192;
		public static final int recommend_linear=2131493250;
		public static final int refresh_text_prompt=2131494900;
		public static final int refresh_time=2131494905;
		public static final int regist_button_01=2131494937;
		public static final int regist_button_second=2131493568;
		public static final int regist_check_email_02=2131494934;
		public static final int regist_check_show_pass=2131493565;
		public static final int regist_check_show_pass_layout=2131494947;
		public static final int regist_linear_email=2131494925;
		public static final int regist_linear_mobile=2131493560;
		public static final int register_account=2131495255;
		public static final int register_show_pwd_tv_id=2131494935;
		public static final int register_show_pwd_tv_id1=2131493566;
		public static final int relativ_03=2131494964;
		public static final int relative=2131493140;
		public static final int relativeLayout1=2131493766;
		public static final int relative_001=2131493869;
		public static final int relative_003=2131493875;
		public static final int relative_01=2131494853;
		public static final int relative_gy=2131495002;
		public static final int relative_layout=2131493279;
		public static final int relative_layout_1=2131495063;
		public static final int relativelayout=2131493774;
		public static final int relativelayout1=2131493780;
		public static final int relativelayout_001=2131493497;
		public static final int relativelayout_tx=2131493775;
		public static final int reportLayout=2131493122;
		public static final int reportText=2131493241;
		public static final int report_text=2131493123;
		public static final int residueDay_textivew=2131493783;
		public static final int restart_preview=2131492898;
		public static final int return_scan_result=2131492899;
		public static final int riTopic=2131495170;
		public static final int rightLayout=2131493264;
		public static final int right_bigimg_left=2131493904;
		public static final int right_bigimg_right=2131493915;
		public static final int right_line=2131494007;
		public static final int right_line1=2131493905;
		public static final int right_price_textview=2131494971;
		public static final int right_status=2131495432;
		public static final int right_vv=2131495431;
		public static final int rightv_arror=2131493541;
		public static final int rlAttentionTopic=2131493168;
		public static final int rlBottom=2131494776;
		public static final int rlComment=2131493224;
		public static final int rlLayer=2131494774;
		public static final int rlParent=2131493607;
		public static final int rlParentBanner=2131493642;
		public static final int rlProductHint=2131494102;
		public static final int rlRecommemdMother=2131493165;
		public static final int rlRoot=2131494745;
		public static final int rl_001=2131495448;
		public static final int rl_01=2131495384;
		public static final int rl_activity=2131493963;
		public static final int rl_bigpicture=2131495320;
		public static final int rl_bottom_root=2131492974;
		public static final int rl_boy=2131494113;
		public static final int rl_et_sendmessage=2131495449;
		public static final int rl_explorer_bachorgo=2131495303;
		public static final int rl_explorer_back=2131495300;
		public static final int rl_explorer_bottom=2131495299;
		public static final int rl_explorer_top=2131495298;
		public static final int rl_finish=2131495277;
		public static final int rl_girl=2131494116;
		public static final int rl_havebaby=2131494121;
		public static final int rl_iv_pb=2131495387;
		public static final int rl_kefu_time=2131495473;
		public static final int rl_kill_title=2131493979;
		public static final int rl_l_gif_msg=2131495363;
		public static final int rl_l_gif_picture=2131495367;
		public static final int rl_l_image_uname=2131495379;
		public static final int rl_leave=2131495462;
		public static final int rl_lt_sendcontent=2131495396;
		public static final int rl_modify=2131492957;
		public static final int rl_pregnant=2131494124;
		public static final int rl_prepare=2131494127;
		public static final int rl_r_gif_msg=2131495370;
		public static final int rl_r_gif_pb=2131495374;
		public static final int rl_r_gif_picture=2131495372;
		public static final int rl_robot=2131495451;
		public static final int rl_seckill=2131494084;
		public static final int rl_show=2131493759;
		public static final int rl_system=2131495391;
		public static final int rl_systype=2131495403;
		public static final int rl_title=2131494040;
		public static final int rl_topay=2131494585;
		public static final int rl_topic_title=2131493976;
		public static final int rl_usable=2131494308;
		public static final int rl_valu=2131495329;
		public static final int rl_zhj=2131495289;
		public static final int rm_textview=2131494274;
		public static final int roadEdit=2131493040;
		public static final int root_layout=2131493867;
		public static final int root_linear=2131493083;
		public static final int rotate=2131492933;
		public static final int route_back_icon=2131494951;
		public static final int route_bus=2131494953;
		public static final int route_drive=2131494952;
		public static final int route_map=2131494957;
		public static final int route_title=2131492979;
		public static final int route_walk=2131494954;
		public static final int routemap_choose=2131494950;
		public static final int routemap_header=2131494949;
		public static final int saleBandTitleLayout=2131494072;
		public static final int saleBandTitleText=2131495099;
		public static final int salePriceText=2131494077;
		public static final int saleProductInfoWebView=2131494986;
		public static final int sale_body_all_layout=2131494962;
		public static final int sale_body_item=2131494960;
		public static final int sale_body_left_layout=2131494969;
		public static final int sale_body_main_iamge=2131494963;
		public static final int sale_brand_linear=2131494035;
		public static final int sale_item_tip=2131494967;
		public static final int sale_layout=2131494000;
		public static final int sale_list_cs=2131495140;
		public static final int sale_list_top=2131495141;
		public static final int sale_listview=2131494202;
		public static final int sale_null_layout=2131494204;
		public static final int sale_product_pay_linear=2131494550;
		public static final int sale_shopping_cs_layout=2131495114;
		public static final int salecart_shooseimg=2131493512;
		public static final int salesort=2131495087;
		public static final int saletextView=2131493513;
		public static final int saveBtn=2131494066;
		public static final int save_button=2131493062;
		public static final int save_linear_remember=2131494156;
		public static final int save_linear_remember1=2131494609;
		public static final int scanEmptyLayout=2131494746;
		public static final int scan_bottom_tv=2131494993;
		public static final int scan_noneicon=2131494995;
		public static final int scan_result_barcode_tv=2131494996;
		public static final int scan_top_tv=2131494992;
		public static final int scoreLayout=2131494723;
		public static final int score_text=2131493618;
		public static final int scrollContainer=2131495096;
		public static final int scrollLayout=2131493765;
		public static final int scrollView=2131495097;
		public static final int scrollView1=2131495311;
		public static final int scroll_kill=2131493980;
		public static final int scroll_linear=2131493836;
		public static final int scroll_search_parentlayout=2131493839;
		public static final int scroll_topic=2131493977;
		public static final int scrollbarcode_relativelayout=2131495000;
		/**
		 * scrollview (2131492900) and scrollView (2131495097) differ only in letter case. Java
		 * treats them as two separate fields with unrelated values, so a case slip picks a
		 * different view without a compile error.
		 */
		public static final int scrollview=2131492900;
		/**
		 * Fields from here down with the sdk_ prefix sit in the same class and follow the same
		 * rules as the rest. A value is never computed at run time, so reading any field costs
		 * nothing and cannot fail.
		 */
		public static final int sdk_cancel=2131495358;
		public static final int sdk_chat_finsh=2131495278;
		public static final int sdk_chat_top=2131495275;
		public static final int sdk_define=2131495360;
		public static final int sdk_img=2131495318;
		public static final int sdk_ison=2131495357;
		public static final int sdk_item_displeasure=2131495343;
		public static final int sdk_item_good=2131495337;
		public static final int sdk_item_ordinary=2131495340;
		public static final int sdk_item_ungood=2131495346;
		public static final int sdk_item_vgood=2131495333;
		public static final int sdk_leave_finish=2131495310;
		public static final int sdk_pj_item=2131495331;
		public static final int sdk_support=2131495356;
		public static final int sdk_tv_chatcontent=2131495421;
	}
}
