/*
 * Groups the option lists offered when applying for after-sale service, such as reasons, return
 * and pickup ways, along with the order code and product.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplyCustomServiceBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList<ReasonTypeBean> ReasonType;// 原因
	public String ReturnTips;// 自由文本
	public ArrayList<ReasonTypeBean> serviceType;
	public ArrayList<ReasonTypeBean> ReturnType;// 退货方式
	public String OrderCode;
	public ArrayList<ReasonTypeBean> TakeType;// 维修取货方式
	/**
	 * Holds the product the service request is about.
	 */
	public ProductInfo mProductInfo;// 商品属性
}
