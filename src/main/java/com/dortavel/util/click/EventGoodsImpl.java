/*
 * Records goods, category, search, cart and order events as pipe-separated log records. Each
 * method fills the same fifteen fields: source, current and target page URLs read from string
 * resources, two page counts, operation type, object type, an object identifier and five channel
 * slots. It then passes them to getEventData and hands the result to addLog, so every call appends
 * exactly one record. The variants that take a Context fill the first channel from LogUtil's
 * getOnePass. The others take channel values from their arguments or from IEventChannel constants.
 */
package com.dortavel.util.click;

import android.content.Context;

import com.dortavel.R;
import com.dortavel.util.LogUtil;

/**
 * 功能：商品事件
 */
public class EventGoodsImpl extends BaseRecordEvent implements IEventGoodsApi
{	
	/**
	 * Lazily created shared instance. Its BaseRecordEvent constructor reads the application
	 * context and builds the DAO, so that work happens on the first getInstatnce call.
	 */
	private static EventGoodsImpl instance;
	public static EventGoodsImpl getInstatnce()
	{
		// Locking on the class object makes the null check and the creation atomic, so concurrent
		// first calls still create a single instance; every call takes the lock.
		synchronized (EventGoodsImpl.class)
		{
			if(null == instance)
			{
				instance = new EventGoodsImpl();
			}
		}
		return instance;
	}
	/**
	 * 商品 => 分类 => 二级目录 => 【商品二级分类】
	 * 
	 * Goods => Category => Second Level Directory => 【Goods Category Two】
	 */
	@Override
	public <T> void goodsCateSecond(Context context, String firstCateId, String secondCate, long time)
	{
		// The source is the index page, while current and target are both the category page, so
		// the record describes browsing inside the category page. Both page counts stay 0.
		String sourceUrl = getStringUrl(R.string.url_index); // 页面url
		String currPageUrl = getStringUrl(R.string.url_categroy); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_categroy); // 目标页面url
		int totalPages = 0;
		int currPage = 0;
		int operationType = IEventType.TYPE_BROWSE;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_CATEGORY_SECOND;
		// The first-level category id goes into the object identifier and the second-level
		// category into the second channel. Channels three to five are empty, so the record ends
		// with secondCate followed by three bare separators.
		String objectIdentification = firstCateId; // 一级分类id
		String onePass = LogUtil.getInstance(context).getOnePass();
		String twoPass = secondCate; // 二级分类id
		String threePass ="";
		String forePass = "";
		String fivePass = "";
		// The caller's time goes into the resideTime slot, which is the first field. The record's
		// own timestamp comes from the clock inside getEventData.
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass, twoPass, threePass, forePass, fivePass);
		addLog(logData);
	}

	/**
	 * 商品 => 分类 => 三级目录 => 【商品三级分类】
	 * 
	 * Goods => Category => Third Level Directory => 【Goods Category Three】
	 */
	@Override
	public <T> void goodsCateThird(Context context, String firstCateId, String secondCateId, String threeCateId, String threeCate, long time)
	{
		// All three URLs are the category page, because the third-level list is shown within that
		// page.
		String sourceUrl = getStringUrl(R.string.url_categroy); // 页面url
		String currPageUrl = getStringUrl(R.string.url_categroy); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_categroy); // 目标页面url
		int totalPages = 0;
		int currPage = 0;
		int operationType = IEventType.TYPE_BROWSE;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_CATEGORY_THRID;
		String objectIdentification = firstCateId; // 一级分类id
		String onePass = LogUtil.getInstance(context).getOnePass();
		String twoPass = secondCateId; // 二级分类id
		// The second, third and fourth channels carry the second-level id, the third-level id and
		// the third-level name, in that order.
		String threePass = threeCateId;
		String forePass = threeCate;
		String fivePass = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass, twoPass, threePass, forePass, fivePass);
		addLog(logData);
	}

	/**
	 * 商品 => 搜索 => 结果列表  【Goods Search】
	 * 
	 * Goods => Search => List【Goods Category 4&5】
	 */
	@Override
	public <T> void goodsSearch(Context context, String content, long time)
	{
		// Leads from the index page via the category page to the search result list, and is
		// recorded as a click rather than a browse.
		String sourceUrl = getStringUrl(R.string.url_index); // 页面url
		String currPageUrl = getStringUrl(R.string.url_categroy); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_goods_list_search); // 目标页面url
		int totalPages = 0;
		int currPage = 0;
		int operationType = IEventType.TYPE_CLICK;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_SEARCH;
		// A fixed identifier marks every search record, and the search text goes into the second
		// channel. For content shoes the tail reads search, the first channel, shoes, then three
		// empty slots.
		String objectIdentification = "search";
		String onePass = LogUtil.getInstance(context).getOnePass();
		String twoPass = content; // 搜索内容
		String threePass = "";
		String forePass = "";
		String fivePass = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass, twoPass, threePass, forePass, fivePass);
		addLog(logData);
	}

	/**
	 * 商品 => 商品列表 【Goods List】
	 * 
	 * Goods => Goods List
	 */
	@Override
	public <T> void goodsList(Context context, String lastPageUrl, String skuIdList, int totalPages, String cateId,
			String cateName, String subCateName, long time)
	{
		// The source is the previous page URL supplied by the caller instead of a resource.
		// totalPages comes from the argument while currPage stays 0.
		String sourceUrl = lastPageUrl; // 页面url
		String currPageUrl = getStringUrl(R.string.url_goods_list_search); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_goods_list_search); // 目标页面url
		int currPage = 0;
		int operationType = IEventType.TYPE_BROWSE;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_LIST;
		// The SKU list is stored as given. If it contains |, a reader splitting on | sees more
		// than fifteen fields.
		String objectIdentification = skuIdList; // 结果列表的sku1|sku2
		String onePass = LogUtil.getInstance(context).getOnePass();
		String twoPass = cateId; // 二级分类id
		String threePass = cateName;
		String forePass = subCateName;
		String fivePass = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass, twoPass, threePass, forePass, fivePass);
		addLog(logData);
	}

	/**
	 * 商品 => 点击 => 进入商品详情【Goods Click】
	 * 
	 * Goods => Click => Goods detail【Goods Category】
	 */
	@Override
	public <T> void goodsClick(Context context, String lastPageUrl, String skuId, int index, String cateId,
			String cateName, String subCateName, long time)
	{
		String sourceUrl = lastPageUrl; // 页面url
		String currPageUrl = getStringUrl(R.string.url_goods_list_search); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_goods_details); // 目标页面url
		int totalPages = 0;
		// The item's index is stored in the current-page slot as its position on the page, and the
		// target is the goods details page.
		int currPage = index; // 对象在页面上的位置
		int operationType = IEventType.TYPE_CLICK;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_CLICK;
		String objectIdentification = skuId; // 商品id
		String onePass = LogUtil.getInstance(context).getOnePass();
		String twoPass = cateId; // 二级分类id
		String threePass = cateName; // 三级分类的名字
		String forePass = subCateName;
		String fivePass = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass, twoPass, threePass, forePass, fivePass);
		addLog(logData);
	}

	/**
	 * 商品 => 浏览 => 进入商品详情【Goods Category】
	 * 
	 * Goods => Browse => Goods detail【Goods Category】
	 */
	@Override
	public <T> void goodsBrowse(Context context, String skuId, String cateId, String cateName, String subCateName, long time)
	{
		// The source is the goods search page, while current and target are both the details page.
		String sourceUrl = getStringUrl(R.string.url_goods_search); // 页面url
		String currPageUrl = getStringUrl(R.string.url_goods_details); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_goods_details); // 目标页面url
		int totalPages = 0;
		int currPage = 0;
		int operationType = IEventType.TYPE_BROWSE;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_BROWSE;
		String objectIdentification = skuId; // 商品id
		String onePass = LogUtil.getInstance(context).getOnePass();
		String twoPass = cateId; // 二级分类id
		String threePass = cateName; // 三级分类的名字
		String forePass = subCateName;
		String fivePass = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass, twoPass, threePass, forePass, fivePass);
		addLog(logData);
	}

	/**
	 * 商品 => 点击 => 加入购物车【Goods Shopping Cart CLick】
	 * 
	 * Goods => Click => Add to Shopping Cart
	 */
	@Override
	public <T> void goodsAddCart(String skuId, String onePass, String twoPass, String threePass, String forePass, long time)
	{
		// All three URLs are the details page. The four channel values are copied from the
		// arguments unchanged, with no LogUtil lookup, and the object type marks a normal
		// (non-sale) add to cart.
		String sourceUrl = getStringUrl(R.string.url_goods_details); // 页面url
		String currPageUrl = getStringUrl(R.string.url_goods_details); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_goods_details); // 目标页面url
		int totalPages = 0;
		int currPage = 0;
		int operationType = IEventType.TYPE_CLICK;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_ADD_CART;
		String objectIdentification = skuId; // 商品id
		String onePass_Some = onePass;
		String twoPass_Some = twoPass;
		String threePass_Some = threePass;
		String forePass_Some = forePass;
		String fivePass_Some = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass_Some, twoPass_Some, threePass_Some, forePass_Some, fivePass_Some);
		addLog(logData);
	}

	/**
	 * 商品 => 页面加载完 => 列表【Goods List】
	 * 
	 * Goods => Page LoadOver => Goods List【Goods Category】
	 */
	@Override
	public <T> void goodsSpecialList(String skuIdList, int totalPages, String cateId, String cateName, long time)
	{
		// There is no Context here. The category id and name go straight into the first two
		// channels instead of the getOnePass value, and totalPages comes from the argument.
		String sourceUrl = getStringUrl(R.string.url_index); // 页面url
		String currPageUrl = getStringUrl(R.string.url_flash_category); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_flash_category); // 目标页面url
		int currPage = 0;
		int operationType = IEventType.TYPE_BROWSE;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_LIST;
		String objectIdentification = skuIdList; // 结果列表的sku1|sku2
		String onePass = cateId;
		String twoPass = cateName;
		String threePass = "";
		String forePass = "";
		String fivePass = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass, twoPass, threePass, forePass, fivePass);
		addLog(logData);
	}

	/**
	 * 商品 => 页面加载完 => 点击进入商品【Goods Click】
	 * 
	 * Goods => Page LoadOver => GoodsDetail【Goods Category】
	 */
	@Override
	public <T> void goodsSpecialClick(String skuId, int index, String cateId, String cateName, long time)
	{
		// This uses the same object type as goodsClick, so the flash-page URLs are what set these
		// records apart. The index goes into the current-page slot.
		String sourceUrl = getStringUrl(R.string.url_index); // 页面url
		String currPageUrl = getStringUrl(R.string.url_flash_category); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_flash_goods); // 目标页面url
		int totalPages = 0;
		int currPage = index; // 对象在页面上的位置
		int operationType = IEventType.TYPE_CLICK;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_CLICK;
		String objectIdentification = skuId; // 商品id
		String onePass_Some = cateId;
		String twoPass_Some = cateName;
		String threePass_Some = "";
		String forePass_Some = "";
		String fivePass_Some = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass_Some, twoPass_Some, threePass_Some, forePass_Some, fivePass_Some);
		addLog(logData);
	}

	/**
	 * 商品 => 页面加载完 => 浏览【Goods Category】
	 * 
	 * Goods => Page LoadOver => Browse【Goods Category】
	 */
	@Override
	public <T> void goodsSpecialBrowse(String skuId, String cateId, String cateName, String subCateName, long time)
	{
		// The category id, name and sub-category name fill the first three channels, under the
		// sale browse object type.
		String sourceUrl = getStringUrl(R.string.url_flash_category); // 页面url
		String currPageUrl = getStringUrl(R.string.url_flash_goods); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_flash_goods); // 目标页面url
		int totalPages = 0;
		int currPage = 0;
		int operationType = IEventType.TYPE_BROWSE;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_BROWSE_SALE;
		String objectIdentification = skuId; // 商品id
		String onePass_Some = cateId;
		String twoPass_Some = cateName;
		String threePass_Some = subCateName;
		String forePass_Some = "";
		String fivePass_Some = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass_Some, twoPass_Some, threePass_Some, forePass_Some, fivePass_Some);
		addLog(logData);
	}

	/**
	 * 商品 => 页面加载完 => 加入购物车【Goods Category】
	 * 
	 * Goods => Page LoadOver => Shopping Cart Add【Goods Category】
	 */
	@Override
	public <T> void goodsSpecialAddCart(String skuId, String cateId, String cateName, String subCateName, long time)
	{
		// The URLs match goodsSpecialBrowse. It differs only in the click operation and the sale
		// add-to-cart object type.
		String sourceUrl = getStringUrl(R.string.url_flash_category); // 页面url
		String currPageUrl = getStringUrl(R.string.url_flash_goods); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_flash_goods); // 目标页面url
		int totalPages = 0;
		int currPage = 0;
		int operationType = IEventType.TYPE_CLICK;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_ADD_CART_SALE;
		String objectIdentification = skuId; // 商品id
		String onePass_Some = cateId;
		String twoPass_Some = cateName;
		String threePass_Some = subCateName;
		String forePass_Some = "";
		String fivePass_Some = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass_Some, twoPass_Some, threePass_Some, forePass_Some, fivePass_Some);
		addLog(logData);
	}

	/**
	 * 商品 => 确认 => 订单【Account Goods OrderId】
	 * 
	 * Goods => Coonfirm => Order【Category】
	 */
	@Override
	public <T> void orderSettlement(String orderId, long time)
	{
		String sourceUrl = getStringUrl(R.string.url_cart); // 页面url
		String currPageUrl = getStringUrl(R.string.url_cart); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_order_details); // 目标页面url
		int totalPages = 0;
		int currPage = 0;
		int operationType = IEventType.TYPE_CLICK;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_ORDER;
		String objectIdentification = orderId; // 订单id
		// Concatenating with an empty string turns the int constant into text, so the first
		// channel reads 13.
		String onePass_Some = "" + IEventChannel.CHANNEL_ONE_CART;
		String twoPass_Some = "";
		String threePass_Some = "";
		String forePass_Some = "";
		String fivePass_Some = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass_Some, twoPass_Some, threePass_Some, forePass_Some, fivePass_Some);
		addLog(logData);
	}

	/**
	 * 商品 => 确定 => 支付【Account Goods Pay】
	 * 
	 * Goods => Coonfirm => Pay【Category】
	 */
	@Override
	public <T> void orderPay(String orderId, long time)
	{
		String sourceUrl = getStringUrl(R.string.url_order_list); // 页面url
		// Current and target are empty strings, so the record begins with time, the order list
		// URL, two empty fields, then 0|0.
		String currPageUrl = ""; // 当前页面url
		String nextPageUrl = ""; // 目标页面url
		int totalPages = 0;
		int currPage = 0;
		int operationType = IEventType.TYPE_CLICK;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_PAY;
		String objectIdentification = orderId; // 订单id
		String onePass_Some = "" + IEventChannel.CHANNEL_ONE_ACCOUNT;
		String twoPass_Some = "";
		String threePass_Some = "";
		String forePass_Some = "";
		String fivePass_Some = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass_Some, twoPass_Some, threePass_Some, forePass_Some, fivePass_Some);
		addLog(logData);
	}

	/**
	 * 商品 => 确定 => 收货【Account Goods Confirm】
	 * 
	 * Goods => Coonfirm => Receive【Category】
	 */
	@Override
	public <T> void goodsConfirm(String orderId, long time)
	{
		// Moves from the order flow page to order details, with the first channel set to the
		// account constant.
		String sourceUrl = getStringUrl(R.string.url_order_orderflow); // 页面url
		String currPageUrl = getStringUrl(R.string.url_order_details); // 当前页面url
		String nextPageUrl = getStringUrl(R.string.url_order_details); // 目标页面url
		int totalPages = 0;
		int currPage = 0;
		int operationType = IEventType.TYPE_CLICK;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_CONFIRM;
		String objectIdentification = orderId; // 订单id
		String onePass_Some = "" + IEventChannel.CHANNEL_ONE_ACCOUNT;
		String twoPass_Some = "";
		String threePass_Some = "";
		String forePass_Some = "";
		String fivePass_Some = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass_Some, twoPass_Some, threePass_Some, forePass_Some, fivePass_Some);
		addLog(logData);
	}

	/**
	 * 商品 => 评论【Account Goods Comment】
	 * 
	 * Goods => Comment
	 */
	@Override
	public <T> void goodsComment(String goodsId, long time)
	{
		// The identifier is a goods id rather than an order id. As in orderPay, the current and
		// target URLs are left empty.
		String sourceUrl = getStringUrl(R.string.url_order_comment_list); // 页面url
		String currPageUrl = ""; // 当前页面url
		String nextPageUrl = ""; // 目标页面url
		int totalPages = 0;
		int currPage = 0;
		int operationType = IEventType.TYPE_CLICK;
		int objectType = IEventObjectType.TYPE_OBJECT_GOODS_COMMENT;
		String objectIdentification = goodsId; // 商品id
		String onePass_Some = "" + IEventChannel.CHANNEL_ONE_ACCOUNT;
		String twoPass_Some = "";
		String threePass_Some = "";
		String forePass_Some = "";
		String fivePass_Some = "";
		String logData = getEventData(sourceUrl, currPageUrl, nextPageUrl, totalPages, currPage, time,
				operationType, objectType, objectIdentification, onePass_Some, twoPass_Some, threePass_Some, forePass_Some, fivePass_Some);
		addLog(logData);
	}

}
