/*
 * Shared constants for the app: preference and cache keys, cache-key prefixes, ad-slot and
 * event-type codes, text length limits, image ratios, and a few static values left non-final so
 * other code can reassign them at runtime. A group of static helpers builds folders under one
 * directory on external storage and creates each folder when it is missing. getLogPath,
 * getDownloadPath and getPhotoPath call getRootPath first, so the parent exists before the child
 * folder is made. WEIXIN_NATIVE_IMAGE builds a path under the same folder once, when the class is
 * initialised, and creates no directories.
 */
package com.dortavel.util;

import android.os.Environment;

import java.io.File;

/**
 * Every member is static, and final stops subclassing, so callers read values as Const.NAME and
 * never need an instance.
 */
public final class Const {

	/**
	 * 4.0f makes this float division, so the value is about 1.3333334f; with 4 / 3 the integer
	 * division would give 1 before widening.
	 */
	public static final float PREGNANCY_SALE = 4.0f / 3;// 孕妇专场营销
	public static final float ID_CARD_SALE = 2.0f;// 身份证提现营销
	/**
	 * Not final, so any code can replace the address at runtime; readers get whatever value was
	 * assigned last.
	 */
	public static String AdImageUrl1 = "http://static.shop.example/mall/v16/images/law1.png";// 广告图片地址1
	public static String AdImageUrl2 = "http://static.shop.example/mall/v16/images/law2.png";// 广告图片地址2

	/**
	 * Both flags are mutable ints; code that compares against them must read them at comparison
	 * time, not copy them once.
	 */
	public static int MAIN_HOME_FLAG = 100;// 主页
	public static int MY_COUNT_FLAG = 200;// 个人中心

	/**
	 * The value ends with a slash, so getLogPath returns a path with a trailing separator, unlike
	 * getDownloadPath.
	 */
	public static final String LOG = "log/";// 日志

	public static final String GA_ID = "UA-XXXXXXXX-X";// 统计帐号
	/**
	 * Non-final, so other code is expected to fill these share values in at runtime rather than
	 * rely on what is written here.
	 */
	public static String SHARE_URL_PREFIX = "";// 分享链接
	public static String SHARE_URL_P = "";

	public static final String DEBUG_SOURCE = "debug_source";// 登录来源判断-测试
	public static final String DEBUG_TOKEN = "debug_token";
	public static final String DEBUG_USERIDENTITY = "debug_useridentity";

	public static final String MYZJ_URL = "myzj://simulation";// 模拟地址

	public static final String DEBUG_MODE = "myzj://debug_mode";// 公告调试链接

	public static final int APP_TYPE = 2;

	/**
	 * These ratios are float literals with the f suffix; without it they would be double literals
	 * and would not compile into float fields.
	 */
	public static final float HOME_TODAY_CHOICE = 2.1413794f;// 今日甄选

	public static final float HOME_BRAND_PIC_SCALE = 2.1360824f;// 首页品牌营销时间图片比例

	public static final float HOME_IDEAS_IMG = 1.8410041f;// 创意营销活动图片比例

	public static final String COMMENT_APP_URL = "http://app.shop.example/download/app2-android.html";// 应用下载地址

	public static final String DEFAULT = "0";

	/**
	 * Only the string value matters to lookups: this key is "ProductId", whatever the field name
	 * suggests.
	 */
	public static final String CARTIME = "ProductId";

	public static final String SALEPRICE = "SalePrice";

	public static final String SALECOUNT = "SaleCount";

	public static final String INTRANK = "IntRank";

	public static final String COMMENTCOUNT = "CommentCount";

	public static final String ENABLESENDMD5 = "EnableSendMd5";

	public static final String UUID = "uuid";

	public static final String TYPE = "type";

	public static final String CONTENT = "content";

	public static final String RESOURCE_URL = "resourceUrl";

	public static final String START_AD = "2";

