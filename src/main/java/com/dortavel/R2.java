package com.dortavel;

/**
 * Every field here is a static final int, so the value is a compile-time constant that Java copies
 * into each class that reads it. After changing a value, recompile every class that uses it, or
 * those classes keep the old number.
 */
public final class R2 {
	/**
	 * The values follow the Android resource ID layout 0xPPTTEEEE. 0x7f is the app package, 0x09
	 * is the type shared by this whole class, and the low four hex digits are the entry index.
	 * Every field must keep 0x7f09 in its top bits, and no two fields may share a value, or a
	 * lookup returns the wrong string.
	 */
	public static final class string {
		/**
		 * 关于我们界面
		 */
		public static final int AboutActivity = 0x7f09001e;
		/**
		 * 关于我们界面ID
		 */
		public static final int AboutActivityId = 0x7f09001f;
		/**
		 * Activity names and their "Id" partners come in pairs, with the Id one above the name:
		 * 0x7f090020 and 0x7f090021 here. A new pair should take the next two free entries so that
		 * rule still holds.
		 */
		public static final int AddressListActivity = 0x7f090020;
		public static final int AddressListActivityId = 0x7f090021;
		/**
		 * 编辑收货地址
		 */
		public static final int AddressOperationActivity = 0x7f090022;
		public static final int AddressOperationActivityId = 0x7f090023;
		/**
		 * 意见反馈界面
		 */
		public static final int AdviceActivity = 0x7f090024;
		/**
		 * 意见反馈界面ID
		 */
		public static final int AdviceActivityId = 0x7f090025;
		/**
		 * 支付宝登陆跳转界面
		 */
		public static final int AlipayActivity = 0x7f090026;
		/**
		 * 支付宝登陆跳转界面ID
		 */
		public static final int AlipayActivityId = 0x7f090027;
		/**
		 * Same pairing as above: 0x7f090028 for the name, 0x7f090029 for its Id.
		 */
		public static final int AuthActivity = 0x7f090028;
		public static final int AuthActivityId = 0x7f090029;
		/**
		 * 普通宝宝界面
		 */
		public static final int BabyPlainActivity = 0x7f09002a;
		/**
		 * 普通宝宝界面ID
		 */
		public static final int BabyPlainActivityId = 0x7f09002b;
		/**
		 * 银行专场界面
		 */
		public static final int BankActivity = 0x7f09002c;
		/**
		 * 银行专场界面id
		 */
		public static final int BankActivityId = 0x7f09002d;
		/**
		 * The Bbs activity entries from here to BbsUserInfoActivity have no Id partner. Each takes
		 * one entry, 0x7f09002e through 0x7f090042, so code that expects a name+1 Id must not be
		 * used with them.
		 */
		public static final int BbsAddLabelActivity = 0x7f09002e;
		public static final int BbsAddTopicActivity = 0x7f09002f;
		public static final int BbsAlbumsActivity = 0x7f090030;
		public static final int BbsBabyStickerActivity = 0x7f090031;
		public static final int BbsCommentActivity = 0x7f090032;
		public static final int BbsCommentListActivity = 0x7f090033;
		public static final int BbsDynamicEditActivity = 0x7f090034;
		/**
		 * 社区首页
		 */
		public static final int BbsHomeActivity = 0x7f090035;
		public static final int BbsLabelDetailsActivity = 0x7f090036;
		public static final int BbsMoreTopicsActivity = 0x7f090037;
		public static final int BbsNormalUserInfoActivity = 0x7f090038;
		public static final int BbsPicCropActivity = 0x7f090039;
		public static final int BbsPicDynamicDetailsActivity = 0x7f09003a;
		public static final int BbsPopularityMomActivity = 0x7f09003b;
		public static final int BbsPopularityMomListActivity = 0x7f09003c;
		public static final int BbsProjectDetailActivity = 0x7f09003d;
		public static final int BbsPublishDynamicActivity = 0x7f09003e;
		public static final int BbsSpecialListActivity = 0x7f09003f;
		public static final int BbsTopicListActivity = 0x7f090040;
		public static final int BbsTopicsDetailsActivity = 0x7f090041;
		public static final int BbsUserInfoActivity = 0x7f090042;
		/**
		 * 浏览日志界面
		 */
		public static final int BrowseActivity = 0x7f090043;
		/**
		 * 浏览日志界面ID
		 */
		public static final int BrowseActivityId = 0x7f090044;
		/**
		 * 购买记录界面
		 */
		public static final int BuyHistroyListActivity = 0x7f090045;
		/**
		 * 购买记录界面ID
		 */
		public static final int BuyHistroyListActivityId = 0x7f090046;
		/**
		 * Pair again: 0x7f090047 and 0x7f090048.
		 */
		public static final int CaptureActivity = 0x7f090047;
		public static final int CaptureActivityId = 0x7f090048;
		/**
		 * 购物车
		 */
		public static final int CartActivity = 0x7f090049;
		/**
		 * 购物车ID
		 */
		public static final int CartActivityId = 0x7f09004a;
		/**
		 * 二级分类界面
		 */
		public static final int CategoryActivity = 0x7f09004b;
		/**
		 * 二级分类界面ID
		 */
		public static final int CategoryActivityId = 0x7f09004c;
		/**
		 * 具体分类商品列表界面
		 */
		public static final int CategoryThreeActivity = 0x7f09004d;
		/**
		 * 通过分类进入商品列表ID
		 */
		public static final int CategoryThreeActivityId = 0x7f09004e;
		/**
		 * 商品评论界面
		 */
		public static final int CommentActivity = 0x7f09004f;
		/**
		 * CommentActivityId follows CommentActivity by one: 0x7f09004f and 0x7f090050.
		 */
		public static final int CommentActivityId = 0x7f090050;
		public static final int CommentAppActivity = 0x7f090051;
		public static final int CommentAppActivityId = 0x7f090052;
		public static final int CommentEnableOrderListActivity = 0x7f090053;
		public static final int CommentEnableOrderListActivityId = 0x7f090054;
		/**
		 * 优惠券列表页面
		 */
		public static final int CouponActivity = 0x7f090055;
		/**
		 * 优惠券列表ID
		 */
		public static final int CouponActivityId = 0x7f090056;
		public static final int CouponCodeActivity = 0x7f090057;
		public static final int CouponCodeActivityId = 0x7f090058;
		/**
		 * 客服-申请售后页面
		 */
		public static final int CustomApplyServiceActivity = 0x7f090059;
		/**
		 * 客服-申请售后id
		 */
		public static final int CustomApplyServiceActivityId = 0x7f09005a;
		/**
		 * 客服-客服投诉列表界面
		 */
		public static final int CustomServiceListActivity = 0x7f09005b;
		/**
		 * 客服-客服投诉列表界面id
		 */
		public static final int CustomServiceListActivityId = 0x7f09005c;
		/**
		 * 客服-客服投诉详情界面
		 */
		public static final int CustomSvrviceHandleActivity = 0x7f09005d;
		/**
		 * 客服-客服投诉详情界面id
		 */
		public static final int CustomSvrviceHandleActivityId = 0x7f09005e;
		/**
		 * 收藏夹
		 */
		public static final int FavoriteActivity = 0x7f09005f;
		/**
		 * 收藏夹界面ID
		 */
		public static final int FavoriteActivityId = 0x7f090060;
		/**
		 * The spelling "Feekback" is part of the field name, so callers must use it exactly as
		 * written.
		 */
		public static final int FeekbackActivity = 0x7f090061;
		public static final int FeekbackActivityId = 0x7f090062;
		public static final int FilterActivity = 0x7f090063;
		public static final int FilterActivityId = 0x7f090064;
		/**
		 * 导航界面
		 */
		public static final int GuideActivity = 0x7f090065;
		/**
		 * 导航界面ID
		 */
		public static final int GuideActivityId = 0x7f090066;
		public static final int HaiTaoAlipayActivity = 0x7f090067;
		public static final int HaiTaoAlipayActivityId = 0x7f090068;
		/**
		 * 主界面
		 */
		public static final int HomeActivity = 0x7f090069;
		/**
		 * 主界面ID
		 */
		public static final int HomeActivityId = 0x7f09006a;
		/**
		 * IdCardListActivity and IdCardUploadActivity have no Id partner, so their entries run
		 * straight on at 0x7f09006b and 0x7f09006c.
		 */
		public static final int IdCardListActivity = 0x7f09006b;
		public static final int IdCardUploadActivity = 0x7f09006c;
		/**
		 * 订单发票
		 */
		public static final int InvoiceActivity = 0x7f09006d;
		public static final int InvoiceActivityId = 0x7f09006e;
		/**
		 * LoginActivity and LoginActivityId form a pair, 0x7f09006f and 0x7f090070.
		 * LoginBindActivity below stands alone at 0x7f090071.
		 */
		public static final int LoginActivity = 0x7f09006f;
		/**
		 * 登陆ID
		 */
		public static final int LoginActivityId = 0x7f090070;
		public static final int LoginBindActivity = 0x7f090071;
		/**
		 * 每周一享秒杀专场
		 */
		public static final int LuckyMondayActivity = 0x7f090072;
		/**
		 * 每周一享秒杀专场ID
		 */
		public static final int LuckyMondayActivityId = 0x7f090073;
		/**
		 * ModifyNickActivity has no Id partner. It is the only entry between the LuckyMonday pair
		 * and the More pair.
		 */
		public static final int ModifyNickActivity = 0x7f090074;
		/**
		 * 更多信息界面
		 */
		public static final int MoreActivity = 0x7f090075;
		/**
		 * 更多信息界面id
		 */
		public static final int MoreActivityId = 0x7f090076;
		/**
		 * 马妈妈,宝宝需求界面
		 */
		public static final int MotherBabyNeedActivity = 0x7f090077;
		/**
		 * 马妈妈,宝宝需求界面
		 */
		public static final int MotherBabyNeedActivityId = 0x7f090078;
		/**
		 * 我的家界面
		 */
		public static final int MyHomeActivity = 0x7f090079;
		/**
		 * 我的家界面ID
		 */
		public static final int MyHomeActivityId = 0x7f09007a;
		/**
		 * 订单列表
		 */
		public static final int OrderActivity = 0x7f09007b;
		/**
		 * 我的订单界面
		 */
		public static final int OrderActivityId = 0x7f09007c;
		/**
		 * 订单详情
		 */
		public static final int OrderDetailActivity = 0x7f09007d;
		/**
		 * 订单详情也ID
		 */
		public static final int OrderDetailActivityId = 0x7f09007e;
		/**
		 * Two pairs follow: OrderFlowActivity with 0x7f09007f/0x7f090080, and
		 * OrderFlowListActivity with 0x7f090081/0x7f090082.
		 */
		public static final int OrderFlowActivity = 0x7f09007f;
		public static final int OrderFlowActivityId = 0x7f090080;
		public static final int OrderFlowListActivity = 0x7f090081;
		/**
		 * 订单状态
		 */
		public static final int OrderFlowListActivityId = 0x7f090082;
		/**
		 * 支付
		 */
		public static final int PayActivity = 0x7f090083;
		public static final int PayActivityId = 0x7f090084;
		/**
		 * The two Pregnancy entries have no Id partner, at 0x7f090085 and 0x7f090086.
		 */
		public static final int PregnancyListActivity = 0x7f090085;
		public static final int PregnancyUploadActivity = 0x7f090086;
		/**
		 * 商品详细
		 */
		public static final int ProductActivity = 0x7f090087;
		/**
		 * 商品详细ID
		 */
		public static final int ProductActivityId = 0x7f090088;
		/**
		 * 商品列表界面
		 */
		public static final int ProductListActivity = 0x7f090089;
		/**
		 * 商品查询展示
		 */
		public static final int ProductListActivityId = 0x7f09008a;
		/**
		 * 通过手机号，推荐人查询商品列表
		 */
		public static final int ProductMobileListActivity = 0x7f09008b;
		/**
		 * 通过手机号，推荐人查询商品列表要传入的值
		 */
		public static final int ProductMobileListActivityId = 0x7f09008c;
		/**
		 * 上新界面
		 */
		public static final int ProductsActivity = 0x7f09008d;
		/**
		 * 上新界面ID
		 */
		public static final int ProductsActivityId = 0x7f09008e;
		/**
		 * 活动通知页
		 */
		public static final int PromActivityActivity = 0x7f09008f;
		/**
		 * 活动通知id
		 */
		public static final int PromActivityActivityId = 0x7f090090;
		/**
		 * The Prom and Promotion entries are each paired with the next index: 0x7f090091/92,
		 * 0x7f090093/94, and 0x7f090095/96.
		 */
		public static final int PromGetActivity = 0x7f090091;
		public static final int PromGetActivityId = 0x7f090092;
		public static final int PromListActivity = 0x7f090093;
		/**
		 * 优惠券记录界面id
		 */
		public static final int PromListActivityId = 0x7f090094;
		public static final int PromotionActivity = 0x7f090095;
		/**
		 * 优惠券界面ID
		 */
		public static final int PromotionActivityId = 0x7f090096;
		public static final int RegisterEmailActivity = 0x7f090097;
		/**
		 * 邮箱注册
		 */
		public static final int RegisterEmailActivityId = 0x7f090098;
		public static final int RegisterMobileActivity = 0x7f090099;
		/**
		 * 手机注册ID
		 */
		public static final int RegisterMobileActivityId = 0x7f09009a;
		public static final int ResetPwdActivity = 0x7f09009b;
		public static final int ResetPwdActivityId = 0x7f09009c;
		/**
		 * 特卖汇
		 */
		public static final int SaleActivity = 0x7f09009d;
		public static final int SaleActivityId = 0x7f09009e;
		public static final int SearchActivity = 0x7f09009f;
		public static final int SearchActivityId = 0x7f0900a0;
		public static final int SettlementActivity = 0x7f0900a1;
		/**
		 * 订单结算界面
		 */
		public static final int SettlementActivityId = 0x7f0900a2;
		/**
		 * 特卖专场
		 */
		public static final int SpecialSaleActivity = 0x7f0900a3;
		/**
		 * 特卖专场id
		 */
		public static final int SpecialSaleActivityId = 0x7f0900a4;
		/**
		 * 特卖专场详情
		 */
		public static final int SpecialSaleProductInfoActivity = 0x7f0900a5;
		/**
		 * 特卖专场详情id
		 */
		public static final int SpecialSaleProductInfoActivityId = 0x7f0900a6;
		/**
		 * 特卖商品列表
		 */
		public static final int SpecialSaleProductListActivity = 0x7f0900a7;
		/**
		 * 特卖商品列表id
		 */
		public static final int SpecialSaleProductListActivityId = 0x7f0900a8;
		/**
		 * 特卖专场界面搜索
		 */
		public static final int SpecialSaleSearchActivity = 0x7f0900a9;
		/**
		 * 特卖专场界面搜索id
		 */
		public static final int SpecialSaleSearchActivityId = 0x7f0900aa;
		/**
		 * 闪屏
		 */
		public static final int SplashActivity = 0x7f0900ab;
		/**
		 * SplashActivityId is 0x7f0900ac, one above SplashActivity.
		 */
		public static final int SplashActivityId = 0x7f0900ac;
		public static final int SubmitAlipayResultActivity = 0x7f0900ad;
		public static final int SubmitAlipayResultActivityId = 0x7f0900ae;
		/**
		 * 提交结果界面
		 */
		public static final int SubmitHtResultActivity = 0x7f0900af;
		/**
		 * 提交结果界面ID
		 */
		public static final int SubmitHtResultActivityId = 0x7f0900b0;
		/**
		 * 提交结果界面
		 */
		public static final int SubmitResultActivity = 0x7f0900b1;
		/**
		 * 提交结果界面ID
		 */
		public static final int SubmitResultActivityId = 0x7f0900b2;
		/**
		 * UMResource
		 * 自动更新界面
		 */
		public static final int UMAppUpdate = 0x7f090000;
		/**
		 * The UM entries sit at the start of the range, 0x7f090000 through 0x7f09000c, below all
		 * the Activity entries. The order of the source lines does not follow the order of the
		 * values.
		 */
		public static final int UMBreak_Network = 0x7f090001;
		public static final int UMDialog_InstallAPK = 0x7f090002;
		public static final int UMGprsCondition = 0x7f090003;
		public static final int UMIgnore = 0x7f090004;
		public static final int UMNewVersion = 0x7f090005;
		public static final int UMNotNow = 0x7f090006;
		public static final int UMTargetSize = 0x7f090007;
		public static final int UMToast_IsUpdating = 0x7f090008;
		/**
		 * UMUpdateCheck is 0x7f0900b3, not in the 0x7f09000x block like the other UM entries.
		 * Don't infer its value from its neighbours.
		 */
		public static final int UMUpdateCheck = 0x7f0900b3;
		public static final int UMUpdateContent = 0x7f090009;
		public static final int UMUpdateNow = 0x7f09000a;
		public static final int UMUpdateSize = 0x7f09000b;
		public static final int UMUpdateTitle = 0x7f09000c;
		/**
		 * 用户资料
		 */
		public static final int UserInfoModifyActivity = 0x7f0900b4;
		/**
		 * 代金券
		 */
		public static final int VoucherActivity = 0x7f0900b5;
		/**
		 * 代金券界面ID
		 */
		public static final int VoucherActivityId = 0x7f0900b6;
		/**
		 * 代金券详细
		 */
		public static final int VoucherDetailActivity = 0x7f0900b7;
		/**
		 * 代金券详细ID
		 */
		public static final int VoucherDetailActivityId = 0x7f0900b8;
		/**
		 * 支付宝购买跳转界面
		 */
		public static final int WebAlipayActivity = 0x7f0900b9;
		/**
		 * WebAlipayActivityId is 0x7f0900ba, the last paired Activity entry. From about_bianjie at
		 * 0x7f0900bb onward the entries are plain strings in name order.
		 */
		public static final int WebAlipayActivityId = 0x7f0900ba;
		public static final int about_bianjie = 0x7f0900bb;
		public static final int about_drompt = 0x7f0900bc;
		/**
		 * 有任何使用问题
		 */
		public static final int about_drompt1 = 0x7f0900bd;
		/**
		 * 价格实惠,品质保证
		 */
		public static final int about_drompt2 = 0x7f0900be;
		public static final int about_gexing = 0x7f0900bf;
		public static final int about_guwen = 0x7f0900c0;
		public static final int about_online = 0x7f0900c1;
		/**
		 * 商品订单服务
		 */
		public static final int about_order_text = 0x7f0900c2;
		public static final int about_pingzhi = 0x7f0900c3;
		public static final int about_quanqiu = 0x7f0900c4;
		/**
		 * 关于我们的描述
		 */
		public static final int about_text = 0x7f0900c5;
		public static final int about_tiexin = 0x7f0900c6;
		/**
		 * 关于我们的版本
		 */
		public static final int about_version = 0x7f0900c7;
		public static final int about_yizhan = 0x7f0900c8;
		public static final int about_zhuanye = 0x7f0900c9;
		/**
		 * The spelling "accouont" is part of the field name, just as in bind_accouont_exist and
		 * bind_accouont_no.
		 */
		public static final int accouont = 0x7f0900ca;
		public static final int action_settings = 0x7f0900cb;
		public static final int activities_area = 0x7f0900cc;
		public static final int add_addrese_failed = 0x7f0900cd;
		public static final int add_addrese_success = 0x7f0900ce;
		public static final int add_address = 0x7f0900cf;
		public static final int add_buy_cart_success = 0x7f0900d0;
		public static final int add_car = 0x7f0900d1;
		public static final int add_collect_success = 0x7f0900d2;
		public static final int add_icon_text = 0x7f0900d3;
		public static final int add_invoices_info_tip = 0x7f0900d4;
		public static final int add_receiver_info_tip = 0x7f0900d5;
		public static final int address = 0x7f0900d6;
		public static final int address_default = 0x7f0900d7;
		public static final int address_manager = 0x7f0900d8;
		public static final int agreement_show = 0x7f0900d9;
		public static final int albums_upload = 0x7f0900da;
		public static final int alipay_login = 0x7f0900db;
		public static final int all_comment = 0x7f0900dc;
		public static final int allready_attention_mom = 0x7f0900dd;
		public static final int allready_buy_goods = 0x7f0900de;
		public static final int allready_sale_out = 0x7f0900df;
		public static final int allready_used_text = 0x7f0900e0;
		/**
		 * app_name is an ordinary entry in this list. Its value does not mark the start of the
		 * range.
		 */
		public static final int app_name = 0x7f0900e1;
		public static final int apply_after_sale = 0x7f0900e2;
		public static final int apply_after_sale_promt = 0x7f0900e3;
		public static final int apply_service = 0x7f0900e4;
		/**
		 * 退出支付宝授权返回信息
		 */
		public static final int auth_exit = 0x7f0900e5;
		public static final int auth_faild = 0x7f0900e6;
		/**
		 * 授权成功返回信息
		 */
		public static final int auth_success = 0x7f0900e7;
		public static final int authfail = 0x7f0900e8;
		public static final int authok = 0x7f0900e9;
		/**
		 * 头像编辑
		 */
		public static final int avatar = 0x7f0900ea;
		public static final int baby_bir = 0x7f0900eb;
		public static final int baby_date = 0x7f0900ec;
		/**
		 * 宝宝生日提示
		 */
		public static final int baby_date_alert = 0x7f0900ed;
		/**
		 * 宝宝生日日期
		 */
		public static final int baby_date_number = 0x7f0900ee;
		public static final int baby_plain = 0x7f0900ef;
		public static final int baby_sex = 0x7f0900f0;
		public static final int babycoin_get = 0x7f0900f1;
		public static final int babycoin_spend = 0x7f0900f2;
		public static final int back = 0x7f0900f3;
		public static final int back_cart = 0x7f0900f4;
		public static final int back_description = 0x7f0900f5;
		public static final int back_home = 0x7f0900f6;
		public static final int back_index = 0x7f0900f7;
		public static final int bad_comment = 0x7f0900f8;
		/**
		 * 二维码扫描
		 */
		public static final int barcode_exit = 0x7f0900f9;
		public static final int barcode_scan_btn = 0x7f0900fa;
		public static final int bbs_add_attention = 0x7f0900fb;
		public static final int bbs_add_join_topic = 0x7f0900fc;
		/**
		 * 发布标签
		 */
		public static final int bbs_add_lebel = 0x7f0900fd;
		/**
		 * 加1
		 */
		public static final int bbs_add_num = 0x7f0900fe;
		public static final int bbs_add_topic = 0x7f0900ff;
		public static final int bbs_add_topic_text = 0x7f090100;
		/**
		 * 已关注专场
		 */
		public static final int bbs_already_speciallist = 0x7f090101;
		/**
		 * 关注马妈
		 */
		public static final int bbs_atten_mother = 0x7f090102;
		/**
		 * 关注人数
		 */
		public static final int bbs_atten_num = 0x7f090103;
		/**
		 * 关注话题
		 */
		public static final int bbs_atten_topic = 0x7f090104;
		/**
		 * 关注成功
		 */
		public static final int bbs_attente_success = 0x7f090105;
		/**
		 * 已关注
		 */
		public static final int bbs_attented = 0x7f090106;
		/**
		 * 关注
		 */
		public static final int bbs_attention = 0x7f090107;
		/**
		 * 关注失败
		 */
		public static final int bbs_attention_faild = 0x7f090108;
		/**
		 * 关注马妈列表
		 */
		public static final int bbs_attention_mom_list = 0x7f090109;
		/**
		 * 关注话题
		 */
		public static final int bbs_attention_topic = 0x7f09010a;
		public static final int bbs_banner_default_tilte = 0x7f09010b;
		/**
		 * 取消关注
		 */
		public static final int bbs_cancel_attented = 0x7f09010c;
		/**
		 * 发表评论
		 */
		public static final int bbs_comment_edit_hint = 0x7f09010d;
		/**
		 * 评论
		 */
		public static final int bbs_comment_hint = 0x7f09010e;
		public static final int bbs_comment_list = 0x7f09010f;
		/**
		 * 超过限制字数
		 */
		public static final int bbs_content_max_limit = 0x7f090110;
		public static final int bbs_del = 0x7f090111;
		public static final int bbs_dynamic_hine = 0x7f090112;
		public static final int bbs_dynamic_limit = 0x7f090113;
		/**
		 * 粉丝
		 */
		public static final int bbs_fans = 0x7f090114;
		/**
		 * 发现
		 */
		public static final int bbs_find = 0x7f090115;
		/**
		 * 发现流行马妈
		 */
		public static final int bbs_find_popl_mom = 0x7f090116;
		public static final int bbs_focus_topic = 0x7f090117;
		public static final int bbs_home = 0x7f090118;
		/**
		 * 热门妈妈
		 */
		public static final int bbs_hot_mother = 0x7f090119;
		/**
		 * 近期热门话题
		 */
		public static final int bbs_hot_topic = 0x7f09011a;
		/**
		 * 热门话题榜单
		 */
		public static final int bbs_hot_topiclist = 0x7f09011b;
		/**
		 * 邀请关注
		 */
		public static final int bbs_invite = 0x7f09011c;
		/**
		 * 标签
		 */
		public static final int bbs_label = 0x7f09011d;
		public static final int bbs_label_outofindex = 0x7f09011e;
		/**
		 * 已赞
		 */
		public static final int bbs_lauded = 0x7f09011f;
		public static final int bbs_location_hide_text = 0x7f090120;
		public static final int bbs_login_hint = 0x7f090121;
		/**
		 * 添加水印
		 */
		public static final int bbs_mark_pic = 0x7f090122;
		/**
		 * 点击图片添加水印
		 */
		public static final int bbs_mark_pic_text = 0x7f090123;
		public static final int bbs_more = 0x7f090124;
		/**
		 * 更多评论
		 */
		public static final int bbs_more_comments = 0x7f090125;
		/**
		 * 更多马妈
		 */
		public static final int bbs_more_mother = 0x7f090126;
		/**
		 * 更多专场
		 */
		public static final int bbs_more_project = 0x7f090127;
		/**
		 * 更多话题
		 */
		public static final int bbs_more_topics = 0x7f090128;
		/**
		 * 马妈说明
		 */
		public static final int bbs_mother_show = 0x7f090129;
		/**
		 * 我的粉丝
		 */
		public static final int bbs_my_fans = 0x7f09012a;
		/**
		 * 未中奖
		 */
		public static final int bbs_not_prize = 0x7f09012b;
		/**
		 * 其他妈妈相册
		 */
		public static final int bbs_other_albums = 0x7f09012c;
		/**
		 * 去水印裁剪图片
		 */
		public static final int bbs_pic_cutout = 0x7f09012d;
		/**
		 * 图片详情
		 */
		public static final int bbs_pic_details = 0x7f09012e;
		/**
		 * 点击图片扫描二维码
		 */
		public static final int bbs_pic_scanning = 0x7f09012f;
		public static final int bbs_popl_mom_list = 0x7f090130;
		/**
		 * 链接地址错误
		 */
		public static final int bbs_project_url_error = 0x7f090131;
		public static final int bbs_publish = 0x7f090132;
		/**
		 * 添加地址
		 */
		public static final int bbs_publish_add_loacation = 0x7f090133;
		/**
		 * 请输入话题名称
		 */
		public static final int bbs_publish_add_topic = 0x7f090134;
		/**
		 * 选择地址
		 */
		public static final int bbs_publish_click_loacation = 0x7f090135;
		/**
		 * 添加话题
		 */
		public static final int bbs_publish_click_topic = 0x7f090136;
		/**
		 * 最近
		 */
		public static final int bbs_recent = 0x7f090137;
		public static final int bbs_recommend = 0x7f090138;
		/**
		 * 为你推荐的马妈
		 */
		public static final int bbs_recommend_mother = 0x7f090139;
		public static final int bbs_report = 0x7f09013a;
		/**
		 * ￥
		 */
		public static final int bbs_rmb_mark = 0x7f09013b;
		/**
		 * 你想说
		 */
		public static final int bbs_say_topic = 0x7f09013c;
		public static final int bbs_send = 0x7f09013d;
		/**
		 * 专场分享文字
		 */
		public static final int bbs_share_project_text = 0x7f09013e;
		/**
		 * 广场
		 */
		public static final int bbs_square = 0x7f09013f;
		/**
		 * 立即参与
		 */
		public static final int bbs_topic_not_praze = 0x7f090140;
		/**
		 * 已经中奖
		 */
		public static final int bbs_topic_prize = 0x7f090141;
		public static final int bbs_topic_receive_praze_fail = 0x7f090142;
		public static final int befor = 0x7f090143;
		public static final int bfd_guess_youneed = 0x7f090144;
		public static final int bfd_loading = 0x7f090145;
		public static final int bind_account = 0x7f090146;
		public static final int bind_account_pwd_tip = 0x7f090147;
		/**
		 * 用户名已被注册
		 */
		public static final int bind_accouont_exist = 0x7f090148;
		/**
		 * 您是否有登陆账号和密码？
		 */
		public static final int bind_accouont_no = 0x7f090149;
		/**
		 * 绑定成功
		 */
		public static final int bind_ok = 0x7f09014a;
		/**
		 * 出生日期
		 */
		public static final int birthday = 0x7f09014b;
		public static final int boy_baby = 0x7f09014c;
		public static final int button_ok = 0x7f09014d;
		public static final int buy_cart_city = 0x7f09014e;
		public static final int buy_cart_city_text = 0x7f09014f;
		public static final int buy_cart_haitao = 0x7f090150;
		public static final int buy_cart_sale_text = 0x7f090151;
		/**
		 * 特卖汇
		 */
		public static final int buy_cart_sale_text_1 = 0x7f090152;
		public static final int buy_count_litter = 0x7f090153;
		public static final int cancel_choose_success_text = 0x7f090154;
		public static final int cancel_choose_text = 0x7f090155;
		public static final int cancel_order = 0x7f090156;
		public static final int cancel_pay_money = 0x7f090157;
		public static final int cart_checkout = 0x7f090158;
		/**
		 * 结算
		 */
		public static final int cart_done = 0x7f090159;
		/**
		 * 收货人信息为空
		 */
		public static final int cart_isnotallowednull = 0x7f09015a;
		/**
		 * 购物车为空
		 */
		public static final int cart_null = 0x7f09015b;
		/**
		 * cent, day and hour are separate entries, 0x7f09015c, 0x7f090184 and 0x7f0901bf. Their
		 * values do not follow the order in which they would be read.
		 */
		public static final int cent = 0x7f09015c;
		/**
		 * 修改密码
		 */
		public static final int change_pwd = 0x7f09015d;
		public static final int change_pwd_ok = 0x7f09015e;
		public static final int choose_invoice_title_type = 0x7f09015f;
		public static final int choose_over_text = 0x7f090160;
		public static final int clear_conditions = 0x7f090161;
		/**
		 * 清除缓存
		 */
		public static final int clear_image_cache = 0x7f090162;
		public static final int close = 0x7f090163;
		public static final int code_send_repeat = 0x7f090164;
		/**
		 * 相关收藏
		 */
		public static final int collect = 0x7f090165;
		/**
		 * 加入收藏夹
		 */
		public static final int collect_cart = 0x7f090166;
		/**
		 * 颜色分类
		 */
		public static final int color_spec = 0x7f090167;
		public static final int color_text = 0x7f090168;
		public static final int comment = 0x7f090169;
		public static final int comment_app = 0x7f09016a;
		/**
		 * 默认评论
		 */
		public static final int comment_default_value = 0x7f09016b;
		/**
		 * 评论为空
		 */
		public static final int comment_empty = 0x7f09016c;
		/**
		 * 评论商品
		 */
		public static final int comment_product = 0x7f09016d;
		/**
		 * 评论
		 */
		public static final int comment_score = 0x7f09016e;
		/**
		 * 请点星赋分
		 */
		public static final int comment_star_prompt = 0x7f09016f;
		public static final int commit_product = 0x7f090170;
		/**
		 * 已提交
		 */
		public static final int commited = 0x7f090171;
		/**
		 * 取消
		 */
		public static final int common_cancel = 0x7f090172;
		/**
		 * 输入字数有误
		 */
		public static final int commont_textSize_hint = 0x7f090173;
		/**
		 * 投诉建议
		 */
		public static final int complaints_proposals = 0x7f090174;
		public static final int confirm_install = 0x7f090175;
		public static final int confirm_install_hint = 0x7f090176;
		/**
		 * 联系我们
		 */
		public static final int contact_phone = 0x7f090177;
		/**
		 * coupon_bg is in the string type (0x09) like every other field here, whatever its name
		 * suggests.
		 */
		public static final int coupon_bg = 0x7f090178;
		public static final int coupon_tip_text = 0x7f090179;
		/**
		 * 创建账号
		 */
		public static final int create_account_number = 0x7f09017a;
		/**
		 * 申请退货
		 */
		public static final int custom_btn_refund = 0x7f09017b;
		public static final int custom_service_des = 0x7f09017c;
		/**
		 * 处理详情格式
		 */
		public static final int custom_service_des_bottom = 0x7f09017d;
		public static final int custom_service_handle = 0x7f09017e;
		/**
		 * 问题描述
		 */
		public static final int custom_service_title = 0x7f09017f;
		/**
		 * 售后原因 ：xxx
		 */
		public static final int custom_servive_hint_ = 0x7f090180;
		public static final int custom_sevice_hint = 0x7f090181;
		/**
		 * 您的申请以提交
		 */
		public static final int custom_sevice_hint_bottom = 0x7f090182;
		/**
		 * 在线客服
		 */
		public static final int customer_service = 0x7f090183;
		/**
		 * day comes right after customer_service (0x7f090183), at 0x7f090184.
		 */
		public static final int day = 0x7f090184;
		/**
		 * 数据库更新版本
		 */
		public static final int db_version = 0x7f090185;
		/**
		 * 购买内容描述1
		 */
		public static final int decripstion_text1 = 0x7f090186;
		/**
		 * 购买内容描述2
		 */
		public static final int decripstion_text2 = 0x7f090187;
		public static final int del_addrese_failed = 0x7f090188;
		public static final int del_addrese_success = 0x7f090189;
		public static final int delete = 0x7f09018a;
		/**
		 * 删除身份
		 */
		public static final int delete_Identity_message = 0x7f09018b;
		/**
		 * 删除孕期
		 */
		public static final int delete_Pregnancy_message = 0x7f09018c;
		public static final int delete_collect_faild = 0x7f09018d;
		public static final int delete_collect_success = 0x7f09018e;
		public static final int delivery_info = 0x7f09018f;
		public static final int dialog_def_title = 0x7f090190;
		/**
		 * 编辑
		 */
		public static final int edit = 0x7f090191;
		/**
		 * 请输入医院名称
		 */
		public static final int edit_hospital_hint = 0x7f090192;
		/**
		 * 修改昵称
		 */
		public static final int edit_nick = 0x7f090193;
		/**
		 * 请输入昵称
		 */
		public static final int edit_nick_hint = 0x7f090194;
		/**
		 * 编辑用户身份证
		 */
		public static final int edit_usercard_text = 0x7f090195;
		public static final int editor_address = 0x7f090196;
		/**
		 * 邮箱注册文案
		 */
		public static final int email_text = 0x7f090197;
		/**
		 * 装修
		 */
		public static final int embellish = 0x7f090198;
		public static final int empty_comment_tip = 0x7f090199;
		public static final int enter = 0x7f09019a;
		/**
		 * 您是否确认退出当前账户？
		 */
		public static final int exit_content = 0x7f09019b;
		/**
		 * 退出当前账号
		 */
		public static final int exit_current_accounts = 0x7f09019c;
		/**
		 * 退出
		 */
		public static final int exit_title = 0x7f09019d;
		public static final int falied_pay_money = 0x7f09019e;
		public static final int fapiao_tips = 0x7f09019f;
		/**
		 * 发票内容类别
		 */
		public static final int fapiao_tips1 = 0x7f0901a0;
		/**
		 * 发票类型
		 */
		public static final int fapiao_tips2 = 0x7f0901a1;
		public static final int favorite_null = 0x7f0901a2;
		/**
		 * 意见反馈电话
		 */
		public static final int feedback_phone = 0x7f0901a3;
		/**
		 * 联系邮箱
		 */
		public static final int feekback_contact = 0x7f0901a4;
		/**
		 * 反馈意见输入限制
		 * 为了更'好地为您服务，我们需要您留下邮箱地址
		 */
		public static final int feekback_toast = 0x7f0901a5;
		public static final int filter = 0x7f0901a6;
		/**
		 * 下部的功能块
		 */
		public static final int footer_text = 0x7f0901a7;
		public static final int forget_pwd = 0x7f0901a8;
		public static final int free_shipping = 0x7f0901a9;
		/**
		 * GA手机分类ga_category
		 */
		public static final int ga_category = 0x7f0901aa;
		/**
		 * GAlabel
		 */
		public static final int ga_label = 0x7f0901ab;
		public static final int get_baby_coin = 0x7f0901ac;
		/**
		 * 结算金额
		 */
		public static final int get_buy_text = 0x7f0901ad;
		public static final int get_over_text = 0x7f0901ae;
		public static final int get_validate_code = 0x7f0901af;
		public static final int girl_baby = 0x7f0901b0;
		public static final int go_commit = 0x7f0901b1;
		public static final int go_home_look = 0x7f0901b2;
		public static final int good_comment = 0x7f0901b3;
		public static final int goods_no_have = 0x7f0901b4;
		public static final int goodscate = 0x7f0901b5;
		/**
		 * 用邮箱注册
		 */
		public static final int goto_email_rigist = 0x7f0901b6;
		/**
		 * 用手机号注册
		 */
		public static final int goto_mobile_rigist = 0x7f0901b7;
		public static final int goto_pay = 0x7f0901b8;
		/**
		 * growingio_project_id and growingio_url_scheme are next to each other, at 0x7f0901b9 and
		 * 0x7f0901ba.
		 */
		public static final int growingio_project_id = 0x7f0901b9;
		public static final int growingio_url_scheme = 0x7f0901ba;
		/**
		 * 你尚未购买商品
		 */
		public static final int have_no_product_text = 0x7f0901bb;
		public static final int hello_world = 0x7f0901bc;
		/**
		 * 全部话题
		 */
		public static final int home_topic = 0x7f0901bd;
		public static final int homepersonal_search_keyword = 0x7f0901be;
		public static final int hour = 0x7f0901bf;
		public static final int huangou_text = 0x7f0901c0;
		public static final int id_card = 0x7f0901c1;
		public static final int id_card_ertification = 0x7f0901c2;
		public static final int id_card_name = 0x7f0901c3;
		public static final int id_card_num = 0x7f0901c4;
		public static final int id_card_tip = 0x7f0901c5;
		public static final int idcard_Positive = 0x7f0901c6;
		public static final int idcard_Reversed = 0x7f0901c7;
		/**
		 * inner_version is a string entry, 0x7f0901c8, like db_version above. Code that reads
		 * either one gets text back.
		 */
		public static final int inner_version = 0x7f0901c8;
		/**
		 * 发票抬头
		 */
		public static final int invoice_title = 0x7f0901c9;
		/**
		 * 申请发票
		 */
		public static final int invoices = 0x7f0901ca;
		/**
		 * The three invoices_* entries follow invoices (0x7f0901ca) at 0x7f0901cb through
		 * 0x7f0901cd.
		 */
		public static final int invoices_exit = 0x7f0901cb;
		public static final int invoices_exit_not = 0x7f0901cc;
		public static final int invoices_or_not = 0x7f0901cd;
		/**
		 * 参与话题
		 */
		public static final int join_topic = 0x7f0901ce;
	}
}
