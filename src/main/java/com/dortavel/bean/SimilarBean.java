package com.dortavel.bean;

import java.util.List;

/**
 * Response wrapper for similar-product results. The payload sits under Data.
 */
public class SimilarBean extends OldBaseBean {
  /**
   * Data : {"SimilarSkuInfoList":[{"SkuId":3196831,"SkuName":"树童儿童加厚水晶超轻粘土彩泥25色盒装儿童泥 XADT508安全环保","SkuPrice":100,"SkuPicUrl":"",
   * "SkuDetailUrl":"","StockDesc":"库存充足","ActiveQuantity":60,"ProductType":4,"MinSaleCount":2,"PromotName":""}]}
   * Timestamp : 1446688297 < 移动端及时间戳，UNIX时间戳 Code : 0 IsSuccess : true Message : null
   */

  public DataBean Data;
  /**
   * UNIX timestamp in seconds, held in an int.
   */
  public int Timestamp;

  public static class DataBean {
    /**
     * SkuId : 3196831
     * SkuName : 树童儿童加厚水晶超轻粘土彩泥25色盒装儿童泥 XADT508安全环保
     * SkuPrice : 100
     * SkuPicUrl :
     * SkuDetailUrl :
     * StockDesc : 库存充足
     * ActiveQuantity : 60
     * ProductType : 4
     * MinSaleCount : 2
     * PromotName :
     */

    public List<SimilarSkuInfoBean> SimilarSkuInfoList;

    /**
     * One similar SKU entry. Field names must match the JSON keys exactly.
     */
    public static class SimilarSkuInfoBean {
      public int SkuId;
      public String SkuName;
      public double SkuPrice;
      public String SkuPicUrl;
      public String SkuDetailUrl;
      public String StockDesc;
      public int ActiveQuantity;
      public int ProductType;
      public int MinSaleCount;
      public String PromotName;
    }
  }
}