	/**
	 * Values ending in an underscore are prefixes that get an id appended, e.g. T_PROMO + "42"
	 * gives "t_promo_42".
	 */
	public static final String TC_PROMO = "tc_promo_";

	public static final String T_PROMO = "t_promo_";// 品牌活动[活动使用数据库中的t_promo_活动ID]

	public static final String M_PROMO = "m_promo_";// 活动

	public static final String T_SLIDER = "t_slider_";// 首页广告[活动使用数据库中的slider_活动ID]

	/**
	 * This prefix starts and ends with an underscore, so it is joined between two other parts
	 * rather than used at the start of a key.
	 */
	public static final String M_SLIDER = "_slider_";// 根据分类获取的广告位

	public static final String T_TODAY = "t_today_";// 今日甄选

	public static final String M_TODAY = "_today_";// 今日甄选校验服务器的MD5

	public static final String M_SPECIAL = "_special_";// 主题推荐MD5

	public static final String T_HOME = "t_home";// 首页

	public static final String M_HOME = "m_home";// 首页MD5

	public static final String T_ACTIVITY = "t_activity";// 活动列表

	public static final String M_ACTIVITY = "m_activity";// 活动列表

	/**
	 * T_DEAL and DEAL below share the value "t_deal", and T_PRODUCT and PRODUCT share "t_product",
	 * so either name reads and writes the same entry.
	 */
	public static final String T_DEAL = "t_deal";// 获取今日甄选或活动的相关链接数据

	public static final String M_SEARCH = "search";// 获取热词

	public static final String M_MORETEMAI = "m_moretemai";// 获取商品每日特卖

	public static final String M_HOT = "_hot_";

	public static final String M_ADDTOCART = "m_addtocart";// 商品添加购物车

	public static final String T_ADDTOCART = "t_addtocart";

	public static final String M_PRODUCT = "m_product";// 属性列表

	public static final String T_PRODUCT = "t_product";

	public static final String T_BRAND = "t_brand";

	public static final String M_CATEGORY = "m_category";

	public static final String BANNER_PROMO = "t_banner_promo";// 首页活动

	public static final String ACT_TYPE = "t_act_type";// 活动类型ID

	public static final String SKU_TYPE = "t_sku_type";// 商品类型ID

	public static final String DEAL = "t_deal";// 商品详情

	public static final String PRODUCT = "t_product";// 商品

	public static final String PROMOTIONS = "t_promotions";// 活动

	public static final String B_1 = "b_1";

	public static final String B_2 = "b_2";

	public static final String B_3 = "b_3";

	public static final String B_4 = "b_4";

	public static final String B_5 = "b_5";

	public static final String ORDER_FLAG = "order_flag";

	public static final String SharedBabyCoins = "SharedBabyCoins";

	public static final String BABY_PALIN = "baby_plain";
	
	public static final String ADDRESS_UPDATE_TIMESTAMP = "address_update_timestamp";// 首页地址更新时间戳

	/**
	 * Default number of items requested per page.
	 */
	public static final int PAGE_SIZE = 10;// 分页默认条数

	/**
	 * Slot codes are opaque strings matched by exact value, so case and hyphen must match what the
	 * server sends.
	 */
	public static final String HOT_SEARCH = "S-102";// 热门搜索
	public static final String SHOPPING_CART = "shopping_cart";// 购物车页面
	public static final String HOME_Category = "11";// 分类页面
	public static final String HOME_LUNBO_AREA = "A-200";// 首页滑动广告位
	public static final String HOME_QUEST_ENTRY_AREA = "A-210";// 首页提问入口
	public static final String HOME_SALE_AREA = "F-200";// 首页促销，特卖会广告位
	public static final String HOME_SALE_INDEX_AREA = "F-201";// 首页特卖会
	
