/*
 * Declares the integer resource identifiers that the rest of the app uses to name strings, view
 * IDs, drawables, dimensions, colors, styled attributes and arrays, with one nested final class
 * per resource kind. Every member is a static final int, so javac copies its value into each class
 * that reads it (for example R2.string.app_name); a changed value reaches a caller only after that
 * caller is recompiled. In each class the top byte of every value is 0x7f and the next byte is
 * shared by all its entries: 0x09 string, 0x0c id, 0x02 drawable, 0x07 dimen, 0x0b color, 0x01
 * attr, 0x0a array. This follows the platform's package, type and entry layout for resource IDs.
 * Nothing here is mutable, and nothing needs calls in any order.
 */
package com.dortavel;

/**
 * Final holder with no instance fields or methods; its only members are the nested constant
 * classes, so it is only ever read through qualified names such as R2.id.back or R2.drawable.back.
 * Because each nested class scopes its own names, one name can appear in several classes with
 * different values.
 */
public final class R2 {
	/**
	 * String resource IDs. Every value has the high half 0x7f09, so only the low 16 bits tell two
	 * strings apart. For example, AboutActivity is 0x7f09001e, with entry index 0x001e, which is
	 * 30. Values are not in declaration order everywhere; the UM entries further down hold the
	 * lowest ones.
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
		 * AddressListActivity follows the same pattern as the About pair above it: two adjacent
		 * string IDs, 0x7f090020 and 0x7f090021. The one whose name ends in Id is one higher. Both
		 * live in the string class, so each is a string resource ID, not a view ID and not a class
		 * reference.
		 */
		public static final int AddressListActivity = 0x7f090020;
		/**
		 * One above AddressListActivity, 0x21 against 0x20, in keeping with the
		 * Activity/ActivityId pairing that runs through this part of the class.
		 */
		public static final int AddressListActivityId = 0x7f090021;
		/**
		 * 编辑收货地址
		 */
		public static final int AddressOperationActivity = 0x7f090022;
		/**
		 * Partner of AddressOperationActivity, one higher: 0x7f090023 against 0x7f090022.
		 */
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
		 * AuthActivity and AuthActivityId are 0x7f090028 and 0x7f090029. The pair carries no doc
		 * comment but keeps the same one-apart numbering as the documented pairs.
		 */
		public static final int AuthActivity = 0x7f090028;
		/**
		 * Second half of the Auth pair; being a string ID, it is looked up in the string table,
		 * not among view IDs.
		 */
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
		 * The Bbs-prefixed entries from here down to BbsUserInfoActivity run from 0x7f09002e to
		 * 0x7f090042, one step per line. None of them has an Id partner, unlike the pairs above
		 * and below, so each Bbs name maps to exactly one constant.
		 */
		public static final int BbsAddLabelActivity = 0x7f09002e;
		/**
		 * 0x7f09002f, one above BbsAddLabelActivity; the Bbs run stays consecutive.
		 */
		public static final int BbsAddTopicActivity = 0x7f09002f;
		/**
		 * 0x7f090030, next in the consecutive Bbs run.
		 */
		public static final int BbsAlbumsActivity = 0x7f090030;
		/**
		 * 0x7f090031 in the consecutive Bbs run.
		 */
		public static final int BbsBabyStickerActivity = 0x7f090031;
		/**
		 * 0x7f090032. Compare BbsCommentListActivity just below at 0x33: the two are separate
		 * constants, not a pair.
		 */
		public static final int BbsCommentActivity = 0x7f090032;
		/**
		 * 0x7f090033, next after BbsCommentActivity.
		 */
		public static final int BbsCommentListActivity = 0x7f090033;
		/**
		 * 0x7f090034, continuing the Bbs run.
		 */
		public static final int BbsDynamicEditActivity = 0x7f090034;
		/**
		 * 社区首页
		 */
		public static final int BbsHomeActivity = 0x7f090035;
		/**
		 * 0x7f090036, directly after BbsHomeActivity's 0x35.
		 */
		public static final int BbsLabelDetailsActivity = 0x7f090036;
		/**
		 * 0x7f090037 in the Bbs run.
		 */
		public static final int BbsMoreTopicsActivity = 0x7f090037;
		/**
		 * 0x7f090038 in the Bbs run.
		 */
		public static final int BbsNormalUserInfoActivity = 0x7f090038;
		/**
		 * 0x7f090039 in the Bbs run.
		 */
		public static final int BbsPicCropActivity = 0x7f090039;
		/**
		 * 0x7f09003a in the Bbs run.
		 */
		public static final int BbsPicDynamicDetailsActivity = 0x7f09003a;
		/**
		 * 0x7f09003b. Compare BbsPopularityMomListActivity below at 0x3c; they are adjacent but
		 * distinct.
		 */
		public static final int BbsPopularityMomActivity = 0x7f09003b;
		/**
		 * 0x7f09003c in the Bbs run.
		 */
		public static final int BbsPopularityMomListActivity = 0x7f09003c;
		/**
		 * 0x7f09003d in the Bbs run.
		 */
		public static final int BbsProjectDetailActivity = 0x7f09003d;
		/**
		 * 0x7f09003e in the Bbs run.
		 */
		public static final int BbsPublishDynamicActivity = 0x7f09003e;
		/**
		 * 0x7f09003f in the Bbs run.
		 */
		public static final int BbsSpecialListActivity = 0x7f09003f;
		/**
		 * 0x7f090040 in the Bbs run.
		 */
		public static final int BbsTopicListActivity = 0x7f090040;
		/**
		 * 0x7f090041 in the Bbs run.
		 */
		public static final int BbsTopicsDetailsActivity = 0x7f090041;
		/**
		 * 0x7f090042, the last of the Bbs run; BrowseActivity follows at 0x43.
		 */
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
		 * CaptureActivity pair: 0x7f090047 and 0x7f090048, with the Id name one higher as in the
		 * other pairs.
		 */
		public static final int CaptureActivity = 0x7f090047;
		/**
		 * Second half of the Capture pair, 0x48.
		 */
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
		 * Partner of CommentActivity, one higher at 0x7f090050.
		 */
		public static final int CommentActivityId = 0x7f090050;
		/**
		 * CommentAppActivity and its Id sit at 0x51 and 0x52, right after the CommentActivity
		 * pair; they are separate names, not aliases of it.
		 */
		public static final int CommentAppActivity = 0x7f090051;
		/**
		 * 0x7f090052, one above CommentAppActivity.
		 */
		public static final int CommentAppActivityId = 0x7f090052;
		/**
		 * CommentEnableOrderListActivity pair at 0x53 and 0x54.
		 */
		public static final int CommentEnableOrderListActivity = 0x7f090053;
		/**
		 * 0x7f090054, partner of the entry above.
		 */
		public static final int CommentEnableOrderListActivityId = 0x7f090054;
		/**
		 * 优惠券列表页面
		 */
		public static final int CouponActivity = 0x7f090055;
		/**
		 * 优惠券列表ID
		 */
		public static final int CouponActivityId = 0x7f090056;
		/**
		 * CouponCodeActivity pair at 0x57 and 0x58, directly after the Coupon pair at 0x55 and
		 * 0x56.
		 */
		public static final int CouponCodeActivity = 0x7f090057;
		/**
		 * 0x7f090058, partner of CouponCodeActivity.
		 */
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
		 * Spelled Feekback as declared; any code that reads it must use this exact spelling. The
		 * pair is 0x61 and 0x62.
		 */
		public static final int FeekbackActivity = 0x7f090061;
		/**
		 * 0x7f090062, partner of FeekbackActivity.
		 */
		public static final int FeekbackActivityId = 0x7f090062;
		/**
		 * FilterActivity pair at 0x63 and 0x64. A lowercase string named filter also exists
		 * further down at 0x7f0901a6; the two are different constants.
		 */
		public static final int FilterActivity = 0x7f090063;
		/**
		 * 0x7f090064, partner of FilterActivity.
		 */
		public static final int FilterActivityId = 0x7f090064;
		/**
		 * 导航界面
		 */
		public static final int GuideActivity = 0x7f090065;
		/**
		 * 导航界面ID
		 */
		public static final int GuideActivityId = 0x7f090066;
		/**
		 * HaiTaoAlipayActivity pair at 0x67 and 0x68. It is distinct from the AlipayActivity pair
		 * at 0x26 and 0x27 and from WebAlipayActivity near the end of the capitalised block.
		 */
		public static final int HaiTaoAlipayActivity = 0x7f090067;
		/**
		 * 0x7f090068, partner of HaiTaoAlipayActivity.
		 */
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
		 * IdCardListActivity and IdCardUploadActivity take 0x6b and 0x6c. Neither has an Id
		 * partner, so the pairing rule does not hold for every Activity-named entry.
		 */
		public static final int IdCardListActivity = 0x7f09006b;
		/**
		 * 0x7f09006c, one above IdCardListActivity; not its partner, just the next name in order.
		 */
		public static final int IdCardUploadActivity = 0x7f09006c;
		/**
		 * 订单发票
		 */
		public static final int InvoiceActivity = 0x7f09006d;
		/**
		 * 0x7f09006e, one above InvoiceActivity.
		 */
		public static final int InvoiceActivityId = 0x7f09006e;
		/**
		 * LoginActivity at 0x6f; its Id partner comes next at 0x70.
		 */
		public static final int LoginActivity = 0x7f09006f;
		/**
		 * 登陆ID
		 */
		public static final int LoginActivityId = 0x7f090070;
		/**
		 * LoginBindActivity at 0x71 has no Id partner; LuckyMondayActivity takes 0x72 next.
		 */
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
		 * ModifyNickActivity at 0x74, single, with no Id partner.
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
		 * OrderFlowActivity pair at 0x7f and 0x80.
		 */
		public static final int OrderFlowActivity = 0x7f09007f;
		/**
		 * 0x7f090080, partner of OrderFlowActivity.
		 */
		public static final int OrderFlowActivityId = 0x7f090080;
		/**
		 * OrderFlowListActivity at 0x81; its partner at 0x82 carries the doc comment that follows.
		 */
		public static final int OrderFlowListActivity = 0x7f090081;
		/**
		 * 订单状态
		 */
		public static final int OrderFlowListActivityId = 0x7f090082;
		/**
		 * 支付
		 */
		public static final int PayActivity = 0x7f090083;
		/**
		 * 0x7f090084, one above PayActivity.
		 */
		public static final int PayActivityId = 0x7f090084;
		/**
		 * PregnancyListActivity at 0x85 and PregnancyUploadActivity at 0x86, both single, like the
		 * IdCard entries.
		 */
		public static final int PregnancyListActivity = 0x7f090085;
		/**
		 * 0x7f090086, next after PregnancyListActivity.
		 */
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
		 * PromGetActivity pair at 0x91 and 0x92.
		 */
		public static final int PromGetActivity = 0x7f090091;
		/**
		 * 0x7f090092, partner of PromGetActivity.
		 */
		public static final int PromGetActivityId = 0x7f090092;
		/**
		 * PromListActivity at 0x93; its partner at 0x94 has the doc comment below.
		 */
		public static final int PromListActivity = 0x7f090093;
		/**
		 * 优惠券记录界面id
		 */
		public static final int PromListActivityId = 0x7f090094;
		/**
		 * PromotionActivity at 0x95; partner at 0x96.
		 */
		public static final int PromotionActivity = 0x7f090095;
		/**
		 * 优惠券界面ID
		 */
		public static final int PromotionActivityId = 0x7f090096;
		/**
		 * RegisterEmailActivity at 0x97; the doc comment below sits on its Id partner at 0x98.
		 */
		public static final int RegisterEmailActivity = 0x7f090097;
		/**
		 * 邮箱注册
		 */
		public static final int RegisterEmailActivityId = 0x7f090098;
		/**
		 * RegisterMobileActivity at 0x99; partner at 0x9a.
		 */
		public static final int RegisterMobileActivity = 0x7f090099;
		/**
		 * 手机注册ID
		 */
		public static final int RegisterMobileActivityId = 0x7f09009a;
		/**
		 * ResetPwdActivity pair at 0x9b and 0x9c.
		 */
		public static final int ResetPwdActivity = 0x7f09009b;
		/**
		 * 0x7f09009c, partner of ResetPwdActivity.
		 */
		public static final int ResetPwdActivityId = 0x7f09009c;
		/**
		 * 特卖汇
		 */
		public static final int SaleActivity = 0x7f09009d;
		/**
		 * 0x7f09009e, one above SaleActivity.
		 */
		public static final int SaleActivityId = 0x7f09009e;
		/**
		 * SearchActivity pair at 0x9f and 0xa0.
		 */
		public static final int SearchActivity = 0x7f09009f;
		/**
		 * 0x7f0900a0, partner of SearchActivity.
		 */
		public static final int SearchActivityId = 0x7f0900a0;
		/**
		 * SettlementActivity at 0xa1; the doc comment for it sits on its Id partner at 0xa2.
		 */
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
		 * 0x7f0900ac, one above SplashActivity.
		 */
		public static final int SplashActivityId = 0x7f0900ac;
		/**
		 * SubmitAlipayResultActivity pair at 0xad and 0xae. It is one of three Submit...Result
		 * pairs with neighbouring values (0xad to 0xb2).
		 */
		public static final int SubmitAlipayResultActivity = 0x7f0900ad;
		/**
		 * 0x7f0900ae, partner of SubmitAlipayResultActivity.
		 */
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
		 * The UM entries hold the lowest string values, 0x7f090000 through 0x7f09000c, even though
		 * they are declared after entries numbered up to 0xb2. Java gives declaration order no
		 * meaning for constants, so placement in the source does not affect a value.
		 * UMBreak_Network is entry 0x0001.
		 */
		public static final int UMBreak_Network = 0x7f090001;
		/**
		 * 0x7f090002 in the low UM block.
		 */
		public static final int UMDialog_InstallAPK = 0x7f090002;
		/**
		 * 0x7f090003 in the low UM block.
		 */
		public static final int UMGprsCondition = 0x7f090003;
		/**
		 * 0x7f090004 in the low UM block.
		 */
		public static final int UMIgnore = 0x7f090004;
		/**
		 * 0x7f090005 in the low UM block.
		 */
		public static final int UMNewVersion = 0x7f090005;
		/**
		 * 0x7f090006 in the low UM block.
		 */
		public static final int UMNotNow = 0x7f090006;
		/**
		 * 0x7f090007 in the low UM block.
		 */
		public static final int UMTargetSize = 0x7f090007;
		/**
		 * 0x7f090008 in the low UM block.
		 */
		public static final int UMToast_IsUpdating = 0x7f090008;
		/**
		 * The only UM entry outside the 0x00–0x0c block: its value is 0x7f0900b3. That places it
		 * between SubmitResultActivityId at 0xb2 and UserInfoModifyActivity at 0xb4, matching its
		 * alphabetical position, not its UM neighbours.
		 */
		public static final int UMUpdateCheck = 0x7f0900b3;
		/**
		 * 0x7f090009, back in the low UM block after UMUpdateCheck's outlier value.
		 */
		public static final int UMUpdateContent = 0x7f090009;
		/**
		 * 0x7f09000a in the low UM block.
		 */
		public static final int UMUpdateNow = 0x7f09000a;
		/**
		 * 0x7f09000b in the low UM block.
		 */
		public static final int UMUpdateSize = 0x7f09000b;
		/**
		 * 0x7f09000c, the top of the low UM block. Values then resume at 0xb4 with
		 * UserInfoModifyActivity.
		 */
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
		 * 0x7f0900ba, partner of WebAlipayActivity, and the last of the capitalised names. The
		 * lowercase names start at 0xbb directly after it.
		 */
		public static final int WebAlipayActivityId = 0x7f0900ba;
		/**
		 * First lowercase string name, at 0x7f0900bb. From here the lowercase entries carry rising
		 * values in the order declared.
		 */
		public static final int about_bianjie = 0x7f0900bb;
		/**
		 * 0x7f0900bc. Its numbered siblings about_drompt1 and about_drompt2 follow at 0xbd and
		 * 0xbe.
		 */
		public static final int about_drompt = 0x7f0900bc;
		/**
		 * 有任何使用问题
		 */
		public static final int about_drompt1 = 0x7f0900bd;
		/**
		 * 价格实惠,品质保证
		 */
		public static final int about_drompt2 = 0x7f0900be;
		/**
		 * about_gexing at 0xbf, continuing the about_ group.
		 */
		public static final int about_gexing = 0x7f0900bf;
		/**
		 * about_guwen at 0xc0.
		 */
		public static final int about_guwen = 0x7f0900c0;
		/**
		 * about_online at 0xc1.
		 */
		public static final int about_online = 0x7f0900c1;
		/**
		 * 商品订单服务
		 */
		public static final int about_order_text = 0x7f0900c2;
		/**
		 * about_pingzhi at 0xc3, after about_order_text at 0xc2.
		 */
		public static final int about_pingzhi = 0x7f0900c3;
		/**
		 * about_quanqiu at 0xc4.
		 */
		public static final int about_quanqiu = 0x7f0900c4;
		/**
		 * 关于我们的描述
		 */
		public static final int about_text = 0x7f0900c5;
		/**
		 * about_tiexin at 0xc6, between about_text at 0xc5 and about_version at 0xc7.
		 */
		public static final int about_tiexin = 0x7f0900c6;
		/**
		 * 关于我们的版本
		 */
		public static final int about_version = 0x7f0900c7;
		/**
		 * about_yizhan at 0xc8.
		 */
		public static final int about_yizhan = 0x7f0900c8;
		/**
		 * about_zhuanye at 0xc9, the last about_ entry.
		 */
		public static final int about_zhuanye = 0x7f0900c9;
		/**
		 * Spelled accouont as declared, at 0xca; bind_accouont_exist and bind_accouont_no further
		 * down keep the same spelling.
		 */
		public static final int accouont = 0x7f0900ca;
		/**
		 * action_settings here is string 0x7f0900cb. An id with the same name exists at
		 * 0x7f0c0a4c; the qualifier R2.string or R2.id decides which one a caller gets.
		 */
		public static final int action_settings = 0x7f0900cb;
		/**
		 * 0x7f0900cc.
		 */
		public static final int activities_area = 0x7f0900cc;
		/**
		 * Spelled addrese as declared; failure at 0xcd and success at 0xce are separate constants.
		 */
		public static final int add_addrese_failed = 0x7f0900cd;
		/**
		 * 0x7f0900ce, the success counterpart of add_addrese_failed.
		 */
		public static final int add_addrese_success = 0x7f0900ce;
		/**
		 * 0x7f0900cf.
		 */
		public static final int add_address = 0x7f0900cf;
		/**
		 * 0x7f0900d0.
		 */
		public static final int add_buy_cart_success = 0x7f0900d0;
		/**
		 * 0x7f0900d1.
		 */
		public static final int add_car = 0x7f0900d1;
		/**
		 * 0x7f0900d2.
		 */
		public static final int add_collect_success = 0x7f0900d2;
		/**
		 * 0x7f0900d3.
		 */
		public static final int add_icon_text = 0x7f0900d3;
		/**
		 * 0x7f0900d4.
		 */
		public static final int add_invoices_info_tip = 0x7f0900d4;
		/**
		 * 0x7f0900d5.
		 */
		public static final int add_receiver_info_tip = 0x7f0900d5;
		/**
		 * 0x7f0900d6; address_default and address_manager follow at 0xd7 and 0xd8.
		 */
		public static final int address = 0x7f0900d6;
		/**
		 * 0x7f0900d7.
		 */
		public static final int address_default = 0x7f0900d7;
		/**
		 * 0x7f0900d8.
		 */
		public static final int address_manager = 0x7f0900d8;
		/**
		 * 0x7f0900d9.
		 */
		public static final int agreement_show = 0x7f0900d9;
		/**
		 * String albums_upload is 0x7f0900da. The id class has its own albums_upload at
		 * 0x7f0c00b4, a different value with a different type byte.
		 */
		public static final int albums_upload = 0x7f0900da;
		/**
		 * 0x7f0900db.
		 */
		public static final int alipay_login = 0x7f0900db;
		/**
		 * 0x7f0900dc.
		 */
		public static final int all_comment = 0x7f0900dc;
		/**
		 * The allready_ entries run 0xdd to 0xe0, spelled as declared.
		 */
		public static final int allready_attention_mom = 0x7f0900dd;
		/**
		 * 0x7f0900de. The id class also has allready_buy_goods, at 0x7f0c00e3.
		 */
		public static final int allready_buy_goods = 0x7f0900de;
		/**
		 * 0x7f0900df.
		 */
		public static final int allready_sale_out = 0x7f0900df;
		/**
		 * 0x7f0900e0.
		 */
		public static final int allready_used_text = 0x7f0900e0;
		/**
		 * app_name is string 0x7f0900e1.
		 */
		public static final int app_name = 0x7f0900e1;
		/**
		 * String apply_after_sale at 0x7f0900e2. The id class has apply_after_sale at 0x7f0c06a3;
		 * the names match but the values differ.
		 */
		public static final int apply_after_sale = 0x7f0900e2;
		/**
		 * 0x7f0900e3.
		 */
		public static final int apply_after_sale_promt = 0x7f0900e3;
		/**
		 * 0x7f0900e4.
		 */
		public static final int apply_service = 0x7f0900e4;
		/**
		 * 退出支付宝授权返回信息
		 */
		public static final int auth_exit = 0x7f0900e5;
		/**
		 * Spelled faild as declared, at 0xe6, between auth_exit at 0xe5 and auth_success at 0xe7.
		 */
		public static final int auth_faild = 0x7f0900e6;
		/**
		 * 授权成功返回信息
		 */
		public static final int auth_success = 0x7f0900e7;
		/**
		 * authfail at 0xe8 and authok at 0xe9 are separate constants from auth_faild and
		 * auth_success above, even though the names are close.
		 */
		public static final int authfail = 0x7f0900e8;
		/**
		 * 0x7f0900e9.
		 */
		public static final int authok = 0x7f0900e9;
		/**
		 * 头像编辑
		 */
		public static final int avatar = 0x7f0900ea;
		/**
		 * baby_bir at 0xeb and baby_date at 0xec come before the documented baby_date_alert at
		 * 0xed.
		 */
		public static final int baby_bir = 0x7f0900eb;
		/**
		 * 0x7f0900ec.
		 */
		public static final int baby_date = 0x7f0900ec;
		/**
		 * 宝宝生日提示
		 */
		public static final int baby_date_alert = 0x7f0900ed;
		/**
		 * 宝宝生日日期
		 */
		public static final int baby_date_number = 0x7f0900ee;
		/**
		 * 0x7f0900ef.
		 */
		public static final int baby_plain = 0x7f0900ef;
		/**
		 * 0x7f0900f0.
		 */
		public static final int baby_sex = 0x7f0900f0;
		/**
		 * babycoin_get at 0xf1 and babycoin_spend at 0xf2.
		 */
		public static final int babycoin_get = 0x7f0900f1;
		/**
		 * 0x7f0900f2.
		 */
		public static final int babycoin_spend = 0x7f0900f2;
		/**
		 * String back is 0x7f0900f3. R2.id.back is 0x7f0c0a4e and R2.drawable.back is 0x7f020044:
		 * three distinct constants share the name.
		 */
		public static final int back = 0x7f0900f3;
		/**
		 * 0x7f0900f4. An id named back_cart also exists, at 0x7f0c0253.
		 */
		public static final int back_cart = 0x7f0900f4;
		/**
		 * 0x7f0900f5.
		 */
		public static final int back_description = 0x7f0900f5;
		/**
		 * 0x7f0900f6.
		 */
		public static final int back_home = 0x7f0900f6;
		/**
		 * 0x7f0900f7. The id class also has back_index, at 0x7f0c06c2.
		 */
		public static final int back_index = 0x7f0900f7;
		/**
		 * 0x7f0900f8.
		 */
		public static final int bad_comment = 0x7f0900f8;
		/**
		 * 二维码扫描
		 */
		public static final int barcode_exit = 0x7f0900f9;
		/**
		 * 0x7f0900fa, right after barcode_exit at 0xf9.
		 */
		public static final int barcode_scan_btn = 0x7f0900fa;
		/**
		 * The lowercase bbs_ strings start here at 0xfb. They are string IDs and are unrelated to
		 * the capitalised Bbs...Activity strings at 0x2e–0x42.
		 */
		public static final int bbs_add_attention = 0x7f0900fb;
		/**
		 * 0x7f0900fc.
		 */
		public static final int bbs_add_join_topic = 0x7f0900fc;
		/**
		 * 发布标签
		 */
		public static final int bbs_add_lebel = 0x7f0900fd;
		/**
		 * 加1
		 */
		public static final int bbs_add_num = 0x7f0900fe;
		/**
		 * bbs_add_topic at 0xff and bbs_add_topic_text at 0x100: the low 16 bits cross from 0x00ff
		 * to 0x0100 with no change in the type byte.
		 */
		public static final int bbs_add_topic = 0x7f0900ff;
		/**
		 * 0x7f090100.
		 */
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
		/**
		 * Spelled tilte as declared, at 0x10b.
		 */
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
		/**
		 * 0x7f09010f.
		 */
		public static final int bbs_comment_list = 0x7f09010f;
		/**
		 * 超过限制字数
		 */
		public static final int bbs_content_max_limit = 0x7f090110;
		/**
		 * 0x7f090111.
		 */
		public static final int bbs_del = 0x7f090111;
		/**
		 * Spelled hine as declared, at 0x112.
		 */
		public static final int bbs_dynamic_hine = 0x7f090112;
		/**
		 * 0x7f090113.
		 */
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
		/**
		 * 0x7f090117.
		 */
		public static final int bbs_focus_topic = 0x7f090117;
		/**
		 * 0x7f090118.
		 */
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
		/**
		 * 0x7f09011e.
		 */
		public static final int bbs_label_outofindex = 0x7f09011e;
		/**
		 * 已赞
		 */
		public static final int bbs_lauded = 0x7f09011f;
		/**
		 * 0x7f090120.
		 */
		public static final int bbs_location_hide_text = 0x7f090120;
		/**
		 * 0x7f090121.
		 */
		public static final int bbs_login_hint = 0x7f090121;
		/**
		 * 添加水印
		 */
		public static final int bbs_mark_pic = 0x7f090122;
		/**
		 * 点击图片添加水印
		 */
		public static final int bbs_mark_pic_text = 0x7f090123;
		/**
		 * bbs_more at 0x124; the documented bbs_more_* entries follow at 0x125 to 0x128.
		 */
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
		/**
		 * 0x7f090130.
		 */
		public static final int bbs_popl_mom_list = 0x7f090130;
		/**
		 * 链接地址错误
		 */
		public static final int bbs_project_url_error = 0x7f090131;
		/**
		 * bbs_publish at 0x132; the documented bbs_publish_* entries follow at 0x133 to 0x136.
		 */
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
		/**
		 * bbs_recommend at 0x138, before bbs_recommend_mother at 0x139.
		 */
		public static final int bbs_recommend = 0x7f090138;
		/**
		 * 为你推荐的马妈
		 */
		public static final int bbs_recommend_mother = 0x7f090139;
		/**
		 * 0x7f09013a.
		 */
		public static final int bbs_report = 0x7f09013a;
		/**
		 * ￥
		 */
		public static final int bbs_rmb_mark = 0x7f09013b;
		/**
		 * 你想说
		 */
		public static final int bbs_say_topic = 0x7f09013c;
		/**
		 * 0x7f09013d.
		 */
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
		/**
		 * Spelled praze as declared, like bbs_topic_not_praze above, at 0x142.
		 */
		public static final int bbs_topic_receive_praze_fail = 0x7f090142;
		/**
		 * Spelled befor as declared, at 0x143.
		 */
		public static final int befor = 0x7f090143;
		/**
		 * bfd_guess_youneed at 0x144 and bfd_loading at 0x145. The dimen class also has bfd_
		 * names, with 0x7f07 values.
		 */
		public static final int bfd_guess_youneed = 0x7f090144;
		/**
		 * 0x7f090145.
		 */
		public static final int bfd_loading = 0x7f090145;
		/**
		 * bind_account at 0x146; bind_account_pwd_tip at 0x147 comes before the accouont-spelled
		 * entries at 0x148 and 0x149.
		 */
		public static final int bind_account = 0x7f090146;
		/**
		 * 0x7f090147.
		 */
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
		/**
		 * boy_baby at 0x14c; girl_baby is further down at 0x1b0, since ordering follows the name.
		 */
		public static final int boy_baby = 0x7f09014c;
		/**
		 * 0x7f09014d.
		 */
		public static final int button_ok = 0x7f09014d;
		/**
		 * The buy_cart_ strings run 0x14e to 0x152, with buy_cart_sale_text_1 last at 0x152.
		 */
		public static final int buy_cart_city = 0x7f09014e;
		/**
		 * 0x7f09014f.
		 */
		public static final int buy_cart_city_text = 0x7f09014f;
		/**
		 * 0x7f090150.
		 */
		public static final int buy_cart_haitao = 0x7f090150;
		/**
		 * 0x7f090151, one below buy_cart_sale_text_1.
		 */
		public static final int buy_cart_sale_text = 0x7f090151;
		/**
		 * 特卖汇
		 */
		public static final int buy_cart_sale_text_1 = 0x7f090152;
		/**
		 * Spelled litter as declared, at 0x153.
		 */
		public static final int buy_count_litter = 0x7f090153;
		/**
		 * 0x7f090154.
		 */
		public static final int cancel_choose_success_text = 0x7f090154;
		/**
		 * 0x7f090155.
		 */
		public static final int cancel_choose_text = 0x7f090155;
		/**
		 * 0x7f090156.
		 */
		public static final int cancel_order = 0x7f090156;
		/**
		 * 0x7f090157.
		 */
		public static final int cancel_pay_money = 0x7f090157;
		/**
		 * cart_checkout at 0x158, before cart_done at 0x159.
		 */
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
		 * 0x7f09015c.
		 */
		public static final int cent = 0x7f09015c;
		/**
		 * 修改密码
		 */
		public static final int change_pwd = 0x7f09015d;
		/**
		 * 0x7f09015e, next after change_pwd.
		 */
		public static final int change_pwd_ok = 0x7f09015e;
		/**
		 * 0x7f09015f.
		 */
		public static final int choose_invoice_title_type = 0x7f09015f;
		/**
		 * 0x7f090160.
		 */
		public static final int choose_over_text = 0x7f090160;
		/**
		 * 0x7f090161.
		 */
		public static final int clear_conditions = 0x7f090161;
		/**
		 * 清除缓存
		 */
		public static final int clear_image_cache = 0x7f090162;
		/**
		 * String close is 0x7f090163; R2.drawable.close is the separate value 0x7f020114.
		 */
		public static final int close = 0x7f090163;
		/**
		 * 0x7f090164.
		 */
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
		/**
		 * 0x7f090168, after color_spec at 0x167.
		 */
		public static final int color_text = 0x7f090168;
		/**
		 * String comment at 0x169. The comment_* entries that follow (0x16a onward) are separate
		 * constants.
		 */
		public static final int comment = 0x7f090169;
		/**
		 * 0x7f09016a.
		 */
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
		/**
		 * 0x7f090170.
		 */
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
		/**
		 * confirm_install at 0x175 and confirm_install_hint at 0x176.
		 */
		public static final int confirm_install = 0x7f090175;
		/**
		 * 0x7f090176.
		 */
		public static final int confirm_install_hint = 0x7f090176;
		/**
		 * 联系我们
		 */
		public static final int contact_phone = 0x7f090177;
		/**
		 * String coupon_bg at 0x178; drawable coupon_background is a different name and value.
		 */
		public static final int coupon_bg = 0x7f090178;
		/**
		 * 0x7f090179.
		 */
		public static final int coupon_tip_text = 0x7f090179;
		/**
		 * 创建账号
		 */
		public static final int create_account_number = 0x7f09017a;
		/**
		 * 申请退货
		 */
		public static final int custom_btn_refund = 0x7f09017b;
		/**
		 * 0x7f09017c.
		 */
		public static final int custom_service_des = 0x7f09017c;
		/**
		 * 处理详情格式
		 */
		public static final int custom_service_des_bottom = 0x7f09017d;
		/**
		 * 0x7f09017e.
		 */
		public static final int custom_service_handle = 0x7f09017e;
		/**
		 * 问题描述
		 */
		public static final int custom_service_title = 0x7f09017f;
		/**
		 * 售后原因 ：xxx
		 */
		public static final int custom_servive_hint_ = 0x7f090180;
		/**
		 * Spelled sevice as declared, at 0x181; custom_sevice_hint_bottom follows at 0x182.
		 */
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
		 * 0x7f090184; hour sits further down at 0x1bf, following name order.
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
		/**
		 * del_addrese_failed at 0x188 and del_addrese_success at 0x189, spelled like the
		 * add_addrese pair.
		 */
		public static final int del_addrese_failed = 0x7f090188;
		/**
		 * 0x7f090189.
		 */
		public static final int del_addrese_success = 0x7f090189;
		/**
		 * 0x7f09018a.
		 */
		public static final int delete = 0x7f09018a;
		/**
		 * 删除身份
		 */
		public static final int delete_Identity_message = 0x7f09018b;
		/**
		 * 删除孕期
		 */
		public static final int delete_Pregnancy_message = 0x7f09018c;
		/**
		 * delete_collect_faild at 0x18d and delete_collect_success at 0x18e.
		 */
		public static final int delete_collect_faild = 0x7f09018d;
		/**
		 * 0x7f09018e.
		 */
		public static final int delete_collect_success = 0x7f09018e;
		/**
		 * 0x7f09018f.
		 */
		public static final int delivery_info = 0x7f09018f;
		/**
		 * 0x7f090190.
		 */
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
		/**
		 * 0x7f090196.
		 */
		public static final int editor_address = 0x7f090196;
		/**
		 * 邮箱注册文案
		 */
		public static final int email_text = 0x7f090197;
		/**
		 * 装修
		 */
		public static final int embellish = 0x7f090198;
		/**
		 * 0x7f090199.
		 */
		public static final int empty_comment_tip = 0x7f090199;
		/**
		 * 0x7f09019a.
		 */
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
		/**
		 * Spelled falied as declared, at 0x19e.
		 */
		public static final int falied_pay_money = 0x7f09019e;
		/**
		 * fapiao_tips at 0x19f, before its numbered siblings at 0x1a0 and 0x1a1.
		 */
		public static final int fapiao_tips = 0x7f09019f;
		/**
		 * 发票内容类别
		 */
		public static final int fapiao_tips1 = 0x7f0901a0;
		/**
		 * 发票类型
		 */
		public static final int fapiao_tips2 = 0x7f0901a1;
		/**
		 * 0x7f0901a2.
		 */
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
		/**
		 * String filter is 0x7f0901a6, separate from the string FilterActivity at 0x7f090063.
		 */
		public static final int filter = 0x7f0901a6;
		/**
		 * 下部的功能块
		 */
		public static final int footer_text = 0x7f0901a7;
		/**
		 * 0x7f0901a8.
		 */
		public static final int forget_pwd = 0x7f0901a8;
		/**
		 * 0x7f0901a9.
		 */
		public static final int free_shipping = 0x7f0901a9;
		/**
		 * GA手机分类ga_category
		 */
		public static final int ga_category = 0x7f0901aa;
		/**
		 * GAlabel
		 */
		public static final int ga_label = 0x7f0901ab;
		/**
		 * 0x7f0901ac.
		 */
		public static final int get_baby_coin = 0x7f0901ac;
		/**
		 * 结算金额
		 */
		public static final int get_buy_text = 0x7f0901ad;
		/**
		 * 0x7f0901ae.
		 */
		public static final int get_over_text = 0x7f0901ae;
		/**
		 * 0x7f0901af.
		 */
		public static final int get_validate_code = 0x7f0901af;
		/**
		 * 0x7f0901b0.
		 */
		public static final int girl_baby = 0x7f0901b0;
		/**
		 * 0x7f0901b1.
		 */
		public static final int go_commit = 0x7f0901b1;
		/**
		 * 0x7f0901b2.
		 */
		public static final int go_home_look = 0x7f0901b2;
		/**
		 * 0x7f0901b3.
		 */
		public static final int good_comment = 0x7f0901b3;
		/**
		 * 0x7f0901b4.
		 */
		public static final int goods_no_have = 0x7f0901b4;
		/**
		 * 0x7f0901b5.
		 */
		public static final int goodscate = 0x7f0901b5;
		/**
		 * 用邮箱注册
		 */
		public static final int goto_email_rigist = 0x7f0901b6;
		/**
		 * 用手机号注册
		 */
		public static final int goto_mobile_rigist = 0x7f0901b7;
		/**
		 * 0x7f0901b8.
		 */
		public static final int goto_pay = 0x7f0901b8;
		/**
		 * growingio_project_id at 0x1b9 and growingio_url_scheme at 0x1ba are resource IDs only;
		 * the text they point to is not held here.
		 */
		public static final int growingio_project_id = 0x7f0901b9;
		/**
		 * 0x7f0901ba.
		 */
		public static final int growingio_url_scheme = 0x7f0901ba;
		/**
		 * 你尚未购买商品
		 */
		public static final int have_no_product_text = 0x7f0901bb;
		/**
		 * 0x7f0901bc.
		 */
		public static final int hello_world = 0x7f0901bc;
		/**
		 * 全部话题
		 */
		public static final int home_topic = 0x7f0901bd;
		/**
		 * 0x7f0901be.
		 */
		public static final int homepersonal_search_keyword = 0x7f0901be;
		/**
		 * 0x7f0901bf.
		 */
		public static final int hour = 0x7f0901bf;
		/**
		 * 0x7f0901c0.
		 */
		public static final int huangou_text = 0x7f0901c0;
		/**
		 * The id_card strings run 0x1c1 to 0x1c5. Despite the id_ prefix, they belong to the
		 * string class, not the id class.
		 */
		public static final int id_card = 0x7f0901c1;
		/**
		 * Spelled ertification as declared, at 0x1c2.
		 */
		public static final int id_card_ertification = 0x7f0901c2;
		/**
		 * 0x7f0901c3.
		 */
		public static final int id_card_name = 0x7f0901c3;
		/**
		 * 0x7f0901c4.
		 */
		public static final int id_card_num = 0x7f0901c4;
		/**
		 * 0x7f0901c5.
		 */
		public static final int id_card_tip = 0x7f0901c5;
		/**
		 * idcard_Positive at 0x1c6 and idcard_Reversed at 0x1c7. The capital letters are part of
		 * the names, so callers must match them exactly.
		 */
		public static final int idcard_Positive = 0x7f0901c6;
		/**
		 * 0x7f0901c7.
		 */
		public static final int idcard_Reversed = 0x7f0901c7;
		/**
		 * 0x7f0901c8.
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
		 * invoices_exit at 0x1cb, invoices_exit_not at 0x1cc and invoices_or_not at 0x1cd follow
		 * the documented invoices at 0x1ca.
		 */
		public static final int invoices_exit = 0x7f0901cb;
		/**
		 * 0x7f0901cc.
		 */
		public static final int invoices_exit_not = 0x7f0901cc;
		/**
		 * 0x7f0901cd.
		 */
		public static final int invoices_or_not = 0x7f0901cd;
		/**
		 * 参与话题
		 */
		public static final int join_topic = 0x7f0901ce;

    

        /**
         * Here the values are 0x7f090377 and up, while join_topic above is 0x7f0901ce.
         * Neighbouring constants need not hold neighbouring values; only the 0x7f09 high half
         * stays fixed. The indentation change has no effect on the class.
         */
        public static final int upload_id_card_tip1=0x7f090377;
        /**
         * 0x7f090378.
         */
        public static final int upload_picture=0x7f090378;
        /**
         * 0x7f090379.
         */
        public static final int upload_pregnancy=0x7f090379;
        /**
         * The url_ strings run 0x37a to 0x386. Each is the ID of a string resource, not a URL
         * itself.
         */
        public static final int url_cart=0x7f09037a;
        /**
         * Spelled categroy as declared, at 0x37b.
         */
        public static final int url_categroy=0x7f09037b;
        /**
         * 0x7f09037c.
         */
        public static final int url_flash_category=0x7f09037c;
        /**
         * 0x7f09037d.
         */
        public static final int url_flash_goods=0x7f09037d;
        /**
         * 0x7f09037e.
         */
        public static final int url_goods_details=0x7f09037e;
        /**
         * url_goods_list at 0x37f and url_goods_list_search at 0x380 are distinct, as is
         * url_goods_search at 0x381.
         */
        public static final int url_goods_list=0x7f09037f;
        /**
         * 0x7f090380.
         */
        public static final int url_goods_list_search=0x7f090380;
        /**
         * 0x7f090381.
         */
        public static final int url_goods_search=0x7f090381;
        /**
         * 0x7f090382.
         */
        public static final int url_index=0x7f090382;
        /**
         * 0x7f090383.
         */
        public static final int url_order_comment_list=0x7f090383;
        /**
         * 0x7f090384.
         */
        public static final int url_order_details=0x7f090384;
        /**
         * 0x7f090385.
         */
        public static final int url_order_list=0x7f090385;
        /**
         * 0x7f090386, the last url_ entry.
         */
        public static final int url_order_orderflow=0x7f090386;
        /**
         * 0x7f090387.
         */
        public static final int use_coupon=0x7f090387;
        /**
         * 0x7f090388.
         */
        public static final int use_success_text=0x7f090388;
        /**
         * 0x7f090389.
         */
        public static final int used_voucher_text=0x7f090389;
        /**
         * 0x7f09038a.
         */
        public static final int user_info=0x7f09038a;
        /**
         * 0x7f09038b.
         */
        public static final int user_name=0x7f09038b;
        /**
         * String user_real_code at 0x38c; R2.id.user_real_code is the different value 0x7f0c087a.
         */
        public static final int user_real_code=0x7f09038c;
        /**
         * String user_real_name at 0x38d; R2.id.user_real_name is 0x7f0c0879.
         */
        public static final int user_real_name=0x7f09038d;
        /**
         * The userland_ strings run 0x38e to 0x397.
         */
        public static final int userland_email_is_error=0x7f09038e;
        /**
         * 0x7f09038f.
         */
        public static final int userland_mobile_hint=0x7f09038f;
        /**
         * 0x7f090390.
         */
        public static final int userland_num_zm=0x7f090390;
        /**
         * 0x7f090391.
         */
        public static final int userland_num_zm_hint=0x7f090391;
        /**
         * 0x7f090392.
         */
        public static final int userland_password_hint=0x7f090392;
        /**
         * 0x7f090393.
         */
        public static final int userland_password_isempty=0x7f090393;
        /**
         * 0x7f090394.
         */
        public static final int userland_user_email_hint=0x7f090394;
        /**
         * 0x7f090395.
         */
        public static final int userland_user_hint=0x7f090395;
        /**
         * 0x7f090396.
         */
        public static final int userland_user_isempty=0x7f090396;
        /**
         * 0x7f090397.
         */
        public static final int userland_validate_code_hint=0x7f090397;
        /**
         * 0x7f090398.
         */
        public static final int validate_code_send_success=0x7f090398;
        /**
         * Spelled voaice as declared, at 0x399.
         */
        public static final int voaice_tips_text=0x7f090399;
        /**
         * 0x7f09039a.
         */
        public static final int woman=0x7f09039a;
        /**
         * 0x7f09039b.
         */
        public static final int wuliu_query=0x7f09039b;
        /**
         * The xn_ strings start here at 0x39c and continue, one step per line, to
         * xn_valuationtip_hasposted at 0x43c. Capitals inside names such as Tchat are part of the
         * name.
         */
        public static final int xn_action_Tchat=0x7f09039c;
        /**
         * 0x7f09039d.
         */
        public static final int xn_ad_appraise_bad=0x7f09039d;
        /**
         * 0x7f09039e.
         */
        public static final int xn_ad_appraise_good=0x7f09039e;
        /**
         * 0x7f09039f.
         */
        public static final int xn_ad_appraise_normal=0x7f09039f;
        /**
         * 0x7f0903a0.
         */
        public static final int xn_ad_appraise_vb=0x7f0903a0;
        /**
         * 0x7f0903a1.
         */
        public static final int xn_ad_appraise_vg=0x7f0903a1;
        /**
         * 0x7f0903a2.
         */
        public static final int xn_ad_questionstatus=0x7f0903a2;
        /**
         * 0x7f0903a3.
         */
        public static final int xn_adviseandfeedback=0x7f0903a3;
        /**
         * xn_btn_no at 0x3a4 and xn_btn_yes at 0x3a5.
         */
        public static final int xn_btn_no=0x7f0903a4;
        /**
         * 0x7f0903a5.
         */
        public static final int xn_btn_yes=0x7f0903a5;
        /**
         * 0x7f0903a6.
         */
        public static final int xn_cancel=0x7f0903a6;
        /**
         * 0x7f0903a7.
         */
        public static final int xn_cancel_queue=0x7f0903a7;
        /**
         * 0x7f0903a8; xn_chatActivity_tipString4 follows at 0x3a9.
         */
        public static final int xn_chatActivity_tipString3=0x7f0903a8;
        /**
         * 0x7f0903a9.
         */
        public static final int xn_chatActivity_tipString4=0x7f0903a9;
        /**
         * 0x7f0903aa.
         */
        public static final int xn_chatActivity_tryout=0x7f0903aa;
        /**
         * 0x7f0903ab.
         */
        public static final int xn_chatlist_csgroupname=0x7f0903ab;
        /**
         * 0x7f0903ac.
         */
        public static final int xn_chatlist_lastmsg=0x7f0903ac;
        /**
         * 0x7f0903ad.
         */
        public static final int xn_chatlist_lastmsgtime=0x7f0903ad;
        /**
         * 0x7f0903ae.
         */
        public static final int xn_chatpage_back1=0x7f0903ae;
        /**
         * 0x7f0903af.
         */
        public static final int xn_chatpage_blacklist=0x7f0903af;
        /**
         * 0x7f0903b0.
         */
        public static final int xn_chatpage_kfname=0x7f0903b0;
        /**
         * 0x7f0903b1.
         */
        public static final int xn_chatpage_transferkefu=0x7f0903b1;
        /**
         * 0x7f0903b2.
         */
        public static final int xn_close_chat_session=0x7f0903b2;
        /**
         * 0x7f0903b3.
         */
        public static final int xn_confirm=0x7f0903b3;
        /**
         * 0x7f0903b4.
         */
        public static final int xn_consultation_text=0x7f0903b4;
        /**
         * 0x7f0903b5.
         */
        public static final int xn_contact_provider=0x7f0903b5;
        /**
         * xn_copy at 0x3b6 and xn_copylink at 0x3b7; the id class has btn_copy and btn_copyurl
         * with 0x7f0c values.
         */
        public static final int xn_copy=0x7f0903b6;
        /**
         * 0x7f0903b7.
         */
        public static final int xn_copylink=0x7f0903b7;
        /**
         * 0x7f0903b8.
         */
        public static final int xn_custom_send=0x7f0903b8;
        /**
         * 0x7f0903b9.
         */
        public static final int xn_demoexit=0x7f0903b9;
        /**
         * 0x7f0903ba.
         */
        public static final int xn_evaluation_yesorno=0x7f0903ba;
        /**
         * 0x7f0903bb.
         */
        public static final int xn_find_mylocation=0x7f0903bb;
        /**
         * 0x7f0903bc.
         */
        public static final int xn_fingerslip_totalk=0x7f0903bc;
        /**
         * xn_functionSettingsBody4 to Body7 take 0x3bd to 0x3c0, in step with their suffixes.
         */
        public static final int xn_functionSettingsBody4=0x7f0903bd;
        /**
         * 0x7f0903be.
         */
        public static final int xn_functionSettingsBody5=0x7f0903be;
        /**
         * 0x7f0903bf.
         */
        public static final int xn_functionSettingsBody6=0x7f0903bf;
        /**
         * 0x7f0903c0.
         */
        public static final int xn_functionSettingsBody7=0x7f0903c0;
        /**
         * The xn_function_ entries take 0x3c1 to 0x3c5.
         */
        public static final int xn_function_camera=0x7f0903c1;
        /**
         * 0x7f0903c2.
         */
        public static final int xn_function_evaluate=0x7f0903c2;
        /**
         * 0x7f0903c3.
         */
        public static final int xn_function_order=0x7f0903c3;
        /**
         * 0x7f0903c4.
         */
        public static final int xn_function_picture=0x7f0903c4;
        /**
         * 0x7f0903c5.
         */
        public static final int xn_function_video=0x7f0903c5;
        /**
         * xn_getservicefail at 0x3c6; xn_toast_getservicefail further down at 0x40b is a separate
         * constant.
         */
        public static final int xn_getservicefail=0x7f0903c6;
        /**
         * 0x7f0903c7.
         */
        public static final int xn_histalk_last=0x7f0903c7;
        /**
         * 0x7f0903c8.
         */
        public static final int xn_histalk_next=0x7f0903c8;
        /**
         * 0x7f0903c9.
         */
        public static final int xn_historyinfo=0x7f0903c9;
        /**
         * 0x7f0903ca.
         */
        public static final int xn_input_pe=0x7f0903ca;
        /**
         * 0x7f0903cb.
         */
        public static final int xn_inputfunction_select=0x7f0903cb;
        /**
         * 0x7f0903cc.
         */
        public static final int xn_inputleavemsg_maxsize=0x7f0903cc;
        /**
         * 0x7f0903cd.
         */
        public static final int xn_inputtext_size=0x7f0903cd;
        /**
         * 0x7f0903ce.
         */
        public static final int xn_inputvaluatuion_maxsize=0x7f0903ce;
        /**
         * 0x7f0903cf.
         */
        public static final int xn_kefu_inputing=0x7f0903cf;
        /**
         * xn_kefu_leave at 0x3d0 and xn_kefu_leave2 at 0x3d1.
         */
        public static final int xn_kefu_leave=0x7f0903d0;
        /**
         * 0x7f0903d1.
         */
        public static final int xn_kefu_leave2=0x7f0903d1;
        /**
         * 0x7f0903d2.
         */
        public static final int xn_kefu_versiontip=0x7f0903d2;
        /**
         * 0x7f0903d3.
         */
        public static final int xn_leave=0x7f0903d3;
        /**
         * 0x7f0903d4.
         */
        public static final int xn_leave_message=0x7f0903d4;
        /**
         * xn_leave_queue at 0x3d5. The numbered xn_leave_queue3 and xn_leave_queue4 follow at
         * 0x3d6 and 0x3d7.
         */
        public static final int xn_leave_queue=0x7f0903d5;
        /**
         * 0x7f0903d6.
         */
        public static final int xn_leave_queue3=0x7f0903d6;
        /**
         * 0x7f0903d7.
         */
        public static final int xn_leave_queue4=0x7f0903d7;
        /**
         * 0x7f0903d8.
         */
        public static final int xn_leavecolor_message=0x7f0903d8;
        /**
         * The xn_leavemesg_ hints take 0x3d9 to 0x3de, with words_hint, words_hint2 and
         * words_hint3 last.
         */
        public static final int xn_leavemesg_email_hint=0x7f0903d9;
        /**
         * 0x7f0903da.
         */
        public static final int xn_leavemesg_name_hint=0x7f0903da;
        /**
         * 0x7f0903db.
         */
        public static final int xn_leavemesg_tel_hint=0x7f0903db;
        /**
         * 0x7f0903dc.
         */
        public static final int xn_leavemesg_words_hint=0x7f0903dc;
        /**
         * 0x7f0903dd.
         */
        public static final int xn_leavemesg_words_hint2=0x7f0903dd;
        /**
         * 0x7f0903de.
         */
        public static final int xn_leavemesg_words_hint3=0x7f0903de;
        /**
         * 0x7f0903df.
         */
        public static final int xn_leavemsg_dialogback=0x7f0903df;
        /**
         * 0x7f0903e0.
         */
        public static final int xn_leavesetting_confirm=0x7f0903e0;
        /**
         * 0x7f0903e1.
         */
        public static final int xn_leavingmsg=0x7f0903e1;
        /**
         * 0x7f0903e2.
         */
        public static final int xn_leavingmsg_notice=0x7f0903e2;
        /**
         * 0x7f0903e3.
         */
        public static final int xn_myimage_back=0x7f0903e3;
        /**
         * 0x7f0903e4.
         */
        public static final int xn_myimage_savelocal=0x7f0903e4;
        /**
         * 0x7f0903e5.
         */
        public static final int xn_mylocation=0x7f0903e5;
        /**
         * 0x7f0903e6.
         */
        public static final int xn_netinvalid_valuation=0x7f0903e6;
        /**
         * 0x7f0903e7.
         */
        public static final int xn_newmsg_num=0x7f0903e7;
        /**
         * 0x7f0903e8.
         */
        public static final int xn_noevaluat=0x7f0903e8;
        /**
         * 0x7f0903e9.
         */
        public static final int xn_normaldialog_title=0x7f0903e9;
        /**
         * 0x7f0903ea.
         */
        public static final int xn_notify_newmsg=0x7f0903ea;
        /**
         * 0x7f0903eb.
         */
        public static final int xn_offline=0x7f0903eb;
        /**
         * 0x7f0903ec.
         */
        public static final int xn_phasebook_text=0x7f0903ec;
        /**
         * xn_queuing_tips1 at 0x3ed and tips2 at 0x3ee, then xn_queuing_toast at 0x3ef.
         */
        public static final int xn_queuing_tips1=0x7f0903ed;
        /**
         * 0x7f0903ee.
         */
        public static final int xn_queuing_tips2=0x7f0903ee;
        /**
         * 0x7f0903ef.
         */
        public static final int xn_queuing_toast=0x7f0903ef;
        /**
         * 0x7f0903f0.
         */
        public static final int xn_recent_person=0x7f0903f0;
        /**
         * 0x7f0903f1.
         */
        public static final int xn_refuse_visitor=0x7f0903f1;
        /**
         * 0x7f0903f2.
         */
        public static final int xn_releasetotalk=0x7f0903f2;
        /**
         * 0x7f0903f3.
         */
        public static final int xn_remove_visitor=0x7f0903f3;
        /**
         * 0x7f0903f4.
         */
        public static final int xn_requestkf=0x7f0903f4;
        /**
         * 0x7f0903f5.
         */
        public static final int xn_require_evaluation=0x7f0903f5;
        /**
         * 0x7f0903f6.
         */
        public static final int xn_robot_leave_message=0x7f0903f6;
        /**
         * The xn_sdk_ strings take 0x3f7 to 0x3fc.
         */
        public static final int xn_sdk_havevaluation=0x7f0903f7;
        /**
         * 0x7f0903f8.
         */
        public static final int xn_sdk_loosestop=0x7f0903f8;
        /**
         * 0x7f0903f9.
         */
        public static final int xn_sdk_moreinfo=0x7f0903f9;
        /**
         * 0x7f0903fa.
         */
        public static final int xn_sdk_nomoreinfo=0x7f0903fa;
        /**
         * 0x7f0903fb.
         */
        public static final int xn_sdk_presstalk=0x7f0903fb;
        /**
         * 0x7f0903fc.
         */
        public static final int xn_sdk_tryuse=0x7f0903fc;
        /**
         * 0x7f0903fd.
         */
        public static final int xn_showphoto_title=0x7f0903fd;
        /**
         * 0x7f0903fe.
         */
        public static final int xn_submit=0x7f0903fe;
        /**
         * 0x7f0903ff.
         */
        public static final int xn_swifttorobot=0x7f0903ff;
        /**
         * 0x7f090400: the low 16 bits cross from 0x03ff to 0x0400 with no change in the string
         * type byte.
         */
        public static final int xn_switch_succeed=0x7f090400;
        /**
         * 0x7f090401.
         */
        public static final int xn_text_pulldown=0x7f090401;
        /**
         * 0x7f090402.
         */
        public static final int xn_text_recentlyupdate=0x7f090402;
        /**
         * 0x7f090403.
         */
        public static final int xn_text_refresh=0x7f090403;
        /**
         * The xn_toast_ entries take 0x404 to 0x413.
         */
        public static final int xn_toast_authority=0x7f090404;
        /**
         * 0x7f090405.
         */
        public static final int xn_toast_callcsfalse=0x7f090405;
        /**
         * 0x7f090406.
         */
        public static final int xn_toast_cancel=0x7f090406;
        /**
         * 0x7f090407.
         */
        public static final int xn_toast_errorinput=0x7f090407;
        /**
         * 0x7f090408.
         */
        public static final int xn_toast_filempty=0x7f090408;
        /**
         * 0x7f090409.
         */
        public static final int xn_toast_formaterror=0x7f090409;
        /**
         * 0x7f09040a.
         */
        public static final int xn_toast_getpicturefailed=0x7f09040a;
        /**
         * 0x7f09040b.
         */
        public static final int xn_toast_getservicefail=0x7f09040b;
        /**
         * 0x7f09040c.
         */
        public static final int xn_toast_imagetoobig=0x7f09040c;
        /**
         * 0x7f09040d.
         */
        public static final int xn_toast_nointernet=0x7f09040d;
        /**
         * 0x7f09040e.
         */
        public static final int xn_toast_paramserror=0x7f09040e;
        /**
         * 0x7f09040f.
         */
        public static final int xn_toast_restoreauthority=0x7f09040f;
        /**
         * 0x7f090410.
         */
        public static final int xn_toast_sendfail=0x7f090410;
        /**
         * 0x7f090411.
         */
        public static final int xn_toast_storecamauthority=0x7f090411;
        /**
         * 0x7f090412.
         */
        public static final int xn_toast_submit=0x7f090412;
        /**
         * 0x7f090413, the last xn_toast_ entry.
         */
        public static final int xn_toast_videoauthority=0x7f090413;
        /**
         * 0x7f090414.
         */
        public static final int xn_tooshort=0x7f090414;
        /**
         * xn_transferui_tip1 to tip7 take 0x415 to 0x41b, each one above the previous.
         */
        public static final int xn_transferui_tip1=0x7f090415;
        /**
         * 0x7f090416.
         */
        public static final int xn_transferui_tip2=0x7f090416;
        /**
         * 0x7f090417.
         */
        public static final int xn_transferui_tip3=0x7f090417;
        /**
         * 0x7f090418.
         */
        public static final int xn_transferui_tip4=0x7f090418;
        /**
         * 0x7f090419.
         */
        public static final int xn_transferui_tip5=0x7f090419;
        /**
         * 0x7f09041a.
         */
        public static final int xn_transferui_tip6=0x7f09041a;
        /**
         * 0x7f09041b.
         */
        public static final int xn_transferui_tip7=0x7f09041b;
        /**
         * The xn_tt_ strings take 0x41c to 0x435.
         */
        public static final int xn_tt_cameratip_cancel=0x7f09041c;
        /**
         * Spelled creatfilefailed as declared, at 0x41d.
         */
        public static final int xn_tt_cameratip_creatfilefailed=0x7f09041d;
        /**
         * 0x7f09041e.
         */
        public static final int xn_tt_cameratip_getfilefailed=0x7f09041e;
        /**
         * 0x7f09041f.
         */
        public static final int xn_tt_cameratip_nofindapplication=0x7f09041f;
        /**
         * 0x7f090420.
         */
        public static final int xn_tt_clearcache_success=0x7f090420;
        /**
         * 0x7f090421.
         */
        public static final int xn_tt_leavemsg_failed=0x7f090421;
        /**
         * The xn_tt_leavemsgtip_ entries take 0x422 to 0x42e.
         */
        public static final int xn_tt_leavemsgtip_1=0x7f090422;
        /**
         * 0x7f090423.
         */
        public static final int xn_tt_leavemsgtip_2=0x7f090423;
        /**
         * 0x7f090424.
         */
        public static final int xn_tt_leavemsgtip_content=0x7f090424;
        /**
         * 0x7f090425.
         */
        public static final int xn_tt_leavemsgtip_email=0x7f090425;
        /**
         * 0x7f090426.
         */
        public static final int xn_tt_leavemsgtip_failed=0x7f090426;
        /**
         * 0x7f090427.
         */
        public static final int xn_tt_leavemsgtip_name=0x7f090427;
        /**
         * Spelled nikname as declared, at 0x428.
         */
        public static final int xn_tt_leavemsgtip_nikname=0x7f090428;
        /**
         * 0x7f090429.
         */
        public static final int xn_tt_leavemsgtip_phone=0x7f090429;
        /**
         * 0x7f09042a.
         */
        public static final int xn_tt_leavemsgtip_phoneormail=0x7f09042a;
        /**
         * 0x7f09042b.
         */
        public static final int xn_tt_leavemsgtip_righttext=0x7f09042b;
        /**
         * 0x7f09042c.
         */
        public static final int xn_tt_leavemsgtip_success=0x7f09042c;
        /**
         * 0x7f09042d.
         */
        public static final int xn_tt_leavemsgtip_trueemail=0x7f09042d;
        /**
         * 0x7f09042e.
         */
        public static final int xn_tt_leavemsgtip_truephone=0x7f09042e;
        /**
         * 0x7f09042f.
         */
        public static final int xn_tt_openspecifiedactivity_fail=0x7f09042f;
        /**
         * 0x7f090430.
         */
        public static final int xn_tt_savepicture_success=0x7f090430;
        /**
         * 0x7f090431.
         */
        public static final int xn_tt_sdcardtip_nowriteright=0x7f090431;
        /**
         * 0x7f090432.
         */
        public static final int xn_tt_userid_is_illegal=0x7f090432;
        /**
         * 0x7f090433.
         */
        public static final int xn_tt_username_is_illegal=0x7f090433;
        /**
         * 0x7f090434.
         */
        public static final int xn_tt_voicetip_stopfailed=0x7f090434;
        /**
         * 0x7f090435.
         */
        public static final int xn_tt_voicetip_tooshort=0x7f090435;
        /**
         * xn_val_done, xn_val_going and xn_val_no take 0x436 to 0x438.
         */
        public static final int xn_val_done=0x7f090436;
        /**
         * 0x7f090437.
         */
        public static final int xn_val_going=0x7f090437;
        /**
         * 0x7f090438.
         */
        public static final int xn_val_no=0x7f090438;
        /**
         * 0x7f090439.
         */
        public static final int xn_valuation=0x7f090439;
        /**
         * 0x7f09043a.
         */
        public static final int xn_valuation_submit=0x7f09043a;
        /**
         * 0x7f09043b.
         */
        public static final int xn_valuation_suggestion_hint=0x7f09043b;
        /**
         * 0x7f09043c, the last xn_ string.
         */
        public static final int xn_valuationtip_hasposted=0x7f09043c;
        /**
         * 0x7f09043d is the highest string value in the class. Any new string ID has to avoid
         * every value already here, since all of them share the 0x7f09 high half.
         */
        public static final int zonghe_sort=0x7f09043d;
	}

    
    /**
     * View ID constants. Every value falls in the 0x7f0c range, but some entries are written in
     * hex and one run further down in decimal; both forms give the same kind of int. Declaration
     * order does not follow value order: Apply_for_a_refund comes first yet is 0x7f0c0968.
     */
    public static final class id {
        /**
         * 0x7f0c0968. The capitalised, underscored name must be matched exactly by callers.
         */
        public static final int Apply_for_a_refund=0x7f0c0968;
        /**
         * 0x7f0c0530.
         */
        public static final int Lucky_star_list=0x7f0c0530;
        /**
         * 0x7f0c0a15.
         */
        public static final int FaceRelativeLayout=0x7f0c0a15;
        /**
         * The a_gamedetails_ entries hold 0x788 to 0x78b, with this cancel entry apart at 0x8a6.
         * Their values run in reverse of the declaration order: weixin_share 0x788,
         * weixin_friendcircle_share 0x789, tencent 0x78a, sina 0x78b.
         */
        public static final int a_gamedetails_share_cancel=0x7f0c08a6;
        /**
         * 0x7f0c078b.
         */
        public static final int a_gamedetails_sina_weibo_share=0x7f0c078b;
        /**
         * 0x7f0c078a.
         */
        public static final int a_gamedetails_tencent_weibo_share=0x7f0c078a;
        /**
         * 0x7f0c0789.
         */
        public static final int a_gamedetails_weixin_friendcircle_share=0x7f0c0789;
        /**
         * 0x7f0c0788, the lowest of the a_gamedetails_ share group.
         */
        public static final int a_gamedetails_weixin_share=0x7f0c0788;
        /**
         * Spelled publicdynamic as declared, at 0x8e; the publishdynamic entries follow at 0x8f to
         * 0x91.
         */
        public static final int a_publicdynamic_itemlayout=0x7f0c008e;
        /**
         * 0x7f0c0091.
         */
        public static final int a_publishdynamic_item_addpicture=0x7f0c0091;
        /**
         * 0x7f0c0090.
         */
        public static final int a_publishdynamic_item_check=0x7f0c0090;
        /**
         * 0x7f0c008f.
         */
        public static final int a_publishdynamic_item_picture=0x7f0c008f;
        /**
         * 0x7f0c0046.
         */
        public static final int about_container_layout=0x7f0c0046;
        /**
         * 0x7f0c0047, one above about_container_layout.
         */
        public static final int about_version_number=0x7f0c0047;
        /**
         * Spelled acitivty as declared, at 0x3ec.
         */
        public static final int acitivty_area_linear=0x7f0c03ec;
        /**
         * 0x7f0c03f5.
         */
        public static final int act_right_bigimg=0x7f0c03f5;
        /**
         * 0x7f0c03fa; act_rightbtm_smallimg1 is at 0x3fe.
         */
        public static final int act_rightbtm_smallimg=0x7f0c03fa;
        /**
         * 0x7f0c03fe.
         */
        public static final int act_rightbtm_smallimg1=0x7f0c03fe;
        /**
         * 0x7f0c03f8; act_righttop_smallimg1 is at 0x3fc.
         */
        public static final int act_righttop_smallimg=0x7f0c03f8;
        /**
         * 0x7f0c03fc.
         */
        public static final int act_righttop_smallimg1=0x7f0c03fc;
        /**
         * View ID action_settings, 0x7f0c0a4c, distinct from string action_settings at 0x7f0900cb.
         */
        public static final int action_settings=0x7f0c0a4c;
        /**
         * 0x7f0c03f1.
         */
        public static final int activity_ad_img=0x7f0c03f1;
        /**
         * 0x7f0c03ef.
         */
        public static final int activity_area=0x7f0c03ef;
        /**
         * 0x7f0c01ee.
         */
        public static final int activity_content_textview=0x7f0c01ee;
        /**
         * 0x7f0c0051.
         */
        public static final int activity_debug=0x7f0c0051;
        /**
         * 0x7f0c044c; activity_layout_down is at 0x44e.
         */
        public static final int activity_layout=0x7f0c044c;
        /**
         * 0x7f0c044e.
         */
        public static final int activity_layout_down=0x7f0c044e;
        /**
         * 0x7f0c04e0.
         */
        public static final int ad_img=0x7f0c04e0;
        /**
         * 0x7f0c04b0; addReversePicImage is at 0x4b1.
         */
        public static final int addFrontPicImage=0x7f0c04b0;
        /**
         * 0x7f0c087b.
         */
        public static final int addFrontPicImageLinear=0x7f0c087b;
        /**
         * 0x7f0c0194.
         */
        public static final int addLabelImage=0x7f0c0194;
        /**
         * 0x7f0c00ab.
         */
        public static final int addLayout=0x7f0c00ab;
        /**
         * 0x7f0c0143.
         */
        public static final int addNumText=0x7f0c0143;
        /**
         * 0x7f0c071f.
         */
        public static final int addPicImage=0x7f0c071f;
        /**
         * 0x7f0c04af, one below addFrontPicImage.
         */
        public static final int addPicLayout=0x7f0c04af;
        /**
         * 0x7f0c04b1.
         */
        public static final int addReversePicImage=0x7f0c04b1;
        /**
         * 0x7f0c01c4.
         */
        public static final int addTopicBtn=0x7f0c01c4;
        /**
         * 0x7f0c0144.
         */
        public static final int addTopicText=0x7f0c0144;
        /**
         * The add_address_ view IDs take 0x93a to 0x948. This delete button is 0x947 and the save
         * button is 0x948.
         */
        public static final int add_address_del_btn_id=0x7f0c0947;
        /**
         * 0x7f0c093f.
         */
        public static final int add_address_detail_clear_btn_id=0x7f0c093f;
        /**
         * 0x7f0c093e, one below its clear button.
         */
        public static final int add_address_detail_et_id=0x7f0c093e;
        /**
         * 0x7f0c093b.
         */
        public static final int add_address_real_name_clear_btn_id=0x7f0c093b;
        /**
         * 0x7f0c093a, the lowest of the add_address_ group.
         */
        public static final int add_address_real_name_et_id=0x7f0c093a;
        /**
         * 0x7f0c0948.
         */
        public static final int add_address_save_btn_id=0x7f0c0948;
        /**
         * 0x7f0c093c.
         */
        public static final int add_address_select_area_id=0x7f0c093c;
        /**
         * 0x7f0c093d.
         */
        public static final int add_area_operation_tv_id=0x7f0c093d;
        /**
         * 0x7f0c0113.
         */
        public static final int add_brand=0x7f0c0113;
        /**
         * 0x7f0c0941.
         */
        public static final int add_detail_mobile_btn_id=0x7f0c0941;
        /**
         * 0x7f0c0943.
         */
        public static final int add_guhua_clear_btn_id=0x7f0c0943;
        /**
         * 0x7f0c0942.
         */
        public static final int add_guhua_et_id=0x7f0c0942;
        /**
         * View ID add_label at 0x72b; the drawable add_label at 0x7f02001b is a separate constant.
         */
        public static final int add_label=0x7f0c072b;
        /**
         * 0x7f0c072a.
         */
        public static final int add_label_layout=0x7f0c072a;
        /**
         * 0x7f0c08c9.
         */
        public static final int add_label_sale=0x7f0c08c9;
        /**
         * 0x7f0c0545.
         */
        public static final int add_manager_listview_id=0x7f0c0545;
        /**
         * 0x7f0c0940.
         */
        public static final int add_mobile_et_id=0x7f0c0940;
        /**
         * 0x7f0c0093.
         */
        public static final int add_numLayout=0x7f0c0093;
        /**
         * 0x7f0c0737.
         */
        public static final int add_tocar=0x7f0c0737;
        /**
         * 0x7f0c0249.
         */
        public static final int addcarseries_line=0x7f0c0249;
        /**
         * 0x7f0c024a.
         */
        public static final int addcart_layout=0x7f0c024a;
        /**
         * 0x7f0c024b.
         */
        public static final int addproduct_tocar=0x7f0c024b;
        /**
         * 0x7f0c00ad.
         */
        public static final int addressLayout=0x7f0c00ad;
        /**
         * Spelled Arraw as declared, at 0xaf.
         */
        public static final int addressNameArrawImage=0x7f0c00af;
        /**
         * 0x7f0c00ae.
         */
        public static final int addressNameText=0x7f0c00ae;
        /**
         * 0x7f0c00f4.
         */
        public static final int addressText=0x7f0c00f4;
        /**
         * 0x7f0c0936.
         */
        public static final int address_info_linear=0x7f0c0936;
        /**
         * 0x7f0c0803.
         */
        public static final int address_linear=0x7f0c0803;
        /**
         * 0x7f0c0939.
         */
        public static final int address_null_linear=0x7f0c0939;
        /**
         * 0x7f0c007e.
         */
        public static final int address_textview=0x7f0c007e;
        /**
         * 0x7f0c007f.
         */
        public static final int advantage_list_img=0x7f0c007f;
        /**
         * 0x7f0c0080.
         */
        public static final int advantage_list_text=0x7f0c0080;
        /**
         * 0x7f0c04dd.
         */
        public static final int advice_img2=0x7f0c04dd;
        /**
         * 0x7f0c04de.
         */
        public static final int advice_img3=0x7f0c04de;
        /**
         * 0x7f0c05d7.
         */
        public static final int ageText=0x7f0c05d7;
        /**
         * 0x7f0c0815.
         */
        public static final int agreement=0x7f0c0815;
        /**
         * 0x7f0c0822.
         */
        public static final int agreement1=0x7f0c0822;
        /**
         * 0x7f0c0814.
         */
        public static final int agreement_email_check_01=0x7f0c0814;
        /**
         * 0x7f0c0821.
         */
        public static final int agreement_mobile_check=0x7f0c0821;
        /**
         * View ID albums_upload, 0x7f0c00b4. It shares its name with string 0x7f0900da but not its
         * value, so the class prefix decides which one is used.
         */
        public static final int albums_upload=0x7f0c00b4;
        /**
         * 0x7f0c08cc.
         */
        public static final int alipayListView=0x7f0c08cc;
        /**
         * 0x7f0c03c4.
         */
        public static final int allTextView=0x7f0c03c4;
        /**
         * allreadyAttentionLinear at 0x17d and allready_attention_linear at 0x17e differ only in
         * case and underscores, and they are distinct IDs.
         */
        public static final int allreadyAttentionLinear=0x7f0c017d;
        /**
         * 0x7f0c017e.
         */
        public static final int allready_attention_linear=0x7f0c017e;
        /**
         * 0x7f0c00e3.
         */
        public static final int allready_buy_goods=0x7f0c00e3;
        /**
         * 0x7f0c0278.
         */
        public static final int allready_saleover_image_iv=0x7f0c0278;
        /**
         * amount_Relative through amount_Relative4 step by three (0x2ce, 0x2d1, 0x2d4, 0x2d7,
         * 0x2da). amount_Relative5 breaks the pattern at 0x69c.
         */
        public static final int amount_Relative=0x7f0c02ce;
        /**
         * 0x7f0c02d1.
         */
        public static final int amount_Relative1=0x7f0c02d1;
        /**
         * 0x7f0c02d4.
         */
        public static final int amount_Relative2=0x7f0c02d4;
        /**
         * 0x7f0c02d7.
         */
        public static final int amount_Relative3=0x7f0c02d7;
        /**
         * 0x7f0c02da.
         */
        public static final int amount_Relative4=0x7f0c02da;
        /**
         * 0x7f0c069c.
         */
        public static final int amount_Relative5=0x7f0c069c;
        /**
         * 0x7f0c0048.
         */
        public static final int appdesText=0x7f0c0048;
        /**
         * View ID apply_after_sale, 0x7f0c06a3, against string apply_after_sale at 0x7f0900e2.
         */
        public static final int apply_after_sale=0x7f0c06a3;
        /**
         * 0x7f0c0453.
         */
        public static final int area1_ad_img=0x7f0c0453;
        /**
         * 0x7f0c0456.
         */
        public static final int area2_ad_img=0x7f0c0456;
        /**
         * 0x7f0c044f.
         */
        public static final int areaentry_layout=0x7f0c044f;
        /**
         * 0x7f0c0450.
         */
        public static final int areaentry_top_layout=0x7f0c0450;
        /**
         * 0x7f0c051e.
         */
        public static final int array_right_img=0x7f0c051e;
        /**
         * arrow at 0x28e. The numbered arrow1 to arrow5 do not follow their suffixes in value:
         * arrow4 at 0x2ad is below arrow1 at 0x5d2.
         */
        public static final int arrow=0x7f0c028e;
        /**
         * 0x7f0c05d2.
         */
        public static final int arrow1=0x7f0c05d2;
        /**
         * 0x7f0c05d4.
         */
        public static final int arrow2=0x7f0c05d4;
        /**
         * 0x7f0c05d8.
         */
        public static final int arrow3=0x7f0c05d8;
        /**
         * 0x7f0c02ad.
         */
        public static final int arrow4=0x7f0c02ad;
        /**
         * 0x7f0c02b1.
         */
        public static final int arrow5=0x7f0c02b1;
        /**
         * 0x7f0c00eb.
         */
        public static final int arrowImage=0x7f0c00eb;
        /**
         * 0x7f0c03c2.
         */
        public static final int arrow_downImageView=0x7f0c03c2;
        /**
         * 0x7f0c02ca.
         */
        public static final int arrow_image=0x7f0c02ca;
        /**
         * 0x7f0c0882.
         */
        public static final int arrow_image_02=0x7f0c0882;
        /**
         * 0x7f0c050a.
         */
        public static final int arrow_imageview=0x7f0c050a;
        /**
         * View ID arrow_img at 0x204; drawable arrow_img at 0x7f020031 is separate.
         */
        public static final int arrow_img=0x7f0c0204;
        /**
         * 0x7f0c00c4.
         */
        public static final int arrow_right=0x7f0c00c4;
        /**
         * 0x7f0c088c.
         */
        public static final int arrow_right_01=0x7f0c088c;
        /**
         * 0x7f0c0135.
         */
        public static final int attenBtn=0x7f0c0135;
        /**
         * 0x7f0c0158.
         */
        public static final int attenLayout=0x7f0c0158;
        /**
         * 0x7f0c0138.
         */
        public static final int attenNumText=0x7f0c0138;
        /**
         * 0x7f0c00f2.
         */
        public static final int attenText=0x7f0c00f2;
        /**
         * 0x7f0c0171.
         */
        public static final int attenedText=0x7f0c0171;
        /**
         * 0x7f0c018c.
         */
        public static final int attention=0x7f0c018c;
        /**
         * 0x7f0c0131.
         */
        public static final int attentionTopic=0x7f0c0131;
        /**
         * 0x7f0c0907.
         */
        public static final int attention_textview=0x7f0c0907;
        /**
         * 0x7f0c003c; both, below, is 0x3d.
         */
        public static final int auto=0x7f0c003c;
        /**
         * 0x7f0c0000 is the lowest view ID in the class, entry index zero in the 0x0c type.
         */
        public static final int auto_focus=0x7f0c0000;
        /**
         * 0x7f0c011d.
         */
        public static final int avatarImage=0x7f0c011d;
        /**
         * 0x7f0c058c.
         */
        public static final int avatarLayout=0x7f0c058c;
        /**
         * 0x7f0c00c3.
         */
        public static final int baby_birthday=0x7f0c00c3;
        /**
         * 0x7f0c00c2.
         */
        public static final int baby_birthday_textview=0x7f0c00c2;
        /**
         * Spelled bithday as declared, at 0x407; it is separate from baby_birthday at 0xc3.
         */
        public static final int baby_bithday=0x7f0c0407;
        /**
         * View ID back is 0x7f0c0a4e; R2.string.back is 0x7f0900f3 and R2.drawable.back is
         * 0x7f020044.
         */
        public static final int back=0x7f0c0a4e;
        /**
         * 0x7f0c06dc.
         */
        public static final int backImage=0x7f0c06dc;
        /**
         * 0x7f0c021a.
         */
        public static final int backLayout=0x7f0c021a;
        /**
         * 0x7f0c0253.
         */
        public static final int back_cart=0x7f0c0253;
        /**
         * 0x7f0c07c4.
         */
        public static final int back_image_relative=0x7f0c07c4;
        /**
         * 0x7f0c06c2.
         */
        public static final int back_index=0x7f0c06c2;
        /**
         * 0x7f0c0303.
         */
        public static final int bad_comment_num=0x7f0c0303;
        /**
         * 0x7f0c0001, the second-lowest view ID, right after auto_focus.
         */
        public static final int baidu_location_callback=0x7f0c0001;
        /**
         * 0x7f0c03d7.
         */
        public static final int bank_name_tv=0x7f0c03d7;
        /**
         * 0x7f0c0426.
         */
        public static final int bannerImg=0x7f0c0426;
        /**
         * 0x7f0c030c.
         */
        public static final int banner_ad_img=0x7f0c030c;
        /**
         * 0x7f0c0852.
         */
        public static final int barcodesearch_layout=0x7f0c0852;
        /**
         * 0x7f0c08cf.
         */
        public static final int bbsCommentNewMsgText=0x7f0c08cf;
        /**
         * 0x7f0c0150.
         */
        public static final int bbsHomeNewMsgText=0x7f0c0150;
        /**
         * 0x7f0c01a6; the capital P in Project is part of the name.
         */
        public static final int bbs_Project_ProgressBar=0x7f0c01a6;
        /**
         * 0x7f0c00e8.
         */
        public static final int bbs_albums_layout=0x7f0c00e8;
        /**
         * 0x7f0c0108.
         */
        public static final int bbs_att_loginLayout=0x7f0c0108;
        /**
         * 0x7f0c016a; bbs_fans_layout follows at 0x16b.
         */
        public static final int bbs_attention_layout=0x7f0c016a;
        /**
         * 0x7f0c010c.
         */
        public static final int bbs_baby_stick_layout=0x7f0c010c;
        /**
         * 0x7f0c0110.
         */
        public static final int bbs_baby_tags_ScrollView=0x7f0c0110;
        /**
         * 0x7f0c010e.
         */
        public static final int bbs_baby_tags_image=0x7f0c010e;
        /**
         * 0x7f0c010d.
         */
        public static final int bbs_baby_tags_image_layout=0x7f0c010d;
        /**
         * 0x7f0c0119.
         */
        public static final int bbs_comment_layout=0x7f0c0119;
        /**
         * 0x7f0c016b.
         */
        public static final int bbs_fans_layout=0x7f0c016b;
        /**
         * 0x7f0c0153.
         */
        public static final int bbs_home_pager=0x7f0c0153;
        /**
         * 0x7f0c01c5.
         */
        public static final int bbs_topic_list_layout=0x7f0c01c5;
        /**
         * 0x7f0c013b.
         */
        public static final int bgImage=0x7f0c013b;
        /**
         * View ID block_icon at 0x8c0; drawable block_icon at 0x7f0200bb is separate.
         */
        public static final int block_icon=0x7f0c08c0;
        /**
         * 0x7f0c041a.
         */
        public static final int body_bigimage_layout=0x7f0c041a;
        /**
         * 0x7f0c045e.
         */
        public static final int body_layout=0x7f0c045e;
        /**
         * 0x7f0c040f.
         */
        public static final int body_relative=0x7f0c040f;
        /**
         * 0x7f0c0414.
         */
        public static final int body_rightbtm_smallimg_left=0x7f0c0414;
        /**
         * 0x7f0c0419.
         */
        public static final int body_rightbtm_smallimg_right=0x7f0c0419;
        /**
         * 0x7f0c0413.
         */
        public static final int body_righttop_smallimg_left=0x7f0c0413;
        /**
         * 0x7f0c0418.
         */
        public static final int body_righttop_smallimg_right=0x7f0c0418;
        /**
         * 0x7f0c032e; bottom_stub is the next value, 0x32f.
         */
        public static final int body_stub=0x7f0c032e;
        /**
         * 0x7f0c065b.
         */
        public static final int bonus_image=0x7f0c065b;
        /**
         * 0x7f0c0164.
         */
        public static final int book_shelf_tip=0x7f0c0164;
        /**
         * 0x7f0c003d, one above auto.
         */
        public static final int both=0x7f0c003d;
        /**
         * 0x7f0c010f.
         */
        public static final int bottomLayout=0x7f0c010f;
        /**
         * 0x7f0c0176.
         */
        public static final int bottomLine=0x7f0c0176;
        /**
         * 0x7f0c014b.
         */
        public static final int bottomText=0x7f0c014b;
        /**
         * 0x7f0c082b.
         */
        public static final int bottom_layout=0x7f0c082b;
        /**
         * 0x7f0c051f.
         */
        public static final int bottom_line=0x7f0c051f;
        /**
         * 0x7f0c032f.
         */
        public static final int bottom_stub=0x7f0c032f;
        /**
         * 0x7f0c00bd.
         */
        public static final int boy_baby_frame=0x7f0c00bd;
        /**
         * 0x7f0c0155.
         */
        public static final int brandImage=0x7f0c0155;
        /**
         * 0x7f0c06b6; brand_image2 is 0x6b7.
         */
        public static final int brand_image1=0x7f0c06b6;
        /**
         * 0x7f0c06b7.
         */
        public static final int brand_image2=0x7f0c06b7;
        /**
         * 0x7f0c083e.
         */
        public static final int brand_img=0x7f0c083e;
        /**
         * 0x7f0c0457.
         */
        public static final int brand_layout=0x7f0c0457;
        /**
         * 0x7f0c083f.
         */
        public static final int brand_line=0x7f0c083f;
        /**
         * 0x7f0c0468.
         */
        public static final int brand_linear=0x7f0c0468;
        /**
         * 0x7f0c00e4.
         */
        public static final int brand_listview=0x7f0c00e4;
        /**
         * 0x7f0c015f.
         */
        public static final int brand_name=0x7f0c015f;
        /**
         * 0x7f0c004d.
         */
        public static final int brand_sidebar=0x7f0c004d;
        /**
         * 0x7f0c01a5.
         */
        public static final int breast_layout=0x7f0c01a5;
        /**
         * 0x7f0c01e3.
         */
        public static final int browse_null=0x7f0c01e3;
        /**
         * Spelled browsw as declared; the three browsw_history_ IDs take 0x1e6 to 0x1e8.
         */
        public static final int browsw_history_bar_layout=0x7f0c01e7;
        /**
         * 0x7f0c01e8.
         */
        public static final int browsw_history_channel_bar=0x7f0c01e8;
        /**
         * 0x7f0c01e6.
         */
        public static final int browsw_history_pager=0x7f0c01e6;
        /**
         * The bsd_ view IDs take 0x199 to 0x19e.
         */
        public static final int bsd_closeImage=0x7f0c0199;
        /**
         * 0x7f0c019e.
         */
        public static final int bsd_image=0x7f0c019e;
        /**
         * 0x7f0c019c.
         */
        public static final int bsd_qqZoneImage=0x7f0c019c;
        /**
         * 0x7f0c019d.
         */
        public static final int bsd_weiboImage=0x7f0c019d;
        /**
         * 0x7f0c019b.
         */
        public static final int bsd_wxCircleImage=0x7f0c019b;
        /**
         * 0x7f0c019a.
         */
        public static final int bsd_wxImage=0x7f0c019a;
        /**
         * 0x7f0c097d.
         */
        public static final int bt_accept=0x7f0c097d;
        /**
         * 0x7f0c097c.
         */
        public static final int bt_refuse=0x7f0c097c;
        /**
         * 0x7f0c0980.
         */
        public static final int bt_release=0x7f0c0980;
        /**
         * btnCancel at 0x779 and btnConfirm at 0x77a are distinct from btn_cancel at 0x4e7.
         */
        public static final int btnCancel=0x7f0c0779;
        /**
         * 0x7f0c077a.
         */
        public static final int btnConfirm=0x7f0c077a;
        /**
         * 0x7f0c0577.
         */
        public static final int btnConvert=0x7f0c0577;
        /**
         * 0x7f0c01c3.
         */
        public static final int btnLayout=0x7f0c01c3;
        /**
         * 0x7f0c01cb.
         */
        public static final int btnPrize=0x7f0c01cb;
        /**
         * 0x7f0c032c.
         */
        public static final int btnReturn=0x7f0c032c;
        /**
         * 0x7f0c08e7.
         */
        public static final int btn_barcode=0x7f0c08e7;
        /**
         * 0x7f0c04e7.
         */
        public static final int btn_cancel=0x7f0c04e7;
        /**
         * 0x7f0c0644.
         */
        public static final int btn_copy=0x7f0c0644;
        /**
         * 0x7f0c0a42.
         */
        public static final int btn_copytext=0x7f0c0a42;
        /**
         * 0x7f0c0a43.
         */
        public static final int btn_copyurl=0x7f0c0a43;
        /**
         * 0x7f0c00bb.
         */
        public static final int btn_exchange=0x7f0c00bb;
        /**
         * 0x7f0c0a1e.
         */
        public static final int btn_face=0x7f0c0a1e;
        /**
         * 0x7f0c0719.
         */
        public static final int btn_go_home=0x7f0c0719;
        /**
         * 0x7f0c01e4.
         */
        public static final int btn_go_shopping=0x7f0c01e4;
        /**
         * 0x7f0c006b.
         */
        public static final int btn_hide=0x7f0c006b;
        /**
         * 0x7f0c08a3.
         */
        public static final int btn_man=0x7f0c08a3;
        /**
         * 0x7f0c005e.
         */
        public static final int btn_modify=0x7f0c005e;
        /**
         * 0x7f0c037d.
         */
        public static final int btn_myinfo_sure=0x7f0c037d;
        /**
         * 0x7f0c08a5.
         */
        public static final int btn_no_sex=0x7f0c08a5;
        /**
         * 0x7f0c005c.
         */
        public static final int btn_open=0x7f0c005c;
        /**
         * 0x7f0c06bb.
         */
        public static final int btn_pay=0x7f0c06bb;
        /**
         * 0x7f0c0a21.
         */
        public static final int btn_plus=0x7f0c0a21;
        /**
         * 0x7f0c0a20.
         */
        public static final int btn_record=0x7f0c0a20;
        /**
         * 0x7f0c08eb.
         */
        public static final int btn_reset=0x7f0c08eb;
        /**
         * 0x7f0c00c9.
         */
        public static final int btn_see=0x7f0c00c9;
        /**
         * 0x7f0c0a22.
         */
        public static final int btn_send=0x7f0c0a22;
        /**
         * 0x7f0c0894.
         */
        public static final int btn_show_coupon=0x7f0c0894;
        /**
         * 0x7f0c08ec.
         */
        public static final int btn_start=0x7f0c08ec;
        /**
         * 0x7f0c04e6.
         */
        public static final int btn_sure=0x7f0c04e6;
        /**
         * 0x7f0c0066.
         */
        public static final int btn_url=0x7f0c0066;

    

        /**
         * 0x7f0c00e5, one above brand_listview at 0xe4.
         */
        public static final int goods_listview=0x7f0c00e5;
        /**
         * 0x7f0c0744.
         */
        public static final int goods_manyi_text=0x7f0c0744;
        /**
         * 0x7f0c0160.
         */
        public static final int goods_name=0x7f0c0160;
        /**
         * 0x7f0c0792.
         */
        public static final int goods_price=0x7f0c0792;
        /**
         * 0x7f0c040d.
         */
        public static final int goto_fast_search_rela_left=0x7f0c040d;
        /**
         * 0x7f0c0416.
         */
        public static final int goto_fast_search_rela_right=0x7f0c0416;
        /**
         * View ID goto_mobile_rigist at 0x81a; string goto_mobile_rigist is 0x7f0901b7.
         */
        public static final int goto_mobile_rigist=0x7f0c081a;
        /**
         * 0x7f0c0200.
         */
        public static final int goto_promhg_linear=0x7f0c0200;
        /**
         * 0x7f0c09f2.
         */
        public static final int gray_line=0x7f0c09f2;
        /**
         * gridView at 0xec; gridViewGoods is 0x29d.
         */
        public static final int gridView=0x7f0c00ec;
        /**
         * 0x7f0c029d.
         */
        public static final int gridViewGoods=0x7f0c029d;
        /**
         * The group_name_adapter_ IDs take 0x3d3 to 0x3d6, with the layout lowest.
         */
        public static final int group_name_adapter_description=0x7f0c03d6;
        /**
         * 0x7f0c03d4.
         */
        public static final int group_name_adapter_img=0x7f0c03d4;
        /**
         * 0x7f0c03d3.
         */
        public static final int group_name_adapter_layout=0x7f0c03d3;
        /**
         * 0x7f0c03d5.
         */
        public static final int group_name_adapter_text=0x7f0c03d5;
        /**
         * 0x7f0c0638.
         */
        public static final int group_tiao=0x7f0c0638;
        /**
         * 0x7f0c089a.
         */
        public static final int gsAmount=0x7f0c089a;
        /**
         * The guaishui IDs take 0x684 to 0x688, with guaishuipricerelative lowest at 0x684.
         */
        public static final int guaishui_amount_text=0x7f0c0685;
        /**
         * 0x7f0c0686.
         */
        public static final int guaishui_amount_textview=0x7f0c0686;
        /**
         * 0x7f0c0688.
         */
        public static final int guaishui_tip_text=0x7f0c0688;
        /**
         * 0x7f0c0684.
         */
        public static final int guaishuipricerelative=0x7f0c0684;
        /**
         * 0x7f0c03dd.
         */
        public static final int guide_layout=0x7f0c03dd;
        /**
         * 0x7f0c027b.
         */
        public static final int guige_textview=0x7f0c027b;
        /**
         * 0x7f0c0292.
         */
        public static final int gv_brand=0x7f0c0292;
        /**
         * 0x7f0c024c.
         */
        public static final int gv_collect=0x7f0c024c;
        /**
         * Spelled offten as declared. The gv_offten IDs are 0x260, 0x214 and 0x225, which are not
         * consecutive.
         */
        public static final int gv_offten=0x7f0c0260;
        /**
         * 0x7f0c0214.
         */
        public static final int gv_offten_notnull=0x7f0c0214;
        /**
         * 0x7f0c0225.
         */
        public static final int gv_offten_null=0x7f0c0225;
        /**
         * 0x7f0c08aa.
         */
        public static final int gv_similar=0x7f0c08aa;
        /**
         * 0x7f0c0860.
         */
        public static final int handleProgressText=0x7f0c0860;
        /**
         * 0x7f0c0534.
         */
        public static final int head_contentLayout=0x7f0c0534;
        /**
         * The history_list_ IDs take 0x3df to 0x3e8.
         */
        public static final int history_list_add_commitBtn=0x7f0c03e6;
        /**
         * 0x7f0c03e5.
         */
        public static final int history_list_commitBtn=0x7f0c03e5;
        /**
         * Spelled currnet as declared, at 0x3e4.
         */
        public static final int history_list_item_currnet_old_price=0x7f0c03e4;
        /**
         * 0x7f0c03e3.
         */
        public static final int history_list_item_currnet_price_tv_id=0x7f0c03e3;
        /**
         * 0x7f0c03e1.
         */
        public static final int history_list_item_first_name=0x7f0c03e1;
        /**
         * 0x7f0c03df, the lowest of the history_list_ group.
         */
        public static final int history_list_item_product_image_im_id=0x7f0c03df;
        /**
         * 0x7f0c03e2.
         */
        public static final int history_list_item_second_name=0x7f0c03e2;
        /**
         * 0x7f0c03e7.
         */
        public static final int history_list_order_code=0x7f0c03e7;
        /**
         * 0x7f0c03e8.
         */
        public static final int history_list_order_time=0x7f0c03e8;
        /**
         * Spelled histroy as declared, at 0x2e9.
         */
        public static final int histroy_product_add_listview=0x7f0c02e9;
        /**
         * 0x7f0c02e8.
         */
        public static final int histroy_product_listitem_layout=0x7f0c02e8;
        /**
         * 0x7f0c014c.
         */
        public static final int homeTitleLayout=0x7f0c014c;
        /**
         * 0x7f0c038d.
         */
        public static final int home_adapter_ad_img=0x7f0c038d;
        /**
         * home_area_imag_layout_1 at 0x451 sits directly below home_area_image1 at 0x452; the _2
         * pair is 0x454 and 0x455.
         */
        public static final int home_area_imag_layout_1=0x7f0c0451;
        /**
         * 0x7f0c0454.
         */
        public static final int home_area_imag_layout_2=0x7f0c0454;
        /**
         * 0x7f0c0452.
         */
        public static final int home_area_image1=0x7f0c0452;
        /**
         * 0x7f0c0455.
         */
        public static final int home_area_image2=0x7f0c0455;
        /**
         * 0x7f0c0408.
         */
        public static final int home_base_container=0x7f0c0408;
        /**
         * 0x7f0c0405.
         */
        public static final int home_birthday_textview=0x7f0c0405;
        /**
         * 0x7f0c040e.
         */
        public static final int home_body_righturl_left=0x7f0c040e;
        /**
         * 0x7f0c0417.
         */
        public static final int home_body_righturl_right=0x7f0c0417;
        /**
         * 0x7f0c040c.
         */
        public static final int home_body_title_left=0x7f0c040c;
        /**
         * 0x7f0c0415.
         */
        public static final int home_body_title_right=0x7f0c0415;
        /**
         * 0x7f0c0422.
         */
        public static final int home_city_message_count=0x7f0c0422;
        /**
         * 0x7f0c0425.
         */
        public static final int home_fragment_listView=0x7f0c0425;
        /**
         * 0x7f0c0011.
         */
        public static final int home_get_location=0x7f0c0011;
        /**
         * 0x7f0c046c.
         */
        public static final int home_gv_recommend=0x7f0c046c;
        /**
         * 0x7f0c046b.
         */
        public static final int home_gv_recommend_layout=0x7f0c046b;
        /**
         * 0x7f0c0012.
         */
        public static final int home_hottop=0x7f0c0012;
        /**
         * 0x7f0c0013.
         */
        public static final int home_location_show=0x7f0c0013;
        /**
         * For each index i, home_module_layout_i, home_tab_icon i and home_tab_text i take three
         * consecutive values. For example, 0 gives 0x429, 0x42a and 0x42b. Index 4 ends at 0x437,
         * linear_fast_rk takes 0x438, and index 5 starts at 0x439.
         */
        public static final int home_module_layout_0=0x7f0c0429;
        /**
         * 0x7f0c042c, which opens index 1 after text0 at 0x42b.
         */
        public static final int home_module_layout_1=0x7f0c042c;
        /**
         * 0x7f0c042f.
         */
        public static final int home_module_layout_2=0x7f0c042f;
        /**
         * 0x7f0c0432.
         */
        public static final int home_module_layout_3=0x7f0c0432;
        /**
         * 0x7f0c0435.
         */
        public static final int home_module_layout_4=0x7f0c0435;
        /**
         * 0x7f0c0439, shifted by one past linear_fast_rk at 0x438.
         */
        public static final int home_module_layout_5=0x7f0c0439;
        /**
         * 0x7f0c043c.
         */
        public static final int home_module_layout_6=0x7f0c043c;
        /**
         * 0x7f0c043f.
         */
        public static final int home_module_layout_7=0x7f0c043f;
        /**
         * 0x7f0c0442.
         */
        public static final int home_module_layout_8=0x7f0c0442;
        /**
         * 0x7f0c0445; index 9's icon and text follow at 0x446 and 0x447.
         */
        public static final int home_module_layout_9=0x7f0c0445;
        /**
         * 0x7f0c0014.
         */
        public static final int home_notice=0x7f0c0014;
        /**
         * The home_post_item_ IDs take 0x616 to 0x629.
         */
        public static final int home_post_item_ad_img=0x7f0c061c;
        /**
         * 0x7f0c0619.
         */
        public static final int home_post_item_all_tag_layout=0x7f0c0619;
        /**
         * 0x7f0c0628.
         */
        public static final int home_post_item_comment_count=0x7f0c0628;
        /**
         * 0x7f0c0627.
         */
        public static final int home_post_item_comment_img=0x7f0c0627;
        /**
         * 0x7f0c0626.
         */
        public static final int home_post_item_comment_layout=0x7f0c0626;
        /**
         * 0x7f0c0617.
         */
        public static final int home_post_item_cover_pics=0x7f0c0617;
        /**
         * 0x7f0c0616, the lowest of the home_post_item_ group.
         */
        public static final int home_post_item_layout=0x7f0c0616;
        /**
         * 0x7f0c0625.
         */
        public static final int home_post_item_like_count=0x7f0c0625;
        /**
         * 0x7f0c0624.
         */
        public static final int home_post_item_like_img=0x7f0c0624;
        /**
         * 0x7f0c0623.
         */
        public static final int home_post_item_like_layout=0x7f0c0623;
        /**
         * 0x7f0c061f.
         */
        public static final int home_post_item_media=0x7f0c061f;
        /**
         * 0x7f0c0629, the highest of the home_post_item_ group.
         */
        public static final int home_post_item_sale_price=0x7f0c0629;
        /**
         * 0x7f0c0618.
         */
        public static final int home_post_item_sell_spot=0x7f0c0618;
        /**
         * 0x7f0c0622.
         */
        public static final int home_post_item_sub_title=0x7f0c0622;
        /**
         * 0x7f0c061d.
         */
        public static final int home_post_item_tag=0x7f0c061d;
        /**
         * 0x7f0c061b.
         */
        public static final int home_post_item_tag_substitute=0x7f0c061b;
        /**
         * 0x7f0c061a.
         */
        public static final int home_post_item_tag_substitute_layout=0x7f0c061a;
        /**
         * 0x7f0c0621.
         */
        public static final int home_post_item_title=0x7f0c0621;
        /**
         * 0x7f0c061e.
         */
        public static final int home_post_item_to_city=0x7f0c061e;
        /**
         * 0x7f0c0620.
         */
        public static final int home_post_item_topped=0x7f0c0620;
        /**
         * 0x7f0c0015.
         */
        public static final int home_promotion=0x7f0c0015;
        /**
         * Spelled recomment as declared, at 0x46d.
         */
        public static final int home_recomment_text=0x7f0c046d;
        /**
         * 0x7f0c041d.
         */
        public static final int home_scroll_search_layout=0x7f0c041d;
        /**
         * 0x7f0c042a, middle of the index-0 triple (layout 0x429, text 0x42b).
         */
        public static final int home_tab_icon0=0x7f0c042a;
        /**
         * 0x7f0c042d.
         */
        public static final int home_tab_icon1=0x7f0c042d;
        /**
         * 0x7f0c0430.
         */
        public static final int home_tab_icon2=0x7f0c0430;
        /**
         * 0x7f0c0433.
         */
        public static final int home_tab_icon3=0x7f0c0433;
        /**
         * 0x7f0c0436.
         */
        public static final int home_tab_icon4=0x7f0c0436;
        /**
         * 0x7f0c043a.
         */
        public static final int home_tab_icon5=0x7f0c043a;
        /**
         * 0x7f0c043d.
         */
        public static final int home_tab_icon6=0x7f0c043d;
        /**
         * 0x7f0c0440.
         */
        public static final int home_tab_icon7=0x7f0c0440;
        /**
         * 0x7f0c0443.
         */
        public static final int home_tab_icon8=0x7f0c0443;
        /**
         * 0x7f0c0446.
         */
        public static final int home_tab_icon9=0x7f0c0446;
        /**
         * 0x7f0c042b, one above home_tab_icon0.
         */
        public static final int home_tab_text0=0x7f0c042b;
        /**
         * 0x7f0c042e.
         */
        public static final int home_tab_text1=0x7f0c042e;
        /**
         * 0x7f0c0431.
         */
        public static final int home_tab_text2=0x7f0c0431;
        /**
         * 0x7f0c0434.
         */
        public static final int home_tab_text3=0x7f0c0434;
        /**
         * 0x7f0c0437.
         */
        public static final int home_tab_text4=0x7f0c0437;
        /**
         * 0x7f0c043b.
         */
        public static final int home_tab_text5=0x7f0c043b;
        /**
         * 0x7f0c043e.
         */
        public static final int home_tab_text6=0x7f0c043e;
        /**
         * 0x7f0c0441.
         */
        public static final int home_tab_text7=0x7f0c0441;
        /**
         * 0x7f0c0444.
         */
        public static final int home_tab_text8=0x7f0c0444;
        /**
         * 0x7f0c0447, the last of the home tab triples.
         */
        public static final int home_tab_text9=0x7f0c0447;
        /**
         * View ID home_tip at 0x497; drawable home_tip at 0x7f0201a1 is separate.
         */
        public static final int home_tip=0x7f0c0497;
        /**
         * 0x7f0c0016.
         */
        public static final int homepersonal_clearkeyword_dialog=0x7f0c0016;
        /**
         * 0x7f0c03ce.
         */
        public static final int homepersonal_hottop_gallery=0x7f0c03ce;
        /**
         * 0x7f0c0017.
         */
        public static final int homepersonal_location_dialog=0x7f0c0017;
        /**
         * 0x7f0c044a.
         */
        public static final int homepersonal_notice_gallery=0x7f0c044a;
        /**
         * 0x7f0c004b.
         */
        public static final int horizontalScrollView=0x7f0c004b;
        /**
         * 0x7f0c0049.
         */
        public static final int horizontalScrollView_layout=0x7f0c0049;
        /**
         * 0x7f0c04a3.
         */
        public static final int horizontal_layout=0x7f0c04a3;
        /**
         * 0x7f0c071d.
         */
        public static final int hospitalCancelImage=0x7f0c071d;
        /**
         * 0x7f0c071e.
         */
        public static final int hospitalEdit=0x7f0c071e;
        /**
         * 0x7f0c04a5.
         */
        public static final int hot_top_image=0x7f0c04a5;
        /**
         * 0x7f0c00e6.
         */
        public static final int hot_topic=0x7f0c00e6;
        /**
         * 0x7f0c01b5.
         */
        public static final int hot_topiclist_linear=0x7f0c01b5;
        /**
         * 0x7f0c090b.
         */
        public static final int hottopicLayout=0x7f0c090b;
        /**
         * 0x7f0c01f0.
         */
        public static final int huangou_title_container=0x7f0c01f0;
        /**
         * 0x7f0c09fc.
         */
        public static final int i_tv_chatcc=0x7f0c09fc;
        /**
         * 0x7f0c0a02.
         */
        public static final int i_tv_chatccl=0x7f0c0a02;
        /**
         * 0x7f0c09da.
         */
        public static final int i_tv_chatimage=0x7f0c09da;
        /**
         * 0x7f0c0a06.
         */
        public static final int i_tvideo_chatcc=0x7f0c0a06;
        /**
         * 0x7f0c0a1d.
         */
        public static final int ib_roberttext=0x7f0c0a1d;
        /**
         * 0x7f0c0a1c.
         */
        public static final int ib_robot=0x7f0c0a1c;
        /**
         * 0x7f0c01b9.
         */
        public static final int iconImage=0x7f0c01b9;
        /**
         * 0x7f0c04ff.
         */
        public static final int icon_company=0x7f0c04ff;
        /**
         * 0x7f0c06e8.
         */
        public static final int icon_detail_comment_like_img=0x7f0c06e8;
        /**
         * 0x7f0c06e7.
         */
        public static final int icon_detail_comment_like_layout=0x7f0c06e7;
        /**
         * View ID icon_home_spot at 0x7e3; drawable icon_home_spot at 0x7f0201f1 is separate.
         */
        public static final int icon_home_spot=0x7f0c07e3;
        /**
         * 0x7f0c01f5.
         */
        public static final int icon_imageview=0x7f0c01f5;
        /**
         * 0x7f0c03ee.
         */
        public static final int icon_left=0x7f0c03ee;
        /**
         * 0x7f0c04fd.
         */
        public static final int icon_person=0x7f0c04fd;
        /**
         * 0x7f0c03f0.
         */
        public static final int icon_right=0x7f0c03f0;
        /**
         * 0x7f0c04ad.
         */
        public static final int idCardEdit=0x7f0c04ad;
        /**
         * 0x7f0c04a8; idCardReverseImage is next at 0x4a9.
         */
        public static final int idCardFrontImage=0x7f0c04a8;
        /**
         * 0x7f0c02af.
         */
        public static final int idCardLayout=0x7f0c02af;
        /**
         * 0x7f0c04a9.
         */
        public static final int idCardReverseImage=0x7f0c04a9;
        /**
         * 0x7f0c02b0.
         */
        public static final int idCardText=0x7f0c02b0;
        /**
         * 0x7f0c04b4.
         */
        public static final int id_card_upload_hint=0x7f0c04b4;
        /**
         * 0x7f0c04b3.
         */
        public static final int id_card_upload_hint_layout=0x7f0c04b3;
        /**
         * 0x7f0c0363.
         */
        public static final int id_tv_loadingmsg=0x7f0c0363;
        /**
         * 0x7f0c04c2.
         */
        public static final int iherbPostLayout=0x7f0c04c2;
        /**
         * 0x7f0c07f7; the numbered image1 to image4 are a separate run at 0x16d to 0x170.
         */
        public static final int image=0x7f0c07f7;
        /**
         * image1 to image4 take consecutive values 0x16d, 0x16e, 0x16f and 0x170, in step with
         * their suffixes.
         */
        public static final int image1=0x7f0c016d;
        /**
         * 0x7f0c016e.
         */
        public static final int image2=0x7f0c016e;
        /**
         * 0x7f0c016f.
         */
        public static final int image3=0x7f0c016f;
        /**
         * 0x7f0c0170.
         */
        public static final int image4=0x7f0c0170;
        /**
         * 0x7f0c0843.
         */
        public static final int imageLayout=0x7f0c0843;
        /**
         * 0x7f0c0639.
         */
        public static final int imageView1=0x7f0c0639;
        /**
         * 0x7f0c007a.
         */
        public static final int imageView_show=0x7f0c007a;
        /**
         * 0x7f0c01f6.
         */
        public static final int image_arrow=0x7f0c01f6;
        /**
         * 0x7f0c06b5.
         */
        public static final int image_relative=0x7f0c06b5;
        /**
         * 0x7f0c04b6.
         */
        public static final int image_wall_gallery=0x7f0c04b6;
        /**
         * 0x7f0c08a9.
         */
        public static final int image_wall_showgallery=0x7f0c08a9;
        /**
         * 0x7f0c04b5.
         */
        public static final int images_layout=0x7f0c04b5;
        /**
         * 0x7f0c035d.
         */
        public static final int imageview=0x7f0c035d;
        /**
         * 0x7f0c06cf.
         */
        public static final int imageview_01=0x7f0c06cf;
        /**
         * 0x7f0c034b.
         */
        public static final int img=0x7f0c034b;
        /**
         * 0x7f0c0106.
         */
        public static final int imgArrow=0x7f0c0106;
        /**
         * 0x7f0c085c.
         */
        public static final int imgBack=0x7f0c085c;
        /**
         * 0x7f0c0088.
         */
        public static final int imgCheck=0x7f0c0088;
        /**
         * 0x7f0c07d1.
         */
        public static final int imgDisplay=0x7f0c07d1;
        /**
         * imgFilterArrow at 0x7df. The numbered arrows and closes pair up: 10 is 0x7d4/0x7d5, 12
         * is 0x7d8/0x7d9 and 14 is 0x7dc/0x7dd.
         */
        public static final int imgFilterArrow=0x7f0c07df;
        /**
         * 0x7f0c07d4.
         */
        public static final int imgFilterArrow10=0x7f0c07d4;
        /**
         * 0x7f0c07d8.
         */
        public static final int imgFilterArrow12=0x7f0c07d8;
        /**
         * 0x7f0c07dc.
         */
        public static final int imgFilterArrow14=0x7f0c07dc;
        /**
         * 0x7f0c07d5.
         */
        public static final int imgFilterClose10=0x7f0c07d5;
        /**
         * 0x7f0c07d9.
         */
        public static final int imgFilterClose12=0x7f0c07d9;
        /**
         * 0x7f0c07dd.
         */
        public static final int imgFilterClose14=0x7f0c07dd;
        /**
         * 0x7f0c0297.
         */
        public static final int imgGoods=0x7f0c0297;
        /**
         * 0x7f0c0334.
         */
        public static final int imgGoodsLabelDonation=0x7f0c0334;
        /**
         * 0x7f0c0333.
         */
        public static final int imgGoodsLabelSubtract=0x7f0c0333;
        /**
         * 0x7f0c0332.
         */
        public static final int imgGoodsSoldOut=0x7f0c0332;
        /**
         * 0x7f0c0774.
         */
        public static final int imgGuide=0x7f0c0774;
        /**
         * 0x7f0c090d.
         */
        public static final int imgHistory=0x7f0c090d;
        /**
         * 0x7f0c0299.
         */
        public static final int imgLine=0x7f0c0299;
        /**
         * 0x7f0c069f.
         */
        public static final int imgOrder=0x7f0c069f;
        /**
         * 0x7f0c0733.
         */
        public static final int imgProductFavorite=0x7f0c0733;
        /**
         * 0x7f0c079d.
         */
        public static final int imgPrompt_type=0x7f0c079d;
        /**
         * 0x7f0c0775.
         */
        public static final int imgSure=0x7f0c0775;
        /**
         * 0x7f0c06aa.
         */
        public static final int imgTag=0x7f0c06aa;
        /**
         * 0x7f0c0123.
         */
        public static final int imgTopBarLine=0x7f0c0123;
        /**
         * 0x7f0c0390.
         */
        public static final int img_icon=0x7f0c0390;
        /**
         * 0x7f0c0018; index_prom follows at 0x19.
         */
        public static final int index=0x7f0c0018;
        /**
         * 0x7f0c0019.
         */
        public static final int index_prom=0x7f0c0019;
        /**
         * 0x7f0c0771.
         */
        public static final int infoAttrLine=0x7f0c0771;
        /**
         * 0x7f0c076e.
         */
        public static final int infoLine=0x7f0c076e;
        /**
         * 0x7f0c076d.
         */
        public static final int infoTabText=0x7f0c076d;
        /**
         * 0x7f0c0958.
         */
        public static final int introduce_linear=0x7f0c0958;
        /**
         * The invoice_ view IDs take 0x4f2 to 0x50b.
         */
        public static final int invoice_company_linear=0x7f0c0508;
        /**
         * 0x7f0c04f2.
         */
        public static final int invoice_layout=0x7f0c04f2;
        /**
         * 0x7f0c04f3.
         */
        public static final int invoice_out=0x7f0c04f3;
        /**
         * 0x7f0c0502.
         */
        public static final int invoice_personal_linear=0x7f0c0502;
        /**
         * 0x7f0c06be.
         */
        public static final int invoice_rellayout=0x7f0c06be;
        /**
         * 0x7f0c050b.
         */
        public static final int invoice_tips=0x7f0c050b;
        /**
         * 0x7f0c0507.
         */
        public static final int invoice_title_company_layout=0x7f0c0507;
        /**
         * 0x7f0c04f9.
         */
        public static final int invoice_title_first=0x7f0c04f9;
        /**
         * 0x7f0c04f8.
         */
        public static final int invoice_title_linear=0x7f0c04f8;
        /**
         * 0x7f0c0501.
         */
        public static final int invoice_title_personal_layout=0x7f0c0501;
        /**
         * 0x7f0c0505.
         */
        public static final int invoice_title_tax_layout=0x7f0c0505;
        /**
         * 0x7f0c00a4.
         */
        public static final int invoicesCheckBox=0x7f0c00a4;
        /**
         * 0x7f0c00a3.
         */
        public static final int invoicesCheckBoxLayout=0x7f0c00a3;
        /**
         * 0x7f0c086a.
         */
        public static final int invoicesText=0x7f0c086a;
        /**
         * 0x7f0c0393.
         */
        public static final int isSaleOut_icon=0x7f0c0393;
        /**
         * 0x7f0c04f7.
         */
        public static final int isshown_invoice=0x7f0c04f7;
        /**
         * item1_btn, item2_btn and item3_btn step by two: 0x565, 0x567, 0x569.
         */
        public static final int item1_btn=0x7f0c0565;
        /**
         * 0x7f0c0567.
         */
        public static final int item2_btn=0x7f0c0567;
        /**
         * 0x7f0c0569.
         */
        public static final int item3_btn=0x7f0c0569;
        /**
         * 0x7f0c0175.
         */
        public static final int itemLine=0x7f0c0175;
        /**
         * The rating item_ IDs (vgood 0x9a6, good 0x9a8, ordinary 0x9ab, displeasure 0x9ae, ungood
         * 0x9b1) are not declared in value order.
         */
        public static final int item_displeasure=0x7f0c09ae;
        /**
         * 0x7f0c09a8.
         */
        public static final int item_good=0x7f0c09a8;
        /**
         * 0x7f0c01f2.
         */
        public static final int item_huangou_container=0x7f0c01f2;
        /**
         * 0x7f0c0a36.
         */
        public static final int item_iv_face=0x7f0c0a36;
        /**
         * 0x7f0c09ab.
         */
        public static final int item_ordinary=0x7f0c09ab;
        /**
         * 0x7f0c01ef.
         */
        public static final int item_products_container=0x7f0c01ef;
        /**
         * 0x7f0c01f9.
         */
        public static final int item_prom_activity_container=0x7f0c01f9;
        /**
         * 0x7f0c09b1.
         */
        public static final int item_ungood=0x7f0c09b1;
        /**
         * 0x7f0c09a6.
         */
        public static final int item_vgood=0x7f0c09a6;
        /**
         * iv_arrow at 0x205. The _notnull and _null variants are 0x212 and 0x224, which are not
         * adjacent.
         */
        public static final int iv_arrow=0x7f0c0205;
        /**
         * 0x7f0c0212.
         */
        public static final int iv_arrow_notnull=0x7f0c0212;
        /**
         * 0x7f0c0224.
         */
        public static final int iv_arrow_null=0x7f0c0224;
        /**
         * 0x7f0c04ea.
         */
        public static final int iv_baby=0x7f0c04ea;
        /**
         * 0x7f0c04e2.
         */
        public static final int iv_boy=0x7f0c04e2;
        /**
         * 0x7f0c01de.
         */
        public static final int iv_brand=0x7f0c01de;
        /**
         * 0x7f0c01e1.
         */
        public static final int iv_brandimg=0x7f0c01e1;
        /**
         * 0x7f0c0901.
         */
        public static final int iv_btn=0x7f0c0901;
        /**
         * 0x7f0c00ca.
         */
        public static final int iv_cancel=0x7f0c00ca;
        /**
         * 0x7f0c02a7.
         */
        public static final int iv_category=0x7f0c02a7;
        /**
         * 0x7f0c0a0b.
         */
        public static final int iv_chatting_l=0x7f0c0a0b;
        /**
         * 0x7f0c0a10.
         */
        public static final int iv_chatting_r=0x7f0c0a10;
        /**
         * 0x7f0c0424.
         */
        public static final int iv_classify=0x7f0c0424;
        /**
         * 0x7f0c0259.
         */
        public static final int iv_click=0x7f0c0259;
        /**
         * 0x7f0c02e5.
         */
        public static final int iv_collect_buy=0x7f0c02e5;
        /**
         * 0x7f0c02e3.
         */
        public static final int iv_collect_img=0x7f0c02e3;
        /**
         * 0x7f0c02aa.
         */
        public static final int iv_country=0x7f0c02aa;
        /**
         * 0x7f0c0380.
         */
        public static final int iv_coupon_close=0x7f0c0380;
        /**
         * 0x7f0c0215.
         */
        public static final int iv_div=0x7f0c0215;
        /**
         * 0x7f0c0210.
         */
        public static final int iv_divider=0x7f0c0210;
        /**
         * iv_down_one, iv_down_two and iv_down_three are 0x400, 0x401 and 0x402, in step with
         * their meaning, not with declaration order.
         */
        public static final int iv_down_one=0x7f0c0400;
        /**
         * 0x7f0c0402.
         */
        public static final int iv_down_three=0x7f0c0402;
        /**
         * 0x7f0c0401.
         */
        public static final int iv_down_two=0x7f0c0401;
        /**
         * 0x7f0c0985.
         */
        public static final int iv_explorer_back=0x7f0c0985;
        /**
         * 0x7f0c0988.
         */
        public static final int iv_explorer_back2=0x7f0c0988;
        /**
         * 0x7f0c0989.
         */
        public static final int iv_explorer_go2=0x7f0c0989;
        /**
         * 0x7f0c025f.
         */
        public static final int iv_find=0x7f0c025f;
        /**
         * 0x7f0c04e5.
         */
        public static final int iv_girl=0x7f0c04e5;
        /**
         * 0x7f0c0588.
         */
        public static final int iv_go=0x7f0c0588;
        /**
         * 0x7f0c0a47.
         */
        public static final int iv_goods=0x7f0c0a47;
        /**
         * 0x7f0c0460.
         */
        public static final int iv_ideas=0x7f0c0460;
        /**
         * 0x7f0c020d.
         */
        public static final int iv_image=0x7f0c020d;
        /**
         * 0x7f0c0a30.
         */
        public static final int iv_kfhead=0x7f0c0a30;
        /**
         * 0x7f0c0464.
         */
        public static final int iv_kill_img=0x7f0c0464;
        /**
         * 0x7f0c09c4.
         */
        public static final int iv_l_gif_userhead=0x7f0c09c4;
        /**
         * 0x7f0c049d.
         */
        public static final int iv_left_down=0x7f0c049d;
        /**
         * 0x7f0c049b.
         */
        public static final int iv_left_top=0x7f0c049b;
        /**
         * 0x7f0c0448.
         */
        public static final int iv_line=0x7f0c0448;
        /**
         * 0x7f0c059a.
         */
        public static final int iv_line_recommend=0x7f0c059a;
        /**
         * 0x7f0c09ff.
         */
        public static final int iv_lv_userhead=0x7f0c09ff;
        /**
         * 0x7f0c0a32.
         */
        public static final int iv_msgtx=0x7f0c0a32;
        /**
         * 0x7f0c0226.
         */
        public static final int iv_null_divider=0x7f0c0226;
        /**
         * 0x7f0c0339.
         */
        public static final int iv_photo=0x7f0c0339;
        /**
         * 0x7f0c04ed.
         */
        public static final int iv_pregnancy=0x7f0c04ed;
        /**
         * 0x7f0c04f0.
         */
        public static final int iv_prepare=0x7f0c04f0;
        /**
         * 0x7f0c0257.
         */
        public static final int iv_pro=0x7f0c0257;
        /**
         * 0x7f0c0283.
         */
        public static final int iv_product=0x7f0c0283;
        /**
         * 0x7f0c0284.
         */
        public static final int iv_prom=0x7f0c0284;
        /**
         * 0x7f0c0387.
         */
        public static final int iv_prompt=0x7f0c0387;
        /**
         * 0x7f0c09cf.
         */
        public static final int iv_r_gif_sendfailed=0x7f0c09cf;
        /**
         * 0x7f0c07a4.
         */
        public static final int iv_recommend_a=0x7f0c07a4;
        /**
         * 0x7f0c07a9.
         */
        public static final int iv_recommend_b=0x7f0c07a9;
        /**
         * 0x7f0c09cb.
         */
        public static final int iv_rg_userhead=0x7f0c09cb;
        /**
         * 0x7f0c09dc.
         */
        public static final int iv_ri_falsei=0x7f0c09dc;
        /**
         * 0x7f0c09d9.
         */
        public static final int iv_ri_userhead=0x7f0c09d9;
        /**
         * 0x7f0c04a1.
         */
        public static final int iv_right_down=0x7f0c04a1;
        /**
         * 0x7f0c049f.
         */
        public static final int iv_right_top=0x7f0c049f;
        /**
         * 0x7f0c09fb.
         */
        public static final int iv_rt_false=0x7f0c09fb;
        /**
         * 0x7f0c09f8.
         */
        public static final int iv_rt_userhead=0x7f0c09f8;
        /**
         * 0x7f0c0a14.
         */
        public static final int iv_rv_false=0x7f0c0a14;
        /**
         * 0x7f0c0a0f.
         */
        public static final int iv_rv_userhead=0x7f0c0a0f;
        /**
         * 0x7f0c0a0a.
         */
        public static final int iv_rvideo_false=0x7f0c0a0a;
        /**
         * 0x7f0c0a05.
         */
        public static final int iv_rvideo_userhead=0x7f0c0a05;
        /**
         * 0x7f0c025e.
         */
        public static final int iv_select=0x7f0c025e;
        /**
         * 0x7f0c0258.
         */
        public static final int iv_soldout=0x7f0c0258;
        /**
         * 0x7f0c0222.
         */
        public static final int iv_space=0x7f0c0222;
        /**
         * 0x7f0c0421.
         */
        public static final int iv_sweep=0x7f0c0421;
        /**
         * 0x7f0c0499.
         */
        public static final int iv_top=0x7f0c0499;
        /**
         * 0x7f0c0403.
         */
        public static final int iv_up=0x7f0c0403;
        /**
         * 0x7f0c09d2.
         */
        public static final int iv_userhead=0x7f0c09d2;
        /**
         * 0x7f0c0404; join_baby_plain_linear1 is at 0x406.
         */
        public static final int join_baby_plain_linear=0x7f0c0404;
        /**
         * 0x7f0c0406.
         */
        public static final int join_baby_plain_linear1=0x7f0c0406;
        /**
         * View ID join_topic at 0x1c6; string join_topic is 0x7f0901ce.
         */
        public static final int join_topic=0x7f0c01c6;
        /**
         * 0x7f0c08e2.
         */
        public static final int keyLayout=0x7f0c08e2;
        /**
         * 0x7f0c0738.
         */
        public static final int kill_tocar=0x7f0c0738;
        /**
         * 0x7f0c04c5.
         */
        public static final int kill_type_img=0x7f0c04c5;
        /**
         * 0x7f0c04c6.
         */
        public static final int kill_type_text=0x7f0c04c6;
        /**
         * 0x7f0c066b.
         */
        public static final int kuaidi_number=0x7f0c066b;
        /**
         * 0x7f0c09d6.
         */
        public static final int l_chatemo=0x7f0c09d6;
        /**
         * 0x7f0c09c6.
         */
        public static final int l_gif_uname=0x7f0c09c6;
        /**
         * 0x7f0c09d4.
         */
        public static final int l_image_uname=0x7f0c09d4;
        /**
         * 0x7f0c09c5.
         */
        public static final int l_rl_gif_name=0x7f0c09c5;
        /**
         * 0x7f0c09e6.
         */
        public static final int l_rl_text_uname=0x7f0c09e6;
        /**
         * 0x7f0c0a00.
         */
        public static final int l_rl_voice_uname=0x7f0c0a00;
        /**
         * 0x7f0c09e7.
         */
        public static final int l_text_uname=0x7f0c09e7;
        /**
         * 0x7f0c09d5.
         */
        public static final int l_tv_chatimage=0x7f0c09d5;
        /**
         * 0x7f0c0a0c.
         */
        public static final int l_voice_red=0x7f0c0a0c;
        /**
         * 0x7f0c0a01.
         */
        public static final int l_voice_uname=0x7f0c0a01;
        /**
         * 0x7f0c00d8.
         */
        public static final int labelCellLayout=0x7f0c00d8;
        /**
         * 0x7f0c00f7.
         */
        public static final int labelLayout=0x7f0c00f7;
        /**
         * 0x7f0c00d9.
         */
        public static final int labelTitleText=0x7f0c00d9;
        /**
         * label_startimage at 0x908, label_useimage at 0x909 and label_stopimage at 0x90a; the
         * value order differs from the declaration order.
         */
        public static final int label_startimage=0x7f0c0908;
        /**
         * 0x7f0c090a.
         */
        public static final int label_stopimage=0x7f0c090a;
        /**
         * 0x7f0c0909.
         */
        public static final int label_useimage=0x7f0c0909;
        /**
         * 0x7f0c00fc.
         */
        public static final int laudImage=0x7f0c00fc;
        /**
         * 0x7f0c00fb.
         */
        public static final int laudLayout=0x7f0c00fb;
        /**
         * 0x7f0c051b.
         */
        public static final int laudList=0x7f0c051b;
        /**
         * 0x7f0c051c.
         */
        public static final int laudList_null_data=0x7f0c051c;
        /**
         * 0x7f0c00fd.
         */
        public static final int laudText=0x7f0c00fd;
        /**
         * 0x7f0c0137.
         */
        public static final int laudedNumText=0x7f0c0137;
        /**
         * 0x7f0c001a.
         */
        public static final int launch_product_query=0x7f0c001a;
        /**
         * 0x7f0c0328.
         */
        public static final int layerGroup=0x7f0c0328;
        /**
         * 0x7f0c0330.
         */
        public static final int layoutGoodsLeft=0x7f0c0330;
        /**
         * 0x7f0c0331.
         */
        public static final int layoutGoodsRight=0x7f0c0331;
        /**
         * 0x7f0c0238.
         */
        public static final int layout_pop_main=0x7f0c0238;
        /**
         * 0x7f0c0384.
         */
        public static final int layout_share_main=0x7f0c0384;
        /**
         * 0x7f0c0693.
         */
        public static final int leaveStoreTips_textview=0x7f0c0693;
        /**
         * 0x7f0c0976.
         */
        public static final int leave_sf=0x7f0c0976;
        /**
         * 0x7f0c018f.
         */
        public static final int leftLayout=0x7f0c018f;
        /**
         * 0x7f0c0277.
         */
        public static final int left_img_relayout=0x7f0c0277;
        /**
         * 0x7f0c083a.
         */
        public static final int left_new_img=0x7f0c083a;
        /**
         * 0x7f0c0a03.
         */
        public static final int left_vv=0x7f0c0a03;
        /**
         * 0x7f0c083c.
         */
        public static final int leftline=0x7f0c083c;
        /**
         * Spelled lefttmustitle as declared, at 0x836.
         */
        public static final int lefttmustitle=0x7f0c0836;
        /**
         * 0x7f0c0522.
         */
        public static final int level_advantage_item_AdvantageDesc=0x7f0c0522;
        /**
         * 0x7f0c0521.
         */
        public static final int level_advantage_item_LevelName=0x7f0c0521;
        /**
         * 0x7f0c0520.
         */
        public static final int level_advantage_item_img=0x7f0c0520;
        /**
         * 0x7f0c0580.
         */
        public static final int limit_textview=0x7f0c0580;
        /**
         * 0x7f0c0543.
         */
        public static final int lindar_title=0x7f0c0543;
        /**
         * line at 0xd5. The many line IDs below use differently padded suffixes, such as line_002,
         * line_01 and line_1; each spelling is its own constant.
         */
        public static final int line=0x7f0c00d5;
        /**
         * 0x7f0c0344.
         */
        public static final int line02=0x7f0c0344;
        /**
         * line1 to line6 are 0x12a, 0x12b, 0x157, 0x159, 0x15a and 0x15c, which are not
         * consecutive.
         */
        public static final int line1=0x7f0c012a;
        /**
         * 0x7f0c012b.
         */
        public static final int line2=0x7f0c012b;
        /**
         * 0x7f0c0157.
         */
        public static final int line3=0x7f0c0157;
        /**
         * 0x7f0c0159.
         */
        public static final int line4=0x7f0c0159;
        /**
         * 0x7f0c015a.
         */
        public static final int line5=0x7f0c015a;
        /**
         * 0x7f0c015c.
         */
        public static final int line6=0x7f0c015c;
        /**
         * 0x7f0c03f2.
         */
        public static final int line_002=0x7f0c03f2;
        /**
         * 0x7f0c03f9.
         */
        public static final int line_003=0x7f0c03f9;
        /**
         * 0x7f0c03fd.
         */
        public static final int line_003_01=0x7f0c03fd;
        /**
         * 0x7f0c03ff.
         */
        public static final int line_004=0x7f0c03ff;
        /**
         * 0x7f0c048d.
         */
        public static final int line_005=0x7f0c048d;
        /**
         * 0x7f0c048f.
         */
        public static final int line_006=0x7f0c048f;
        /**
         * 0x7f0c046a.
         */
        public static final int line_007=0x7f0c046a;
        /**
         * 0x7f0c06b4.
         */
        public static final int line_008=0x7f0c06b4;
        /**
         * 0x7f0c03f6.
         */
        public static final int line_009=0x7f0c03f6;
        /**
         * 0x7f0c02cc.
         */
        public static final int line_01=0x7f0c02cc;
        /**
         * 0x7f0c03fb.
         */
        public static final int line_010=0x7f0c03fb;
        /**
         * 0x7f0c083d.
         */
        public static final int line_02=0x7f0c083d;
        /**
         * 0x7f0c0872.
         */
        public static final int line_1=0x7f0c0872;
        /**
         * 0x7f0c0891.
         */
        public static final int line_10=0x7f0c0891;
        /**
         * 0x7f0c087d.
         */
        public static final int line_2=0x7f0c087d;
        /**
         * 0x7f0c087e.
         */
        public static final int line_3=0x7f0c087e;
        /**
         * 0x7f0c087f.
         */
        public static final int line_4=0x7f0c087f;
        /**
         * 0x7f0c0883.
         */
        public static final int line_5=0x7f0c0883;
        /**
         * 0x7f0c0887.
         */
        public static final int line_6=0x7f0c0887;
        /**
         * 0x7f0c0888.
         */
        public static final int line_7=0x7f0c0888;
        /**
         * 0x7f0c0889.
         */
        public static final int line_8=0x7f0c0889;
        /**
         * 0x7f0c088d.
         */
        public static final int line_9=0x7f0c088d;
        /**
         * 0x7f0c018d.
         */
        public static final int line_bottom=0x7f0c018d;
        /**
         * 0x7f0c018e.
         */
        public static final int line_bottom_full=0x7f0c018e;
        /**
         * 0x7f0c01a4.
         */
        public static final int line_bottom_full_view=0x7f0c01a4;
        /**
         * 0x7f0c01a3.
         */
        public static final int line_bottom_view=0x7f0c01a3;
        /**
         * 0x7f0c01aa.
         */
        public static final int line_feedback=0x7f0c01aa;
        /**
         * 0x7f0c0876.
         */
        public static final int line_view_01=0x7f0c0876;
        /**
         * 0x7f0c00bc.
         */
        public static final int linear=0x7f0c00bc;
        /**
         * 0x7f0c063a.
         */
        public static final int linearLayout1=0x7f0c063a;
        /**
         * 0x7f0c03f7.
         */
        public static final int linear_01=0x7f0c03f7;
        /**
         * 0x7f0c079c.
         */
        public static final int linear_011=0x7f0c079c;
        /**
         * 0x7f0c0099.
         */
        public static final int linear_add_layout_ly1=0x7f0c0099;
        /**
         * 0x7f0c0438, the value between home module index 4 and index 5.
         */
        public static final int linear_fast_rk=0x7f0c0438;
        /**
         * 0x7f0c0541.
         */
        public static final int linear_menu_download=0x7f0c0541;
        /**
         * 0x7f0c0095.
         */
        public static final int linear_mus_layout_ly1=0x7f0c0095;
        /**
         * Spelled numbereidt as declared, at 0x97.
         */
        public static final int linear_numbereidt=0x7f0c0097;
        /**
         * 0x7f0c0966.
         */
        public static final int linear_price=0x7f0c0966;
        /**
         * 0x7f0c03da.
         */
        public static final int linearlayout_2=0x7f0c03da;
        /**
         * listView at 0x10b; listview at 0x33a and list_view at 0x293 differ only in case or
         * underscore and are distinct IDs.
         */
        public static final int listView=0x7f0c010b;
        /**
         * 0x7f0c0296.
         */
        public static final int listViewContent=0x7f0c0296;
        /**
         * 0x7f0c077c.
         */
        public static final int listViewFilter=0x7f0c077c;
        /**
         * 0x7f0c072f.
         */
        public static final int listViewProductAttribute=0x7f0c072f;
        /**
         * 0x7f0c0294.
         */
        public static final int listViewTab=0x7f0c0294;
        /**
         * 0x7f0c08ef.
         */
        public static final int listView_leftmenu=0x7f0c08ef;
        /**
         * 0x7f0c0523.
         */
        public static final int list_bottom_item_tv=0x7f0c0523;
        /**
         * 0x7f0c0524.
         */
        public static final int list_bottom_pop_layout=0x7f0c0524;
        /**
         * 0x7f0c0526.
         */
        public static final int list_bottom_pop_listview=0x7f0c0526;
        /**
         * 0x7f0c0525.
         */
        public static final int list_bottom_pop_title_text=0x7f0c0525;
        /**
         * 0x7f0c0a44.
         */
        public static final int list_item_tv=0x7f0c0a44;
        /**
         * 0x7f0c08b7.
         */
        public static final int list_listview=0x7f0c08b7;
        /**
         * 0x7f0c00e2.
         */
        public static final int list_panel=0x7f0c00e2;
        /**
         * 0x7f0c0293.
         */
        public static final int list_view=0x7f0c0293;
        /**
         * 0x7f0c035c.
         */
        public static final int listimage_layout=0x7f0c035c;
        /**
         * 0x7f0c0174.
         */
        public static final int listitem_contentLayout=0x7f0c0174;
        /**
         * 0x7f0c033a.
         */
        public static final int listview=0x7f0c033a;
        /**
         * The ll-prefixed camel-case IDs that follow have scattered values. llAddress is 0x4d2 and
         * llAddressParent is 0x4d1.
         */
        public static final int llAddress=0x7f0c04d2;
        /**
         * 0x7f0c04d1.
         */
        public static final int llAddressParent=0x7f0c04d1;
        /**
         * 0x7f0c0132.
         */
        public static final int llAttentionTopic=0x7f0c0132;
        /**
         * 0x7f0c075b.
         */
        public static final int llBack=0x7f0c075b;
        /**
         * 0x7f0c03bc.
         */
        public static final int llBlank=0x7f0c03bc;
        /**
         * 0x7f0c0734.
         */
        public static final int llCart=0x7f0c0734;
        /**
         * 0x7f0c0731.
         */
        public static final int llCartCustom=0x7f0c0731;
        /**
         * 0x7f0c06a6.
         */
        public static final int llContainer=0x7f0c06a6;
        /**
         * 0x7f0c077d.
         */
        public static final int llContent=0x7f0c077d;
        /**
         * 0x7f0c07d0.
         */
        public static final int llDisplay=0x7f0c07d0;
        /**
         * 0x7f0c06a7.
         */
        public static final int llEmptyView=0x7f0c06a7;
        /**
         * 0x7f0c03bd.
         */
        public static final int llFilter=0x7f0c03bd;
        /**
         * 0x7f0c030d.
         */
        public static final int llIndicator=0x7f0c030d;
        /**
         * 0x7f0c0329.
         */
        public static final int llLoading=0x7f0c0329;
        /**
         * 0x7f0c00fa.
         */
        public static final int llMenu=0x7f0c00fa;
        /**
         * 0x7f0c0161.
         */
        public static final int llMoreMother=0x7f0c0161;
        /**
         * 0x7f0c03bb.
         */
        public static final int llParentFilter=0x7f0c03bb;
        /**
         * 0x7f0c07ca.
         */
        public static final int llProductContent=0x7f0c07ca;
        /**
         * 0x7f0c0732.
         */
        public static final int llProductFavorite=0x7f0c0732;
        /**
         * 0x7f0c0575.
         */
        public static final int llPromoCode=0x7f0c0575;
        /**
         * 0x7f0c012f.
         */
        public static final int llRecommendMother=0x7f0c012f;
        /**
         * 0x7f0c009c.
         */
        public static final int llRefundPrice=0x7f0c009c;
        /**
         * 0x7f0c0167.
         */
        public static final int llReport=0x7f0c0167;
        /**
         * 0x7f0c0295.
         */
        public static final int llRight=0x7f0c0295;
        /**
         * 0x7f0c07b0.
         */
        public static final int llRoot=0x7f0c07b0;
        /**
         * 0x7f0c0166.
         */
        public static final int llShare=0x7f0c0166;
        /**
         * 0x7f0c04d4.
         */
        public static final int llShipmentAddress=0x7f0c04d4;
        /**
         * 0x7f0c08c4.
         */
        public static final int llSpecialSale=0x7f0c08c4;
        /**
         * 0x7f0c04da.
         */
        public static final int llTag=0x7f0c04da;
        /**
         * 0x7f0c0783.
         */
        public static final int llTitle=0x7f0c0783;
        /**
         * 0x7f0c013f.
         */
        public static final int llTopicAttention=0x7f0c013f;
        /**
         * 0x7f0c013d.
         */
        public static final int llTopicComment=0x7f0c013d;
        /**
         * 0x7f0c013a.
         */
        public static final int llTopicContainer=0x7f0c013a;
        /**
         * 0x7f0c0141.
         */
        public static final int llTopicJoin=0x7f0c0141;
        /**
         * Spelled Lables as declared, at 0x1bd.
         */
        public static final int llTopicLables=0x7f0c01bd;
        /**
         * 0x7f0c01c7.
         */
        public static final int llTopicLeft=0x7f0c01c7;
        /**
         * 0x7f0c0149.
         */
        public static final int llTopicPrize=0x7f0c0149;
        /**
         * 0x7f0c01c8.
         */
        public static final int llTopicRight=0x7f0c01c8;
        /**
         * 0x7f0c0107.
         */
        public static final int llUsercomment=0x7f0c0107;
        /**
         * ll_add at 0x735; the snake-case ll_ IDs are distinct from the camel-case ones above.
         */
        public static final int ll_add=0x7f0c0735;
        /**
         * 0x7f0c0a3d.
         */
        public static final int ll_blank=0x7f0c0a3d;
        /**
         * 0x7f0c01dd.
         */
        public static final int ll_brand=0x7f0c01dd;
        /**
         * 0x7f0c0366.
         */
        public static final int ll_cancel_dialog=0x7f0c0366;
        /**
         * 0x7f0c0282.
         */
        public static final int ll_cart_recommend=0x7f0c0282;
        /**
         * 0x7f0c0250.
         */
        public static final int ll_collect_shortage=0x7f0c0250;
        /**
         * 0x7f0c0a24.
         */
        public static final int ll_facechoose=0x7f0c0a24;
        /**
         * 0x7f0c0a3a.
         */
        public static final int ll_function=0x7f0c0a3a;
        /**
         * 0x7f0c0a37.
         */
        public static final int ll_headLayout=0x7f0c0a37;
        /**
         * 0x7f0c045d.
         */
        public static final int ll_horizontal_kill=0x7f0c045d;

	

		/**
		 * From here the view IDs are written in decimal, but they stay in the same 0x7f0c range.
		 * For example, 2131495389 minus 2131492864 (which is 0x7f0c0000) is 2525, or 0x9dd, so
		 * this value is 0x7f0c09dd. When comparing with hex entries, convert first.
		 */
		public static final int pb_imagei=2131495389;
		/**
		 * 2131495480 is 0x7f0c0000 plus 2616 (0xa38), so the value is 0x7f0c0a38.
		 */
		public static final int pb_loadmore=2131495480;
		/**
		 * 2131495376 is 0x7f0c0000 plus 2512 (0x9d0), which is 0x7f0c09d0.
		 */
		public static final int pb_r_gif_sending=2131495376;
		/**
		 * 2131495281 is 0x7f0c0000 plus 2417 (0x971).
		 */
		public static final int pb_requestkf=2131495281;
		/**
		 * 2131495418 is 0x7f0c0000 plus 2554 (0x9fa).
		 */
		public static final int pb_text=2131495418;
		/**
		 * 2131495433 is 0x7f0c0000 plus 2569 (0xa09).
		 */
		public static final int pb_video=2131495433;
		/**
		 * 2131495443 is 0x7f0c0000 plus 2579 (0xa13).
		 */
		public static final int pb_voice=2131495443;
		/**
		 * 2131494506 is 0x7f0c0000 plus 1642 (0x66a), one below kuaidi_number at 0x66b.
		 */
		public static final int peisong_kuaidi=2131494506;
		/**
		 * 2131494144 is 0x7f0c0000 plus 1280, which is 0x7f0c0500.
		 */
		public static final int personal_company_linear=2131494144;
		/**
		 * 2131494148 is 0x7f0c0504.
		 */
		public static final int personaldel_btn=2131494148;
		/**
		 * 2131494619 is 0x7f0c0000 plus 1755 (0x6db).
		 */
		public static final int pfpw_item_img=2131494619;
		/**
		 * 2131493041 is 0x7f0c0000 plus 177 (0xb1).
		 */
		public static final int phoneNumEdit=2131493041;
		/**
		 * 2131493202 is 0x7f0c0000 plus 338 (0x152).
		 */
		public static final int photoLayout=2131493202;
		/**
		 * 2131493043 is 0x7f0c00b3, one below the hex albums_upload ID at 0x7f0c00b4.
		 */
		public static final int photo_upload=2131493043;
		/**
		 * 2131493031 is 0x7f0c0000 plus 167 (0xa7).
		 */
		public static final int picGridview=2131493031;
		/**
		 * 2131493102 is 0x7f0c00ee; picImage_layout below is 0x7f0c00ed.
		 */
		public static final int picImage=2131493102;
		/**
		 * 2131493101 is 0x7f0c00ed.
		 */
		public static final int picImage_layout=2131493101;
		/**
		 * 2131493022 is 0x7f0c0000 plus 158 (0x9e).
		 */
		public static final int pointText=2131493022;
		/**
		 * The pop_user_tag_ IDs run from 2131494406 to 2131494411, which is 0x7f0c0586 to
		 * 0x7f0c058b.
		 */
		public static final int pop_user_tag_all_tags_layout=2131494411;
		/**
		 * 2131494408 is 0x7f0c0588.
		 */
		public static final int pop_user_tag_current_change_state=2131494408;
		/**
		 * 2131494407 is 0x7f0c0587.
		 */
		public static final int pop_user_tag_current_state=2131494407;
		/**
		 * 2131494406 is 0x7f0c0586, the lowest of the pop_user_tag_ group.
		 */
		public static final int pop_user_tag_grid_view=2131494406;
		/**
		 * 2131494410 is 0x7f0c058a.
		 */
		public static final int pop_user_tag_optimize_btn=2131494410;
		/**
		 * 2131494409 is 0x7f0c0589.
		 */
		public static final int pop_user_tag_optimize_layout=2131494409;
		/**
		 * 2131493253 is 0x7f0c0185; popularity_linear is one higher at 0x186.
		 */
		public static final int popularityLinear=2131493253;
		/**
		 * 2131493254 is 0x7f0c0186.
		 */
		public static final int popularity_linear=2131493254;
		/**
		 * The pos_comment_sort_ IDs run from 2131494643 to 2131494647, which is 0x7f0c06f3 to
		 * 0x7f0c06f7.
		 */
		public static final int pos_comment_sort_bg=2131494647;
		/**
		 * 2131494645 is 0x7f0c06f5.
		 */
		public static final int pos_comment_sort_hot_layout=2131494645;
		/**
		 * 2131494646 is 0x7f0c06f6.
		 */
		public static final int pos_comment_sort_hot_tv=2131494646;
		/**
		 * 2131494643 is 0x7f0c06f3.
		 */
		public static final int pos_comment_sort_time_layout=2131494643;
		/**
		 * 2131494644 is 0x7f0c06f4.
		 */
		public static final int pos_comment_sort_time_tv=2131494644;
		/**
		 * 2131495465 is 0x7f0c0000 plus 2601 (0xa29), which is 0x7f0c0a29.
		 */
		public static final int positiveButton=2131495465;
		/**
		 * The post_ IDs that follow run consecutively from 2131494622 upward in small groups. This
		 * one, 2131494626, is 0x7f0c06e2.
		 */
		public static final int post_all_comment_bottom=2131494626;
		/**
		 * 2131494624 is 0x7f0c06e0.
		 */
		public static final int post_all_comment_listView=2131494624;
		/**
		 * 2131494622 is 0x7f0c06de.
		 */
		public static final int post_all_comment_root_layout=2131494622;
		/**
		 * 2131494627 is 0x7f0c06e3.
		 */
		public static final int post_allcomment_edit=2131494627;
		/**
		 * 2131494629 is 0x7f0c06e5.
		 */
		public static final int post_comment_author=2131494629;
		/**
		 * 2131494628 is 0x7f0c06e4.
		 */
		public static final int post_comment_avatar=2131494628;
		/**
		 * 2131494635 is 0x7f0c06eb.
		 */
		public static final int post_comment_comment_numbers=2131494635;
		/**
		 * 2131494639 is 0x7f0c06ef.
		 */
		public static final int post_comment_content=2131494639;
		/**
		 * 2131494630 is 0x7f0c06e6.
		 */
		public static final int post_comment_ctime=2131494630;
		/**
		 * 2131494642 is 0x7f0c06f2, one below pos_comment_sort_time_layout at 0x6f3.
		 */
		public static final int post_comment_delete=2131494642;
		/**
		 * 2131494640 is 0x7f0c06f0.
		 */
		public static final int post_comment_floor=2131494640;
		/**
		 * 2131494633 is 0x7f0c06e9.
		 */
		public static final int post_comment_like_numbers=2131494633;
		/**
		 * 2131494634 is 0x7f0c06ea.
		 */
		public static final int post_comment_like_numbers_anim=2131494634;
		/**
		 * 2131494623 is 0x7f0c06df.
		 */
		public static final int post_comment_line=2131494623;
		/**
		 * 2131494638 is 0x7f0c06ee.
		 */
		public static final int post_comment_parent_content=2131494638;
		/**
		 * 2131494636 is 0x7f0c06ec.
		 */
		public static final int post_comment_parent_content_layout=2131494636;
		/**
		 * 2131494637 is 0x7f0c06ed.
		 */
		public static final int post_comment_reply_text=2131494637;
		/**
		 * 2131494641 is 0x7f0c06f1.
		 */
		public static final int post_comment_report=2131494641;
		/**
		 * The post_detail_ IDs run from 2131494648 to 2131494664, which is 0x7f0c06f8 to
		 * 0x7f0c0708. This one, 2131494656, is 0x7f0c0700.
		 */
		public static final int post_detail_black=2131494656;
		/**
		 * 2131494664 is 0x7f0c0708.
		 */
		public static final int post_detail_buy_btn=2131494664;
		/**
		 * 2131494652 is 0x7f0c06fc.
		 */
		public static final int post_detail_content_view=2131494652;
		/**
		 * 2131494649 is 0x7f0c06f9.
		 */
		public static final int post_detail_hint_layout=2131494649;
		/**
		 * 2131494650 is 0x7f0c06fa.
		 */
		public static final int post_detail_hint_ok=2131494650;
		/**
		 * 2131494651 is 0x7f0c06fb.
		 */
		public static final int post_detail_root_layout=2131494651;
		/**
		 * 2131494648 is 0x7f0c06f8.
		 */
		public static final int post_detail_vPager=2131494648;
		/**
		 * 2131494657 is 0x7f0c0701.
		 */
		public static final int post_details_bottom_layout=2131494657;
		/**
		 * 2131494660 is 0x7f0c0704.
		 */
		public static final int post_details_comment_layout=2131494660;
		/**
		 * 2131494659 is 0x7f0c0703.
		 */
		public static final int post_details_like_img=2131494659;
		/**
		 * 2131494658 is 0x7f0c0702.
		 */
		public static final int post_details_like_layout=2131494658;
		/**
		 * 2131494663 is 0x7f0c0707.
		 */
		public static final int post_details_share_babycoins_text=2131494663;
		/**
		 * 2131494662 is 0x7f0c0706.
		 */
		public static final int post_details_share_img=2131494662;
		/**
		 * 2131494661 is 0x7f0c0705.
		 */
		public static final int post_details_share_layout=2131494661;
		/**
		 * 2131494653 is 0x7f0c06fd.
		 */
		public static final int post_details_webview=2131494653;
		/**
		 * 2131494402 is 0x7f0c0582.
		 */
		public static final int post_home_contentLayout=2131494402;
		/**
		 * 2131494413 is 0x7f0c058d.
		 */
		public static final int post_home_pop_btn=2131494413;
		/**
		 * 2131494412 is 0x7f0c058c. The hex entry avatarLayout also reads 0x7f0c058c, so the two
		 * names carry equal values.
		 */
		public static final int post_home_pop_btn_layout=2131494412;
		/**
		 * 2131494405 is 0x7f0c0585.
		 */
		public static final int post_home_pop_view=2131494405;
		/**
		 * 2131494442 is 0x7f0c05aa.
		 */
		public static final int post_page_null_layout=2131494442;
		/**
		 * 2131494443 is 0x7f0c05ab.
		 */
		public static final int post_page_null_layout_btn=2131494443;
		/**
		 * 2131494654 is 0x7f0c06fe.
		 */
		public static final int post_recommend_layout=2131494654;
		/**
		 * 2131494655 is 0x7f0c06ff.
		 */
		public static final int post_recommend_listview=2131494655;
		/**
		 * Spelled recomment as declared. 2131494666 is 0x7f0c070a.
		 */
		public static final int post_recomment_item_img=2131494666;
		/**
		 * 2131494665 is 0x7f0c0709.
		 */
		public static final int post_recomment_item_layout=2131494665;
		/**
		 * 2131494668 is 0x7f0c070c.
		 */
		public static final int post_recomment_item_sub_title=2131494668;
		/**
		 * 2131494667 is 0x7f0c070b.
		 */
		public static final int post_recomment_item_title=2131494667;
		/**
		 * 2131494671 is 0x7f0c070f.
		 */
		public static final int post_reply_comment_btn=2131494671;
		/**
		 * 2131494669 is 0x7f0c070d.
		 */
		public static final int post_reply_comment_edit=2131494669;
		/**
		 * Spelled hind as declared. 2131494670 is 0x7f0c070e.
		 */
		public static final int post_reply_comment_hind_text=2131494670;
		/**
		 * The six post_store_ IDs run from 2131494672 to 2131494677 in declaration order. The
		 * first is 0x7f0c0000 plus 1808, which is 0x7f0c0710.
		 */
		public static final int post_store_media=2131494672;
		/**
		 * 2131494673 is 0x7f0c0711.
		 */
		public static final int post_store_name=2131494673;
		/**
		 * 2131494674 is 0x7f0c0712.
		 */
		public static final int post_store_address=2131494674;
		/**
		 * 2131494675 is 0x7f0c0713.
		 */
		public static final int post_store_telephone=2131494675;
		/**
		 * 2131494676 is 0x7f0c0714.
		 */
		public static final int post_store_location=2131494676;
		/**
		 * 2131494677 is 0x7f0c0715.
		 */
		public static final int post_store_location_text=2131494677;
		/**
		 * 2131494678 is 0x7f0c0716.
		 */
		public static final int post_store_listView=2131494678;
		/**
		 * 2131494679 is 0x7f0c0717.
		 */
		public static final int post_tag_list_listView=2131494679;
		/**
		 * 2131494680 is 0x7f0c0718, one below btn_go_home at 0x719.
		 */
		public static final int post_tag_list_null=2131494680;
		/**
		 * 2131493548 is 0x7f0c02ac.
		 */
		public static final int pregnancyText=2131493548;
		/**
		 * 2131494684 is 0x7f0c071c.
		 */
		public static final int pregnancy_deleteBtn=2131494684;
		/**
		 * 2131494683 is 0x7f0c071b.
		 */
		public static final int pregnancy_hint=2131494683;
		/**
		 * 2131494682 is 0x7f0c071a.
		 */
		public static final int pregnancy_hint_layout=2131494682;
		/**
		 * 2131494688 is 0x7f0c0720.
		 */
		public static final int pregnancy_upload_hint=2131494688;
		/**
		 * 2131494989 is 0x7f0c084d, one below viewfinder_view at 0x84e.
		 */
		public static final int preview_view=2131494989;
		/**
		 * 2131495197 is 0x7f0c091d.
		 */
		public static final int priceLayout=2131495197;
		/**
		 * 2131493267 is 0x7f0c0193.
		 */
		public static final int priceText=2131493267;
		/**
		 * 2131494030 is 0x7f0c048e.
		 */
		public static final int price_layout=2131494030;
		/**
		 * 2131494544 is 0x7f0c0690.
		 */
		public static final int price_linear=2131494544;
		/**
		 * 2131495091 is 0x7f0c08b3. pricesort is one lower and pricesort_layout two lower.
		 */
		public static final int price_sort_icon=2131495091;
		/**
		 * 2131493354 is 0x7f0c01ea.
		 */
		public static final int price_textview=2131493354;
		/**
		 * 2131494801 is 0x7f0c0791.
		 */
		public static final int pricelayout=2131494801;
		/**
		 * 2131495090 is 0x7f0c08b2.
		 */
		public static final int pricesort=2131495090;
		/**
		 * 2131495089 is 0x7f0c08b1.
		 */
		public static final int pricesort_layout=2131495089;
		/**
		 * 2131493437 is 0x7f0c023d.
		 */
		public static final int priceview=2131493437;
		/**
		 * 2131494981 is 0x7f0c0845.
		 */
		public static final int pro_infoLayout=2131494981;
		/**
		 * Spelled produc as declared. The produc_comment_item_ IDs run from 2131494729 to
		 * 2131494742, which is 0x7f0c0749 to 0x7f0c0756.
		 */
		public static final int produc_comment_item_CheckStateName=2131494740;
		/**
		 * 2131494730 is 0x7f0c074a.
		 */
		public static final int produc_comment_item_addShowTitle=2131494730;
		/**
		 * 2131494729 is 0x7f0c0749, the lowest of the group.
		 */
		public static final int produc_comment_item_addShowTitle_layout=2131494729;
		/**
		 * 2131494737 is 0x7f0c0751.
		 */
		public static final int produc_comment_item_addTimeStr=2131494737;
		/**
		 * 2131494741 is 0x7f0c0755.
		 */
		public static final int produc_comment_item_children_layout=2131494741;
		/**
		 * 2131494742 is 0x7f0c0756.
		 */
		public static final int produc_comment_item_children_listview=2131494742;
		/**
		 * 2131494738 is 0x7f0c0752.
		 */
		public static final int produc_comment_item_contentInfo=2131494738;
		/**
		 * 2131494735 is 0x7f0c074f.
		 */
		public static final int produc_comment_item_score=2131494735;
		/**
		 * 2131494734 is 0x7f0c074e.
		 */
		public static final int produc_comment_item_score_layout=2131494734;
		/**
		 * 2131494736 is 0x7f0c0750.
		 */
		public static final int produc_comment_item_score_rb=2131494736;
		/**
		 * 2131494739 is 0x7f0c0753.
		 */
		public static final int produc_comment_item_scrollview_linear=2131494739;
		/**
		 * 2131494732 is 0x7f0c074c.
		 */
		public static final int produc_comment_item_showNickName=2131494732;
		/**
		 * 2131494731 is 0x7f0c074b.
		 */
		public static final int produc_comment_item_showNickName_layout=2131494731;
		/**
		 * 2131494733 is 0x7f0c074d.
		 */
		public static final int produc_comment_item_type=2131494733;
		/**
		 * 2131494755 is 0x7f0c0763.
		 */
		public static final int produc_comment_listview=2131494755;
		/**
		 * 2131494767 is 0x7f0c076f.
		 */
		public static final int productAttrTab=2131494767;
		/**
		 * 2131493265 is 0x7f0c0191. productNameText and priceText follow at 0x192 and 0x193.
		 */
		public static final int productImage=2131493265;
		/**
		 * 2131494764 is 0x7f0c076c, one below the hex infoTabText at 0x76d.
		 */
		public static final int productInfoTab=2131494764;
		/**
		 * 2131493010 is 0x7f0c0092.
		 */
		public static final int productInfoText=2131493010;
		/**
		 * 2131495015 is 0x7f0c0867.
		 */
		public static final int productLayout=2131495015;
		/**
		 * 2131493266 is 0x7f0c0192.
		 */
		public static final int productNameText=2131493266;
		/**
		 * 2131493012 is 0x7f0c0094.
		 */
		public static final int productPriceText=2131493012;
		/**
		 * 2131494074 is 0x7f0c04ba.
		 */
		public static final int productTagImg=2131494074;
		/**
		 * 2131494073 is 0x7f0c04b9.
		 */
		public static final int productTagText=2131494073;
		/**
		 * 2131495106 is 0x7f0c08c2.
		 */
		public static final int productTitleText=2131495106;
		/**
		 * 2131494695 is 0x7f0c0727.
		 */
		public static final int product_add_buycart_framelayout=2131494695;
		/**
		 * 2131494697 is 0x7f0c0729.
		 */
		public static final int product_caricon=2131494697;
		/**
		 * 2131494696 is 0x7f0c0728.
		 */
		public static final int product_cartlayout=2131494696;
		/**
		 * 2131494809 is 0x7f0c0799.
		 */
		public static final int product_collect=2131494809;
		/**
		 * 2131494694 is 0x7f0c0726.
		 */
		public static final int product_comment=2131494694;
		/**
		 * 2131494753 is 0x7f0c0761.
		 */
		public static final int product_commentLayout=2131494753;
		/**
		 * Spelled detils as declared. 2131494727 is 0x7f0c0747.
		 */
		public static final int product_comment_detils_listview=2131494727;
		/**
		 * 2131494728 is 0x7f0c0748.
		 */
		public static final int product_comment_detils_null=2131494728;
		/**
		 * 2131494726 is 0x7f0c0746.
		 */
		public static final int product_comment_list_fragment=2131494726;
		/**
		 * 2131494743 is 0x7f0c0757.
		 */
		public static final int product_comment_list_listview=2131494743;
		/**
		 * 2131494744 is 0x7f0c0758.
		 */
		public static final int product_comment_list_null=2131494744;
		/**
		 * 2131494848 is 0x7f0c07c0.
		 */
		public static final int product_comment_title=2131494848;
		/**
		 * 2131494806 is 0x7f0c0796.
		 */
		public static final int product_comment_total=2131494806;
		/**
		 * 2131494279 is 0x7f0c0587. pop_user_tag_current_state, declared above, also reads
		 * 0x7f0c0587, so the two names carry equal values.
		 */
		public static final int product_coupon_receive_img=2131494279;
		/**
		 * 2131494693 is 0x7f0c0725.
		 */
		public static final int product_detail=2131494693;
		/**
		 * 2131494757 is 0x7f0c0765.
		 */
		public static final int product_detail_all_comment_count=2131494757;
		/**
		 * 2131494087 is 0x7f0c04c7.
		 */
		public static final int product_detail_coupons_layout=2131494087;
		/**
		 * 2131494756 is 0x7f0c0764.
		 */
		public static final int product_detail_img_comment_count=2131494756;
		/**
		 * 2131493571 is 0x7f0c02c3.
		 */
		public static final int product_detail_linear=2131493571;
		/**
		 * 2131493570 is 0x7f0c02c2.
		 */
		public static final int product_detail_relative=2131493570;
		/**
		 * 2131494751 is 0x7f0c075f.
		 */
		public static final int product_detail_scrollContainer=2131494751;
		/**
		 * 2131494847 is 0x7f0c07bf.
		 */
		public static final int product_detail_title=2131494847;
		/**
		 * 2131492891 is 0x7f0c0000 plus 27, which is 0x7f0c001b; the value sits among the lowest
		 * view IDs.
		 */
		public static final int product_getproductbybarcode=2131492891;
		/**
		 * 2131494075 is 0x7f0c04bb.
		 */
		public static final int product_haitao_linear_01=2131494075;
		/**
		 * 2131493435 is 0x7f0c023b.
		 */
		public static final int product_image=2131493435;
		/**
		 * 2131494704 is 0x7f0c0730.
		 */
		public static final int product_image_container=2131494704;
		/**
		 * 2131492892 is 0x7f0c001c.
		 */
		public static final int product_image_id=2131492892;
		/**
		 * 2131493329 is 0x7f0c01d1.
		 */
		public static final int product_image_relative=2131493329;
		/**
		 * 2131494838 is 0x7f0c07b6.
		 */
		public static final int product_imgflow=2131494838;
		/**
		 * 2131494076 is 0x7f0c04bc.
		 */
		public static final int product_info_layout=2131494076;
		/**
		 * 2131494692 is 0x7f0c0724.
		 */
		public static final int product_introduction=2131494692;
		/**
		 * 2131494846 is 0x7f0c07be.
		 */
		public static final int product_introduction_title=2131494846;
		/**
		 * 2131493491 is 0x7f0c0273.
		 */
		public static final int product_linear=2131493491;
		/**
		 * 2131493572 is 0x7f0c02c4.
		 */
		public static final int product_list_text=2131493572;
		/**
		 * 2131493387 is 0x7f0c020b.
		 */
		public static final int product_mus_amount=2131493387;
		/**
		 * 2131495264 is 0x7f0c0960.
		 */
		public static final int product_name=2131495264;
		/**
		 * 2131494841 is 0x7f0c07b9.
		 */
		public static final int product_name_arrow=2131494841;
		/**
		 * 2131494078 is 0x7f0c04be.
		 */
		public static final int product_name_relayout=2131494078;
		/**
		 * 2131494079 is 0x7f0c04bf.
		 */
		public static final int product_name_textview_txt=2131494079;
		/**
		 * 2131494690 is 0x7f0c0722.
		 */
		public static final int product_null=2131494690;
		/**
		 * 2131494988 is 0x7f0c084c.
		 */
		public static final int product_num_text=2131494988;
		/**
		 * 2131495265 is 0x7f0c0961.
		 */
		public static final int product_number=2131495265;
		/**
		 * 2131495192 is 0x7f0c0918.
		 */
		public static final int product_place=2131495192;
		/**
		 * 2131494797 is 0x7f0c078d.
		 */
		public static final int product_preview_item_layout=2131494797;
		/**
		 * 2131494578 is 0x7f0c06b2.
		 */
		public static final int product_previews=2131494578;
		/**
		 * 2131494579 is 0x7f0c06b3.
		 */
		public static final int product_previews_content=2131494579;
		/**
		 * 2131494348 is 0x7f0c054c.
		 */
		public static final int product_previews_content_layout=2131494348;
		/**
		 * 2131494798 is 0x7f0c078e.
		 */
		public static final int product_previews_item_img=2131494798;
		/**
		 * 2131494800 is 0x7f0c0790.
		 */
		public static final int product_previews_item_line=2131494800;
		/**
		 * 2131494799 is 0x7f0c078f.
		 */
		public static final int product_previews_item_text=2131494799;
		/**
		 * 2131494349 is 0x7f0c054d.
		 */
		public static final int product_previews_listview=2131494349;
		/**
		 * 2131494811 is 0x7f0c079b.
		 */
		public static final int product_promt_linear=2131494811;
		/**
		 * 2131493492 is 0x7f0c0274.
		 */
		public static final int product_relative=2131493492;
		/**
		 * 2131494837 is 0x7f0c07b5.
		 */
		public static final int product_scrollView=2131494837;
		/**
		 * 2131494842 is 0x7f0c07ba.
		 */
		public static final int product_second_name_textview=2131494842;
		/**
		 * 2131494810 is 0x7f0c079a.
		 */
		public static final int product_share=2131494810;
		/**
		 * 2131494691 is 0x7f0c0723.
		 */
		public static final int product_tabbar=2131494691;
		/**
		 * 2131493386 is 0x7f0c020a.
		 */
		public static final int product_total_amount=2131493386;
		/**
		 * product_total_amount_text to text4 step by three from 2131493583 (0x7f0c02cf), one above
		 * each amount_Relative. text5 is 2131494557 (0x7f0c069d).
		 */
		public static final int product_total_amount_text=2131493583;
		/**
		 * 2131493586 is 0x7f0c02d2.
		 */
		public static final int product_total_amount_text1=2131493586;
		/**
		 * 2131493589 is 0x7f0c02d5.
		 */
		public static final int product_total_amount_text2=2131493589;
		/**
		 * 2131493592 is 0x7f0c02d8.
		 */
		public static final int product_total_amount_text3=2131493592;
		/**
		 * 2131493595 is 0x7f0c02db.
		 */
		public static final int product_total_amount_text4=2131493595;
		/**
		 * 2131494557 is 0x7f0c069d, one above amount_Relative5 at 0x69c.
		 */
		public static final int product_total_amount_text5=2131494557;
		/**
		 * 2131494804 is 0x7f0c0794.
		 */
		public static final int productcomment_layout=2131494804;
		/**
		 * 2131494805 is 0x7f0c0795.
		 */
		public static final int productcomment_score_text=2131494805;
		/**
		 * 2131494849 is 0x7f0c07c1.
		 */
		public static final int productdetail_desc_webview=2131494849;
		/**
		 * 2131494850 is 0x7f0c07c2.
		 */
		public static final int productdetail_image=2131494850;
		/**
		 * 2131494584 is 0x7f0c06b8.
		 */
		public static final int productdetail_interested_image=2131494584;
		/**
		 * 2131494689 is 0x7f0c0721.
		 */
		public static final int productdetail_linear=2131494689;
		/**
		 * 2131494560 is 0x7f0c06a0.
		 */
		public static final int productname_layout=2131494560;
		/**
		 * 2131494840 is 0x7f0c07b8.
		 */
		public static final int productnamelayout=2131494840;
		/**
		 * 2131494843 is 0x7f0c07bb.
		 */
		public static final int productroot_layout=2131494843;
		/**
		 * 2131493688 is 0x7f0c0338.
		 */
		public static final int products_prom_icon_img=2131493688;
		/**
		 * 2131494857 is 0x7f0c07c9.
		 */
		public static final int products_tabbar=2131494857;
		/**
		 * 2131494997 is 0x7f0c0855.
		 */
		public static final int products_title=2131494997;
		/**
		 * 2131493259 is 0x7f0c018b.
		 */
		public static final int prof_content=2131493259;
		/**
		 * 2131493282 is 0x7f0c01a2.
		 */
		public static final int prof_content_textview=2131493282;
		/**
		 * 2131493258 is 0x7f0c018a.
		 */
		public static final int prof_title=2131493258;
		/**
		 * 2131493281 is 0x7f0c01a1.
		 */
		public static final int prof_title_textview=2131493281;
		/**
		 * progressBar, progressBar_loading, progress_bar and progressText differ only in case or
		 * separator, and each is its own ID. 2131494770 is 0x7f0c0772.
		 */
		public static final int progressBar=2131494770;
		/**
		 * 2131492977 is 0x7f0c0071.
		 */
		public static final int progressBar_loading=2131492977;
		/**
		 * 2131495009 is 0x7f0c0861.
		 */
		public static final int progressText=2131495009;
		/**
		 * 2131494251 is 0x7f0c056b.
		 */
		public static final int progress_bar=2131494251;
		/**
		 * 2131493293 is 0x7f0c01ad.
		 */
		public static final int project_comment_content=2131493293;
		/**
		 * 2131493771 is 0x7f0c038b.
		 */
		public static final int project_framelayout=2131493771;
		/**
		 * 2131494898 is 0x7f0c07f2.
		 */
		public static final int promList_refreshLayout=2131494898;
		/**
		 * 2131493368 is 0x7f0c01f8.
		 */
		public static final int prom_activity_title_container=2131493368;
		/**
		 * 2131494880 is 0x7f0c07e0.
		 */
		public static final int prom_code_container_linear=2131494880;
		/**
		 * 2131494887 is 0x7f0c07e7.
		 */
		public static final int prom_list_menu_item_img=2131494887;
		/**
		 * 2131494886 is 0x7f0c07e6.
		 */
		public static final int prom_list_menu_item_layout=2131494886;
		/**
		 * 2131494888 is 0x7f0c07e8.
		 */
		public static final int prom_list_menu_item_text=2131494888;
		/**
		 * 2131494890 is 0x7f0c07ea.
		 */
		public static final int prom_name_textview=2131494890;
		/**
		 * 2131493372 is 0x7f0c01fc.
		 */
		public static final int prom_product_delete_btn=2131493372;
		/**
		 * 2131494782 is 0x7f0c077e.
		 */
		public static final int prom_products_container=2131494782;
		/**
		 * 2131494893 is 0x7f0c07ed.
		 */
		public static final int prom_stockout_view=2131494893;
		/**
		 * 2131493461 is 0x7f0c0255.
		 */
		public static final int prom_title_nick_name_text=2131493461;
		/**
		 * 2131494891 is 0x7f0c07eb.
		 */
		public static final int promcode_textview=2131494891;
		/**
		 * 2131493443 is 0x7f0c0243.
		 */
		public static final int promotionScrollView=2131493443;
		/**
		 * promotion_id, promotion_level and promotion_type are 2131492893 to 2131492895, which is
		 * 0x7f0c001d to 0x7f0c001f, right after product_image_id at 0x1c.
		 */
		public static final int promotion_id=2131492893;
		/**
		 * 2131492894 is 0x7f0c001e.
		 */
		public static final int promotion_level=2131492894;
		/**
		 * 2131494816 is 0x7f0c07a0.
		 */
		public static final int promotion_prompt=2131494816;
		/**
		 * 2131492895 is 0x7f0c001f.
		 */
		public static final int promotion_type=2131492895;
		/**
		 * 2131495195 is 0x7f0c091b.
		 */
		public static final int promotions_gift=2131495195;
		/**
		 * 2131495196 is 0x7f0c091c.
		 */
		public static final int promotions_reduce=2131495196;
		/**
		 * 2131494984 is 0x7f0c0848.
		 */
		public static final int promotions_tc=2131494984;
		/**
		 * 2131494817 is 0x7f0c07a1.
		 */
		public static final int prompt_button=2131494817;
		/**
		 * 2131494814 is 0x7f0c079e.
		 */
		public static final int prompt_type1=2131494814;
		/**
		 * 2131494815 is 0x7f0c079f.
		 */
		public static final int prompt_type2=2131494815;
		/**
		 * 2131494721 is 0x7f0c0741.
		 */
		public static final int promt_huangou_prom_textview=2131494721;
		/**
		 * 2131494948 is 0x7f0c0824.
		 */
		public static final int promt_text=2131494948;
		/**
		 * 2131494096 is 0x7f0c04d0.
		 */
		public static final int promtlayout=2131494096;
		/**
		 * 2131494899 is 0x7f0c07f3.
		 */
		public static final int promwebview=2131494899;
		/**
		 * Spelled prouct as declared. 2131494839 is 0x7f0c07b7.
		 */
		public static final int prouct_imgindicator=2131494839;
		/**
		 * 2131492896 is 0x7f0c0020.
		 */
		public static final int province_dialog=2131492896;
		/**
		 * 2131493272 is 0x7f0c0198.
		 */
		public static final int publishBtn=2131493272;
		/**
		 * 2131493161 is 0x7f0c0129.
		 */
		public static final int publishLayout=2131493161;
		/**
		 * 2131493076 is 0x7f0c00d4.
		 */
		public static final int publishText=2131493076;
		/**
		 * 2131492928 is 0x7f0c0000 plus 64, which is 0x7f0c0040. The three pull entries below are
		 * 0x41, 0x42 and 0x43.
		 */
		public static final int pullDownFromTop=2131492928;
		/**
		 * 2131492929 is 0x7f0c0041.
		 */
		public static final int pullFromEnd=2131492929;
		/**
		 * 2131492930 is 0x7f0c0042.
		 */
		public static final int pullFromStart=2131492930;
		/**
		 * 2131492931 is 0x7f0c0043.
		 */
		public static final int pullUpFromBottom=2131492931;
		/**
		 * 2131493720 is 0x7f0c0358.
		 */
		public static final int pull_refresh_listview=2131493720;
		/**
		 * 2131493866 is 0x7f0c03ea.
		 */
		public static final int pull_refresh_scrollview=2131493866;
		/**
		 * 2131494921 is 0x7f0c0809.
		 */
		public static final int pull_to_load_image=2131494921;
		/**
		 * 2131494920 is 0x7f0c0808.
		 */
		public static final int pull_to_load_progress=2131494920;
		/**
		 * 2131494922 is 0x7f0c080a.
		 */
		public static final int pull_to_load_text=2131494922;
		/**
		 * 2131494919 is 0x7f0c0807, one above the hex type_product_search_null_linear at 0x806.
		 */
		public static final int pull_to_refresh_header=2131494919;
		/**
		 * 2131494902 is 0x7f0c07f6.
		 */
		public static final int pull_to_refresh_image=2131494902;
		/**
		 * 2131494901 is 0x7f0c07f5.
		 */
		public static final int pull_to_refresh_progress=2131494901;
		/**
		 * 2131494907 is 0x7f0c07fb.
		 */
		public static final int pull_to_refresh_sub_text=2131494907;
		/**
		 * 2131494904 is 0x7f0c07f8.
		 */
		public static final int pull_to_refresh_text=2131494904;
		/**
		 * 2131494923 is 0x7f0c080b.
		 */
		public static final int pull_to_refresh_updated_at=2131494923;
		/**
		 * The push_notification_ IDs run from 2131494908 to 2131494911, which is 0x7f0c07fc to
		 * 0x7f0c07ff.
		 */
		public static final int push_notification_content=2131494911;
		/**
		 * 2131494908 is 0x7f0c07fc.
		 */
		public static final int push_notification_left=2131494908;
		/**
		 * 2131494910 is 0x7f0c07fe.
		 */
		public static final int push_notification_time=2131494910;
		/**
		 * 2131494909 is 0x7f0c07fd.
		 */
		public static final int push_notification_title=2131494909;
		/**
		 * 2131493339 is 0x7f0c01db.
		 */
		public static final int pwdEdit=2131493339;
		/**
		 * 2131494366 is 0x7f0c055e.
		 */
		public static final int pwdText=2131494366;
		/**
		 * 2131493340 is 0x7f0c01dc.
		 */
		public static final int pwdTipContentText=2131493340;
		/**
		 * 2131493338 is 0x7f0c01da.
		 */
		public static final int pwdTipText=2131493338;
		/**
		 * 2131495013 is 0x7f0c0865.
		 */
		public static final int qrCodeIcon=2131495013;
		/**
		 * 2131492897 is 0x7f0c0000 plus 33, which is 0x7f0c0021.
		 */
		public static final int quit=2131492897;
		/**
		 * 2131495390 is 0x7f0c09de.
		 */
		public static final int r_chatemo=2131495390;
		/**
		 * 2131495441 is 0x7f0c0a11.
		 */
		public static final int r_voice_red=2131495441;
		/**
		 * 2131492923 is 0x7f0c003b, one below auto at 0x3c.
		 */
		public static final int range=2131492923;
		/**
		 * The re_ rating IDs run from 2131495332 to 2131495344 (0x7f0c09a4 to 0x7f0c09b0),
		 * interleaved with the hex item_ IDs. This one is 2131495341, which is 0x7f0c09ad.
		 */
		public static final int re_displeasure=2131495341;
		/**
		 * 2131495306 is 0x7f0c098a.
		 */
		public static final int re_father=2131495306;
		/**
		 * 2131495335 is 0x7f0c09a7.
		 */
		public static final int re_good=2131495335;
		/**
		 * 2131495338 is 0x7f0c09aa.
		 */
		public static final int re_ordinary=2131495338;
		/**
		 * 2131495344 is 0x7f0c09b0.
		 */
		public static final int re_ungood=2131495344;
		/**
		 * 2131495332 is 0x7f0c09a4.
		 */
		public static final int re_vgood=2131495332;
		/**
		 * 2131493023 is 0x7f0c009f.
		 */
		public static final int reasonLayout=2131493023;
		/**
		 * 2131494917 is 0x7f0c0805.
		 */
		public static final int receiver_content=2131494917;
		/**
		 * 2131494916 is 0x7f0c0804.
		 */
		public static final int receiver_content_real_name_textview=2131494916;
		/**
		 * 2131494912 is 0x7f0c0800.
		 */
		public static final int receiver_linear=2131494912;
		/**
		 * 2131493189 is 0x7f0c0145.
		 */
		public static final int recentLayout=2131493189;
		/**
		 * 2131493190 is 0x7f0c0146.
		 */
		public static final int recentText=2131493190;
		/**
		 * 2131493349 is 0x7f0c01e5.
		 */
		public static final int recently_browse_listview=2131493349;
		/**
		 * Spelled receommend as declared. 2131493191 is 0x7f0c0147.
		 */
		public static final int receommendLayout=2131493191;
		/**
		 * recommendLinear and recommend_linear differ only in case and separator: 2131493249
		 * (0x7f0c0181) and 2131493250 (0x7f0c0182).
		 */
		public static final int recommendLinear=2131493249;
		/**
		 * 2131493166 is 0x7f0c012e.
		 */
		public static final int recommendMother=2131493166;
		/**
		 * 2131493192 is 0x7f0c0148.
		 */
		public static final int recommendText=2131493192;
		/**
		 * 2131493250 is 0x7f0c0182.
		 */
		public static final int recommend_linear=2131493250;
		/**
		 * 2131494900 is 0x7f0c07f4.
		 */
		public static final int refresh_text_prompt=2131494900;
		/**
		 * 2131494905 is 0x7f0c07f9.
		 */
		public static final int refresh_time=2131494905;
		/**
		 * 2131494937 is 0x7f0c0819.
		 */
		public static final int regist_button_01=2131494937;
		/**
		 * 2131493568 is 0x7f0c02c0.
		 */
		public static final int regist_button_second=2131493568;
		/**
		 * 2131494934 is 0x7f0c0816.
		 */
		public static final int regist_check_email_02=2131494934;
		/**
		 * 2131493565 is 0x7f0c02bd.
		 */
		public static final int regist_check_show_pass=2131493565;
		/**
		 * 2131494947 is 0x7f0c0823.
		 */
		public static final int regist_check_show_pass_layout=2131494947;
		/**
		 * 2131494925 is 0x7f0c080d.
		 */
		public static final int regist_linear_email=2131494925;
		/**
		 * 2131493560 is 0x7f0c02b8.
		 */
		public static final int regist_linear_mobile=2131493560;
		/**
		 * 2131495255 is 0x7f0c0957.
		 */
		public static final int register_account=2131495255;
		/**
		 * 2131494935 is 0x7f0c0817.
		 */
		public static final int register_show_pwd_tv_id=2131494935;
		/**
		 * 2131493566 is 0x7f0c02be.
		 */
		public static final int register_show_pwd_tv_id1=2131493566;
		/**
		 * Spelled relativ as declared. 2131494964 is 0x7f0c0834.
		 */
		public static final int relativ_03=2131494964;
		/**
		 * 2131493140 is 0x7f0c0114.
		 */
		public static final int relative=2131493140;
		/**
		 * 2131493766 is 0x7f0c0386.
		 */
		public static final int relativeLayout1=2131493766;
		/**
		 * 2131493869 is 0x7f0c03ed.
		 */
		public static final int relative_001=2131493869;
		/**
		 * 2131493875 is 0x7f0c03f3.
		 */
		public static final int relative_003=2131493875;
		/**
		 * 2131494853 is 0x7f0c07c5.
		 */
		public static final int relative_01=2131494853;
		/**
		 * 2131495002 is 0x7f0c085a.
		 */
		public static final int relative_gy=2131495002;
		/**
		 * 2131493279 is 0x7f0c019f.
		 */
		public static final int relative_layout=2131493279;
		/**
		 * 2131495063 is 0x7f0c0897.
		 */
		public static final int relative_layout_1=2131495063;
		/**
		 * 2131493774 is 0x7f0c038e.
		 */
		public static final int relativelayout=2131493774;
		/**
		 * 2131493780 is 0x7f0c0394.
		 */
		public static final int relativelayout1=2131493780;
		/**
		 * 2131493497 is 0x7f0c0279.
		 */
		public static final int relativelayout_001=2131493497;
		/**
		 * 2131493775 is 0x7f0c038f.
		 */
		public static final int relativelayout_tx=2131493775;
		/**
		 * 2131493122 is 0x7f0c0102.
		 */
		public static final int reportLayout=2131493122;
		/**
		 * 2131493241 is 0x7f0c0179.
		 */
		public static final int reportText=2131493241;
		/**
		 * 2131493123 is 0x7f0c0103, one above reportLayout.
		 */
		public static final int report_text=2131493123;
		/**
		 * Spelled textivew as declared. 2131493783 is 0x7f0c0397.
		 */
		public static final int residueDay_textivew=2131493783;
		/**
		 * 2131492898 is 0x7f0c0022, one above quit at 0x21.
		 */
		public static final int restart_preview=2131492898;
		/**
		 * 2131492899 is 0x7f0c0023.
		 */
		public static final int return_scan_result=2131492899;
		/**
		 * 2131495170 is 0x7f0c0902.
		 */
		public static final int riTopic=2131495170;
		/**
		 * 2131493264 is 0x7f0c0190, one above the hex leftLayout at 0x18f.
		 */
		public static final int rightLayout=2131493264;
		/**
		 * 2131493904 is 0x7f0c0410.
		 */
		public static final int right_bigimg_left=2131493904;
		/**
		 * 2131493915 is 0x7f0c041b.
		 */
		public static final int right_bigimg_right=2131493915;
		/**
		 * 2131494007 is 0x7f0c0477.
		 */
		public static final int right_line=2131494007;
		/**
		 * 2131493905 is 0x7f0c0411.
		 */
		public static final int right_line1=2131493905;
		/**
		 * 2131494971 is 0x7f0c083b.
		 */
		public static final int right_price_textview=2131494971;
		/**
		 * 2131495432 is 0x7f0c0a08.
		 */
		public static final int right_status=2131495432;
		/**
		 * 2131495431 is 0x7f0c0a07.
		 */
		public static final int right_vv=2131495431;
		/**
		 * Spelled arror as declared. 2131493541 is 0x7f0c02a5.
		 */
		public static final int rightv_arror=2131493541;
		/**
		 * 2131493168 is 0x7f0c0130.
		 */
		public static final int rlAttentionTopic=2131493168;
		/**
		 * 2131494776 is 0x7f0c0778.
		 */
		public static final int rlBottom=2131494776;
		/**
		 * 2131493224 is 0x7f0c0168.
		 */
		public static final int rlComment=2131493224;
		/**
		 * 2131494774 is 0x7f0c0776.
		 */
		public static final int rlLayer=2131494774;
		/**
		 * 2131493607 is 0x7f0c02e7.
		 */
		public static final int rlParent=2131493607;
		/**
		 * 2131493642 is 0x7f0c030a, one below the hex viewPagerBanner at 0x30b.
		 */
		public static final int rlParentBanner=2131493642;
		/**
		 * 2131494102 is 0x7f0c04d6.
		 */
		public static final int rlProductHint=2131494102;
		/**
		 * Spelled Recommemd as declared. 2131493165 is 0x7f0c012d.
		 */
		public static final int rlRecommemdMother=2131493165;
		/**
		 * 2131494745 is 0x7f0c0759.
		 */
		public static final int rlRoot=2131494745;
		/**
		 * 2131495448 is 0x7f0c0a18.
		 */
		public static final int rl_001=2131495448;
		/**
		 * 2131495384 is 0x7f0c09d8.
		 */
		public static final int rl_01=2131495384;
		/**
		 * 2131493963 is 0x7f0c044b.
		 */
		public static final int rl_activity=2131493963;
		/**
		 * 2131495320 is 0x7f0c0998.
		 */
		public static final int rl_bigpicture=2131495320;
		/**
		 * 2131492974 is 0x7f0c006e.
		 */
		public static final int rl_bottom_root=2131492974;
		/**
		 * rl_boy, rl_girl, rl_havebaby, rl_pregnant and rl_prepare step by three from 2131494113
		 * (0x7f0c04e1) to 2131494127 (0x7f0c04ef). Each is one below the matching hex iv_ ID:
		 * iv_boy is 0x4e2.
		 */
		public static final int rl_boy=2131494113;
		/**
		 * 2131495449 is 0x7f0c0a19.
		 */
		public static final int rl_et_sendmessage=2131495449;
		/**
		 * Spelled bachorgo as declared. 2131495303 is 0x7f0c0987.
		 */
		public static final int rl_explorer_bachorgo=2131495303;
		/**
		 * 2131495300 is 0x7f0c0984.
		 */
		public static final int rl_explorer_back=2131495300;
		/**
		 * 2131495299 is 0x7f0c0983.
		 */
		public static final int rl_explorer_bottom=2131495299;
		/**
		 * 2131495298 is 0x7f0c0982.
		 */
		public static final int rl_explorer_top=2131495298;
		/**
		 * 2131495277 is 0x7f0c096d.
		 */
		public static final int rl_finish=2131495277;
		/**
		 * 2131494116 is 0x7f0c04e4, one below iv_girl at 0x4e5.
		 */
		public static final int rl_girl=2131494116;
		/**
		 * 2131494121 is 0x7f0c04e9, one below iv_baby at 0x4ea.
		 */
		public static final int rl_havebaby=2131494121;
		/**
		 * 2131495387 is 0x7f0c09db.
		 */
		public static final int rl_iv_pb=2131495387;
		/**
		 * 2131495473 is 0x7f0c0a31.
		 */
		public static final int rl_kefu_time=2131495473;
		/**
		 * 2131493979 is 0x7f0c045b.
		 */
		public static final int rl_kill_title=2131493979;
		/**
		 * 2131495363 is 0x7f0c09c3.
		 */
		public static final int rl_l_gif_msg=2131495363;
		/**
		 * 2131495367 is 0x7f0c09c7.
		 */
		public static final int rl_l_gif_picture=2131495367;
		/**
		 * 2131495379 is 0x7f0c09d3.
		 */
		public static final int rl_l_image_uname=2131495379;
		/**
		 * 2131495462 is 0x7f0c0a26.
		 */
		public static final int rl_leave=2131495462;
		/**
		 * 2131495396 is 0x7f0c09e4.
		 */
		public static final int rl_lt_sendcontent=2131495396;
		/**
		 * 2131492957 is 0x7f0c005d, between btn_open at 0x5c and btn_modify at 0x5e.
		 */
		public static final int rl_modify=2131492957;
		/**
		 * 2131494124 is 0x7f0c04ec, one below iv_pregnancy at 0x4ed.
		 */
		public static final int rl_pregnant=2131494124;
		/**
		 * 2131494127 is 0x7f0c04ef, one below iv_prepare at 0x4f0.
		 */
		public static final int rl_prepare=2131494127;
		/**
		 * 2131495370 is 0x7f0c09ca.
		 */
		public static final int rl_r_gif_msg=2131495370;
		/**
		 * 2131495374 is 0x7f0c09ce.
		 */
		public static final int rl_r_gif_pb=2131495374;
		/**
		 * 2131495372 is 0x7f0c09cc.
		 */
		public static final int rl_r_gif_picture=2131495372;
		/**
		 * 2131495451 is 0x7f0c0a1b.
		 */
		public static final int rl_robot=2131495451;
		/**
		 * 2131494084 is 0x7f0c04c4.
		 */
		public static final int rl_seckill=2131494084;
		/**
		 * 2131493759 is 0x7f0c037f.
		 */
		public static final int rl_show=2131493759;
		/**
		 * 2131495391 is 0x7f0c09df.
		 */
		public static final int rl_system=2131495391;
		/**
		 * 2131495403 is 0x7f0c09eb.
		 */
		public static final int rl_systype=2131495403;
		/**
		 * 2131494040 is 0x7f0c0498.
		 */
		public static final int rl_title=2131494040;
		/**
		 * 2131494585 is 0x7f0c06b9.
		 */
		public static final int rl_topay=2131494585;
		/**
		 * 2131493976 is 0x7f0c0458.
		 */
		public static final int rl_topic_title=2131493976;
		/**
		 * 2131494308 is 0x7f0c05a4.
		 */
		public static final int rl_usable=2131494308;
		/**
		 * 2131495329 is 0x7f0c09a1, one below the hex valuation_text at 0x9a2.
		 */
		public static final int rl_valu=2131495329;
		/**
		 * 2131495289 is 0x7f0c0979.
		 */
		public static final int rl_zhj=2131495289;
		/**
		 * 2131494274 is 0x7f0c0582. post_home_contentLayout, declared above, also reads
		 * 0x7f0c0582, so the two names carry equal values.
		 */
		public static final int rm_textview=2131494274;
		/**
		 * 2131493040 is 0x7f0c00b0.
		 */
		public static final int roadEdit=2131493040;
		/**
		 * 2131493867 is 0x7f0c03eb.
		 */
		public static final int root_layout=2131493867;
		/**
		 * 2131493083 is 0x7f0c00db.
		 */
		public static final int root_linear=2131493083;
		/**
		 * 2131492933 is 0x7f0c0045, one below about_container_layout at 0x46.
		 */
		public static final int rotate=2131492933;
		/**
		 * The route_ IDs mostly run from 2131494949 to 2131494957 (0x7f0c0825 to 0x7f0c082d).
		 * route_title is the exception at 0x7f0c0073. This one, 2131494951, is 0x7f0c0827.
		 */
		public static final int route_back_icon=2131494951;
		/**
		 * 2131494953 is 0x7f0c0829.
		 */
		public static final int route_bus=2131494953;
		/**
		 * 2131494952 is 0x7f0c0828.
		 */
		public static final int route_drive=2131494952;
		/**
		 * 2131494957 is 0x7f0c082d.
		 */
		public static final int route_map=2131494957;
		/**
		 * 2131492979 is 0x7f0c0073.
		 */
		public static final int route_title=2131492979;
		/**
		 * 2131494954 is 0x7f0c082a.
		 */
		public static final int route_walk=2131494954;
		/**
		 * 2131494950 is 0x7f0c0826.
		 */
		public static final int routemap_choose=2131494950;
		/**
		 * 2131494949 is 0x7f0c0825.
		 */
		public static final int routemap_header=2131494949;
		/**
		 * 2131494072 is 0x7f0c04b8.
		 */
		public static final int saleBandTitleLayout=2131494072;
		/**
		 * 2131495099 is 0x7f0c08bb.
		 */
		public static final int saleBandTitleText=2131495099;
		/**
		 * 2131494077 is 0x7f0c04bd.
		 */
		public static final int salePriceText=2131494077;
		/**
		 * 2131494986 is 0x7f0c084a.
		 */
		public static final int saleProductInfoWebView=2131494986;
		/**
		 * 2131494962 is 0x7f0c0832.
		 */
		public static final int sale_body_all_layout=2131494962;
		/**
		 * 2131494960 is 0x7f0c0830.
		 */
		public static final int sale_body_item=2131494960;
		/**
		 * 2131494969 is 0x7f0c0839.
		 */
		public static final int sale_body_left_layout=2131494969;
		/**
		 * Spelled iamge as declared. 2131494963 is 0x7f0c0833.
		 */
		public static final int sale_body_main_iamge=2131494963;
		/**
		 * 2131494035 is 0x7f0c0493.
		 */
		public static final int sale_brand_linear=2131494035;
		/**
		 * 2131494967 is 0x7f0c0837.
		 */
		public static final int sale_item_tip=2131494967;
		/**
		 * 2131494000 is 0x7f0c0470.
		 */
		public static final int sale_layout=2131494000;
		/**
		 * 2131495140 is 0x7f0c08e4.
		 */
		public static final int sale_list_cs=2131495140;
		/**
		 * 2131495141 is 0x7f0c08e5.
		 */
		public static final int sale_list_top=2131495141;
		/**
		 * 2131494202 is 0x7f0c053a.
		 */
		public static final int sale_listview=2131494202;
		/**
		 * 2131494204 is 0x7f0c053c.
		 */
		public static final int sale_null_layout=2131494204;
		/**
		 * 2131494550 is 0x7f0c0696.
		 */
		public static final int sale_product_pay_linear=2131494550;
		/**
		 * 2131495114 is 0x7f0c08ca.
		 */
		public static final int sale_shopping_cs_layout=2131495114;
		/**
		 * Spelled shooseimg as declared. 2131493512 is 0x7f0c0288.
		 */
		public static final int salecart_shooseimg=2131493512;
		/**
		 * 2131495087 is 0x7f0c08af.
		 */
		public static final int salesort=2131495087;
		/**
		 * 2131493513 is 0x7f0c0289.
		 */
		public static final int saletextView=2131493513;
		/**
		 * 2131494066 is 0x7f0c04b2.
		 */
		public static final int saveBtn=2131494066;
		/**
		 * 2131493062 is 0x7f0c00c6, one above the hex userland_linear_remember at 0xc5.
		 */
		public static final int save_button=2131493062;
		/**
		 * 2131494156 is 0x7f0c050c.
		 */
		public static final int save_linear_remember=2131494156;
		/**
		 * 2131494609 is 0x7f0c06d1.
		 */
		public static final int save_linear_remember1=2131494609;
		/**
		 * 2131494746 is 0x7f0c075a.
		 */
		public static final int scanEmptyLayout=2131494746;
		/**
		 * 2131494993 is 0x7f0c0851.
		 */
		public static final int scan_bottom_tv=2131494993;
		/**
		 * 2131494995 is 0x7f0c0853.
		 */
		public static final int scan_noneicon=2131494995;
		/**
		 * 2131494996 is 0x7f0c0854.
		 */
		public static final int scan_result_barcode_tv=2131494996;
		/**
		 * 2131494992 is 0x7f0c0850.
		 */
		public static final int scan_top_tv=2131494992;
		/**
		 * 2131494723 is 0x7f0c0743.
		 */
		public static final int scoreLayout=2131494723;
		/**
		 * 2131493618 is 0x7f0c02f2.
		 */
		public static final int score_text=2131493618;
		/**
		 * 2131495096 is 0x7f0c08b8.
		 */
		public static final int scrollContainer=2131495096;
		/**
		 * 2131493765 is 0x7f0c0385.
		 */
		public static final int scrollLayout=2131493765;
		/**
		 * scrollView (2131495097, 0x7f0c08b9), scrollView1 and scrollview are three separate IDs
		 * despite the similar names.
		 */
		public static final int scrollView=2131495097;
		/**
		 * 2131495311 is 0x7f0c098f.
		 */
		public static final int scrollView1=2131495311;
		/**
		 * 2131493980 is 0x7f0c045c, one below the hex ll_horizontal_kill at 0x45d.
		 */
		public static final int scroll_kill=2131493980;
		/**
		 * 2131493836 is 0x7f0c03cc.
		 */
		public static final int scroll_linear=2131493836;
		/**
		 * 2131493839 is 0x7f0c03cf.
		 */
		public static final int scroll_search_parentlayout=2131493839;
		/**
		 * 2131493977 is 0x7f0c0459.
		 */
		public static final int scroll_topic=2131493977;
		/**
		 * 2131495000 is 0x7f0c0858.
		 */
		public static final int scrollbarcode_relativelayout=2131495000;
		/**
		 * 2131492900 is 0x7f0c0000 plus 36, which is 0x7f0c0024, among the lowest view IDs.
		 */
		public static final int scrollview=2131492900;
		/**
		 * The sdk_ IDs are 2131495275 and up (0x7f0c096b onward). This one, 2131495358, is
		 * 0x7f0c09be.
		 */
		public static final int sdk_cancel=2131495358;
		/**
		 * Spelled finsh as declared. 2131495278 is 0x7f0c096e, one above rl_finish at 0x96d.
		 */
		public static final int sdk_chat_finsh=2131495278;
		/**
		 * 2131495275 is 0x7f0c096b.
		 */
		public static final int sdk_chat_top=2131495275;
		/**
		 * 2131495360 is 0x7f0c09c0.
		 */
		public static final int sdk_define=2131495360;
		/**
		 * 2131495318 is 0x7f0c0996.
		 */
		public static final int sdk_img=2131495318;
		/**
		 * 2131495357 is 0x7f0c09bd.
		 */
		public static final int sdk_ison=2131495357;
		/**
		 * sdk_item_ rating IDs sit two above each matching re_ ID: displeasure is 2131495343
		 * (0x7f0c09af), against re_displeasure at 0x9ad.
		 */
		public static final int sdk_item_displeasure=2131495343;
		/**
		 * 2131495337 is 0x7f0c09a9.
		 */
		public static final int sdk_item_good=2131495337;
		/**
		 * 2131495340 is 0x7f0c09ac.
		 */
		public static final int sdk_item_ordinary=2131495340;
		/**
		 * 2131495346 is 0x7f0c09b2.
		 */
		public static final int sdk_item_ungood=2131495346;
		/**
		 * 2131495333 is 0x7f0c09a5.
		 */
		public static final int sdk_item_vgood=2131495333;
		/**
		 * 2131495310 is 0x7f0c098e.
		 */
		public static final int sdk_leave_finish=2131495310;
		/**
		 * 2131495331 is 0x7f0c09a3.
		 */
		public static final int sdk_pj_item=2131495331;
		/**
		 * 2131495356 is 0x7f0c09bc.
		 */
		public static final int sdk_support=2131495356;
		/**
		 * 2131495421 is 0x7f0c09fd.
		 */
		public static final int sdk_tv_chatcontent=2131495421;

    

        /**
         * Hex notation resumes here, spaced as name = value; the spacing and notation have no
         * effect on the value.
         */
        public static final int type_product_search_null_linear = 0x7f0c0806;
        /**
         * 0x7f0c08ad.
         */
        public static final int type_product_type_sort_linear = 0x7f0c08ad;
        /**
         * 0x7f0c028b.
         */
        public static final int types_icon = 0x7f0c028b;
        /**
         * Spelled kewwords as declared, at 0x28d.
         */
        public static final int types_kewwords_textview = 0x7f0c028d;
        /**
         * 0x7f0c028c.
         */
        public static final int types_name_textview = 0x7f0c028c;
        /**
         * The umeng_common_ view IDs take 0x920 to 0x927.
         */
        public static final int umeng_common_icon_view = 0x7f0c0920;
        /**
         * 0x7f0c0924.
         */
        public static final int umeng_common_notification = 0x7f0c0924;
        /**
         * 0x7f0c0921.
         */
        public static final int umeng_common_notification_controller = 0x7f0c0921;
        /**
         * 0x7f0c0927.
         */
        public static final int umeng_common_progress_bar = 0x7f0c0927;
        /**
         * 0x7f0c0926.
         */
        public static final int umeng_common_progress_text = 0x7f0c0926;
        /**
         * 0x7f0c0923.
         */
        public static final int umeng_common_rich_notification_cancel = 0x7f0c0923;
        /**
         * 0x7f0c0922.
         */
        public static final int umeng_common_rich_notification_continue = 0x7f0c0922;
        /**
         * 0x7f0c0925.
         */
        public static final int umeng_common_title = 0x7f0c0925;
        /**
         * 0x7f0c01ab; the wrapper1 variant below is 0x1a9.
         */
        public static final int umeng_fb_reply_content_wrapper = 0x7f0c01ab;
        /**
         * 0x7f0c01a9.
         */
        public static final int umeng_fb_reply_content_wrapper1 = 0x7f0c01a9;
        /**
         * The umeng_update_ view IDs take 0x928 to 0x92e, directly after the umeng_common_ run.
         */
        public static final int umeng_update_content = 0x7f0c092a;
        /**
         * 0x7f0c092d.
         */
        public static final int umeng_update_id_cancel = 0x7f0c092d;
        /**
         * 0x7f0c092b.
         */
        public static final int umeng_update_id_check = 0x7f0c092b;
        /**
         * 0x7f0c0929.
         */
        public static final int umeng_update_id_close = 0x7f0c0929;
        /**
         * 0x7f0c092e.
         */
        public static final int umeng_update_id_ignore = 0x7f0c092e;
        /**
         * 0x7f0c092c.
         */
        public static final int umeng_update_id_ok = 0x7f0c092c;
        /**
         * 0x7f0c0928.
         */
        public static final int umeng_update_wifi_indicator = 0x7f0c0928;
        /**
         * union_wx_linear at 0x95a, union_alipay_linear at 0x95b, union_qq_linear at 0x95c and
         * union_sina_linear at 0x95d.
         */
        public static final int union_alipay_linear = 0x7f0c095b;
        /**
         * 0x7f0c095c.
         */
        public static final int union_qq_linear = 0x7f0c095c;
        /**
         * 0x7f0c095d.
         */
        public static final int union_sina_linear = 0x7f0c095d;
        /**
         * 0x7f0c095a, the lowest of the union_ group.
         */
        public static final int union_wx_linear = 0x7f0c095a;
        /**
         * 0x7f0c05c1.
         */
        public static final int unlogin_layout = 0x7f0c05c1;
        /**
         * 0x7f0c09b8.
         */
        public static final int unsolved = 0x7f0c09b8;
        /**
         * 0x7f0c0037.
         */
        public static final int update_app_dialog = 0x7f0c0037;
        /**
         * Spelled colse as declared, at 0x934.
         */
        public static final int upload_colse_img = 0x7f0c0934;
        /**
         * upload_img at 0x92f and upload_main_img at 0x930 directly follow the umeng_update_ run;
         * the upload_state_ IDs take 0x931 to 0x933.
         */
        public static final int upload_img = 0x7f0c092f;
        /**
         * 0x7f0c0930.
         */
        public static final int upload_main_img = 0x7f0c0930;
        /**
         * 0x7f0c0931.
         */
        public static final int upload_state_layout = 0x7f0c0931;
        /**
         * 0x7f0c0932.
         */
        public static final int upload_state_progress = 0x7f0c0932;
        /**
         * 0x7f0c0933.
         */
        public static final int upload_state_text = 0x7f0c0933;
        /**
         * 0x7f0c089b.
         */
        public static final int useMoneyView = 0x7f0c089b;
        /**
         * 0x7f0c0546.
         */
        public static final int use_fp_linear = 0x7f0c0546;
        /**
         * 0x7f0c0547.
         */
        public static final int use_fp_textview = 0x7f0c0547;
        /**
         * 0x7f0c00f1.
         */
        public static final int userIconImage = 0x7f0c00f1;
        /**
         * userInfoLayout at 0x58b and userinfoLayout at 0xf0 differ only in one capital and are
         * distinct IDs.
         */
        public static final int userInfoLayout = 0x7f0c058b;
        /**
         * 0x7f0c0115.
         */
        public static final int user_image = 0x7f0c0115;
        /**
         * The user_level_ IDs take 0x949 to 0x94e.
         */
        public static final int user_level_count = 0x7f0c094b;
        /**
         * 0x7f0c094a.
         */
        public static final int user_level_get_luck_star_layout = 0x7f0c094a;
        /**
         * 0x7f0c094d.
         */
        public static final int user_level_get_luck_star_text = 0x7f0c094d;
        /**
         * 0x7f0c094c.
         */
        public static final int user_level_gridView = 0x7f0c094c;
        /**
         * 0x7f0c094e.
         */
        public static final int user_level_listView = 0x7f0c094e;
        /**
         * 0x7f0c0949.
         */
        public static final int user_level_name = 0x7f0c0949;
        /**
         * 0x7f0c01d4.
         */
        public static final int user_linear = 0x7f0c01d4;
        /**
         * View ID user_real_code, 0x7f0c087a; string user_real_code is 0x7f09038c.
         */
        public static final int user_real_code = 0x7f0c087a;
        /**
         * View ID user_real_name, 0x7f0c0879; string user_real_name is 0x7f09038d.
         */
        public static final int user_real_name = 0x7f0c0879;
        /**
         * 0x7f0c0951.
         */
        public static final int user_tags_fragment_list = 0x7f0c0951;
        /**
         * 0x7f0c00f0.
         */
        public static final int userinfoLayout = 0x7f0c00f0;
        /**
         * The userland_ view IDs are separate from the userland_ strings of the same prefix; this
         * one is 0x956.
         */
        public static final int userland_button_land_txt = 0x7f0c0956;
        /**
         * 0x7f0c0955.
         */
        public static final int userland_forgetpwd_text = 0x7f0c0955;
        /**
         * 0x7f0c0810.
         */
        public static final int userland_id_clear = 0x7f0c0810;
        /**
         * 0x7f0c00c5.
         */
        public static final int userland_linear_remember = 0x7f0c00c5;
        /**
         * 0x7f0c02bf; userland_linear_submit1 is 0x818.
         */
        public static final int userland_linear_submit = 0x7f0c02bf;
        /**
         * 0x7f0c0818.
         */
        public static final int userland_linear_submit1 = 0x7f0c0818;
        /**
         * 0x7f0c081f.
         */
        public static final int userland_pass_mobile = 0x7f0c081f;
        /**
         * 0x7f0c0812.
         */
        public static final int userland_password_email_edittext = 0x7f0c0812;
        /**
         * 0x7f0c0954.
         */
        public static final int userland_password_et = 0x7f0c0954;
        /**
         * 0x7f0c0811.
         */
        public static final int userland_password_linear = 0x7f0c0811;
        /**
         * 0x7f0c01d9.
         */
        public static final int userland_setpassword_linear = 0x7f0c01d9;
        /**
         * 0x7f0c0813.
         */
        public static final int userland_txt_clear = 0x7f0c0813;
        /**
         * Spelled editext as declared, at 0x80f.
         */
        public static final int userland_user_email_editext = 0x7f0c080f;
        /**
         * 0x7f0c0953.
         */
        public static final int userland_user_et = 0x7f0c0953;
        /**
         * 0x7f0c080e.
         */
        public static final int userland_user_linear = 0x7f0c080e;
        /**
         * 0x7f0c01d7.
         */
        public static final int usermail_linear = 0x7f0c01d7;
        /**
         * Spelled uset as declared; uset_tags_item_gridview is 0x950 and uset_tags_item_text is
         * 0x94f.
         */
        public static final int uset_tags_item_gridview = 0x7f0c0950;
        /**
         * 0x7f0c094f.
         */
        public static final int uset_tags_item_text = 0x7f0c094f;
        /**
         * 0x7f0c081e.
         */
        public static final int validateButton = 0x7f0c081e;
        /**
         * 0x7f0c081d.
         */
        public static final int validateButton_layout = 0x7f0c081d;
        /**
         * 0x7f0c01d8.
         */
        public static final int validateCodeEdit = 0x7f0c01d8;
        /**
         * 0x7f0c081c.
         */
        public static final int validate_code = 0x7f0c081c;
        /**
         * 0x7f0c09a2.
         */
        public static final int valuation_text = 0x7f0c09a2;
        /**
         * 0x7f0c0a2e; video_view follows at 0xa2f.
         */
        public static final int video = 0x7f0c0a2e;
        /**
         * 0x7f0c0079, one below imageView_show at 0x7a.
         */
        public static final int videoView_show = 0x7f0c0079;
        /**
         * 0x7f0c0a2f.
         */
        public static final int video_view = 0x7f0c0a2f;
        /**
         * 0x7f0c0a4a; videoplayer follows at 0xa4b.
         */
        public static final int videoplay_layout = 0x7f0c0a4a;
        /**
         * 0x7f0c0a4b.
         */
        public static final int videoplayer = 0x7f0c0a4b;
        /**
         * view01, view02, view1 and view2 are four distinct IDs (0x973, 0xa23, 0x5c2, 0xa28), even
         * though view01 and view1 read alike.
         */
        public static final int view01 = 0x7f0c0973;
        /**
         * 0x7f0c0a23.
         */
        public static final int view02 = 0x7f0c0a23;
        /**
         * 0x7f0c05c2.
         */
        public static final int view1 = 0x7f0c05c2;
        /**
         * 0x7f0c0a28.
         */
        public static final int view2 = 0x7f0c0a28;
        /**
         * 0x7f0c0105.
         */
        public static final int viewCommentLine = 0x7f0c0105;
        /**
         * viewLine at 0x373 and view_line at 0x213 are separate IDs.
         */
        public static final int viewLine = 0x7f0c0373;
        /**
         * 0x7f0c030b.
         */
        public static final int viewPagerBanner = 0x7f0c030b;
        /**
         * 0x7f0c0213.
         */
        public static final int view_line = 0x7f0c0213;
        /**
         * 0x7f0c004f; viewpager follows at 0x50.
         */
        public static final int view_tab = 0x7f0c004f;
        /**
         * 0x7f0c0050.
         */
        public static final int viewpager = 0x7f0c0050;
        /**
         * 0x7f0c09bf.
         */
        public static final int view_val01 = 0x7f0c09bf;
        /**
         * 0x7f0c09c1.
         */
        public static final int view_val02 = 0x7f0c09c1;
        /**
         * 0x7f0c084e.
         */
        public static final int viewfinder_view = 0x7f0c084e;
        /**
         * 0x7f0c03d0.
         */
        public static final int viewflowindic = 0x7f0c03d0;
        /**
         * The voucher_ view IDs sit at 0x640 to 0x642 and 0x95e to 0x967.
         */
        public static final int voucher_imageview = 0x7f0c095f;
        /**
         * 0x7f0c0640.
         */
        public static final int voucher_linear = 0x7f0c0640;
        /**
         * 0x7f0c0641.
         */
        public static final int voucher_name = 0x7f0c0641;
        /**
         * 0x7f0c0964.
         */
        public static final int voucher_number = 0x7f0c0964;
        /**
         * 0x7f0c0967.
         */
        public static final int voucher_price_text = 0x7f0c0967;
        /**
         * 0x7f0c095e.
         */
        public static final int voucher_relative = 0x7f0c095e;
        /**
         * 0x7f0c0642.
         */
        public static final int voucher_textview = 0x7f0c0642;
        /**
         * 0x7f0c0963.
         */
        public static final int voucher_user_state = 0x7f0c0963;
        /**
         * 0x7f0c0a25.
         */
        public static final int vp_contains = 0x7f0c0a25;
        /**
         * 0x7f0c0767.
         */
        public static final int vp_recommend = 0x7f0c0767;
        /**
         * 0x7f0c04c3.
         */
        public static final int wareHorseText = 0x7f0c04c3;
        /**
         * View ID warn at 0x8ff; drawable warn at 0x7f020425 is separate.
         */
        public static final int warn = 0x7f0c08ff;
        /**
         * 0x7f0c0109.
         */
        public static final int waterLayout = 0x7f0c0109;
        /**
         * 0x7f0c076a.
         */
        public static final int webScrollView = 0x7f0c076a;
        /**
         * 0x7f0c080c.
         */
        public static final int webView = 0x7f0c080c;
        /**
         * 0x7f0c0969.
         */
        public static final int webpayWebView = 0x7f0c0969;
        /**
         * 0x7f0c06d2.
         */
        public static final int weixin_btn = 0x7f0c06d2;
        /**
         * View ID winning_btn at 0x1d0; drawable winning_btn is 0x7f02042c. The winning_ view IDs
         * take 0x1cc to 0x1d0.
         */
        public static final int winning_btn = 0x7f0c01d0;
        /**
         * 0x7f0c01ce.
         */
        public static final int winning_image = 0x7f0c01ce;
        /**
         * 0x7f0c01cc.
         */
        public static final int winning_listView = 0x7f0c01cc;
        /**
         * 0x7f0c01cd.
         */
        public static final int winning_null_data = 0x7f0c01cd;
        /**
         * 0x7f0c01cf.
         */
        public static final int winning_text = 0x7f0c01cf;
        /**
         * 0x7f0c0999.
         */
        public static final int wv_biggif = 0x7f0c0999;
        /**
         * wv_birth_year at 0x37a, wv_birth_month at 0x37b and wv_birth_day at 0x37c rise from year
         * to day, the reverse of the declaration order here.
         */
        public static final int wv_birth_day = 0x7f0c037c;
        /**
         * 0x7f0c037b.
         */
        public static final int wv_birth_month = 0x7f0c037b;
        /**
         * 0x7f0c037a.
         */
        public static final int wv_birth_year = 0x7f0c037a;
        /**
         * 0x7f0c0a46.
         */
        public static final int wv_goods = 0x7f0c0a46;
        /**
         * 0x7f0c09c8.
         */
        public static final int wv_l_gif_picture = 0x7f0c09c8;
        /**
         * 0x7f0c09cd.
         */
        public static final int wv_r_gif_picture = 0x7f0c09cd;
        /**
         * 0x7f0c0981.
         */
        public static final int wv_xn_explorer = 0x7f0c0981;
        /**
         * 0x7f0c0995.
         */
        public static final int xn_pb_login = 0x7f0c0995;
        /**
         * 0x7f0c09ef.
         */
        public static final int xncard = 0x7f0c09ef;
        /**
         * 0x7f0c0899, one below the decimal-written gsAmount at 0x89a.
         */
        public static final int yfAmount = 0x7f0c0899;
        /**
         * 0x7f0c067d.
         */
        public static final int youhui_amount = 0x7f0c067d;
        /**
         * 0x7f0c067c.
         */
        public static final int youhui_amount_text = 0x7f0c067c;
        /**
         * 0x7f0c0352.
         */
        public static final int youhui_code_check = 0x7f0c0352;
        /**
         * 0x7f0c07ec.
         */
        public static final int youhui_code_check_id = 0x7f0c07ec;
        /**
         * 0x7f0c067b.
         */
        public static final int youhuipricerelative = 0x7f0c067b;
        /**
         * The yunfei IDs take 0x680 to 0x683, with yunfeipricerelative lowest.
         */
        public static final int yunfei_amount = 0x7f0c0683;
        /**
         * 0x7f0c0682.
         */
        public static final int yunfei_amount_text = 0x7f0c0682;
        /**
         * 0x7f0c0681.
         */
        public static final int yunfei_tip_text = 0x7f0c0681;
        /**
         * 0x7f0c0680.
         */
        public static final int yunfeipricerelative = 0x7f0c0680;
        /**
         * 0x7f0c0841.
         */
        public static final int zengLayout = 0x7f0c0841;
        /**
         * 0x7f0c0584.
         */
        public static final int zhe_textview = 0x7f0c0584;
        /**
         * Spelled textivew as declared, at 0x842.
         */
        public static final int zhekou_textivew = 0x7f0c0842;
        /**
         * View ID zhiyou_icon at 0x392; drawable zhiyou_icon is the different value 0x7f02044d.
         */
        public static final int zhiyou_icon = 0x7f0c0392;
    }



    /**
     * Drawable resource IDs under the 0x7f02 high half. The entries step up by one in declaration
     * order from about_logo at 0x7f020000 to zhiyou_icon1 at 0x7f02044e. cart_pop_down and
     * cart_pop_up are the exceptions, holding 0x44f and 0x450 above that range.
     */
    public static final class drawable {
        /**
         * 0x7f020000, the lowest drawable value.
         */
        public static final int about_logo = 0x7f020000;
        /**
         * 0x7f020001.
         */
        public static final int about_logo_bg = 0x7f020001;
        /**
         * 0x7f020002.
         */
        public static final int about_me_logo = 0x7f020002;
        /**
         * accept_btn at 0x03; reject_btn much further down is 0x355.
         */
        public static final int accept_btn = 0x7f020003;
        /**
         * The account_ drawables take 0x04 to 0x12, one per line.
         */
        public static final int account_add_manager = 0x7f020004;
        /**
         * 0x7f020005.
         */
        public static final int account_all_order = 0x7f020005;
        /**
         * 0x7f020006.
         */
        public static final int account_certification = 0x7f020006;
        /**
         * 0x7f020007.
         */
        public static final int account_connect = 0x7f020007;
        /**
         * 0x7f020008.
         */
        public static final int account_deliver_good = 0x7f020008;
        /**
         * 0x7f020009.
         */
        public static final int account_enshrine = 0x7f020009;
        /**
         * 0x7f02000a.
         */
        public static final int account_evaluate = 0x7f02000a;
        /**
         * 0x7f02000b.
         */
        public static final int account_history = 0x7f02000b;
        /**
         * 0x7f02000c.
         */
        public static final int account_mycoupon = 0x7f02000c;
        /**
         * 0x7f02000d.
         */
        public static final int account_myserver = 0x7f02000d;
        /**
         * 0x7f02000e.
         */
        public static final int account_pay = 0x7f02000e;
        /**
         * 0x7f02000f.
         */
        public static final int account_receiving = 0x7f02000f;
        /**
         * 0x7f020010.
         */
        public static final int account_sales_return = 0x7f020010;
        /**
         * 0x7f020011.
         */
        public static final int account_setting = 0x7f020011;
        /**
         * 0x7f020012.
         */
        public static final int account_weixin = 0x7f020012;
        /**
         * 0x7f020013; actionsheetitemon is 0x14.
         */
        public static final int actionsheetitemoff = 0x7f020013;
        /**
         * 0x7f020014.
         */
        public static final int actionsheetitemon = 0x7f020014;
        /**
         * 0x7f020015.
         */
        public static final int activity_icon = 0x7f020015;
        /**
         * 0x7f020016.
         */
        public static final int ad_bg = 0x7f020016;
        /**
         * 0x7f020017.
         */
        public static final int add_buycart_linear_click = 0x7f020017;
        /**
         * 0x7f020018.
         */
        public static final int add_car_button_click = 0x7f020018;
        /**
         * add_idcard_front at 0x19 and add_idcard_revese at 0x1a, spelled as declared.
         */
        public static final int add_idcard_front = 0x7f020019;
        /**
         * 0x7f02001a.
         */
        public static final int add_idcard_revese = 0x7f02001a;
        /**
         * Drawable add_label at 0x1b, against view ID add_label at 0x7f0c072b.
         */
        public static final int add_label = 0x7f02001b;
        /**
         * 0x7f02001c.
         */
        public static final int add_linear_click = 0x7f02001c;
        /**
         * 0x7f02001d.
         */
        public static final int add_pic_icon = 0x7f02001d;
        /**
         * Spelled prenacy as declared; add_prenacy is 0x1e and add_prenacy_bg is 0x1f.
         */
        public static final int add_prenacy = 0x7f02001e;
        /**
         * 0x7f02001f.
         */
        public static final int add_prenacy_bg = 0x7f02001f;
        /**
         * 0x7f020020.
         */
        public static final int add_topic_label = 0x7f020020;
        /**
         * 0x7f020021.
         */
        public static final int add_topic_search_img = 0x7f020021;
        /**
         * 0x7f020022.
         */
        public static final int address_default_bgk = 0x7f020022;
        /**
         * address_del_bg at 0x23, with the off and on variants at 0x24 and 0x25.
         */
        public static final int address_del_bg = 0x7f020023;
        /**
         * 0x7f020024.
         */
        public static final int address_del_off = 0x7f020024;
        /**
         * 0x7f020025.
         */
        public static final int address_del_on = 0x7f020025;
        /**
         * 0x7f020026.
         */
        public static final int address_icon = 0x7f020026;
        /**
         * 0x7f020027.
         */
        public static final int address_manager_icon = 0x7f020027;
        /**
         * 0x7f020028.
         */
        public static final int address_more_icon = 0x7f020028;
        /**
         * 0x7f020029.
         */
        public static final int alert_border = 0x7f020029;
        /**
         * Spelled selecter as declared, at 0x2a; qqlogin_selecter and sinalogin_selecter share the
         * spelling.
         */
        public static final int alilogin_selecter = 0x7f02002a;
        /**
         * 0x7f02002b.
         */
        public static final int allready_saleover = 0x7f02002b;
        /**
         * Spelled arraw as declared, at 0x2c.
         */
        public static final int arraw_down = 0x7f02002c;
        /**
         * Drawable arrow at 0x2d, distinct from view ID arrow at 0x7f0c028e.
         */
        public static final int arrow = 0x7f02002d;
        /**
         * 0x7f02002e.
         */
        public static final int arrow_bottom_black = 0x7f02002e;
        /**
         * 0x7f02002f.
         */
        public static final int arrow_down_select = 0x7f02002f;
        /**
         * 0x7f020030.
         */
        public static final int arrow_down_unselect = 0x7f020030;
        /**
         * Drawable arrow_img at 0x31, with arrow_img1 at 0x32 and arrow_img2 at 0x33.
         */
        public static final int arrow_img = 0x7f020031;
        /**
         * 0x7f020032.
         */
        public static final int arrow_img1 = 0x7f020032;
        /**
         * 0x7f020033.
         */
        public static final int arrow_img2 = 0x7f020033;
        /**
         * 0x7f020034.
         */
        public static final int arrow_left_icon = 0x7f020034;
        /**
         * 0x7f020035.
         */
        public static final int arrow_orange = 0x7f020035;
        /**
         * 0x7f020036.
         */
        public static final int arrow_pro_img1 = 0x7f020036;
        /**
         * 0x7f020037.
         */
        public static final int arrow_pro_img2 = 0x7f020037;
        /**
         * 0x7f020038.
         */
        public static final int arrow_pro_img_default = 0x7f020038;
        /**
         * 0x7f020039.
         */
        public static final int arrow_right_black = 0x7f020039;
        /**
         * 0x7f02003a.
         */
        public static final int arrow_right_blue = 0x7f02003a;
        /**
         * 0x7f02003b.
         */
        public static final int arrow_right_icon = 0x7f02003b;
        /**
         * 0x7f02003c.
         */
        public static final int arrow_select_down = 0x7f02003c;
        /**
         * 0x7f02003d.
         */
        public static final int arrow_select_up = 0x7f02003d;
        /**
         * Spelled unselct as declared, at 0x3e.
         */
        public static final int arrow_unselct = 0x7f02003e;
        /**
         * The baby_level_ drawables take 0x3f to 0x42, following the alphabetical order moon,
         * star, sun, super.
         */
        public static final int baby_level_moon = 0x7f02003f;
        /**
         * 0x7f020040.
         */
        public static final int baby_level_star = 0x7f020040;
        /**
         * 0x7f020041.
         */
        public static final int baby_level_sun = 0x7f020041;
        /**
         * 0x7f020042.
         */
        public static final int baby_level_super = 0x7f020042;
        /**
         * 0x7f020043.
         */
        public static final int babycoin_exchange = 0x7f020043;
        /**
         * Drawable back, 0x7f020044; compare string back at 0x7f0900f3 and view ID back at
         * 0x7f0c0a4e.
         */
        public static final int back = 0x7f020044;
        /**
         * 0x7f020045.
         */
        public static final int back_icon = 0x7f020045;
        /**
         * 0x7f020046.
         */
        public static final int backback = 0x7f020046;
        /**
         * banner_indicator_dot_focused at 0x47 and banner_indicator_dot_normal at 0x48.
         */
        public static final int banner_indicator_dot_focused = 0x7f020047;
        /**
         * 0x7f020048.
         */
        public static final int banner_indicator_dot_normal = 0x7f020048;
        /**
         * 0x7f020049.
         */
        public static final int barcode_img = 0x7f020049;
        /**
         * The bbs_ drawables take 0x4a to 0x82, one per line.
         */
        public static final int bbs_add_label_icon = 0x7f02004a;
        /**
         * 0x7f02004b.
         */
        public static final int bbs_add_topic_icon = 0x7f02004b;
        /**
         * 0x7f02004c.
         */
        public static final int bbs_albums_photo_default_icon = 0x7f02004c;
        /**
         * 0x7f02004d.
         */
        public static final int bbs_albums_sub_default_icon = 0x7f02004d;
        /**
         * 0x7f02004e.
         */
        public static final int bbs_atten_btn_selector = 0x7f02004e;
        /**
         * 0x7f02004f.
         */
        public static final int bbs_attention_icon = 0x7f02004f;
        /**
         * bbs_avatar_default at 0x50, with the _big and _small variants at 0x51 and 0x52.
         */
        public static final int bbs_avatar_default = 0x7f020050;
        /**
         * 0x7f020051.
         */
        public static final int bbs_avatar_default_big = 0x7f020051;
        /**
         * 0x7f020052.
         */
        public static final int bbs_avatar_default_small = 0x7f020052;
        /**
         * 0x7f020053.
         */
        public static final int bbs_back = 0x7f020053;
        /**
         * 0x7f020054.
         */
        public static final int bbs_back_icon = 0x7f020054;
        /**
         * 0x7f020055.
         */
        public static final int bbs_back_selector = 0x7f020055;
        /**
         * Spelled seletor as declared, at 0x56.
         */
        public static final int bbs_btn_seletor_small = 0x7f020056;
        /**
         * 0x7f020057.
         */
        public static final int bbs_comment_icon = 0x7f020057;
        /**
         * 0x7f020058.
         */
        public static final int bbs_common_gray_selector = 0x7f020058;
        /**
         * bbs_common_title_selector at 0x59 and bbs_common_title_selector1 at 0x5a are separate
         * constants.
         */
        public static final int bbs_common_title_selector = 0x7f020059;
        /**
         * 0x7f02005a.
         */
        public static final int bbs_common_title_selector1 = 0x7f02005a;
        /**
         * 0x7f02005b.
         */
        public static final int bbs_common_yellow_selector = 0x7f02005b;
        /**
         * 0x7f02005c.
         */
        public static final int bbs_dynamic_default_icon = 0x7f02005c;
        /**
         * 0x7f02005d.
         */
        public static final int bbs_dynamic_default_recommend_icon = 0x7f02005d;
        /**
         * 0x7f02005e.
         */
        public static final int bbs_edit_bg_selector = 0x7f02005e;
        /**
         * 0x7f02005f.
         */
        public static final int bbs_home_attention_off = 0x7f02005f;
        /**
         * 0x7f020060.
         */
        public static final int bbs_home_camera_icon = 0x7f020060;
        /**
         * 0x7f020061.
         */
        public static final int bbs_home_email_icon = 0x7f020061;
        /**
         * 0x7f020062.
         */
        public static final int bbs_home_item_bottom_selector = 0x7f020062;
        /**
         * 0x7f020063.
         */
        public static final int bbs_home_title_icon = 0x7f020063;
        /**
         * 0x7f020064.
         */
        public static final int bbs_hot_mother_img = 0x7f020064;
        /**
         * 0x7f020065.
         */
        public static final int bbs_hot_topic_img = 0x7f020065;
        /**
         * 0x7f020066.
         */
        public static final int bbs_label_bg_selector = 0x7f020066;
        /**
         * 0x7f020067.
         */
        public static final int bbs_label_cancel = 0x7f020067;
        /**
         * 0x7f020068.
         */
        public static final int bbs_label_tag_icon = 0x7f020068;
        /**
         * 0x7f020069.
         */
        public static final int bbs_label_top_icon = 0x7f020069;
        /**
         * bbs_laud_off at 0x6a and bbs_laud_on at 0x6b.
         */
        public static final int bbs_laud_off = 0x7f02006a;
        /**
         * 0x7f02006b.
         */
        public static final int bbs_laud_on = 0x7f02006b;
        /**
         * 0x7f02006c.
         */
        public static final int bbs_loading_mlt_big = 0x7f02006c;
        /**
         * 0x7f02006d.
         */
        public static final int bbs_loading_mlt_left = 0x7f02006d;
        /**
         * 0x7f02006e.
         */
        public static final int bbs_location_icon = 0x7f02006e;
        /**
         * bbs_location_toggle_off at 0x6f and bbs_location_toggle_open at 0x70.
         */
        public static final int bbs_location_toggle_off = 0x7f02006f;
        /**
         * 0x7f020070.
         */
        public static final int bbs_location_toggle_open = 0x7f020070;
        /**
         * 0x7f020071.
         */
        public static final int bbs_login_arrow_right_icon = 0x7f020071;
        /**
         * 0x7f020072.
         */
        public static final int bbs_more_icon = 0x7f020072;
        /**
         * 0x7f020073.
         */
        public static final int bbs_pop_albums_bg = 0x7f020073;
        /**
         * 0x7f020074.
         */
        public static final int bbs_pop_del_icon = 0x7f020074;
        /**
         * 0x7f020075.
         */
        public static final int bbs_pop_more_report = 0x7f020075;
        /**
         * 0x7f020076.
         */
        public static final int bbs_project_share_bg = 0x7f020076;
        /**
         * 0x7f020077.
         */
        public static final int bbs_project_title_bg = 0x7f020077;
        /**
         * 0x7f020078.
         */
        public static final int bbs_right_arrow_img = 0x7f020078;
        /**
         * 0x7f020079.
         */
        public static final int bbs_share = 0x7f020079;
        /**
         * 0x7f02007a.
         */
        public static final int bbs_show_share_icon = 0x7f02007a;
        /**
         * 0x7f02007b.
         */
        public static final int bbs_sub_albums_item_selector = 0x7f02007b;
        /**
         * 0x7f02007c.
         */
        public static final int bbs_topic_boundary = 0x7f02007c;
        /**
         * 0x7f02007d.
         */
        public static final int bbs_topic_detail_btn_seletor = 0x7f02007d;
        /**
         * 0x7f02007e.
         */
        public static final int bbs_topic_item_img_bg = 0x7f02007e;
        /**
         * bbs_userinfo_back_normal at 0x7f and bbs_userinfo_back_pressed at 0x80.
         */
        public static final int bbs_userinfo_back_normal = 0x7f02007f;
        /**
         * 0x7f020080.
         */
        public static final int bbs_userinfo_back_pressed = 0x7f020080;
        /**
         * 0x7f020081.
         */
        public static final int bbs_userinfo_bg = 0x7f020081;
        /**
         * 0x7f020082, the last bbs_ drawable.
         */
        public static final int bbs_yellow_common_selector = 0x7f020082;
        /**
         * 0x7f020083. The bg_ drawables follow from 0x84 to 0xb2.
         */
        public static final int bg = 0x7f020083;
        /**
         * 0x7f020084. The digits in the name are part of the identifier and do not affect the
         * value.
         */
        public static final int bg_26000000_50 = 0x7f020084;
        /**
         * 0x7f020085.
         */
        public static final int bg_a4_btn = 0x7f020085;
        /**
         * 0x7f020086.
         */
        public static final int bg_baby_level = 0x7f020086;
        /**
         * 0x7f020087.
         */
        public static final int bg_bbs_banner_title = 0x7f020087;
        /**
         * Spelled recommand as declared, at 0x88.
         */
        public static final int bg_bbs_recommand_mother = 0x7f020088;
        /**
         * 0x7f020089.
         */
        public static final int bg_bbs_share_dialog = 0x7f020089;
        /**
         * 0x7f02008a.
         */
        public static final int bg_bbs_topic_focus = 0x7f02008a;
        /**
         * 0x7f02008b.
         */
        public static final int bg_black_radius_50 = 0x7f02008b;
        /**
         * 0x7f02008c.
         */
        public static final int bg_bottom_bar = 0x7f02008c;
        /**
         * 0x7f02008d.
         */
        public static final int bg_bottom_custom_dialog = 0x7f02008d;
        /**
         * 0x7f02008e.
         */
        public static final int bg_bright_orange_radius_3 = 0x7f02008e;
        /**
         * 0x7f02008f.
         */
        public static final int bg_btn_focus = 0x7f02008f;
        /**
         * 0x7f020090.
         */
        public static final int bg_btn_kill = 0x7f020090;
        /**
         * 0x7f020091.
         */
        public static final int bg_btn_no_focus = 0x7f020091;
        /**
         * 0x7f020092.
         */
        public static final int bg_btn_normal = 0x7f020092;
        /**
         * 0x7f020093.
         */
        public static final int bg_c2c2c2_50 = 0x7f020093;
        /**
         * 0x7f020094.
         */
        public static final int bg_c6c6c6_50 = 0x7f020094;
        /**
         * 0x7f020095.
         */
        public static final int bg_common_bottom = 0x7f020095;
        /**
         * 0x7f020096.
         */
        public static final int bg_custom_popwindow = 0x7f020096;
        /**
         * 0x7f020097.
         */
        public static final int bg_dialog_selector = 0x7f020097;
        /**
         * 0x7f020098.
         */
        public static final int bg_f7f7f7_radius_3 = 0x7f020098;
        /**
         * 0x7f020099.
         */
        public static final int bg_f7f7f7_round = 0x7f020099;
        /**
         * Spelled colse as declared, at 0x9a.
         */
        public static final int bg_filter_colse_3 = 0x7f02009a;
        /**
         * 0x7f02009b.
         */
        public static final int bg_home_title = 0x7f02009b;
        /**
         * 0x7f02009c.
         */
        public static final int bg_info_button = 0x7f02009c;
        /**
         * 0x7f02009d.
         */
        public static final int bg_info_complete = 0x7f02009d;
        /**
         * bg_movie_add_shoot at 0x9e and its _select variant at 0x9f.
         */
        public static final int bg_movie_add_shoot = 0x7f02009e;
        /**
         * 0x7f02009f.
         */
        public static final int bg_movie_add_shoot_select = 0x7f02009f;
        /**
         * 0x7f0200a0.
         */
        public static final int bg_my_home_head = 0x7f0200a0;
        /**
         * 0x7f0200a1.
         */
        public static final int bg_normal_user_info_black = 0x7f0200a1;
        /**
         * 0x7f0200a2.
         */
        public static final int bg_orange_50 = 0x7f0200a2;
        /**
         * 0x7f0200a3.
         */
        public static final int bg_orange_broder = 0x7f0200a3;
        /**
         * bg_product_filter_cell_focus at 0xa4 and bg_product_filter_cell_normal at 0xa5.
         */
        public static final int bg_product_filter_cell_focus = 0x7f0200a4;
        /**
         * 0x7f0200a5.
         */
        public static final int bg_product_filter_cell_normal = 0x7f0200a5;
        /**
         * 0x7f0200a6.
         */
        public static final int bg_prom_stockout = 0x7f0200a6;
        /**
         * 0x7f0200a7; the trailing underscore is part of the name.
         */
        public static final int bg_sale_add_cart_ = 0x7f0200a7;
        /**
         * 0x7f0200a8.
         */
        public static final int bg_search_goods_title = 0x7f0200a8;
        /**
         * 0x7f0200a9.
         */
        public static final int bg_semicircle_bright_orange = 0x7f0200a9;
        /**
         * 0x7f0200aa.
         */
        public static final int bg_title_custom_dialog = 0x7f0200aa;
        /**
         * bg_voucher_gray at 0xab and bg_voucher_nomal at 0xac, spelled as declared.
         */
        public static final int bg_voucher_gray = 0x7f0200ab;
        /**
         * 0x7f0200ac.
         */
        public static final int bg_voucher_nomal = 0x7f0200ac;
        /**
         * Spelled while as declared, here and in the next lines; 0xad.
         */
        public static final int bg_while_c2c2c2_3 = 0x7f0200ad;
        /**
         * 0x7f0200ae.
         */
        public static final int bg_while_e3e3e3 = 0x7f0200ae;
        /**
         * 0x7f0200af.
         */
        public static final int bg_while_e3e3e3_3 = 0x7f0200af;
        /**
         * 0x7f0200b0.
         */
        public static final int bg_whilte_radius_33 = 0x7f0200b0;
        /**
         * 0x7f0200b1.
         */
        public static final int bg_white_e3e3e3_50 = 0x7f0200b1;
        /**
         * 0x7f0200b2.
         */
        public static final int bg_white_orange_50 = 0x7f0200b2;
        /**
         * big_gray_btn_normal, pressed and selector take 0xb3 to 0xb5.
         */
        public static final int big_gray_btn_normal = 0x7f0200b3;
        /**
         * 0x7f0200b4.
         */
        public static final int big_gray_btn_pressed = 0x7f0200b4;
        /**
         * 0x7f0200b5.
         */
        public static final int big_gray_btn_selector = 0x7f0200b5;
        /**
         * big_red_btn_normal at 0xb6 and big_red_btn_pressed at 0xb7.
         */
        public static final int big_red_btn_normal = 0x7f0200b6;
        /**
         * 0x7f0200b7.
         */
        public static final int big_red_btn_pressed = 0x7f0200b7;
        /**
         * 0x7f0200b8.
         */
        public static final int black_half_round_bg = 0x7f0200b8;
        /**
         * 0x7f0200b9.
         */
        public static final int black_release = 0x7f0200b9;
        /**
         * 0x7f0200ba.
         */
        public static final int block = 0x7f0200ba;
        /**
         * Drawable block_icon at 0xbb, against view ID block_icon at 0x7f0c08c0.
         */
        public static final int block_icon = 0x7f0200bb;
        /**
         * 0x7f0200bc.
         */
        public static final int block_layout_selector = 0x7f0200bc;
        /**
         * Spelled bootom as declared, at 0xbd.
         */
        public static final int bootom_line = 0x7f0200bd;
        /**
         * 0x7f0200be.
         */
        public static final int border_bg = 0x7f0200be;
        /**
         * 0x7f0200bf.
         */
        public static final int bottom_tab_circle = 0x7f0200bf;
        /**
         * 0x7f0200c0.
         */
        public static final int boy_img = 0x7f0200c0;
        /**
         * 0x7f0200c1.
         */
        public static final int bright_gray_btn_bg = 0x7f0200c1;
        /**
         * 0x7f0200c2.
         */
        public static final int bright_orange_btn_bg = 0x7f0200c2;
        /**
         * The bt_ drawables take 0xc3 to 0xc9.
         */
        public static final int bt_bg_similar = 0x7f0200c3;
        /**
         * 0x7f0200c4.
         */
        public static final int bt_close = 0x7f0200c4;
        /**
         * 0x7f0200c5.
         */
        public static final int bt_determine = 0x7f0200c5;
        /**
         * 0x7f0200c6.
         */
        public static final int bt_goods_colour_choose = 0x7f0200c6;
        /**
         * 0x7f0200c7.
         */
        public static final int bt_goods_colour_normal = 0x7f0200c7;
        /**
         * 0x7f0200c8.
         */
        public static final int bt_ok = 0x7f0200c8;
        /**
         * 0x7f0200c9.
         */
        public static final int bt_sell_settlement = 0x7f0200c9;
        /**
         * The btn_ drawables take 0xca to 0xd4.
         */
        public static final int btn_arrow_down = 0x7f0200ca;
        /**
         * 0x7f0200cb.
         */
        public static final int btn_back_normal = 0x7f0200cb;
        /**
         * 0x7f0200cc.
         */
        public static final int btn_debug = 0x7f0200cc;
        /**
         * 0x7f0200cd.
         */
        public static final int btn_go = 0x7f0200cd;
        /**
         * 0x7f0200ce.
         */
        public static final int btn_more = 0x7f0200ce;
        /**
         * 0x7f0200cf.
         */
        public static final int btn_orange_hollow = 0x7f0200cf;
        /**
         * 0x7f0200d0.
         */
        public static final int btn_shape = 0x7f0200d0;
        /**
         * 0x7f0200d1.
         */
        public static final int btn_transparency_while_radius_50 = 0x7f0200d1;
        /**
         * 0x7f0200d2.
         */
        public static final int btn_while_c2c2c2_radius_3 = 0x7f0200d2;
        /**
         * 0x7f0200d3.
         */
        public static final int btn_while_radius_50 = 0x7f0200d3;
        /**
         * 0x7f0200d4.
         */
        public static final int btn_white_hollow = 0x7f0200d4;
        /**
         * 0x7f0200d5.
         */
        public static final int btnvoice1 = 0x7f0200d5;
        /**
         * 0x7f0200d6.
         */
        public static final int button_bg_red = 0x7f0200d6;
        /**
         * 0x7f0200d7.
         */
        public static final int button_click_bg = 0x7f0200d7;
        /**
         * 0x7f0200d8.
         */
        public static final int buy_cart_discount_left_bg = 0x7f0200d8;
        /**
         * 0x7f0200d9.
         */
        public static final int buy_cart_mus_left_bg = 0x7f0200d9;
        /**
         * 0x7f0200da.
         */
        public static final int call_server_avatar = 0x7f0200da;
        /**
         * 0x7f0200db.
         */
        public static final int capture_back_btn = 0x7f0200db;
        /**
         * 0x7f0200dc.
         */
        public static final int car_add_bg = 0x7f0200dc;
        /**
         * 0x7f0200dd.
         */
        public static final int cart_clear_huangou_btn_bg = 0x7f0200dd;
        /**
         * cart_clear_product_btn_bg at 0xde, with the numbered variants 1 and 2 at 0xdf and 0xe0.
         */
        public static final int cart_clear_product_btn_bg = 0x7f0200de;
        /**
         * 0x7f0200df.
         */
        public static final int cart_clear_product_btn_bg1 = 0x7f0200df;
        /**
         * 0x7f0200e0.
         */
        public static final int cart_clear_product_btn_bg2 = 0x7f0200e0;
        /**
         * 0x7f0200e1.
         */
        public static final int cart_num_big = 0x7f0200e1;
        /**
         * The one value out of step in the drawable class: 0x7f02044f, above zhiyou_icon1 at
         * 0x44e. Its neighbours by name, cart_num_big at 0xe1 and cart_promotion_delete_icon at
         * 0xe2, are consecutive without it.
         */
        public static final int cart_pop_down = 0x7f02044f;
        /**
         * 0x7f020450, one above cart_pop_down and the highest drawable value.
         */
        public static final int cart_pop_up = 0x7f020450;
        /**
         * 0x7f0200e2, continuing directly after cart_num_big at 0xe1.
         */
        public static final int cart_promotion_delete_icon = 0x7f0200e2;
        /**
         * 0x7f0200e3.
         */
        public static final int cart_submit_btn_selector = 0x7f0200e3;
        /**
         * 0x7f0200e4.
         */
        public static final int category_icon = 0x7f0200e4;
        /**
         * cb_company at 0xe5 and cb_person at 0xe6.
         */
        public static final int cb_company = 0x7f0200e5;
        /**
         * 0x7f0200e6.
         */
        public static final int cb_person = 0x7f0200e6;
        /**
         * 0x7f0200e7.
         */
        public static final int cell_click_background_nm = 0x7f0200e7;
        /**
         * The chat_ drawables take 0xe8 to 0x102.
         */
        public static final int chat_blacklist_style = 0x7f0200e8;
        /**
         * 0x7f0200e9.
         */
        public static final int chat_camera_style = 0x7f0200e9;
        /**
         * 0x7f0200ea.
         */
        public static final int chat_conclusion_style = 0x7f0200ea;
        /**
         * 0x7f0200eb.
         */
        public static final int chat_head2 = 0x7f0200eb;
        /**
         * 0x7f0200ec.
         */
        public static final int chat_headback = 0x7f0200ec;
        /**
         * 0x7f0200ed.
         */
        public static final int chat_order_style = 0x7f0200ed;
        /**
         * 0x7f0200ee.
         */
        public static final int chat_photo_style = 0x7f0200ee;
        /**
         * 0x7f0200ef.
         */
        public static final int chat_phrase_style = 0x7f0200ef;
        /**
         * 0x7f0200f0.
         */
        public static final int chat_summary_style = 0x7f0200f0;
        /**
         * The chat_tool_ select01 and select02 pairs take adjacent values; blacklist is 0xf1 and
         * 0xf2.
         */
        public static final int chat_tool_blacklist_select01 = 0x7f0200f1;
        /**
         * 0x7f0200f2.
         */
        public static final int chat_tool_blacklist_select02 = 0x7f0200f2;
        /**
         * 0x7f0200f3.
         */
        public static final int chat_tool_camera_select01 = 0x7f0200f3;
        /**
         * 0x7f0200f4.
         */
        public static final int chat_tool_camera_select02 = 0x7f0200f4;
        /**
         * 0x7f0200f5.
         */
        public static final int chat_tool_conclusion_select01 = 0x7f0200f5;
        /**
         * 0x7f0200f6.
         */
        public static final int chat_tool_conclusion_select02 = 0x7f0200f6;
        /**
         * 0x7f0200f7.
         */
        public static final int chat_tool_order_pressed = 0x7f0200f7;
        /**
         * 0x7f0200f8.
         */
        public static final int chat_tool_order_select = 0x7f0200f8;
        /**
         * 0x7f0200f9.
         */
        public static final int chat_tool_photo_select01 = 0x7f0200f9;
        /**
         * 0x7f0200fa.
         */
        public static final int chat_tool_photo_select02 = 0x7f0200fa;
        /**
         * 0x7f0200fb.
         */
        public static final int chat_tool_phrase_select01 = 0x7f0200fb;
        /**
         * 0x7f0200fc.
         */
        public static final int chat_tool_phrase_select02 = 0x7f0200fc;
        /**
         * chat_tool_summary at 0xfd, with summary01 and summary02 at 0xfe and 0xff.
         */
        public static final int chat_tool_summary = 0x7f0200fd;
        /**
         * 0x7f0200fe.
         */
        public static final int chat_tool_summary01 = 0x7f0200fe;
        /**
         * 0x7f0200ff.
         */
        public static final int chat_tool_summary02 = 0x7f0200ff;
        /**
         * 0x7f020100: the entry byte crosses from 0xff to 0x100 without touching the 0x02 type
         * byte.
         */
        public static final int chat_tool_video_pressed = 0x7f020100;
        /**
         * 0x7f020101.
         */
        public static final int chat_tool_video_select = 0x7f020101;
        /**
         * 0x7f020102.
         */
        public static final int chat_video_style = 0x7f020102;
        /**
         * chatfrom_bg at 0x103 and chatto_bg at 0x104.
         */
        public static final int chatfrom_bg = 0x7f020103;
        /**
         * 0x7f020104.
         */
        public static final int chatto_bg = 0x7f020104;
        /**
         * 0x7f020105.
         */
        public static final int checkbox = 0x7f020105;
        /**
         * 0x7f020106.
         */
        public static final int checkbox_checked = 0x7f020106;
        /**
         * 0x7f020107.
         */
        public static final int checkbox_icon_select = 0x7f020107;
        /**
         * 0x7f020108.
         */
        public static final int checkbox_unchecked = 0x7f020108;
        /**
         * The choose_over_ drawables take 0x109 to 0x10e.
         */
        public static final int choose_over_button_click = 0x7f020109;
        /**
         * 0x7f02010a.
         */
        public static final int choose_over_button_click1 = 0x7f02010a;
        /**
         * 0x7f02010b.
         */
        public static final int choose_over_button_click2 = 0x7f02010b;
        /**
         * 0x7f02010c.
         */
        public static final int choose_over_button_clickgray = 0x7f02010c;
        /**
         * 0x7f02010d.
         */
        public static final int choose_over_button_clickgray1 = 0x7f02010d;
        /**
         * 0x7f02010e.
         */
        public static final int choose_over_gray_button_click = 0x7f02010e;
        /**
         * 0x7f02010f.
         */
        public static final int choose_selected = 0x7f02010f;
        /**
         * 0x7f020110.
         */
        public static final int choose_unselected = 0x7f020110;
        /**
         * 0x7f020111.
         */
        public static final int circle_01 = 0x7f020111;
        /**
         * 0x7f020112.
         */
        public static final int city_linear_show = 0x7f020112;
        /**
         * 0x7f020113.
         */
        public static final int cityhome_search_bg = 0x7f020113;
        /**
         * Drawable close, 0x7f020114; string close is 0x7f090163.
         */
        public static final int close = 0x7f020114;
        /**
         * Spelled arraw as declared, at 0x115.
         */
        public static final int cms_right_arraw = 0x7f020115;
        /**
         * Drawable collect at 0x116; string collect is 0x7f090165.
         */
        public static final int collect = 0x7f020116;
        /**
         * 0x7f020117.
         */
        public static final int collect_choose = 0x7f020117;
        /**
         * 0x7f020118.
         */
        public static final int comment_edit_bg = 0x7f020118;
        /**
         * 0x7f020119.
         */
        public static final int comment_empty_icon = 0x7f020119;
        /**
         * The comment_star and comment_start drawables take 0x11a to 0x11e. start and star are
         * different names, each its own constant.
         */
        public static final int comment_star_off = 0x7f02011a;
        /**
         * 0x7f02011b.
         */
        public static final int comment_star_on = 0x7f02011b;
        /**
         * 0x7f02011c.
         */
        public static final int comment_star_unselect = 0x7f02011c;
        /**
         * 0x7f02011d.
         */
        public static final int comment_start_normal = 0x7f02011d;
        /**
         * 0x7f02011e.
         */
        public static final int comment_start_select = 0x7f02011e;
        /**
         * 0x7f02011f.
         */
        public static final int common_arrow = 0x7f02011f;
        /**
         * 0x7f020120.
         */
        public static final int common_border_left_arrow = 0x7f020120;
        /**
         * 0x7f020121.
         */
        public static final int common_border_right_arrow = 0x7f020121;
        /**
         * 0x7f020122.
         */
        public static final int common_btn_selecter = 0x7f020122;
        /**
         * 0x7f020123; the drawable run continues at 0x124 with common_img_border.
         */
        public static final int common_imageview_bg = 0x7f020123;

    // Resource table class; the nested drawable class maps drawable names to their
    // resource identifiers.
    

        public static final int common_img_border=0x7f020124;
		/**
		 * 0x7f020125. The tab indentation from here on differs from the lines above but changes
		 * nothing about the class.
		 */
		public static final int common_left_btn_selector=0x7f020125;
		/**
		 * 0x7f020126.
		 */
		public static final int common_list_bg=0x7f020126;
		/**
		 * common_oblique_bg at 0x127, common_oblique_bg1 at 0x128 and common_oblique_bg_press at
		 * 0x129.
		 */
		public static final int common_oblique_bg=0x7f020127;
		/**
		 * 0x7f020128.
		 */
		public static final int common_oblique_bg1=0x7f020128;
		/**
		 * 0x7f020129.
		 */
		public static final int common_oblique_bg_press=0x7f020129;
		/**
		 * common_title_left_btn_normal at 0x12a and common_title_left_btn_pressed at 0x12b.
		 */
		public static final int common_title_left_btn_normal=0x7f02012a;
		/**
		 * 0x7f02012b.
		 */
		public static final int common_title_left_btn_pressed=0x7f02012b;
		/**
		 * 0x7f02012c.
		 */
		public static final int common_white_selector=0x7f02012c;
		/**
		 * 0x7f02012d.
		 */
		public static final int component_title_title_name_img=0x7f02012d;
		/**
		 * country_1 to country_8 take 0x12e to 0x135, in step with their suffixes, since single
		 * digits sort the same way as numbers.
		 */
		public static final int country_1=0x7f02012e;
		/**
		 * 0x7f02012f.
		 */
		public static final int country_2=0x7f02012f;
		/**
		 * 0x7f020130.
		 */
		public static final int country_3=0x7f020130;
		/**
		 * 0x7f020131.
		 */
		public static final int country_4=0x7f020131;
		/**
		 * 0x7f020132.
		 */
		public static final int country_5=0x7f020132;
		/**
		 * 0x7f020133.
		 */
		public static final int country_6=0x7f020133;
		/**
		 * 0x7f020134.
		 */
		public static final int country_7=0x7f020134;
		/**
		 * 0x7f020135.
		 */
		public static final int country_8=0x7f020135;
		/**
		 * 0x7f020136.
		 */
		public static final int country_right_arrow=0x7f020136;
		/**
		 * 0x7f020137.
		 */
		public static final int country_right_bg=0x7f020137;
		/**
		 * 0x7f020138.
		 */
		public static final int country_txt_bg=0x7f020138;
		/**
		 * 0x7f020139.
		 */
		public static final int coupon_background=0x7f020139;
		/**
		 * 0x7f02013a.
		 */
		public static final int custom_avatar=0x7f02013a;
		/**
		 * 0x7f02013b.
		 */
		public static final int custom_progress_draw=0x7f02013b;
		/**
		 * 0x7f02013c.
		 */
		public static final int custom_server_null_icon=0x7f02013c;
		/**
		 * default_about_01 to _04 take 0x13d to 0x140.
		 */
		public static final int default_about_01=0x7f02013d;
		/**
		 * 0x7f02013e.
		 */
		public static final int default_about_02=0x7f02013e;
		/**
		 * 0x7f02013f.
		 */
		public static final int default_about_03=0x7f02013f;
		/**
		 * 0x7f020140.
		 */
		public static final int default_about_04=0x7f020140;
		/**
		 * The default_downloading_ drawables take 0x141 to 0x145. The size-like suffixes are only
		 * part of the names.
		 */
		public static final int default_downloading_160x160=0x7f020141;
		/**
		 * 0x7f020142.
		 */
		public static final int default_downloading_360x180=0x7f020142;
		/**
		 * 0x7f020143.
		 */
		public static final int default_downloading_480x240=0x7f020143;
		/**
		 * 0x7f020144.
		 */
		public static final int default_downloading_500x380=0x7f020144;
		/**
		 * 0x7f020145.
		 */
		public static final int default_downloading_500x500=0x7f020145;
		/**
		 * 0x7f020146.
		 */
		public static final int default_image_180x120=0x7f020146;
		/**
		 * 0x7f020147.
		 */
		public static final int default_image_90x90=0x7f020147;
		/**
		 * 0x7f020148.
		 */
		public static final int default_ptr_flip=0x7f020148;
		/**
		 * 0x7f020149.
		 */
		public static final int default_ptr_rotate=0x7f020149;
		/**
		 * Spelled derecion as declared, at 0x14a.
		 */
		public static final int derecion_left_arrow=0x7f02014a;
		/**
		 * 0x7f02014b.
		 */
		public static final int detail_addcar_btn=0x7f02014b;
		/**
		 * df1 to df3 take 0x14c to 0x14e.
		 */
		public static final int df1=0x7f02014c;
		/**
		 * 0x7f02014d.
		 */
		public static final int df2=0x7f02014d;
		/**
		 * 0x7f02014e.
		 */
		public static final int df3=0x7f02014e;
		/**
		 * 0x7f02014f.
		 */
		public static final int dh_icon=0x7f02014f;
		/**
		 * 0x7f020150.
		 */
		public static final int dial=0x7f020150;
		/**
		 * dialog_bg at 0x151 and dialog_bgk at 0x152 are separate constants.
		 */
		public static final int dialog_bg=0x7f020151;
		/**
		 * 0x7f020152.
		 */
		public static final int dialog_bgk=0x7f020152;
		/**
		 * dialog_btn_left, its _press and its _selector take 0x153 to 0x155; the right-hand trio
		 * takes 0x156 to 0x158.
		 */
		public static final int dialog_btn_left=0x7f020153;
		/**
		 * 0x7f020154.
		 */
		public static final int dialog_btn_left_press=0x7f020154;
		/**
		 * 0x7f020155.
		 */
		public static final int dialog_btn_left_selector=0x7f020155;
		/**
		 * 0x7f020156.
		 */
		public static final int dialog_btn_right=0x7f020156;
		/**
		 * 0x7f020157.
		 */
		public static final int dialog_btn_right_press=0x7f020157;
		/**
		 * 0x7f020158.
		 */
		public static final int dialog_btn_right_selector=0x7f020158;
		/**
		 * 0x7f020159.
		 */
		public static final int dialog_item_selector=0x7f020159;
		/**
		 * 0x7f02015a.
		 */
		public static final int dialog_left_btn_selector=0x7f02015a;
		/**
		 * 0x7f02015b.
		 */
		public static final int dialog_one_btn_selector=0x7f02015b;
		/**
		 * 0x7f02015c.
		 */
		public static final int dialog_onebtn=0x7f02015c;
		/**
		 * 0x7f02015d.
		 */
		public static final int dialog_onebtn_press=0x7f02015d;
		/**
		 * 0x7f02015e.
		 */
		public static final int dialog_onebtn_selector=0x7f02015e;
		/**
		 * 0x7f02015f.
		 */
		public static final int dialog_right_btn_selector=0x7f02015f;
		/**
		 * 0x7f020160.
		 */
		public static final int dialog_top_line=0x7f020160;
		/**
		 * Values follow the names sorted as text, not as numbers: dir1 is 0x161 and dir10 to dir15
		 * are 0x162 to 0x167, so dir2 lands at 0x168 and dir9 at 0x16f.
		 */
		public static final int dir1=0x7f020161;
		/**
		 * 0x7f020162, right after dir1 because dir10 sorts before dir2.
		 */
		public static final int dir10=0x7f020162;
		/**
		 * 0x7f020163.
		 */
		public static final int dir11=0x7f020163;
		/**
		 * 0x7f020164.
		 */
		public static final int dir12=0x7f020164;
		/**
		 * 0x7f020165.
		 */
		public static final int dir13=0x7f020165;
		/**
		 * 0x7f020166.
		 */
		public static final int dir14=0x7f020166;
		/**
		 * 0x7f020167.
		 */
		public static final int dir15=0x7f020167;
		/**
		 * 0x7f020168.
		 */
		public static final int dir2=0x7f020168;
		/**
		 * 0x7f020169.
		 */
		public static final int dir3=0x7f020169;
		/**
		 * 0x7f02016a.
		 */
		public static final int dir4=0x7f02016a;
		/**
		 * 0x7f02016b.
		 */
		public static final int dir5=0x7f02016b;
		/**
		 * 0x7f02016c.
		 */
		public static final int dir6=0x7f02016c;
		/**
		 * 0x7f02016d.
		 */
		public static final int dir7=0x7f02016d;
		/**
		 * 0x7f02016e.
		 */
		public static final int dir8=0x7f02016e;
		/**
		 * 0x7f02016f.
		 */
		public static final int dir9=0x7f02016f;
		/**
		 * 0x7f020170.
		 */
		public static final int dir_end=0x7f020170;
		/**
		 * 0x7f020171.
		 */
		public static final int dir_start=0x7f020171;
		/**
		 * 0x7f020172.
		 */
		public static final int dir_station=0x7f020172;
		/**
		 * 0x7f020173.
		 */
		public static final int discount_icon_bg=0x7f020173;
		/**
		 * 0x7f020174.
		 */
		public static final int divider=0x7f020174;
		/**
		 * Spelled sline as declared, at 0x175.
		 */
		public static final int dotted_sline=0x7f020175;
		/**
		 * 0x7f020176.
		 */
		public static final int down=0x7f020176;
		/**
		 * 0x7f020177.
		 */
		public static final int downarrow=0x7f020177;
		/**
		 * 0x7f020178.
		 */
		public static final int download_chapter_linear_click=0x7f020178;
		/**
		 * 0x7f020179.
		 */
		public static final int dynamic_pic_del_icon=0x7f020179;
		/**
		 * 0x7f02017a.
		 */
		public static final int edit_bg_selector=0x7f02017a;
		/**
		 * 0x7f02017b.
		 */
		public static final int edit_linear_click=0x7f02017b;
		/**
		 * 0x7f02017c.
		 */
		public static final int edit_text_clear=0x7f02017c;
		/**
		 * 0x7f02017d.
		 */
		public static final int edittext_linear_input=0x7f02017d;
		/**
		 * edittext_normal at 0x17e, edittext_pressed at 0x17f and edittext_selector at 0x180.
		 */
		public static final int edittext_normal=0x7f02017e;
		/**
		 * 0x7f02017f.
		 */
		public static final int edittext_pressed=0x7f02017f;
		/**
		 * 0x7f020180.
		 */
		public static final int edittext_selector=0x7f020180;
		/**
		 * 0x7f020181.
		 */
		public static final int emo=0x7f020181;
		/**
		 * 0x7f020182.
		 */
		public static final int enable_product_select=0x7f020182;
		/**
		 * 0x7f020183.
		 */
		public static final int enable_product_unselect=0x7f020183;
		/**
		 * 0x7f020184.
		 */
		public static final int end=0x7f020184;
		/**
		 * exit_btn_bg at 0x185, exit_btn_bg_press at 0x186 and exit_btn_bg_selector at 0x187.
		 */
		public static final int exit_btn_bg=0x7f020185;
		/**
		 * 0x7f020186.
		 */
		public static final int exit_btn_bg_press=0x7f020186;
		/**
		 * 0x7f020187.
		 */
		public static final int exit_btn_bg_selector=0x7f020187;
		/**
		 * Spelled dafeult as declared, at 0x188.
		 */
		public static final int face_del_ico_dafeult=0x7f020188;
		/**
		 * 0x7f020189.
		 */
		public static final int face_del_ico_pressed=0x7f020189;
		/**
		 * 0x7f02018a.
		 */
		public static final int face_del_icon=0x7f02018a;
		/**
		 * 0x7f02018b.
		 */
		public static final int failed=0x7f02018b;
		/**
		 * 0x7f02018c.
		 */
		public static final int feature_point=0x7f02018c;
		/**
		 * 0x7f02018d.
		 */
		public static final int feature_point_cur=0x7f02018d;
		/**
		 * 0x7f02018e.
		 */
		public static final int feature_point_orange=0x7f02018e;
		/**
		 * 0x7f02018f.
		 */
		public static final int filter_bg=0x7f02018f;
		/**
		 * 0x7f020190.
		 */
		public static final int filter_cancel=0x7f020190;
		/**
		 * filter_off at 0x191 and filter_on at 0x192.
		 */
		public static final int filter_off=0x7f020191;
		/**
		 * 0x7f020192.
		 */
		public static final int filter_on=0x7f020192;
		/**
		 * 0x7f020193.
		 */
		public static final int filter_pop_bg=0x7f020193;
		/**
		 * 0x7f020194.
		 */
		public static final int filter_pop_title=0x7f020194;
		/**
		 * 0x7f020195.
		 */
		public static final int function_selector=0x7f020195;
		/**
		 * 0x7f020196.
		 */
		public static final int girl_img=0x7f020196;
		/**
		 * 0x7f020197.
		 */
		public static final int go_home_btn=0x7f020197;
		/**
		 * 0x7f020198.
		 */
		public static final int goods_relative=0x7f020198;
		/**
		 * 0x7f020199.
		 */
		public static final int gou=0x7f020199;
		/**
		 * 0x7f02019a.
		 */
		public static final int home_barcode_icon=0x7f02019a;
		/**
		 * 0x7f02019b.
		 */
		public static final int home_item_selector=0x7f02019b;
		/**
		 * 0x7f02019c.
		 */
		public static final int home_plain_selector=0x7f02019c;
		/**
		 * 0x7f02019d.
		 */
		public static final int home_prom_cancel_icon=0x7f02019d;
		/**
		 * 0x7f02019e.
		 */
		public static final int home_prom_default_icon=0x7f02019e;
		/**
		 * Spelled searcj as declared, at 0x19f.
		 */
		public static final int home_searcj_selector=0x7f02019f;
		/**
		 * 0x7f0201a0.
		 */
		public static final int home_tab_default_icon_150x150=0x7f0201a0;
		/**
		 * Drawable home_tip at 0x1a1; view ID home_tip is 0x7f0c0497.
		 */
		public static final int home_tip=0x7f0201a1;
		/**
		 * 0x7f0201a2.
		 */
		public static final int horizontal_line=0x7f0201a2;
		/**
		 * 0x7f0201a3.
		 */
		public static final int hyaline=0x7f0201a3;
		/**
		 * 0x7f0201a4.
		 */
		public static final int ic_launcher=0x7f0201a4;
		/**
		 * 0x7f0201a5.
		 */
		public static final int ic_right_arraw_press=0x7f0201a5;
		/**
		 * 0x7f0201a6.
		 */
		public static final int ic_sticker_control=0x7f0201a6;
		/**
		 * 0x7f0201a7.
		 */
		public static final int ic_sticker_delete=0x7f0201a7;
		/**
		 * 0x7f0201a8. The icon_ drawables run from here to 0x259.
		 */
		public static final int icon_a=0x7f0201a8;
		/**
		 * The icon_account_ drawables take 0x1a9 to 0x1ba.
		 */
		public static final int icon_account_address_manager=0x7f0201a9;
		/**
		 * 0x7f0201aa.
		 */
		public static final int icon_account_aftermarket=0x7f0201aa;
		/**
		 * 0x7f0201ab.
		 */
		public static final int icon_account_babycoin=0x7f0201ab;
		/**
		 * 0x7f0201ac.
		 */
		public static final int icon_account_bbs_attention=0x7f0201ac;
		/**
		 * 0x7f0201ad.
		 */
		public static final int icon_account_bbs_publish=0x7f0201ad;
		/**
		 * 0x7f0201ae.
		 */
		public static final int icon_account_bbs_topic_list=0x7f0201ae;
		/**
		 * 0x7f0201af.
		 */
		public static final int icon_account_certification_id=0x7f0201af;
		/**
		 * 0x7f0201b0.
		 */
		public static final int icon_account_complaints=0x7f0201b0;
		/**
		 * 0x7f0201b1.
		 */
		public static final int icon_account_coupons=0x7f0201b1;
		/**
		 * 0x7f0201b2.
		 */
		public static final int icon_account_friend=0x7f0201b2;
		/**
		 * 0x7f0201b3.
		 */
		public static final int icon_account_history=0x7f0201b3;
		/**
		 * 0x7f0201b4.
		 */
		public static final int icon_account_member_price=0x7f0201b4;
		/**
		 * 0x7f0201b5.
		 */
		public static final int icon_account_my_enshrine=0x7f0201b5;
		/**
		 * 0x7f0201b6.
		 */
		public static final int icon_account_my_team=0x7f0201b6;
		/**
		 * 0x7f0201b7.
		 */
		public static final int icon_account_pre_consultation=0x7f0201b7;
		/**
		 * 0x7f0201b8.
		 */
		public static final int icon_account_pregnancy_list=0x7f0201b8;
		/**
		 * 0x7f0201b9.
		 */
		public static final int icon_account_server_coupon=0x7f0201b9;
		/**
		 * 0x7f0201ba.
		 */
		public static final int icon_account_setting=0x7f0201ba;
		/**
		 * 0x7f0201bb.
		 */
		public static final int icon_add=0x7f0201bb;
		/**
		 * Spelled prednacy as declared, at 0x1bc.
		 */
		public static final int icon_add_prednacy=0x7f0201bc;
		/**
		 * 0x7f0201bd.
		 */
		public static final int icon_alipay=0x7f0201bd;
		/**
		 * 0x7f0201be.
		 */
		public static final int icon_arrow=0x7f0201be;
		/**
		 * 0x7f0201bf.
		 */
		public static final int icon_arrow_down=0x7f0201bf;
		/**
		 * 0x7f0201c0.
		 */
		public static final int icon_arrow_left_black=0x7f0201c0;
		/**
		 * 0x7f0201c1.
		 */
		public static final int icon_arrow_up=0x7f0201c1;
		/**
		 * 0x7f0201c2.
		 */
		public static final int icon_audio=0x7f0201c2;
		/**
		 * 0x7f0201c3.
		 */
		public static final int icon_baby_sticker_empty=0x7f0201c3;
		/**
		 * 0x7f0201c4.
		 */
		public static final int icon_babycoin=0x7f0201c4;
		/**
		 * 0x7f0201c5.
		 */
		public static final int icon_bbs_comment_arrow=0x7f0201c5;
		/**
		 * 0x7f0201c6.
		 */
		public static final int icon_bbs_hot_topic=0x7f0201c6;
		/**
		 * 0x7f0201c7.
		 */
		public static final int icon_bbs_topic_join=0x7f0201c7;
		/**
		 * icon_bbs_topic_label_start at 0x1c8, _stop at 0x1c9 and _use at 0x1ca.
		 */
		public static final int icon_bbs_topic_label_start=0x7f0201c8;
		/**
		 * 0x7f0201c9.
		 */
		public static final int icon_bbs_topic_label_stop=0x7f0201c9;
		/**
		 * 0x7f0201ca.
		 */
		public static final int icon_bbs_topic_label_use=0x7f0201ca;
		/**
		 * 0x7f0201cb.
		 */
		public static final int icon_box=0x7f0201cb;
		/**
		 * 0x7f0201cc.
		 */
		public static final int icon_brightorange_circle=0x7f0201cc;
		/**
		 * 0x7f0201cd.
		 */
		public static final int icon_buy=0x7f0201cd;
		/**
		 * 0x7f0201ce.
		 */
		public static final int icon_chat=0x7f0201ce;
		/**
		 * 0x7f0201cf.
		 */
		public static final int icon_choice_tips=0x7f0201cf;
		/**
		 * 0x7f0201d0.
		 */
		public static final int icon_choose=0x7f0201d0;
		/**
		 * 0x7f0201d1.
		 */
		public static final int icon_city_message=0x7f0201d1;
		/**
		 * 0x7f0201d2.
		 */
		public static final int icon_classification=0x7f0201d2;
		/**
		 * icon_close at 0x1d3 and icon_close_01 at 0x1d4.
		 */
		public static final int icon_close=0x7f0201d3;
		/**
		 * 0x7f0201d4.
		 */
		public static final int icon_close_01=0x7f0201d4;
		/**
		 * 0x7f0201d5.
		 */
		public static final int icon_comm_arrow_right=0x7f0201d5;
		/**
		 * 0x7f0201d6.
		 */
		public static final int icon_comment_normal=0x7f0201d6;
		/**
		 * 0x7f0201d7.
		 */
		public static final int icon_common_line_vertical=0x7f0201d7;
		/**
		 * 0x7f0201d8.
		 */
		public static final int icon_community_guanzhu=0x7f0201d8;
		/**
		 * 0x7f0201d9.
		 */
		public static final int icon_coupons=0x7f0201d9;
		/**
		 * 0x7f0201da.
		 */
		public static final int icon_custom=0x7f0201da;
		/**
		 * 0x7f0201db.
		 */
		public static final int icon_deduction=0x7f0201db;
		/**
		 * icon_del at 0x1dc and icon_delete at 0x1dd are separate constants.
		 */
		public static final int icon_del=0x7f0201dc;
		/**
		 * 0x7f0201dd.
		 */
		public static final int icon_delete=0x7f0201dd;
		/**
		 * 0x7f0201de.
		 */
		public static final int icon_detail_comment_like=0x7f0201de;
		/**
		 * 0x7f0201df.
		 */
		public static final int icon_detail_comment_reply=0x7f0201df;
		/**
		 * 0x7f0201e0.
		 */
		public static final int icon_detail_comment_unlike=0x7f0201e0;
		/**
		 * 0x7f0201e1.
		 */
		public static final int icon_detail_wechat=0x7f0201e1;
		/**
		 * 0x7f0201e2.
		 */
		public static final int icon_detail_wechat_moment=0x7f0201e2;
		/**
		 * 0x7f0201e3.
		 */
		public static final int icon_direct_broadcast=0x7f0201e3;
		/**
		 * 0x7f0201e4.
		 */
		public static final int icon_down=0x7f0201e4;
		/**
		 * 0x7f0201e5.
		 */
		public static final int icon_edit=0x7f0201e5;
		/**
		 * 0x7f0201e6.
		 */
		public static final int icon_fire=0x7f0201e6;
		/**
		 * 0x7f0201e7.
		 */
		public static final int icon_goods_arrow=0x7f0201e7;
		/**
		 * Spelled favirate as declared; the plain and _highlight versions are 0x1e8 and 0x1e9.
		 */
		public static final int icon_goods_favirate=0x7f0201e8;
		/**
		 * 0x7f0201e9.
		 */
		public static final int icon_goods_favirate_highlight=0x7f0201e9;
		/**
		 * The icon_highlight_ drawables take 0x1ea to 0x1ed; the icon_normal_ counterparts are
		 * 0x211 to 0x214.
		 */
		public static final int icon_highlight_add=0x7f0201ea;
		/**
		 * 0x7f0201eb.
		 */
		public static final int icon_highlight_company=0x7f0201eb;
		/**
		 * 0x7f0201ec.
		 */
		public static final int icon_highlight_delete=0x7f0201ec;
		/**
		 * 0x7f0201ed.
		 */
		public static final int icon_highlight_person=0x7f0201ed;
		/**
		 * Spelled histroy as declared, at 0x1ee.
		 */
		public static final int icon_histroy=0x7f0201ee;
		/**
		 * 0x7f0201ef.
		 */
		public static final int icon_home_favorite=0x7f0201ef;
		/**
		 * 0x7f0201f0.
		 */
		public static final int icon_home_search_edit=0x7f0201f0;
		/**
		 * Drawable icon_home_spot at 0x1f1; view ID icon_home_spot is 0x7f0c07e3.
		 */
		public static final int icon_home_spot=0x7f0201f1;
		/**
		 * 0x7f0201f2.
		 */
		public static final int icon_home_tag=0x7f0201f2;
		/**
		 * 0x7f0201f3.
		 */
		public static final int icon_hover=0x7f0201f3;
		/**
		 * 0x7f0201f4.
		 */
		public static final int icon_id_orange=0x7f0201f4;
		/**
		 * 0x7f0201f5.
		 */
		public static final int icon_index_arrow=0x7f0201f5;
		/**
		 * 0x7f0201f6.
		 */
		public static final int icon_list=0x7f0201f6;
		/**
		 * 0x7f0201f7.
		 */
		public static final int icon_list_click=0x7f0201f7;
		/**
		 * 0x7f0201f8.
		 */
		public static final int icon_location_normal=0x7f0201f8;
		/**
		 * icon_member_1 to icon_member_5 take 0x1f9 to 0x1fd, in step with their suffixes.
		 */
		public static final int icon_member_1=0x7f0201f9;
		/**
		 * 0x7f0201fa.
		 */
		public static final int icon_member_2=0x7f0201fa;
		/**
		 * 0x7f0201fb.
		 */
		public static final int icon_member_3=0x7f0201fb;
		/**
		 * 0x7f0201fc.
		 */
		public static final int icon_member_4=0x7f0201fc;
		/**
		 * 0x7f0201fd.
		 */
		public static final int icon_member_5=0x7f0201fd;
		/**
		 * Spelled colse as declared, at 0x1fe.
		 */
		public static final int icon_message_colse=0x7f0201fe;
		/**
		 * 0x7f0201ff.
		 */
		public static final int icon_message_hint=0x7f0201ff;
		/**
		 * 0x7f020200.
		 */
		public static final int icon_message_red_dot=0x7f020200;
		/**
		 * 0x7f020201.
		 */
		public static final int icon_msg_close=0x7f020201;
		/**
		 * 0x7f020202.
		 */
		public static final int icon_msg_hint=0x7f020202;
		/**
		 * 0x7f020203.
		 */
		public static final int icon_myhome_news=0x7f020203;
		/**
		 * 0x7f020204.
		 */
		public static final int icon_myhome_setup=0x7f020204;
		/**
		 * Each icon_navigation_N is directly followed by its _press variant: index 1 is 0x205 and
		 * 0x206, and index 5 ends at 0x20e.
		 */
		public static final int icon_navigation_1=0x7f020205;
		/**
		 * 0x7f020206.
		 */
		public static final int icon_navigation_1_press=0x7f020206;
		/**
		 * 0x7f020207.
		 */
		public static final int icon_navigation_2=0x7f020207;
		/**
		 * 0x7f020208.
		 */
		public static final int icon_navigation_2_press=0x7f020208;
		/**
		 * 0x7f020209.
		 */
		public static final int icon_navigation_3=0x7f020209;
		/**
		 * 0x7f02020a.
		 */
		public static final int icon_navigation_3_press=0x7f02020a;
		/**
		 * 0x7f02020b.
		 */
		public static final int icon_navigation_4=0x7f02020b;
		/**
		 * 0x7f02020c.
		 */
		public static final int icon_navigation_4_press=0x7f02020c;
		/**
		 * 0x7f02020d.
		 */
		public static final int icon_navigation_5=0x7f02020d;
		/**
		 * 0x7f02020e.
		 */
		public static final int icon_navigation_5_press=0x7f02020e;
		/**
		 * 0x7f02020f.
		 */
		public static final int icon_new_filter_close=0x7f02020f;
		/**
		 * 0x7f020210.
		 */
		public static final int icon_new_pwd=0x7f020210;
		/**
		 * 0x7f020211.
		 */
		public static final int icon_normal_add=0x7f020211;
		/**
		 * 0x7f020212.
		 */
		public static final int icon_normal_company=0x7f020212;
		/**
		 * 0x7f020213.
		 */
		public static final int icon_normal_delete=0x7f020213;
		/**
		 * 0x7f020214.
		 */
		public static final int icon_normal_person=0x7f020214;
		/**
		 * 0x7f020215.
		 */
		public static final int icon_null_data=0x7f020215;
		/**
		 * 0x7f020216.
		 */
		public static final int icon_often_buy=0x7f020216;
		/**
		 * 0x7f020217.
		 */
		public static final int icon_old_pwd=0x7f020217;
		/**
		 * Spelled oucher as declared, at 0x218.
		 */
		public static final int icon_oucher=0x7f020218;
		/**
		 * 0x7f020219.
		 */
		public static final int icon_people=0x7f020219;
		/**
		 * 0x7f02021a.
		 */
		public static final int icon_post_comment_dot=0x7f02021a;
		/**
		 * icon_post_detail_hint_left, _ok and _right take 0x21b to 0x21d.
		 */
		public static final int icon_post_detail_hint_left=0x7f02021b;
		/**
		 * 0x7f02021c.
		 */
		public static final int icon_post_detail_hint_ok=0x7f02021c;
		/**
		 * 0x7f02021d.
		 */
		public static final int icon_post_detail_hint_right=0x7f02021d;
		/**
		 * 0x7f02021e.
		 */
		public static final int icon_post_loading=0x7f02021e;
		/**
		 * 0x7f02021f.
		 */
		public static final int icon_present=0x7f02021f;
		/**
		 * 0x7f020220.
		 */
		public static final int icon_pro_list_dot=0x7f020220;
		/**
		 * 0x7f020221.
		 */
		public static final int icon_product_comment_arrow_grey=0x7f020221;
		/**
		 * 0x7f020222.
		 */
		public static final int icon_product_comment_best=0x7f020222;
		/**
		 * 0x7f020223.
		 */
		public static final int icon_product_comment_close=0x7f020223;
		/**
		 * 0x7f020224.
		 */
		public static final int icon_product_filter_close=0x7f020224;
		/**
		 * 0x7f020225.
		 */
		public static final int icon_product_sale=0x7f020225;
		/**
		 * 0x7f020226.
		 */
		public static final int icon_product_shoping=0x7f020226;
		/**
		 * 0x7f020227.
		 */
		public static final int icon_products_make=0x7f020227;
		/**
		 * The icon_prom_list_ drawables take 0x228 to 0x22c.
		 */
		public static final int icon_prom_list_buy=0x7f020228;
		/**
		 * 0x7f020229.
		 */
		public static final int icon_prom_list_home=0x7f020229;
		/**
		 * 0x7f02022a.
		 */
		public static final int icon_prom_list_message=0x7f02022a;
		/**
		 * 0x7f02022b.
		 */
		public static final int icon_prom_list_min=0x7f02022b;
		/**
		 * 0x7f02022c.
		 */
		public static final int icon_prom_list_search=0x7f02022c;
		/**
		 * 0x7f02022d.
		 */
		public static final int icon_prom_triangle=0x7f02022d;
		/**
		 * 0x7f02022e.
		 */
		public static final int icon_promotion=0x7f02022e;
		/**
		 * icon_prompt at 0x22f and icon_prompt_01 at 0x230.
		 */
		public static final int icon_prompt=0x7f02022f;
		/**
		 * 0x7f020230.
		 */
		public static final int icon_prompt_01=0x7f020230;
		/**
		 * 0x7f020231.
		 */
		public static final int icon_qq=0x7f020231;
		/**
		 * 0x7f020232.
		 */
		public static final int icon_reason=0x7f020232;
		/**
		 * 0x7f020233.
		 */
		public static final int icon_red_dot=0x7f020233;
		/**
		 * 0x7f020234.
		 */
		public static final int icon_remove_buy=0x7f020234;
		/**
		 * 0x7f020235.
		 */
		public static final int icon_sale_cs=0x7f020235;
		/**
		 * 0x7f020236.
		 */
		public static final int icon_sale_shopping_car=0x7f020236;
		/**
		 * 0x7f020237.
		 */
		public static final int icon_sale_shopping_cs=0x7f020237;
		/**
		 * 0x7f020238.
		 */
		public static final int icon_sale_tip=0x7f020238;
		/**
		 * 0x7f020239.
		 */
		public static final int icon_search_edit=0x7f020239;
		/**
		 * 0x7f02023a.
		 */
		public static final int icon_seckill=0x7f02023a;
		/**
		 * 0x7f02023b.
		 */
		public static final int icon_select_ok=0x7f02023b;
		/**
		 * The icon_sell_ drawables take 0x23c to 0x243.
		 */
		public static final int icon_sell_change=0x7f02023c;
		/**
		 * 0x7f02023d.
		 */
		public static final int icon_sell_down=0x7f02023d;
		/**
		 * 0x7f02023e.
		 */
		public static final int icon_sell_down_line=0x7f02023e;
		/**
		 * 0x7f02023f.
		 */
		public static final int icon_sell_give=0x7f02023f;
		/**
		 * 0x7f020240.
		 */
		public static final int icon_sell_give_line=0x7f020240;
		/**
		 * 0x7f020241.
		 */
		public static final int icon_sell_gives=0x7f020241;
		/**
		 * 0x7f020242.
		 */
		public static final int icon_sell_minus=0x7f020242;
		/**
		 * 0x7f020243.
		 */
		public static final int icon_sell_sale=0x7f020243;
		/**
		 * 0x7f020244.
		 */
		public static final int icon_share=0x7f020244;
		/**
		 * 0x7f020245.
		 */
		public static final int icon_share_dialog_close=0x7f020245;
		/**
		 * icon_shopping at 0x246 and icon_shopping_car at 0x247.
		 */
		public static final int icon_shopping=0x7f020246;
		/**
		 * 0x7f020247.
		 */
		public static final int icon_shopping_car=0x7f020247;
		/**
		 * 0x7f020248.
		 */
		public static final int icon_star=0x7f020248;
		/**
		 * 0x7f020249.
		 */
		public static final int icon_sunbaby=0x7f020249;
		/**
		 * 0x7f02024a.
		 */
		public static final int icon_sweep=0x7f02024a;
		/**
		 * 0x7f02024b.
		 */
		public static final int icon_tag=0x7f02024b;
		/**
		 * 0x7f02024c.
		 */
		public static final int icon_tile=0x7f02024c;
		/**
		 * 0x7f02024d.
		 */
		public static final int icon_tip=0x7f02024d;
		/**
		 * 0x7f02024e.
		 */
		public static final int icon_triangle=0x7f02024e;
		/**
		 * icon_unlike_highlight at 0x24f and icon_unlike_normal at 0x250.
		 */
		public static final int icon_unlike_highlight=0x7f02024f;
		/**
		 * 0x7f020250.
		 */
		public static final int icon_unlike_normal=0x7f020250;
		/**
		 * 0x7f020251.
		 */
		public static final int icon_up=0x7f020251;
		/**
		 * 0x7f020252.
		 */
		public static final int icon_user_tag_default=0x7f020252;
		/**
		 * 0x7f020253.
		 */
		public static final int icon_video=0x7f020253;
		/**
		 * 0x7f020254.
		 */
		public static final int icon_voucher=0x7f020254;
		/**
		 * 0x7f020255.
		 */
		public static final int icon_wait_assess=0x7f020255;
		/**
		 * 0x7f020256.
		 */
		public static final int icon_wait_back=0x7f020256;
		/**
		 * 0x7f020257.
		 */
		public static final int icon_wechat=0x7f020257;
		/**
		 * 0x7f020258.
		 */
		public static final int icon_weibo=0x7f020258;
		/**
		 * 0x7f020259, the last icon_ drawable.
		 */
		public static final int icon_whale_default=0x7f020259;
		/**
		 * 0x7f02025a.
		 */
		public static final int iconclose=0x7f02025a;
		/**
		 * 0x7f02025b.
		 */
		public static final int iconfont_service=0x7f02025b;
		/**
		 * 0x7f02025c.
		 */
		public static final int id_card_icon=0x7f02025c;
		/**
		 * The img_ drawables take 0x25d to 0x275, and the lettered names sort with the rest: img_a
		 * is 0x25d, img_b is 0x25f after img_already_receive at 0x25e.
		 */
		public static final int img_a=0x7f02025d;
		/**
		 * 0x7f02025e.
		 */
		public static final int img_already_receive=0x7f02025e;
		/**
		 * 0x7f02025f.
		 */
		public static final int img_b=0x7f02025f;
		/**
		 * 0x7f020260.
		 */
		public static final int img_baby=0x7f020260;
		/**
		 * 0x7f020261.
		 */
		public static final int img_babygender=0x7f020261;
		/**
		 * 0x7f020262.
		 */
		public static final int img_bbs_more_project=0x7f020262;
		/**
		 * 0x7f020263.
		 */
		public static final int img_boybaby=0x7f020263;
		/**
		 * 0x7f020264.
		 */
		public static final int img_c=0x7f020264;
		/**
		 * 0x7f020265.
		 */
		public static final int img_congratulations=0x7f020265;
		/**
		 * 0x7f020266.
		 */
		public static final int img_d=0x7f020266;
		/**
		 * 0x7f020267.
		 */
		public static final int img_e=0x7f020267;
		/**
		 * 0x7f020268.
		 */
		public static final int img_girlbaby=0x7f020268;
		/**
		 * 0x7f020269.
		 */
		public static final int img_home_campaign=0x7f020269;
		/**
		 * 0x7f02026a.
		 */
		public static final int img_illustration=0x7f02026a;
		/**
		 * 0x7f02026b.
		 */
		public static final int img_in_pregnancy=0x7f02026b;
		/**
		 * 0x7f02026c.
		 */
		public static final int img_logo=0x7f02026c;
		/**
		 * 0x7f02026d.
		 */
		public static final int img_money=0x7f02026d;
		/**
		 * 0x7f02026e.
		 */
		public static final int img_myhome_whale=0x7f02026e;
		/**
		 * 0x7f02026f.
		 */
		public static final int img_prepare_pregnant=0x7f02026f;
		/**
		 * Spelled commen as declared, at 0x270.
		 */
		public static final int img_product_commen_add_default=0x7f020270;
		/**
		 * 0x7f020271.
		 */
		public static final int img_pull_loading=0x7f020271;
		/**
		 * 0x7f020272.
		 */
		public static final int img_state=0x7f020272;
		/**
		 * 0x7f020273.
		 */
		public static final int img_store_default=0x7f020273;
		/**
		 * 0x7f020274.
		 */
		public static final int img_voucher=0x7f020274;
		/**
		 * 0x7f020275.
		 */
		public static final int img_wave=0x7f020275;
		/**
		 * 0x7f020276.
		 */
		public static final int index_default=0x7f020276;
		/**
		 * 0x7f020277.
		 */
		public static final int index_search=0x7f020277;
		/**
		 * 0x7f020278.
		 */
		public static final int indicator_arrow=0x7f020278;
		/**
		 * 0x7f020279.
		 */
		public static final int indicator_bg_bottom=0x7f020279;
		/**
		 * 0x7f02027a.
		 */
		public static final int indicator_bg_top=0x7f02027a;
		/**
		 * 0x7f02027b.
		 */
		public static final int info=0x7f02027b;
		/**
		 * 0x7f02027c.
		 */
		public static final int input_img=0x7f02027c;
		/**
		 * 0x7f02027d.
		 */
		public static final int invite_switch=0x7f02027d;
		/**
		 * iv_face at 0x27e and iv_face_pressed at 0x27f are drawables, even though the iv_ prefix
		 * is used in the id class for view IDs.
		 */
		public static final int iv_face=0x7f02027e;
		/**
		 * 0x7f02027f.
		 */
		public static final int iv_face_pressed=0x7f02027f;
		/**
		 * 0x7f020280.
		 */
		public static final int iweixinlogin_selecter=0x7f020280;
		/**
		 * 0x7f020281.
		 */
		public static final int join_baby_plan_linear_click=0x7f020281;
		/**
		 * 0x7f020282.
		 */
		public static final int kefu=0x7f020282;
		/**
		 * 0x7f020283.
		 */
		public static final int key1=0x7f020283;
		/**
		 * 0x7f020284.
		 */
		public static final int keyboard=0x7f020284;
		/**
		 * l2 at 0x285 and l22 at 0x286; newl22 further down is the separate value 0x2cc.
		 */
		public static final int l2=0x7f020285;
		/**
		 * 0x7f020286.
		 */
		public static final int l22=0x7f020286;
		/**
		 * 0x7f020287.
		 */
		public static final int left_arrow=0x7f020287;
		/**
		 * 0x7f020288.
		 */
		public static final int left_arrow_img=0x7f020288;
		/**
		 * 0x7f020289.
		 */
		public static final int left_line=0x7f020289;
		/**
		 * 0x7f02028a.
		 */
		public static final int line=0x7f02028a;
		/**
		 * Spelled diviver as declared, at 0x28b.
		 */
		public static final int line_diviver=0x7f02028b;
		/**
		 * 0x7f02028c.
		 */
		public static final int linear_bg=0x7f02028c;
		/**
		 * 0x7f02028d.
		 */
		public static final int list_divider=0x7f02028d;
		/**
		 * 0x7f02028e.
		 */
		public static final int list_line=0x7f02028e;
		/**
		 * 0x7f02028f.
		 */
		public static final int list_selector=0x7f02028f;
		/**
		 * ll0 to ll9 take 0x290 to 0x299. With single digits, text order matches numeric order, so
		 * each ll N is 0x290 plus N.
		 */
		public static final int ll0=0x7f020290;
		/**
		 * 0x7f020291.
		 */
		public static final int ll1=0x7f020291;
		/**
		 * 0x7f020292.
		 */
		public static final int ll2=0x7f020292;
		/**
		 * 0x7f020293.
		 */
		public static final int ll3=0x7f020293;
		/**
		 * 0x7f020294.
		 */
		public static final int ll4=0x7f020294;
		/**
		 * 0x7f020295.
		 */
		public static final int ll5=0x7f020295;
		/**
		 * 0x7f020296.
		 */
		public static final int ll6=0x7f020296;
		/**
		 * 0x7f020297.
		 */
		public static final int ll7=0x7f020297;
		/**
		 * 0x7f020298.
		 */
		public static final int ll8=0x7f020298;
		/**
		 * 0x7f020299.
		 */
		public static final int ll9=0x7f020299;
		/**
		 * 0x7f02029a.
		 */
		public static final int llz_icon=0x7f02029a;
		/**
		 * loading_01 to loading_04 take 0x29b to 0x29e.
		 */
		public static final int loading_01=0x7f02029b;
		/**
		 * 0x7f02029c.
		 */
		public static final int loading_02=0x7f02029c;
		/**
		 * 0x7f02029d.
		 */
		public static final int loading_03=0x7f02029d;
		/**
		 * 0x7f02029e.
		 */
		public static final int loading_04=0x7f02029e;
		/**
		 * 0x7f02029f.
		 */
		public static final int location_marker=0x7f02029f;
		/**
		 * 0x7f0202a0.
		 */
		public static final int login_btn_clicked=0x7f0202a0;
		/**
		 * Spelled loast as declared, at 0x2a1.
		 */
		public static final int logistic_loast_icon=0x7f0202a1;
		/**
		 * 0x7f0202a2.
		 */
		public static final int logistic_process_icon=0x7f0202a2;
		/**
		 * 0x7f0202a3.
		 */
		public static final int logo=0x7f0202a3;
		/**
		 * 0x7f0202a4.
		 */
		public static final int message_short=0x7f0202a4;
		/**
		 * 0x7f0202a5.
		 */
		public static final int modify_user_info_item_selector=0x7f0202a5;
		/**
		 * more1 at 0x2a6 and more2 at 0x2a7.
		 */
		public static final int more1=0x7f0202a6;
		/**
		 * 0x7f0202a7.
		 */
		public static final int more2=0x7f0202a7;
		/**
		 * 0x7f0202a8.
		 */
		public static final int more_temai_background=0x7f0202a8;
        /**
         * 0x7f0202a9. The spacing style changes again here without any effect on values.
         */
        public static final int more_temai_bg=0x7f0202a9;
        /**
         * 0x7f0202aa.
         */
        public static final int more_temai_bg_press=0x7f0202aa;
        /**
         * 0x7f0202ab.
         */
        public static final int moreselector=0x7f0202ab;
        /**
         * 0x7f0202ac.
         */
        public static final int mother_need_item_selector=0x7f0202ac;
        /**
         * 0x7f0202ad.
         */
        public static final int msgtx=0x7f0202ad;
        /**
         * 0x7f0202ae.
         */
        public static final int mus_buycart_linear_click=0x7f0202ae;
        /**
         * mus_linear_click at 0x2af and mus_linear_click1 at 0x2b0.
         */
        public static final int mus_linear_click=0x7f0202af;
        /**
         * 0x7f0202b0.
         */
        public static final int mus_linear_click1=0x7f0202b0;
        /**
         * 0x7f0202b1.
         */
        public static final int mutm_title_img=0x7f0202b1;
        /**
         * 0x7f0202b2.
         */
        public static final int my_order_empty=0x7f0202b2;
        /**
         * 0x7f0202b3.
         */
        public static final int myaccount_bg=0x7f0202b3;
        /**
         * 0x7f0202b4.
         */
        public static final int mybb_default_icon_100x100=0x7f0202b4;
        /**
         * 0x7f0202b5.
         */
        public static final int mycoupon_dashed=0x7f0202b5;
        /**
         * 0x7f0202b6.
         */
        public static final int mycoupon_item_left_bg=0x7f0202b6;
        /**
         * 0x7f0202b7.
         */
        public static final int mycoupon_item_right_bg=0x7f0202b7;
        /**
         * 0x7f0202b8.
         */
        public static final int myfavorite_null_bg=0x7f0202b8;
        /**
         * 0x7f0202b9.
         */
        public static final int myhome_arrow_right=0x7f0202b9;
        /**
         * 0x7f0202ba.
         */
        public static final int myhome_login_btn=0x7f0202ba;
        /**
         * 0x7f0202bb.
         */
        public static final int myhome_order_num=0x7f0202bb;
        /**
         * 0x7f0202bc.
         */
        public static final int myhome_setting=0x7f0202bc;
        /**
         * 0x7f0202bd.
         */
        public static final int mymyzj_setup_btn_icon=0x7f0202bd;
        /**
         * The myorder_item_ drawables take 0x2be to 0x2c0.
         */
        public static final int myorder_item_haitao_img=0x7f0202be;
        /**
         * 0x7f0202bf.
         */
        public static final int myorder_item_sale_img=0x7f0202bf;
        /**
         * 0x7f0202c0.
         */
        public static final int myorder_item_shopping_img=0x7f0202c0;
        /**
         * The myyiwang_ drawables take 0x2c1 to 0x2c6.
         */
        public static final int myyiwang_address_add_icon=0x7f0202c1;
        /**
         * 0x7f0202c2.
         */
        public static final int myyiwang_arrow=0x7f0202c2;
        /**
         * 0x7f0202c3.
         */
        public static final int myyiwang_secondbar_finished=0x7f0202c3;
        /**
         * 0x7f0202c4.
         */
        public static final int myyiwang_secondbar_waiting_goods_icon=0x7f0202c4;
        /**
         * 0x7f0202c5.
         */
        public static final int myyiwang_secondbar_waiting_pay_icon=0x7f0202c5;
        /**
         * Spelled warting as declared, at 0x2c6.
         */
        public static final int myyiwang_secondbar_warting_comment_icon=0x7f0202c6;
        /**
         * 0x7f0202c7.
         */
        public static final int myyiyao_del_order_icon=0x7f0202c7;
        /**
         * 0x7f0202c8.
         */
        public static final int myzj_logo_bg=0x7f0202c8;
        /**
         * 0x7f0202c9.
         */
        public static final int nav_home_category=0x7f0202c9;
        /**
         * 0x7f0202ca.
         */
        public static final int nav_home_scan=0x7f0202ca;
        /**
         * 0x7f0202cb.
         */
        public static final int new_flag=0x7f0202cb;
        /**
         * 0x7f0202cc.
         */
        public static final int newl22=0x7f0202cc;
        /**
         * 0x7f0202cd.
         */
        public static final int no_more_icon=0x7f0202cd;
        /**
         * 0x7f0202ce.
         */
        public static final int nohave_data=0x7f0202ce;
        /**
         * 0x7f0202cf.
         */
        public static final int noresource_sale_icon=0x7f0202cf;
        /**
         * 0x7f0202d0.
         */
        public static final int notice_left_bg=0x7f0202d0;
        /**
         * number_add at 0x2d1 and number_subration at 0x2d2.
         */
        public static final int number_add=0x7f0202d1;
        /**
         * 0x7f0202d2.
         */
        public static final int number_subration=0x7f0202d2;
        /**
         * 0x7f0202d3.
         */
        public static final int one_status_circle=0x7f0202d3;
        /**
         * Spelled orageline as declared, at 0x2d4.
         */
        public static final int orageline_rounded_white_bg=0x7f0202d4;
        /**
         * 0x7f0202d5.
         */
        public static final int orange_half_round_bg=0x7f0202d5;
        /**
         * 0x7f0202d6.
         */
        public static final int order_apply_service_highlight_add_selector=0x7f0202d6;
        /**
         * 0x7f0202d7.
         */
        public static final int order_apply_service_highlight_del_selector=0x7f0202d7;
        /**
         * 0x7f0202d8.
         */
        public static final int order_btn_enabled=0x7f0202d8;
        /**
         * 0x7f0202d9.
         */
        public static final int order_cancel_button_click=0x7f0202d9;
        /**
         * 0x7f0202da.
         */
        public static final int order_details_button_click=0x7f0202da;
        /**
         * Spelled canotclick as declared, at 0x2db.
         */
        public static final int order_flow_button_canotclick=0x7f0202db;
        /**
         * 0x7f0202dc.
         */
        public static final int order_flow_button_click=0x7f0202dc;
        /**
         * 0x7f0202dd.
         */
        public static final int order_go_home_btn=0x7f0202dd;
        /**
         * 0x7f0202de.
         */
        public static final int order_ht_baground=0x7f0202de;
        /**
         * 0x7f0202df.
         */
        public static final int order_list_logo=0x7f0202df;
        /**
         * 0x7f0202e0.
         */
        public static final int over=0x7f0202e0;
        /**
         * 0x7f0202e1.
         */
        public static final int password_img=0x7f0202e1;
        /**
         * 0x7f0202e2.
         */
        public static final int pay_attention_bg=0x7f0202e2;
        /**
         * 0x7f0202e3.
         */
        public static final int pay_attention_gray_bg=0x7f0202e3;
        /**
         * pay_method_choosed at 0x2e4 and pay_method_nochoosed at 0x2e5.
         */
        public static final int pay_method_choosed=0x7f0202e4;
        /**
         * 0x7f0202e5.
         */
        public static final int pay_method_nochoosed=0x7f0202e5;
        /**
         * 0x7f0202e6.
         */
        public static final int pb_backgroundsdk=0x7f0202e6;
        /**
         * 0x7f0202e7.
         */
        public static final int pic_icon=0x7f0202e7;
        /**
         * 0x7f0202e8.
         */
        public static final int pink_heart=0x7f0202e8;
        /**
         * 0x7f0202e9; play_big continues the run at 0x2ea.
         */
        public static final int plant=0x7f0202e9;

    

        /**
         * 0x7f0202ea.
         */
        public static final int play_big=0x7f0202ea;
        /**
         * The plist_ drawables take 0x2eb to 0x2f6.
         */
        public static final int plist_both_choosed=0x7f0202eb;
        /**
         * 0x7f0202ec.
         */
        public static final int plist_center_choosed=0x7f0202ec;
        /**
         * 0x7f0202ed.
         */
        public static final int plist_center_normal=0x7f0202ed;
        /**
         * 0x7f0202ee.
         */
        public static final int plist_left_choosed=0x7f0202ee;
        /**
         * 0x7f0202ef.
         */
        public static final int plist_left_choosed_lower=0x7f0202ef;
        /**
         * 0x7f0202f0.
         */
        public static final int plist_left_normal=0x7f0202f0;
        /**
         * 0x7f0202f1.
         */
        public static final int plist_left_normal_lower=0x7f0202f1;
        /**
         * 0x7f0202f2.
         */
        public static final int plist_right_choosed=0x7f0202f2;
        /**
         * 0x7f0202f3.
         */
        public static final int plist_right_choosed_lower=0x7f0202f3;
        /**
         * 0x7f0202f4.
         */
        public static final int plist_right_normal=0x7f0202f4;
        /**
         * 0x7f0202f5.
         */
        public static final int plist_right_normal_lower=0x7f0202f5;
        /**
         * 0x7f0202f6.
         */
        public static final int plist_white_bg=0x7f0202f6;
        /**
         * post_comment_hot_noselect and _select take 0x2f7 and 0x2f8; the time pair takes 0x2f9
         * and 0x2fa.
         */
        public static final int post_comment_hot_noselect=0x7f0202f7;
        /**
         * 0x7f0202f8.
         */
        public static final int post_comment_hot_select=0x7f0202f8;
        /**
         * 0x7f0202f9.
         */
        public static final int post_comment_time_noselect=0x7f0202f9;
        /**
         * 0x7f0202fa.
         */
        public static final int post_comment_time_select=0x7f0202fa;
        /**
         * Spelled detai as declared, at 0x2fb.
         */
        public static final int post_detai_bottom_btn_bg=0x7f0202fb;
        /**
         * 0x7f0202fc.
         */
        public static final int post_details_back_normal=0x7f0202fc;
        /**
         * 0x7f0202fd.
         */
        public static final int post_details_icon_callcenter_normal=0x7f0202fd;
        /**
         * 0x7f0202fe.
         */
        public static final int post_details_icon_comment_normal=0x7f0202fe;
        /**
         * 0x7f0202ff.
         */
        public static final int post_details_icon_like_normal=0x7f0202ff;
        /**
         * 0x7f020300.
         */
        public static final int post_details_icon_share_normal=0x7f020300;
        /**
         * 0x7f020301.
         */
        public static final int post_details_icon_unlike_normal=0x7f020301;
        /**
         * 0x7f020302.
         */
        public static final int post_icon_bg=0x7f020302;
        /**
         * 0x7f020303.
         */
        public static final int post_item_to_city_bg=0x7f020303;
        /**
         * 0x7f020304.
         */
        public static final int post_tag_bg=0x7f020304;
        /**
         * 0x7f020305.
         */
        public static final int pregnancy_icon=0x7f020305;
        /**
         * 0x7f020306.
         */
        public static final int prescription_icon=0x7f020306;
        /**
         * 0x7f020307.
         */
        public static final int price_bg=0x7f020307;
        /**
         * 0x7f020308.
         */
        public static final int price_choosed_arrow=0x7f020308;
        /**
         * 0x7f020309.
         */
        public static final int price_normal_arrow=0x7f020309;
        /**
         * 0x7f02030a.
         */
        public static final int pro_score_ratingbar_drawable=0x7f02030a;
        /**
         * The product_ drawables take 0x30b to 0x32e.
         */
        public static final int product_activity_icon=0x7f02030b;
        /**
         * 0x7f02030c.
         */
        public static final int product_add_icon=0x7f02030c;
        /**
         * 0x7f02030d.
         */
        public static final int product_back_icon_normal=0x7f02030d;
        /**
         * 0x7f02030e.
         */
        public static final int product_back_icon_pressed=0x7f02030e;
        /**
         * 0x7f02030f.
         */
        public static final int product_back_selector=0x7f02030f;
        /**
         * Spelled canontcomment as declared, at 0x310.
         */
        public static final int product_button_canontcomment=0x7f020310;
        /**
         * 0x7f020311.
         */
        public static final int product_button_selector=0x7f020311;
        /**
         * 0x7f020312.
         */
        public static final int product_car_icon=0x7f020312;
        /**
         * 0x7f020313.
         */
        public static final int product_car_number=0x7f020313;
        /**
         * product_collect_icon at 0x314, with _normal and _pressed at 0x315 and 0x316;
         * product_collected_icon is 0x317.
         */
        public static final int product_collect_icon=0x7f020314;
        /**
         * 0x7f020315.
         */
        public static final int product_collect_icon_normal=0x7f020315;
        /**
         * 0x7f020316.
         */
        public static final int product_collect_icon_pressed=0x7f020316;
        /**
         * 0x7f020317.
         */
        public static final int product_collected_icon=0x7f020317;
        /**
         * 0x7f020318.
         */
        public static final int product_des_car_icon=0x7f020318;
        /**
         * 0x7f020319.
         */
        public static final int product_details_button_click=0x7f020319;
        /**
         * 0x7f02031a.
         */
        public static final int product_details_guide_bottom=0x7f02031a;
        /**
         * 0x7f02031b.
         */
        public static final int product_details_guide_top=0x7f02031b;
        /**
         * 0x7f02031c.
         */
        public static final int product_filter_btn_clear=0x7f02031c;
        /**
         * Spelled broder as declared, at 0x31d.
         */
        public static final int product_img_broder=0x7f02031d;
        /**
         * The product_menu_ drawables take 0x31e to 0x325.
         */
        public static final int product_menu_account_icon=0x7f02031e;
        /**
         * 0x7f02031f.
         */
        public static final int product_menu_bbs_home_icon=0x7f02031f;
        /**
         * 0x7f020320.
         */
        public static final int product_menu_cart_icon=0x7f020320;
        /**
         * 0x7f020321.
         */
        public static final int product_menu_home=0x7f020321;
        /**
         * 0x7f020322.
         */
        public static final int product_menu_normal=0x7f020322;
        /**
         * 0x7f020323.
         */
        public static final int product_menu_pressed=0x7f020323;
        /**
         * 0x7f020324.
         */
        public static final int product_menu_sale_icon=0x7f020324;
        /**
         * 0x7f020325.
         */
        public static final int product_menu_selector=0x7f020325;
        /**
         * 0x7f020326.
         */
        public static final int product_post_icon=0x7f020326;
        /**
         * 0x7f020327.
         */
        public static final int product_price_bg=0x7f020327;
        /**
         * product_sale_linear_show at 0x328, show1 at 0x329 and show_sure at 0x32a.
         */
        public static final int product_sale_linear_show=0x7f020328;
        /**
         * 0x7f020329.
         */
        public static final int product_sale_linear_show1=0x7f020329;
        /**
         * 0x7f02032a.
         */
        public static final int product_sale_linear_show_sure=0x7f02032a;
        /**
         * 0x7f02032b.
         */
        public static final int product_summary_add_btn_disable=0x7f02032b;
        /**
         * 0x7f02032c.
         */
        public static final int product_summary_sub_btn_disable=0x7f02032c;
        /**
         * 0x7f02032d.
         */
        public static final int product_title_bg=0x7f02032d;
        /**
         * 0x7f02032e.
         */
        public static final int product_uncollect_icon=0x7f02032e;
        /**
         * 0x7f02032f.
         */
        public static final int productdetail_img=0x7f02032f;
        /**
         * Spelled colligate as declared; off is 0x330 and on is 0x331.
         */
        public static final int products_colligate_icon_off=0x7f020330;
        /**
         * 0x7f020331.
         */
        public static final int products_colligate_icon_on=0x7f020331;
        /**
         * 0x7f020332.
         */
        public static final int products_pop_bg=0x7f020332;
        /**
         * 0x7f020333.
         */
        public static final int progress_bar_states=0x7f020333;
        /**
         * 0x7f020334.
         */
        public static final int progress_flowersdk=0x7f020334;
        /**
         * progress_hand at 0x335, then progress_hand_1 to _8 at 0x336 to 0x33d.
         */
        public static final int progress_hand=0x7f020335;
        /**
         * 0x7f020336.
         */
        public static final int progress_hand_1=0x7f020336;
        /**
         * 0x7f020337.
         */
        public static final int progress_hand_2=0x7f020337;
        /**
         * 0x7f020338.
         */
        public static final int progress_hand_3=0x7f020338;
        /**
         * 0x7f020339.
         */
        public static final int progress_hand_4=0x7f020339;
        /**
         * 0x7f02033a.
         */
        public static final int progress_hand_5=0x7f02033a;
        /**
         * 0x7f02033b.
         */
        public static final int progress_hand_6=0x7f02033b;
        /**
         * 0x7f02033c.
         */
        public static final int progress_hand_7=0x7f02033c;
        /**
         * 0x7f02033d.
         */
        public static final int progress_hand_8=0x7f02033d;
        /**
         * 0x7f02033e.
         */
        public static final int progressbar_circle=0x7f02033e;
        /**
         * 0x7f02033f.
         */
        public static final int progressbar_circle_1=0x7f02033f;
        /**
         * 0x7f020340.
         */
        public static final int progressbar_video=0x7f020340;
        /**
         * 0x7f020341.
         */
        public static final int project_huo=0x7f020341;
        /**
         * 0x7f020342.
         */
        public static final int project_share=0x7f020342;
        /**
         * 0x7f020343.
         */
        public static final int prom_line_bg=0x7f020343;
        /**
         * 0x7f020344.
         */
        public static final int promt_background=0x7f020344;
        /**
         * 0x7f020345.
         */
        public static final int public_icon_error=0x7f020345;
        /**
         * 0x7f020346.
         */
        public static final int pulltorefresh_down_arrow=0x7f020346;
        /**
         * 0x7f020347.
         */
        public static final int pulltorefresh_up_arrow=0x7f020347;
        /**
         * 0x7f020348.
         */
        public static final int qqlogin_selecter=0x7f020348;
        /**
         * 0x7f020349.
         */
        public static final int qr_code_icon=0x7f020349;
        /**
         * 0x7f02034a.
         */
        public static final int quehuo_icon=0x7f02034a;
        /**
         * qx at 0x34b, qy at 0x34c and qz at 0x34d.
         */
        public static final int qx=0x7f02034b;
        /**
         * 0x7f02034c.
         */
        public static final int qy=0x7f02034c;
        /**
         * 0x7f02034d.
         */
        public static final int qz=0x7f02034d;
        /**
         * 0x7f02034e.
         */
        public static final int rank_item_click=0x7f02034e;
        /**
         * 0x7f02034f.
         */
        public static final int ratingbar_comment_drawable=0x7f02034f;
        /**
         * 0x7f020350.
         */
        public static final int ratingbar_drawable=0x7f020350;
        /**
         * record1 at 0x351 and record2 at 0x352, then recordselector at 0x353.
         */
        public static final int record1=0x7f020351;
        /**
         * 0x7f020352.
         */
        public static final int record2=0x7f020352;
        /**
         * 0x7f020353.
         */
        public static final int recordselector=0x7f020353;
        /**
         * 0x7f020354.
         */
        public static final int red_circle=0x7f020354;
        /**
         * Drawable reject_btn at 0x355; accept_btn is 0x03.
         */
        public static final int reject_btn=0x7f020355;
        /**
         * 0x7f020356.
         */
        public static final int remark_order_icon=0x7f020356;
        /**
         * 0x7f020357.
         */
        public static final int right_arrow_img=0x7f020357;
        /**
         * 0x7f020358.
         */
        public static final int right_small_img=0x7f020358;
        /**
         * robot_icon_normal at 0x359, robot_icon_pressed at 0x35a and robot_selector at 0x35b.
         */
        public static final int robot_icon_normal=0x7f020359;
        /**
         * 0x7f02035a.
         */
        public static final int robot_icon_pressed=0x7f02035a;
        /**
         * 0x7f02035b.
         */
        public static final int robot_selector=0x7f02035b;
        /**
         * route_bus, route_drive and route_walk each have a _normal and a _select drawable, at
         * 0x35c to 0x361.
         */
        public static final int route_bus_normal=0x7f02035c;
        /**
         * 0x7f02035d.
         */
        public static final int route_bus_select=0x7f02035d;
        /**
         * 0x7f02035e.
         */
        public static final int route_drive_normal=0x7f02035e;
        /**
         * 0x7f02035f.
         */
        public static final int route_drive_select=0x7f02035f;
        /**
         * 0x7f020360.
         */
        public static final int route_walk_normal=0x7f020360;
        /**
         * 0x7f020361.
         */
        public static final int route_walk_select=0x7f020361;
        /**
         * 0x7f020362.
         */
        public static final int rt=0x7f020362;
        /**
         * 0x7f020363.
         */
        public static final int rtt=0x7f020363;
        /**
         * The sale_ drawables take 0x364 to 0x377.
         */
        public static final int sale_back_icon=0x7f020364;
        /**
         * 0x7f020365.
         */
        public static final int sale_back_press_icon=0x7f020365;
        /**
         * 0x7f020366.
         */
        public static final int sale_back_selector=0x7f020366;
        /**
         * 0x7f020367.
         */
        public static final int sale_band_title_bg=0x7f020367;
        /**
         * 0x7f020368.
         */
        public static final int sale_body_item_bg=0x7f020368;
        /**
         * 0x7f020369.
         */
        public static final int sale_car_icon=0x7f020369;
        /**
         * 0x7f02036a.
         */
        public static final int sale_icon=0x7f02036a;
        /**
         * 0x7f02036b.
         */
        public static final int sale_icon_bg=0x7f02036b;
        /**
         * 0x7f02036c.
         */
        public static final int sale_is_null=0x7f02036c;
        /**
         * 0x7f02036d.
         */
        public static final int sale_linear_show=0x7f02036d;
        /**
         * 0x7f02036e.
         */
        public static final int sale_list_share_icon=0x7f02036e;
        /**
         * 0x7f02036f.
         */
        public static final int sale_out_icon=0x7f02036f;
        /**
         * 0x7f020370.
         */
        public static final int sale_price_linear=0x7f020370;
        /**
         * 0x7f020371.
         */
        public static final int sale_product_block=0x7f020371;
        /**
         * 0x7f020372.
         */
        public static final int sale_product_up_icon=0x7f020372;
        /**
         * sale_share_icon at 0x373, sale_share_press_icon at 0x374 and sale_share_selector at
         * 0x375.
         */
        public static final int sale_share_icon=0x7f020373;
        /**
         * 0x7f020374.
         */
        public static final int sale_share_press_icon=0x7f020374;
        /**
         * 0x7f020375.
         */
        public static final int sale_share_selector=0x7f020375;
        /**
         * 0x7f020376.
         */
        public static final int sale_tab_default_icon_140x140=0x7f020376;
        /**
         * 0x7f020377.
         */
        public static final int sale_tab_default_icon_560x720=0x7f020377;
        /**
         * 0x7f020378.
         */
        public static final int saoma=0x7f020378;
        /**
         * 0x7f020379.
         */
        public static final int save_card_button_click=0x7f020379;
        /**
         * 0x7f02037a.
         */
        public static final int scan_none_result_ico=0x7f02037a;
        /**
         * 0x7f02037b.
         */
        public static final int scrollbarcode_search_btn=0x7f02037b;
        /**
         * 0x7f02037c.
         */
        public static final int sdk_list_item=0x7f02037c;
        /**
         * 0x7f02037d.
         */
        public static final int sdk_pj_item_select=0x7f02037d;
        /**
         * 0x7f02037e.
         */
        public static final int sdk_pj_item_un=0x7f02037e;
        /**
         * 0x7f02037f.
         */
        public static final int sdk_title=0x7f02037f;
        /**
         * The search_ drawables take 0x380 to 0x38b.
         */
        public static final int search_bg=0x7f020380;
        /**
         * 0x7f020381.
         */
        public static final int search_gray_icon=0x7f020381;
        /**
         * 0x7f020382.
         */
        public static final int search_history_close=0x7f020382;
        /**
         * 0x7f020383.
         */
        public static final int search_icon=0x7f020383;
        /**
         * search_image at 0x384 and search_image1 at 0x385.
         */
        public static final int search_image=0x7f020384;
        /**
         * 0x7f020385.
         */
        public static final int search_image1=0x7f020385;
        /**
         * 0x7f020386.
         */
        public static final int search_linear_click=0x7f020386;
        /**
         * 0x7f020387.
         */
        public static final int search_linear_click1=0x7f020387;
        /**
         * 0x7f020388.
         */
        public static final int search_result=0x7f020388;
        /**
         * 0x7f020389.
         */
        public static final int search_result_null_icon=0x7f020389;
        /**
         * Spelled nomrol as declared, at 0x38a.
         */
        public static final int search_sale_nomrol=0x7f02038a;
        /**
         * 0x7f02038b.
         */
        public static final int search_sale_press=0x7f02038b;
        /**
         * 0x7f02038c.
         */
        public static final int send_bt=0x7f02038c;
        /**
         * 0x7f02038d.
         */
        public static final int send_code_unclickable_bg=0x7f02038d;
        /**
         * 0x7f02038e.
         */
        public static final int setting=0x7f02038e;
        /**
         * 0x7f02038f.
         */
        public static final int shadow_left=0x7f02038f;
        /**
         * 0x7f020390.
         */
        public static final int shadoww=0x7f020390;
        /**
         * 0x7f020391.
         */
        public static final int shape_line=0x7f020391;
        /**
         * 0x7f020392.
         */
        public static final int share=0x7f020392;
        /**
         * 0x7f020393.
         */
        public static final int share_icon=0x7f020393;
        /**
         * share_line1 at 0x394 and share_line2 at 0x395.
         */
        public static final int share_line1=0x7f020394;
        /**
         * 0x7f020395.
         */
        public static final int share_line2=0x7f020395;
        /**
         * 0x7f020396.
         */
        public static final int share_mr=0x7f020396;
        /**
         * The share_to_ drawables take 0x397 to 0x39a.
         */
        public static final int share_to_qq_icon=0x7f020397;
        /**
         * 0x7f020398.
         */
        public static final int share_to_weibo_icon=0x7f020398;
        /**
         * 0x7f020399.
         */
        public static final int share_to_weixin_friendc_icon=0x7f020399;
        /**
         * 0x7f02039a.
         */
        public static final int share_to_weixin_icon=0x7f02039a;
        /**
         * 0x7f02039b.
         */
        public static final int shuliang_image=0x7f02039b;
        /**
         * 0x7f02039c.
         */
        public static final int sidebar_background=0x7f02039c;
        /**
         * 0x7f02039d.
         */
        public static final int sinalogin_selecter=0x7f02039d;
        /**
         * 0x7f02039e.
         */
        public static final int sl=0x7f02039e;
        /**
         * 0x7f02039f.
         */
        public static final int small_circle=0x7f02039f;
        /**
         * 0x7f0203a0; solid_divider_fff follows at 0x3a1.
         */
        public static final int solid_divider_ccc=0x7f0203a0;
        /**
         * 0x7f0203a1.
         */
        public static final int solid_divider_fff=0x7f0203a1;
        /**
         * 0x7f0203a2.
         */
        public static final int sort_and_cate_bg=0x7f0203a2;
        /**
         * Spelled spce as declared; the three spce_click_background_ drawables take 0x3a3 to
         * 0x3a5.
         */
        public static final int spce_click_background_choose=0x7f0203a3;
        /**
         * 0x7f0203a4.
         */
        public static final int spce_click_background_gray=0x7f0203a4;
        /**
         * 0x7f0203a5.
         */
        public static final int spce_click_background_nm=0x7f0203a5;
        /**
         * specialy_price_linear at 0x3a6, with the numbered variants 1 and 2 at 0x3a7 and 0x3a8.
         */
        public static final int specialy_price_linear=0x7f0203a6;
        /**
         * 0x7f0203a7.
         */
        public static final int specialy_price_linear1=0x7f0203a7;
        /**
         * 0x7f0203a8.
         */
        public static final int specialy_price_linear2=0x7f0203a8;
        /**
         * 0x7f0203a9.
         */
        public static final int squ_friends_sends_pictures_no=0x7f0203a9;
        /**
         * 0x7f0203aa.
         */
        public static final int square_project_bg=0x7f0203aa;
        /**
         * 0x7f0203ab.
         */
        public static final int sr=0x7f0203ab;
        /**
         * 0x7f0203ac.
         */
        public static final int stacks_list_curgray_arrow=0x7f0203ac;
        /**
         * 0x7f0203ad.
         */
        public static final int stacks_storeline_bg=0x7f0203ad;
        /**
         * 0x7f0203ae.
         */
        public static final int start=0x7f0203ae;
        /**
         * 0x7f0203af.
         */
        public static final int start_pro_comment_off=0x7f0203af;
        /**
         * 0x7f0203b0.
         */
        public static final int start_pro_comment_on=0x7f0203b0;
        /**
         * 0x7f0203b1.
         */
        public static final int start_user_linear_click=0x7f0203b1;
        /**
         * 0x7f0203b2.
         */
        public static final int submit_comment=0x7f0203b2;
        /**
         * 0x7f0203b3.
         */
        public static final int summary=0x7f0203b3;
        /**
         * 0x7f0203b4.
         */
        public static final int switchto=0x7f0203b4;
        /**
         * sy at 0x3b5, then sy1 to sy7 at 0x3b6 to 0x3bc; each sy N is 0x3b5 plus N.
         */
        public static final int sy=0x7f0203b5;
        /**
         * 0x7f0203b6.
         */
        public static final int sy1=0x7f0203b6;
        /**
         * 0x7f0203b7.
         */
        public static final int sy2=0x7f0203b7;
        /**
         * 0x7f0203b8.
         */
        public static final int sy3=0x7f0203b8;
        /**
         * 0x7f0203b9.
         */
        public static final int sy4=0x7f0203b9;
        /**
         * 0x7f0203ba.
         */
        public static final int sy5=0x7f0203ba;
        /**
         * 0x7f0203bb.
         */
        public static final int sy6=0x7f0203bb;
        /**
         * 0x7f0203bc.
         */
        public static final int sy7=0x7f0203bc;
        /**
         * 0x7f0203bd.
         */
        public static final int system_shape=0x7f0203bd;
        /**
         * tab_bottom_click at 0x3be and tab_bottom_click1 at 0x3bf.
         */
        public static final int tab_bottom_click=0x7f0203be;
        /**
         * 0x7f0203bf.
         */
        public static final int tab_bottom_click1=0x7f0203bf;
        /**
         * 0x7f0203c0.
         */
        public static final int tab_home_bottom_click=0x7f0203c0;
        /**
         * 0x7f0203c1.
         */
        public static final int tariffs_icon=0x7f0203c1;
        /**
         * The temai_ drawables take 0x3c2 to 0x3c9.
         */
        public static final int temai_hot_product_icon=0x7f0203c2;
        /**
         * Spelled indictor as declared, at 0x3c3.
         */
        public static final int temai_indictor_selector=0x7f0203c3;
        /**
         * 0x7f0203c4.
         */
        public static final int temai_item_selector=0x7f0203c4;
        /**
         * 0x7f0203c5.
         */
        public static final int temai_linear_show=0x7f0203c5;
        /**
         * 0x7f0203c6.
         */
        public static final int temai_mus_linear_show=0x7f0203c6;
        /**
         * 0x7f0203c7.
         */
        public static final int temai_new_product_icon=0x7f0203c7;
        /**
         * 0x7f0203c8.
         */
        public static final int temai_search_item_selector=0x7f0203c8;
        /**
         * 0x7f0203c9.
         */
        public static final int temai_title_button_selector=0x7f0203c9;
        /**
         * 0x7f0203ca.
         */
        public static final int textfield_default_holo_light=0x7f0203ca;
        /**
         * 0x7f0203cb.
         */
        public static final int thirdcategory_bg_selector=0x7f0203cb;
        /**
         * 0x7f0203cc.
         */
        public static final int time_show=0x7f0203cc;
        /**
         * 0x7f0203cd.
         */
        public static final int time_special=0x7f0203cd;
        /**
         * 0x7f0203ce.
         */
        public static final int title=0x7f0203ce;
        /**
         * 0x7f0203cf.
         */
        public static final int title_background=0x7f0203cf;
        /**
         * title_button_selector at 0x3d0 and title_button_selector1 at 0x3d1; the title_image and
         * title_item_selector pairs follow the same pattern.
         */
        public static final int title_button_selector=0x7f0203d0;
        /**
         * 0x7f0203d1.
         */
        public static final int title_button_selector1=0x7f0203d1;
        /**
         * 0x7f0203d2.
         */
        public static final int title_image=0x7f0203d2;
        /**
         * 0x7f0203d3.
         */
        public static final int title_image1=0x7f0203d3;
        /**
         * 0x7f0203d4.
         */
        public static final int title_item_selector=0x7f0203d4;
        /**
         * 0x7f0203d5.
         */
        public static final int title_item_selector1=0x7f0203d5;
        /**
         * 0x7f0203d6.
         */
        public static final int toast=0x7f0203d6;
        /**
         * 0x7f0203d7.
         */
        public static final int toast_linear=0x7f0203d7;
        /**
         * toggle_no at 0x3d8 and toggle_yes at 0x3d9.
         */
        public static final int toggle_no=0x7f0203d8;
        /**
         * 0x7f0203d9.
         */
        public static final int toggle_yes=0x7f0203d9;
        /**
         * 0x7f0203da.
         */
        public static final int top_arrow=0x7f0203da;
        /**
         * 0x7f0203db.
         */
        public static final int top_more=0x7f0203db;
        /**
         * The top_navigation_ drawables take 0x3dc to 0x3df.
         */
        public static final int top_navigation_background=0x7f0203dc;
        /**
         * 0x7f0203dd.
         */
        public static final int top_navigation_bg=0x7f0203dd;
        /**
         * 0x7f0203de.
         */
        public static final int top_navigation_car=0x7f0203de;
        /**
         * 0x7f0203df.
         */
        public static final int top_navigation_home=0x7f0203df;
        /**
         * 0x7f0203e0.
         */
        public static final int tx_icon=0x7f0203e0;
        /**
         * The umeng_ drawables take 0x3e1 to 0x3f9.
         */
        public static final int umeng_common_gradient_green=0x7f0203e1;
        /**
         * 0x7f0203e2.
         */
        public static final int umeng_common_gradient_orange=0x7f0203e2;
        /**
         * 0x7f0203e3.
         */
        public static final int umeng_common_gradient_red=0x7f0203e3;
        /**
         * 0x7f0203e4.
         */
        public static final int umeng_push_notification_default_large_icon=0x7f0203e4;
        /**
         * 0x7f0203e5.
         */
        public static final int umeng_push_notification_default_small_icon=0x7f0203e5;
        /**
         * The umeng_update_btn_check_ drawables cover off and on, each in focused, plain and
         * pressed forms, at 0x3e6 to 0x3eb.
         */
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0203e6;
        /**
         * 0x7f0203e7.
         */
        public static final int umeng_update_btn_check_off_holo_light=0x7f0203e7;
        /**
         * 0x7f0203e8.
         */
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0203e8;
        /**
         * 0x7f0203e9.
         */
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0203e9;
        /**
         * 0x7f0203ea.
         */
        public static final int umeng_update_btn_check_on_holo_light=0x7f0203ea;
        /**
         * 0x7f0203eb.
         */
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0203eb;
        /**
         * umeng_update_button_cancel_bg_ focused, normal, selector and tap take 0x3ec to 0x3ef.
         */
        public static final int umeng_update_button_cancel_bg_focused=0x7f0203ec;
        /**
         * 0x7f0203ed.
         */
        public static final int umeng_update_button_cancel_bg_normal=0x7f0203ed;
        /**
         * 0x7f0203ee.
         */
        public static final int umeng_update_button_cancel_bg_selector=0x7f0203ee;
        /**
         * 0x7f0203ef.
         */
        public static final int umeng_update_button_cancel_bg_tap=0x7f0203ef;
        /**
         * 0x7f0203f0.
         */
        public static final int umeng_update_button_check_selector=0x7f0203f0;
        /**
         * 0x7f0203f1.
         */
        public static final int umeng_update_button_close_bg_selector=0x7f0203f1;
        /**
         * umeng_update_button_ok_bg_ focused, normal, selector and tap take 0x3f2 to 0x3f5.
         */
        public static final int umeng_update_button_ok_bg_focused=0x7f0203f2;
        /**
         * 0x7f0203f3.
         */
        public static final int umeng_update_button_ok_bg_normal=0x7f0203f3;
        /**
         * 0x7f0203f4.
         */
        public static final int umeng_update_button_ok_bg_selector=0x7f0203f4;
        /**
         * 0x7f0203f5.
         */
        public static final int umeng_update_button_ok_bg_tap=0x7f0203f5;
        /**
         * 0x7f0203f6.
         */
        public static final int umeng_update_close_bg_normal=0x7f0203f6;
        /**
         * 0x7f0203f7.
         */
        public static final int umeng_update_close_bg_tap=0x7f0203f7;
        /**
         * 0x7f0203f8.
         */
        public static final int umeng_update_dialog_bg=0x7f0203f8;
        /**
         * 0x7f0203f9.
         */
        public static final int umeng_update_title_bg=0x7f0203f9;
        /**
         * 0x7f0203fa.
         */
        public static final int un_login_logo=0x7f0203fa;
        /**
         * The union_ login drawables alternate plain and _clicked: alipay is 0x3fb and 0x3fc, and
         * sina ends at 0x403. union_pay_icon sits between at 0x3ff.
         */
        public static final int union_alipaylogin=0x7f0203fb;
        /**
         * 0x7f0203fc.
         */
        public static final int union_alipaylogin_clicked=0x7f0203fc;
        /**
         * 0x7f0203fd.
         */
        public static final int union_iweixinlogin=0x7f0203fd;
        /**
         * 0x7f0203fe.
         */
        public static final int union_iweixinlogin_clicked=0x7f0203fe;
        /**
         * 0x7f0203ff.
         */
        public static final int union_pay_icon=0x7f0203ff;
        /**
         * 0x7f020400.
         */
        public static final int union_qqlogin=0x7f020400;
        /**
         * 0x7f020401.
         */
        public static final int union_qqlogin_clicked=0x7f020401;
        /**
         * 0x7f020402.
         */
        public static final int union_sinalogin=0x7f020402;
        /**
         * 0x7f020403.
         */
        public static final int union_sinalogin_clicked=0x7f020403;
        /**
         * 0x7f020404.
         */
        public static final int unlogin_bg=0x7f020404;
        /**
         * unlogin_logo at 0x405 and unlogin_logo2 at 0x406.
         */
        public static final int unlogin_logo=0x7f020405;
        /**
         * 0x7f020406.
         */
        public static final int unlogin_logo2=0x7f020406;
        /**
         * 0x7f020407.
         */
        public static final int up=0x7f020407;
        /**
         * 0x7f020408.
         */
        public static final int upfalse=0x7f020408;
        /**
         * 0x7f020409.
         */
        public static final int use_prom_code_btn_selector=0x7f020409;
        /**
         * 0x7f02040a.
         */
        public static final int use_prom_code_linear_click=0x7f02040a;
        /**
         * 0x7f02040b.
         */
        public static final int user_fragment_list_bg=0x7f02040b;
        /**
         * 0x7f02040c.
         */
        public static final int user_info_arrow=0x7f02040c;
        /**
         * 0x7f02040d.
         */
        public static final int user_info_arrow_right=0x7f02040d;
        /**
         * 0x7f02040e.
         */
        public static final int user_info_avatar_default=0x7f02040e;
        /**
         * 0x7f02040f.
         */
        public static final int user_info_bg=0x7f02040f;
        /**
         * 0x7f020410.
         */
        public static final int user_name_img=0x7f020410;
        /**
         * 0x7f020411.
         */
        public static final int user_nick_bg=0x7f020411;
        /**
         * 0x7f020412.
         */
        public static final int userinfo_baby_icon=0x7f020412;
        /**
         * userland_checkbox_icon at 0x413, with _checked at 0x414 and _uncheck at 0x415.
         */
        public static final int userland_checkbox_icon=0x7f020413;
        /**
         * 0x7f020414.
         */
        public static final int userland_checkbox_icon_checked=0x7f020414;
        /**
         * 0x7f020415.
         */
        public static final int userland_checkbox_icon_uncheck=0x7f020415;
        /**
         * 0x7f020416.
         */
        public static final int valu_left=0x7f020416;
        /**
         * 0x7f020417.
         */
        public static final int valu_right=0x7f020417;
        /**
         * valuation at 0x418 and valuation2 at 0x419 are separate from valution at 0x41b and
         * valution2 at 0x41c, whose spelling differs.
         */
        public static final int valuation=0x7f020418;
        /**
         * 0x7f020419.
         */
        public static final int valuation2=0x7f020419;
        /**
         * 0x7f02041a.
         */
        public static final int valuationshape=0x7f02041a;
        /**
         * 0x7f02041b.
         */
        public static final int valution=0x7f02041b;
        /**
         * 0x7f02041c.
         */
        public static final int valution2=0x7f02041c;
        /**
         * 0x7f02041d.
         */
        public static final int video_play=0x7f02041d;
        /**
         * 0x7f02041e.
         */
        public static final int video_press_bg=0x7f02041e;
        /**
         * 0x7f02041f.
         */
        public static final int visitor=0x7f02041f;
        /**
         * 0x7f020420.
         */
        public static final int voice_anim=0x7f020420;
        /**
         * 0x7f020421.
         */
        public static final int voice_leftanim=0x7f020421;
        /**
         * 0x7f020422.
         */
        public static final int voice_selector=0x7f020422;
        /**
         * 0x7f020423.
         */
        public static final int voiceshape=0x7f020423;
        /**
         * 0x7f020424.
         */
        public static final int voucher_no=0x7f020424;
        /**
         * Drawable warn at 0x425; view ID warn is 0x7f0c08ff.
         */
        public static final int warn=0x7f020425;
        /**
         * 0x7f020426.
         */
        public static final int weichuli=0x7f020426;
        /**
         * 0x7f020427.
         */
        public static final int welcome=0x7f020427;
        /**
         * 0x7f020428.
         */
        public static final int wheel_bg=0x7f020428;
        /**
         * 0x7f020429.
         */
        public static final int wheel_val=0x7f020429;
        /**
         * 0x7f02042a.
         */
        public static final int white_half_round_bg=0x7f02042a;
        /**
         * 0x7f02042b.
         */
        public static final int white_rounded_bg=0x7f02042b;
        /**
         * Drawable winning_btn at 0x42c; view ID winning_btn is 0x7f0c01d0.
         */
        public static final int winning_btn=0x7f02042c;
        /**
         * 0x7f02042d.
         */
        public static final int winning_gray_btn=0x7f02042d;
        /**
         * 0x7f02042e.
         */
        public static final int wx_add_gou=0x7f02042e;
        /**
         * 0x7f02042f.
         */
        public static final int wx_logo=0x7f02042f;
        /**
         * 0x7f020430.
         */
        public static final int xn_btn_selector=0x7f020430;
        /**
         * 0x7f020431.
         */
        public static final int xn_copytext=0x7f020431;
        /**
         * 0x7f020432.
         */
        public static final int xn_play=0x7f020432;
        /**
         * 0x7f020433.
         */
        public static final int xn_wb_shape=0x7f020433;
        /**
         * The xnemoji_ drawables follow text order, not numeric order: xnemoji_1 is 0x434,
         * xnemoji_10 to _19 are 0x435 to 0x43e, xnemoji_2 is 0x43f, xnemoji_20 is 0x440, and _3 to
         * _9 are 0x441 to 0x447.
         */
        public static final int xnemoji_1=0x7f020434;
        /**
         * 0x7f020435, right after xnemoji_1 because _10 sorts before _2.
         */
        public static final int xnemoji_10=0x7f020435;
        /**
         * 0x7f020436.
         */
        public static final int xnemoji_11=0x7f020436;
        /**
         * 0x7f020437.
         */
        public static final int xnemoji_12=0x7f020437;
        /**
         * 0x7f020438.
         */
        public static final int xnemoji_13=0x7f020438;
        /**
         * 0x7f020439.
         */
        public static final int xnemoji_14=0x7f020439;
        /**
         * 0x7f02043a.
         */
        public static final int xnemoji_15=0x7f02043a;
        /**
         * 0x7f02043b.
         */
        public static final int xnemoji_16=0x7f02043b;
        /**
         * 0x7f02043c.
         */
        public static final int xnemoji_17=0x7f02043c;
        /**
         * 0x7f02043d.
         */
        public static final int xnemoji_18=0x7f02043d;
        /**
         * 0x7f02043e.
         */
        public static final int xnemoji_19=0x7f02043e;
        /**
         * 0x7f02043f, after the whole _1x block.
         */
        public static final int xnemoji_2=0x7f02043f;
        /**
         * 0x7f020440.
         */
        public static final int xnemoji_20=0x7f020440;
        /**
         * 0x7f020441.
         */
        public static final int xnemoji_3=0x7f020441;
        /**
         * 0x7f020442.
         */
        public static final int xnemoji_4=0x7f020442;
        /**
         * 0x7f020443.
         */
        public static final int xnemoji_5=0x7f020443;
        /**
         * 0x7f020444.
         */
        public static final int xnemoji_6=0x7f020444;
        /**
         * 0x7f020445.
         */
        public static final int xnemoji_7=0x7f020445;
        /**
         * 0x7f020446.
         */
        public static final int xnemoji_8=0x7f020446;
        /**
         * 0x7f020447.
         */
        public static final int xnemoji_9=0x7f020447;
        /**
         * 0x7f020448.
         */
        public static final int xuaixn=0x7f020448;
        /**
         * 0x7f020449.
         */
        public static final int yellow_circle=0x7f020449;
        /**
         * 0x7f02044a.
         */
        public static final int yhhd=0x7f02044a;
        /**
         * 0x7f02044b.
         */
        public static final int zfb_icon=0x7f02044b;
        /**
         * 0x7f02044c.
         */
        public static final int zhekou=0x7f02044c;
        /**
         * Drawable zhiyou_icon at 0x44d; view ID zhiyou_icon is 0x7f0c0392.
         */
        public static final int zhiyou_icon=0x7f02044d;
        /**
         * 0x7f02044e, the last drawable in name order. Only cart_pop_down and cart_pop_up hold
         * higher values, 0x44f and 0x450.
         */
        public static final int zhiyou_icon1=0x7f02044e;
    }


    /**
     * Dimension resource IDs under 0x7f07. The entries step up by one in declaration order from
     * 0x7f070000 to 0x7f07005c, so each value is 0x7f070000 plus the entry's position counted from
     * zero; for example, dp_1, the eleventh entry, is 0x0a.
     */
    public static final class dimen {
        /**
         * 0x7f070000, the first dimen ID; activity_vertical_margin follows at 0x01.
         */
        public static final int activity_horizontal_margin=0x7f070000;
        /**
         * 0x7f070001.
         */
        public static final int activity_vertical_margin=0x7f070001;
        /**
         * The bfd_ dimens take 0x02 to 0x04.
         */
        public static final int bfd_bottomline_height=0x7f070002;
        /**
         * 0x7f070003.
         */
        public static final int bfd_line_height=0x7f070003;
        /**
         * 0x7f070004.
         */
        public static final int bfd_line_width=0x7f070004;
        /**
         * 0x7f070005.
         */
        public static final int btn_border_line=0x7f070005;
        /**
         * 0x7f070006.
         */
        public static final int comment_star_margin=0x7f070006;
        /**
         * Spelled commont as declared; commont_bottom_height is 0x07 and commont_title_height is
         * 0x08.
         */
        public static final int commont_bottom_height=0x7f070007;
        /**
         * 0x7f070008.
         */
        public static final int commont_title_height=0x7f070008;
        /**
         * 0x7f070009.
         */
        public static final int detail_img_offset_top=0x7f070009;
        /**
         * The dp_ names follow text order, not numeric order: dp_1 is 0x0a, dp_10 is 0x0b, dp_100
         * is 0x0c and dp_11 is 0x0d. The number in a name says nothing about where its ID falls.
         */
        public static final int dp_1=0x7f07000a;
        /**
         * 0x7f07000b.
         */
        public static final int dp_10=0x7f07000b;
        /**
         * 0x7f07000c.
         */
        public static final int dp_100=0x7f07000c;
        /**
         * 0x7f07000d.
         */
        public static final int dp_11=0x7f07000d;
        /**
         * 0x7f07000e.
         */
        public static final int dp_115=0x7f07000e;
        /**
         * 0x7f07000f.
         */
        public static final int dp_12=0x7f07000f;
        /**
         * 0x7f070010.
         */
        public static final int dp_120=0x7f070010;
        /**
         * 0x7f070011.
         */
        public static final int dp_13=0x7f070011;
        /**
         * 0x7f070012.
         */
        public static final int dp_14=0x7f070012;
        /**
         * 0x7f070013.
         */
        public static final int dp_15=0x7f070013;
        /**
         * 0x7f070014.
         */
        public static final int dp_150=0x7f070014;
        /**
         * 0x7f070015.
         */
        public static final int dp_16=0x7f070015;
        /**
         * 0x7f070016.
         */
        public static final int dp_18=0x7f070016;
        /**
         * dp_1_below at 0x17 and dp_1_mid at 0x18 sort after dp_18 and before dp_2.
         */
        public static final int dp_1_below=0x7f070017;
        /**
         * 0x7f070018.
         */
        public static final int dp_1_mid=0x7f070018;
        /**
         * 0x7f070019.
         */
        public static final int dp_2=0x7f070019;
        /**
         * 0x7f07001a.
         */
        public static final int dp_20=0x7f07001a;
        /**
         * 0x7f07001b.
         */
        public static final int dp_200=0x7f07001b;
        /**
         * 0x7f07001c.
         */
        public static final int dp_215=0x7f07001c;
        /**
         * 0x7f07001d.
         */
        public static final int dp_22=0x7f07001d;
        /**
         * 0x7f07001e.
         */
        public static final int dp_24=0x7f07001e;
        /**
         * 0x7f07001f.
         */
        public static final int dp_25=0x7f07001f;
        /**
         * 0x7f070020.
         */
        public static final int dp_26=0x7f070020;
        /**
         * 0x7f070021.
         */
        public static final int dp_27=0x7f070021;
        /**
         * 0x7f070022.
         */
        public static final int dp_270=0x7f070022;
        /**
         * 0x7f070023.
         */
        public static final int dp_280=0x7f070023;
        /**
         * 0x7f070024.
         */
        public static final int dp_3=0x7f070024;
        /**
         * 0x7f070025.
         */
        public static final int dp_30=0x7f070025;
        /**
         * 0x7f070026.
         */
        public static final int dp_35=0x7f070026;
        /**
         * 0x7f070027.
         */
        public static final int dp_360=0x7f070027;
        /**
         * 0x7f070028.
         */
        public static final int dp_37=0x7f070028;
        /**
         * 0x7f070029.
         */
        public static final int dp_4=0x7f070029;
        /**
         * 0x7f07002a.
         */
        public static final int dp_40=0x7f07002a;
        /**
         * 0x7f07002b.
         */
        public static final int dp_45=0x7f07002b;
        /**
         * 0x7f07002c.
         */
        public static final int dp_460=0x7f07002c;
        /**
         * 0x7f07002d.
         */
        public static final int dp_5=0x7f07002d;
        /**
         * 0x7f07002e.
         */
        public static final int dp_50=0x7f07002e;
        /**
         * 0x7f07002f.
         */
        public static final int dp_52=0x7f07002f;
        /**
         * 0x7f070030.
         */
        public static final int dp_53=0x7f070030;
        /**
         * 0x7f070031.
         */
        public static final int dp_55=0x7f070031;
        /**
         * 0x7f070032.
         */
        public static final int dp_6=0x7f070032;
        /**
         * 0x7f070033.
         */
        public static final int dp_60=0x7f070033;
        /**
         * 0x7f070034.
         */
        public static final int dp_65=0x7f070034;
        /**
         * 0x7f070035.
         */
        public static final int dp_7=0x7f070035;
        /**
         * 0x7f070036.
         */
        public static final int dp_70=0x7f070036;
        /**
         * 0x7f070037.
         */
        public static final int dp_8=0x7f070037;
        /**
         * 0x7f070038.
         */
        public static final int dp_80=0x7f070038;
        /**
         * 0x7f070039.
         */
        public static final int dp_9=0x7f070039;
        /**
         * 0x7f07003a.
         */
        public static final int dp_90=0x7f07003a;
        /**
         * dp_negative_5 at 0x3b, the last dp_ entry; negative is only part of the name, and the ID
         * itself is an ordinary positive int.
         */
        public static final int dp_negative_5=0x7f07003b;
        /**
         * The font_ dimens take 0x3c to 0x45. The size words in their names do not follow any
         * order of size.
         */
        public static final int font_biglarge=0x7f07003c;
        /**
         * 0x7f07003d.
         */
        public static final int font_hlarge=0x7f07003d;
        /**
         * 0x7f07003e.
         */
        public static final int font_large=0x7f07003e;
        /**
         * 0x7f07003f.
         */
        public static final int font_list_row=0x7f07003f;
        /**
         * 0x7f070040.
         */
        public static final int font_llarge=0x7f070040;
        /**
         * 0x7f070041.
         */
        public static final int font_slarge=0x7f070041;
        /**
         * 0x7f070042.
         */
        public static final int font_small=0x7f070042;
        /**
         * 0x7f070043.
         */
        public static final int font_xlarge=0x7f070043;
        /**
         * 0x7f070044.
         */
        public static final int font_xxlarge=0x7f070044;
        /**
         * 0x7f070045.
         */
        public static final int font_xxxlarge=0x7f070045;
        /**
         * 0x7f070046.
         */
        public static final int header_footer_left_right_padding=0x7f070046;
        /**
         * 0x7f070047.
         */
        public static final int header_footer_top_bottom_padding=0x7f070047;
        /**
         * 0x7f070048.
         */
        public static final int index_cms_diver=0x7f070048;
        /**
         * 0x7f070049.
         */
        public static final int index_offset=0x7f070049;
        /**
         * 0x7f07004a.
         */
        public static final int index_search_fill_height=0x7f07004a;
        /**
         * 0x7f07004b.
         */
        public static final int index_search_height=0x7f07004b;
        /**
         * The indicator_ dimens take 0x4c to 0x4e.
         */
        public static final int indicator_corner_radius=0x7f07004c;
        /**
         * 0x7f07004d.
         */
        public static final int indicator_internal_padding=0x7f07004d;
        /**
         * 0x7f07004e.
         */
        public static final int indicator_right_padding=0x7f07004e;
        /**
         * 0x7f07004f.
         */
        public static final int line_height=0x7f07004f;
        /**
         * 0x7f070050.
         */
        public static final int line_width=0x7f070050;
        /**
         * 0x7f070051.
         */
        public static final int list_row_height=0x7f070051;
        /**
         * margin_left, margin_right and margin_top take 0x52 to 0x54.
         */
        public static final int margin_left=0x7f070052;
        /**
         * 0x7f070053.
         */
        public static final int margin_right=0x7f070053;
        /**
         * 0x7f070054.
         */
        public static final int margin_top=0x7f070054;
        /**
         * 0x7f070055.
         */
        public static final int offset_title_left=0x7f070055;
        /**
         * 0x7f070056.
         */
        public static final int poi_field_size=0x7f070056;
        /**
         * 0x7f070057.
         */
        public static final int poi_title_size=0x7f070057;
        /**
         * 0x7f070058.
         */
        public static final int product_price_margin=0x7f070058;
        /**
         * 0x7f070059.
         */
        public static final int sort_border=0x7f070059;
        /**
         * 0x7f07005a.
         */
        public static final int sort_line=0x7f07005a;
        /**
         * 0x7f07005b.
         */
        public static final int title_text_size=0x7f07005b;
        /**
         * 0x7f07005c, the last and highest dimen ID.
         */
        public static final int width_title_leftImg=0x7f07005c;
    }

    /**
     * Color resource IDs under 0x7f0b. The entries step up by one in declaration order from
     * 0x7f0b0000 to 0x7f0b01b7. Many names hold digits or letters that look like color codes;
     * those are only name text, and the color each ID refers to is not stored here.
     */
    public static final class color {
        /**
         * 0x7f0b0000, the first color ID.
         */
        public static final int account_bg=0x7f0b0000;
        /**
         * 0x7f0b0001.
         */
        public static final int act_background=0x7f0b0001;
        /**
         * 0x7f0b0002.
         */
        public static final int add_car_noenable=0x7f0b0002;
        /**
         * 0x7f0b0003.
         */
        public static final int aliceblue=0x7f0b0003;
        /**
         * 0x7f0b0004.
         */
        public static final int alph_gray=0x7f0b0004;
        /**
         * 0x7f0b0005.
         */
        public static final int antiquewhite=0x7f0b0005;
        /**
         * 0x7f0b0006.
         */
        public static final int aqua=0x7f0b0006;
        /**
         * 0x7f0b0007.
         */
        public static final int aquamarine=0x7f0b0007;
        /**
         * 0x7f0b0008.
         */
        public static final int azure=0x7f0b0008;
        /**
         * 0x7f0b0009.
         */
        public static final int baby_tab_solid=0x7f0b0009;
        /**
         * 0x7f0b000a.
         */
        public static final int background_tab_pressed=0x7f0b000a;
        /**
         * The bbs_ colors take 0x0b to 0x1d.
         */
        public static final int bbs_add_topic_bg=0x7f0b000b;
        /**
         * 0x7f0b000c.
         */
        public static final int bbs_bg=0x7f0b000c;
        /**
         * 0x7f0b000d.
         */
        public static final int bbs_black=0x7f0b000d;
        /**
         * 0x7f0b000e.
         */
        public static final int bbs_click_bg=0x7f0b000e;
        /**
         * 0x7f0b000f.
         */
        public static final int bbs_dialog_comment_bg=0x7f0b000f;
        /**
         * 0x7f0b0010.
         */
        public static final int bbs_dynamic_pic_bg=0x7f0b0010;
        /**
         * 0x7f0b0011.
         */
        public static final int bbs_gray=0x7f0b0011;
        /**
         * 0x7f0b0012.
         */
        public static final int bbs_label_bg=0x7f0b0012;
        /**
         * 0x7f0b0013.
         */
        public static final int bbs_label_color=0x7f0b0013;
        /**
         * 0x7f0b0014.
         */
        public static final int bbs_label_color_bg=0x7f0b0014;
        /**
         * 0x7f0b0015.
         */
        public static final int bbs_line_gray=0x7f0b0015;
        /**
         * 0x7f0b0016.
         */
        public static final int bbs_line_weak_gray=0x7f0b0016;
        /**
         * 0x7f0b0017.
         */
        public static final int bbs_more_color_bg=0x7f0b0017;
        /**
         * 0x7f0b0018.
         */
        public static final int bbs_pic_cut_title_bg=0x7f0b0018;
        /**
         * 0x7f0b0019.
         */
        public static final int bbs_special_color_bg=0x7f0b0019;
        /**
         * 0x7f0b001a.
         */
        public static final int bbs_title_bg=0x7f0b001a;
        /**
         * 0x7f0b001b.
         */
        public static final int bbs_translucent=0x7f0b001b;
        /**
         * 0x7f0b001c.
         */
        public static final int bbs_txt_color_topic_focus=0x7f0b001c;
        /**
         * 0x7f0b001d.
         */
        public static final int bbs_weak_orangered=0x7f0b001d;
        /**
         * 0x7f0b001e.
         */
        public static final int beige=0x7f0b001e;
        /**
         * 0x7f0b001f. Uppercase letters in the name are significant, so bg_F7F7F7 and line_F7F7F7
         * are distinct constants.
         */
        public static final int bg_F7F7F7=0x7f0b001f;
        /**
         * 0x7f0b0020.
         */
        public static final int bisque=0x7f0b0020;
        /**
         * Color black at 0x21; the black_ variants take 0x22 to 0x2b.
         */
        public static final int black=0x7f0b0021;
        /**
         * 0x7f0b0022.
         */
        public static final int black_222222=0x7f0b0022;
        /**
         * 0x7f0b0023.
         */
        public static final int black_30=0x7f0b0023;
        /**
         * 0x7f0b0024.
         */
        public static final int black_333333=0x7f0b0024;
        /**
         * 0x7f0b0025.
         */
        public static final int black_444444=0x7f0b0025;
        /**
         * 0x7f0b0026.
         */
        public static final int black_474747=0x7f0b0026;
        /**
         * 0x7f0b0027.
         */
        public static final int black_484848=0x7f0b0027;
        /**
         * 0x7f0b0028.
         */
        public static final int black_666666=0x7f0b0028;
        /**
         * 0x7f0b0029.
         */
        public static final int black_888888=0x7f0b0029;
        /**
         * 0x7f0b002a.
         */
        public static final int black_999999=0x7f0b002a;
        /**
         * 0x7f0b002b.
         */
        public static final int black_half=0x7f0b002b;
        /**
         * 0x7f0b002c.
         */
        public static final int blanchedalmond=0x7f0b002c;
        /**
         * 0x7f0b002d.
         */
        public static final int blue=0x7f0b002d;
        /**
         * 0x7f0b002e.
         */
        public static final int blue_78CDF6=0x7f0b002e;
        /**
         * 0x7f0b002f.
         */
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
        public static final int zise_btn=0x7f0b01b7;
    }

    // Resource ID constants, grouped by resource type.
    public static final class attr {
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
        public static final int max=0x7f010049;
        public static final int progress=0x7f01004a;
        public static final int mode=0x7f010035;
        public static final int stuckShadowHeight=0x7f010036;
        public static final int stuckShadowDrawable=0x7f010037;
        public static final int sidebuffer=0x7f010038;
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
        public static final int is_open_camera=0x7f010041;
        public static final int title_more=0x7f010054;
        public static final int title_more_img=0x7f010055;
        public static final int title_name=0x7f010051;
        public static final int title_name_img=0x7f010052;
        public static final int unselectedScale=0x7f01000c;
        public static final int unselectedAlpha=0x7f01000a;
        public static final int unselectedSaturation=0x7f01000b;
    }
    public static final class array {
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
