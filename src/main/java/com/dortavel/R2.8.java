package com.dortavel;

/**
 * Holds Android resource identifiers, not color values. Each int is a packed ID of the form
 * 0xPPTTEEEE: the package byte (0x7f), the resource type byte (0x0b for every entry here), and a
 * 16-bit entry index. To get an actual ARGB color, look the ID up through the platform's Resources
 * or a compat helper. Using the int directly as a color paints an arbitrary value.
 */
public final class R2 {

    /**
     * Every field is a static final int initialized with a literal, which makes it a compile-time
     * constant. That lets it appear where Java demands constants, such as annotation arguments and
     * switch case labels. It also means javac copies the value into every class that references
     * it. After any value changes, all referencing classes must be recompiled, or they keep the
     * stale number.
     */
    public static final class color {
        /**
         * Entry indices start at 0 and rise by exactly 1 per line in name order, with no gaps or
         * duplicates. For example, 0x7f0b0000 is package 0x7f, type 0x0b, entry 0. These IDs must
         * match the ones in the compiled resource table of the same build. A mismatch makes a
         * lookup return a different color or fail with a not-found error.
         */
        public static final int account_bg=0x7f0b0000;
        public static final int act_background=0x7f0b0001;
        public static final int add_car_noenable=0x7f0b0002;
        public static final int aliceblue=0x7f0b0003;
        public static final int alph_gray=0x7f0b0004;
        public static final int antiquewhite=0x7f0b0005;
        public static final int aqua=0x7f0b0006;
        public static final int aquamarine=0x7f0b0007;
        public static final int azure=0x7f0b0008;
        public static final int baby_tab_solid=0x7f0b0009;
        public static final int background_tab_pressed=0x7f0b000a;
        public static final int bbs_add_topic_bg=0x7f0b000b;
        public static final int bbs_bg=0x7f0b000c;
        public static final int bbs_black=0x7f0b000d;
        public static final int bbs_click_bg=0x7f0b000e;
        public static final int bbs_dialog_comment_bg=0x7f0b000f;
        public static final int bbs_dynamic_pic_bg=0x7f0b0010;
        public static final int bbs_gray=0x7f0b0011;
        public static final int bbs_label_bg=0x7f0b0012;
        public static final int bbs_label_color=0x7f0b0013;
        public static final int bbs_label_color_bg=0x7f0b0014;
        public static final int bbs_line_gray=0x7f0b0015;
        public static final int bbs_line_weak_gray=0x7f0b0016;
        public static final int bbs_more_color_bg=0x7f0b0017;
        public static final int bbs_pic_cut_title_bg=0x7f0b0018;
        public static final int bbs_special_color_bg=0x7f0b0019;
        public static final int bbs_title_bg=0x7f0b001a;
        public static final int bbs_translucent=0x7f0b001b;
        public static final int bbs_txt_color_topic_focus=0x7f0b001c;
        public static final int bbs_weak_orangered=0x7f0b001d;
        public static final int beige=0x7f0b001e;
        /**
         * A hex suffix in a name, as here, is part of the identifier only. The field still holds
         * an ID, and the color it resolves to is whatever the resource table defines under this
         * name.
         */
        public static final int bg_F7F7F7=0x7f0b001f;
        public static final int bisque=0x7f0b0020;
        public static final int black=0x7f0b0021;
        public static final int black_222222=0x7f0b0022;
        public static final int black_30=0x7f0b0023;
        public static final int black_333333=0x7f0b0024;
        public static final int black_444444=0x7f0b0025;
        public static final int black_474747=0x7f0b0026;
        public static final int black_484848=0x7f0b0027;
        public static final int black_666666=0x7f0b0028;
        public static final int black_888888=0x7f0b0029;
        public static final int black_999999=0x7f0b002a;
        public static final int black_half=0x7f0b002b;
        public static final int blanchedalmond=0x7f0b002c;
        public static final int blue=0x7f0b002d;
        public static final int blue_78CDF6=0x7f0b002e;
        public static final int blueviolet=0x7f0b002f;
        public static final int body_line_bg=0x7f0b0030;
        public static final int body_line_bg1=0x7f0b0031;
        public static final int border_show=0x7f0b0032;
        public static final int bottom_bgcolor=0x7f0b0033;
        public static final int bottom_linecolor=0x7f0b0034;
        public static final int brightOrange=0x7f0b0035;
        public static final int brown=0x7f0b0036;
        public static final int burlywood=0x7f0b0037;
        public static final int button_down_bg=0x7f0b0038;
        public static final int cadetblue=0x7f0b0039;
        public static final int cart_bottom_bar_bg=0x7f0b003a;
        public static final int cart_dialog_cancel_btn_press=0x7f0b003b;
        public static final int cart_dialog_cancel_btn_unpress=0x7f0b003c;
        public static final int cart_dialog_confirm_btn_press=0x7f0b003d;
        public static final int cart_dialog_confirm_btn_unpress=0x7f0b003e;
        public static final int cart_gray=0x7f0b003f;
        public static final int cart_submit_press=0x7f0b0040;
        public static final int cart_submit_unpress=0x7f0b0041;
        public static final int cate_item_color=0x7f0b0042;
        public static final int category_second_textcolor=0x7f0b0043;
        public static final int category_third_bg=0x7f0b0044;
        public static final int category_third_textcolor=0x7f0b0045;
        public static final int chartreuse=0x7f0b0046;
        public static final int chocolate=0x7f0b0047;
        public static final int common_bg_grey=0x7f0b0048;
        public static final int common_bg_grey_translucent=0x7f0b0049;
        public static final int common_bg_line=0x7f0b004a;
        public static final int common_bgk_color=0x7f0b004b;
        public static final int common_black_translucent=0x7f0b004c;
        public static final int common_hint_color=0x7f0b004d;
        public static final int common_textColor_orange=0x7f0b004e;
        public static final int common_text_color=0x7f0b004f;
        public static final int consulting_pharmacist_bg=0x7f0b0050;
        public static final int coral=0x7f0b0051;
        public static final int cornflowerblue=0x7f0b0052;
        public static final int cornsilk=0x7f0b0053;
        public static final int country_ot_bg=0x7f0b0054;
        public static final int country_ot_bg1=0x7f0b0055;
        public static final int crimson=0x7f0b0056;
        public static final int cyan=0x7f0b0057;
        public static final int dark_gray=0x7f0b0058;
        public static final int darkblue=0x7f0b0059;
        public static final int darkcyan=0x7f0b005a;
        public static final int darkgoldenrod=0x7f0b005b;
        public static final int darkgray=0x7f0b005c;
        public static final int darkgreen=0x7f0b005d;
        public static final int darkgrey=0x7f0b005e;
        public static final int darkkhaki=0x7f0b005f;
        public static final int darkmagenta=0x7f0b0060;
        public static final int darkolivegreen=0x7f0b0061;
        public static final int darkorange=0x7f0b0062;
        public static final int darkorchid=0x7f0b0063;
        public static final int darkred=0x7f0b0064;
        public static final int darksalmon=0x7f0b0065;
        public static final int darkseagreen=0x7f0b0066;
        public static final int darkslateblue=0x7f0b0067;
        public static final int darkslategray=0x7f0b0068;
        public static final int darkturquoise=0x7f0b0069;
        public static final int darkviolet=0x7f0b006a;
        public static final int deeppink=0x7f0b006b;
        public static final int deepskyblue=0x7f0b006c;
        public static final int dialog_bg_color=0x7f0b006d;
        public static final int dialog_bgcolor=0x7f0b006e;
        public static final int dialog_btn_bg=0x7f0b006f;
        public static final int dialog_content_text_color=0x7f0b0070;
        public static final int dialog_min_line_color=0x7f0b0071;
        public static final int dialog_title_text_color=0x7f0b0072;
        public static final int dialog_top_line_color=0x7f0b0073;
        public static final int dimgray=0x7f0b0074;
        public static final int dodgerblue=0x7f0b0075;
        public static final int f2_brightOrange=0x7f0b0076;
        public static final int filter_blue=0x7f0b0077;
        public static final int filter_cancel_default=0x7f0b0078;
        public static final int filter_cancel_press=0x7f0b0079;
        public static final int firebrick=0x7f0b007a;
        public static final int floralwhite=0x7f0b007b;
        public static final int forestgreen=0x7f0b007c;
        public static final int fuchsia=0x7f0b007d;
        public static final int gainsboro=0x7f0b007e;
        public static final int gallery_alpha_color=0x7f0b007f;
        /**
         * Names are kept exactly as declared, including spellings like this one. Renaming a field
         * changes the Java identifier, and any lookup by name string must change with it.
         */
        public static final int gary=0x7f0b0080;
        public static final int ghostwhite=0x7f0b0081;
        public static final int gift_color=0x7f0b0082;
        public static final int gold=0x7f0b0083;
        public static final int goldenrod=0x7f0b0084;
        public static final int gray=0x7f0b0085;
        public static final int gray1=0x7f0b0086;
        public static final int gray_8=0x7f0b0087;
        public static final int gray_black=0x7f0b0088;
        public static final int gray_f6f6f6=0x7f0b0089;
        public static final int gray_home=0x7f0b008a;
        public static final int gray_lite=0x7f0b008b;
        public static final int gray_white=0x7f0b008c;
        public static final int gray_white_01=0x7f0b008d;
        public static final int green=0x7f0b008e;
        public static final int green_67DDAB=0x7f0b008f;
        public static final int greenyellow=0x7f0b0090;
        public static final int grey=0x7f0b0091;
        public static final int groupon_blue_text_color=0x7f0b0092;
        public static final int groupon_gray_bg_color=0x7f0b0093;
        public static final int groupon_gray_disable_color=0x7f0b0094;
        public static final int groupon_gray_text_color=0x7f0b0095;
        public static final int haitao_title_color=0x7f0b0096;
        /**
         * These holo_* entries have names that also appear in the platform's own color set. They
         * are still this package's IDs, so they carry the 0x7f prefix. They resolve to this app's
         * definitions, not the framework's.
         */
        public static final int holo_blue_bright=0x7f0b0097;
        public static final int holo_blue_dark=0x7f0b0098;
        public static final int holo_blue_light=0x7f0b0099;
        public static final int holo_green_dark=0x7f0b009a;
        public static final int holo_green_light=0x7f0b009b;
        public static final int holo_orange_dark=0x7f0b009c;
        public static final int holo_orange_light=0x7f0b009d;
        public static final int holo_purple=0x7f0b009e;
        public static final int holo_red_dark=0x7f0b009f;
        public static final int holo_red_light=0x7f0b00a0;
        public static final int home_digi_text=0x7f0b00a1;
        public static final int home_food_text=0x7f0b00a2;
        public static final int home_goods_text=0x7f0b00a3;
        public static final int homepage_bg_color=0x7f0b00a4;
        public static final int honeydew=0x7f0b00a5;
        public static final int hot_search_bg=0x7f0b00a6;
        public static final int hotpink=0x7f0b00a7;
        public static final int hui_bg=0x7f0b00a8;
        public static final int index_cms_textcolor=0x7f0b00a9;
        public static final int index_keyword_border=0x7f0b00aa;
        public static final int index_keyword_textcolor=0x7f0b00ab;
        public static final int indianred=0x7f0b00ac;
        public static final int indigo=0x7f0b00ad;
        public static final int invoice_background=0x7f0b00ae;
        public static final int itemlist=0x7f0b00af;
        public static final int ivory=0x7f0b00b0;
        public static final int jade_green=0x7f0b00b1;
        public static final int jian_bg=0x7f0b00b2;
        public static final int khaki=0x7f0b00b3;
        public static final int lavender=0x7f0b00b4;
        public static final int lavender_A6BFF7=0x7f0b00b5;
        public static final int lavenderblush=0x7f0b00b6;
        public static final int lawngreen=0x7f0b00b7;
        public static final int left_listview_color=0x7f0b00b8;
        public static final int left_mus_color=0x7f0b00b9;
        public static final int left_textview_color=0x7f0b00ba;
        public static final int left_textview_line_choose=0x7f0b00bb;
        public static final int left_textview_line_nomarl=0x7f0b00bc;
        public static final int left_title_color=0x7f0b00bd;
        public static final int lemonchiffon=0x7f0b00be;
        public static final int light_black_color=0x7f0b00bf;
        public static final int light_gray_color=0x7f0b00c0;
        /**
         * Each entry name must stay unique within the class. Two fields with the same name do not
         * compile, and two names sharing one ID would make both lookups return the same color.
         */
        public static final int light_green_color=0x7f0b00c1;
        public static final int lightblue=0x7f0b00c2;
        public static final int lightcoral=0x7f0b00c3;
        public static final int lightcyan=0x7f0b00c4;
        public static final int lightgoldenrodyellow=0x7f0b00c5;
        public static final int lightgray=0x7f0b00c6;
        public static final int lightgreen=0x7f0b00c7;
        public static final int lightpink=0x7f0b00c8;
        public static final int lightsalmon=0x7f0b00c9;
        public static final int lightsalmon_FFA391=0x7f0b00ca;
        public static final int lightseagreen=0x7f0b00cb;
        public static final int lightskyblue=0x7f0b00cc;
        public static final int lightslategray=0x7f0b00cd;
        public static final int lightsteelblue=0x7f0b00ce;
        public static final int lightyellow=0x7f0b00cf;
        public static final int lime=0x7f0b00d0;
        public static final int limegreen=0x7f0b00d1;
        public static final int line_E3E3E3=0x7f0b00d2;
        public static final int line_E9E9E9=0x7f0b00d3;
        public static final int line_EBEBEB=0x7f0b00d4;
        public static final int line_F5F5F5=0x7f0b00d5;
        public static final int line_F7F7F7=0x7f0b00d6;
        public static final int line_c2c2c2=0x7f0b00d7;
        public static final int line_c6c6c6=0x7f0b00d8;
        public static final int line_c9c9c9=0x7f0b00d9;
        public static final int line_color=0x7f0b00da;
        public static final int line_color1=0x7f0b00db;
        public static final int line_color2=0x7f0b00dc;
        public static final int line_color3=0x7f0b00dd;
        public static final int line_e0e0e0=0x7f0b00de;
        public static final int linen=0x7f0b00df;
        public static final int login_background=0x7f0b00e0;
        public static final int long_line=0x7f0b00e1;
        public static final int magenta=0x7f0b00e2;
        public static final int market_price_textcolor=0x7f0b00e3;
        public static final int maroon=0x7f0b00e4;
        public static final int mask_color=0x7f0b00e5;
        public static final int mediumaquamarine=0x7f0b00e6;
        public static final int mediumblue=0x7f0b00e7;
        public static final int mediumorchid=0x7f0b00e8;
        public static final int mediumpurple=0x7f0b00e9;
        public static final int mediumseagreen=0x7f0b00ea;
        public static final int mediumslateblue=0x7f0b00eb;
        public static final int mediumspringgreen=0x7f0b00ec;
        public static final int mediumturquoise=0x7f0b00ed;
        public static final int mediumvioletred=0x7f0b00ee;
        public static final int midnightblue=0x7f0b00ef;
        public static final int mintcream=0x7f0b00f0;
        public static final int mistyrose=0x7f0b00f1;
        public static final int moccasin=0x7f0b00f2;
        public static final int my_store_text_color=0x7f0b00f3;
        public static final int mybaby_bg=0x7f0b00f4;
        public static final int mybaby_line=0x7f0b00f5;
        public static final int myyiwang_bgk=0x7f0b00f6;
        public static final int myyiwang_bgk_click=0x7f0b00f7;
        public static final int myyiwang_lib_bgk=0x7f0b00f8;
        public static final int navajowhite=0x7f0b00f9;
        public static final int navigation_normal=0x7f0b00fa;
        public static final int navigation_press=0x7f0b00fb;
        public static final int navy=0x7f0b00fc;
        public static final int notict_bg=0x7f0b00fd;
        public static final int oldlace=0x7f0b00fe;
        public static final int olive=0x7f0b00ff;
        /**
         * The entry index crosses a byte boundary here: 0x00ff, the line before, becomes 0x0100.
         * This shows the index is a full 16-bit field, so up to 65536 entries fit under one type
         * before the ID layout runs out of room.
         */
        public static final int olivedrab=0x7f0b0100;
        public static final int orange=0x7f0b0101;
        public static final int orange_bg=0x7f0b0102;
        public static final int orange_bg1=0x7f0b0103;
        public static final int orange_bg2=0x7f0b0104;
        public static final int orange_btn=0x7f0b0105;
        public static final int orange_mybg=0x7f0b0106;
        public static final int orangered=0x7f0b0107;
        public static final int orchid=0x7f0b0108;
        public static final int order_choose=0x7f0b0109;
        public static final int order_labal=0x7f0b010a;
        public static final int order_line=0x7f0b010b;
        public static final int order_sum_price_value=0x7f0b010c;
        public static final int order_value=0x7f0b010d;
        public static final int page_bg=0x7f0b010e;
        public static final int palegoldenrod=0x7f0b010f;
        public static final int palegreen=0x7f0b0110;
        public static final int paleturquoise=0x7f0b0111;
        public static final int palevioletred=0x7f0b0112;
        public static final int papayawhip=0x7f0b0113;
        public static final int peachpuff=0x7f0b0114;
        public static final int peru=0x7f0b0115;
        public static final int phone_bg=0x7f0b0116;
        public static final int pink=0x7f0b0117;
        public static final int pink_FFA0CA=0x7f0b0118;
        public static final int pink_ff4867=0x7f0b0119;
        public static final int plum=0x7f0b011a;
        public static final int pop_trant_color=0x7f0b011b;
        public static final int possible_result_points=0x7f0b011c;
        public static final int powderblue=0x7f0b011d;
        public static final int price_color=0x7f0b011e;
        public static final int pro_comment_orange=0x7f0b011f;
        public static final int product_cart_bg=0x7f0b0120;
        public static final int product_cart_bg1=0x7f0b0121;
        public static final int product_cart_button_bg=0x7f0b0122;
        public static final int product_favorited=0x7f0b0123;
        public static final int product_nozhichi_bg_color=0x7f0b0124;
        public static final int product_post_area_bg=0x7f0b0125;
        public static final int prom_bg_color=0x7f0b0126;
        public static final int prom_text_color=0x7f0b0127;
        public static final int promotion_bg=0x7f0b0128;
        public static final int promotion_item_bg=0x7f0b0129;
        public static final int purple=0x7f0b012a;
        public static final int rank_word_gray_color=0x7f0b012b;
        public static final int recommend_bar_bg=0x7f0b012c;
        public static final int recommend_bar_text=0x7f0b012d;
        public static final int red=0x7f0b012e;
        public static final int red_btn=0x7f0b012f;
        public static final int result_image_border=0x7f0b0130;
        public static final int result_points=0x7f0b0131;
        public static final int result_view=0x7f0b0132;
        public static final int right_price_color=0x7f0b0133;
        public static final int right_text_color=0x7f0b0134;
        public static final int right_text_color1=0x7f0b0135;
        public static final int rosybrown=0x7f0b0136;
        public static final int royalblue=0x7f0b0137;
        public static final int saddlebrown=0x7f0b0138;
        public static final int sale_band_title_color=0x7f0b0139;
        public static final int sale_product_info_gray_line=0x7f0b013a;
        public static final int salmon=0x7f0b013b;
        public static final int sandybrown=0x7f0b013c;
        public static final int seagreen=0x7f0b013d;
        public static final int search_bg=0x7f0b013e;
        public static final int search_hine_color=0x7f0b013f;
        public static final int seashell=0x7f0b0140;
        public static final int secondcategory_choosed=0x7f0b0141;
        public static final int series_choose_property=0x7f0b0142;
        public static final int series_name=0x7f0b0143;
        public static final int series_property_type_color=0x7f0b0144;
        public static final int service_title_color=0x7f0b0145;
        public static final int settlement_bg_color=0x7f0b0146;
        public static final int settlement_divider_color=0x7f0b0147;
        public static final int settlement_money_bg_color=0x7f0b0148;
        public static final int settlement_money_title_color=0x7f0b0149;
        public static final int settlement_normal_text_color=0x7f0b014a;
        public static final int settlement_notice_text_color=0x7f0b014b;
        public static final int settlement_title_text_color=0x7f0b014c;
        public static final int sienna=0x7f0b014d;
        public static final int silver=0x7f0b014e;
        public static final int skyblue=0x7f0b014f;
        public static final int slateblue=0x7f0b0150;
        public static final int slategray=0x7f0b0151;
        public static final int snow=0x7f0b0152;
        public static final int springgreen=0x7f0b0153;
        public static final int steelblue=0x7f0b0154;
        public static final int tab_bg=0x7f0b0155;
        public static final int tab_text_color=0x7f0b0156;
        public static final int tan=0x7f0b0157;
        public static final int teal=0x7f0b0158;
        public static final int temai_bg_color=0x7f0b0159;
        public static final int temai_gray1_color=0x7f0b015a;
        public static final int temai_gray_color=0x7f0b015b;
        public static final int temai_item_stroke_color=0x7f0b015c;
        public static final int temai_meired_color=0x7f0b015d;
        public static final int temai_pink_color=0x7f0b015e;
        public static final int temai_price_color=0x7f0b015f;
        public static final int temai_search_list_key_color=0x7f0b0160;
        public static final int temai_search_list_title_color=0x7f0b0161;
        public static final int temai_search_pink_tab_line_color=0x7f0b0162;
        public static final int temai_search_pink_tab_text_color=0x7f0b0163;
        public static final int temai_search_pink_tab_text_press_color=0x7f0b0164;
        public static final int temai_title_btn_color=0x7f0b0165;
        public static final int thistle=0x7f0b0166;
        public static final int time_linear_color=0x7f0b0167;
        public static final int title_bg=0x7f0b0168;
        public static final int title_bgcolor=0x7f0b0169;
        public static final int title_color=0x7f0b016a;
        public static final int tm_title_color=0x7f0b016b;
        public static final int tomato=0x7f0b016c;
        public static final int top_nav=0x7f0b016d;
        public static final int top_nav_context=0x7f0b016e;
        public static final int top_nav_title=0x7f0b016f;
        public static final int trans_gray=0x7f0b0170;
        public static final int trans_red=0x7f0b0171;
        public static final int translucent=0x7f0b0172;
        /**
         * The ID for a name like transparent is not zero. A resource ID of 0 is conventionally
         * treated as "no resource" by the platform. Passing 0 where one of these IDs is expected
         * gives a failed lookup rather than a transparent color.
         */
        public static final int transparent=0x7f0b0173;
        public static final int turquoise=0x7f0b0174;
        public static final int type_child_dark=0x7f0b0175;
        public static final int type_child_light=0x7f0b0176;
        public static final int type_keywords_btn_color=0x7f0b0177;
        public static final int update_red=0x7f0b0178;
        public static final int user_info_bg_color=0x7f0b0179;
        public static final int user_info_cross_line_color=0x7f0b017a;
        public static final int user_nick_bg_begin=0x7f0b017b;
        public static final int user_nick_bg_end=0x7f0b017c;
        public static final int userinfo_bg=0x7f0b017d;
        public static final int ver_code_change=0x7f0b017e;
        public static final int viewfinder_corner=0x7f0b017f;
        public static final int viewfinder_frame=0x7f0b0180;
        public static final int viewfinder_laser=0x7f0b0181;
        public static final int viewfinder_mask=0x7f0b0182;
        public static final int violet=0x7f0b0183;
        public static final int warmGrey=0x7f0b0184;
        public static final int watermark_hint=0x7f0b0185;
        public static final int weak_orangered=0x7f0b0186;
        public static final int wheat=0x7f0b0187;
        public static final int white=0x7f0b0188;
        public static final int whitesmoke=0x7f0b0189;
        public static final int xn_background_color=0x7f0b018a;
        public static final int xn_bg_color=0x7f0b018b;
        public static final int xn_bg_color_deep=0x7f0b018c;
        public static final int xn_bg_goods=0x7f0b018d;
        public static final int xn_black=0x7f0b018e;
        public static final int xn_black_half=0x7f0b018f;
        public static final int xn_blue=0x7f0b0190;
        public static final int xn_card_title=0x7f0b0191;
        public static final int xn_centercontent=0x7f0b0192;
        public static final int xn_edge=0x7f0b0193;
        public static final int xn_function_bg=0x7f0b0194;
        public static final int xn_function_text=0x7f0b0195;
        public static final int xn_gray=0x7f0b0196;
        public static final int xn_grey=0x7f0b0197;
        public static final int xn_head_explo_bg=0x7f0b0198;
        public static final int xn_leave_head_bg=0x7f0b0199;
        public static final int xn_leave_text_bg=0x7f0b019a;
        public static final int xn_no_color=0x7f0b019b;
        public static final int xn_normal_text=0x7f0b019c;
        public static final int xn_press_text=0x7f0b019d;
        public static final int xn_red=0x7f0b019e;
        public static final int xn_robot_listtext=0x7f0b019f;
        /**
         * The xn_sdk_* block follows the same type byte and numbering as the rest. Every color in
         * the class, whatever feature its prefix suggests, shares type 0x0b and one running index.
         */
        public static final int xn_sdk_chat_face_color=0x7f0b01a0;
        public static final int xn_sdk_chat_left_color=0x7f0b01a1;
        public static final int xn_sdk_chat_ll_facechoose_color=0x7f0b01a2;
        public static final int xn_sdk_chat_ll_pluschoose_color=0x7f0b01a3;
        public static final int xn_sdk_chat_right_color=0x7f0b01a4;
        public static final int xn_sdk_dialog_bg=0x7f0b01a5;
        public static final int xn_sdk_edittext_normal=0x7f0b01a6;
        public static final int xn_sdk_head_bg=0x7f0b01a7;
        public static final int xn_sdk_hint=0x7f0b01a8;
        public static final int xn_sdk_sendtime_color=0x7f0b01a9;
        public static final int xn_text_color=0x7f0b01aa;
        public static final int xn_tips=0x7f0b01ab;
        public static final int xn_transparent=0x7f0b01ac;
        public static final int xn_user_list_public_bg=0x7f0b01ad;
        public static final int xn_username_color=0x7f0b01ae;
        public static final int xn_valu_text_bg=0x7f0b01af;
        public static final int xn_valuation_text=0x7f0b01b0;
        public static final int xn_valuation_text2=0x7f0b01b1;
        public static final int xn_valuationsolve_text=0x7f0b01b2;
        public static final int xn_white=0x7f0b01b3;
        public static final int yellow=0x7f0b01b4;
        public static final int yellow_btn=0x7f0b01b5;
        public static final int zeng_bg=0x7f0b01b6;
        /**
         * This is the last entry, at index 0x01b7 = 439, so the class defines 440 color IDs, from
         * index 0 to 439. A new entry sorted into the middle shifts the index of every entry after
         * it by one. Any code that stored an old numeric ID would then resolve to a neighbouring
         * color.
         */
        public static final int zise_btn=0x7f0b01b7;
    }
}