	public static final String SALE_ACTIV_AREA = "APP_MAD";// 首页特卖会
	public static final String SALE_LUNBO_AREA = "APP_Home";// 首页活动
	public static final String HOME_BODY_AREA = "A-500";// 首页品牌商品
	public static final String HOME_SPECIAL_AREA = "S-200";// 首页专题
	public static final String HOME_SPPCE_AREA = "B-207";
	public static final String HOME_EXPLO_AREA = "H-200";// 首页同乐记
	public static final String HOME_NOTICE_AREA = "N-200";// 首页滚动公告
	public static final String HOME_SEARCH_AREA = "S-101";// 首页底部搜索框
	public static final String HOME_ACTIV_BIG = "A-307";// 首页活动位置1
	public static final String HOME_ACTIV_SMALL = "A-308";// 首页活动位置2
	public static final String HOME_ACTIV_AREA = "D-200";// 首页底部4个活动位置
	public static final String HOME_OTHER_AREA = "D-300";// 首页其他
	public static final String HOME_AREA_INTO = "A-900";// 首页区域进入

	/**
	 * Name of the preferences store; changing it makes previously saved values unreachable under
	 * the new name.
	 */
	public static final String STORE_NAME = "com.lib.dortavel.version_preferences";
	public static final String STORE_CACHE_IMAGE = "com.dortavel/cache";
	public static final String STORE_CACHE_IMEI = "com.dortavel";
	public static final String STORE_CACHE_IMEI_DCIM = "DCIM/tassistant";
	public static final String STORE_CACHE_NAME = "dortavel";
	public static final String STORE_IS_DOWNLOAD_IMG = "STORE_IS_DOWNLOAD_IMG";
	public static final String QQ_GET_USERINFO = "get_simple_userinfo";// 获取qq授权数据
	public static final String QQ_ACCESS_TOKEN = "qq_access_token";// 获取qq登录token
	public static final String QQ_OPENID = "qq_openid";// 获取qq登录openID
	public static final String QQ_EXPIRES_IN = "qq_expires_in";// 获取qq登录超时参数
	
	public static final String DB_VERSION = "db_version";// 数据库版本号
	public static final String APP_INFO = "com.dortavel.appinfo";

	/**
	 * Three distinct int values, so they can serve as separate cases of one switch.
	 */
	public static final int TEMAI_PRICE = 0;
	public static final int TEMAI_DISCOUNTED = 1;
	public static final int TEMAI_IN_STOCK = 2;

	public static final String ONLINESERVER_IP = "onlineserver_ip";

	public static final String SHARE_URL_CACHE = "share_url_cache";
	public static final String SHARE_URL_CACHE_WX = "share_url_cache_wx";

	/**
	 * Hex literals equal to 1 and 0; CLICK_SCREEN and SCREEN_VIEW are both 0, so an int comparison
	 * cannot tell those two apart.
	 */
	public static final int CLICK_PRODUCT = 0x01;

	public static final int CLICK_SCREEN = 0x00;

	public static final int SCREEN_VIEW = 0;

	/**
	 * These three keys are not final and can be reassigned by other code.
	 */
	public static String BABY_COIN_CONTENT = "baby_coin_number";

	public static String BABY_COIN_TYPE = "baby_coin_type";

	public static String CANCEL_MESSAGE = "CancelOrderTitleReq";

	public static final String SHOW_FRAGMENT = "show_fragment";

	/**
	 * Target width and height of 150 each, a square.
	 */
	public static final int TARGET_WIDTH = 150;
	public static final int TARGET_HEIGHT = 150;

	public static final String PHOTO_NAME = "photo.jpg";

	public static final String USER_NAME = "USER_NAME";// 手机号码

	// 数据操作类型
	public static final String OPER_TYPE_VIEW = "1";
	/**
	 * Operation types are strings, so compare them with equals rather than ==.
	 */
	public static final String OPER_TYPE_CLICK = "2";

	public static final String USER_ID = "UserId";
	public static final String VIEW_ID = "VIEW_ID";
	public static final String USER_ACTION = "USER_ACTION";

