package com.dortavel;

/**
 * Every field here is a static final int with a constant initializer, so Java inlines the value
 * into each class that reads it at compile time. Changing a value here has no effect on already
 * compiled callers until they are recompiled too.
 */
public final class R2 {

    /**
     * The entries in this group are sorted by name and take consecutive values. They run from
     * 0x7f090377 to 0x7f09043d, which is 0x43d - 0x377 + 1 = 199 entries, one per line. Every
     * value shares the upper 16 bits 0x7f09.
     */
    public static final class string {
        /**
         * A new entry inserted by name would take the next value, and every entry after it would
         * shift by one. A caller compiled against the old values would then point at a
         * neighbouring entry.
         */
        public static final int upload_id_card_tip1=0x7f090377;
        public static final int upload_picture=0x7f090378;
        public static final int upload_pregnancy=0x7f090379;
        public static final int url_cart=0x7f09037a;
        public static final int url_categroy=0x7f09037b;
        public static final int url_flash_category=0x7f09037c;
        public static final int url_flash_goods=0x7f09037d;
        public static final int url_goods_details=0x7f09037e;
        public static final int url_goods_list=0x7f09037f;
        public static final int url_goods_list_search=0x7f090380;
        public static final int url_goods_search=0x7f090381;
        public static final int url_index=0x7f090382;
        public static final int url_order_comment_list=0x7f090383;
        public static final int url_order_details=0x7f090384;
        public static final int url_order_list=0x7f090385;
        public static final int url_order_orderflow=0x7f090386;
        public static final int use_coupon=0x7f090387;
        public static final int use_success_text=0x7f090388;
        public static final int used_voucher_text=0x7f090389;
        public static final int user_info=0x7f09038a;
        public static final int user_name=0x7f09038b;
        public static final int user_real_code=0x7f09038c;
        public static final int user_real_name=0x7f09038d;
        public static final int userland_email_is_error=0x7f09038e;
        public static final int userland_mobile_hint=0x7f09038f;
        public static final int userland_num_zm=0x7f090390;
        public static final int userland_num_zm_hint=0x7f090391;
        public static final int userland_password_hint=0x7f090392;
        public static final int userland_password_isempty=0x7f090393;
        public static final int userland_user_email_hint=0x7f090394;
        public static final int userland_user_hint=0x7f090395;
        public static final int userland_user_isempty=0x7f090396;
        public static final int userland_validate_code_hint=0x7f090397;
        public static final int validate_code_send_success=0x7f090398;
        public static final int voaice_tips_text=0x7f090399;
        public static final int woman=0x7f09039a;
        public static final int wuliu_query=0x7f09039b;
        /**
         * Names here keep their mixed case exactly as written, because Java field names are case
         * sensitive. xn_action_Tchat is a different identifier from any lower-case spelling.
         */
        public static final int xn_action_Tchat=0x7f09039c;
        public static final int xn_ad_appraise_bad=0x7f09039d;
        public static final int xn_ad_appraise_good=0x7f09039e;
        public static final int xn_ad_appraise_normal=0x7f09039f;
        public static final int xn_ad_appraise_vb=0x7f0903a0;
        public static final int xn_ad_appraise_vg=0x7f0903a1;
        public static final int xn_ad_questionstatus=0x7f0903a2;
        public static final int xn_adviseandfeedback=0x7f0903a3;
        public static final int xn_btn_no=0x7f0903a4;
        public static final int xn_btn_yes=0x7f0903a5;
        public static final int xn_cancel=0x7f0903a6;
        public static final int xn_cancel_queue=0x7f0903a7;
        public static final int xn_chatActivity_tipString3=0x7f0903a8;
        public static final int xn_chatActivity_tipString4=0x7f0903a9;
        public static final int xn_chatActivity_tryout=0x7f0903aa;
        public static final int xn_chatlist_csgroupname=0x7f0903ab;
        public static final int xn_chatlist_lastmsg=0x7f0903ac;
        public static final int xn_chatlist_lastmsgtime=0x7f0903ad;
        public static final int xn_chatpage_back1=0x7f0903ae;
        public static final int xn_chatpage_blacklist=0x7f0903af;
        public static final int xn_chatpage_kfname=0x7f0903b0;
        public static final int xn_chatpage_transferkefu=0x7f0903b1;
        public static final int xn_close_chat_session=0x7f0903b2;
        public static final int xn_confirm=0x7f0903b3;
        public static final int xn_consultation_text=0x7f0903b4;
        public static final int xn_contact_provider=0x7f0903b5;
        public static final int xn_copy=0x7f0903b6;
        public static final int xn_copylink=0x7f0903b7;
        public static final int xn_custom_send=0x7f0903b8;
        public static final int xn_demoexit=0x7f0903b9;
        public static final int xn_evaluation_yesorno=0x7f0903ba;
        public static final int xn_find_mylocation=0x7f0903bb;
        public static final int xn_fingerslip_totalk=0x7f0903bc;
        public static final int xn_functionSettingsBody4=0x7f0903bd;
        public static final int xn_functionSettingsBody5=0x7f0903be;
        public static final int xn_functionSettingsBody6=0x7f0903bf;
        public static final int xn_functionSettingsBody7=0x7f0903c0;
        public static final int xn_function_camera=0x7f0903c1;
        public static final int xn_function_evaluate=0x7f0903c2;
        public static final int xn_function_order=0x7f0903c3;
        public static final int xn_function_picture=0x7f0903c4;
        public static final int xn_function_video=0x7f0903c5;
        public static final int xn_getservicefail=0x7f0903c6;
        public static final int xn_histalk_last=0x7f0903c7;
        public static final int xn_histalk_next=0x7f0903c8;
        public static final int xn_historyinfo=0x7f0903c9;
        public static final int xn_input_pe=0x7f0903ca;
        public static final int xn_inputfunction_select=0x7f0903cb;
        public static final int xn_inputleavemsg_maxsize=0x7f0903cc;
        public static final int xn_inputtext_size=0x7f0903cd;
        public static final int xn_inputvaluatuion_maxsize=0x7f0903ce;
        public static final int xn_kefu_inputing=0x7f0903cf;
        public static final int xn_kefu_leave=0x7f0903d0;
        public static final int xn_kefu_leave2=0x7f0903d1;
        public static final int xn_kefu_versiontip=0x7f0903d2;
        public static final int xn_leave=0x7f0903d3;
        public static final int xn_leave_message=0x7f0903d4;
        public static final int xn_leave_queue=0x7f0903d5;
        public static final int xn_leave_queue3=0x7f0903d6;
        public static final int xn_leave_queue4=0x7f0903d7;
        public static final int xn_leavecolor_message=0x7f0903d8;
        public static final int xn_leavemesg_email_hint=0x7f0903d9;
        public static final int xn_leavemesg_name_hint=0x7f0903da;
        public static final int xn_leavemesg_tel_hint=0x7f0903db;
        public static final int xn_leavemesg_words_hint=0x7f0903dc;
        public static final int xn_leavemesg_words_hint2=0x7f0903dd;
        public static final int xn_leavemesg_words_hint3=0x7f0903de;
        public static final int xn_leavemsg_dialogback=0x7f0903df;
        public static final int xn_leavesetting_confirm=0x7f0903e0;
        public static final int xn_leavingmsg=0x7f0903e1;
        public static final int xn_leavingmsg_notice=0x7f0903e2;
        public static final int xn_myimage_back=0x7f0903e3;
        public static final int xn_myimage_savelocal=0x7f0903e4;
        public static final int xn_mylocation=0x7f0903e5;
        public static final int xn_netinvalid_valuation=0x7f0903e6;
        public static final int xn_newmsg_num=0x7f0903e7;
        public static final int xn_noevaluat=0x7f0903e8;
        public static final int xn_normaldialog_title=0x7f0903e9;
        public static final int xn_notify_newmsg=0x7f0903ea;
        public static final int xn_offline=0x7f0903eb;
        public static final int xn_phasebook_text=0x7f0903ec;
        public static final int xn_queuing_tips1=0x7f0903ed;
        public static final int xn_queuing_tips2=0x7f0903ee;
        public static final int xn_queuing_toast=0x7f0903ef;
        public static final int xn_recent_person=0x7f0903f0;
        public static final int xn_refuse_visitor=0x7f0903f1;
        public static final int xn_releasetotalk=0x7f0903f2;
        public static final int xn_remove_visitor=0x7f0903f3;
        public static final int xn_requestkf=0x7f0903f4;
        public static final int xn_require_evaluation=0x7f0903f5;
        public static final int xn_robot_leave_message=0x7f0903f6;
        public static final int xn_sdk_havevaluation=0x7f0903f7;
        public static final int xn_sdk_loosestop=0x7f0903f8;
        public static final int xn_sdk_moreinfo=0x7f0903f9;
        public static final int xn_sdk_nomoreinfo=0x7f0903fa;
        public static final int xn_sdk_presstalk=0x7f0903fb;
        public static final int xn_sdk_tryuse=0x7f0903fc;
        public static final int xn_showphoto_title=0x7f0903fd;
        public static final int xn_submit=0x7f0903fe;
        public static final int xn_swifttorobot=0x7f0903ff;
        public static final int xn_switch_succeed=0x7f090400;
        public static final int xn_text_pulldown=0x7f090401;
        public static final int xn_text_recentlyupdate=0x7f090402;
        public static final int xn_text_refresh=0x7f090403;
        public static final int xn_toast_authority=0x7f090404;
        public static final int xn_toast_callcsfalse=0x7f090405;
        public static final int xn_toast_cancel=0x7f090406;
        public static final int xn_toast_errorinput=0x7f090407;
        public static final int xn_toast_filempty=0x7f090408;
        public static final int xn_toast_formaterror=0x7f090409;
        public static final int xn_toast_getpicturefailed=0x7f09040a;
        public static final int xn_toast_getservicefail=0x7f09040b;
        public static final int xn_toast_imagetoobig=0x7f09040c;
        public static final int xn_toast_nointernet=0x7f09040d;
        public static final int xn_toast_paramserror=0x7f09040e;
        public static final int xn_toast_restoreauthority=0x7f09040f;
        public static final int xn_toast_sendfail=0x7f090410;
        public static final int xn_toast_storecamauthority=0x7f090411;
        public static final int xn_toast_submit=0x7f090412;
        public static final int xn_toast_videoauthority=0x7f090413;
        public static final int xn_tooshort=0x7f090414;
        public static final int xn_transferui_tip1=0x7f090415;
        public static final int xn_transferui_tip2=0x7f090416;
        public static final int xn_transferui_tip3=0x7f090417;
        public static final int xn_transferui_tip4=0x7f090418;
        public static final int xn_transferui_tip5=0x7f090419;
        public static final int xn_transferui_tip6=0x7f09041a;
        public static final int xn_transferui_tip7=0x7f09041b;
        public static final int xn_tt_cameratip_cancel=0x7f09041c;
        public static final int xn_tt_cameratip_creatfilefailed=0x7f09041d;
        public static final int xn_tt_cameratip_getfilefailed=0x7f09041e;
        public static final int xn_tt_cameratip_nofindapplication=0x7f09041f;
        public static final int xn_tt_clearcache_success=0x7f090420;
        public static final int xn_tt_leavemsg_failed=0x7f090421;
        public static final int xn_tt_leavemsgtip_1=0x7f090422;
        public static final int xn_tt_leavemsgtip_2=0x7f090423;
        public static final int xn_tt_leavemsgtip_content=0x7f090424;
        public static final int xn_tt_leavemsgtip_email=0x7f090425;
        public static final int xn_tt_leavemsgtip_failed=0x7f090426;
        public static final int xn_tt_leavemsgtip_name=0x7f090427;
        public static final int xn_tt_leavemsgtip_nikname=0x7f090428;
        public static final int xn_tt_leavemsgtip_phone=0x7f090429;
        public static final int xn_tt_leavemsgtip_phoneormail=0x7f09042a;
        public static final int xn_tt_leavemsgtip_righttext=0x7f09042b;
        public static final int xn_tt_leavemsgtip_success=0x7f09042c;
        public static final int xn_tt_leavemsgtip_trueemail=0x7f09042d;
        public static final int xn_tt_leavemsgtip_truephone=0x7f09042e;
        public static final int xn_tt_openspecifiedactivity_fail=0x7f09042f;
        public static final int xn_tt_savepicture_success=0x7f090430;
        public static final int xn_tt_sdcardtip_nowriteright=0x7f090431;
        public static final int xn_tt_userid_is_illegal=0x7f090432;
        public static final int xn_tt_username_is_illegal=0x7f090433;
        public static final int xn_tt_voicetip_stopfailed=0x7f090434;
        public static final int xn_tt_voicetip_tooshort=0x7f090435;
        public static final int xn_val_done=0x7f090436;
        public static final int xn_val_going=0x7f090437;
        public static final int xn_val_no=0x7f090438;
        public static final int xn_valuation=0x7f090439;
        public static final int xn_valuation_submit=0x7f09043a;
        public static final int xn_valuation_suggestion_hint=0x7f09043b;
        public static final int xn_valuationtip_hasposted=0x7f09043c;
        /**
         * This is the last entry in this group and holds the highest value, 0x7f09043d. A value
         * appended after it would be 0x7f09043e.
         */
        public static final int zonghe_sort=0x7f09043d;
    }
    
