/*
 * Wraps recommended skus under Data.SkuRecommendInfoList. Each entry carries ids, name, picture,
 * prices, stock, coupon count and flags, plus a list of promotions and a list of stock records,
 * each with a number, name and quantity.
 */
package com.dortavel.bean;

import java.util.List;

public class ProductRecommendBean  extends OldBaseBean{
    public DataBean Data;

    public static class DataBean {
        public List<SkuRecommendInfoListBean> SkuRecommendInfoList;

        public static class SkuRecommendInfoListBean {
            public int RecommendSkuId;
            public int RecommendProductId;
            public int CouponQuantity;
            public double Rating;
            public double VipPrice;
            public String PictureUrl;
            public String RecommendSkuName;
            public double PromotionPrice;
            public int Stock;
            public boolean GiftFree;
            public boolean IsProm;
            /**
             * One sku can carry several promotions, each with its id, type, names and its own
             * price.
             */
            public List<PromInfoListBean> PromInfoList;
            /**
             * These numbered, named stock entries sit next to the single Stock field above.
             */
            public List<StockInfosBean> StockInfos;

            /**
             * 狂欢标签 默认为0 1为显示标签
             */
            public int isShowTitle;

            public static class PromInfoListBean {
                public int PromId;
                public int PromType;
                public String PromShortDescription;
                public String PromName;
                public double PromPrice;
            }

            public static class StockInfosBean {
                public int StockNo;
                public String StockName;
                public int StockQuantity;
            }
        }

    }
}