	public static final String POST_PRODUCT_CTIY = "118";

	public static final String POST_PRODUCT_TM = "119";

	public static final String BBS_COMMENTS_RECORID_ID = "0";

	public static final String BBS_REPLAY_DEPTH = "1";

	public static final String BBS_BY_REPLAY_USER_ID = "0";

	public static final String BBS_ATTENTION_ATT_TOPIC_JSON = "BBS_ATTENTION_ATT_TOPIC_JSON";

	public static final String BBS_ATTENTION_REC_MOTHER_JSON = "BBS_ATTENTION_REC_MOTHER_JSON";

	public static final String BBS_ATTENTION_MONTH_LIST_JSON = "BBS_ATTENTION_MONTH_LIST_JSON";

	public static final String BBS_SQUARE_MONTHER_JSON = "BBS_SQUARE_MONTHER_JSON";
	
	public static final String BBS_SQUARE_JSON = "BBS_SQUARE_JSON";

	public static final String BBS_MLT_FOLLOW = "mlt_follow";

	public static final String BBS_MLT_FOLLOW_MMS = "mlt_follow_mms_";

	public static final String BBS_MLT_SQUARE_TOPIC_P = "mlt_square_topic_p_";

	public static final String BBS_MLT_FOLLOW_MMS_P = "mlt_follow_mms_p_";

	public static final String BBS_MLT_FOLLOW_TOPIC = "mlt_follow_topic_";

	public static final String BBS_MLT_FOLLOW_TOPIC_P = "mlt_follow_topic_p_";

	public static final String BBS_MLT_LIST_SPECIAL = "mlt_list_special_";

	public static final String BBS_MLT_LIST_TOPIC = "mlt_list_topic_";

	public static final String BBS_MLT_MMS = "mlt_mms_home";

	public static final String BBS_MLT_MMS_DETAIL = "mlt_mms_detail";

	public static final String BBS_MLT_MMS_HOME = "mlt_mms_home_";

	public static final String BBS_MLT_MMS_HOME_P = "mlt_mms_home_p_";

	public static final String BBS_MLT_MSG = "mlt_msg";

	public static final String BBS_MLT_PHOTO = "mlt_photo";

	public static final String BBS_MLT_REFRESH = "mlt_refresh";

	public static final String BBS_MLT_SPECIAL = "mlt_special";

	public static final String BBS_MLT_SQUARE_SPECIAL = "mlt_square_special_";

	public static final String BBS_MLT_SQUARE_TOPIC = "mlt_square_topic_";

	public static final String BBS_MLT_SQURE = "mlt_squre";

	public static final String BBS_MLT_TAB = "mlt_tab_";

	public static final String BBS_MLT_TOP = "mlt_top_";

	public static final String BBS_MLT_TOPIC = "mlt_topic";

	/**
	 * A scale of 1 is square and 2 is twice as wide as high; the int literals widen to float.
	 */
	public static final float BBS_DYNAMIC_PIC_SCALE = 1;

	public static final float BBS_USER_INFO_TITLE_BG_SCALE = 2;

	public static final float BBS_TOPIC_DETAILS_PIC_SCALE = 1.6119403f;

	/**
	 * Width and height limits are equal, so an image capped at both fits a 1080 by 1080 square.
	 */
	public static final int BBS_MOTHER_SHOW_IMAGE_MAX_WIDTH = 1080;

	public static final int BBS_MOTHER_SHOW_IMAGE_MAX_HEIGHT = 1080;

	/**
	 * Upper limit on labels, five.
	 */
	public static final int BBS_LABEL_MAX_NUM = 5;

	/**
	 * Fixed share text; it starts with two spaces, which stay in any string it is concatenated
	 * with.
	 */
	public static final String BBS_MOTHER_SHOW_SHARE_BASE = "  母婴正品商城、全球海淘、品牌专场，“宝贝乐园”就够了>>http://app.shop.example/download/app.html @宝贝乐园官网";

