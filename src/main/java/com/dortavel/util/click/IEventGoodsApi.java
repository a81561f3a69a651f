package com.dortavel.util.click;

import android.content.Context;

/**
 * 功能：商品事件接口
 */
public interface IEventGoodsApi
{
	/* 商品事件 */
	/**
	 * 商品 => 分类 => 二级目录 => 【商品二级分类】
	 * 
	 * Goods => Category => Second Level Directory => 【Goods Category Two】
	 */
	<T> void goodsCateSecond(Context context, String firstCateId, String secondCate, long time);

	/**
	 * 商品 => 分类 => 三级目录 => 【商品三级分类】
	 * 
	 * Goods => Category => Third Level Directory => 【Goods Category Three】
	 */
	<T> void goodsCateThird(Context context, String firstCateId, String secondCateId, String threeCateId, String threeCate, long time);

	/**
	 * 商品 => 搜索 => 结果列表 【Goods Search】
	 * 
	 * Goods => Search => List【Goods Category 4&5】
	 */
	<T> void goodsSearch(Context context, String content, long time);

	/**
	 * 商品 => 商品列表 【Goods List】
	 * 
	 * Goods => Goods List
	 */
	<T> void goodsList(Context context, String lastPageUrl, String skuList, int totalPages, String cateId, String cateName, String subCateName, long time);

	/**
	 * 商品 => 点击 => 进入商品详情【Goods Click】
	 * 
	 * Goods => Click => Goods detail【Goods Category】
	 */
	<T> void goodsClick(Context context, String sourceUrl, String skuId, int index, String cateId, String cateName, String subCateName, long time);

	/**
	 * 商品 => 浏览 => 进入商品详情【Goods Category】
	 * 
	 * Goods => Browse => Goods detail【Goods Category】
	 */
	<T> void goodsBrowse(Context context, String skuId, String cateId, String cateName, String subCateName, long time);
	
	/**
	 * 商品 => 点击 => 加入购物车【Goods Shopping Cart CLick】
	 * 
	 * Goods => Click => Add to Shopping Cart
	 */
	<T> void goodsAddCart(String skuId, String onePass, String twoPass, String threePass, String forePass, long time);
	
	/**
	 * 商品 => 页面加载完 => 列表【Goods List】
	 * 
	 * Goods => Page LoadOver => Goods List【Goods Category】
	 */
	<T> void goodsSpecialList(String skuIdList, int totalPages, String cateId, String cateName, long time);
	
	/**
	 * 商品 => 页面加载完 => 点击进入商品【Goods Click】
	 * 
	 * Goods => Page LoadOver => GoodsDetail【Goods Category】
	 */
	<T> void goodsSpecialClick(String skuId, int index, String cateId, String cateName, long time);
	
	/**
	 * 商品 => 页面加载完 => 浏览【Goods Category】
	 * 
	 * Goods => Page LoadOver => Browse【Goods Category】
	 */
	<T> void goodsSpecialBrowse(String skuId, String onePass, String twoPass, String threePass, long time);
	
	/**
	 * 商品 => 页面加载完 => 加入购物车【Goods Category】
	 * 
	 * Goods => Page LoadOver => Shopping Cart Add【Goods Category】
	 */
	<T> void goodsSpecialAddCart(String skuId, String onePass, String twoPass, String threePass, long time);
	
	/**
	 * 商品 => 确认 => 订单【Account Goods OrderId】
	 * 
	 * Goods => Coonfirm => Order【Category】
	 */
	<T> void orderSettlement(String orderId, long time);
	
	/**
	 * 商品 => 确定 => 支付【Account Goods Pay】
	 * 
	 * Goods => Coonfirm => Pay【Category】
	 */
	<T> void orderPay(String orderId, long time);
	
	/**
	 * 商品 => 确定 => 收货【Account Goods Confirm】
	 * 
	 * Goods => Coonfirm => Receive【Category】
	 */
	<T> void goodsConfirm(String orderId, long time);
	
	/**
	 * 商品 => 评论【Account Goods Comment】
	 * 
	 * Goods => Comment
	 */
	<T> void goodsComment(String goodsId, long time);
}
