/*
 * Keeps a flat table of public String constants, each holding either a bare action name such as
 * Login or a slash-separated path such as apphome/IndexModule, so other code can refer to these
 * strings by field name instead of retyping literals. The values come in several shapes:
 * Pascal-case names, a few lower-case names, and prefixed paths under apphome/, apppayment/, post/
 * and Controller/Action forms like MotherShow/Add. Some values repeat under more than one field,
 * for example FlashSaleShow, OrderInvoice, MotherUser/Focus and MotherUser/CancelFocus, so a value
 * alone cannot tell which field produced it. No methods are declared; the fields are the whole
 * class.
 */
package com.dortavel.util;

/**
 * Every field here that is declared static final and set from a string literal is a compile-time
 * constant, so javac copies its value into each class that reads it; after changing a value, the
 * classes that use it must be recompiled or they keep the old string.
 */
public final class ConstMethod {

	/**
	 * This lower-case value differs from the Pascal-case names that follow; String.equals and
	 * switch on strings are case-sensitive, so test and Test would not match.
	 */
	public final static String GET_TEST = "test";
    /**
     * This value and the next two share the apphome/ prefix; the slash is part of the literal, so
     * any comparison sees the full path, not just IndexModule.
     */
    public final static String GET_HOME_INDEX = "apphome/IndexModule";
    public final static String GET_HOT_PRODUCT ="apphome/HotProduct";
    /**
     * Only the segment after apphome/ is lower-case here, unlike IndexModule and HotProduct in the
     * two fields above.
     */
    public final static String GET_INDEX_NEVAGITION ="apphome/indexnav";
    /**
     * The value CategoryListRequest is distinct from CategoryList in GET_CATEGORY_LIST further
     * down; the two fields are not interchangeable despite their close names.
     */
    public final static String GET_GATECORY = "CategoryListRequest";
    /**
     * CategoryThree has no suffix, while other values end in Request, Req or nothing at all; the
     * suffix varies from field to field and must be copied exactly when a value is added or
     * edited.
     */
    public final static String GET_THREE_CATEGORY_LIST = "CategoryThree";
    /**
     * ProductList differs from SpecPriceList in GET_PRODUCT_MBLIST and from the flash-sale list
     * values below; each list field carries its own string.
     */
    public final static String GET_PRODUCT_LIST = "ProductList";
    /**
     * The field name and its value share no words: callers use GET_GATEGORY_BANNER while the
     * string itself is GetAdModuleData, so search for both when tracing where it is used.
     */
    public final static String GET_GATEGORY_BANNER ="GetAdModuleData";
    public final static String GET_CATEGORY_LIST = "CategoryList";
    /**
     * The value is the single word Search; SEARCH_HOT further down holds the separate value
     * SearchHot.
     */
    public final static String GET_KEYWORD_LIST = "Search";
    /**
     * Favorites use three different verbs in their values: GetFavoriteList here, and AddFavorite
     * and RemoveFavorite in ADD_FAV and DEL_FAVORITE further down.
     */
    public final static String GET_FAVLIST = "GetFavoriteList";
    public final static String REGIST_PROTOCOL = "GetServiceAgreement";
    /**
     * The suggestion values AddSuggest, GetSuggestList and GetSuggestNotRead all contain Suggest,
     * even though two of their field names use FEEDBACK instead.
     */
    public final static String FEEKBACK = "AddSuggest";
    public final static String FEEDBACK_LIST = "GetSuggestList";
    public final static String FEEDBACK_STATE = "GetSuggestNotRead";
    /**
     * ProductDetail and ProductInfo in the next field are two separate values; the flash-sale
     * fields further down pair FlashProductDetail with FlashProductInfo in the same way.
     */
    public final static String GET_PRODUCT_DETAIL = "ProductDetail";
    public final static String GET_PRODUCT = "ProductInfo";
    /**
     * ProductComment is one of several comment values; GetProductCommentInfoReq,
     * GetProductCommentListReq, GetProductCommentTotalReq and AddProductCommentReq further down
     * are separate strings.
     */
    public final static String GET_PRODUCT_COMMENT = "ProductComment";
    public final static String GET_PRODUCT_DELIVERYREQUEST = "ProductDeliveryRequest";
    /**
     * This value and the next both end in Request and contain AddressInfoId, while other address
     * fields use different values such as SetAddress, GetAddressList and DelAddress.
     */
    public final static String GET_PRODUCT_DEFAULT_ADDRESS = "GetAddressInfoIdRequest";
    public final static String GET_PRPDUCT_ADDRESS_SAVE = "SaveAddressInfoIdRequest";

