package com.dortavel;

// Resource ID constants, grouped by resource type.
public final class R2 {
    /**
     * Each constant is an attribute ID. The 0x7f01 high bits mark the app's own package and the
     * attr type, and the low 16 bits are the index within that type. For example, 0x7f01000f is
     * attr entry 15.
     */
    public static final class attr {
        /**
         * Declaration order does not follow ID order. actionDistance is 0x0f while activeColor is
         * 0x00, so an entry's place in this list says nothing about its ID.
         */
        public static final int actionDistance=0x7f01000f;
        public static final int activeColor=0x7f010000;
        public static final int activeType=0x7f010007;
        public static final int adapterViewBackground=0x7f010032;
        public static final int auto_play=0x7f010045;
        public static final int border_color=0x7f01003a;
        public static final int border_inside_color=0x7f01004c;
        public static final int border_outside_color=0x7f01004d;
        public static final int border_thickness=0x7f01004b;
        public static final int border_width=0x7f010039;
        public static final int centerColor=0x7f010047;
        public static final int centered=0x7f010003;
        public static final int contentTextColor=0x7f010015;
        public static final int contentTextSize=0x7f010016;
        public static final int endColor=0x7f010048;
        public static final int fadeOut=0x7f010005;
        public static final int flickeringColor=0x7f01003e;
        public static final int gif=0x7f01003f;
        public static final int gifMoviewViewStyle=0x7f01003d;
        public static final int headerBackground=0x7f010033;
        public static final int headerTextColor=0x7f010034;
        public static final int img_border_color=0x7f01004f;
        public static final int img_border_overlay=0x7f010050;
        public static final int img_border_width=0x7f01004e;
        public static final int inactiveColor=0x7f010001;
        public static final int inactiveType=0x7f010006;
        public static final int indicatorType=0x7f010008;
        public static final int lineSpacing=0x7f010010;
        public static final int maxLine=0x7f010011;
        public static final int maxRotation=0x7f01000d;
        /**
         * Both max and progress sit at the end of the range, 0x49 and 0x4a, next to the
         * border_thickness block. The entries are sorted by name only loosely, so look an
         * attribute up by its name, not by where it appears.
         */
        public static final int max=0x7f010049;
        public static final int progress=0x7f01004a;
        public static final int mode=0x7f010035;
        public static final int stuckShadowHeight=0x7f010036;
        public static final int stuckShadowDrawable=0x7f010037;
        public static final int sidebuffer=0x7f010038;
        /**
         * The psts attributes are scattered through the list. Their IDs form the contiguous run
         * 0x12 to 0x1e, which is interleaved with the ptr run 0x1f to 0x31. Any new ID has to
         * avoid both runs.
         */
        public static final int pstsIndicatorColor=0x7f010012;
        public static final int pstsUnderlineColor=0x7f010013;
        public static final int pstsDividerColor=0x7f010014;
        public static final int pstsShouldExpand=0x7f01001d;
        public static final int pstsTabBackground=0x7f01001c;
        public static final int pstsScrollOffset=0x7f01001b;
        public static final int pstsDividerPadding=0x7f010019;
        public static final int pstsTabPaddingLeftRight=0x7f01001a;
        public static final int paused=0x7f010040;
        public static final int pstsTextAllCaps=0x7f01001e;
        public static final int ptrAdapterViewBackground=0x7f01002f;
        public static final int ptrAnimationStyle=0x7f01002b;
        public static final int ptrDrawable=0x7f010025;
        public static final int ptrDrawableStart=0x7f010026;
        public static final int ptrDrawableEnd=0x7f010027;
        public static final int ptrDrawableTop=0x7f010030;
        public static final int ptrDrawableBottom=0x7f010031;
        public static final int ptrHeaderBackground=0x7f010020;
        public static final int ptrMode=0x7f010023;
        public static final int ptrHeaderSubTextColor=0x7f010022;
        public static final int pstsUnderlineHeight=0x7f010018;
        public static final int ptrHeaderTextAppearance=0x7f010029;
        public static final int ptrOverScroll=0x7f010028;
        public static final int pstsIndicatorHeight=0x7f010017;
        public static final int ptrHeaderTextColor=0x7f010021;
        public static final int ptrListViewExtrasEnabled=0x7f01002d;
        public static final int ptrRotateDrawableWhilePulling=0x7f01002e;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01002c;
        public static final int ptrSubHeaderTextAppearance=0x7f01002a;
        /**
         * radius is 0x7f010002. Each value must be unique within attr, because a repeated ID would
         * make two names resolve to the same attribute.
         */
        public static final int radius=0x7f010002;
        public static final int record_height=0x7f010044;
        public static final int record_max_time=0x7f010042;
        public static final int record_width=0x7f010043;
        public static final int ptrRefreshableViewBackground=0x7f01001f;
        public static final int roundHeight=0x7f01003c;
        public static final int roundWidth=0x7f01003b;
        public static final int scaleDownGravity=0x7f01000e;
        public static final int ptrShowIndicator=0x7f010024;
        public static final int snap=0x7f010009;
        public static final int spacing=0x7f010004;
        public static final int startColor=0x7f010046;
        public static final int title_color=0x7f010053;
        /**
         * is_open_camera is listed among the title entries, but its ID 0x41 falls between paused
         * (0x40) and record_max_time (0x42).
         */
        public static final int is_open_camera=0x7f010041;
        public static final int title_more=0x7f010054;
        public static final int title_more_img=0x7f010055;
        public static final int title_name=0x7f010051;
        public static final int title_name_img=0x7f010052;
        public static final int unselectedScale=0x7f01000c;
        public static final int unselectedAlpha=0x7f01000a;
        public static final int unselectedSaturation=0x7f01000b;
    }
    /**
     * Array resource IDs use the 0x7f0a type prefix. Here the low indices run from 0x0000 to
     * 0x0015 in the same order as the names are listed, so each new entry takes the next index.
     */
    public static final class array {
        /**
         * These values are compile-time constants, so Java inlines them into the classes that read
         * them. If an ID changes, every class that uses it must be recompiled, or it will keep the
         * old number.
         */
        public static final int bfd_types=0x7f0a0000;
        public static final int brand_all=0x7f0a0001;
        public static final int category_tab=0x7f0a0002;
        public static final int date=0x7f0a0003;
        public static final int dialog_def_btn_name=0x7f0a0004;
        public static final int hot_province=0x7f0a0005;
        public static final int huabei_province=0x7f0a0006;
        public static final int huadong_province=0x7f0a0007;
        public static final int huanan_province=0x7f0a0008;
        public static final int huazhong_province=0x7f0a0009;
        public static final int invoice_content_arr=0x7f0a000a;
        public static final int invoice_content_must=0x7f0a000b;
        public static final int myyiyao_order_text_descs=0x7f0a000c;
        public static final int only_one_btn_dialog_def_name=0x7f0a000d;
        public static final int order_state=0x7f0a000e;
        public static final int prize_state=0x7f0a000f;
        public static final int product_sort=0x7f0a0010;
        public static final int provinceServer=0x7f0a0011;
        public static final int server_ips=0x7f0a0012;
        public static final int temai_tab1=0x7f0a0013;
        public static final int temai_tab2=0x7f0a0014;
        public static final int topic_label=0x7f0a0015;
    }
}
