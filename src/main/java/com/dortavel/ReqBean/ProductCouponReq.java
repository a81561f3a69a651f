/*
 * Coupon request whose PascalCase field names are used verbatim as JSON keys; every field except
 * CouponKey starts with a fixed default, such as SourceTypeSysNo 4 and DisPlayLabel {0}.
 */
package com.dortavel.ReqBean;

import java.util.ArrayList;
import java.util.List;

public class ProductCouponReq {
    
      public String SendSource = "String";
    
    /**
     * 客户端IP
     */
    public String ClientIp = "String";
    
    public String GuidEquipment = "String";
    
    /**
     * 优惠券信息
     */
    public List<SendDescription> SendInfoSecuritys = new ArrayList<>();
    
    /**
     * 用户Id
     */
    public int UserId = 0;
    
    public int[] DisPlayLabel = {0};
    
    public int SourceTypeSysNo = 4;
    

   public static class SendDescription {
        
        public String SendDescription = "String";
        
        public String CouponKey;
    }
}