    /**
     * Unlike YL_PAY, whose value is GetUnionPayCode with no prefix, this value includes
     * apppayment/, so the two fields hold different strings.
     */
    public final static String GET_UNIONPAY_TN = "apppayment/GetUnionPayCode";
    //立即购买订单确认页面
    public final static String PRECREATE = "OrderVerify";
    //刪除购物车 check 商品
    public final static String DELETE_CHECK = "DeleteCheck";
    /* 购物车设置优惠礼券 */
    public final static String SET_USER_COUPON = "SetUserCoupon";
    // 修改购物车商品数量
    public final static String SETCARTPRODUCTNUM_INFO = "UpShoppingCartReq";
    // 购物车选择商品
    public final static String SELECTPRODUCT_INFO = "SelectShoppingCartReq";
    // 删除购物车内商品
    public final static String DELETE_BUYCART_PRODUCT_INFO = "DelShoppingCartReq";
    // 使用促销礼券
    public final static String USE_PROM_CODE = "ExecPromCode";
    //取消促销礼券
    public final static String CANCEL_PROM_CODE = "CanclePromGift";
    //领取促销礼品优惠
    public final static String GET_PROMMTION_GIFT = "ExecProductGift";
    /* 购物车凑单商品 */
    public final static String COLLECT_CART = "QueryGroupOrderSku";
    //购物车总的金额优惠
    public final static String GET_SHOPPING_CART_PROMOTION_REQ = "GetShoppingCartPromotionReq";

    // 获取当天促销商品列表
    public final static String GET_SALE_CATE_LIST = "FlashSaleIndex";
    // 获取当日特卖商品列表
    public final static String GET_SALE_FLASH_LIST = "FlashSaleShow";
    // 按日获取特卖商品列表
    public final static String GET_SALE_FLASH_BYDAY_LIST = "FlahsSaleByDay";
    // 获取特卖商品详情信息
    public final static String GET_SALE_PRODUCT_DETAILS = "FlashProductDetail";
    // 获取特卖商品信息
    public final static String GET_SALE_PRODUCT_INFO = "FlashProductInfo";
    //特卖添加到购物车
    public final static String SALE_ADD_TO_CART = "AddFlashProductToCart";
    //特卖品牌列表
    public final static String TEMAI_BRAND = "FlashBrandList";
    //特卖分类列表
    public final static String TEMAI_CATEGORY = "FlashCatergoryList";
    //特卖商品列表
    public final static String TEMAI_PRODUCT_LIST = "FlashSaleDetail";
    //特卖专场列表
    public final static String TEMAI_SPECIAL_SALE_LIST = "FlashSaleShow";
    //微信预支付
    public final static String WX_PAY = "WxPrePayId";
    //商品促销信息
    public final static String GET_PROMMTION = "ProductProm";
    /**
     * Login pairs with LoginUnion in USER_UNION_LOGIN and LogOutRequest in LOGIN_EXIT; each is a
     * separate literal.
     */
    public final static String USER_COMMON_LOGIN = "Login";
    /* 联联网页支付 */
    public final static String LIANLIAN_PAY = "LianLianWapPay";

    /* 银联支付 */
    public final static String YL_PAY = "GetUnionPayCode";
    /* 支付宝网页支付 */
    public final static String WEB_PAY = "AliPayWeb";
    /* 支付方式列表 */
    public final static String PAY_LIST = "Paylist";

    /**
     * The lower-case value collect shares no text with COLLECT_CART, whose value is
     * QueryGroupOrderSku, or with COLLECT_BOTTOM, whose value is CartGoVoucher.
     */
    public final static String COLLECT = "collect";

    /* 热门搜索关键字 */
    public final static String SEARCH_HOT = "SearchHot";

    public final static String USER_UNION_LOGIN = "LoginUnion";
    /**
     * LogOutRequest has a capital O in Out; matching is exact, so the casing must stay as written.
     */
    public final static String LOGIN_EXIT = "LogOutRequest";

