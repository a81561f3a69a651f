/*
 * Nests brand query results three levels deep. Data holds RecommendInfoList, and each entry there
 * pairs a category id and name with a BrandList. Each brand carries an id, name, picture and a
 * double Rating.
 */
package com.dortavel.bean;

import java.util.List;

/**
 * Mall 品牌查询
 */
public class BrandProductBean extends OldBaseBean {
    public DataBean Data;

    public static class DataBean {
        public List<RecommendInfoListBean> RecommendInfoList;

        public static class RecommendInfoListBean {
            public int CategoryId;
            public String CategoryName;
            public List<BrandListBean> BrandList;

            public static class BrandListBean {
                public int BrandId;
                public String BrandName;
                public String BrandPicture;
                public double Rating;
            }
        }
    }
}