    /**
     * Entries in this group all share the upper 16 bits 0x7f0c, but unlike the group above, the
     * values are not in name order and not contiguous. For example, auto_focus is 0x7f0c0000 while
     * the entry just before it, auto, is 0x7f0c003c. The gaps mean a new value cannot be inferred
     * from its neighbours.
     */
    public static final class id {
        /**
         * Capitalised names come first, ahead of the lower-case ones. Even so, Lucky_star_list is
         * listed before FaceRelativeLayout, so the listing order is not strictly alphabetical.
         */
        public static final int Apply_for_a_refund=0x7f0c0968;
        public static final int Lucky_star_list=0x7f0c0530;
        public static final int FaceRelativeLayout=0x7f0c0a15;
        public static final int a_gamedetails_share_cancel=0x7f0c08a6;
        public static final int a_gamedetails_sina_weibo_share=0x7f0c078b;
        public static final int a_gamedetails_tencent_weibo_share=0x7f0c078a;
        public static final int a_gamedetails_weixin_friendcircle_share=0x7f0c0789;
        public static final int a_gamedetails_weixin_share=0x7f0c0788;
        public static final int a_publicdynamic_itemlayout=0x7f0c008e;
        public static final int a_publishdynamic_item_addpicture=0x7f0c0091;
        public static final int a_publishdynamic_item_check=0x7f0c0090;
        public static final int a_publishdynamic_item_picture=0x7f0c008f;
        public static final int about_container_layout=0x7f0c0046;
        public static final int about_version_number=0x7f0c0047;
        public static final int acitivty_area_linear=0x7f0c03ec;
        public static final int act_right_bigimg=0x7f0c03f5;
        public static final int act_rightbtm_smallimg=0x7f0c03fa;
        public static final int act_rightbtm_smallimg1=0x7f0c03fe;
        public static final int act_righttop_smallimg=0x7f0c03f8;
        public static final int act_righttop_smallimg1=0x7f0c03fc;
        public static final int action_settings=0x7f0c0a4c;
        public static final int activity_ad_img=0x7f0c03f1;
        public static final int activity_area=0x7f0c03ef;
        public static final int activity_content_textview=0x7f0c01ee;
        public static final int activity_debug=0x7f0c0051;
        public static final int activity_layout=0x7f0c044c;
        public static final int activity_layout_down=0x7f0c044e;
        public static final int ad_img=0x7f0c04e0;
        public static final int addFrontPicImage=0x7f0c04b0;
        public static final int addFrontPicImageLinear=0x7f0c087b;
        public static final int addLabelImage=0x7f0c0194;
        public static final int addLayout=0x7f0c00ab;
        public static final int addNumText=0x7f0c0143;
        public static final int addPicImage=0x7f0c071f;
        public static final int addPicLayout=0x7f0c04af;
        public static final int addReversePicImage=0x7f0c04b1;
        public static final int addTopicBtn=0x7f0c01c4;
        public static final int addTopicText=0x7f0c0144;
        public static final int add_address_del_btn_id=0x7f0c0947;
        public static final int add_address_detail_clear_btn_id=0x7f0c093f;
        public static final int add_address_detail_et_id=0x7f0c093e;
        public static final int add_address_real_name_clear_btn_id=0x7f0c093b;
        public static final int add_address_real_name_et_id=0x7f0c093a;
        public static final int add_address_save_btn_id=0x7f0c0948;
        public static final int add_address_select_area_id=0x7f0c093c;
        public static final int add_area_operation_tv_id=0x7f0c093d;
        public static final int add_brand=0x7f0c0113;
        public static final int add_detail_mobile_btn_id=0x7f0c0941;
        public static final int add_guhua_clear_btn_id=0x7f0c0943;
        public static final int add_guhua_et_id=0x7f0c0942;
        public static final int add_label=0x7f0c072b;
        public static final int add_label_layout=0x7f0c072a;
        public static final int add_label_sale=0x7f0c08c9;
        public static final int add_manager_listview_id=0x7f0c0545;
        public static final int add_mobile_et_id=0x7f0c0940;
        public static final int add_numLayout=0x7f0c0093;
        public static final int add_tocar=0x7f0c0737;
        public static final int addcarseries_line=0x7f0c0249;
        public static final int addcart_layout=0x7f0c024a;
        public static final int addproduct_tocar=0x7f0c024b;
        public static final int addressLayout=0x7f0c00ad;
        public static final int addressNameArrawImage=0x7f0c00af;
        public static final int addressNameText=0x7f0c00ae;
        public static final int addressText=0x7f0c00f4;
        public static final int address_info_linear=0x7f0c0936;
        public static final int address_linear=0x7f0c0803;
        public static final int address_null_linear=0x7f0c0939;
        public static final int address_textview=0x7f0c007e;
        public static final int advantage_list_img=0x7f0c007f;
        public static final int advantage_list_text=0x7f0c0080;
        public static final int advice_img2=0x7f0c04dd;
        public static final int advice_img3=0x7f0c04de;
        public static final int ageText=0x7f0c05d7;
        public static final int agreement=0x7f0c0815;
        public static final int agreement1=0x7f0c0822;
        public static final int agreement_email_check_01=0x7f0c0814;
        public static final int agreement_mobile_check=0x7f0c0821;
        public static final int albums_upload=0x7f0c00b4;
        public static final int alipayListView=0x7f0c08cc;
        public static final int allTextView=0x7f0c03c4;
        public static final int allreadyAttentionLinear=0x7f0c017d;
        public static final int allready_attention_linear=0x7f0c017e;
        public static final int allready_buy_goods=0x7f0c00e3;
        public static final int allready_saleover_image_iv=0x7f0c0278;
        public static final int amount_Relative=0x7f0c02ce;
        public static final int amount_Relative1=0x7f0c02d1;
        public static final int amount_Relative2=0x7f0c02d4;
        public static final int amount_Relative3=0x7f0c02d7;
        public static final int amount_Relative4=0x7f0c02da;
        public static final int amount_Relative5=0x7f0c069c;
        public static final int appdesText=0x7f0c0048;
        public static final int apply_after_sale=0x7f0c06a3;
        public static final int area1_ad_img=0x7f0c0453;
        public static final int area2_ad_img=0x7f0c0456;
        public static final int areaentry_layout=0x7f0c044f;
        public static final int areaentry_top_layout=0x7f0c0450;
        public static final int array_right_img=0x7f0c051e;
        public static final int arrow=0x7f0c028e;
        public static final int arrow1=0x7f0c05d2;
        public static final int arrow2=0x7f0c05d4;
        public static final int arrow3=0x7f0c05d8;
        public static final int arrow4=0x7f0c02ad;
        public static final int arrow5=0x7f0c02b1;
        public static final int arrowImage=0x7f0c00eb;
        public static final int arrow_downImageView=0x7f0c03c2;
        public static final int arrow_image=0x7f0c02ca;
        public static final int arrow_image_02=0x7f0c0882;
        public static final int arrow_imageview=0x7f0c050a;
        public static final int arrow_img=0x7f0c0204;
        public static final int arrow_right=0x7f0c00c4;
        public static final int arrow_right_01=0x7f0c088c;
        public static final int attenBtn=0x7f0c0135;
        public static final int attenLayout=0x7f0c0158;
        public static final int attenNumText=0x7f0c0138;
        public static final int attenText=0x7f0c00f2;
        public static final int attenedText=0x7f0c0171;
        public static final int attention=0x7f0c018c;
        public static final int attentionTopic=0x7f0c0131;
        public static final int attention_textview=0x7f0c0907;
        /**
         * auto and both (0x7f0c003c, 0x7f0c003d) are adjacent values even though other names sit
         * between them in this listing.
         */
        public static final int auto=0x7f0c003c;
        /**
         * 0x7f0c0000 is the lowest value shown in this group.
         */
        public static final int auto_focus=0x7f0c0000;
        public static final int avatarImage=0x7f0c011d;
        public static final int avatarLayout=0x7f0c058c;
        public static final int baby_birthday=0x7f0c00c3;
        public static final int baby_birthday_textview=0x7f0c00c2;
        public static final int baby_bithday=0x7f0c0407;
        /**
         * back and action_settings (0x7f0c0a4e, 0x7f0c0a4c) are among the highest values shown,
         * yet they appear in different places in this list. Position in the source says nothing
         * about magnitude.
         */
        public static final int back=0x7f0c0a4e;
        public static final int backImage=0x7f0c06dc;
        public static final int backLayout=0x7f0c021a;
        public static final int back_cart=0x7f0c0253;
        public static final int back_image_relative=0x7f0c07c4;
        public static final int back_index=0x7f0c06c2;
        public static final int bad_comment_num=0x7f0c0303;
        /**
         * 0x7f0c0001 is the second lowest value here, directly after auto_focus.
         */
        public static final int baidu_location_callback=0x7f0c0001;
        public static final int bank_name_tv=0x7f0c03d7;
        public static final int bannerImg=0x7f0c0426;
        public static final int banner_ad_img=0x7f0c030c;
        public static final int barcodesearch_layout=0x7f0c0852;
        public static final int bbsCommentNewMsgText=0x7f0c08cf;
        public static final int bbsHomeNewMsgText=0x7f0c0150;
        public static final int bbs_Project_ProgressBar=0x7f0c01a6;
        public static final int bbs_albums_layout=0x7f0c00e8;
        public static final int bbs_att_loginLayout=0x7f0c0108;
        public static final int bbs_attention_layout=0x7f0c016a;
        public static final int bbs_baby_stick_layout=0x7f0c010c;
        public static final int bbs_baby_tags_ScrollView=0x7f0c0110;
        public static final int bbs_baby_tags_image=0x7f0c010e;
        public static final int bbs_baby_tags_image_layout=0x7f0c010d;
        public static final int bbs_comment_layout=0x7f0c0119;
        public static final int bbs_fans_layout=0x7f0c016b;
        public static final int bbs_home_pager=0x7f0c0153;
        public static final int bbs_topic_list_layout=0x7f0c01c5;
        public static final int bgImage=0x7f0c013b;
        public static final int block_icon=0x7f0c08c0;
        public static final int body_bigimage_layout=0x7f0c041a;
        public static final int body_layout=0x7f0c045e;
        public static final int body_relative=0x7f0c040f;
        public static final int body_rightbtm_smallimg_left=0x7f0c0414;
        public static final int body_rightbtm_smallimg_right=0x7f0c0419;
        public static final int body_righttop_smallimg_left=0x7f0c0413;
        public static final int body_righttop_smallimg_right=0x7f0c0418;
        public static final int body_stub=0x7f0c032e;
        public static final int bonus_image=0x7f0c065b;
        public static final int book_shelf_tip=0x7f0c0164;
        public static final int both=0x7f0c003d;
        public static final int bottomLayout=0x7f0c010f;
        public static final int bottomLine=0x7f0c0176;
        public static final int bottomText=0x7f0c014b;
        public static final int bottom_layout=0x7f0c082b;
        public static final int bottom_line=0x7f0c051f;
        public static final int bottom_stub=0x7f0c032f;
        public static final int boy_baby_frame=0x7f0c00bd;
        public static final int brandImage=0x7f0c0155;
        public static final int brand_image1=0x7f0c06b6;
        public static final int brand_image2=0x7f0c06b7;
        public static final int brand_img=0x7f0c083e;
        public static final int brand_layout=0x7f0c0457;
        public static final int brand_line=0x7f0c083f;
        public static final int brand_linear=0x7f0c0468;
        public static final int brand_listview=0x7f0c00e4;
        public static final int brand_name=0x7f0c015f;
        public static final int brand_sidebar=0x7f0c004d;
        public static final int breast_layout=0x7f0c01a5;
        public static final int browse_null=0x7f0c01e3;
        public static final int browsw_history_bar_layout=0x7f0c01e7;
        public static final int browsw_history_channel_bar=0x7f0c01e8;
        public static final int browsw_history_pager=0x7f0c01e6;
        public static final int bsd_closeImage=0x7f0c0199;
        public static final int bsd_image=0x7f0c019e;
        public static final int bsd_qqZoneImage=0x7f0c019c;
        public static final int bsd_weiboImage=0x7f0c019d;
        public static final int bsd_wxCircleImage=0x7f0c019b;
        public static final int bsd_wxImage=0x7f0c019a;
        /**
         * bt_refuse (0x7f0c097c) has a smaller value than bt_accept (0x7f0c097d), and bt_release
         * (0x7f0c0980) sits three past bt_accept. Values follow neither listing order nor name
         * order.
         */
        public static final int bt_accept=0x7f0c097d;
        public static final int bt_refuse=0x7f0c097c;
        public static final int bt_release=0x7f0c0980;
        public static final int btnCancel=0x7f0c0779;
        public static final int btnConfirm=0x7f0c077a;
        public static final int btnConvert=0x7f0c0577;
        public static final int btnLayout=0x7f0c01c3;
        public static final int btnPrize=0x7f0c01cb;
        public static final int btnReturn=0x7f0c032c;
        public static final int btn_barcode=0x7f0c08e7;
        public static final int btn_cancel=0x7f0c04e7;
        public static final int btn_copy=0x7f0c0644;
        public static final int btn_copytext=0x7f0c0a42;
        public static final int btn_copyurl=0x7f0c0a43;
        public static final int btn_exchange=0x7f0c00bb;
        public static final int btn_face=0x7f0c0a1e;
        public static final int btn_go_home=0x7f0c0719;
        public static final int btn_go_shopping=0x7f0c01e4;
        public static final int btn_hide=0x7f0c006b;
        public static final int btn_man=0x7f0c08a3;
        public static final int btn_modify=0x7f0c005e;
        public static final int btn_myinfo_sure=0x7f0c037d;
        public static final int btn_no_sex=0x7f0c08a5;
        public static final int btn_open=0x7f0c005c;
        public static final int btn_pay=0x7f0c06bb;
        public static final int btn_plus=0x7f0c0a21;
        public static final int btn_record=0x7f0c0a20;
        public static final int btn_reset=0x7f0c08eb;
        public static final int btn_see=0x7f0c00c9;
        public static final int btn_send=0x7f0c0a22;
        public static final int btn_show_coupon=0x7f0c0894;
        public static final int btn_start=0x7f0c08ec;
        public static final int btn_sure=0x7f0c04e6;
        /**
         * Nothing in Java prevents two constants in this class from sharing a value. Keeping each
         * value unique within a group is left to whoever edits the list. Every value shown in this
         * group is distinct, so a lookup by value maps back to one name.
         */
        public static final int btn_url=0x7f0c0066;
    }
    
}