	/**
	 * Format string with one %s: String.format(BBS_PROJECT_SHARE_BASE, title) puts title inside
	 * the quotes; a call with no argument throws MissingFormatArgumentException.
	 */
	public static final String BBS_PROJECT_SHARE_BASE = "  推荐给你看看，我在宝贝乐园发现了“%s”。";

	public static final String POST_FTAGMENT_JSON = "POSTFRAGMENTJSON";

	/**
	 * Comment length lies between COMMENT_MIN_LEN (5) and this value (200); nick length likewise
	 * between NICK_MIN_LEN (2) and NICK_MAX_LEN (30).
	 */
	public static final int COMMENT_MAX_LEN = 200;

	public static final int COMMENT_MIN_LEN = 5;

	public static final int NICK_MAX_LEN = 30;

	public static final int MOTHER_SHOW_CONTENT_MAX_LEN = 400;

	public static final int NICK_MIN_LEN = 2;

	/**
	 * Marker string made of symbols unlikely to appear in ordinary user text.
	 */
	public static final String BBS_PHOTO_ICON_TAG = "#<>#";

	public static final String BBS_CUT_OUT_IMAGE = "cut.png";

	public static final String DEBUG_ISHIDE = "is_hide";// 测试模式显示开启

	public static final String DEBUG_BARCODE = "debug_url";// 条形码调试

	public static final String EXCEPTION_TITLE = "exception_title";// 主页异常抬头

	public static final String EXCEPTION_CONTENT = "exception_content";// 主页异常内容

	public static final String EXCEPTION_LEVER = "exception_lever";// 主页异常等级

	/**
	 * Keys in upper case and keys in lower case are both used; lookups must use the exact casing
	 * stored here.
	 */
	public static final String LOADING_LAST_CANCEL_UPDATE_TIME = "LOADING_LAST_CANCEL_UPDATE_TIME";

	public static final String CARTS_JSON = "CARTSJSON";

	public static final String HOME_HOTS_JSON = "HOMEHOTSJSON";

	public static final String PRODUCT_ONLOAD = "product_onload";
	public static final String CHOOSE_PROM_PRODUCT = "choose_prom_product";// 签收后促销选择的商品

	public static final String CHOOSE_PROM_SEND_PRODUCT = "choose_prom_send_product";// 签收后赠品促销选择的商品
	public static final String CHOOSE_PROM_MUS_PRODUCT = "choose_prom_mus_product";// 签收后促销并且还要自己凑够数量选择的商品

	/**
	 * Value "home_kill_json" differs from the field name, so only the field should be used, not a
	 * guessed string.
	 */
	public static final String HOME_KILL_PRODUCT = "home_kill_json";// 首页闪购数据
	public static final String FLASH_SALE_JSON = "FLASH_SALE_JSON";// 闪购数据
	public static final String HOT_PRODUCT_JSON = "HOT_PRODUCT_JSON";// 热销推荐数据
	public static final String SALE_HOT_JSON = "SALE_HOT_JSON";// 热销推荐数据
	public static final String HOME_KILL_TYPE = "9";

	public static final String JUMP_ACTIVITY_MARK = "jump_activity_mark";

	public static final String CACHE_KEYWORD_LIST = "cache_keyword_list";// 搜索关键词缓存
	public static final String CACHE_NUMBER = "cache_number";// 记录的数量

	/**
	 * Product-detail and cart event codes are numeric strings, distinct from each other within
	 * this group.
	 */
	public static final String PRODUCT_DETAIL_CLICK_PROM = "121";// 点击促销信息
	public static final String PRODUCT_DETAIL_CLICK_COUPON = "123";// 点击优惠券信息
	public static final String PRODUCT_DETAIL_CLICK_HUAN = "125";// 点击换货标准
	public static final String PRODUCT_DETAIL_RECOMMEND = "141";// 商品详情界面推荐
	public static final String CART_DETAIL_RECOMMEND = "143";// 购物车界面推荐

