package com.dortavel.util;

import com.dortavel.bean.CateBean;

/**
 * 分类标签的点击回调。
 */
public interface CateItemClickListener {
	/**
	 * @param cateBean 点中的分类
	 * @param clickType 点击的类别
	 * @param isHot 是否热门分类
	 */
	void itemClick(CateBean cateBean, int clickType, boolean isHot);
}
