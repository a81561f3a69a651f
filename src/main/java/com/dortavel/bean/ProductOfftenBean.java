/*
 * Wraps a frequently bought list under Data: DoResult reports the outcome, and ProductContexts
 * gives each product's name, picture, price, stock counts, sale state and type.
 */
package com.dortavel.bean;

import java.util.List;

//描述：商品经常买
public class ProductOfftenBean extends OldBaseBean {

	public DataBean Data;
	/**
	 * Timestamp sits on the outer bean as a double, beside Data.
	 */
	public double Timestamp;

	public static class DataBean {
		public List<ProductContextsBean> ProductContexts;
		/**
		 * ""空表示成功，其他表示失败
		 */
		public String DoResult;

		public static class ProductContextsBean {
			public String PicUrl;
			/**
			 * 描述：商品名称
			 */
			public String ProductName;
			/**
			 * 描述：Color可以为null
			 */
			public String Color;
			/**
			 * 描述：Spec可以为null
			 */
			public String Spec;
			/**
			 * 描述：价格
			 */
			public double Price;
			/**
			 * PurchasedCount is a string, while the stock counts below are ints.
			 */
			public String PurchasedCount;
			/**
			 * 描述：商品是否有库存
			 */
			public boolean IsStock;
			/**
			 * 商品ID
			 */
			public int ProductId;

			/**
			 * 描述：商品状态（true：上架销售中，false：停止销售）
			 */
			public boolean IsSaleState;
			public int NormalStock;
			/**
			 * 描述：商品库存
			 */
			public int Stock;
			/**
			 * 描述：商品类型(0:分销商品;1:代销)
			 */
			public int ProductType;

			public int FromSaleQty;

			public int PromotionId;

		}
	}
}