	public static final String CART_OFFTEN_LIST = "149"; // 经常购买记录

	public static final String CART_SIMILAR = "145"; // 相似商品
	public static final String CART_COLLECT = "147";// 收藏记录
	public static final String CART_OFFTEN_BUY = "151";// 经常购买补充购物车
	public static final String Cart_To_Settlemen = "102";// 结算购物车

	public static final String CART_CLICK_RENT = "117";// 点击租赁
	public static final String CART_CLICK_HUAN = "127";// 点击换货标准

	public static final String CLICK_COUPON_TYPE = "131";// 首页点击优惠券
	public static final String CLICK_KILL_TYPE = "104";// 首页点击闪购
	
	public static final String HEAD_DATE_INFO_FLAG = "head_data_info_flag";
	
	/**
	 * Exit event code, kept in the 900 range with SLEEP_OBJECT_TYPE and WAKE_OBJECT_TYPE.
	 */
	public static final String QUIT_OBJECT_TYPE = "909";//退出应用
	
	public static final String CART_NUM_FLAG = "cart_num_flag";//购物车数量判断
	public static final String ALIPAY_USER = "ALIPAY_USER";// 支付宝用户

	public static final String TYPES_INTENT_KEYWORD = "TYPES_INTENT_KEYWORD";
	/**
	 * UNIONLOGIN_TYPE has the same value as TYPE, "type".
	 */
	public static final String UNIONLOGIN_NICKNAME = "nickName";
	public static final String UNIONLOGIN_TYPE = "type";
	/**
	 * UNIONLOGIN_TAOBAO and UNIONLOGIN_ALPAY are both "2", so a comparison against either constant
	 * matches both login kinds.
	 */
	public static final String UNIONLOGIN_QQID = "0";
	public static final String UNIONLOGIN_SINA = "1";
	public static final String UNIONLOGIN_TAOBAO = "2";
	public static final String UNIONLOGIN_ALPAY = "2";
	public static final String UNIONLOGIN_IWEIXIN = "3";
	public static final String UNIONLOGIN_ALIPAY_USERID = "alipay_user_id";
	public static final String UNIONLOGIN_ALIPAY_AUTOTOKEN = "auth_code";
	public static final String UNIONLOGIN_UNIONUID = "unionUid";
	public static final String UNIONLOGIN_OPENID = "openId";
	/**
	 * The key text is spelled "reveiver_type", and readers and writers must use that exact
	 * spelling.
	 */
	public static final String RECEIVER_TYPE = "reveiver_type";//营销类型
	public static final String SEARCHKEYWORD = "search_keyword";

	public static final String IS_SHOW_RISK_TIP_DIALOG = "is_show_risk_tip_dialog";

	/**
	 * These three names are camelCase parameter keys, unlike the snake_case preference keys around
	 * them.
	 */
	public static final String INVOICE_TITLE = "invoiceTitle";
	public static final String IS_PERSONAL = "isPersonal";
	public static final String PRINT_DETAIL = "printDetail";

	public static final String INVOICE_TIPS = "invoice_tips";

	/**
	 * 媽媽圈發布营销帖子时,營銷帖子Content固定前缀
	 */
	public static final String PROM_SALE_IWEIXIN_CICLE_PREFIX = "【母婴品牌专场】";

	/**
	 * 媽媽圈發布营销帖子时,營銷帖子Content固定后缀
	 */
	public static final String PROM_SALE_IWEIXIN_CICLE_CONTENT = "from【母婴品牌专场】。";

	/**
	 * 媽媽圈發布商品分享帖子時,商品分享帖子Content固定前缀
	 */
	public static final String PROM_SHOP_IWEIXIN_CICLE_PREFIX = "【宝贝乐园】";