    //促销码列表
    public final static String GET_PROM_CODE_LIST = "GetPromCodeList";
    //促销码详情
    public final static String GET_PROM_CODE_INFO = "GetPromCodeInfo";

    //我的
    public final static String GET_UserCenter = "UserCenter";

    /**
     * CouponList and GetCouponList in the next field differ only by the Get prefix; reference the
     * fields rather than retyping the literals so the two are not mixed up.
     */
    public final static String COUPONLIST = "CouponList";
    //获取优惠券列表
    public final static String GETCOUPONLIST = "GetCouponList";
    //优惠码兑换优惠券
    public final static String COUPONLIST_PROMO_CODE = "ConvertCouponCodeReq";

    //取消订单
    public final static String CANCEL_ORDER = "CancleOrder";

    //订单中心
    public final static String ORDER_CENTER = "OrderCenter";

    //订单列表
    public final static String GET_ORDERLIST = "OrderList";

    //订单物流信息
    public final static String ORDER_LOGISTIC_INFO = "OrderLogistics";
    //订单物流跟踪
    public final static String ORDER_TRACKING = "GetOrderLogisticsReq";

    //订单详情
    public final static String GET_ORDERDETAIL_GIFT = "OrderDetails";

    //会员卡订单列表
    public final static String CARDORDERLIST = "CardOrderList";

    //会员卡订单详情
    public final static String CARDORDERDETAIL = "CardOrderInfo";

    //会员申请退货说明
    public final static String RETURN_NEED_INFO_ = "GetReturnNeedInfo";
    //检查是否可申请售后
    public final static String RETURN_NEED_INFO = "CheckAfterSales";
    //取消订单原因列表
    public final static String CANCEL_ORDER_REASON = "CancelOrderTitleReq";
    //修改退货申请
    public final static String UPDATE_RETURN_ORDER = "UpdateReturnOrder";
    //退货申请列表
    public final static String RETURN_ORDER_LIST = "ReturnOrderList";
    //退货申请详情
    public final static String SERVICE_DETAILS = "ReturnOrderInfo";
    //提交退货申请
    public final static String CREATE_RETURN_ORDER = "CreateReturnOrder";
    //添加地址
    public final static String ADD_ADRESS = "SetAddress";
    //地址列表
    public final static String GET_ADDRESSLIST = "GetAddressList";
    //删除地址
    public final static String DELETE_ADDRESS = "DelAddress";
    //获取订单支付信息
    public final static String ORDERPAYMENT = "GetOrderPaymentReq";

    //提交修改订单状态

    public final static String SETORDERSTATE = "SetOrderState";
    //获取宝宝信息
    public final static String MOTHER = "MybbList";
    //添加宝宝信息
    public final static String ADDBABY = "AddBaby";
    //提交宝宝信息
    public final static String SAVE_BABY = "SetBaby";
    //获取全部用户标签
    public final static String GET_ALL_USER_TAGS = "getallusertags";
 //获取验证码
    public final static String USER_SEND_VERIFY_CODE = "SendVerifyCode";
    //注册用户
    public final static String USER_COMMON_REGISTER = "MobileRegister";
    //首页数据
    public final static String GET_HOME_HOTS = "AppIndex";
    //修改用户信息
    public final static String SAVE_NICK = "UpdateUserInfo";
    // 获取当前用户的购物列表信息
    public final static String GET_SHOPCAR = "GetShoppingCartReq";
    // 获取当前用户的购物列表信息
    public final static String GET_SHOPCAR_NEW = "GetShopCartRequest";
    //获取购物车总数
    public final static String GET_CART_OVER_VIEW = "GetShoppingCartQtyReq";
    public final static String GET_ONLINE_ENABLE = "GetOnlienEnable";
    //导入购物车商品
    public final static String ADD_PRODUCT_TO_CART = "AddCartReq";

