/*
 * Holds the fully qualified class names of the app's screens as string constants, one per screen,
 * so that other code can name a screen by text. Every field of an interface is implicitly public,
 * static and final, and each value is a compile-time constant that the compiler copies into any
 * class that reads it, so a changed value takes effect only after those classes are recompiled.
 * The strings are never checked against real classes, so a renamed or moved class leaves its
 * constant pointing at a name that no longer resolves.
 */
package com.dortavel.util;

/**
 * Activity 类常量
 */
public interface ConstActivity {
	/**
	 * The entry screen sits directly in the com.dortavel package, as does every screen here except
	 * the one behind CAPTUREACTIVITY.
	 */
	String HOME = "com.dortavel.MainHomeActivity";
	String LOGIN = "com.dortavel.LoginActivity";
	String MORE = "com.dortavel.MoreActivity";
	String BROWSE = "com.dortavel.BrowseActivity";
	
	/**
	 * CATEGORY and CATEGORYTHREE name two separate classes, CategoryActivity and
	 * CategoryThreeActivity, so picking the wrong one opens a different screen instead of failing.
	 */
	String CATEGORY = "com.dortavel.CategoryActivity";
	String CATEGORYTHREE = "com.dortavel.CategoryThreeActivity";
	String PRODUCTS = "com.dortavel.ProductsActivity";
	String FILTER = "com.dortavel.ProductFilterActivity";
	String SEARCH = "com.dortavel.SearchActivity";
	String PRODUCTLIST = "com.dortavel.ProductListActivity";
	String PRODUCTMOBILELIST = "com.dortavel.ProductMobileListActivity";
	String ORDERFLOOW = "com.dortavel.OrderFlowActivity";
	String PROMLIST = "com.dortavel.PromListActivity";		
	
	//結帳
	String SETTLEMENT = "com.dortavel.SettlementActivity";
    //进入商品详情
	String PRODUCT_DETAILS = "com.dortavel.ProductDetailsActivity";
	//进入购物车
	String CAR = "com.dortavel.CartActivity";
	/**
	 * The constant name ORDERCONFIM and its class name OrderConfirmNetPayActivity are spelled
	 * differently; only the string value counts at lookup, so it must match the class name letter
	 * for letter.
	 */
	String ORDERCONFIM = "com.dortavel.OrderConfirmNetPayActivity";

	
    String TEST = "com.dortavel.TestActivity";
    String PRODUCT_COLLECT = "com.dortavel.CollectActivity";
    String BBS_PIC_DYNAMIC_DETAILS = "com.dortavel.BbsPicDynamicDetailsActivity";
    //爱妈帮话题详情
	String BBS_TOPIC_DETAILS = "com.dortavel.BbsTopicsDetailsActivity";
	//爱妈帮话题列表
	String BBS_TOPIC_LIST = "com.dortavel.BbsTopicListActivity";
	//爱妈帮添加话题
	String BBS_ADD_TOPIC = "com.dortavel.BbsAddTopicActivity";
	String ABOUT = "com.dortavel.AboutActivity";
	String FEEKBACK = "com.dortavel.FeekbackActivity";
	String DEBUG = "com.dortavel.DebugActivity";
	String USERINFO_MODIFY = "com.dortavel.ModifyUserInfoActivity";
	String NICK_MODIFY = "com.dortavel.ModifyNickActivity";
	String FAVORITE = "com.dortavel.FavoriteActivity";
	String BUY_HISTROY = "com.dortavel.BuyHistroyListActivity";
	String ADDRESSLIST = "com.dortavel.AddressListActivity";
	String ADDRESSOPERATION = "com.dortavel.AddressOperationActivity";
	String COMMENT_ENABLE = "com.dortavel.CommentEnableOrderListActivity";
	String REGISTERMOBILE = "com.dortavel.RegisterMobileActivity";
	String REGISTEREMAIL = "com.dortavel.RegisterEmailActivity";
	//注册协议
	String REGIST_PROTOCOL = "com.dortavel.RegistProtocolActivity";
	/**
	 * The field name has a lowercase m in LUCKYmONDAY, and since Java names are case-sensitive
	 * every reference must spell it the same way.
	 */
	String LUCKYmONDAY="com.dortavel.LuckyMondayActivity";
	String UPGRADE="com.dortavel.YiwangUpgradeActivity";
	String PRODUCT_SIMILAR = "com.dortavel.SimilarActivity";
	String PRODUCT_COMMENTS = "com.dortavel.ProductCommentListActivity";
	String COMMIT = "com.dortavel.CommentActivity";
	String COMMENT_APP = "com.dortavel.CommentAppActivity";
	String BABYCOIN = "com.dortavel.BabyExpenseActivity";
	String BABYCOINDETAIL = "com.dortavel.BabycoinActivity";
	String BABYPLAIN = "com.dortavel.BabyPlainActivity";
	String GUIDE = "com.dortavel.GuideActivity";
	String ALIPYLOGIN = "com.dortavel.AlipayActivity";	
	//选择支付方式
	String PAYMETONDCHOOSE = "com.dortavel.PayActivity";	
	String ORDERCONFIMRESILT = "com.dortavel.SubmitResultActivity";
	//生成扫描生成二维码
	String CAPTUREACTIVITY = "com.lib.dortavel.scan.CaptureActivity";
	String ID_CARD_LIST = "com.dortavel.IdCardListActivity";
	String ID_CARD_UPLOAD = "com.dortavel.IdCardUploadActivity";
	//海淘提交
	String HAITAO_SUBMIT = "com.dortavel.HaiTaoSubmitResultActivity";
	String HAITAO_ALIPAY = "com.dortavel.HaiTaoAlipayActivity";
	//发布状态
	String BBS_PUBLISH_DYNAMIC = "com.dortavel.BbsPublishDynamicActivity";
	//贴纸添加
	String BBS_PUBLISH_BABY_TAGS = "com.dortavel.BbsBabyStickerActivity";
	//话题列表页
	String  BBS_MORE_TOPICS = "com.dortavel.BbsMoreTopicsActivity";
	//更多妈妈页
	String  MORE_MOTHER = "com.dortavel.BbsMoreMotherActivity";
	//特卖活动
	String  SPECIALSALE = "com.dortavel.SaleActivity";
	//特卖商品详情
	String  SPECIAL_SALE_PRODUCT_INFO_LIST="com.dortavel.SpecialSaleProductInfoActivity";
	
