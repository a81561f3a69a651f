package com.dortavel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable list element combining media entry fields with product, price, stock, country,
 * promotion, tag and label data. It also has screen-specific type markers that callers set after
 * construction.
 */
public class IndexPbBean implements Serializable {

	/**
	 * Shares its serialVersionUID with KeywordBean. Changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = -5941496575705173197L;
	public int DataId;
	public String Title;
	public String Url;
	/**
	 * RefreshCache is a String here, whereas the related entry beans declare it as a boolean.
	 */
	public String RefreshCache;
	public int MediaType;
	public String MediaUrl;
	public String StartTime;
	public String EndTime;
	public int PromId;
	public String DeliveryPlace;
	public double Price;
	public int ProductId;
	public String MediaUrlSel;
	public String Discount;
	public String ProductName;
	public int Stock;
	public int CountryId;
	public int ResidueDay;

	// 统一处理抢购列表
	public boolean IsSaleOut;
	public double MarketPrice;
	public double OriginalPrice;
	public List<HotTagBean> HotLeftTag;

	public SaleBean saleBean;

	/**
	 * -1 is the unset value until a caller assigns a module type.
	 */
	public int moduleType = -1;

	public int type = 0; // 0 首页----列表元素 ；1 抢购

	// 首页，专题页，美粉圈，专题页,tab快捷入口的类型
	public int tmModuleType = -1; // 7 专栏模块
	public int tmModuleState = 0; // 1 专栏详情页的第二行模块
	public List<ShowLabelBean> ShowLabel;
	//美粉圈的tabkey
	public String tabKey;
}
