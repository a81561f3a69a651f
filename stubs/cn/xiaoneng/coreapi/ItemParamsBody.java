/*
 * Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng, not served on Maven Central): the product a
 * chat is about.
 */
package cn.xiaoneng.coreapi;

public class ItemParamsBody {

	/** 客服相关商品类别(接待用) */
	public int clientgoodsinfo_type;
	/** 中端类别（app端） */
	public int appgoodsinfo_type;
	/** 是否点击直接发送给客服 */
	public int clicktoshow_type;
	public String goods_id;
	public String goods_name;
	public String goods_price;
	public String goods_image;
	public String goods_url;
	public String goods_showurl;
}