	String MOTHER_NEED = "com.dortavel.MotherBabyNeedActivity";
	//发帖回复
	String BBS_ADD_COMMENT = "com.dortavel.BbsCommentActivity";
	String BBS_DYNAMIC_COMMENT_LIST = "com.dortavel.BbsCommentListActivity";
	//爆料项目
	String BBS_PROJECT_DETAIL = "com.dortavel.BbsProjectDetailActivity";
	String BBS_ALBUMS = "com.dortavel.BbsAlbumsActivity";
	//话题标签
	String BBS_ADD_LABEL = "com.dortavel.BbsAddLabelActivity";
	/**
	 * BBS_USER_INFO and BBS_NORMAL_USER_INFO point to two different classes, BbsUserInfoActivity
	 * and BbsNormalUserInfoActivity.
	 */
	String BBS_USER_INFO = "com.dortavel.BbsUserInfoActivity";
	//正常用户信息
	String BBS_NORMAL_USER_INFO = "com.dortavel.BbsNormalUserInfoActivity";
	//修改动态，滤镜。贴纸
	String BBS_EDIT_DYNAMIC = "com.dortavel.BbsDynamicEditActivity";
	//人气达人排行
	String BBS_POPULARITY_MOM_LIST = "com.dortavel.BbsPopularityMomListActivity";
	//搜索结果达人列表
	String BBS_SEARCH_MOM_LIST = "com.dortavel.BbsPopularityMomActivity";
	/**
	 * BBS_SEARCH_MOM_LIST maps to BbsPopularityMomActivity while BBS_POPULARITY_MOM_LIST maps to
	 * BbsPopularityMomListActivity, two names that differ only by the word List.
	 */
	String BBS_PIC_CROP = "com.dortavel.BbsPicCropActivity";
	String  BBS_SPECIAL_LIST= "com.dortavel.BbsSpecialListActivity";
	String BBS_LABEL_DETAILS = "com.dortavel.BbsLabelDetailsActivity";
	String ORDERDETAIL = "com.dortavel.OrderDetailActivity";
	String ORDER_FLOAW_LIST = "com.dortavel.OrderFlowListActivity";
	String CUSTOM_APPLY_SERVICE = "com.dortavel.CustomApplyServiceActivity";
	String CUSTOM_SERVICE_LIST = "com.dortavel.CustomServiceListActivity";
	String CUSTOM_SERVICE_HANDLE = "com.dortavel.CustomSvrviceHandleActivity";
	String ORDER_TOTAL = "com.dortavel.OrderTotalActivity"; // 订单统计
	String ORDER_TRACKING = "com.dortavel.OrderTrackingDetailsActivity"; // 订单详情物流跟踪
	String INVOICE = "com.dortavel.InvoiceActivity"; // 发票
	// 特卖产品
	String KILL_PRODUCT = "com.dortavel.KillProductActivity";
	/**
	 * The sale constants are easy to mix up: this one names SpecialSaleProductListActivity while
	 * SPECIAL_SALE_PRODUCT_INFO_LIST names SpecialSaleProductInfoActivity, and SPECIALSALE names
	 * SaleActivity while TEMAI_SPECIAL_SALE_LIST names SpecialSaleActivity.
	 */
	String TEMAI_PRODUCT_LIST = "com.dortavel.SpecialSaleProductListActivity"; // 特卖商品专题
	String COUPONLIST="com.dortavel.CouponActivity";
	
	//特卖
	String TEMAI_SPECIAL_SALE_LIST = "com.dortavel.SpecialSaleActivity"; // 特卖列表

	// 上传证书照
	String PREGNANCY_LIST = "com.dortavel.PregnancyListActivity";
	/**
	 * Pairs a list screen with an upload screen, in the same way as ID_CARD_LIST and
	 * ID_CARD_UPLOAD.
	 */
	String UPLOAD_PREGNANCY = "com.dortavel.PregnancyUploadActivity";
	
	String BANK = "com.dortavel.BankActivity";
	
	String TEMAI_SPECIAL_SALE_SEARCH = "com.dortavel.SpecialSaleSearchActivity"; // 专题搜索结果
	/**
	 * A new screen is added here as one more string holding its full class name; nothing else in
	 * this interface has to change.
	 */
	String CERTIFICATION_LIST_ACTIVITY = "com.dortavel.CertificationListActivity"; // 证书审核中心
	
}