    //宝宝列表
    public final static String BABY_PLAN= "GetBabyList";
    // 保存宝宝信息
    public final static String SET_BABY_INFO = "SetBabyInfoRequest";
    //购物车结算汇总
    public final static String ORDERSUMMARY = "ShopCartSummaryRequest";
    //提交订单
    public final static String PRECREATE_NEW = "GetSubmitOrderCartReq";
    //提交订单页地址信息
    public final static String ADDRESS_NEW = "GetSubmitOrderInfoReq";
    //购物车凑单优惠券
    public final static String COLLECT_BOTTOM = "CartGoVoucher";
    //加入收藏
    public final static String ADD_FAV = "AddFavorite";
    //取消收藏
    public final static String DEL_FAVORITE = "RemoveFavorite";

    /**
     * SpecPriceList is the value behind GET_PRODUCT_MBLIST; the field name and the value share no
     * wording.
     */
    public final static String GET_PRODUCT_MBLIST = "SpecPriceList";
    /**
     * The field name is identical to its value, DoPurchasedSKuList, including the capital K; the
     * field after the next comment, PRODUCT_OFFTEN, holds the related QueryPurchasedSKuList.
     */
    public final static String DoPurchasedSKuList = "DoPurchasedSKuList";
    //常买商品列表
    public final static String PRODUCT_OFFTEN = "QueryPurchasedSKuList";
    //推荐猜你喜欢的商品
    public final static String PRODUCT_RECOMMEND = "QueryRecomSku";
    //相似商品推荐
    public final static String SIMILAR_PRODUCT = "SimilarSkuRecommend";
    //上传孕期信息
    public final static String UPLOAD_PREGNANCY = "AddPregnCheck";
    //得到孕检计划
    public final static String PREGNANCY_LIST = "PregnCheckList";
    //上传图片
    public final static String CARD_IMG_UPLOAD = "AppImgUploadReq";

    /**
     * GetRegionData is the only region value in the table.
     */
    public final static String GET_REGION_DATA = "GetRegionData";
    //门店列表
    public final static String STORELIST = "storelist";
    //联合登录绑定手机
    public final static String BIND_MOBILE ="unionbinding";
    /* 发放优惠券 */
    public final static String SendCoupon = "SendCoupon";
    /* 评论 */
    public final static String Comment = "Comment";
    /* 生成链接 */
    public final static String GeneratedLink = "GeneratedLink";
    /* 获取订单支付结果 */
    public final static String PAY_SUCCESS = "GetPayOrderReq";
    /* 查询支付状态 */
    public final static String YHJ_PAY_RESULT = "StateOfPayRequest";
    /* 获取订单支付方式 */
    public final static String PAY_LISTS = "GetOrderPayTypeReq";
    /* 检查订单是否支持货到付款 */
    public final static String ORDERDELIVERY= "OrderDelivery";
    /* 支付提示信息 */
    public final static String TRADE_WARN_TIP = "ShowPayMsgReq";
    //支付签名
    public final static String GET_PAY_SIGN = "PaySign";
    //支付回调
    public final static String PAY_CALL_BACK = "PayCallBack";
    //微信支付回调
    public final static String PAY_WX_CALLBACK = "WxPayCallBack";
    //国际支付宝
    public final static String INTL_ALIPAY_PAY ="AliPayIntl";
    //渠道监测
    public final static String GET_CHANNEL_MONITIRING ="ChannelMonitoring";



    /*  经验 */
    //提交评论
    public final static String POST_COMMENTS_ADD = "post/comment/add";
    //经验评论列表
    public final static String POST_COMMENTS = "post/comments";
    //推荐经验
    public final static String POST_RECOMMEND = "post/recommend";
    //最新经验
    public final static String POST_LATEST ="post/latest";
    //经验评论喜欢接口
    public final static String Post_Comment_Favor = "post/comment/favor";
    //经验评论举报
    public final static String Post_Comment_Report = "post/comment/report";
    //删除经验评论
    public final static String Post_Comment_Delete = "post/comment/delete";
    //经验给宝币
    public final static String Post_BabyCoin = "post/babycoin/";

    /**
     * From here through GET_USER_FAVORS the values are bare lower-case names without the post/
     * prefix used by the POST_ fields just above, so postlist and post/latest are different kinds
     * of string.
     */
    public final static String POSTLIST = "postlist";


    public final static String POSTDETAIL = "postdetail";

    public final static String POSTCATEGORIES = "postcategories";

