/*
 * Wraps a list of recommended SKU info entries from ProductRecommendBean.
 */
package com.dortavel.bean;

import java.util.List;

public class  RecommentProductAllList {
public List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> list;
}
