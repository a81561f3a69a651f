package com.dortavel.util;

import com.dortavel.bean.ProductSaleBean;
import com.dortavel.bean.SaleBean;

/**
 * 特卖列表项的点击回调。
 */
public interface SaleItemClickListener {
	/**
	 * @param saleBean 点中的特卖场
	 * @param bean 特卖场里被点的商品
	 * @param clickType 点击的类别（1：进入特卖场的商品列表）
	 * @param index 特卖场在列表中的位置
	 * @param position 商品在特卖场中的位置
	 */
	void itemClick(SaleBean saleBean, ProductSaleBean bean, int clickType, int index, int position);
}