	/**
	 * 媽媽圈發布商品分享帖子時,商品分享帖子Content固定后缀
	 */
	public static final String PROM_SHOP_IWEIXIN_CICLE_CONTENT = "";
	
	/**
	 * Key spelled in PascalCase like its value.
	 */
	public static final String ShareEnabled = "ShareEnabled";

	/**
	 * Field names say METOND while the values say "method"; only the values are stored.
	 */
	public static final String PAY_METOND_FLAG = "pay_method_flag";//支付方式
	public static final String SEND_METOND_FLAG = "send_method_flag";//配送方式
	public static final String SEND_HT_METOND_FLAG = "send_ht_method_flag";//回退配送方式
	public static final String PAY_CONPON_FLAG = "pay_conpon_flag";//支付优惠券
	public static final String SEND_FLAG = "send_flag";
	public static final String SALLELT_FLAG = "sallelt_flag";//营销选择的标示
	public static final String WEAK_FLAG = "weak_flag";
	/**
	 * Message-list types share the 500 range and are told apart by the last digit.
	 */
	public static final String MESSAGE_LIST_501 = "501";//消息中心营销促销帖子
	public static final String MESSAGE_LIST_503 = "503";//消息中心关注的贴子
	public static final String MESSAGE_LIST_505 = "505";//消息中心品牌活动
	public static final String SEND_TIME = "send_time";//送货时间
	
	/**
	 * Object-type codes are compared as strings, e.g. "401".equals(REGISTER_OBJECT_TYPE) is true.
	 */
	public static final String REGISTER_OBJECT_TYPE = "401";//注册
	public static final String LOGIN_OBJECT_TYPE = "403";//登录
	public static final String REGISTER = "register";//登录显示来源
	
	public static final String START_OBJECT_TYPE = "1";//启动应用
	public static final String OPEPASS_OBJECT_TYPE = "3";//操作过度页
	public static final String SLEEP_OBJECT_TYPE = "901";//休眠
	public static final String WAKE_OBJECT_TYPE = "903";//唤醒
	public static final String H5VIEW_OBJECT_TYPE = "111";//H5专题页浏览
	public static final String H5CLICK_OBJECT_TYPE = "113";//H5专题页单击
	/**
	 * PRODUCT_VIEW is the int 1 while START_OBJECT_TYPE is the string "1", so
	 * "1".equals(PRODUCT_VIEW) is false and a conversion is needed to compare them.
	 */
	public static final int PRODUCT_VIEW = 1;//单品页浏览
	public static final String MLT_TOPIC_TYPE = "201";//美丽投专题
	public static final String BRAND_OBJECT_TYPE = "9";//品牌馆浏览
	public static final String MLT_SPECIAL_TYPE = "203";//美丽投活动
	public static final String BRAND_CLICK = "16";//品牌馆点击
	public static final String MLT_USER_TYPE = "205";//个人中心
	
	/**
	 * Post event codes lie from 300 to 313 and differ from one another.
	 */
	public static final String TIEZI_OBJECT_TYPE = "301";
	public static final String TIEZICLICK_OBJECT_TYPE = "300";
	public static final String TIEZI_OBJECT_More = "302";//精选帖子 更多点击
	public static final String TZSSHAREWXCLICK_OBJECT_TYPE = "303";//微信
	public static final String TZSCOLLECTCLICK_OBJECT_TYPE = "311";//收藏
	public static final String TZSSHAREWBCLICK_OBJECT_TYPE = "307";//新浪微博
	public static final String TZREPALYCLICK_OBJECT_TYPE = "313";//下方回复
	public static final String TZSSHAREQQCLICK_OBJECT_TYPE = "309";//qq空间
	public static final String TZSSHAREPYQCLICK_OBJECT_TYPE = "305";//微信朋友圈
	public static final String MYHOME_ORDER_MEMBER ="135";
	public static final String MYHOME_ORDER_ACTIVITY ="133";
	public static final String MYHOME_MY_TEAM ="137";//团队
	public static final String ADVERA_OBJECT_TYPE = "5";//营销广告
	public static final String FLASH_OBJECT_TYPE = "7";//闪购/积分兑换
	