    /**
     * addfavor and deletefavor differ from post/comment/favor above and from AddFavorite and
     * RemoveFavorite; each field keeps its own string.
     */
    public final static String ADD_POST_FAVOR = "addfavor";

    public final static String DELETE_POST_FAVOR = "deletefavor";

    public final static String GET_USER_FAVORS = "getuserfavors";

    /**
     * This field goes back to the post/ prefix and has no trailing slash, whereas Post_BabyCoin
     * above ends in post/babycoin/ with the slash included.
     */
    public final static String NEXTPOSTLIST = "post/nextpostlist";

    /* 获取指定订单的商品列表 */
    public final static String ORDER_PRODUCTLIST = "GetOrderProductList";

    /**
     * The three fields here are named exactly as their values and all end in Req. The invoice
     * value OrderInvoice just below appears twice, under OrderInvoice and ORDERINVOICE, and both
     * fields hold the same string.
     */
    public final static String  GetProductCommentInfoReq = "GetProductCommentInfoReq";
    public final static String  GetProductCommentListReq = "GetProductCommentListReq";
    public final static String  GetProductCommentTotalReq = "GetProductCommentTotalReq";

    //提交发票信息
    public final static String OrderInvoice = "OrderInvoice";
    //购物车提交订单
    public final static String SUBMIT_ORDER = "SubmitOrderReq";
    //提交发票信息
    public final static String ORDERINVOICE = "OrderInvoice";

    /* 用户积分 */
    public final static String BABY_COIN_NUM = "QueryBabyCoinRequest";
    /* 用户积分规则 */
    public final static String BABY_COIN_RULE = "QueryBabyCoinRuleDescRequest";
    /* 用户积分消费记录 */
    public final static String BABY_COIN_EXPENSE = "QueryBabyCoinPageListRequest";
    /* 用户积分兑换优惠券 */
    public final static String BABY_COIN_EXCHANGE = "BabyCoinExchangeCouponRequest";
    /* 积分可兑换优惠券列表 */
    public final static String BABY_COIN_TICKET = "BabyCoinCouponRelationListRequest";

    public final static String HOME_KILL ="MjsSafity";
    /** 获取用户配置信息 */
    public final static String QueryAccCenterConfigReq ="QueryAccCenterConfigReq";
    /** 获取未读消息 */
    public final static String QueryNoReadMessage ="QueryNoReadMessage";
    /** 获取消息列表 */
    public final static String QueryMemberMessage ="QueryMemberMessage";
    /** 获取幸运星 */
    public final static String QueryAppLuckyStarReq ="QueryAppLuckyStarReq";
    /** 获取会员俱乐部信息 */
    public final static String QueryVipClubInfo ="QueryVipClubInfo";
    /** 获取优点列表 */
    public final static String QueryAppAdvantageList= "QueryAppAdvantageList";
    /** 获取待评价订单 */
    public final static String GetCommentOrderReq = "GetCommentOrderReq";

    /**
     * AppSelectMember, like AppSelectOrderNodeCount two lines down, uses its own value as its
     * field name, unlike most upper-case fields in the table.
     */
    public final static String AppSelectMember= "AppSelectMember";

    public final static String AppSelectOrderNodeCount= "AppSelectOrderNodeCount";

    /** 扫一扫获取商品 */
    public final static String GETPRODUCTBYBARCODE = "GetProductByBarCode";




    /**
     * Of the three values here, only GetVersionTimestamp lacks the Request suffix carried by
     * GetNewVersionRequest and GetLaunchInfoRequest.
     */
    public final static String CHECKVERSION = "GetNewVersionRequest";
    public final static String CHECKVERSIONTIMESTAMP = "GetVersionTimestamp";
    public final static String GET_LAUNCH_INFO_REQUEST = "GetLaunchInfoRequest";

//统一支付
    public final static String  ALL_PAY = "UnifiedPaymentRequest";
    //查询所有品类和品牌简单接口
    public final static String  CATEGORY_BRAND_ALL = "QueryReCategoryBrands";

    /** 获取用户奖品 */
    public final static String BBS_Get_User_Prize = "Prize/GetUserPrize";
    /** 关注的妈妈秀列表 */
    public final static String BBS_FOCUS_MOTHER_SHOW_LIST = "MShow/GetFocus";
    /** 提交动态评论 */
    public final static String  BBS_SUBMIT_COMMENT= "MotherShow/AddComments";
    /** 关注专题 */
    public final static String  BBS_FOCUS_TOPIC= "Topic/FocusTopic";
    /** 提交专题评论 */
    public final static String  BBS_TOPIC_SUBMIT_COMMENT= "Topic/AddTopicComments";

