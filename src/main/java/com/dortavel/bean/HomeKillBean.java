package com.dortavel.bean;

import java.util.List;

/**
 * OldBaseBean response describing a timed sale. Data holds a status and a service URI, plus an Mjs
 * block. That block carries the sale's URI and name, start and end times as strings, start and
 * final seconds, a running flag and its products.
 */
public class HomeKillBean extends OldBaseBean {


    public DataBean Data;

    /**
     * Declared static, like the classes nested inside it, so instances can be created without an
     * outer HomeKillBean.
     */
    public static class DataBean {
        public int DoStatus;
        public String RefServiceUri;
        public MjsBean Mjs;

        public static class MjsBean {
            public String MjsUri;
            public String MjsName;
            /**
             * The seconds values are doubles, while the same moments also appear as time strings
             * in the fields below.
             */
            public double FinalSeconds;
            public String MjsEndTime;
            public String MjsStartTime;
            public String EndTime;
            public String StartTime;
            public double StartSeconds;
            /**
             * IsRunning is an int flag, not a boolean.
             */
            public int IsRunning;
            public String MjsEndFullTime;
            public String MjsStartFullTime;
            public List<MjsProductsBean> MjsProducts;

            /**
             * Each product carries SKU and product ids, a name, a picture URL, two percentage
             * strings, a sale price and a promotional price, and lock, total and activity
             * quantities.
             */
            public static class MjsProductsBean {
                public int ProductSKuId;
                public int ProductId;
                public String ProductName;
                public String ProductPicUrl;
                public String SaledPercentage;
                public String SalePercentage;
                public int PromotionId;
                public String PromotionName;
                public double ProductSalePrice;
                public double ProductPromPrice;
                public int LockQuantity;
                public int TotalQuantity;
                public int ActivityQuantity;
            }
        }
    }
}
