/*
 * Collects the string keys for putting and reading Intent extras, along with a few int codes: a
 * request and result code pair for the barcode scan round trip, and two values marking where a
 * post is entered from. Most keys begin with "extra:", but EXTRA_ORDER_PRICE is
 * "extra_order_price" with an underscore instead of a colon. EXTRA_SCAN_CODE and EXTRA_CODE have
 * the same value, "extra:code", so on one Intent a value stored under either name is read back
 * under the other.
 */
package com.dortavel.constant;

/**
 * Intent Extra 属性参数
 * 
 */
public class ExtraConstants {

	/** 商品SKU id */
	public final static String EXTRA_PRO_SKUID = "extra:pro_skuid";

	/**
	 * An extra is found only by a reader using the identical string. Sender and receiver should
	 * both refer to this constant rather than retyping "extra:proid", so the two stay matched.
	 */
	public final static String EXTRA_PRODUCT_ID = "extra:proid";

	/** 直接购买数量 */
	public final static String EXTRA_RETURN_NUM = "extra:return_num";

	/** 购物车类型 */
	public final static String EXTRA_ORDER_TYPE = "extra:order_type";

	/** 图片路径 */
	public final static String EXTRA_PIC_PATH = "extra:pic_path";

	/**
	 * At runtime only the value "extra:orderid" matters. Renaming the constant is harmless, but
	 * changing its string breaks the pairing between code that puts and code that gets this extra
	 * unless both are rebuilt.
	 */
	public final static String EXTRA_ORDER_ID = "extra:orderid";

	/** 扫描的条码 */
	public final static String EXTRA_SCAN_CODE = "extra:code";

	/** 扫描 RESULTCODE */
	public final static int EXTRA_SCAN_RESULT_CODE = 2;

	/** 扫描返回编辑页 */
	public final static String EXTRA_SCAN_RETURN = "extra:isreturn";

	/** 扫描 REQUESTCODE */
	public final static int EXTRA_SCAN_REQUEST_CODE = 1;

	/** 成就分类id */
	public final static String EXTRA_PID = "extra:pid";

	/** 论坛主题话题 */
	public final static String EXTRA_TOPICS = "extra:topics";

	/** 登录类型 */
	public final static String EXTRA_LOGIN_TYPE = "extra:login_type";
	/** 开放登录Id */
	public final static String EXTRA_OPEN_ID = "extra:openid";
	/** 微动态详情 */
	public final static String EXTRA_DYNAMIC_DETAILS = "extra:showid";
	/** 微主题详情 */
	public final static String EXTRA_TOPIC_DETAILS = "extra:topicId";

	/** 二级分类id */
	public final static String EXTRA_MAINID = "extra:mainid";

	/** 自己的昵称（回复的用户昵称） */
	public final static String EXTRA_NICK = "extra:nick";

	/** 微主题详情 跳转源 */
	public final static String EXTRA_TOPIC_DETAILS_FLAG = "extra:comFrom";

	/** 评论类型 */
	public final static String EXTRA_COMMENT_TYPE = "extra:comment_type";

	/** 回复评论的相关BySharenCommentID */
	public final static String EXTRA_BY_COMMENT_RECORDID = "extra:by_comment_recordid";

	/** 回复评论的相关ByUserID */
	public final static String EXTRA_BY_REPLY_USERID = "extra:by_reply_userid";

	/** 回复评论的相关用户ID */
	public final static String EXTRA_REPLY_USERID = "extra:replay_userid";

	/** 回复评论的相关内容 */
	public final static String EXTRA_CONTENT = "extra:content";

	/** 回复评论的深度 */
	public final static String EXTRA_REPLY_DEPTH = "extra:reply_depth";

	/** 微动态数据 */
	public final static String EXTRA_DYNAMIC = "extra:dynamic";
	
	/** 注册返回码用于显示注册结果 */
	public final static String EXTRA_CODE = "extra:code";
	/** 用户评论等级 */
	public final static String EXTRA_COMMENTLEVEL = "extra:CommentLevel";
	/** 微动态入口 */
	public final static String EXTRA_ENTRY_TYPE = "extra:entry_type";
	//发微动态的入口
	/** 社区首页入口  */
	public final static int BBS_HOME_TYPE =1;		
	/** 发表晒单成功的入口  */
	public final static int BBS_PUBLISH_SHOW_OK_TYPE =2;		
	/** 订单支付后提交的价格 */
	public final static String EXTRA_ORDER_PRICE= "extra_order_price";
	/** 用户需要跳转到订单支付的订单号 */
	public final static String EXTRA_ORDER_NAME = "extra:order_name";
	/** 用户id */
	public final static String EXTRA_USERID = "extra:userid";

}