    /** 举报动态 */
    public final static String  BBS_REPORT_MOTHER_SHOW= "ReportRecord/AddReport";
    /** 未读评论数 */
    public final static String  BBS_UNREAD_COMMENT_NUM= "MotherUser/GetReadCount";
    /** 取消关注用户 */
    public final static String  BBS_CANCEL_FOCUS_MOTHER= "MotherUser/CancelFocus";
    /** 取消关注专题 */
    public final static String  BBS_CANCEL_FOCUS_TOPIC= "Topic/CancelFocusTopic";
	 /**
     * 查看用户数据
     */
    public final static String BBS_USER_INFO = "MotherUser/GetForUserInFo";

    /** 发现楼层点赞 */
    public final static String  BBS_LAUD= "MotherShow/Praise";

    /**
     * MShow/Get uses the short MShow/ prefix, while other show fields use MotherShow/; both
     * prefixes are present in the table and are not interchangeable.
     */
    public final static String  BBS_MOTHER_SHOW= "MShow/Get";

    /** 用户的妈妈秀 */
    public final static String  BBS_MOTHER_SHOW_FOR_USER= "MShow/GetForUser";
    /** 添加项目评论 */
    public final static String  BBS_ADD_PROJECT_RECOMENT= "Project/AddComments";
    /** 发现删除相关动态*/
    public final static String  BBS_DEL_MOTHER_SHOW= "MotherShow/Del";


    /**
     * The field name copies the value MShow/GetBobyStick, with the slash turned into an
     * underscore.
     */
    public final static String  MSHOW_GET_BOBY_STICK= "MShow/GetBobyStick";

    /** 项目评论列表*/
    public final static String  BBS_GET_PROJECT_RECOMENT_LIST= "Project/GetCommentsRecord";
    /** 取消喜欢*/
    public final static String  BBS_CANCEL_LAUD= "MotherShow/CancelPraise";
    /**得到赞用户 */
    public final static String  BBS_LAUD_LIST= "MotherUser/GetPraiseRecord";
    /**得到评论用户 */
    public final static String  BBS_COMMENTED_LIST= "MotherUser/GetCommentRecord";
    /**专题下的动态 */
    public final static String  BBS_TOPIC_MOTHER_SHOW= "MotherShow/GetMotherShowByTopic";
     /**专题详情*/
    public final static String  BBS_TOPIC_DETAILS= "Topic/GetTopicById";
     /**专题评论列表*/
    public final static String  BBS_TOPIC_COMMENT_LIST= "Topic/GetTopicCommentsRecord";
    /** 广场数据 */
    public final static String  BBS_SQUARE_DATA= "Square/Get";
     /**广场专题 */
    public final static String  BBS_GET_SQUARE_TOPIC_LIST= "Topic/GetTopic";
      /**发布动态 */
    public final static String  BBS_PUBLISH_DYANMIC= "MotherShow/Add";
      /**添加位置 */
    public final static String  BBS_ADD_LOCATION= "MotherUser/AddLocation";
     /**得到热门妈妈 */
    public final static String  BBS_HOT_MOTHER= "MotherUser/GetHotUser";
    /**得到搜索妈妈 */
    public final static String  BBS_SEARCH_MOTHER= "MotherUser/GetFindUser";
    /**得到推荐用戶 */
    public final static String  BBS_RECOMMENT_MOTHER= "MotherUser/GetRecommendedUser";
    /**得到关注的用戶 */
    public final static String  BBS_ATTENTION_MOTHER= "MotherUser/GetFocusUser";
    /**得到粉丝用戶 */
    public final static String  MotherUset_GETFANSUSER= "MotherUser/GetFansUser";
    /**得到关注的專題 */
    public final static String  BBS_FOCUS_TOPICS= "MotherShow/GetFocusTopic";
    /**关注的专题列表 */
    public final static String  BBS_FOCUS_TOPIC_LIST= "Topic/GetFocusTopic";
    /**专题奖品 */
    public final static String  BBS_TOPIC_PRIZE= "Prize/GetPrize";