	/**
	 * Evaluated once, when Const is initialised, e.g. "/storage/emulated/0/dortavel/a.png"; its
	 * folder is created only when getRootPath has run.
	 */
	public static final String WEIXIN_NATIVE_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Const.STORE_CACHE_NAME + File.separator + "a.png";

	public static final String WEB_URL = "muyingzhijia.";
	
	/**
	 * Returns the external-storage root plus STORE_CACHE_NAME, with no trailing separator.
	 */
	public static String getRootPath() {
		String yifenRechargePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + STORE_CACHE_NAME;
		// File.mkdir creates only this last level, so it works only when the external-storage
		// directory itself exists; its boolean result is not checked.
		if (!new File(yifenRechargePath).exists()) {
			new File(yifenRechargePath).mkdir();
		}
		// Rebuilds the same string as yifenRechargePath rather than returning that variable; both
		// give the same value.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + STORE_CACHE_NAME;
	}

	/**
	 * Calling getRootPath first makes sure the parent exists before the single-level mkdir, e.g.
	 * "/storage/emulated/0/dortavel" gives "/storage/emulated/0/dortavel/log/".
	 */
	public static String getLogPath() {
		String yifenRechargePath = getRootPath() + File.separator + LOG;
		if (!new File(yifenRechargePath).exists()) {
			new File(yifenRechargePath).mkdir();
		}
		return yifenRechargePath;
	}

	/**
	 * Unlike getLogPath and getPhotoPath, the result has no trailing separator, so callers must
	 * add File.separator before a file name.
	 */
	public static String getDownloadPath() {
		String yifenRechargePath = getRootPath() + File.separator + "download";
		if (!new File(yifenRechargePath).exists()) {
			new File(yifenRechargePath).mkdir();
		}
		return yifenRechargePath;
	}

	/**
	 * Ends with a separator, so a name can be appended directly, e.g. getPhotoPath() + PHOTO_NAME
	 * gives ".../dortavel/upload/photo.jpg".
	 */
	public static String getPhotoPath() {
		String yifenRechargePath = getRootPath() + File.separator + "upload" + File.separator;
		if (!new File(yifenRechargePath).exists()) {
			new File(yifenRechargePath).mkdir();
		}
		return yifenRechargePath;
	}
	
	/**
	 * Key pair holding a payment flag and the order id it refers to.
	 */
	public static final String WEIXIN_PAY_FLAG = "weixin_pay_flag";
	public static final String WEIXIN_PAY_ORDERID = "weixin_orderid";

	/* 吸顶广告的flag */
	public static final String ADVER_CLICK_FLAG = "adver_click_flag";
	/**
	 * Two keys for tip flags, one for the home page and one general.
	 */
	public static final String PROMT_HOME_TIPS = "promt_home_tips";
	public static final String PROM_TIPS = "prom_tips";
	
	/**
	 * Longitude, latitude and address are stored under separate keys, so each can be read on its
	 * own.
	 */
	public static final String LOCATION_LONGITUDE = "location_longitude";// 经度
	public static final String LOCATION_LATITUDE = "location_latitude";// 纬度
	public static final String LOCATION_ADDRESS = "location_address";// 地址

	/**
	 * Key for a pay type id, distinct from PAY_METOND_FLAG.
	 */
	public static final String PAY_TYPEID_FLAG = "pay_typeid_flag";
	
	/**
	 * Keys spelled exactly as their field names.
	 */
	public static final String IndexDefaultWord = "IndexDefaultWord";
	public static final String SearchBeanTitle = "SearchBeanTitle";
	public static final String MenuList = "MenuList";
	
}
