/*
 * Wraps a page of products under Data: paging counts, a list title and tip, the ProductList
 * itself, a price bean and a list of handler products.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class ProductListBean extends OldBaseBean{
    public ProductListResult Data;

    public class ProductListResult{
        public int PageSize;
        public int PageIndex;
        public int TotalCount;
        /**
         * 品牌商品列表标题
         */
        public String ShowTitle;
        /**
         * 品牌商品列表标签
         */
        public String ShowTip;
        public ArrayList<ProductBean> ProductList;
        public BrandPropPriceBean mBrandPropPriceBean;
        public ArrayList<HandlerProductBean> handlerProductList;

    }
}