    /**  奖品加入购物车 */
    public final static String  BBS_TOPIC_PRIZE_ADDPRIZETOCART= "Prize/AddPrizeToCart";
        /**取消关注用戶 */
    public final static String  BBS_ATTENTION_CANCEL_USER= "MotherUser/CancelFocus";
    /**关注用戶 */
    public final static String  BBS_FOCUS_MOTHER= "MotherUser/Focus";
    /**关注用戶 */
    public final static String  BBS_ATTENTION_USER= "MotherUser/Focus";
    /**
     * Project/Get, Order/Get and Brand/Get, like Topic/Get below, follow a Controller/Get shape
     * with the slash inside the literal. Two pairs just above hold equal values: BBS_FOCUS_MOTHER
     * and BBS_ATTENTION_USER are both MotherUser/Focus, and BBS_CANCEL_FOCUS_MOTHER and
     * BBS_ATTENTION_CANCEL_USER are both MotherUser/CancelFocus.
     */
    public final static String  BBS_GET_PROJECT_LIST= "Project/Get";
    public final static String  BBS_GET_ORDER= "Order/Get";
    public final static String  BBS_GET_BRAND= "Brand/Get";
     /**专题列表 */
    public final static String  BBS_GET_TOPIC_LIST= "Topic/Get";
    /**得到妈妈动态 */
    public final static String BBS_DYNAMIC_DETAILS = "MotherShow/GetMotherShowById";
    /**获取动态评论 */
    public final static String BBS_DYNAMIC_COMMENT_LIST = "MotherShow/CommentsRecord";



    /** 删除验证身份信息 */
    public final static String DELETE_IDENTITY ="DelIdentityReq";
    /** 验证用户身份 */
    public final static String GET_USER_IDENTITY ="GetIdentityListReq";
    /** 保存验证用户身份 */
    public final static String SAVE_USER_IDENTITY ="AddIdentityReq";
    /** 查询宝宝记录 */
    public final static String QUERY_BABY_RECORD ="QueryAppBabyRecordRequest";
    /** 添加宝宝记录 */
    public static String SAVE_BABY_RECORD ="AddAppBabyRecordRequest";
    /** 修改验证用户身份 */
    public final static String UPDATE_USER_IDENTITY ="UpIdentityInfoReq";


    /**
     * AddErrorLog is the only value in the table that mentions an error log.
     */
    public final static String ADD_ERROR_LOG ="AddErrorLog";
    //修改登录密码
    public final static String  UPDATE_PWD ="UpdatePasswordRequest";

    /** 记录推广 */
   public final static String RECORD_SPREAD_REQUEST = "RecordSpreadRequest";

    /**
     * HandleScanCode is named after its own value; GETPRODUCTBYBARCODE above holds the separate
     * value GetProductByBarCode.
     */
    public final static String HandleScanCode = "HandleScanCode";

    /**
     * UpdateBaby is distinct from AddBaby in ADDBABY, SetBaby in SAVE_BABY and SetBabyInfoRequest
     * in SET_BABY_INFO; several baby fields coexist, each with a different string.
     */
    public final static String UPDATA_BABY = "UpdateBaby";

    //支付宝登录接口
    public final static String ALIPAYLOGINURL ="AliPayLoginUrl";

    //支付宝登录结果接口
    public final static String ALIPAYLOGIN ="AliPayLoginCheck";

    /** 用户通过邮箱注册 */
    public final static String USER_COMMON_REGISTER_EMAIL ="EmailRegister";

    /**
     * RemoveStockoutCart is another field named exactly after its value.
     */
    public final static String RemoveStockoutCart ="RemoveStockoutCart";

    /**
     * Declared static final rather than final static; Java treats both modifier orders the same,
     * so this is a compile-time constant like the others. Its value, AddProductCommentReq, differs
     * from AddOrderProductComment in ADD_PRO_COMMENT.
     */
    public static final String AddProductCommentReq ="AddProductCommentReq";
    //添加订单商品评论
    public static final String ADD_PRO_COMMENT="AddOrderProductComment";

    //重置密码
    public static final String RESET_PWD = "UpdateForgetPwd";
}
