package com.dortavel.util.click;

/**
 * 功能：商品对象标识
 */
public interface IEventObjectType
{
	/**
	 * 商品二级分类
	 */
	public static final int TYPE_OBJECT_GOODS_CATEGORY_SECOND = 11;
	/**
	 * 三级分类
	 */
	public static final int TYPE_OBJECT_GOODS_CATEGORY_THRID = 13;
	/**
	 * 搜索
	 */
	public static final int TYPE_OBJECT_GOODS_SEARCH = 15;
	/**
	 * 列表
	 */
	public static final int TYPE_OBJECT_GOODS_LIST = 17;
	/**
	 * 点击(商品详情)
	 */
	public static final int TYPE_OBJECT_GOODS_CLICK = 19;
	/**
	 * 浏览(商品详情)
	 */
	public static final int TYPE_OBJECT_GOODS_BROWSE = 21;
	/**
	 * 浏览(显示)
	 */
	public static final int TYPE_OBJECT_GOODS_BROWSE_SALE = 23;
	/**
	 * 正常商品-加入购物车
	 */
	public static final int TYPE_OBJECT_GOODS_ADD_CART = 101;
	/**
	 * 特卖商品-加入购物车
	 */
	public static final int TYPE_OBJECT_GOODS_ADD_CART_SALE = 115;
	/**
	 * 订单
	 */
	public static final int TYPE_OBJECT_GOODS_ORDER = 103;
	/**
	 * 支付
	 */
	public static final int TYPE_OBJECT_GOODS_PAY = 105;
	/**
	 * 确认收货
	 */
	public static final int TYPE_OBJECT_GOODS_CONFIRM = 107;
	/**
	 * 评论
	 */
	public static final int TYPE_OBJECT_GOODS_COMMENT = 109;
}
