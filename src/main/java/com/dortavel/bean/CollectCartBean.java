/*
 * Lists SKUs for a group order. Each GroupOrderSkuBean carries an id, name, type, two prices,
 * picture, stock text, detail link, active quantity and minimum sale count. Timestamp here is a
 * double.
 */
package com.dortavel.bean;

import java.util.List;

public class CollectCartBean extends OldBaseBean{

    public DataBean Data;
    public double Timestamp;

    public static class DataBean {

        public List<GroupOrderSkuBean> GroupOrderSkuList;

        public static class GroupOrderSkuBean {

            public int SkuId;
            public String SkuName;
            public int ProductType;
            public double SkuPrice;
            public double MarketPrice;
            public String SkuPicUrl;
            public String StockDesc;
            public String SkuDetailUrl;
            public int ActiveQuantity;
            public int MinSaleCount;
        }
    }
}
