/*
 * Callback for an order list button, given the order and a number.
 */
package com.dortavel.util;

import com.dortavel.bean.OrderBean;

/**
 * 订单列表按钮点击事件
 */
public interface OrderItemClickListener {
	
	public void itemClick(OrderBean item,int num);
 
}
